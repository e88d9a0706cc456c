/*
 * Handles clicks on the edge clock customization screen according to the action code given at
 * construction. Action 0 toggles the position panel: the first click highlights the position tab,
 * moves an inflated side-choice layout into the fragment's frame, expands it as a bottom sheet and
 * wires the left and right buttons. A click while the position icon is already selected closes the
 * options and clears the selection instead. Any other action navigates to the in-app images
 * screen, and selectedIcon and selectedText carry the open tab from one click to the next.
 */
package app.clock.customize

import android.view.View
import android.widget.Button
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.binding.ButtonsBinding
import app.ui.clicks.FragmentClickListener
import app.ui.listeners.ClockCustomizationClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

internal class EdgeClockClickListener2(
    private val fragment: EdgeClockCustomizationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 is the position tab; every other value goes to the in-app images destination
        // with no arguments.
        when (action) {
            0 -> {
                // This check makes the listener a toggle: selectedIcon equals positionIcon only
                // after an earlier click on this same tab opened it.
                if (fragment.selectedIcon != fragment.binding.positionIcon) {
                    fragment.logEvent("edge_clock_style_customize_position")
                    fragment.binding.positionText.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                    )
                    fragment.binding.positionIcon.setImageResource(R.drawable.edgeposition)
                    val previousIcon = fragment.selectedIcon
                    // resetIcons runs before the new selection is stored, while selectedIcon still
                    // holds the previous tab; it is skipped when the previous icon has the same id
                    // as positionIcon.
                    if (previousIcon == null || previousIcon.id != fragment.binding.positionIcon.id) {
                        fragment.resetIcons()
                    }
                    fragment.selectedIcon = fragment.binding.positionIcon
                    fragment.selectedText = fragment.binding.positionText
                    // edge_position_sheet holds the two side buttons: button1 is left, button2 right.
                    val root = fragment.layoutInflater.inflate(R.layout.edge_position_sheet, null)
                    val positionBinding = ButtonsBinding(
                        root, root.findViewById<Button>(R.id.button1), root.findViewById<Button>(R.id.button2),
                        ConstraintLayout(fragment.requireContext())
                    )
                    // The dialog only hosts the layout briefly; the layout is moved into the frame below.
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    // setContentView gives root a parent inside the dialog, which is why root is
                    // detached below before going into frame; the dialog is not shown in this
                    // method.
                    dialog.setContentView(root)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.window?.setDimAmount(0.0f)
                    // A view can have only one parent, so addView below would throw if root were
                    // still attached to the dialog's container.
                    if (root.parent != null) {
                        (root.parent as ViewGroup).removeView(root)
                    }
                    // Clearing frame first keeps a single panel in it when the user moves between
                    // tabs.
                    fragment.binding.frame.removeAllViews()
                    fragment.binding.frame.addView(root)
                    // BottomSheetBehavior.from needs frame to be a child of a CoordinatorLayout
                    // whose layout params carry a BottomSheetBehavior, or it throws.
                    val behavior = BottomSheetBehavior.from(fragment.binding.frame)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    fragment.binding.frame.startAnimation(
                        AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up)
                    )
                    // With a peek height of 0 a collapsed sheet shows nothing; the callback stored
                    // on frame under the button1 tag key is removed next so repeated clicks do not
                    // stack callbacks on the shared behavior.
                    behavior.peekHeight = 0
                    (fragment.binding.frame.getTag(R.id.button1) as? BottomSheetBehavior.BottomSheetCallback)
                        ?.let { behavior.removeBottomSheetCallback(it) }
                    val sheetCallback = EdgeSheetCallback(fragment)
                    // Keeping the new callback under the same tag key lets the next click find and
                    // remove it.
                    fragment.binding.frame.setTag(R.id.button1, sheetCallback)
                    behavior.addBottomSheetCallback(sheetCallback)
                    positionBinding.button2.setOnClickListener(
                        ClockCustomizationClickListener(5, fragment, positionBinding)
                    )
                    positionBinding.button1.setOnClickListener(
                        FragmentClickListener(7, fragment, positionBinding)
                    )
                    // Highlight the button of the side the edge clock is currently on.
                    if (fragment.binding.edgeClockView.leftEdge) {
                        // Example: with leftEdge true, button1 gets the green text and selected
                        // background while button2 gets the grey text and plain background; the
                        // else branch mirrors this for the right side.
                        positionBinding.button1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        )
                        positionBinding.button1.setBackgroundResource(R.drawable.curvedrectangledgepositonselected)
                        positionBinding.button2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.graycoloredgeposition)
                        )
                        positionBinding.button2.setBackgroundResource(R.drawable.curvedrectangledateformats)
                    } else {
                        positionBinding.button2.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        )
                        positionBinding.button2.setBackgroundResource(R.drawable.curvedrectangledgepositonselected)
                        positionBinding.button1.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.graycoloredgeposition)
                        )
                        positionBinding.button1.setBackgroundResource(R.drawable.curvedrectangledateformats)
                    }
                } else {
                    // Second click on the open tab: after closeOptions the selection is cleared,
                    // so the next click reopens the panel.
                    fragment.closeOptions()
                    fragment.selectedIcon = null
                    fragment.selectedText = null
                }
            }
            else -> fragment.findNavController().navigate(R.id.fromAppImagesFragment, null)
        }
    }
}
