/*
 * Styles a Material bottom-sheet dialog at the moment it is shown: it swaps the sheet container's
 * background for R.drawable.bg_bottom_sheet, expands the sheet fully and starts a slide-up
 * animation on it. The dialog is held from construction, and the dialogInterface passed to onShow
 * is not read.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment

class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragmentActivity: FragmentActivity,
    private val homeFragment: HomeFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialog
        // If the container view is not found, this non-null cast throws instead of skipping the
        // styling.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.background =
            ContextCompat.getDrawable(
                fragmentActivity,
                R.drawable.bg_bottom_sheet
            )
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // homeFragment must still be attached when the dialog shows, or requireContext throws.
        val slideUpAnimation = AnimationUtils.loadAnimation(
            homeFragment.requireContext(),
            R.anim.slide_up
        )
        bottomSheet.startAnimation(slideUpAnimation)

    }

}
