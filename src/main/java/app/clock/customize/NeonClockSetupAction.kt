/*
 * Opens the neon clock resize panel inside the fragment's frame. It inflates the scaling layout
 * and moves its root into the frame. It then expands the frame's bottom sheet with a slide-up
 * animation and swaps in a fresh NeonAspectSheetCallback. Finally it sets the resize seek bar's
 * range, hands its changes to NeonSeekBarListener2 and logs an analytics event.
 */
package app.clock.customize

import android.os.Build
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import app.binding.ScalingDialogBinding
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import java.lang.ref.WeakReference

class NeonClockSetupAction(val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    /**
     * The companion is shared by every instance, so the callback one opening registers can be
     * removed by the next, even from a new action object.
     */
    private companion object {
        // The callback the resize panel added last, so the next opening replaces it.
        var sheetCallback: WeakReference<BottomSheetBehavior.BottomSheetCallback>? = null
    }

    override fun invoke() {

        val scalingLayoutBinding = ScalingDialogBinding.inflate(fragment.layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
        // The dialog only parents the root view for a moment; the check below detaches it so the
        // frame can adopt it.
        bottomSheetDialog.setContentView(scalingLayoutBinding.rootView)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.setDimAmount(0.0f)
        if (scalingLayoutBinding.rootView.parent != null) {
            (scalingLayoutBinding.rootView.parent as ViewGroup).removeView(scalingLayoutBinding.rootView)
        }
        fragment.binding.frame.removeAllViews()
        fragment.binding.frame.addView(scalingLayoutBinding.rootView)
        // The frame must carry a BottomSheetBehavior in its layout params, or from() throws
        // IllegalArgumentException.
        val b = BottomSheetBehavior.from(fragment.binding.frame)
        b.state = BottomSheetBehavior.STATE_EXPANDED
        fragment.binding.frame.startAnimation(
            AnimationUtils.loadAnimation(
                fragment.requireContext(),
                R.anim.slide_up
            )
        )
        b.peekHeight = 0
        // Removing the previous callback first keeps repeated openings from piling up callbacks.
        // The weak reference keeps the companion from holding the callback, and whatever it refers
        // to, alive. If it was already collected, get() returns null and nothing is removed.
        sheetCallback?.get()?.let { b.removeBottomSheetCallback(it) }
        val callback = NeonAspectSheetCallback(fragment)
        b.addBottomSheetCallback(callback)
        sheetCallback = WeakReference(callback)

        // getDimension returns pixels as a Float, and toInt truncates it. For example, 687.5f
        // becomes a maximum of 687.
        var maxSize = fragment.resources.getDimension(R.dimen._250sdp).toInt()

        scalingLayoutBinding.resizingseekabr.let {
            it.max = maxSize
            // From API 26 on the minimum is set; below API 26 the bar starts at 0.
            if (Build.VERSION.SDK_INT >= 26) {
                it.min = fragment.resources.getDimension(R.dimen._200sdp).toInt()
            }
            // This listener, not NeonDialSizeSeekBarListener or NeonFontSizeSeekBarListener,
            // handles the resize bar.
            it.setOnSeekBarChangeListener(NeonSeekBarListener2(fragment))
        }
        fragment.logEvent("neon_clock_style_customize_resize")


    }


}
