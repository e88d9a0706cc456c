/*
 * Suspends while the emoji fragment's loadBitmap handles the given style name.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

internal suspend fun setClock(fragment: EmojiClockCustomizationFragment, styleName: String) {
    fragment.loadBitmap(styleName)
}
