/*
 * Handles taps on the neon clock customization screen, with the action value choosing between a
 * color sheet, two fixed colors and the camera. The color sheet moves its content into the
 * fragment's frame and drives it through that frame's BottomSheetBehavior. It keeps the last added
 * sheet callback as a weak reference in a companion field shared by every instance, so each
 * opening replaces the callback rather than adding another.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import app.binding.ColorPickerDialogBinding
import app.ui.clicks.FragmentClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import java.lang.ref.WeakReference

/**
 * action selects: 0 opens the color sheet, 1 and 2 apply fixed primary and secondary colors,
 * and any other value opens the camera.
 */
class NeonClockClickListener4(val fragment: NeonClockCustomizationFragment,
                              val action: Int ):View.OnClickListener {

    private companion object {
        // The callback the color sheet added last, on any instance, so the next opening replaces it.
        var sheetCallback: WeakReference<BottomSheetBehavior.BottomSheetCallback>? = null
    }

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                onColorPickerClick(fragment)
            }
                1 -> {
                onPrimaryColorClick(fragment, view)
            }
            2 -> {
            onSecondaryColorClick(fragment, view)
                }
            else -> {
            onCameraClick(fragment)
                    }
                }
            }

/**
 * The dialog only inflates and holds the content, which is then moved into the fragment's frame,
 * where it expands with a peek height of 0.
 */
private fun onColorPickerClick(fragment: NeonClockCustomizationFragment) {
    val inflate = ColorPickerDialogBinding.inflate(fragment.layoutInflater)
    val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
    val root = inflate.root
    bottomSheetDialog.setContentView(root)
    bottomSheetDialog.setCancelable(false)
    bottomSheetDialog.setCanceledOnTouchOutside(true)
    bottomSheetDialog.window?.setDimAmount(0f)
    if (root.parent != null) {
        (root.parent as ViewGroup).removeView(root)
    }
    fragment.binding.frame.removeAllViews()
    fragment.binding.frame.addView(root)
    val from = BottomSheetBehavior.from(fragment.binding.frame)
    // With a peek height of 0, collapsing hides the sheet
    // fully.
    from.state = BottomSheetBehavior.STATE_EXPANDED
    from.peekHeight = 0
    // If the weakly held callback has already been collected, nothing is removed and the new
    // callback is simply added.
    sheetCallback?.get()?.let { from.removeBottomSheetCallback(it) }
    val callback = NeonSheetStateCallback2(fragment)
    from.addBottomSheetCallback(callback)
    sheetCallback = WeakReference(callback)
    val string = fragment.resources.getString(R.string.color)
    inflate.backgroundText.setText(string)
    // The image, the back button and drags on the picker all receive the same behavior, so each of
    // them can change the sheet's state.
    inflate.backgroundImage.setOnClickListener(FragmentClickListener2(inflate, fragment, from, 4))
    inflate.backButton.setOnClickListener(NeonSheetClickListener(from, fragment, 0))
    inflate.colorPicker.setOnTouchListener(NeonDragTouchListener(from, fragment))
}

private fun onPrimaryColorClick(fragment: NeonClockCustomizationFragment, view: View) {
    // The tapped view is passed along with a fixed hex color, so the fragment can apply it and
    // update that swatch.
    fragment.setFaceColor(view as ImageFilterView, "#0085FF")
}
private fun onSecondaryColorClick(fragment: NeonClockCustomizationFragment, view: View) {
    fragment.setPivotColor(view as ImageFilterView, "#2EA464")
}

private fun onCameraClick(fragment: NeonClockCustomizationFragment) {
    val contextCompat = fragment.requireContext()
    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the camera opens straight away only
    // when permission is already held.
    if (ContextCompat.checkSelfPermission(contextCompat, "android.permission.CAMERA") == 0) {
        fragment.launchCamera()
    } else {
        // The result returns to the fragment tagged with cameraPermissionRequest as its request
        // code.
        fragment.requestPermissions(arrayOf("android.permission.CAMERA"), fragment.cameraPermissionRequest)
    }
 }
}
