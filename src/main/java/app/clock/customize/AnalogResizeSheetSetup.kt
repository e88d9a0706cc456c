/*
 * Opens the analog clock's resize sheet. It inflates the sheet layout, moves it into the
 * fragment's frame and expands that frame as a bottom sheet with a slide-up animation. It then
 * sets up a seek bar that resizes the clock. The bar's starting value is the fragment's clockSize
 * when useCustomLayout is set. Otherwise it comes from the stored analogResizeValue preference,
 * which can switch on the custom layout and resize the clock view itself.
 * AnalogBottomSheetCallback and AnalogResizeSeekListener handle later sheet and seek events.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import app.binding.ScalingDialogBinding

class AnalogResizeSheetSetup(
    private val fragment: AnalogCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        val binding_ = ScalingDialogBinding.inflate(fragment.layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(fragment.requireContext())
        // setContentView gives the inflated root a parent inside the dialog, so it must be
        // detached before the frame can take it.
        val window = mBottomSheetDialog.apply { setContentView(binding_.rootView); setCancelable(true); setCanceledOnTouchOutside(true) }.window
        window?.setDimAmount(0.0f)

        // The sheet's content is shown inside the fragment's own frame
        if (binding_.rootView.parent != null) {
            (binding_.rootView.parent as ViewGroup).removeView(binding_.rootView)
        }
        // Clearing the frame first means repeated opens show only one copy of the sheet content.
        fragment.binding.frame.removeAllViews()
        fragment.binding.frame.addView(binding_.rootView)

        val mBottomSheetBehavior = BottomSheetBehavior.from(fragment.binding.frame).also { it.state = BottomSheetBehavior.STATE_EXPANDED }

        fragment.binding.frame.startAnimation(
            AnimationUtils.loadAnimation(
                fragment.requireContext(),
                R.anim.slide_up
            )
        )


        // A peek height of 0 means a collapsed sheet shows none of the frame.
        mBottomSheetBehavior.setPeekHeight(0)
        // A new setup runs on every open, so the callback of the previous open is kept on the
        // frame and removed here before the new one is added.
        (fragment.binding.frame.getTag(R.id.resizingseekabr) as? BottomSheetBehavior.BottomSheetCallback)
            ?.let { mBottomSheetBehavior.removeBottomSheetCallback(it) }
        val sheetCallback = AnalogBottomSheetCallback(fragment)
        fragment.binding.frame.setTag(R.id.resizingseekabr, sheetCallback)
        mBottomSheetBehavior.addBottomSheetCallback(sheetCallback)

        // This local maximum is a pixel dimension and becomes the seek bar's upper bound. It is
        // separate from fragment.maxClockSize, which is used in the minimum formula.
        val maxClockSize = fragment.resources.getDimension(R.dimen._220sdp).toInt()
        val seek: SeekBar = binding_.resizingseekabr
        seek.setMax(maxClockSize)

        if (AnalogCustomizationFragment.useCustomLayout)
            seek.progress = fragment.clockSize
        else {
            val analogResizeValue = fragment.requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogResizeValue", 0)

            // 0 is both the default for a missing key and a stored zero, so in either case the bar
            // starts at its maximum.
            if (analogResizeValue != 0) {
                Log.d("analogResizeValue", "$analogResizeValue")
                // The saved size is applied only above the same minimum computed below. For
                // example, fragment.maxClockSize 3 and screenWidth 1080 give 3*1080/15 = 216 by
                // integer division.
                if (analogResizeValue > ((fragment.maxClockSize * fragment.screenWidth)/15)) {
                    AnalogCustomizationFragment.useCustomLayout = true
                    fragment.clockSize = analogResizeValue
                    if (fragment.clockSize == 0) {
                        fragment.clockSize += 1
                    }
                    seek.progress = fragment.clockSize
                    fragment.binding.myclockView.layoutParams.width = fragment.clockSize
                    fragment.binding.myclockView.layoutParams.height = fragment.clockSize
                    fragment.binding.myclockView.requestLayout()
                    fragment.binding.myclockView.requestLayout()
                }
            } else {
                seek.progress = seek.max
            }
        }

        // SeekBar.setMin exists only from API 26, so on older devices the bar can still go down to
        // 0.
        val minimumSize = (fragment.maxClockSize * fragment.screenWidth) / 15

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seek.min = minimumSize
        }

        // Later drags are handled by AnalogResizeSeekListener, not by this setup.
        seek.setOnSeekBarChangeListener(AnalogResizeSeekListener(fragment))

        fragment.logEvent("emoji_static_clock_style_custmize_resize","analog_clock_style_customize_resize")
    }
}
