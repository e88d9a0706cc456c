/*
 * Applies the quote picked in the quotes list to the text clock. Its text and font are always
 * applied. Then either its own text color is applied, or the clock's gradient when the quote has
 * no text color.
 */
package app.clock.customize

import app.listeners.QuotesAdapter
import app.quotes.QuoteStyle
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

internal class TextQuotePickListener(private val fragment: TextClockCustomizationFragment) :
    QuotesAdapter.OnQuoteClickListener {
    override fun onQuoteClick(position: Int) {
        // position indexes fragment.quotesList directly, so it must be in range and the element
        // must be a QuoteStyle, or the cast throws.
        fragment.binding.textClock.setQuoteText(
            (fragment.quotesList[position] as QuoteStyle).text
        )
        fragment.binding.textClock.setQuoteFont(
            (fragment.quotesList[position] as QuoteStyle).font
        )
        if ((fragment.quotesList[position] as QuoteStyle).hasTextColor) {
            fragment.binding.textClock.setQuoteTextColor(
                (fragment.quotesList[position] as QuoteStyle).textColor
            )
        } else {
            fragment.binding.textClock.applyQuoteGradient()
        }
    }
}
