/*
 * Handles clicks on the analog customization screen, and kind chooses the action. Kind 0 opens the
 * color picker as a bottom sheet inside the fragment's frame. Kind 1 opens the camera or asks for
 * camera permission. Any other value runs AnalogSelectionLambda through withTryCatch. The picker
 * binding is stored on the fragment, so the listeners attached here reach the same views.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ColorPickerDialogBinding
import app.dalletro.withTryCatch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogClickListener(
    val fragment: AnalogCustomizationFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A fresh binding is inflated on each click and replaces the one the fragment held
                // before.
                fragment.bindingColorPicker = ColorPickerDialogBinding.inflate(
                    fragment.layoutInflater
                )
                // The dialog only gives the inflated root a parent and a window. The root is moved
                // into the frame below.
                val window = BottomSheetDialog(fragment.requireContext()).apply {
                    setContentView(fragment.bindingColorPicker.root); setCancelable(false); setCanceledOnTouchOutside(true)
                }.window
                window?.setDimAmount(0.0f)
                // addView throws when the child already has a parent, so the root is detached from
                // the dialog's container first.
                if (fragment.bindingColorPicker.root.parent != null) {
                    (fragment.bindingColorPicker.root.parent as ViewGroup).removeView(
                        fragment.bindingColorPicker.root
                    )
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(fragment.bindingColorPicker.root)
                // With a peek height of 0, a collapsed sheet shows nothing of the picker.
                val fromColor = BottomSheetBehavior.from(fragment.binding.frame).also { it.state = BottomSheetBehavior.STATE_EXPANDED; it.peekHeight = 0 }
                // setBottomSheetCallback replaces any callbacks already on this behavior instead
                // of adding another.
                fromColor.setBottomSheetCallback(AnalogSheetStateCallback(fragment))
                fragment.bindingColorPicker.backgroundText.setText(fragment.resources.getString(R.string.textcolor))
                fragment.bindingColorPicker.backgroundImage.setOnClickListener(
                    ColorApplyClickListener(fragment, fromColor)
                )
                fragment.bindingColorPicker.backButton.setOnClickListener(
                    ClockDialogClickListener(fromColor, fragment, 1)
                )
                fragment.bindingColorPicker.colorPicker.setOnTouchListener(
                    BottomSheetTouchListener4(fromColor, 0)
                )
            }
            1 -> {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Otherwise the result of the
                // request arrives in the fragment's permission callback under
                // REQUEST_CAMERA_PERMISSION.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.CAMERA"
                    ) == 0
                ) {
                    fragment.launchCamera()
                } else {
                    fragment.requestPermissions(arrayOf<String>("android.permission.CAMERA"), fragment.REQUEST_CAMERA_PERMISSION)
                }
            }
            else -> withTryCatch(block = AnalogSelectionLambda(fragment))
        }
    }
}
