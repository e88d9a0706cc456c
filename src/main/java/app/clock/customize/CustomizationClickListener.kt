/*
 * Routes clicks from several customization, gallery, home and settings screens through one
 * listener. The constructor id picks a branch, and each branch casts the stored fragment to the
 * one screen type it serves, so a mismatched id and fragment fails with a ClassCastException at
 * click time. Only the NEON_SOURCE and PICTURE_BG branches read the clicked view; the others work
 * through the fragment's binding, navigation or AppState.
 */
package app.clock.customize

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.binding.BottomSheetLayoutBinding
import app.dalletro.ClockCatalog
import app.dalletro.withTryCatch
import app.dialogs.BaseFragment
import state.AppState
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment

/**
 * Holds one fragment and a fixed id; the id is read on each click and never changes.
 */
class CustomizationClickListener(private val fragment: BaseFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            NEON_SOURCE -> {
                val frag = fragment as NeonClockCustomizationFragment
                // The clicked view must be an ImageFilterView; a null or other view throws on the
                // cast.
                frag.setFaceGrad2Color((view as ImageFilterView), "#0085FF")
            }

            DIGITAL_BG -> {
                val frag = fragment as DigitalClockCustomizationFragment
                withTryCatch { frag.showDateTimeDialog() }
            }
            EDGE_BG -> {
                val frag = fragment as EdgeClockCustomizationFragment
                // Loads a fixed remote image into the background with a shimmer placeholder, then
                // records in AppState a final background with colour #000000, an empty photo path
                // and both wall flags off.
                Glide.with(frag.binding.backgroundImage).load("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg").placeholder(ClockCatalog.createShimmer()).into(frag.binding.backgroundImage)
                AppState.finalBackgroundImage = true
                AppState.savedBackgroundImage = false
                AppState.icolor = "#000000"
                AppState.iphotoPath = ""
                AppState.backgroundWall = false
                AppState.backgroundWall2 = false
                // The black choice is marked selected and the adapter selection is cleared, so only
                // one background appears chosen.
                frag.binding.tick.setVisibility(View.VISIBLE)
                frag.backgroundAdapter.clearSelection()
            }
            PICTURE_BG -> {
                // The picture screen's "more" tab: the same sheet its own options bar opens.
                PictureClickListener(fragment as PictureClockSingleCustomizationFragment, 1).onClick(view)
            }

            CLOCK_PICTURES_BG -> {
                val frag = fragment as GalleryImagesFragment
                // The event is logged before the back stack is popped.
                frag.logEvent("gallery_screen_back_action")
                frag.findNavController().popBackStack()
            }
            FONT_BG -> {
                // The permission check runs on every click, so a grant made later takes effect on
                // the next tap.
                val frag = fragment as EmojiClockCustomizationFragment
                // The camera opens only when permission is already granted; otherwise the
                // permission result returns under the camera request code.
                if (ContextCompat.checkSelfPermission(
                        frag.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    frag.openCamera();
                } else {
                    frag.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        frag.camera
                    );
                }
            }
            HOME_MENU -> {
                val frag = fragment as HomeMenuFragment
                frag.logEvent("home_pro_clicked")
                frag.navigateToFragment(R.id.action_homeMenuFragment_to_premiumFragment,R.id.premiumFragment)
                frag.findNavController().navigate(R.id.premiumFragment, null)
            }
            else -> {
                val frag = fragment as SettingsFragment
                frag.findNavController().navigate(R.id.action_settingsFragment_to_premiumFragment, null)
                frag.logEvent("settings_pro_clicked")
            }
        }
    }

    /**
     * Branch ids for the constructor, 0 through 6; the settings branch has no constant and is
     * reached by any other value.
     */
    companion object {
        const val DIGITAL_BG = 0
        const val EDGE_BG = 1
        const val FONT_BG = 2
        const val NEON_SOURCE = 3
        const val PICTURE_BG = 4
        const val CLOCK_PICTURES_BG = 5
        const val HOME_MENU = 6
    }
}
