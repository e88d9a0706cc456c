package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

/**
 * Must be called from a coroutine. Passes the value unchanged to loadBitmap.
 */
suspend fun NeonClockCustomizationFragment.settingClockValue(value: String) {
    loadBitmap(value)
}
