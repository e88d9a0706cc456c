package app.clock.customize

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
                // Each click inflates a fresh picker binding and replaces the one stored on the
                // fragment.
                fragment.colorPickerBinding = ColorPickerDialogBinding.inflate(
                    fragment.layoutInflater
                )
                val window = androidx.fragment.app.e0_2.a(
                    BottomSheetDialog(fragment.requireContext()),
                    fragment.getBindingColorPicker().root, false, true
                )
                // A dim amount of 0 keeps the clock behind the sheet undimmed.
                window?.setDimAmount(0.0f)
                // A View can have only one parent. Without detaching it first, addView below
                // throws IllegalStateException.
                if (fragment.getBindingColorPicker().root.parent != null) {
                    (fragment.getBindingColorPicker().root.parent as ViewGroup).removeView(
                        fragment.getBindingColorPicker().root
                    )
                }
                // Clear the frame so only the picker shows, however many times it is opened.
                fragment.getBinding().frame.removeAllViews()
                fragment.getBinding().frame.addView(fragment.getBindingColorPicker().root)
                val fromColor = androidx.activity.o_2.b(fragment.getBinding().frame, "from(binding.frame)", 3, 0)
                fromColor.s(AnalogSheetStateCallback(fragment))
                fragment.getBindingColorPicker().backgroundText.setText(fragment.resources.getString(R.string.textcolor))
                fragment.getBindingColorPicker().backgroundImage.setOnClickListener(
                    ColorApplyClickListener(fragment, fromColor)
                )
                fragment.getBindingColorPicker().backButton.setOnClickListener(
                    ClockDialogClickListener(fromColor, fragment, 1)
                )
                fragment.getBindingColorPicker().colorPicker.setOnTouchListener(
                    BottomSheetTouchListener4(fromColor, 0)
                )
            }
            1 -> {
                // 0 is PERMISSION_GRANTED. Launch the camera directly, otherwise request it with
                // the fragment's request code.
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
            else -> withTryCatch(null, AnalogSelectionLambda(fragment), 3)
        }
    }
}
