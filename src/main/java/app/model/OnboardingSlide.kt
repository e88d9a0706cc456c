package app.model

import androidx.annotation.DrawableRes

/**
 * One how-to-use slide: the screenshot, the overlay drawn over it, and its title and description.
 */
data class OnboardingSlide(
    @DrawableRes val image: Int,
    @DrawableRes val secondaryImage: Int,
    val title: String,
    val description: String
)
