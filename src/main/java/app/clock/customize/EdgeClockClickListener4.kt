/*
 * Click handler for the edge clock customization tabs: position 0 toggles the "more" options
 * sheet, and any other position switches the fragment to preview mode. Opening the sheet
 * highlights the more tab and inflates the options layout into the fragment's frame. It then
 * expands and animates the frame, registers a state callback, and seeds two switches from the edge
 * clock's current settings before attaching their listeners. The last sheet callback is kept in a
 * field, so repeated clicks on the same instance replace it rather than stack it.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.binding.BottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeClockClickListener4(private val fragment: EdgeClockCustomizationFragment, private val position: Int) : View.OnClickListener {
    /**
     * Callback added on this instance's last opening of the sheet; null until the sheet is first
     * opened.
     */
    private var sheetCallback: BottomSheetStateCallback? = null

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // A second click on the more tab while it is already selected closes the sheet and
                // clears the selection instead of reopening it.
                if (fragment.selectedIcon == fragment.binding.moreIcon) {
                    fragment.dismissSheet()
                    fragment.selectedIcon = null
                    fragment.selectedLabel =  null
                } else {
                    fragment.logEvent("Edge_clock_style_customize_more")
                    fragment.binding.moreText.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
                    fragment.binding.moreIcon.setImageResource(R.drawable.more_horizgreen)
                    if (fragment.selectedIcon == null || fragment.selectedIcon!!.id != fragment.binding.moreIcon.id
                    ) {
                        fragment.resetTabs()
                    }
                    fragment.selectedIcon = fragment.binding.moreIcon
                    fragment.selectedLabel = fragment.binding.moreText
                    val bse = BottomSheetLayoutBinding.inflate(fragment.layoutInflater)
                    // The content root is first given to a dialog whose window is set to no dim.
                    // The removal below detaches the root again so that it can join the frame.
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    dialog.apply { setContentView(bse.root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                        ?.let { window ->
                            window.setDimAmount(0f)
                        }
                    // A view can have only one parent, so the root must leave the dialog before
                    // the frame adopts it; addView throws otherwise.
                    if (bse.root.parent != null)
                        (bse.root.parent as ViewGroup).removeView(bse.root)
                    fragment.binding.frame.removeAllViews()
                    fragment.binding.frame.addView(bse.root)
                    // BottomSheetBehavior.from throws unless the frame is a direct child of a
                    // CoordinatorLayout and carries a BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                    val animation: Animation = AnimationUtils.loadAnimation(
                        fragment.requireContext(),
                        R.anim.slide_up
                    )
                    fragment.binding.frame.startAnimation(animation)
                    // A zero peek height means a collapsed sheet shows nothing of its content.
                    behavior.peekHeight = 0
                    // Removing the earlier callback first keeps repeated openings from piling up
                    // callbacks on the same behavior.
                    sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
                    sheetCallback = BottomSheetStateCallback(fragment)
                    behavior.addBottomSheetCallback(sheetCallback!!)
                    // Both switches are seeded before their listeners are attached, so setting
                    // them here does not trigger those listeners.
                    bse.batterySwitch.isChecked =
                        fragment.binding.edgeClock.showBatteryPercentage
                    bse.extraOptionSwitch.isChecked = fragment.binding.edgeClock.timeSpeech
                    bse.batterySwitch.setOnCheckedChangeListener(
                        CustomizationCheckedListener(fragment, 1)
                    )
                    bse.extraOptionSwitch.setOnCheckedChangeListener(
                        ClockToggleListener(fragment, 0)
                    )
                }
            }

            else -> {
                fragment.setPreviewMode(true)
            }
        }
    }
}
