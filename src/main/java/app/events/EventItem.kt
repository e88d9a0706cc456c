package app.events

import androidx.annotation.DrawableRes

/**
 * One event preset of the events tab: its label and icon.
 */
data class EventItem(val title: String, @DrawableRes val iconRes: Int)
