package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * One card of the main menu: its animation, title and background. type 1 is a home card, any
 * other an always-on-display card; highlight makes the card pulse.
 */
data class MenuItem(
    @RawRes val animation: Int,
    val title: String,
    @DrawableRes val image: Int,
    val type: Int
) {
    var highlight = false
}
