/*
 * Handles text clock fragment taps in three ways, chosen by the constructor's integer. Mode 0
 * toggles the More options sheet, mode 1 applies a fixed time color to the tapped view, and every
 * other mode applies a fixed quote color. Opening the sheet highlights the More icon and label and
 * stores them as the fragment's selection. It also loads the battery and time speaker switches
 * from the current clock's contents and wires their listeners.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import app.binding.BottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TextClockOptionClickListener2(private val mode: Int, private val fragment: TextClockCustomizationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val c = fragment
        when (mode) {
            0 -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                // Toggle icon, text color
                if (c.selectedIcon == c.binding.moreIcon) {
                    c.hideBottomSheet()
                    c.selectedIcon = null
                    c.selectedTextView = null
                } else {
                    val view1 = c.binding
                    view1.moreLabel.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                    view1.moreIcon.setImageResource(R.drawable.more_horizgreen)
                    // A null selection also differs here, so tints are reset on the first tap as
                    // well as when switching from another icon.
                    if (c.selectedIcon?.id != view1.moreIcon.id) {
                        c.resetIconTints();
                    }
                    c.selectedIcon = c.binding.moreIcon
                    c.selectedTextView = c.binding.moreLabel
                    val sheet = BottomSheetLayoutBinding.inflate(c.layoutInflater)
                    val dialog = BottomSheetDialog(c.requireContext())
                    dialog.setContentView(sheet.root)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    window?.setDimAmount(0f)
                    // The dialog's setContentView gives the root a parent, and addView would throw
                    // for a child that still has one, so the root is detached first.
                    if (sheet.root.parent != null) {
                        (sheet.root.parent as ViewGroup).removeView(sheet.root)
                    }
                    c.binding.frame.removeAllViews()
                    c.binding.frame.addView(sheet.root)
                    val behavior = BottomSheetBehavior.from(c.binding.frame)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    c.binding.frame.startAnimation(
                        AnimationUtils.loadAnimation(
                            c.requireContext(),
                            R.anim.slide_up
                        )
                    )
                    // A peek height of 0 means a collapsed sheet hides the panel entirely.
                    behavior.peekHeight = 0
                    behavior.addBottomSheetCallback(TextSheetCallback(c))

                    // Both switches are set from getClockContents(c.clockName) before their
                    // listeners are attached, so these initial values do not trigger
                    // ClockToggleListener or TextClockToggleListener2.
                    sheet.batterySwitch.isChecked =  c.binding.textClock.getClockContents(c.clockName).isShowBattery
                    sheet.extraOptionSwitch.isChecked = c.binding.textClock.getClockContents(c.clockName).isTimeSpeaker
                    sheet.batterySwitch.setOnCheckedChangeListener(ClockToggleListener(c,2))
                    sheet.extraOptionSwitch.setOnCheckedChangeListener(TextClockToggleListener2(0,c))
                    c.logEvent("text_clock_style_customize_more")
                }
            }

            1 -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val colorHex = Color.parseColor("#FFFFFF")
                c.setTimeColor(colorHex, view as ImageFilterView)
            }

            else -> {
                // Mode 2 and any other value besides 0 and 1 end up here.
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val colorHex = Color.parseColor("#FFC000")
                c.setQuoteColor(colorHex, view as ImageFilterView)
            }
        }
    }

}
