/*
 * A no-argument function object that, when invoked, downloads the fragment's selected background,
 * which must be non-null or the call throws.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalRefreshAction4(val fragment: DigitalClockCustomizationFragment): () -> Unit {

    override fun invoke() {
        fragment.downloadImage(fragment.selectedBackground!!)
    }
}
