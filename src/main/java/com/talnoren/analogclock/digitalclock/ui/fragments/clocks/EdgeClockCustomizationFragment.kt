/*
 * Lets the user restyle an edge clock preview and apply it as a live wallpaper or as the always-on
 * clock. onViewCreated loads the catalog style named by the clockName argument into
 * binding.edgeClock, and the background, date/time and text colour tabs all open their sheets
 * inside the single bottom sheet held by binding.frame. A background can be a colour, a camera
 * photo or a catalog image, and the choice is recorded in AppState flags that onResume and
 * onAdNullInterstitial read. Applying copies the view's geometry, colours, fonts and formats into
 * WallpaperConfig or ClockSettings, chosen by WallpaperUtils.liveWallpaperSet, or into ClockConfig
 * and SaveValue for the always-on screen. The overlay permission round trip is carried across
 * onResume by overlayPermissionRequested.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BackgroundDialogBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.EdgeClockBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding
import app.clock.customize.EdgeClockApplyLambda
import app.clock.customize.WallpaperSelectListener2
import app.clock.customize.ClickActionListener
import app.clock.customize.ClockDialogClickListener
import app.clock.customize.ColorApplyClickListener3
import app.clock.customize.EdgeColorClickListener2
import app.clock.customize.BottomSheetTouchListener
import app.clock.customize.EdgeColorClickListener3
import app.clock.customize.CustomizationCheckedListener2
import app.clock.customize.CustomizationClickListener
import app.clock.customize.CustomizationClickListener4
import app.clock.customize.EdgeClockButtonListener
import app.clock.customize.EdgeColorClickListener
import app.clock.customize.EdgeClockClickListener3
import app.clock.customize.EdgeClockClickListener4
import app.clock.customize.EdgeClockClickListener2
import app.clock.customize.EdgeTabClickListener
import app.clock.customize.HiltEdgeCustomizationFragment
import app.clock.customize.DialogOpenClickListener
import app.clock.customize.EdgeClockInitListener
import app.clock.model.ClockPreview
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.withTryCatch
import app.dalletro.setThrottledClickListener
import app.dalletro.showToast
import state.AppState
import app.dialogs.BaseFragment
import com.liulishuo.filedownloader.FileDownloader
import app.handlers.ViewClickHandler
import app.listeners.BackgroundImageAdapter
import app.listeners.OptionClickListener
import app.clock.customize.EdgeClockClickListener
import sharedpref.SaveValue
import alarm.receivers.BatteryScreenReceiver
import alarm.receivers.ClockWallpaperReceiver
import app.ui.listeners.ClickDispatcher
import app.ui.clicks.ClickHandler
import app.ui.clicks.DispatchClickListener2
import app.ui.clicks.ClickDispatcher2
import app.ui.listeners.ClickHandler2
import app.ui.listeners.DialogClickListener
import app.ui.listeners.ClockCustomizationClickListener
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Lifecycle order matters in this class. onViewCreated fills modelName, edgeClockWallpaper and
 * saveValue, and the sheets, the background adapter and applyEdgeClockWallpaper read them later.
 * The many click listener objects built here are handed this fragment as an argument.
 */
