/*
 * Dispatches clicks to one of several screen actions, chosen by `caseIndex`, with `target` cast to
 * whatever that case needs. The cases cancel or open the alarm editor, clear a text input, and
 * open an image-source sheet inside the customization fragment's frame. Others toggle a gallery
 * between all images and folders, step through the tutorial pager, open feedback or dismiss a
 * dialog. Indices above 7 leave the wallpaper preview.
 */
package app.ui.clicks

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import sharedpref.MyPreferencesSetBooleanCoroutine
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState

/**
 * Each view needs its own instance, since the target and index are fixed at construction and
 * checked only when clicked.
 */
class SwitchClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
                fragment.logEvent("alarm_tab_alarm_screen_cancel")
                // Logs the cancel event, then pops the current destination without saving
                // anything.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
                // Navigation is attempted only while the fragment has an activity.
                if (fragment.activity != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        .navigate(R.id.addAlarmFragment, null)
                }
            }
            2 -> {
                val binding = target as app.binding.AddTextDialogBinding
                binding.textInput.setText("")
            }
            3 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
                // The options layout is inflated and set as the dialog's content, but its root is
                // then moved into the fragment's frame.
                val binding = app.binding.ImageOptionsDialogBinding.inflate(fragment.layoutInflater)
                val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext())
                val root: ConstraintLayout = binding.rootView
                dialog.setContentView(root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setDimAmount(0f)
                // A view that still has a parent cannot be added elsewhere, so the root is
                // detached from the parent `setContentView` gave it.
                val parent = root.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(root)
                }
                // Clearing the frame first means repeated clicks leave exactly one options layout
                // inside it.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                // `BottomSheetBehavior.from` throws unless the frame's layout params carry a
                // `BottomSheetBehavior`.
                val behavior = BottomSheetBehavior.from(fragment.binding.frame)
                // A peek height of 0 means the collapsed state shows nothing, and the sheet opens
                // straight to expanded.
                behavior.setPeekHeight(0)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                val neonClock = app.clock.customize.CustomizationClickListener2(
                    8,
                    behavior,
                    fragment
                )
                // Every option listener except the camera one receives the same behavior and
                // fragment, and the camera listener gets the fragment with index 3.
                binding.galleryOption.setOnClickListener(neonClock)
                val normalClock = app.ui.listeners.ClickHandler(fragment, 3)
                binding.cameraOption.setOnClickListener(normalClock)
                val litePackClock = app.clock.customize.CustomizationClickListener4(
                    5,
                    behavior,
                    fragment
                )
                binding.fromAppOption.setOnClickListener(litePackClock)
                val themePack = app.clock.customize.PictureSheetClickListener(behavior, fragment, 0)
                binding.backImage.setOnClickListener(themePack)
            }
            4 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
                // The current visibility of the image list decides the direction, so each click
                // flips between the list view and the folder view.
                if (fragment.binding.listView.visibility == View.VISIBLE) {
                    fragment.binding.listView.visibility = View.GONE
                    fragment.binding.footerList.visibility = View.VISIBLE
                    // The badge rotates to -180 when showing folders and to 360 when showing the
                    // list.
                    fragment.binding.badgeImage.rotation = -180f
                    fragment.binding.headerText.text = fragment.getString(R.string.folders)
                    fragment.binding.subtitleText.visibility = View.GONE
                } else {
                    fragment.binding.listView.visibility = View.VISIBLE
                    fragment.binding.footerList.visibility = View.GONE
                    fragment.binding.badgeImage.rotation = 360f
                    // When returning to the list, the adapter is refilled with every image path,
                    // replacing whatever subset it last showed.
                    fragment.galleryImagesAdapter.replaceItems(fragment.allImagePaths)
                    fragment.binding.headerText.text = fragment.getString(R.string.allimages)
                    fragment.binding.subtitleText.visibility = View.VISIBLE
                }
            }
            5 -> {
                val aod = target as com.talnoren.analogclock.digitalclock.ui.fragments.others.HowToUserAOD
                // Pages advance one at a time until item 3. For example, a click on item 2 moves
                // the pager to 3, and the next click saves the tutorial flag and goes home
                // instead.
                if (aod.binding.viewPager.currentItem != 3) {
                    aod.binding.viewPager.setCurrentItem(aod.binding.viewPager.currentItem + 1)
                } else {
                    val context = aod.requireContext()
                    // The context is captured first because `requireContext` throws after detach.
                    // The save runs on a lifecycle-free IO scope that outlives navigation.
                    CoroutineScope(Dispatchers.IO).launch { MyPreferencesSetBooleanCoroutine(context, "SeenFullTutorialAOD", true) }
                    val bundle = Bundle()
                    bundle.putBoolean("gotoAOD", true)
                    androidx.navigation.fragment.NavHostFragment.findNavController(aod)
                        .navigate(R.id.homeFragment, bundle)
                }
                // This event is logged in both branches, after the navigation call returns on the
                // last page.
                aod.logEvent("how_to_use_aod_frag_next_action")
            }
            6 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
                // Passes both an action ID and the destination ID to the shared navigation helper.
                BaseFragment.NavigateTo(
                    fragment,
                    R.id.action_settingsFragment_to_feedbackFragment,
                    R.id.feedbackFragment
                )
                fragment.logEvent("settings_feedback_clicked")
            }
            7 -> {
                // Dismisses whichever dialog was passed as target.
                val dialog = target as Dialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment
                if (!fragment.isStill) {
                    fragment.logEvent("Wallpaper_live_back")
                } else {
                    fragment.logEvent("wallpaper_static_back")
                }
                // The shared open-screen flag is cleared before popping, so it already reads false
                // when the previous screen resumes.
                AppState.isWallpaperScreenOpen = false
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
