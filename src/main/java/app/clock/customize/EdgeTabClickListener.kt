package app.clock.customize

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

/**
 * Action 0 is the text colour tab: an open sheet is closed, otherwise the time text colour picker
 * opens. Any other action is the gallery option of the background sheet: the sheet hides, and the
 * gallery opens once storage access is granted.
 */
class EdgeTabClickListener(
    private val fragment: EdgeClockCustomizationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val sheet = BottomSheetBehavior.from(fragment.binding.frame)
        when (action) {
            0 -> {
                if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.hideBottomSheet()
                } else {
                    fragment.showTextColorSheet(true)
                }
            }
            else -> {
                sheet.state = BottomSheetBehavior.STATE_HIDDEN
                if (fragment.hasStoragePermission()) {
                    fragment.findNavController().navigate(R.id.galleryImagesFragment)
                } else {
                    fragment.requestMediaPermission()
                }
            }
        }
    }
}
