/*
 * Applies the text clock customization. It hides the sheet, resets icon tints, logs the apply
 * event and starts the delayed ad-then-apply step in ApplyDelayCoroutine.
 */
package app.clock.customize

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextClockApplyLambda(private val fragment: TextClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        Log.i("Asdsadas", "clickListeners: 1")
        val behavior = BottomSheetBehavior.from<android.widget.FrameLayout>(
            fragment.binding.frame
        )
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        fragment.resetIconTints()

        // Launching in the fragment's lifecycleScope cancels the pending step if the fragment is
        // destroyed during the delay. The event below is logged before any ad appears.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            ApplyDelayCoroutine(behavior, fragment).run()
        }

        fragment.logEvent("text_clock_style_apply")
    }
}
