/*
 * Routes one click to a screen-specific behavior chosen by actionId, casting target to the
 * fragment type that behavior needs. Each instance is bound to one fragment and one id at
 * construction, so a single listener class serves stopwatch start and stop, clock customization
 * sheets, talking-clock double taps, gallery permission requests, and back or upgrade navigation.
 * Branches read and write state kept on the fragment, such as its binding, selection fields and
 * lastClickTime, and they navigate through the fragment's NavController. actionId must match the
 * fragment's type, because a mismatch makes the cast throw ClassCastException when the click
 * arrives.
 */
package app.ui.clicks

import android.Manifest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import android.os.Build
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.ViewGroup


import app.binding.ImageOptionsDialogBinding
import app.clock.customize.DigitalClockSelectionAction
import app.clock.customize.EdgeClockClickListener
import app.clock.customize.EdgeClockClickListener2
import app.dalletro.withTryCatch
import app.dialogs.BaseFragment
import app.listeners.OptionClickListener
import state.AppState
import ads.InterstitialAdHelper

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.ControlCallbacks
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.StopWatchFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment

import java.util.concurrent.TimeUnit

class ClickDispatcher2(private val target: BaseFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // Ids 0 through 8 each expect a specific fragment, and any other value, including a
        // negative one, falls through to the wallpaper branch.
        when (actionId) {
            0 -> {
                val f1 = target as StopWatchFragment
                val savedIndex = StopWatchFragment.DEFAULT_INDEX
                val binding = f1.binding

                // timer not started yet: an interstitial is shown first
                if (binding.titleText.text == f1.resources.getString(R.string.start)) {
                    // A detached fragment has no activity, so in the not-started case the click
                    // then does nothing at all.
                    var activity = f1.activity
                                if (activity != null) {
                                    InterstitialAdHelper.showInterstitial(activity,f1.getString(R.string.admob_apply_interstitial),true,ControlCallbacks(f1))
                                }
                }

                // below case is if we have already started
                // our time and we have clicked stop watch button.
                else {


                    // Any title other than the start string toggles the timer directly, without an
                    // ad.
                    f1.toggleTimer()
                }

            }

            1 -> {
                val f1 = target as DigitalClockCustomizationFragment

                // The selection logic lives in DigitalClockSelectionAction, which is handed to
                // withTryCatch instead of being run inline.
                withTryCatch(block = DigitalClockSelectionAction(f1))
            }

            2 -> {
                val f1 = target as EdgeClockCustomizationFragment
                val selectCount = EdgeClockCustomizationFragment.defaultIndex
               val binding = ImageOptionsDialogBinding.inflate(f1.layoutInflater)
                val bottomSheetDialog: BottomSheetDialog =
                    BottomSheetDialog(f1.requireContext())

                val rootView = binding.rootView
                // setContentView places rootView inside the dialog's own container, and run
                // returns the dialog's window so its dim can be set.
                val window = bottomSheetDialog.run { setContentView(rootView); setCancelable(true); setCanceledOnTouchOutside(true); window }
                    // the statement below is to set dim amount behind sheet
                window?.setDimAmount(0f) ?: null //0f for no dim

                // A view can have only one parent, and addView throws IllegalStateException for a
                // child that already has one, so rootView is detached from the dialog before it
                // moves into the fragment's frame.
                val parentt = rootView.parent
                if (rootView.parent != null) (parentt as ViewGroup).removeView(rootView)

                // Clearing the frame first keeps repeated clicks from stacking one options panel
                // on top of another.
                f1.binding.frame.removeAllViews()

                f1.binding.frame.addView(rootView)
                // BottomSheetBehavior.from throws IllegalArgumentException unless frame carries a
                // BottomSheetBehavior in its layout params. With a peek height of 0, the expanded
                // sheet disappears completely when it is collapsed.
                val behavior = BottomSheetBehavior.from(f1.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }


                // Gallery, camera and in-app sources each get their own listener, and the back
                // image's listener receives this behavior together with the fragment.
                binding.galleryOption.setOnClickListener(RouteClickListener(f1,2))
                binding.cameraOption.setOnClickListener(EdgeClockClickListener(f1,2))
                binding.fromAppOption.setOnClickListener(EdgeClockClickListener2(f1,1))
                binding.backImage.setOnClickListener(OptionClickListener(5, behavior, f1))
            }

            3 -> {
                val f1 = target as EmojiClockCustomizationFragment
                val f = EmojiClockCustomizationFragment.scaleX
                // Clicking the background icon while it is already selected works as a toggle that
                // closes the sheet and clears both selection fields.
                if (f1.selectedIconView == f1.binding.backgroundIcon) {
                    f1.hideBottomSheet()

                    f1.selectedIconView = null
                    f1.selectedTextView = null
                } else {
                    f1.logEvent("emoji_animated_clock_style_custmize_backgrund")

                    f1.binding.backgroundText.setTextColor(ContextCompat.getColor(f1.requireContext(), R.color.mygreen))
                    f1.binding.backgroundIcon.setImageResource(R.drawable.vectorgreen)

                    // On a first click selectedIconView is null, so the null id differs from the
                    // icon's id and updateIconState runs.
                    if (f1.selectedIconView?.id != f1.binding.backgroundIcon.id) {
                        f1.updateIconState()
                    }
                    // Set the new selected state for the clicked view
                    f1.selectedIconView = f1.binding.backgroundIcon
                    f1.selectedTextView = f1.binding.backgroundText

                    f1.showPreviewSheet()
                }
            }

            4 -> {
                // In this double-tap check toSeconds truncates, so the gap must stay under 1000
                // ms: 999 ms gives 0 and speaks, while 1500 ms gives 1 and does not. A
                // lastClickTime of 0 means no earlier click, so the very first tap never speaks.
                val f1 = target as PictureClockSingleCustomizationFragment
                val f = PictureClockSingleCustomizationFragment.TAG
                // a second click within one second speaks the current time
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - f1.lastClickTime) < 1 && f1.lastClickTime != 0L) {
                    val time = System.currentTimeMillis()

                    // The fragment's shared calendar is reset to the current moment, so it holds
                    // the time that is about to be spoken.
                    val calendar = f1.calendar
                    calendar.timeInMillis = time
                    // The format follows the clock view's 24-hour setting. At 14:05 this branch
                    // yields 14:05, and the 12-hour branch yields 02:05 PM, with the a pattern
                    // supplying the marker and uppercasing it.
                    if(f1.binding.pictureClock.is24HourFormat){
                        val timesss=("HH:mm")
                        // date format is attached with the calendar
                        val formattedDate = DateFormat.format(timesss, calendar).toString()
                        // upper-cased time text
                        val time =formattedDate.uppercase()

                        // QUEUE_FLUSH drops any speech still queued, so rapid taps do not pile up.
                        // A null textToSpeech skips speaking.
                        f1.textToSpeech?.speak("Its" + time, TextToSpeech.QUEUE_FLUSH, null, "")

                    } else{

                        val timesss=("hh:mm a")
                        // date format is attached with the calendar
                        val formattedDate = DateFormat.format(timesss, calendar).toString()

                        // upper-cased time text
                        val time =formattedDate.uppercase()
                        f1.textToSpeech?.speak("Its" + time, TextToSpeech.QUEUE_FLUSH, null, "")
                    }

                }
                // The time is stamped on every click, including one that spoke, so a third quick
                // tap speaks again.
                f1.lastClickTime = System.currentTimeMillis()
                Log.i("clicked", "pos")

            }

            5 -> {
                val f1 = target as PictureSelectionPictureClockFragment
                val f = PictureSelectionPictureClockFragment.DEFAULT_ZERO

               f1.logEvent("picture_clock_gallery_selected")

                // If storage access is already granted, the gallery opens directly. Otherwise the
                // permission name for this API level goes to pickImageLauncher.
                if (f1.hasStoragePermission()) {
                    NavHostFragment.findNavController(f1).navigate(R.id.galleryImagesFragment,null)
                } else {


                    // On API 33 (TIRAMISU) and later, both of the first two branches request
                    // READ_MEDIA_IMAGES, and older releases request READ_EXTERNAL_STORAGE.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {

                        f1.pickImageLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)

                    } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        f1.pickImageLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)

                    } else {

                        f1.pickImageLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)


                    }
                }
            }

            6 -> {
                val f1 = target as TextClockListFragment
                f1.logEvent("textClock_list_screen_back_action")

                // popBackStack returns false and leaves the screen in place when there is nothing
                // to pop.
                NavHostFragment.findNavController(f1).popBackStack()
            }

            7 -> {
                val f1 = target as FromAppImagesFragment
               val  f = FromAppImagesFragment.DEFAULT_VALUE
                NavHostFragment.findNavController(f1).popBackStack()
                f1.logEvent("from_app_images_screen_back_action")

            }

            8 -> {
                val f1 = target as SetLanguageFragment
                val f = SetLanguageFragment.DEFAULT_INDEX

                // While AppState.isBackBlocked is true, the click is ignored, with no navigation
                // and no log event.
                if(!AppState.isBackBlocked){
                    NavHostFragment.findNavController(f1).popBackStack()
                    f1.logEvent("languages_screen_back")
                }
            }

            else -> {
                // Any actionId not matched above lands here, so such an id has to be paired with a
                // WallpaperFragment.
                val f1 = target as WallpaperFragment
                val f = WallpaperFragment.DEFAULT_POSITION
                f1.logEvent("wallpaper_pro_clicked")

                // Opens the premium destination without an argument bundle.
                NavHostFragment.findNavController(f1).navigate(R.id.premiumFragment,null)
            }
        }
    }
}
