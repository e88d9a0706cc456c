package app.quotes

/**
 * One quote of the text clock: its preview background, font, text and, when hasTextColor is set,
 * its own text colour.
 */
data class QuoteStyle(
    val background: Int = 0,
    val font: Int = 0,
    val text: String = "",
    val textColor: Int = 0,
    val hasTextColor: Boolean = false
)