class EdgeClockCustomizationFragment :
    HiltEdgeCustomizationFragment() {

    /**
     * Cached layout root. onCreateView hands back the same root on every call, so a view that is
     * recreated keeps the edited clock. isFirstCreate tells onViewCreated whether the catalog
     * style still has to be loaded.
     */
    var rootView: ConstraintLayout? = null
    var isFirstCreate = false
    /**
     * The colour swatches currently ringed in the date row and the time row of the date/time
     * sheet. selectColorDate and selectColorTime clear the previous swatch when a different one is
     * tapped.
     */
    var dateSelected: ImageFilterView? = null
    var timeSelected: ImageFilterView? = null
    /**
     * The tab icon and label shown as selected. resetIconSelection gives them back the unselected
     * look, and applyPendingChanges also drops the references.
     */
    var selectedIcon: ImageView? = null
    var selectedLabel: TextView? = null
    /**
     * The option row text and marker shown as chosen. resetSelectedOption turns the text black and
     * hides the marker.
     */
    var selectedOptionText: TextView? = null
    var selectedOptionIndicator: ImageView? = null
    var needsNavigate = false
    var childManager: FragmentManager? = null
    /**
     * Text-to-speech engine. It is null until onViewCreated creates it, is replaced there on each
     * view creation, and is stopped and shut down in onDestroy.
     */
    var speech: TextToSpeech? = null
    /**
     * Read from the forAOD argument. When true, the apply paths go through applyWallpaperFlow to
     * the always-on screen. When false, they save the settings and call setLiveWallpaper.
     */
    var isForAod = false
    lateinit var binding: EdgeClockBinding
    /**
     * Style name taken from the clockName argument. It picks the catalog style in loadClock and
     * updateFontSize, and applyDateFormat checks it to decide whether dates are allowed. Reading
     * it before onViewCreated has set it throws UninitializedPropertyAccessException.
     */
    lateinit var modelName: String
    lateinit var linearLayout: LinearLayoutManager
    lateinit var backgroundAdapter: BackgroundImageAdapter
    lateinit var edgeClockWallpaper: ClockPreview
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Background waiting behind the ad step. onAdNullInterstitial downloads it whenever
     * AppState.isDownloadPending is set, so it must be non-null by then or the !! throws.
     */
    var pendingBackground: BackgroundImageData? = null
    /**
     * Background of the loaded catalog style, set in onViewCreated. onAdNullInterstitial falls
     * back to downloading it when no AppState change flag is set.
     */
    var currentBackground: BackgroundImageData? = null
    /**
     * Set once the overlay permission screen has been requested. The next onResume then checks
     * Settings.canDrawOverlays and either continues the apply or shows the denied dialog, and
     * clears the flag in both cases.
     */
    var overlayPermissionRequested = false
    /**
     * Assigned near the end of onViewCreated. applyEdgeClockWallpaper writes through it, so that
     * method may only run after the view has been created.
     */
    lateinit var saveValue: SaveValue
    var startTime: Long = 0L
    var backgroundList: MutableList<BackgroundImageData> = mutableListOf()
    /**
     * The callback currently attached to the frame's bottom-sheet behavior. replaceSheetCallback
     * detaches it before a new sheet attaches its own.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * The listener this fragment placed on ClockWallpaperReceiver. It is kept so onDestroy can
     * clear the shared slot only while that slot still holds this same instance.
     */
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    /**
     * onRequestPermissionsResult matches requestCamera, and onActivityResult matches
     * requestImageCapture.
     */
    val requestCamera = 2
    val requestImageCapture = 3
    /**
     * Target file for the camera photo. Before starting the camera, captureImage replaces this
     * initial value with a file named by the current millisecond under the app's capture folder.
     * onActivityResult reads the photo back from whichever file the field holds at that point.
     */
    var imageFile: File = File(
        Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM" + File.separator + "_\$2220202.png"
    )

    /**
     * Calendar in the device's default time zone, built once when the fragment object is
     * constructed.
     */
    val calendar: Calendar = if (TimeZone.getDefault().id != null) {
        Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
    } else {
        Calendar.getInstance()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Whatever the user answers, the callback requests the overlay
     * permission and sets overlayPermissionRequested, leaving the outcome for onResume to handle.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            getOverlayPermissionBaseFrag()
            overlayPermissionRequested = true
        }

    /**
     * Runs the apply step that follows the interstitial; the companion applyPendingWallpaper calls
     * it. Exactly one source is applied, in this order: a pending download, a colour, a picture,
     * an app background, and otherwise the style's own background. Colour and picture choices are
     * written straight into a settings store, followed either by a save and setLiveWallpaper or,
     * for always-on, by applyWallpaperFlow. The other three sources go through downloadImage.
     */
    fun onAdNullInterstitial() {
        Log.d("onAdNullINterstitial", "onInterstitialAdNull: on ad null")
        // This flag is recorded before the attachment check, so it is set even when the fragment
        // has already gone away and nothing else runs.
        AppState.isInterstitialAdNull = true
        if (!isAdded || view == null) return
        // isDownloadPending is tested first, so a pending download wins even when a colour or
        // picture flag is also set.
        if (AppState.isDownloadPending) {
            downloadImage(pendingBackground!!)
            Log.i("false2", "backgroundpicAppBitmap" + AppState.isAppBackgroundChange)
            Log.i("false2", "pic" + AppState.isPicChange)
            Log.i("false2", "color" + AppState.isColorChange)
        } else if (AppState.isColorChange) {
            // Only one store is written: WallpaperConfig while WallpaperUtils.liveWallpaperSet is
            // false, and ClockSettings once it is true. Clearing backgroundPicChanged lets the
            // colour take effect instead of an earlier picture.
            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.backgroundColorChanged = true
                WallpaperConfig.backgroundColorHex = AppState.colorCode
                WallpaperConfig.backgroundPicChanged = false
            } else {
                ClockSettings.backgroundColorChanged = true
                ClockSettings.backgroundColorHex = AppState.colorCode
                ClockSettings.backgroundPicChanged = false
            }
            if (!isForAod) {
                // saveEdgeClockSettings runs before setLiveWallpaper, so the edge layout is stored
                // first. An ActivityNotFoundException gets the unsupported-device message, and any
                // other exception gets the general error message.
                try {
                    saveEdgeClockSettings()
                    activity?.let {
                        it.applicationContext.setLiveWallpaper(it)
                    }
                } catch (a: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
                }
            } else {
                applyWallpaperFlow()
            }
        } else if (AppState.isPicChange) {
            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = true
                // The picture path goes into clockLabel on WallpaperConfig and into customText on
                // ClockSettings, which is where both branches of this class keep the background
                // path.
                WallpaperConfig.clockLabel = AppState.picPath
                // The decode starts in a scope that is not tied to the fragment, and launch
                // returns at once. backgroundPicAppBitmap below is therefore set before the bitmap
                // is ready.
                CoroutineScope(Dispatchers.Main).launch {
                    loadBitmap(AppState.picPath)
                }
                // false marks a user picture. downloadImage sets true for catalog backgrounds.
                WallpaperConfig.backgroundPicAppBitmap = false
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = true
                ClockSettings.customText = AppState.picPath
                ClockSettings.backgroundPicAppBitmap = false
            }
            if (!isForAod) {
                try {
                    saveEdgeClockSettings()
                    activity?.let {
                        it.applicationContext.setLiveWallpaper(it)
                    }
                } catch (a: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
                }
            } else {
                applyWallpaperFlow()
            }
        } else if (AppState.isAppBackgroundChange) {
            // AppState.selectedBackground must be set whenever isAppBackgroundChange is true, or
            // the !! throws.
            downloadImage(AppState.selectedBackground!!)
        } else {
            // Last resort. currentBackground is assigned in onViewCreated, and the !! throws if
            // that step never reached the assignment.
            downloadImage(currentBackground!!)
        }
    }

    /**
     * Shows the background tab's colour and image buttons inside binding.frame rather than as a
     * dialog. The BottomSheetDialog only serves as a container to inflate into and is never shown.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun showBackgroundSheet() {
        val backgroundDialogLayout = BackgroundDialogBinding.inflate(layoutInflater)
        val bottomSheet = BottomSheetDialog(requireContext())
        val blindSheetView = backgroundDialogLayout.root
        bottomSheet.setContentView(blindSheetView)
        bottomSheet.setCancelable(true)
        bottomSheet.setCanceledOnTouchOutside(true)
        val view = bottomSheet.window
        view?.setDimAmount(0.0f)

        // setContentView gave the view a parent inside the dialog. It has to be removed from that
        // parent, because addView on binding.frame throws IllegalStateException for a view that
        // still has one.
        val parent = blindSheetView.parent as ViewGroup?
        parent?.removeView(blindSheetView)

        // Any sheet open before is removed, so the frame holds one sheet at a time.
        binding.frame.removeAllViews()
        binding.frame.addView(blindSheetView)

        // BottomSheetBehavior.from needs binding.frame to be a direct child of a CoordinatorLayout
        // that has a bottom-sheet behavior, and throws IllegalArgumentException otherwise. Every
        // sheet in this class shares this one behavior.
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)

        // With a peek height of 0, a collapsed sheet shows nothing, so collapsing and hiding both
        // take the sheet off screen.
        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(replaceSheetCallback(behavior, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 4 and 5 are STATE_COLLAPSED and STATE_HIDDEN. Either state returns the
                // Background tab's label to black and its icon to the unselected drawable.
                when (newState) {
                    4 -> {
                        val black = ContextCompat.getColor(requireContext(), R.color.black)
                        binding.backgroundText.setTextColor(black)
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                    }

                    5 -> {
                        val black11 = ContextCompat.getColor(requireContext(), R.color.black)
                        binding.backgroundText.setTextColor(black11)
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                    }
                }
            }
        }))

        backgroundDialogLayout.colorButton.setOnClickListener(EdgeClockButtonListener(this, 1))
        backgroundDialogLayout.imageButton.setOnClickListener(ClickDispatcher2(this, 2))
    }

    /**
     * Sets one of six date patterns on the clock, chosen by the id of the tapped text view;
     * format2Text, for example, gives "Day, DD MM". The listed clock names get a toast instead and
     * keep their format, while any other name, clock6 included, accepts the change. A view id that
     * matches none of the six does nothing.
     */
    fun applyDateFormat(tv: TextView, dialogbinding: DialogDateFormatBinding) {
        if (modelName == "clock2" || modelName == "clock3" || modelName == "clock4" || modelName == "clock5"
            || modelName == "clock7" || modelName == "clock8" || modelName == "clock9" || modelName == "clock10"
            || modelName == "clock11" || modelName == "clock12"
        ) {
            showToast(getString(R.string.sorry_this_clock_does_not_support_date))
        } else {
            when (tv.id) {
                dialogbinding.format1Text.id -> {
                    binding.edgeClock.setDateFormat("Day, DD MM YYYY")
                }

                dialogbinding.format2Text.id -> {
                    binding.edgeClock.setDateFormat("Day, DD MM")
                }

                dialogbinding.format3Text.id -> {
                    binding.edgeClock.setDateFormat("Day, DD YYYY")
                }

                dialogbinding.format4Text.id -> {
                    binding.edgeClock.setDateFormat("Day, MM YYYY")
                }

                dialogbinding.format5Text.id -> {
                    binding.edgeClock.setDateFormat("DD YYYY")
                }

                dialogbinding.format6Text.id -> {
                    binding.edgeClock.setDateFormat("MM YYYY")
                }
            }
        }
    }

    /**
     * Each sheet attaches its callback through this method. The previous callback is removed
     * first, so callbacks do not pile up on the shared behavior and an old sheet's callback stops
     * recolouring its tab. The callback is returned so the call can be passed inline to
     * addBottomSheetCallback.
     */
    private fun replaceSheetCallback(
        behavior: BottomSheetBehavior<*>,
        callback: BottomSheetBehavior.BottomSheetCallback
    ): BottomSheetBehavior.BottomSheetCallback {
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        sheetCallback = callback
        return callback
    }

    /**
     * Hides whatever sheet sits in binding.frame and returns the tabs to their unselected look.
     * Several alias methods near the end of the class forward here.
     */
    fun hideBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        resetIconSelection()
    }

    /**
     * Builds the date/time sheet in binding.frame the same way showBackgroundSheet does. It wires
     * the date and time swatches, both font pickers, the 12/24-hour buttons and the close tick. It
     * then marks the swatches, fonts and hour format that match the clock's current state.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showEmojiDateTimeSheet() {
        val emojiLayout = EmojiDateTimeDialogBinding.inflate(layoutInflater)
        val bottomSheet = BottomSheetDialog(requireContext())
        val blindSheetView = emojiLayout.rootLayout
        bottomSheet.setContentView(blindSheetView)
        bottomSheet.setCancelable(true)
        bottomSheet.setCanceledOnTouchOutside(true)
        val view = bottomSheet.window
        view?.setDimAmount(0.0f)

        val parent = blindSheetView.parent as ViewGroup?
        parent?.removeView(blindSheetView)
        binding.frame.removeAllViews()
        binding.frame.addView(blindSheetView)

        // On collapse or hide, the callback below resets the Date/Time tab rather than the
        // Background tab.
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)

        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(replaceSheetCallback(behavior, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    4 -> {
                        val black = ContextCompat.getColor(requireContext(), R.color.black)
                        binding.dateTimeText.setTextColor(black)
                        binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
                    }

                    5 -> {
                        val black11 = ContextCompat.getColor(requireContext(), R.color.black)
                        binding.dateTimeText.setTextColor(black11)
                        binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
                    }
                }
            }
        }))

        // Filled before the listeners are attached, so selectColorView can tell the time row from
        // the date row as soon as a swatch is tapped. The set holds only the ids of this sheet's
        // views.
        timeSwatchIds = setOf(
            emojiLayout.timeYellowEmojiOption.id, emojiLayout.timeGreenEmojiOption.id,
            emojiLayout.timeBlueEmojiOption.id, emojiLayout.timeRedEmojiOption.id,
            emojiLayout.timeWhiteEmojiOption.id, emojiLayout.timeOrangeEmojiOption.id
        )
        emojiLayout.yellowOption.setOnClickListener(EdgeColorClickListener(this, emojiLayout, 0))
        emojiLayout.greenOption.setOnClickListener(DialogClickListener(6, this, emojiLayout))
        emojiLayout.blueOption.setOnClickListener(ClockCustomizationClickListener(4, this, emojiLayout))
        emojiLayout.redOption.setOnClickListener(EdgeColorClickListener(this, emojiLayout, 1))
        emojiLayout.whiteOption.setOnClickListener(EdgeColorClickListener2(this, emojiLayout, 1))
        emojiLayout.orangeOption.setOnClickListener(EdgeColorClickListener3(this, emojiLayout, 1))
        emojiLayout.selectText.setOnClickListener(EdgeClockClickListener3(this, 1))
        emojiLayout.fontSpinner.setOnClickListener(DialogOpenClickListener(this, emojiLayout, 1))
        emojiLayout.moreColorsOption.setOnClickListener(EdgeClockClickListener(this, 1))
        emojiLayout.timeYellowEmojiOption.setOnClickListener(CustomizationClickListener4(0, this, emojiLayout))
        emojiLayout.timeGreenEmojiOption.setOnClickListener(EdgeColorClickListener2(this, emojiLayout, 0))
        emojiLayout.timeBlueEmojiOption.setOnClickListener(EdgeColorClickListener3(this, emojiLayout, 0))
        emojiLayout.timeRedEmojiOption.setOnClickListener(ClockDialogClickListener(4, this, emojiLayout))
        emojiLayout.timeWhiteEmojiOption.setOnClickListener(DialogOpenClickListener(this, emojiLayout, 0))
        emojiLayout.timeOrangeEmojiOption.setOnClickListener(OptionClickListener(4, this, emojiLayout))
        emojiLayout.timeMoreColorsEmojiOption.setOnClickListener(EdgeClockClickListener4(this, 1))
        emojiLayout.hr12Text.setOnClickListener(ClickHandler(4, this, emojiLayout))
        emojiLayout.hr24Text.setOnClickListener(DispatchClickListener2(4, this, emojiLayout))
        emojiLayout.fontSpinnerTime.setOnClickListener(ClickHandler2(3, this, emojiLayout))
        emojiLayout.tickIcon.setOnClickListener(ClickActionListener(behavior, 2))

        // Marks the swatch matching the clock's current time color
        when (binding.edgeClock.time_color) {
            // Only an exact ARGB match counts. A colour outside these six, such as one picked
            // through the extra colour option, rings no swatch and leaves timeSelected as it was.
            Color.parseColor("#FFC000") -> {
                emojiLayout.timeYellowEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeYellowEmojiOption
            }

            Color.parseColor("#2EA464") -> {
                emojiLayout.timeGreenEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeGreenEmojiOption
            }

            Color.parseColor("#0085FF") -> {
                emojiLayout.timeBlueEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeBlueEmojiOption
            }

            Color.parseColor("#DE3730") -> {
                emojiLayout.timeRedEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeRedEmojiOption
            }

            Color.parseColor("#FFFFFF") -> {
                emojiLayout.timeWhiteEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeWhiteEmojiOption
            }

            Color.parseColor("#FF7E35") -> {
                emojiLayout.timeOrangeEmojiOption.setImageResource(R.drawable.circlecolroselector)
                timeSelected = emojiLayout.timeOrangeEmojiOption
            }
        }

        // Marks the swatch matching the clock's current date color
        when (binding.edgeClock.date_color) {
            Color.parseColor("#FFC000") -> {
                emojiLayout.yellowOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.yellowOption
            }

            Color.parseColor("#2EA464") -> {
                emojiLayout.greenOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.greenOption
            }

            Color.parseColor("#0085FF") -> {
                emojiLayout.blueOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.blueOption
            }

            Color.parseColor("#DE3730") -> {
                emojiLayout.redOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.redOption
            }

            Color.parseColor("#FFFFFF") -> {
                emojiLayout.whiteOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.whiteOption
            }

            Color.parseColor("#FF7E35") -> {
                emojiLayout.orangeOption.setImageResource(R.drawable.circlecolroselector)
                dateSelected = emojiLayout.orangeOption
            }
        }

        // Shows the date font's name in its picker button, drawn in that font. A font outside
        // these six leaves the button as inflated. The typeface is only set while the fragment has
        // an activity.
        when (binding.edgeClock.date_textview_fontfamily) {
            R.font.digital7 -> {
                emojiLayout.fontSpinner.text = getString(R.string.digital)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.digital7) }
            }

            R.font.dotmatri -> {
                emojiLayout.fontSpinner.text = getString(R.string.dotmatritv)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.dotmatri) }
            }

            R.font.llpixel -> {
                emojiLayout.fontSpinner.text = getString(R.string.llpixel)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.llpixel) }
            }

            R.font.poiretone -> {
                emojiLayout.fontSpinner.text = getString(R.string.poiretonetx)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.poiretone) }
            }

            R.font.productsansregular -> {
                emojiLayout.fontSpinner.text = getString(R.string.productsans)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.productsansregular) }
            }

            R.font.sevensegment -> {
                emojiLayout.fontSpinner.text = getString(R.string.sevensegmenttv)
                activity?.let { context -> emojiLayout.fontSpinner.typeface = ResourcesCompat.getFont(context, R.font.sevensegment) }
            }
        }

        // Same mapping as above, for the time font picker.
        when (binding.edgeClock.time_textview_fontfamily) {
            R.font.digital7 -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.digital)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.digital7) }
            }

            R.font.dotmatri -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.dotmatritv)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.dotmatri) }
            }

            R.font.llpixel -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.llpixel)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.llpixel) }
            }

            R.font.poiretone -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.poiretonetx)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.poiretone) }
            }

            R.font.productsansregular -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.productsans)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.productsansregular) }
            }

            R.font.sevensegment -> {
                emojiLayout.fontSpinnerTime.text = getString(R.string.sevensegmenttv)
                activity?.let { context -> emojiLayout.fontSpinnerTime.typeface = ResourcesCompat.getFont(context, R.font.sevensegment) }
            }
        }

        // The selected half gets the selected background and the tick drawable, and the other half
        // gets the unselected background with its drawables cleared.
        if (binding.edgeClock.is24Hour) {
            emojiLayout.hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
            emojiLayout.hr24Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
            emojiLayout.hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
            emojiLayout.hr12Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            emojiLayout.hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
            emojiLayout.hr12Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
            emojiLayout.hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
            emojiLayout.hr24Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val t = BottomSheetTouchListener(behavior)
        binding.frame.setOnTouchListener(t)
    }

    /**
     * Decodes on the IO dispatcher through EdgeDecodeBitmapCoroutine, which scales the picture
     * for the screen and stores it in AppState.backgroundBitmap, the bitmap the clock wallpaper
     * engine draws. Returns null when the file is missing or cannot be decoded.
     */
    suspend fun loadBitmap(path: String): Bitmap? = withContext(Dispatchers.IO, EdgeDecodeBitmapCoroutine(this, path))

    /**
     * Makes the given catalog background the clock background, with a loading dialog shown first.
     * A copy cached in the app's data folder as <id>_image.jpg is used at once; for id 7 that is
     * wallpaperbackground/7_image.jpg. Otherwise the image is fetched from data.wallpaper_path
     * into that same file when a network is up, or a no-internet dialog is shown. Nothing happens
     * while the fragment has no activity.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun downloadImage(data: BackgroundImageData) {
        val context: Context? = activity
        if (context != null) {
            val folder = File(context.applicationInfo.dataDir, "/wallpaperbackground")
            val loadingBinding = LoadingDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(requireContext())
            dialog.setContentView(loadingBinding.root)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
            dialog.window?.setDimAmount(0.0f)
            // mkdirs also creates any missing parent folders. The cached copy and the download
            // both live in this folder.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val downloadedImage = File(folder.path, "${data.id}_image.jpg")
            if (downloadedImage.exists()) {
                BaseFragment.dismissSafely(dialog)
                AppState.picPath = downloadedImage.path
                // A catalog image keeps backgroundPicChanged false and sets backgroundPicAppBitmap
                // true, which is the opposite of a user picture.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = false
                    WallpaperConfig.clockLabel = downloadedImage.path
                    CoroutineScope(Dispatchers.Main).launch {
                        loadBitmap(downloadedImage.path)
                    }
                    WallpaperConfig.backgroundPicAppBitmap = true
                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = false
                    ClockSettings.customText = downloadedImage.path
                    ClockSettings.backgroundPicAppBitmap = true
                }
                BaseFragment.dismissSafely(dialog)
                if (!isForAod) {
                    try {
                        saveEdgeClockSettings()
                        activity?.let { fragmentActivity ->
                            fragmentActivity.applicationContext.setLiveWallpaper(fragmentActivity)
                        }
                    } catch (e: ActivityNotFoundException) {
                        showToast(resources.getString(R.string.sorry_your_device_is_not_supported))
                    } catch (e: Exception) {
                        showToast(resources.getString(R.string.sorry_some_error_occurred))
                    }
                } else {
                    applyWallpaperFlow()
                }
            } else {
                // The device counts as online only if the active network has Wi-Fi, cellular or
                // Ethernet transport. Having no active network, or one with none of these
                // transports, leads to the offline branch.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities =
                    if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
                val isConnected = networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                if (isConnected) {
                    // setup has to run before getImpl is used. The download writes to
                    // downloadedImage, and DownloadProgressCallback is given the loading dialog,
                    // the background and that file as the download reports back.
                    FileDownloader.setup(requireContext())
                    val downloadRequest = FileDownloader.getImpl().create(data.wallpaper_path)
                    downloadRequest.setPath(downloadedImage.absolutePath)
                    downloadRequest.setListener(DownloadProgressCallback(loadingBinding, this, dialog, data, downloadedImage))
                    downloadRequest.start()
                } else {
                    // The loading dialog is dismissed before the no-internet dialog takes its
                    // place. Both of that dialog's buttons get listeners that hold it.
                    BaseFragment.dismissSafely(dialog)
                    val noInternetBinding = NoInternetDialogBinding.inflate(layoutInflater)
                    val noInternetDialog = Dialog(requireContext())
                    noInternetDialog.setContentView(noInternetBinding.rootView)
                    noInternetDialog.setCancelable(true)
                    noInternetDialog.setCanceledOnTouchOutside(true)
                    noInternetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The width matches the parent, and the height wraps the content.
                    noInternetDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    noInternetDialog.show()
                    noInternetDialog.window?.setDimAmount(0.0f)
                    noInternetBinding.cancelText.setOnClickListener(ClockCustomizationClickListener(3, this, noInternetDialog))
                    noInternetBinding.wifiSettingsText.setOnClickListener(ClickDispatcher(this, noInternetDialog, 5))
                }
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap without copying it. Any other drawable is drawn into a
     * new ARGB_8888 bitmap at its intrinsic size. A drawable that reports no size, such as a
     * ColorDrawable with -1 by -1, is drawn into a 1 by 1 bitmap instead.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Applies the current preview as the always-on clock. It turns the always-on service flag on,
     * restarts that service with the edge style, and copies the view's geometry, colours, fonts
     * and formats into ClockConfig. It then shows a toast, applies the always-on background and
     * saves every value through SaveValue. saveValue must already be assigned, so the view has to
     * have been created.
     */
    fun applyEdgeClockWallpaper(fragmentActivity: FragmentActivity) {
        saveValue.setBoolean("alwaysonservice", true)
        BatteryScreenReceiver.alwaysOnShown = false
        ClockCatalog.restartAlwaysOnService(fragmentActivity)
        saveValue.setAlwaysOnClockStyle("edge")

        ClockConfig.clockType = "edge"
        // The ClockConfig field names do not match what they hold here: left, right, top and
        // bottom go into the first four fields, x and y into tickScale and ledScale, and width and
        // height into ringIndex and ringStyleIndex.
        ClockConfig.dialStyleIndex = binding.edgeClock.left
        ClockConfig.backgroundIndex = binding.edgeClock.right
        ClockConfig.ringColor = binding.edgeClock.top
        ClockConfig.lastMarkStyle = binding.edgeClock.bottom
        ClockConfig.tickScale = binding.edgeClock.x
        // View.y is relative to the parent view, and the status-bar height is added on top of it.
        // A y of 300 with a 63 px bar stores 363.
        ClockConfig.ledScale = binding.edgeClock.y + statusBarHeight()
        ClockConfig.ringIndex = binding.edgeClock.width
        ClockConfig.ringStyleIndex = binding.edgeClock.height
        ClockConfig.minuteMarkStyle = binding.edgeClock.category.also {
            Log.i("cat", it.toString())
        }
        Log.i("cat", "edgeview" + binding.edgeClock.category)
        ClockConfig.dialThickness = binding.edgeClock.time_color
        ClockConfig.hourMarkStyle = binding.edgeClock.time_textview_backgroundcolor
        ClockConfig.styleIndex = binding.edgeClock.time_textview_backgroundresource
        ClockConfig.tickLength = binding.edgeClock.time_textview_textsize
        ClockConfig.secondaryFontRes = binding.edgeClock.time_textview_fontfamily
        ClockConfig.minuteMarkColor = binding.edgeClock.date_color
        ClockConfig.tickColor = binding.edgeClock.date_textview_backgroundcolor
        ClockConfig.labelColor = binding.edgeClock.date_textview_backgroundresource
        ClockConfig.labelScale = binding.edgeClock.date_textview_textsize
        ClockConfig.digitalFontFamily = binding.edgeClock.date_textview_fontfamily
        ClockConfig.labelSpacing = binding.edgeClock.battery_textview_textsize
        ClockConfig.secondFontFamily = binding.edgeClock.battery_textview_fontfamily
        ClockConfig.selectedIndex = binding.edgeClock.battery_color
        ClockConfig.isLeftEdge = binding.edgeClock.leftEdge
        // The text views are only read here; their sizes are not stored for the always-on screen.
        binding.edgeClock.dateTextview!!.width
        binding.edgeClock.dateTextview!!.height
        binding.edgeClock.timeTextview!!.width
        binding.edgeClock.timeTextview!!.height
        binding.edgeClock.batteryTextview!!.width
        binding.edgeClock.batteryTextview!!.height
        // The date format string of the clock is stored in the field named timeFormatString.
        ClockConfig.timeFormatString = binding.edgeClock.mydateFormat
        ClockConfig.isShowBatteryEdge = binding.edgeClock.showBatteryPercentage
        ClockConfig.is24Edge = binding.edgeClock.is24Hour
        ClockConfig.ringColorIndex = binding.edgeClock.battery_textview_backgroundcolor
        ClockConfig.fontStyle = binding.edgeClock.battery_textview_backgroundresource
        showToast(resources.getString(R.string.aod_successfully_set))
        applyAodBackground()
        // These values are saved only while the fragment is attached, but ClockConfig keeps the
        // new values either way. Float values are stored as Int through toInt, which truncates, so
        // an x of 120.7 is saved as 120. isTimeSpeechEdge is saved from ClockConfig as it stands,
        // since this method never copies it from the view.
        activity?.let { fragmentActivity1 ->
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.dialStyleIndex, "edgeClockLeft")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.backgroundIndex, "edgeClockRight")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.ringColor, "edgeClockTop")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.lastMarkStyle, "edgeClockBottom")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.tickScale.toInt(), "edgeClockX")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.ledScale.toInt(), "edgeClockY")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.ringIndex, "edgeClockWidth")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.ringStyleIndex, "edgeClockHeight")
            saveValue.setBooleanAsync(fragmentActivity1, "isLeftEdge", ClockConfig.isLeftEdge)
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.minuteMarkStyle, "category")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.dialThickness, "timeTextColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.hourMarkStyle, "timeBackgroundColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.styleIndex, "timeBackgroundResource")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.tickLength.toInt(), "timeFontsize")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.secondaryFontRes, "timeFontname")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.minuteMarkColor, "dateTextColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.tickColor, "dateBackgroundColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.labelColor, "dateBackgroundResource")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.labelScale.toInt(), "dateFontsize")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.labelSpacing.toInt(), "edgeBatteryFontsize")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.secondFontFamily, "edgeBatteryFontname")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.selectedIndex, "edgeBatteryColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.digitalFontFamily, "dateFontname")
            saveValue.setBooleanAsync(fragmentActivity1, "isTimeSpeechEdge", ClockConfig.isTimeSpeechEdge)
            saveValue.setBooleanAsync(fragmentActivity1, "is24Edge", ClockConfig.is24Edge)
            saveValue.setBooleanAsync(fragmentActivity1, "isshowBatteryEdge", ClockConfig.isShowBatteryEdge)
            saveValue.setStringAsync(fragmentActivity1, "dateformatEdge", ClockConfig.timeFormatString)
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.ringColorIndex, "batteryBackgroundColor")
            saveValue.setIntAsync(fragmentActivity1, ClockConfig.fontStyle, "batteryBackgroundResource")
        }
    }

    /**
     * Full physical display size in pixels, taken from getRealSize with the system bars included.
     * isWidth selects x, otherwise y is returned. requireActivity makes it throw when the fragment
     * is detached.
     */
    fun screenSize(isWidth: Boolean): Int {
        val window = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = window.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (isWidth) size.x else size.y
    }

    /**
     * Reads the platform's status_bar_height dimension by name. If the platform has no such
     * resource, the id is 0 and the method returns 0, which leaves the y values unchanged.
     */
    fun statusBarHeight(): Int {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Undoes the chosen look of the current option row. It leaves both references set, so a later
     * call acts on the same views again.
     */
    fun resetSelectedOption() {
        selectedOptionText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        selectedOptionIndicator?.visibility = View.INVISIBLE
    }

    /**
     * Gives the selected tab icon its unselected drawable according to which of the four tabs it
     * is; any other view id keeps its image. The label turns black. Neither field is cleared here.
     */
    fun resetIconSelection() {
        selectedIcon?.let { icon ->
            when (icon.id) {
                binding.dateTimeIcon.id -> selectedIcon!!.setImageResource(R.drawable.calendar_month)
                binding.positionIcon.id -> selectedIcon!!.setImageResource(R.drawable.position)
                binding.backgroundIcon.id -> selectedIcon!!.setImageResource(R.drawable.vectorbk)
                binding.moreIcon.id -> selectedIcon!!.setImageResource(R.drawable.more_horiz)
            }
        }
        selectedLabel?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Gives all six date format slots the plain rectangle and the grey text before one of them is
     * highlighted.
     */
    fun resetDateFormatViews(tv1: TextView, tv2: TextView, tv3: TextView, tv4: TextView, tv5: TextView, tv6: TextView) {
        listOf(tv1, tv2, tv3, tv4, tv5, tv6).forEach {
            it.setBackgroundResource(R.drawable.curvedrectangledateformats)
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        }
    }

    /**
     * Rings the tapped time swatch. The previous swatch is cleared only when it is a different
     * view, so tapping the same swatch twice keeps its ring. setImageResource(0) removes the ring.
     */
    fun selectColorTime(selected: ImageFilterView) {
        selected.setImageResource(R.drawable.circlecolroselector)
        if (!(timeSelected != null && timeSelected!!.id == selected.id))
            timeSelected?.setImageResource(0)
        timeSelected = selected
    }

    /**
     * Same as selectColorTime, for the date row and dateSelected.
     */
    fun selectColorDate(selected: ImageFilterView) {
        selected.setImageResource(R.drawable.circlecolroselector)
        if (!(dateSelected != null && dateSelected!!.id == selected.id))
            dateSelected?.setImageResource(0)
        dateSelected = selected
    }

    /**
     * Writes the bitmap as a JPEG under the app's data folder and returns its absolute path. A
     * null bitmap throws at the !!. The file name is Img followed by a twelve-digit timestamp with
     * a two-digit year down to the second, so two saves within the same second write the same
     * file.
     */
    fun saveFinalImage(bitmap: Bitmap?): String {
        val bmpp = Bitmap.createBitmap(bitmap!!)
        val mutableBitmap: Bitmap? = bmpp.copy(Bitmap.Config.ARGB_8888, true)
        val tempCanvas = mutableBitmap?.let { Canvas(it) }
        // This folder, files/wallpaperbackground, is separate from the wallpaperbackground folder
        // that downloadImage uses.
        val f = File(context?.applicationInfo?.dataDir, "/files/wallpaperbackground")
        Log.d("ImageSave", "saveFinalImage: $f")
        if (!f.exists()) {
            f.mkdir()
        }
        if (!f.exists()) {
            f.mkdirs()
        }
        val currentDateAndTime: String = SimpleDateFormat("yyMMddHHmmss").format(Date())
        val finalWallpaperImagePath: String = "$f/" + "/Img$currentDateAndTime.jpg"
        val finalFile = File(finalWallpaperImagePath)
        Log.d("ImageSave", "saveFinalImage: $finalFile")
        try {
            FileOutputStream(finalFile).use { out ->
                if (mutableBitmap != null && tempCanvas != null) {
                    tempCanvas.drawBitmap(mutableBitmap, 0f, 0f, null)
                }
                // JPEG at quality 100, the highest setting. The mutable copy is recycled after the
                // stream closes, and the bitmap the caller passed in is not recycled here.
                mutableBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            mutableBitmap?.recycle()
        } catch (e: IOException) {
            showToast(activity?.getString(R.string.image_not_save))
            return ""
        }
        return finalFile.absolutePath
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a new file, so the full-size photo is
     * written there and not returned in the intent. The result arrives in onActivityResult under
     * requestImageCapture. A folder that cannot be created, or any exception while building the
     * FileProvider URI or starting the camera, ends with a toast.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun captureImage() {
        if (activity != null) {
            val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                val folder = File("${(context?.applicationInfo?.dataDir)}" + "/capture")
                if (!folder.exists() && !folder.mkdirs()) {
                    showToast("Unable to create Temp image")
                    return
                }
                imageFile = File(folder.absolutePath, System.currentTimeMillis().toString() + ".jpg")
                val photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.talnoren.analogclock.digitalclock.FileProvider",
                    imageFile
                )
                i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(i, requestImageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(resources.getString(R.string.sorry_some_error_occurred))
            }
        }
    }

    /**
     * On API 26 and below, the always-on settings are applied at once. On later versions, when the
     * app cannot draw overlays, the notification permission request is launched instead. Its
     * callback asks for overlay permission, and onResume continues the apply when the user comes
     * back.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyWallpaperFlow() {
        activity?.let { fragmentActivity ->
            if (Build.VERSION.SDK_INT <= 26) {
                applyEdgeClockWallpaper(fragmentActivity)
            } else if (!Settings.canDrawOverlays(fragmentActivity)) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                applyEdgeClockWallpaper(fragmentActivity)
            }
        }
    }

    /**
     * Copies the preview into whichever store the live wallpaper path uses: WallpaperConfig while
     * WallpaperUtils.liveWallpaperSet is false, and ClockSettings otherwise. The values match what
     * applyEdgeClockWallpaper puts into ClockConfig, but under each store's own field names. Every
     * caller in this class runs it just before setLiveWallpaper.
     */
    fun saveEdgeClockSettings() {
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.clockType = "edge"
            WallpaperConfig.hourSize = binding.edgeClock.left
            WallpaperConfig.minuteSize = binding.edgeClock.right
            WallpaperConfig.secondSize = binding.edgeClock.top
            WallpaperConfig.markerCount = binding.edgeClock.bottom
            WallpaperConfig.tickScale = binding.edgeClock.x
            // The same y plus status-bar height adjustment as for the always-on path.
            WallpaperConfig.labelScale = binding.edgeClock.y + statusBarHeight()
            WallpaperConfig.markStyleIndex = binding.edgeClock.width
            WallpaperConfig.ringIndex = binding.edgeClock.height
            WallpaperConfig.dialMarkIndex = binding.edgeClock.category.also { Log.i("cat", it.toString()) }
            Log.i("cat", "edgeview" + binding.edgeClock.category)
            WallpaperConfig.dialGap = binding.edgeClock.time_color
            WallpaperConfig.handIndex2 = binding.edgeClock.time_textview_backgroundcolor
            WallpaperConfig.handStyleIndex = binding.edgeClock.time_textview_backgroundresource
            WallpaperConfig.dialScale = binding.edgeClock.time_textview_textsize
            WallpaperConfig.digitalFontRes = binding.edgeClock.time_textview_fontfamily
            WallpaperConfig.markerColorIndex = binding.edgeClock.date_color
            WallpaperConfig.tickIndex2 = binding.edgeClock.date_textview_backgroundcolor
            WallpaperConfig.counterIndex = binding.edgeClock.date_textview_backgroundresource
            WallpaperConfig.labelOpacity = binding.edgeClock.date_textview_textsize
            WallpaperConfig.digitalFontFamily = binding.edgeClock.date_textview_fontfamily
            WallpaperConfig.labelSpacing = binding.edgeClock.battery_textview_textsize
            WallpaperConfig.secondFontRes = binding.edgeClock.battery_textview_fontfamily
            WallpaperConfig.selectedItem = binding.edgeClock.battery_color
            WallpaperConfig.isLeftEdge = binding.edgeClock.leftEdge
            WallpaperConfig.dateFormatDefault = binding.edgeClock.mydateFormat
            WallpaperConfig.is24Edge = binding.edgeClock.is24Hour
            WallpaperConfig.isShowBatteryEdge = binding.edgeClock.showBatteryPercentage
            WallpaperConfig.barWidth = binding.edgeClock.battery_textview_backgroundcolor
            WallpaperConfig.barHeight = binding.edgeClock.battery_textview_backgroundresource
        } else {
            ClockSettings.styleName = "edge"
            ClockSettings.hourMarkerStyle = binding.edgeClock.left
            ClockSettings.minuteMarkerStyle = binding.edgeClock.right
            ClockSettings.secondMarkerStyle = binding.edgeClock.top
            ClockSettings.markerLength = binding.edgeClock.bottom
            ClockSettings.borderWidth = binding.edgeClock.x
            ClockSettings.borderHeight = binding.edgeClock.y + statusBarHeight()
            ClockSettings.borderColor = binding.edgeClock.width
            ClockSettings.borderAlpha = binding.edgeClock.height
            ClockSettings.gapStyle = binding.edgeClock.category.also { Log.i("cat", it.toString()) }
            Log.i("cat", "edgeview" + binding.edgeClock.category)
            ClockSettings.gapSize = binding.edgeClock.time_color
            ClockSettings.gapColor = binding.edgeClock.time_textview_backgroundcolor
            ClockSettings.gapMargin = binding.edgeClock.time_textview_backgroundresource
            ClockSettings.outlineScale = binding.edgeClock.time_textview_textsize
            ClockSettings.digitFontId = binding.edgeClock.time_textview_fontfamily
            ClockSettings.outlineStyle = binding.edgeClock.date_color
            ClockSettings.outlineColor = binding.edgeClock.date_textview_backgroundcolor
            ClockSettings.outlineWidth = binding.edgeClock.date_textview_backgroundresource
            ClockSettings.glossLevel = binding.edgeClock.date_textview_textsize
            ClockSettings.titleDigitFontId = binding.edgeClock.date_textview_fontfamily
            ClockSettings.glossSize = binding.edgeClock.battery_textview_textsize
            ClockSettings.titleFontId = binding.edgeClock.battery_textview_fontfamily
            ClockSettings.titleColor = binding.edgeClock.battery_color
            ClockSettings.isBorderVisible = binding.edgeClock.leftEdge
            ClockSettings.amPmFormat = binding.edgeClock.mydateFormat
            ClockSettings.isFontBold = binding.edgeClock.is24Hour
            ClockSettings.isTitleVisible = binding.edgeClock.showBatteryPercentage
            ClockSettings.amPmStyle = binding.edgeClock.battery_textview_backgroundcolor
            ClockSettings.amPmAlpha = binding.edgeClock.battery_textview_backgroundresource
        }
    }

    // Long text gets a smaller font; the edge1/edge2/edge6 styles shrink by one more step
    fun updateFontSize(text: String) {
        // For example, "Day, DD MM YYYY" has 15 characters: a style with base size 20 gets 18, or
        // 17 for edge1, edge2 and edge6. "DD YYYY" has 7 characters and keeps 20. The log tags are
        // the reverse of the steps, since "minus2" marks the two-step shrink and "minus1" the
        // three-step one.
        if (text.length > 8) {
            val edgeStyle = ClockCatalog.findEdgeStyle(modelName)
            val styleName = edgeStyle.name
            val isEdge1 = styleName == "edge1"
            val fontSize = edgeStyle.timeFontsize
            if (!isEdge1 && styleName != "edge2" && styleName != "edge6") {
                Log.i("dsadsadsaca", "minus2")
                binding.edgeClock.setTextviewsFontsize(fontSize - 2.0f)
            } else {
                Log.i("dsadsadsaca", "minus1")
                binding.edgeClock.setTextviewsFontsize(fontSize - 3.0f)
            }
        } else {
            Log.i("dsadsadsaca", "minus3")
            val edgeStyle = ClockCatalog.findEdgeStyle(modelName)
            binding.edgeClock.setTextviewsFontsize(edgeStyle.timeFontsize)
        }
    }

    /**
     * Opens the text colour picker in binding.frame for the time text when isTime is true, and for
     * the date text otherwise. The pattern matches the other sheets: inflate into a dialog that is
     * never shown, move the view into the frame, then expand it.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showTextColorSheet(isTime: Boolean) {
        // The binding is held in a Ref.ObjectRef box, and that same box is handed to
        // ColorApplyClickListener3.
        val sheetBinding = Ref.ObjectRef<ColorPickerDialogBinding>()
        sheetBinding.element = ColorPickerDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheetBinding.element.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        val view = dialog.window
        view?.setDimAmount(0.0f)

        val parent = sheetBinding.element.root.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(sheetBinding.element.root)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetBinding.element.root)

        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0

        // The callback itself does nothing. Passing it through replaceSheetCallback still detaches
        // the previous sheet's callback, so no tab gets recoloured when this sheet collapses or
        // hides.
        behavior.addBottomSheetCallback(replaceSheetCallback(behavior, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }))

        sheetBinding.element.backgroundText.text = resources.getString(R.string.textcolor)
        sheetBinding.element.backgroundImage.setOnClickListener(ColorApplyClickListener3(sheetBinding, isTime, this, behavior))

        sheetBinding.element.backButton.setOnClickListener(DispatchClickListener2(5, behavior, this))

        sheetBinding.element.colorPicker.setOnTouchListener(BottomSheetTouchListener(behavior))
    }

    /**
     * Handles only a successful camera capture. The photo is shown at once and marked as the
     * chosen picture. It is then decoded at screen size and saved again as a JPEG, and the right
     * settings store is pointed at the new file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestImageCapture && resultCode == Activity.RESULT_OK) {
            val uri = Uri.parse(imageFile.absolutePath)

            binding.backgroundImage.setImageURI(uri)
            // Only the picture flag is left set, so onResume and onAdNullInterstitial follow the
            // picture path.
            AppState.isPicChange = true
            AppState.isColorChange = false
            AppState.isAppBackgroundChange = false
            AppState.picPath = imageFile.absolutePath
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide's submit().get() blocks until the image is ready, so it has to run off the
            // main thread; the IO dispatcher is used for that.
            lifecycleScope.launch(Dispatchers.IO) {
                val absolutePath = imageFile.absolutePath
                val bitmap: Bitmap? = try {
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(absolutePath)
                        .apply(ClockCatalog.glideOptions())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(screenSize(true), screenSize(false))
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("ImageSave", "Exception: " + e.message)
                    null
                }
                // A failed decode stops here. The AppState flags set above stay as they are, and
                // neither settings store changes.
                if (bitmap == null) return@launch
                val savedPath = saveFinalImage(bitmap)
                // The store entries are written from the IO coroutine, and the picture path points
                // at the re-encoded copy, not the raw camera file.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = true
                    WallpaperConfig.clockLabel = savedPath
                    CoroutineScope(Dispatchers.Main).launch {
                        loadBitmap(savedPath)
                    }
                    WallpaperConfig.backgroundPicAppBitmap = false
                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = true
                    ClockSettings.customText = savedPath
                    ClockSettings.backgroundPicAppBitmap = false
                }
            }
        }
    }

    /**
     * Keeps the child fragment manager and logs the screen and style events once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childManager = childFragmentManager
        logEvent("edge_clock_style_selected")
        logScreenView("edge_clock_style_scren")
        logEvent("edge_clock_style_oncreate")
    }

    /**
     * binding is lateinit and is read here, so it must already be assigned when onCreateView runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException. Later calls return the cached
     * root and clear isFirstCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            rootView = binding.root
            isFirstCreate = true
        } else {
            isFirstCreate = false
        }
        return rootView as ViewGroup
    }

    /**
     * The engine is stopped before shutdown, which releases it. The receiver's shared listener is
     * cleared only while it is still this fragment's instance, so a listener set by a newer
     * fragment survives.
     */
    override fun onDestroy() {
        super.onDestroy()
        speech?.let {
            it.stop()
            it.shutdown()
        }
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        // Resetting the change flags keeps a later screen from reacting to choices made here.
        AppState.isAppBackgroundChange = false
        AppState.isColorChange = false
        AppState.isPicChange = false
    }

    /**
     * Only the camera request is handled. An empty grantResults, which is what a cancelled request
     * delivers, counts as a denial and leads to the dialog that offers the app settings.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == requestCamera) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                logEvent("edge_clock_style_camera_permisn_allow")
                captureImage()
            } else {
                logEvent("edge_clock_style_camera_permisn_deny")
                showPermissionDialog(
                    getString(R.string.camera_denied),
                    getString(R.string.some_of_the_features),
                    BaseFragment.AppSettingsOnAllow(this)
                )
            }
        }
    }

    /**
     * Refreshes the preview background from whichever AppState change flags are set, then settles
     * a pending overlay permission request. Each background branch clears isDownloadPending. When
     * more than one flag is set, all the matching branches run in order and the last one decides
     * the image.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onResume() {
        super.onResume()
        // Set by ClockWallpaperReceiver's listener. The flag is cleared before navigating, so
        // the move to applyWallpaperFragment happens once per apply.
        if (needsNavigate) {
            needsNavigate = false
            withTryCatch {
                val bundle = Bundle()
                bundle.putBoolean("isShowNative", true)
                navigateToFragment(null, R.id.applyWallpaperFragment, bundle)
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }
        Log.d("OnWallpaperChangedTAG", "onResume: onResume called")
        if (AppState.isAppBackgroundChange) {
            // The catalog background path goes through FileUriHelper.toUri. A null
            // selectedBackground passes a null path to it.
            Glide.with(binding.backgroundImage)
                .load(FileUriHelper.toUri(AppState.selectedBackground?.wallpaper_path))
                .apply(ClockCatalog.glideOptions())
                .into(binding.backgroundImage)
            AppState.isDownloadPending = false
            binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        }
        if (AppState.isColorChange) {
            Glide.with(requireContext())
                .clear(binding.backgroundImage)
            AppState.isDownloadPending = false
            // Color.parseColor throws IllegalArgumentException when colorCode is not a valid
            // colour string.
            binding.backgroundImage.setImageDrawable(ColorDrawable(Color.parseColor(AppState.colorCode)))
            binding.backgroundImage.requestLayout()
        }

        if (AppState.isPicChange) {
            Glide.with(requireContext())
                .clear(binding.backgroundImage)
            AppState.isDownloadPending = false

            // decodeFile returns null for a missing or unreadable file. In that case the old image
            // stays, while the scale type and sheet state still change.
            val originalBitmap = BitmapFactory.decodeFile(AppState.picPath)

            originalBitmap?.let {
                val scaledBitmap = scaleBitmap(it, 2000)
                binding.backgroundImage.setImageBitmap(scaledBitmap)
            }

            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        }
        Log.i("BK", "picpath= " + AppState.picPath + " ispicchnage =" + AppState.isPicChange)
        Log.i("BK", "AppState.picUrlBitmap= null ispicchnage =" + AppState.isPicChange)
        Log.i("BK", "ConstValuesWallpaper.backgroundpicUrlBitmap= null")
        Log.i("BK", "ConstValuesWallpaperService2.backgroundpicAppBitmap= null")

        // Only acts after the overlay screen has been requested. If the permission is granted, the
        // apply resumes. If it is denied, a dialog offers the request again and re-arms the flag
        // so the next onResume checks once more.
        if (overlayPermissionRequested && Settings.canDrawOverlays(requireContext())) {
            overlayPermissionRequested = false
            applyWallpaperFlow()
        } else if (overlayPermissionRequested && !Settings.canDrawOverlays(requireContext())) {
            logEvent("edge_clock_style_aod_permn_denied")
            overlayPermissionRequested = false
            showPermissionDialog(
                getString(R.string.permission_denied),
                getString(R.string.some_of_the_features_overlay)
            ) { _: Boolean ->
                getOverlayPermissionBaseFrag()
                overlayPermissionRequested = true
            }
        }
    }

    /**
     * Sets up back handling, the wallpaper-change listener, the one-time style load, the tab
     * listeners, the background list and the speech engine. The style load must come before
     * setItemsAndSelect, which reads edgeClockWallpaper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back only acts while this fragment is the current destination. It closes an expanded
        // sheet first, then leaves preview, and only then navigates up.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.edgeClockCustomizationFragment) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame)
                    // 3 is BottomSheetBehavior.STATE_EXPANDED.
                    if (bottomSheetBehavior.state == 3) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        resetIconSelection()
                    } else if (binding.previewSwitch.isChecked) {
                        binding.previewSwitch.isChecked = false
                    } else {
                        findNavController().navigateUp()
                    }
                }
                Log.i("baciubhjk", "called")
                Log.i("baciubhjk", "backcalled")
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        ClockWallpaperReceiver()
        // The listener is class-level on ClockWallpaperReceiver, and setting it replaces any
        // earlier one. It only raises needsNavigate, which onResume consumes.
        ClockWallpaperReceiver.changeListener = (object : ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: EdgeClock")
                withTryCatch { needsNavigate = true }
            }
        }).also { wallpaperChangeListener = it }

        // Runs only for a newly inflated root. A reused root keeps its clock, and the fields set
        // in this block keep their earlier values on the same fragment instance.
        if (isFirstCreate) {
            withTryCatch {
                // A missing argument gives the text "null" through toString, not an exception, and
                // that name then matches no catalog item.
                modelName = arguments?.getString("clockName").toString()
                val clockName = modelName
                loadClock(clockName)
                var selectedWallpaper = ClockPreview()
                // The match ignores case, and the loop does not stop early, so the last matching
                // item wins. With no match, a default ClockPreview is used.
                for (item in ClockCatalog.edgeItems) {
                    if (item.name.equals(clockName, ignoreCase = true)) {
                        selectedWallpaper = item
                    }
                }
                edgeClockWallpaper = selectedWallpaper
                val background = selectedWallpaper.background
                // A wallpaper_drawable of 0 marks a background loaded by path. Otherwise the
                // drawable resource is shown, unless AppState.skipDefaultBackground is set.
                if (background != null && background.wallpaper_drawable == 0) {
                    Glide.with(binding.backgroundImage)
                        .load(FileUriHelper.toUri(background.wallpaper_path))
                        .apply(ClockCatalog.glideOptions())
                        .into(binding.backgroundImage)
                    binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
                } else if (!AppState.skipDefaultBackground) {
                    Glide.with(binding.backgroundImage)
                        .load(background?.wallpaper_drawable)
                        .apply(ClockCatalog.glideOptions())
                        .into(binding.backgroundImage)
                    val drawable = ContextCompat.getDrawable(requireContext(), background!!.wallpaper_drawable)
                    // The drawable is also saved as a JPEG and becomes the current picture, so
                    // applying without further changes uses it through the picture path.
                    val savedPath = saveFinalImage(if (drawable != null) drawableToBitmap(drawable) else null)
                    AppState.isColorChange = false
                    AppState.isPicChange = true
                    AppState.picPath = savedPath
                    AppState.isAppBackgroundChange = false
                    AppState.isDownloadPending = false
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = false
                        WallpaperConfig.backgroundPicChanged = true
                        WallpaperConfig.clockLabel = savedPath
                        CoroutineScope(Dispatchers.Main).launch {
                            loadBitmap(savedPath)
                        }
                        AppState.isAppBackgroundChange = false
                    } else {
                        ClockSettings.backgroundColorChanged = false
                        ClockSettings.backgroundPicChanged = true
                        ClockSettings.customText = savedPath
                        AppState.isAppBackgroundChange = false
                    }
                }
                // A style without a background throws here, so currentBackground is not assigned.
                background!!
                Log.i("BK", "run changeBackgroundClockDefault")
                currentBackground = background
                AppState.isDownloadPending = false
                Log.i("BK", "AppState.isPicChange= " + AppState.isPicChange)
            }
        }

        // The tab and toolbar listeners are attached only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            withTryCatch {
                binding.backgroundLayout.setOnClickListener(EdgeClockClickListener3(this, 0))
                binding.dateTimeLayout.setOnClickListener(EdgeClockClickListener(this, 0))
                binding.positionLayout.setOnClickListener(EdgeClockClickListener2(this, 0))
                binding.moreLayout.setOnClickListener(EdgeClockClickListener4(this, 0))
                binding.textColorLayout.setOnClickListener(EdgeTabClickListener(this, 0))
                binding.edgeapply.setThrottledClickListener(EdgeClockApplyLambda(this))
                // Unchecking the switch leaves preview; it is only shown while preview is on.
                binding.previewSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) setPreviewMode(false)
                }
                binding.backButton.setOnClickListener(ViewClickHandler(this, 3))
                binding.previewButton.setOnClickListener(EdgeClockButtonListener(this, 0))
                binding.helpButton.setOnClickListener(CustomizationClickListener(this, 1))
            }
        }

        if (arguments != null) {
            val forAod: Boolean? = arguments?.getBoolean("forAOD")
            // getBoolean returns false for a missing key, so forAod is non-null whenever arguments
            // exist.
            isForAod = forAod!!
            Log.i("forAOD", isForAod.toString())
        }

        // A mutable copy of the catalog list, shown horizontally with the style's own background
        // selected. edgeClockWallpaper and its background must have been set by the first-creation
        // block.
        backgroundList = ClockCatalog.backgrounds.toMutableList()
        backgroundAdapter = BackgroundImageAdapter(requireContext())
        linearLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        backgroundAdapter.listener = WallpaperSelectListener2(this)
        binding.backgroundRecycler.adapter = backgroundAdapter
        binding.backgroundRecycler.layoutManager = linearLayout
        backgroundAdapter.setItemsAndSelect(backgroundList, edgeClockWallpaper.background!!)

        screenSize(true)
        screenSize(false)
        resources.getDimension(R.dimen._1sdp)

        // Created here, after every listener has been attached, so saveValue is unusable until
        // onViewCreated has run.
        saveValue = SaveValue(requireContext())

        if (activity != null) {
            // Any earlier engine is shut down before a new one is created, so a second view
            // creation does not leave one running.
            speech?.shutdown()
            speech = TextToSpeech(requireContext(), EdgeClockInitListener())
        }
    }

    // ---- Names the edge click listeners call (EdgeClockClickListener*, colour, font and sheet
    // listeners). Each one forwards to the fragment method that does the same job. ----

    /** Row of the open font dialog that is marked chosen, and its tick. */
    @JvmField
    var selectedFontText: TextView? = null

    @JvmField
    var selectedFontCheck: ImageView? = null

    /** Returns the chosen font row to the unselected look and hides its tick. */
    fun resetFontSelection() {
        selectedFontText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        selectedFontCheck?.visibility = View.INVISIBLE
    }

    /** Ids of the time colour swatches of the open date/time sheet; every other swatch is a date one. */
    var timeSwatchIds: Set<Int> = emptySet()

    /**
     * Alias of selectedLabel, so a listener that sets selectedText changes the label that
     * resetIconSelection turns black.
     */
    var selectedText: TextView?
        get() = selectedLabel
        set(value) {
            selectedLabel = value
        }

    /**
     * Exposes requestCamera (2), the code that onRequestPermissionsResult matches.
     */
    val cameraRequestCode: Int
        get() = requestCamera

    /**
     * Null before onViewCreated has created the engine.
     */
    val textToSpeech: TextToSpeech?
        get() = speech

    /** Time of the previous tap on the clock, for the double-tap time speech. */
    var lastClickTime: Long
        get() = startTime
        set(value) {
            startTime = value
        }

    /**
     * Fails with UninitializedPropertyAccessException if binding has not been assigned.
     */
    fun requireBinding(): EdgeClockBinding = binding

    fun trackEvent(label: String) = logEvent(label)

    /**
     * resetIcons, resetOptionViews, resetTabs, onBottomSheetClosed and onSheetHidden all end in
     * resetIconSelection. resetOptionViews does not call resetSelectedOption.
     */
    fun resetIcons() = resetIconSelection()

    fun resetOptionViews() = resetIconSelection()

    fun resetTabs() = resetIconSelection()

    fun onBottomSheetClosed() = resetIconSelection()

    fun onSheetHidden() = resetIconSelection()

    /**
     * All four names below hide the shared sheet through hideBottomSheet.
     */
    fun closeOptions() = hideBottomSheet()

    fun hideOptions() = hideBottomSheet()

    fun dismissSheet() = hideBottomSheet()

    fun hidePanel() = hideBottomSheet()

    fun showOptions() = showEmojiDateTimeSheet()

    fun showColorDialog(isTime: Boolean) = showTextColorSheet(isTime)

    fun openCamera() = captureImage()

    fun canOpenGallery(): Boolean = hasStoragePermission()

    fun requestGalleryAccess() = requestMediaPermission()

    fun selectTimeColor(selected: ImageFilterView) = selectColorTime(selected)

    fun selectTimeColorView(selected: ImageFilterView) = selectColorTime(selected)

    fun selectDateColor(selected: ImageFilterView) = selectColorDate(selected)

    /** Marks a swatch of either row; the row is told apart by the ids in timeSwatchIds. */
    fun selectColorView(selected: ImageFilterView) {
        // Before the date/time sheet has been opened, timeSwatchIds is empty and every swatch is
        // handled as a date swatch.
        if (selected.id in timeSwatchIds) selectColorTime(selected) else selectColorDate(selected)
    }

    /**
     * Both getters return modelName and throw before onViewCreated has set it.
     */
    fun selectedStyleId(): String = modelName

    fun getClockName(): String = modelName

    fun styleDateFormatViews(tv1: TextView, tv2: TextView, tv3: TextView, tv4: TextView, tv5: TextView, tv6: TextView) =
        resetDateFormatViews(tv1, tv2, tv3, tv4, tv5, tv6)

    /**
     * Resets the six slots of the date format dialog, in the order format1Text through
     * format6Text.
     */
    fun resetDateFormatButtons(dialogBinding: DialogDateFormatBinding) = resetDateFormatViews(
        dialogBinding.format1Text, dialogBinding.format2Text, dialogBinding.format3Text,
        dialogBinding.format4Text, dialogBinding.format5Text, dialogBinding.format6Text
    )

    /**
     * A tap on one of the six date formats: every slot goes back to the unselected look, the
     * format is applied to the clock, and the tapped slot is highlighted.
     */
    fun onDateFormatClicked(tv: TextView, dialogBinding: DialogDateFormatBinding) {
        // The reset comes first, so only the tapped slot is left highlighted. For a clock that
        // rejects dates, the slot is still highlighted even though the format does not change.
        resetDateFormatButtons(dialogBinding)
        applyDateFormat(tv, dialogBinding)
        tv.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.mygreen))
        // The font size follows the clock's current format string; for example, "Day, DD MM YYYY"
        // is longer than 8 characters, so it shrinks.
        updateFontSize(binding.edgeClock.mydateFormat)
    }

    /**
     * Preview hides the header and tab bar and the open sheet, leaving the clock and the preview
     * switch; leaving preview shows them again.
     */
    fun setPreviewMode(enabled: Boolean) {
        // Header and tab controls are hidden with GONE while preview is on. The switch itself is
        // shown only in preview.
        val visibility = if (enabled) View.GONE else View.VISIBLE
        listOf(
            binding.backButton, binding.edgeapply, binding.previewButton, binding.backgroundLayout,
            binding.dateTimeLayout, binding.textColorLayout, binding.moreLayout, binding.positionLayout
        ).forEach { it.visibility = visibility }
        binding.previewSwitch.visibility = if (enabled) View.VISIBLE else View.GONE
        // Setting the switch fires its listener, which calls this method again with false. That
        // second call finds the switch already matching, so the recursion stops.
        if (binding.previewSwitch.isChecked != enabled) binding.previewSwitch.isChecked = enabled
        // Entering preview also hides any open sheet. Leaving preview does not reopen it.
        if (enabled) BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Ends the editing state before applying: the tab selection is cleared so no tab stays
     * highlighted while the ad and the wallpaper step run.
     */
    fun applyPendingChanges() {
        // The icon and label references are dropped after the reset, so a later resetIconSelection
        // changes nothing until a tab is selected again.
        resetIconSelection()
        selectedIcon = null
        selectedLabel = null
    }

    /** The camera-denied dialog's allow answer: the app settings open. */
    fun onToggled() = openAppSettings()

    /**
     * Lays out edgeClock with the catalog style named clockName: text colours, backgrounds,
     * fonts and sizes, then the battery text.
     */
    fun loadClock(clockName: String) {
        // The style name comes from the clockName argument. Battery background, size, font and
        // colour are set after applyClockLayout.
        val edgeStyle = ClockCatalog.findEdgeStyle(clockName)
        binding.edgeClock.applyClockLayout(
            edgeStyle.category, edgeStyle.timeTextColor, edgeStyle.timeBackground,
            edgeStyle.timeBackgroundResource, edgeStyle.timeFontsize, edgeStyle.timeFontname,
            edgeStyle.dateTextColor, edgeStyle.dateBackground, edgeStyle.dateBackgroundResource,
            edgeStyle.dateFontsize, edgeStyle.dateFontname, false, false
        )
        binding.edgeClock.setBatteryBackground(edgeStyle.batteryBackgroundColor, edgeStyle.batteryBackgroundResource)
        binding.edgeClock.setBatteryFontsize(edgeStyle.bateryfontsize)
        binding.edgeClock.setBatteryFontname(edgeStyle.bateryfontname)
        binding.edgeClock.setBatteryColor(edgeStyle.bateryTextColor)
    }

    companion object {
        /**
         * Log tag for this fragment.
         */
        const val TAG = "EdgeClockCustomization"

        /** Request code the colour listeners read; no result is delivered under it. */
        const val REQUEST_CODE = 1

        @JvmField
        val defaultIndex = 0

        @JvmField
        val selectedIndex = 0

        /** The step after the apply interstitial (closed or not shown): the wallpaper is applied. */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        fun applyPendingWallpaper(fragment: EdgeClockCustomizationFragment) {
            // Runs the after-ad apply step on the given fragment. It requires that fragment's
            // fields used by onAdNullInterstitial to be set.
            fragment.onAdNullInterstitial()
        }
    }

}
