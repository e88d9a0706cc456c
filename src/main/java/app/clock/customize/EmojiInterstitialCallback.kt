/*
 * Ad callbacks for the emoji clock's apply step. The selected background is applied after the
 * interstitial is dismissed and also when it fails to show, while a shown ad triggers nothing
 * extra.
 */
package app.clock.customize

import androidx.annotation.RequiresApi
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import ads.InterstitialAdHelper

class EmojiInterstitialCallback(
    private val fragment: EmojiClockCustomizationFragment
) : InterstitialAdHelper.DialogCallbacks {
    override fun onAdShown() {
        super.onAdShown()
    }

    @RequiresApi(33)
    override fun onAdDismissed() {
        EmojiClockCustomizationFragment.applySelectedBackground(fragment)
    }

    @RequiresApi(33)
    override fun onAdFailed() {
        super.onAdFailed()
        EmojiClockCustomizationFragment.applySelectedBackground(fragment)
    }
}
