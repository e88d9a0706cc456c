/*
 * Click listener on the text clock fragment whose fixed actionType picks the action. 0 toggles the
 * background options panel, 1 sets the date colour, 2 calls setBoldNumber with 4, and any other
 * value opens the camera, asking for the permission first if it is missing. The panel toggle keeps
 * the same selectedIcon and selectedTextView bookkeeping as the date-time toggle.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockStyleClickListener(
    private val actionType: Int,
    private val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val binding = fragment.binding
                // The early return closes the sheet when the background icon is already selected,
                // so a second tap acts as a toggle.
                if (fragment.selectedIcon == fragment.binding.backgroundIcon) {
                    fragment.hideBottomSheet()
                    fragment.selectedIcon = null
                    fragment.selectedTextView = null
                    return
                }

                binding.backgroundText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.mygreen
                    )
                )
                fragment.binding.backgroundIcon.setImageResource(R.drawable.vectorgreen)
                // This is also true when nothing is selected, so other icons are reset before the
                // background icon becomes the selection.
                if (fragment.selectedIcon?.id != fragment.binding.backgroundIcon.id) {
                    fragment.resetIconTints()
                }
                fragment.selectedIcon = fragment.binding.backgroundIcon
                fragment.selectedTextView = fragment.binding.backgroundText
                fragment.showBackgroundOptions()
                fragment.logEvent("text_clock_style_customize_background")
            }
            1 -> {
                fragment.setDateColor(Color.parseColor("#FF7E35"), view as ImageFilterView)
            }
            2 -> {
                fragment.setBoldNumber(4, view as ImageFilterView)
            }
            else -> {
                // 0 is PackageManager.PERMISSION_GRANTED. Without it, requestPermissions asks with
                // the fragment's REQUEST_CAMERA code, and this click does not open the camera.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                    fragment.openCamera()
                } else {
                    fragment.requestPermissions(
                        arrayOf("android.permission.CAMERA"),
                        fragment.REQUEST_CAMERA
                    )
                }
            }
        }
    }
}
