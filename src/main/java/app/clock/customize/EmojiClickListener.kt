/*
 * Handles two kinds of click on the emoji clock customization screen, chosen by mode. Mode 0 logs
 * a back event and runs the fragment's back-press callback. Any other value opens a color picker
 * sheet inside the fragment's frame. The picker is inflated fresh on each click, moved into the
 * frame and expanded through the frame's BottomSheetBehavior. Its controls are given listeners
 * that share that behavior.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import app.binding.ColorPickerDialogBinding
import app.listeners.SwitchClickListener
import app.ui.clicks.StyleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiClickListener(
    val fragment: EmojiClockCustomizationFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {

            0 -> {

                fragment.logEvent(
                    "emoji_animated_clock_style_customize_back"
                )

                // Calling handleOnBackPressed directly runs the callback whether or not it is
                // currently enabled.
                fragment.backPressedCallback.handleOnBackPressed()
            }

            else -> {

                val sheetBinding =
                    ColorPickerDialogBinding.inflate(
                        fragment.layoutInflater
                    )

                val bottomSheetDialog =
                    BottomSheetDialog(fragment.requireContext())

                val sheetView = sheetBinding.root

                // setContentView places the sheet view in the dialog's own container, which is the
                // parent removed below.
                val window = bottomSheetDialog.run { setContentView(sheetView); setCancelable(false); setCanceledOnTouchOutside(true); window }

                window?.setDimAmount(0f)

                // The sheet view may still be attached to an earlier container
                if (sheetView.parent != null) {
                    (sheetView.parent as ViewGroup).removeView(sheetView)
                }

                // Clearing the frame first drops any picker left from an earlier click, so only
                // one sheet view sits in it.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(sheetView)

                // BottomSheetBehavior.from throws unless the frame's layout params carry a
                // BottomSheetBehavior. peekHeight 0 makes the collapsed state show none of the
                // sheet.
                val behavior: BottomSheetBehavior<android.view.View> = BottomSheetBehavior.from<android.view.View>(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }

                // Every sheet listener receives the same behavior instance that controls the
                // frame.
                sheetBinding.backgroundImage
                    .setOnClickListener(
                        StyleClickListener(
                            sheetBinding, fragment, behavior, 3
                        )
                    )

                sheetBinding.backButton
                    .setOnClickListener(
                        SwitchClickListener(
                            5, behavior, fragment
                        )
                    )

                sheetBinding.colorPicker
                    .setOnTouchListener(
                        BottomSheetTouchListener3(
                            behavior,
                            1
                        )
                    )
            }
        }
    }
}
