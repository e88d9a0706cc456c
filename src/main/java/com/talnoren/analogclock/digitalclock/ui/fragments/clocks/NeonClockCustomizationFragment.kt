package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.BackgroundImageAdapter
import app.listeners.ViewClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseFragment
import app.dalletro.showToast
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.isNetworkAvailable
import app.dalletro.withTryCatch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.NeonBooleanLambda
import app.clock.customize.CheckedChangeListener
import app.clock.customize.ClickActionListener
import app.ui.listeners.ClickHandler2
import app.ui.clicks.DispatchClickListener2
import app.clock.customize.NeonColorClickListener8
import app.clock.customize.ClockTouchListener
import app.clock.customize.ClockTouchListener2
import app.clock.customize.CustomizationClickListener
import app.clock.customize.CustomizationClickListener2
import app.clock.customize.DatetimeClickListener
import app.clock.customize.HiltNeonClockFragment
import app.clock.customize.NeonApplyBackgroundAction
import app.clock.customize.NeonBackgroundApplier
import app.clock.customize.NeonBackgroundApplyAction
import app.clock.customize.NeonBindClicksLambda
import app.clock.customize.NeonClickListener
import app.clock.customize.NeonClickListener2
import app.clock.customize.NeonClockApplyCoroutine
import app.clock.customize.NeonClockClickListener
import app.clock.customize.NeonClockClickListener2
import app.clock.customize.NeonClockClickListener3
import app.clock.customize.NeonClockClickListener4
import app.clock.customize.NeonClockClickListener5
import app.clock.customize.NeonClockClickListener6
import app.clock.customize.NeonClockClickListener7
import app.clock.customize.settingClockValue
import app.clock.customize.NeonClockUpdateLambda
import app.clock.customize.NeonColorClickListener
import app.clock.customize.NeonColorClickListener2
import app.clock.customize.NeonColorClickListener3
import app.clock.customize.NeonColorClickListener4
import app.clock.customize.NeonColorClickListener5
import app.clock.customize.NeonColorClickListener6
import app.clock.customize.NeonColorClickListener7
import app.clock.customize.NeonDateTimeClickListener
import app.clock.customize.NeonDragTouchListener3
import app.clock.customize.NeonOptionClickListener
import app.clock.customize.NeonOptionsClickListener
import app.clock.customize.NeonRefreshAction2
import app.clock.customize.NeonSecondaryClickListener
import app.clock.customize.NeonSettingBackgroundAdaptersCoroutine
import app.binding.DatetimeCustomizationBinding
import app.binding.DialogDateFormatBinding
import app.binding.BackgroundDialogBinding
import app.binding.LoadingDialogBinding
import app.binding.NeonClockBinding
import app.binding.NoInternetDialogBinding
import app.ui.clicks.ClickHandler
import app.ui.listeners.DialogClickListener
import app.util.FileUriHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.clock.model.ClockPreview
import app.clock.model.NeonClockDetails
import app.billing.PermissionPurchaseHandler
import alarm.receivers.BatteryScreenReceiver
import alarm.receivers.ClockWallpaperReceiver
import sharedpref.SaveValue
import state.AppState
import app.tts.CustomizationTtsInitListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import app.binding.TryAgainDialogBinding
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

/**
 * binding is declared lateinit here but is not assigned anywhere in this class; onCreateView reads
 * binding.root, so it has to be set before the view is created, and every method that touches
 * binding.clockView depends on that.
 */
class NeonClockCustomizationFragment : HiltNeonClockFragment() {
    /**
     * Target file of the last camera capture. launchCamera sets it before starting the camera, so
     * the photo's path is still known when the result comes back, even though the camera writes to
     * the shared URI and not to any value this class receives.
     */
    lateinit var imageFile: File
    /**
     * Created in onViewCreated; saveClockSettings writes through it, so the always-on save can't
     * run before the view exists.
     */
    lateinit var preferenceStore: SaveValue
    /**
     * Text-to-speech engine. onViewCreated shuts down any previous engine before creating a new
     * one, and onDestroy stops and shuts it down, so at most one engine created here is alive at a
     * time.
     */
    var speech: TextToSpeech? = null
    /**
     * Kept so that onDestroy can compare by identity and clear
     * ClockWallpaperReceiver.changeListener only while it still holds this fragment's listener; a
     * listener that another screen installed later is left in place.
     */
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    /**
     * Callback that showImageSourceSheet last added to binding.frame's sheet behaviour. It is
     * removed before a new one is added, so reopening the sheet does not stack several callbacks
     * that each recolour the tab.
     */
    private var backgroundSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Same role for the date and time sheet opened by showCustomizationSheet.
     */
    private var dateSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    var lastTimestamp: Long = 0L

    /**
     * Swatch marked with circlecolroselector in each palette row of the open date and time sheet:
     * date, numbers, border first and second colour, face first and second colour, and pivot.
     * showCustomizationSheet sets them from the clock and the select and set methods move the
     * mark; a colour outside the six-colour palette leaves the field at its old value.
     */
    var selectedDateColorView: ImageFilterView? = null
    var selectedNumbersColorView: ImageFilterView? = null
    var selectedBorderColorView: ImageFilterView? = null
    var selectedBorderGrad2View: ImageFilterView? = null
    var selectedFaceColorView: ImageFilterView? = null
    var selectedFaceGrad2View: ImageFilterView? = null
    var selectedPivotColorView: ImageFilterView? = null

    /**
     * Tab icon and label currently shown as selected in the options bar. updateSelectedIcon
     * restores the icon by matching its id against the four tab icons and turns the label black.
     */
    var selectedIcon: ImageView? = null
    var selectedTabLabel: TextView? = null
    /**
     * Two tab labels with their indicators; resetFirstTabStyle and resetSecondTabStyle return them
     * to black text and an invisible indicator.
     */
    var firstTabLabel: TextView? = null
    var firstTabIndicator: ImageView? = null
    var secondTabLabel: TextView? = null
    var secondTabIndicator: ImageView? = null

    /**
     * Drag state for moveView. The offsets are added to the raw finger position, raw* holds that
     * sum for the latest event, and clamped* holds the last position that passed the screen bounds
     * check, so the clock stops at an edge instead of following the finger out.
     */
    var dragOffsetX = 0f
    var dragOffsetY = 0f
    var clampedX = 0f
    var clampedY = 0f
    var rawTouchX = 0f
    var rawTouchY = 0f

    /**
     * Root view taken from the first onCreateView and returned again on later ones, so the clock
     * and its edits survive the view being recreated.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * True only when onCreateView has just taken binding.root for the first time; onViewCreated
     * loads the catalog clock and its background only then, so coming back to this screen keeps
     * the user's edits.
     */
    var isFirstView = false
    /**
     * Set by WallpaperAppliedAction when navigation has to wait because the fragment manager has
     * saved its state; onResume clears it and navigates.
     */
    var shouldNavigate = false
    /**
     * Read from the "forAOD" argument. When true, the apply paths skip storeClockDetails and
     * setLiveWallpaper and take their always-on branch instead.
     */
    var isForAod: Boolean = false
    /**
     * Catalog name from the "clockName" argument; a missing argument becomes the text "null"
     * through toString.
     */
    lateinit var clockName: String
    /**
     * Subtracted from the starting left and top margins in moveView.
     */
    var touchOffsetX = 0
    var touchOffsetY = 0
    /** The clock's on-screen position when the last drag ended. */
    var clockScreenX = 0
    var clockScreenY = 0
    lateinit var binding: NeonClockBinding
    var layoutManager: LinearLayoutManager? = null
    lateinit var backgroundAdapter: BackgroundImageAdapter
    /**
     * A fresh mutable copy of ClockCatalog.backgrounds, made in onViewCreated, so changes to it do
     * not reach the catalog's own list.
     */
    var backgroundImages: MutableList<BackgroundImageData> = ArrayList()
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Catalog clock matched by clockName on the first view; its background decides how the preview
     * background is first loaded.
     */
    lateinit var neonClock: ClockPreview
    /**
     * Request code matched in onRequestPermissionsResult for the camera permission;
     * imageCaptureRequest is the code given to startActivityForResult and checked in
     * onActivityResult.
     */
    val cameraPermissionRequest = 2
    val imageCaptureRequest = 3
    /**
     * Set to childFragmentManager in onCreate.
     */
    var childManager: FragmentManager? = null
    var currentBackground: BackgroundImageData? = null
    /**
     * Background of the matched catalog clock, stored on the first view.
     */
    var neonBackground: BackgroundImageData? = null
    /**
     * Checked in onResume. When it is set and the overlay permission is now granted, it is cleared
     * and the clock is applied; when it is set and the permission is still missing, it stays set
     * and the permission dialog is shown.
     */
    var pendingOverlayPermission = false

    /**
     * Calendar in the default time zone, looked up by its id; the branch without a zone runs only
     * if that id were null.
     */
    val calendar: Calendar = if (TimeZone.getDefault().id != null) {
        Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
    } else {
        Calendar.getInstance()
    }

    /**
     * Both start at 1 and are replaced with the display's real size in onViewCreated; moveView
     * keeps the clock inside these bounds.
     */
    var screenWidth: Int = 1
    var screenHeight: Int = 1

    /**
     * Registered while the fragment is constructed, because registerForActivityResult has to be
     * called before the fragment is created. The Boolean grant result goes to
     * PermissionPurchaseHandler with 6, whose callback type is cast to
     * ActivityResultCallback<Boolean>.
     */
    @Suppress("UNCHECKED_CAST")
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionPurchaseHandler(this, 6) as ActivityResultCallback<Boolean>
        )

    companion object {
        // Shared zero from which every constant below is taken.
        const val DEFAULT_STATE = 0

        /** Names the Java listeners read for the same placeholder value. */
        const val REQUEST_CODE = DEFAULT_STATE
        const val DEFAULT_INDEX = DEFAULT_STATE

        @JvmField
        val defaultIndex = DEFAULT_STATE

        @JvmField
        val requestCode = DEFAULT_STATE

        @JvmField
        val selectedIndex = DEFAULT_STATE

        // Applies whichever background AppState describes. isApplying is set before anything else,
        // even when the fragment is no longer attached and the method then does nothing. The when
        // takes the first true flag in the order default, colour, image, server, so if both
        // useDefaultBackground and isImageBackground are true only the default branch runs; with
        // no flag true, NeonBackgroundApplier runs.
        @JvmStatic
        fun applyWallpaperSelection(fragment: NeonClockCustomizationFragment) {
            AppState.isApplying = true
            if (fragment.isAdded && !fragment.isDetached) {
                when {
                    AppState.useDefaultBackground -> {
                        withTryCatch { NeonBackgroundApplyAction(fragment).invoke() }
                    }

                    AppState.isColorBackground -> {
                        // Settings go to WallpaperConfig or ClockSettings depending on
                        // liveWallpaperSet. Only one of the two is updated on each apply, and the
                        // other keeps its old values.
                        if (!WallpaperUtils.liveWallpaperSet) {
                            WallpaperConfig.backgroundColorChanged = true
                            WallpaperConfig.backgroundColorHex = AppState.backgroundColor
                            WallpaperConfig.backgroundPicChanged = false
                        } else {
                            ClockSettings.backgroundColorChanged = true
                            ClockSettings.backgroundColorHex = AppState.backgroundColor
                            ClockSettings.backgroundPicChanged = false
                        }
                        // Outside the always-on mode, storeClockDetails copies the clock into the
                        // selected config before setLiveWallpaper runs, so the wallpaper gets the
                        // current clock. ActivityNotFoundException is reported as an unsupported
                        // device and any other exception as a general error; both only show a
                        // toast and leave the config as written above.
                        if (!fragment.isForAod) {
                            try {
                                fragment.storeClockDetails()
                                fragment.activity?.let {
                                    it.applicationContext.setLiveWallpaper(it)
                                }
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.resources.getString(R.string.sorry_some_error_occurred),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Always-on mode: the config has been written above and
                            // NeonRefreshAction2 takes over instead of the wallpaper step.
                            withTryCatch { NeonRefreshAction2(fragment).invoke() }
                        }
                    }

                    // A picture from the device sets backgroundPicChanged true and
                    // backgroundPicAppBitmap false, the reverse of the downloaded-picture paths in
                    // downloadImageAndApply and DownloadCallback. AppState.imagePath is stored as
                    // clockLabel or customText, the fields that carry the picture path in each
                    // config.
                    AppState.isImageBackground -> {
                        if (!WallpaperUtils.liveWallpaperSet) {
                            WallpaperConfig.backgroundColorChanged = false
                            WallpaperConfig.backgroundPicChanged = true
                            WallpaperConfig.clockLabel = AppState.imagePath
                            // When this runs on the main thread, the coroutine is posted to the
                            // main dispatcher and starts after this function returns, so the
                            // backgroundPicAppBitmap assignment below is already made when it
                            // runs.
                            CoroutineScope(Dispatchers.Main).launch(block = NeonClockApplyCoroutine(fragment))
                            WallpaperConfig.backgroundPicAppBitmap = false
                        } else {
                            ClockSettings.backgroundColorChanged = false
                            ClockSettings.backgroundPicChanged = true
                            ClockSettings.customText = AppState.imagePath
                            ClockSettings.backgroundPicAppBitmap = false
                        }

                        // Same wallpaper step and toasts as in the colour branch; in always-on
                        // mode NeonClockUpdateLambda runs instead.
                        if (!fragment.isForAod) {
                            try {
                                fragment.storeClockDetails()
                                fragment.activity?.let {
                                    it.applicationContext.setLiveWallpaper(it)
                                }
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.resources.getString(R.string.sorry_some_error_occurred),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            withTryCatch { NeonClockUpdateLambda(fragment).invoke() }
                        }
                    }

                    // A server picture is handled entirely by NeonApplyBackgroundAction.
                    AppState.isServerBackground -> {
                        withTryCatch { NeonApplyBackgroundAction(fragment).invoke() }
                    }

                    else -> {
                        withTryCatch { NeonBackgroundApplier(fragment).invoke() }
                    }
                }
            }
        }
    }

    @RequiresApi(26)
    fun showImageSourceSheet() {
        // The BottomSheetDialog only receives the inflated root through setContentView and is not
        // shown here; the root is then moved into binding.frame, whose BottomSheetBehavior acts as
        // the sheet.
        val binding2 = BackgroundDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(binding2.root)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val broder = bottomSheetDialog.window
        broder?.setDimAmount(0f)      // 0.0f = no darkening

        // Detach from previous parent (if any)
        if (binding2.root.parent != null) {
            (binding2.root.parent as ViewGroup).removeView(binding2.root)
        }
        // A view can have only one parent, so addView would throw IllegalStateException while the
        // root still sat in the dialog's content; removeAllViews drops whatever sheet the frame
        // held before.
        binding.frame.removeAllViews()
        binding.frame.addView(binding2.root)
        // BottomSheetBehavior.from needs binding.frame to be a child of a CoordinatorLayout with a
        // bottom sheet behaviour, otherwise it throws IllegalArgumentException. With peekHeight 0
        // the collapsed state shows nothing, so collapsed and hidden look the same to the user.
        val sheet = BottomSheetBehavior.from(binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
        binding.frame.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up))
        sheet.peekHeight = 0
        // Removing the previous callback first keeps one callback from this method on the
        // behaviour.
        backgroundSheetCallback?.let { sheet.removeBottomSheetCallback(it) }
        sheet.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Collapsed and hidden both return the background tab to its idle look, a black label
            // and the vectorbk icon; other states leave the tab as it is.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.backgroundLabel.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.backgroundLabel.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                    }
                }
            }
        }).also { backgroundSheetCallback = it })
        // The number given to each listener selects its action.
        binding2.colorButton.setOnClickListener(NeonClockClickListener5(this, 2))
        binding2.imageButton.setOnClickListener(NeonClockClickListener3(this, 0))
    }

    /**
     * Starts the camera with its output going to a new file in the app's capture folder, shared
     * through FileProvider. Nothing happens while the fragment has no activity; when the folder
     * neither exists nor can be created, a toast is shown and the camera is not started.
     */
    @RequiresApi(26)
    fun launchCamera() {
        activity?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            try {
                val captureDir = File(context?.applicationInfo?.dataDir + "/capture")
                if ((!captureDir.exists() && !captureDir.mkdirs())) {
                    Toast.makeText(context, "Unable to create Temp image", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The name is the current time in milliseconds plus ".jpg", so each capture gets
                // its own file and earlier captures stay on disk.
                imageFile =
                    File(
                        captureDir.absolutePath,
                        System.currentTimeMillis().toString() + ".jpg"
                    )
                // The authority must match the FileProvider declared in the manifest, and the
                // capture folder must be covered by its paths. Otherwise getUriForFile throws, the
                // catch below prints the trace and shows an error, and the camera is not started.
                val uri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        "com.talnoren.analogclock.digitalclock.FileProvider", imageFile
                    )
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // The photo is written to imageFile; onActivityResult picks it up under
                // imageCaptureRequest.
                startActivityForResult(cameraIntent, imageCaptureRequest)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                Toast.makeText(
                    it,
                    resources.getString(R.string.sorry_some_error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Restores the selected tab icon by comparing its id with the date, size, background and more
     * icons; any other id leaves the icon unchanged. The label, if any, turns black, and neither
     * field is cleared, so a second call does no harm.
     */
    fun updateSelectedIcon() {
        if (selectedIcon != null) {
            when (selectedIcon!!.id) {
                binding.dateIcon.id -> {
                    Log.i("baciubhjk", "1")
                    selectedIcon!!.setImageResource(R.drawable.calendar_month)
                }

                binding.sizeIcon.id -> {
                    Log.i("baciubhjk", "2")
                    selectedIcon!!.setImageResource(R.drawable.aspect_ratio)
                }

                binding.backgroundIcon.id -> {
                    Log.i("baciubhjk", "3")
                    selectedIcon!!.setImageResource(R.drawable.vectorbk)
                }

                binding.moreIcon.id -> {
                    Log.i("baciubhjk", "4")
                    selectedIcon!!.setImageResource(R.drawable.more_horiz)
                }
            }
        }
        selectedTabLabel?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showCustomizationSheet() {
        // Opens the date and time sheet in binding.frame the same way as showImageSourceSheet,
        // wires every swatch and font button, then marks the controls from the clock's current
        // values.
        val binding2 = DatetimeCustomizationBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        bottomSheetDialog.setContentView(binding2.rootView)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val broder = bottomSheetDialog.window
        broder?.setDimAmount(0f)      // 0.0f = no darkening
        // Detach from previous parent (if any)
        if (binding2.rootView.parent != null) {
            (binding2.rootView.parent as ViewGroup).removeView(binding2.rootView)
        }
        // The previous sheet's views are dropped so only this sheet is in the frame.
        binding.frame.removeAllViews()
        binding.frame.addView(binding2.rootView)
        val sheet = BottomSheetBehavior.from(binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
        binding.frame.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up))
        sheet.peekHeight = 0
        // Same single-callback rule as for the background sheet, kept in dateSheetCallback.
        dateSheetCallback?.let { sheet.removeBottomSheetCallback(it) }
        sheet.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed and hidden both return the date tab to black text and the
                // calendar_month icon.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.dateLabel.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        binding.dateIcon.setImageResource(R.drawable.calendar_month)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.dateLabel.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        binding.dateIcon.setImageResource(R.drawable.calendar_month)
                    }
                }
            }
        }).also { dateSheetCallback = it })

        // The frame is shared with the background sheet, which does not set a touch listener, so
        // this NeonDragTouchListener3 stays on the frame after the other sheet is opened.
        binding.frame.setOnTouchListener(NeonDragTouchListener3(sheet, this))

        // The listener is attached before showDate.isChecked is set below, so that assignment goes
        // through CheckedChangeListener whenever it changes the switch's state.
        binding2.showDate.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

        // The number given to each listener picks its colour or action; the same class appears
        // with different numbers on different swatches.
        binding2.yellow.setOnClickListener(NeonColorClickListener8(this, binding2, 1))
        binding2.green.setOnClickListener(NeonColorClickListener5(this, binding2, 2))
        binding2.blue.setOnClickListener(NeonDateTimeClickListener(this, binding2, 2))
        binding2.red.setOnClickListener(NeonClockClickListener(this, binding2, 2))
        binding2.white.setOnClickListener(NeonOptionClickListener(this, binding2, 2))
        binding2.orange.setOnClickListener(NeonColorClickListener2(this, binding2, 1))
        binding2.moreColors.setOnClickListener(NeonClickListener2(this, 1))
        binding2.dateFontSpinner.setOnClickListener(NeonDateTimeClickListener(this, binding2, 3))
        binding2.select.setOnClickListener(NeonClockClickListener5(this, 0))
        binding2.tick.setOnClickListener(ClickActionListener(sheet, 2))
        binding2.numbersFontSpinner.setOnClickListener(DatetimeClickListener(this, binding2, 0))
        binding2.numYellow.setOnClickListener(NeonColorClickListener4(this, binding2, 0))
        binding2.numGreen.setOnClickListener(NeonColorClickListener5(this, binding2, 0))
        binding2.numBlue.setOnClickListener(CustomizationClickListener2(4, this, binding2))
        binding2.numRed.setOnClickListener(NeonColorClickListener6(this, binding2, 0))
        binding2.numWhite.setOnClickListener(NeonColorClickListener8(this, binding2, 0))
        binding2.numOrange.setOnClickListener(NeonColorClickListener(this, binding2, 0))
        binding2.numMoreColors.setOnClickListener(NeonOptionsClickListener(this, 1))
        binding2.borderGradient.setOnClickListener(NeonClockClickListener(binding2, this))
        binding2.borderColorText.setOnClickListener(NeonOptionClickListener(binding2, this))
        binding2.borderYellow1.setOnClickListener(NeonColorClickListener2(this, binding2, 0))
        binding2.borderGreen1.setOnClickListener(NeonClockClickListener2(this, binding2))
        binding2.borderBlue1.setOnClickListener(NeonDateTimeClickListener(this, binding2, 0))
        binding2.borderRed1.setOnClickListener(DatetimeClickListener(this, binding2, 1))
        binding2.borderWhite1.setOnClickListener(NeonColorClickListener4(this, binding2, 1))
        binding2.borderOrange1.setOnClickListener(NeonColorClickListener5(this, binding2, 1))
        binding2.borderMoreColors1.setOnClickListener(NeonOptionsClickListener(this, 0))
        binding2.borderYellow2.setOnClickListener(NeonColorClickListener6(this, binding2, 1))
        binding2.borderGreen2.setOnClickListener(NeonColorClickListener(this, binding2, 1))
        binding2.borderBlue2.setOnClickListener(DispatchClickListener2(8, this, binding2))
        binding2.borderRed2.setOnClickListener(ClickHandler2(7, this, binding2))
        binding2.borderWhite2.setOnClickListener(NeonClockClickListener(this, binding2, 1))
        binding2.borderOrange2.setOnClickListener(NeonOptionClickListener(this, binding2, 1))
        binding2.borderMoreColors2.setOnClickListener(NeonClickListener(this, 0))
        binding2.faceGradient.setOnClickListener(NeonClockClickListener2(binding2, this))
        binding2.faceColorText.setOnClickListener(NeonDateTimeClickListener(binding2, this))
        binding2.faceYellow1.setOnClickListener(NeonColorClickListener3(this, 0))
        binding2.faceGreen1.setOnClickListener(NeonClickListener2(this, 0))
        binding2.faceBlue1.setOnClickListener(NeonClockClickListener4(this, 1))
        binding2.faceRed1.setOnClickListener(NeonClockClickListener6(this, 0))
        binding2.faceWhite1.setOnClickListener(NeonClockClickListener7(this, 0))
        binding2.faceOrange1.setOnClickListener(NeonColorClickListener7(this, 0))
        binding2.faceMoreColors1.setOnClickListener(NeonOptionsClickListener(this, 2))
        binding2.faceYellow2.setOnClickListener(NeonClockClickListener3(this, 1))
        binding2.faceGreen2.setOnClickListener(ClickActionListener(this, 4))
        binding2.faceBlue2.setOnClickListener(CustomizationClickListener(this, 3))
        binding2.faceRed2.setOnClickListener(NeonClickListener(this, 1))
        binding2.faceWhite2.setOnClickListener(NeonClockClickListener5(this, 1))
        binding2.faceOrange2.setOnClickListener(NeonColorClickListener3(this, 1))
        binding2.faceMoreColors2.setOnClickListener(NeonClockClickListener4(this, 0))
        binding2.pivotYellow.setOnClickListener(NeonSecondaryClickListener(this, 0))
        binding2.pivotGreen.setOnClickListener(NeonClockClickListener4(this, 2))
        binding2.pivotBlue.setOnClickListener(NeonClockClickListener6(this, 1))
        binding2.pivotRed.setOnClickListener(NeonClockClickListener7(this, 1))
        binding2.pivotWhite.setOnClickListener(NeonColorClickListener7(this, 1))
        binding2.pivotOrange.setOnClickListener(NeonOptionsClickListener(this, 3))
        binding2.pivotMoreColors.setOnClickListener(NeonClockClickListener3(this, 2))
        // Example: if the switch was inflated unchecked and isShowDate is true, this line checks
        // it and CheckedChangeListener(this, 2) is called with true.
        binding2.showDate.isChecked = binding.clockView.isShowDate

        // The date swatch is found by exact ARGB equality with the six palette colours.
        // Color.parseColor("#FFFFFF") gives the opaque value 0xFFFFFFFF, so a white with any other
        // alpha marks nothing, and selectedDateColorView then keeps its previous value.
        val dateColor = binding.clockView.dateColor
        if (dateColor == Color.parseColor("#FFC000")) {
            binding2.yellow.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.yellow            // Yellow
        } else if (dateColor == Color.parseColor("#2EA464")) {
            binding2.green.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.green            // Green
        } else if (dateColor == Color.parseColor("#0085FF")) {
            binding2.blue.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.blue            // Blue
        } else if (dateColor == Color.parseColor("#DE3730")) {
            binding2.red.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.red            // Red
        } else if (dateColor == Color.parseColor("#FFFFFF")) {
            binding2.white.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.white            // White
        } else if (dateColor == Color.parseColor("#FF7E35")) {
            binding2.orange.setImageResource(R.drawable.circlecolroselector)
            selectedDateColorView = binding2.orange            // Orange
        }

        // The date font row shows the name and typeface for the clock's date font resource; a font
        // outside these six leaves the button as inflated. The typeface is set only while an
        // activity is attached.
        when (binding.clockView.dateFont) {
            R.font.digital7 -> {
                binding2.dateFontSpinner.text = getString(R.string.digital)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.digital7) }
            }

            R.font.dotmatri -> {
                binding2.dateFontSpinner.text = getString(R.string.dotmatritv)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.dotmatri) }
            }

            R.font.llpixel -> {
                binding2.dateFontSpinner.text = getString(R.string.llpixel)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.llpixel) }
            }

            R.font.poiretone -> {
                binding2.dateFontSpinner.text = getString(R.string.poiretonetx)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.poiretone) }
            }

            R.font.productsansregular -> {
                binding2.dateFontSpinner.text = getString(R.string.productsans)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.productsansregular) }
            }

            R.font.sevensegment -> {
                binding2.dateFontSpinner.text = getString(R.string.sevensegmenttv)
                activity?.let { binding2.dateFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.sevensegment) }
            }
        }

        // Same mapping for the numbers font.
        when (binding.clockView.numbersFont) {
            R.font.digital7 -> {
                binding2.numbersFontSpinner.text = getString(R.string.digital)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.digital7) }
            }

            R.font.dotmatri -> {
                binding2.numbersFontSpinner.text = getString(R.string.dotmatritv)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.dotmatri) }
            }

            R.font.llpixel -> {
                binding2.numbersFontSpinner.text = getString(R.string.llpixel)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.llpixel) }
            }

            R.font.poiretone -> {
                binding2.numbersFontSpinner.text = getString(R.string.poiretonetx)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.poiretone) }
            }

            R.font.productsansregular -> {
                binding2.numbersFontSpinner.text = getString(R.string.productsans)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.productsansregular) }
            }

            R.font.sevensegment -> {
                binding2.numbersFontSpinner.text = getString(R.string.sevensegmenttv)
                activity?.let { binding2.numbersFontSpinner.typeface = ResourcesCompat.getFont(it, R.font.sevensegment) }
            }
        }

        // Same exact matching for the numbers colour.
        val numbersColor = binding.clockView.numbersColor
        if (numbersColor == Color.parseColor("#FFC000")) {
            binding2.numYellow.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numYellow            // Yellow
        } else if (numbersColor == Color.parseColor("#2EA464")) {
            binding2.numGreen.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numGreen  // Green
        } else if (numbersColor == Color.parseColor("#0085FF")) {
            binding2.numBlue.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numBlue            // Blue
        } else if (numbersColor == Color.parseColor("#DE3730")) {
            binding2.numRed.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numRed            // Red
        } else if (numbersColor == Color.parseColor("#FFFFFF")) {
            binding2.numWhite.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numWhite           // White
        } else if (numbersColor == Color.parseColor("#FF7E35")) {
            binding2.numOrange.setImageResource(R.drawable.circlecolroselector)
            selectedNumbersColorView = binding2.numOrange            // Orange
        }

        // isColorBorder[0] alone decides between solid and gradient border. Solid mode selects the
        // right pill with the check icon, clears the left pill and hides the second colour row.
        if (binding.clockView.isColorBorder[0]) {
            binding2.borderColorText.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
            binding2.borderColorText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.checkformat,
                0,
                0,
                0
            )
            binding2.borderGradient.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
            binding2.borderGradient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding2.borderColorLinear2.visibility = View.GONE

            // With one border colour it has to equal a palette colour exactly. With more, the
            // first palette colour in the order yellow, green, blue, red, white, orange that the
            // list contains is marked, whatever its position: for [orange, yellow] yellow is
            // marked. An empty list marks nothing.
            if (binding.clockView.borderColor.size == 1) {
                val borderColor = binding.clockView.borderColor[0].toInt()
                if (borderColor == Color.parseColor("#FFC000")) {
                    binding2.borderYellow1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderYellow1 // Yellow
                } else if (borderColor == Color.parseColor("#2EA464")) {
                    binding2.borderGreen1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderGreen1            // Green
                } else if (borderColor == Color.parseColor("#0085FF")) {
                    binding2.borderBlue1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderBlue1            // Blue
                } else if (borderColor == Color.parseColor("#DE3730")) {
                    binding2.borderRed1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderRed1            // Red
                } else if (borderColor == Color.parseColor("#FFFFFF")) {
                    binding2.borderWhite1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderWhite1           // White
                } else if (borderColor == Color.parseColor("#FF7E35")) {
                    binding2.borderOrange1.setImageResource(R.drawable.circlecolroselector)
                    selectedBorderColorView = binding2.borderOrange1           // Orange
                }
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#FFC000"))) {
                binding2.borderYellow1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderYellow1 // Yellow
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#2EA464"))) {
                binding2.borderGreen1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderGreen1            // Green
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#0085FF"))) {
                binding2.borderBlue1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderBlue1            // Blue
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#DE3730"))) {
                binding2.borderRed1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderRed1            // Red
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#FFFFFF"))) {
                binding2.borderWhite1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderWhite1           // White
            } else if (binding.clockView.borderColor.contains(Color.parseColor("#FF7E35"))) {
                binding2.borderOrange1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderOrange1           // Orange
            }
        } else {
            // Gradient mode selects the left pill and shows the second colour row.
            binding2.borderGradient.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
            binding2.borderGradient.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.checkformat,
                0,
                0,
                0
            )
            binding2.borderColorText.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
            binding2.borderColorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding2.borderColorLinear2.visibility = View.VISIBLE
            // The first palette color found in borderGrad1, checked from yellow through to
            // orange, is marked. In gradient mode the main border row shows the first gradient
            // color.
            if (binding.clockView.borderGrad1.contains(Color.parseColor("#FFC000"))) {
                binding2.borderYellow1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderYellow1 // Yellow
            } else if (binding.clockView.borderGrad1.contains(Color.parseColor("#2EA464"))) {
                binding2.borderGreen1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderGreen1            // Green
            } else if (binding.clockView.borderGrad1.contains(Color.parseColor("#0085FF"))) {
                binding2.borderBlue1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderBlue1            // Blue
            } else if (binding.clockView.borderGrad1.contains(Color.parseColor("#DE3730"))) {
                binding2.borderRed1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderRed1            // Red
            } else if (binding.clockView.borderGrad1.contains(Color.parseColor("#FFFFFF"))) {
                binding2.borderWhite1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderWhite1           // White
            } else if (binding.clockView.borderGrad1.contains(Color.parseColor("#FF7E35"))) {
                binding2.borderOrange1.setImageResource(R.drawable.circlecolroselector)
                selectedBorderColorView = binding2.borderOrange1           // Orange
            }

            // The second row is marked from borderGrad2 with the same order of checks and kept in
            // selectedBorderGrad2View.
            if (binding.clockView.borderGrad2.contains(Color.parseColor("#FFC000"))) {
                binding2.borderYellow2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderYellow2            // Yellow
            } else if (binding.clockView.borderGrad2.contains(Color.parseColor("#2EA464"))) {
                binding2.borderGreen2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderGreen2            // Green
            } else if (binding.clockView.borderGrad2.contains(Color.parseColor("#0085FF"))) {
                binding2.borderBlue2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderBlue2            // Blue
            } else if (binding.clockView.borderGrad2.contains(Color.parseColor("#DE3730"))) {
                binding2.borderRed2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderRed2            // Red
            } else if (binding.clockView.borderGrad2.contains(Color.parseColor("#FFFFFF"))) {
                binding2.borderWhite2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderWhite2           // White
            } else if (binding.clockView.borderGrad2.contains(Color.parseColor("#FF7E35"))) {
                binding2.borderOrange2.setImageResource(R.drawable.circlecolroselector)
                selectedBorderGrad2View = binding2.borderOrange2           // Orange
            }
        }

        // The face works like the border but with a single isColorFace flag and single colour
        // values compared exactly. Solid mode marks faceColor in the first row and hides the
        // second row.
        if (binding.clockView.isColorFace) {
            binding2.faceColorText.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
            binding2.faceColorText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.checkformat,
                0,
                0,
                0
            )
            binding2.faceGradient.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
            binding2.faceGradient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding2.faceColorLinear2.visibility = View.GONE

            val faceColor = binding.clockView.faceColor
            if (faceColor == Color.parseColor("#FFC000")) {
                binding2.faceYellow1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceYellow1 // Yellow
            } else if (faceColor == Color.parseColor("#2EA464")) {
                binding2.faceGreen1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceGreen1            // Green
            } else if (faceColor == Color.parseColor("#0085FF")) {
                binding2.faceBlue1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceBlue1            // Blue
            } else if (faceColor == Color.parseColor("#DE3730")) {
                binding2.faceRed1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceRed1            // Red
            } else if (faceColor == Color.parseColor("#FFFFFF")) {
                binding2.faceWhite1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceWhite1            // White
            } else if (faceColor == Color.parseColor("#FF7E35")) {
                binding2.faceOrange1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceOrange1            // Orange
            }
        } else {
            binding2.faceGradient.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
            binding2.faceGradient.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.checkformat,
                0,
                0,
                0
            )
            binding2.faceColorText.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
            binding2.faceColorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding2.faceColorLinear2.visibility = View.VISIBLE

            // Gradient mode marks faceGrad1 in the first row, through the same
            // selectedFaceColorView as solid mode, and faceGrad2 in the second row.
            val faceGrad1 = binding.clockView.faceGrad1
            if (faceGrad1 == Color.parseColor("#FFC000")) {
                binding2.faceYellow1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceYellow1            // Yellow
            } else if (faceGrad1 == Color.parseColor("#2EA464")) {
                binding2.faceGreen1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceGreen1            // Green
            } else if (faceGrad1 == Color.parseColor("#0085FF")) {
                binding2.faceBlue1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceBlue1            // Blue
            } else if (faceGrad1 == Color.parseColor("#DE3730")) {
                binding2.faceRed1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceRed1            // Red
            } else if (faceGrad1 == Color.parseColor("#FFFFFF")) {
                binding2.faceWhite1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceWhite1            // White
            } else if (faceGrad1 == Color.parseColor("#FF7E35")) {
                binding2.faceOrange1.setImageResource(R.drawable.circlecolroselector)
                selectedFaceColorView = binding2.faceOrange1            // Orange
            }

            val faceGrad2 = binding.clockView.faceGrad2
            if (faceGrad2 == Color.parseColor("#FFC000")) {
                binding2.faceYellow2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceYellow2 // Yellow
            } else if (faceGrad2 == Color.parseColor("#2EA464")) {
                binding2.faceGreen2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceGreen2            // Green
            } else if (faceGrad2 == Color.parseColor("#0085FF")) {
                binding2.faceBlue2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceBlue2            // Blue
            } else if (faceGrad2 == Color.parseColor("#DE3730")) {
                binding2.faceRed2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceRed2            // Red
            } else if (faceGrad2 == Color.parseColor("#FFFFFF")) {
                binding2.faceWhite2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceWhite2            // White
            } else if (faceGrad2 == Color.parseColor("#FF7E35")) {
                binding2.faceOrange2.setImageResource(R.drawable.circlecolroselector)
                selectedFaceGrad2View = binding2.faceOrange2            // Orange
            }
        }

        // The pivot row is marked in both face modes.
        val pivotCircleColor = binding.clockView.pivotCircleColor
        if (pivotCircleColor == Color.parseColor("#FFC000")) {
            binding2.pivotYellow.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotYellow  // Yellow
        } else if (pivotCircleColor == Color.parseColor("#2EA464")) {
            binding2.pivotGreen.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotGreen      // Green
        } else if (pivotCircleColor == Color.parseColor("#0085FF")) {
            binding2.pivotBlue.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotBlue     // Blue
        } else if (pivotCircleColor == Color.parseColor("#DE3730")) {
            binding2.pivotRed.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotRed            // Red
        } else if (pivotCircleColor == Color.parseColor("#FFFFFF")) {
            binding2.pivotWhite.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotWhite            // White
        } else if (pivotCircleColor == Color.parseColor("#FF7E35")) {
            binding2.pivotOrange.setImageResource(R.drawable.circlecolroselector)
            selectedPivotColorView = binding2.pivotOrange     // Orange
        }
    }

    /**
     * Decodes the file off the main thread through DecodeBitmapCoroutine and returns the scaled
     * bitmap, or null for an unreadable file. The bitmap is also kept in
     * AppState.backgroundBitmap, which is what the callers in this class rely on, since they drop
     * the return value.
     */
    suspend fun loadBitmap(path: String): Bitmap? {
        return withContext(Dispatchers.IO) { DecodeBitmapCoroutine(this@NeonClockCustomizationFragment, path).run() }
    }

    /**
     * Applies a server background, downloading it first when needed. The picture is cached as
     * dataDir/wallpaperbackground/<id>_image.jpg, so for id "42" the file is 42_image.jpg. If that
     * file exists it is applied at once; otherwise, with a network, FileDownloader writes it there
     * and DownloadCallback applies it; without one, a no-internet dialog replaces the loading
     * dialog. Nothing happens while the fragment has no activity.
     */
    fun downloadImageAndApply(data: BackgroundImageData) {
        val context: Context? = activity
        if (context != null) {
            val newImgFile = File(context.applicationInfo.dataDir, "/wallpaperbackground")
            val dialog2 = LoadingDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(requireContext())
            dialog.setContentView(dialog2.root)
            // The user can't cancel the loading dialog; one of the branches below, or
            // DownloadCallback, dismisses it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val broder = dialog.window
            broder?.setDimAmount(0f)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.show()

            if (!newImgFile.exists()) {
                newImgFile.mkdirs()
            }
            val downloadedImage = File(
                newImgFile.path,
                data.id + "_image.jpg"
            )

            // A cached file takes the same config writes and apply steps as
            // DownloadCallback.completed, so the two have to change together. The picture counts
            // as an app bitmap: backgroundPicChanged false and backgroundPicAppBitmap true.
            if (downloadedImage.exists()) {
                BaseFragment.dismissSafely(dialog)
                AppState.imagePath = downloadedImage.path
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = false
                    WallpaperConfig.clockLabel = downloadedImage.path
                    // This coroutine decodes the picture into AppState.backgroundBitmap; started
                    // from the main thread, it runs after backgroundPicAppBitmap is set below.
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

                // Outside the always-on mode the clock is stored and the live wallpaper set, with
                // the same toasts as applyWallpaperSelection; in always-on mode
                // applyClockIfPermitted saves it as the always-on clock.
                if (!isForAod) {
                    try {
                        storeClockDetails()
                        activity?.let {
                            it.applicationContext.setLiveWallpaper(it)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.sorry_your_device_is_not_supported),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.sorry_some_error_occurred),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    applyClockIfPermitted()
                }
            } else if (isNetworkAvailable(context)) {
                val url = FileUriHelper.resolve(data.wallpaper_path).toString()
                // FileDownloader is set up with the context before getImpl is used, on every
                // download.
                FileDownloader.setup(context)
                val request = FileDownloader.getImpl().create(url)
                // The download goes straight to the cache path, so after a completed download the
                // existence check above finds the file next time.
                request.setPath(downloadedImage.absolutePath)
                request.setListener(DownloadCallback(dialog2, this, dialog, data, downloadedImage))
                request.start()
            } else {
                // Without a network the loading dialog is closed, and the no-internet dialog
                // offers cancel and the Wi-Fi settings through listener codes 7 and 11.
                BaseFragment.dismissSafely(dialog)
                val noInternetBinding = NoInternetDialogBinding.inflate(layoutInflater)
                val noInternetDialog = Dialog(requireContext())
                noInternetDialog.setContentView(noInternetBinding.rootView)
                noInternetDialog.setCancelable(true)
                noInternetDialog.setCanceledOnTouchOutside(true)
                val noInternetWindow = noInternetDialog.window
                noInternetWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                noInternetDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                noInternetDialog.show()
                noInternetBinding.cancelText.setOnClickListener(ClickHandler(7, this, noInternetDialog))
                noInternetBinding.wifiSettingsText.setOnClickListener(DialogClickListener(this, noInternetDialog, 11))
            }
        }
    }

    /**
     * Returns the full display width (true) or height (false) in pixels from getRealSize, which
     * counts the system bars; on a 1080 by 2400 display, true gives 1080. requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    fun getScreenSize(getWidth: Boolean): Int {
        val windowmanager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowmanager.defaultDisplay

        val size = Point()

        display.getRealSize(size)

        return if (getWidth) {
            size.x
        } else {
            size.y
        }
    }

    fun collapseBottomSheet() {
        val sheet = BottomSheetBehavior.from(binding.frame)
        // The sheet is hidden completely, not left at
        // its peek height.
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        // The selected tab then gets its idle icon and black label back.
        updateSelectedIcon()
    }

    /**
     * Gives a bitmap for any drawable. A BitmapDrawable's own bitmap is returned as it is, not
     * copied; other drawables are drawn into a new ARGB_8888 bitmap of their intrinsic size. A
     * drawable without an intrinsic size, such as a ColorDrawable that reports -1, is drawn into a
     * 1 by 1 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        Log.i("mnmn", "drawtobitmap")
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        else
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Saves the clock as the always-on display clock: restarts the always-on service, marks the
     * service and the "neon" style in preferences, copies the clock and its position into
     * ClockConfig, shows a toast, applies the always-on background, and then persists position,
     * the speech flag and the details as JSON.
     */
    fun saveClockSettings() {
        BatteryScreenReceiver.alwaysOnShown = false
        activity?.let {
            ClockCatalog.restartAlwaysOnService(it)
        }
        Log.i("myTesting", "chedck")
        preferenceStore.setBoolean("alwaysonservice", true)
        preferenceStore.setAlwaysOnClockStyle("neon")
        
        // The 27 constructor arguments are positional and appear in the same order twice in
        // storeClockDetails, so a change here has to be made in all three places.
        ClockConfig.themeManager = NeonClockDetails(
            "neon",
            binding.clockView.numbersFontSize,
            binding.clockView.numbersColor,
            binding.clockView.numbersFont,
            binding.clockView.numbersDialSize,
            binding.clockView.borderColor,
            binding.clockView.borderSize,
            binding.clockView.borderShape,
            binding.clockView.borderGrad1,
            binding.clockView.borderGrad2,
            binding.clockView.isColorBorder,
            binding.clockView.faceColor,
            binding.clockView.faceShape,
            binding.clockView.faceGrad1,
            binding.clockView.faceGrad2,
            binding.clockView.radiusGrad,
            binding.clockView.isColorFace,
            binding.clockView.hourHandColor,
            binding.clockView.minHandColor,
            binding.clockView.secHandColor,
            binding.clockView.pivotCircleColor,
            binding.clockView.isShowDate,
            binding.clockView.dateColor,
            binding.clockView.dateFont,
            binding.clockView.mydateFormat.toString(),
            binding.clockView.isShowBattery,
            binding.clockView.batteryColor
        )
        // The view's x, left and top go into handScale, rotationIndex and shadowIndex, the names
        // these fields have in ClockConfig.
        ClockConfig.handScale = binding.clockView.x
        ClockConfig.rotationIndex = binding.clockView.left
        ClockConfig.shadowIndex = binding.clockView.top
        Toast.makeText(
            requireContext(), resources.getString(R.string.aod_successfully_set),
            Toast.LENGTH_SHORT
        ).show()

        applyAodBackground()

        // Persisted only while an activity is attached. x and y are cut down by toInt, so an x of
        // 123.7 is stored as 123.
        activity?.let {
            preferenceStore.setIntAsync(it, binding.clockView.left, "neonClockLeft")
            preferenceStore.setIntAsync(it, binding.clockView.right, "neonClockRight")
            preferenceStore.setIntAsync(it, binding.clockView.top, "neonClockTop")
            preferenceStore.setIntAsync(it, binding.clockView.bottom, "neonClockBottom")
            preferenceStore.setIntAsync(it, binding.clockView.x.toInt(), "neonClockX")
            preferenceStore.setIntAsync(it, binding.clockView.y.toInt(), "neonClockY")
            preferenceStore.setIntAsync(it, binding.clockView.width, "neonClockWidth")
            preferenceStore.setIntAsync(it, binding.clockView.height, "neonClockHeight")
            preferenceStore.setBooleanAsync(it, "neonIsTimeSpeech", binding.clockView.timeSpeech)
            val details = ClockConfig.themeManager
            // The details are stored as Gson JSON under "neonClockDetails"; commit() writes
            // synchronously before returning.
            val editor: SharedPreferences.Editor = preferenceStore.preferences.edit()
            editor.putString("neonClockDetails", Gson().toJson(details))
            editor.commit()
        }
    }

    /**
     * Writes a bitmap as a JPEG of quality 100 to
     * dataDir/files/wallpaperbackground/<milliseconds>.jpg and returns its absolute path, or ""
     * after a toast when writing fails. A null bitmap throws NullPointerException at the !! below;
     * in onViewCreated that case is caught and shown as the general error toast.
     */
    fun saveBitmapToFile(
        bitmap: Bitmap?
    ): String {
        Log.i("mnmn", "savefnlaimage")
        // Create a mutable copy of the Bitmap
        val sourceBitmap = Bitmap.createBitmap(bitmap!!)
        // copy always makes a separate mutable bitmap, so recycling it after writing leaves the
        // caller's bitmap usable.
        val mutableBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas =
            mutableBitmap?.let { Canvas(it) }

        // This folder is not the download cache under dataDir/wallpaperbackground, so saved copies
        // and downloaded pictures are kept apart.
        val folder = File(context?.applicationInfo?.dataDir, "/files/wallpaperbackground")
        if (!folder.exists()) {
            folder.mkdir()
        }

        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Each call writes a new file named after the current milliseconds; earlier files stay on
        // disk.
        val images_path = folder.toString() + "/" + System.currentTimeMillis() + ".jpg"
        val file = File(images_path)
        Log.d("ImageSave", "saveFinalImage: $file")

        try {
            FileOutputStream(file).use { out ->
                if (mutableBitmap != null && canvas != null) {
                    canvas.drawBitmap(mutableBitmap, 0f, 0f, null)
                }
                mutableBitmap?.apply {
                    compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                out.flush()
            }
            mutableBitmap?.recycle()
        } catch (e_: IOException) {
            // On IOException the caller receives "", which it passes on as the picture path.
            showToast(activity?.getString(R.string.image_not_save))
            return ""
        }

        return file.absolutePath
    }

    /** Row of the open font dialog that is marked chosen, and its tick. */
    @JvmField
    var selectedFontText: TextView? = null

    @JvmField
    var selectedFontTick: ImageView? = null

    /** Returns the chosen font row to the unselected look and hides its tick. */
    fun resetFontSelection() {
        selectedFontText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        selectedFontTick?.visibility = View.INVISIBLE
    }

    /** After the sheet is hidden: both tabs go back to their idle look. */
    fun hidePanel() {
        resetFirstTabStyle()
        resetSecondTabStyle()
    }

    /** Closing the sheet without applying: only the tab look is reset, the clock keeps its values. */
    fun discardChanges() = hidePanel()

    /** Back from a colour picker (the sheet is already hidden): the tabs return to their idle look. */
    fun onFirstSheetOption() = hidePanel()

    /**
     * Black label and hidden indicator for the second tab; INVISIBLE keeps the indicator's space
     * in the layout, so the tab does not change size.
     */
    fun resetSecondTabStyle() {
        secondTabLabel?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        secondTabIndicator?.visibility = View.INVISIBLE
    }

    /**
     * Same reset for the first tab.
     */
    fun resetFirstTabStyle() {
        firstTabLabel?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        firstTabIndicator?.visibility = View.INVISIBLE
    }

    /**
     * Shows or hides all editing panels together. previewToggle is hidden in both cases. When the
     * panels are hidden the sheet is hidden too.
     */
    fun setPanelVisible(visible: Boolean) {
        binding.apply {
            previewButton.visibility = if (visible) View.VISIBLE else View.GONE
            applyButton.visibility = if (visible) View.VISIBLE else View.GONE
            backButton.visibility = if (visible) View.VISIBLE else View.GONE
            backgroundRecycler.visibility = if (visible) View.VISIBLE else View.GONE
            optionsPanel.visibility = if (visible) View.VISIBLE else View.GONE
            previewToggle.visibility = View.GONE
            if (!visible) {
                BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Sets the clock's date pattern from the tapped row of the date format dialog; a view that is
     * none of the six rows leaves the pattern unchanged. The six patterns match those of the
     * picture clock screen's setDateFormat.
     */
    fun applyDateFormat(tv: TextView, dialogbinding: DialogDateFormatBinding) {
        when (tv.id) {
            dialogbinding.format1Text.id -> {
                binding.clockView.mydateFormat = "Day, DD MM YYYY"
            }

            dialogbinding.format2Text.id -> {
                binding.clockView.mydateFormat = "Day, DD MM"
            }

            dialogbinding.format3Text.id -> {
                binding.clockView.mydateFormat = "Day, DD YYYY"
            }

            dialogbinding.format4Text.id -> {
                binding.clockView.mydateFormat = "Day, MM YYYY"
            }

            dialogbinding.format5Text.id -> {
                binding.clockView.mydateFormat = "DD YYYY"
            }

            dialogbinding.format6Text.id -> {
                binding.clockView.mydateFormat = "MM YYYY"
            }
        }
    }

    /**
     * Gives all six rows the unselected background and grey text; the caller marks the chosen row
     * afterwards.
     */
    fun resetDateFormatViews(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView,
        tv5: TextView,
        tv6: TextView
    ) {
        tv1.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        tv2.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv2.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        tv3.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv3.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        tv4.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv4.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        tv5.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv5.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        tv6.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv6.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
    }

    /**
     * Marks the new date swatch first and clears the old mark only when the old view has another
     * id, since otherwise tapping the marked swatch again would erase its own mark. Only the mark
     * moves; the clock's colour is not changed here.
     */
    fun selectDateColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedDateColorView?.id != view.id)) {
            selectedDateColorView?.setImageResource(0)
        }
        selectedDateColorView = view
    }

    /**
     * Same marking rule for the first border row.
     */
    fun selectBorderColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)

        if ((selectedBorderColorView?.id != view.id)) {
            selectedBorderColorView?.setImageResource(0)
        }

        selectedBorderColorView = view
    }

    /**
     * Same marking rule for the second border row.
     */
    fun selectBorderGrad2View(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedBorderGrad2View?.id != view.id)) {
            selectedBorderGrad2View?.setImageResource(0)
        }
        selectedBorderGrad2View = view
    }

    /**
     * Same marking rule for the numbers row.
     */
    fun selectNumbersColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedNumbersColorView?.id != view.id)) {
            selectedNumbersColorView?.setImageResource(0)
        }
        selectedNumbersColorView = view
    }

    /**
     * Sets the pivot colour from a colour string such as "#FFC000" and moves the pivot mark.
     * Color.parseColor throws IllegalArgumentException for a string it can't read, before the mark
     * changes.
     */
    fun setPivotColor(view: ImageFilterView, color: String) {
        binding.clockView.pivotCircleColor = Color.parseColor(color)

        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedPivotColorView?.id != view.id)) {
            selectedPivotColorView?.setImageResource(0)
        }
        selectedPivotColorView = view
    }

    /**
     * The first face row sets faceColor in solid mode and faceGrad1 in gradient mode, matching how
     * showCustomizationSheet marks that row.
     */
    fun setFaceColor(view: ImageFilterView, color: String) {
        if (binding.clockView.isColorFace) {
            binding.clockView.faceColor = Color.parseColor(color)
        } else {
            binding.clockView.faceGrad1 = Color.parseColor(color)
        }
        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedFaceColorView?.id != view.id)) {
            selectedFaceColorView?.setImageResource(0)
        }
        selectedFaceColorView = view
    }

    /**
     * The second face row sets faceGrad2 whatever the face mode is.
     */
    fun setFaceGrad2Color(view: ImageFilterView, color: String) {
        binding.clockView.faceGrad2 = Color.parseColor(color)

        view.setImageResource(R.drawable.circlecolroselector)
        if ((selectedFaceGrad2View?.id != view.id)) {
            selectedFaceGrad2View?.setImageResource(0)
        }
        selectedFaceGrad2View = view
    }

    /**
     * Solid mode paints every entry of borderColor. Gradient mode depends on the size of
     * borderGrad1: one entry is set; with two, borderGrad1[0] and borderGrad2[1] are set; with
     * more, all of borderGrad1 and borderGrad2[1]; an empty list changes nothing. Example: two
     * entries and "#0085FF" make borderGrad1 [blue, old second colour] and borderGrad2[1] blue.
     */
    fun setBorderColor(color: String) {
        if (binding.clockView.isColorBorder[0] == true) {
            for (i in 0 until binding.clockView.borderColor.size) {
                binding.clockView.borderColor[i] = Color.parseColor(color)
            }
        } else {
            if (binding.clockView.borderGrad1.size == 1) {
                binding.clockView.borderGrad1[0] = Color.parseColor(color)
            } else if (binding.clockView.borderGrad1.size == 2) {
                binding.clockView.borderGrad1[0] = Color.parseColor(color)
                binding.clockView.borderGrad2[1] = Color.parseColor(color)
            } else if (binding.clockView.borderGrad1.size > 2) {
                for (i in 0 until binding.clockView.borderGrad1.size) {
                    binding.clockView.borderGrad1[i] = Color.parseColor(color)
                }

                binding.clockView.borderGrad2[1] = Color.parseColor(color)
            }
        }
    }

    /**
     * Mirror of setBorderColor for the second colour: the size of borderGrad2 decides, and
     * borderGrad1[1] takes the colour as well whenever borderGrad2 has two or more entries.
     */
    fun setBorderGrad2Color(color: String) {
        if (binding.clockView.borderGrad2.size == 1) {
            binding.clockView.borderGrad2[0] = Color.parseColor(color)
        } else if (binding.clockView.borderGrad2.size == 2) {
            binding.clockView.borderGrad2[0] = Color.parseColor(color)
            binding.clockView.borderGrad1[1] = Color.parseColor(color)
        } else if (binding.clockView.borderGrad2.size > 2) {
            for (i in 0 until binding.clockView.borderGrad2.size) {
                binding.clockView.borderGrad2[i] = Color.parseColor(color)
            }

            binding.clockView.borderGrad1[1] = Color.parseColor(color)
        }
    }

    @RequiresApi(24)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The isInitialized check stops a result that arrives without an
        // earlier launchCamera call from reading an unset imageFile.
        if (requestCode == imageCaptureRequest && resultCode == Activity.RESULT_OK && ::imageFile.isInitialized) {
            // On a successful capture the preview shows the photo at once and AppState switches to
            // image mode with the raw photo's path. The picture is then loaded again at screen
            // size on the IO dispatcher, saved as a new JPEG copy, and that copy's path goes into
            // the selected config.
            Log.i("RESULT", imageFile.absolutePath)

            binding.backgroundImage.setImageURI(Uri.parse(imageFile.absolutePath))
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP

            AppState.isImageBackground = true
            AppState.isColorBackground = false
            AppState.isServerBackground = false
            AppState.imagePath = imageFile.absolutePath
            // Glide's submit().get() blocks until the load ends and can't run on the main thread,
            // so this part runs on Dispatchers.IO. If loading fails, the exception is printed and
            // the launch returns, leaving the config unchanged while AppState already names the
            // raw photo.
            lifecycleScope.launch(Dispatchers.IO) {
                val filePath = imageFile.absolutePath
                val bitmap: Bitmap? = try {
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(filePath)
                        .apply(ClockCatalog.glideOptions())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(
                            getScreenSize(true),
                            getScreenSize(false)
                        )
                        .get()
                } catch (e_: Exception) {
                    e_.printStackTrace()
                    Log.d("ImageSave", "Exception: ${e_.message}")
                    null
                }
                val filePath1 = saveBitmapToFile(bitmap ?: return@launch)

                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = true
                    // The config gets the scaled copy's path, while AppState.imagePath keeps the
                    // raw capture path set above.
                    WallpaperConfig.clockLabel = filePath1

                    // Decoding into AppState.backgroundBitmap starts on the main dispatcher and
                    // moves to IO inside loadBitmap.
                    CoroutineScope(Dispatchers.Main).launch {
                        ActivityResultCoroutine(this@NeonClockCustomizationFragment, filePath1).run()
                    }

                    WallpaperConfig.backgroundPicAppBitmap = false
                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = true
                    ClockSettings.customText = filePath1
                    ClockSettings.backgroundPicAppBitmap = false
                }
            }
        }
    }

    /**
     * Chooses the clock's touch listener: ClockTouchListener2 when enabled is true,
     * ClockTouchListener otherwise. Both callers pass binding.clockView.timeSpeech.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setDragEnabled(enabled: Boolean) {
        if (enabled) {
            binding.clockView.setOnTouchListener(ClockTouchListener2(this, 0))
        } else {
            binding.clockView.setOnTouchListener(ClockTouchListener(this, 0))
        }
    }

    /**
     * Moves the dragged view. The margins are set from the starting left and top minus the touch
     * offset, then the view is placed at the finger position plus dragOffset, each axis only while
     * the view stays inside the bounds. Example for x: with screenWidth 1080 and view width 400,
     * 600 is accepted (1000 < 1080) but 700 is not (1100), so clampedX stays 600.
     */
    fun moveView(event: MotionEvent, view: View, initialLeft: Int, initialTop: Int) {
        val param = (view.layoutParams as ConstraintLayout.LayoutParams)
        param.leftMargin = initialLeft - touchOffsetX
        param.topMargin = initialTop - touchOffsetY
        param.rightMargin = -250
        param.bottomMargin = -250
        view.layoutParams = param

        rawTouchX = event.rawX + dragOffsetX

        rawTouchY = event.rawY + dragOffsetY
        // Keep the clock inside the screen and below the header panel
        if (rawTouchX + view.width < screenWidth && rawTouchX > 0) {
            clampedX = rawTouchX
        }
        // Vertically the view has to start below the back button plus _4sdp and end above the
        // screen height minus _28sdp.
        if (rawTouchY + view.height < screenHeight - resources.getDimension(R.dimen._28sdp) &&
            rawTouchY > binding.backButton.y + resources.getDimension(R.dimen._4sdp)
        ) {
            clampedY = rawTouchY
        }
        // A zero-length animation places the view at the clamped position at once.
        view.animate()
            .x(clampedX)
            .y(clampedY).setDuration(0)
            .start()
    }

    @RequiresApi(26)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the camera request is handled. A grant logs and starts the camera; a denial, or the
        // empty result arrays of a cancelled request, logs and shows the permission dialog with
        // NeonBooleanLambda.
        if (requestCode == cameraPermissionRequest) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                logEvent("neon_clock_style_camera_permisn_allow")

                launchCamera()
            } else {
                logEvent("neon_clock_style_camera_permisn_deny")
                showPermissionDialog(
                    getString(R.string.camera_denied),
                    getString(R.string.camera_denied), NeonBooleanLambda(this),
                )
            }
        }
    }

    /**
     * On API 26 and below the clock is saved directly. Above that it is saved only while the app
     * may draw overlays; otherwise the launcher registered above is started with
     * POST_NOTIFICATIONS and its result goes to PermissionPurchaseHandler.
     */
    fun applyClockIfPermitted() {
        if (Build.VERSION.SDK_INT <= 26) {
            saveClockSettings()
        } else {
            if (!Settings.canDrawOverlays(requireContext())) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                saveClockSettings()
            }
        }
    }

    /**
     * Copies the current clock into whichever wallpaper config liveWallpaperSet selects. Position
     * and size are read from the laid-out view, so they are all 0 if this runs before layout.
     */
    fun storeClockDetails() {
        // The two configs take the position under different names: in WallpaperConfig, x, y, left,
        // top, bottom, right, width and height go to handScale, handWidthScale, rotationIndex,
        // shadowIndex, textIndex, neonClockRight, neonClockWidth and frameIndex2, and timeSpeech
        // to isFocused; in ClockSettings they go to sweepAngle through sweepWidth and
        // isTimeSpeech. Whatever reads them has to use the same mapping.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.clockType = "neon"
            WallpaperConfig.themeManager = NeonClockDetails(
                "neon",
                binding.clockView.numbersFontSize,
                binding.clockView.numbersColor,
                binding.clockView.numbersFont,
                binding.clockView.numbersDialSize,
                binding.clockView.borderColor,
                binding.clockView.borderSize,
                binding.clockView.borderShape,
                binding.clockView.borderGrad1,
                binding.clockView.borderGrad2,
                binding.clockView.isColorBorder,
                binding.clockView.faceColor,
                binding.clockView.faceShape,
                binding.clockView.faceGrad1,
                binding.clockView.faceGrad2,
                binding.clockView.radiusGrad,
                binding.clockView.isColorFace,
                binding.clockView.hourHandColor,
                binding.clockView.minHandColor,
                binding.clockView.secHandColor,
                binding.clockView.pivotCircleColor,
                binding.clockView.isShowDate,
                binding.clockView.dateColor,
                binding.clockView.dateFont,
                binding.clockView.mydateFormat.toString(),
                binding.clockView.isShowBattery,
                binding.clockView.batteryColor
            )
            WallpaperConfig.handScale = binding.clockView.x
            WallpaperConfig.handWidthScale = binding.clockView.y
            WallpaperConfig.rotationIndex = binding.clockView.left
            WallpaperConfig.shadowIndex = binding.clockView.top
            WallpaperConfig.textIndex = binding.clockView.bottom
            WallpaperConfig.neonClockRight = binding.clockView.right
            WallpaperConfig.neonClockWidth = binding.clockView.width
            WallpaperConfig.frameIndex2 = binding.clockView.height
            WallpaperConfig.isFocused = binding.clockView.timeSpeech
        } else {
            ClockSettings.styleName = "neon"
            ClockSettings.configHolder = NeonClockDetails(
                "neon",
                binding.clockView.numbersFontSize,
                binding.clockView.numbersColor,
                binding.clockView.numbersFont,
                binding.clockView.numbersDialSize,
                binding.clockView.borderColor,
                binding.clockView.borderSize,
                binding.clockView.borderShape,
                binding.clockView.borderGrad1,
                binding.clockView.borderGrad2,
                binding.clockView.isColorBorder,
                binding.clockView.faceColor,
                binding.clockView.faceShape,
                binding.clockView.faceGrad1,
                binding.clockView.faceGrad2,
                binding.clockView.radiusGrad,
                binding.clockView.isColorFace,
                binding.clockView.hourHandColor,
                binding.clockView.minHandColor,
                binding.clockView.secHandColor,
                binding.clockView.pivotCircleColor,
                binding.clockView.isShowDate,
                binding.clockView.dateColor,
                binding.clockView.dateFont,
                binding.clockView.mydateFormat.toString(),
                binding.clockView.isShowBattery,
                binding.clockView.batteryColor
            )
            ClockSettings.sweepAngle = binding.clockView.x
            ClockSettings.sweepSpeed = binding.clockView.y
            ClockSettings.glowColor = binding.clockView.left
            ClockSettings.soundVolume = binding.clockView.top
            ClockSettings.alphaLevel = binding.clockView.bottom
            ClockSettings.glowRadius = binding.clockView.right
            ClockSettings.sweepColor = binding.clockView.width
            ClockSettings.sweepWidth = binding.clockView.height
            ClockSettings.isTimeSpeech = binding.clockView.timeSpeech
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the child fragment manager and logs the screen and selection events once per
        // fragment instance.
        childManager = childFragmentManager
        logScreenView("neon_clock_style_selected_scren")
        logEvent("neon_clock_style_selected")
        logEvent("neon_clock_style_oncreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is created once and reused when the view is recreated
        if (rootLayout == null) {
            // binding.root is only reachable if binding was set beforehand; the inflater and
            // container are not used.
            rootLayout = binding.root
            isFirstView = true
        } else {
            isFirstView = false
        }
        return rootLayout!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop ends any utterance in progress before shutdown releases the engine.
        speech?.stop()
        speech?.shutdown()
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        // The three background flags are cleared so the next screen does not start in this
        // screen's mode; useDefaultBackground is left as it is.
        AppState.isServerBackground = false
        AppState.isColorBackground = false
        AppState.isImageBackground = false
    }

    override fun onResume() {
        super.onResume()
        // A navigation postponed by WallpaperAppliedAction runs first. The background preview is
        // then restored from AppState; the three checks below are independent, so if several flags
        // are set each runs and the image check, coming last, decides what is shown.
        if (shouldNavigate) {
            shouldNavigate = false

            withTryCatch {
                val bundle = Bundle().apply { putBoolean("isShowNative", true) }
                findNavController().navigate(R.id.applyWallpaperFragment, bundle)
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }
        Log.d("OnWallpaperChangedTAG", "onResume: onResume called")

        Log.i("vdfv", "onresume" + AppState.imagePath)
        if (AppState.isServerBackground) {
            Log.i("vdfv", "onresume1")

            // A server picture is loaded through Glide from the resolved wallpaper path and
            // stretched with FIT_XY, and the sheet is hidden.
            Glide.with(requireActivity()).load(
                FileUriHelper.resolve(
                    AppState.selectedBackground?.wallpaper_path
                )
            ).apply(ClockCatalog.glideOptions()).into(binding.backgroundImage)
            binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
            // Each restored background clears useDefaultBackground, so a later
            // applyWallpaperSelection does not take its default branch.
            AppState.useDefaultBackground = false
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        }
        if (AppState.isColorBackground) {
            Log.i("vdfv", "onresume2")

            // The earlier Glide request is cleared so a late load can't replace the colour.
            // Color.parseColor throws IllegalArgumentException if AppState.backgroundColor is not
            // a colour string.
            Glide.with(requireContext()).clear(binding.backgroundImage)
            val colorDrawable = ColorDrawable(Color.parseColor(AppState.backgroundColor))
            binding.backgroundImage.setImageDrawable(colorDrawable)
            binding.backgroundImage.requestLayout()
            AppState.useDefaultBackground = false
        }
        if (AppState.isImageBackground) {
            Log.i("vdfv", "onresume3")

            Glide.with(requireContext()).clear(binding.backgroundImage)
            // An unreadable path gives a null bitmap; the old image then stays, but the scale type
            // and the sheet still change.
            val bitmap = BitmapFactory.decodeFile(AppState.imagePath)
            if (bitmap != null) {
                binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 2000))
            }
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            AppState.useDefaultBackground = false
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        }
        if (pendingOverlayPermission && Settings.canDrawOverlays(requireContext())) {
            Log.i("vdfv", "onresume4")

            pendingOverlayPermission = false
            applyClockIfPermitted()
        } else if (pendingOverlayPermission && !Settings.canDrawOverlays(requireContext())) {
            Log.i("vdfv", "onresume5")

            logEvent("neon_cusztn_scrn_aod_permn_denied_actn")
            showPermissionDialog(
                getString(R.string.permission_denied),
                getString(R.string.some_of_the_features_overlay), BaseFragment.AppSettingsOnAllow(this),
            )
        }
        // The drag mode follows timeSpeech again, as it may have changed while the screen was
        // away.
        setDragEnabled(binding.clockView.timeSpeech)
        updateSelectedIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClockWallpaperReceiver()
        // The receiver holds a single static listener; this one replaces any earlier listener and
        // is remembered in wallpaperChangeListener for onDestroy.
        ClockWallpaperReceiver.changeListener = (object :
            ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: NeonClock")
                withTryCatch { WallpaperAppliedAction(this@NeonClockCustomizationFragment).invoke() }
            }
        }).also { wallpaperChangeListener = it }

        if (activity != null) {
            speech?.shutdown()
            // The engine is created each time the view is created, with
            // CustomizationTtsInitListener(2).
            speech = TextToSpeech(
                requireContext(),
                CustomizationTtsInitListener(2)
            )
        }

        // Real display size, used by moveView's bounds.
        screenWidth = getScreenSize(true)
        screenHeight = getScreenSize(false)

        resources.getDimension(R.dimen._1sdp)
        preferenceStore = SaveValue(requireContext())
        // Back closes an expanded sheet first, then leaves preview mode, and only then pops this
        // screen. It acts only while this fragment is the current destination, and isApplying is
        // cleared in every case.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppState.isApplying = false
                val navDestination = findNavController().currentDestination
                if (navDestination != null && navDestination.id == R.id.neonClockCustomizationFragment) {
                    val sheet = BottomSheetBehavior.from(binding.frame)
                    if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                        sheet.state = BottomSheetBehavior.STATE_HIDDEN
                        updateSelectedIcon()
                    } else if (binding.previewToggle.isChecked) {
                        binding.previewToggle.isChecked = false
                    } else {
                        findNavController().popBackStack()
                    }
                }
                Log.i("baciubhjk", "called")
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed with the view and a
        // recreated view adds a new one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // isForAod keeps its earlier value when there are no arguments.
        if (arguments != null) {
            isForAod = requireArguments().getBoolean("forAOD")
            Log.i("forAOD", isForAod.toString())
        }

        withTryCatch { NeonBindClicksLambda(this).invoke() }

        backgroundImages = ClockCatalog.backgrounds.toMutableList()

        if (isFirstView) {
            try {
                if (::binding.isInitialized) {
                    clockName = arguments?.getString("clockName").toString()
                    var neonClock1 = ClockPreview()

                    // The loop does not stop at a match, so the last clock whose name matches
                    // case-insensitively wins: with "Neon1" and "NEON1" in the list and clockName
                    // "neon1", "NEON1" is used.
                    for (clock in ClockCatalog.neonItems) {
                        if (clock.name.equals(clockName, ignoreCase = true)) {
                            neonClock1 = clock
                        }
                    }
                    neonClock = neonClock1
                    // A wallpaper_drawable of 0 is no resource id, so the picture is loaded from
                    // the resolved wallpaper path. Otherwise, unless AppState.keepBackground is
                    // set, the bundled drawable is shown, rendered to a bitmap, saved to a file
                    // and made the current image background in AppState and the selected config. A
                    // null background fails this test and then throws at the !! calls.
                    if (neonClock.background?.wallpaper_drawable == 0) {
                        Glide.with(binding.backgroundImage)
                            .load(FileUriHelper.resolve(neonClock.background!!.wallpaper_path))
                            .apply(ClockCatalog.glideOptions())
                            .into(binding.backgroundImage)
                    } else if (!AppState.keepBackground) {
                        Glide.with(binding.backgroundImage)
                            .load(neonClock.background!!.wallpaper_drawable)
                            .apply(ClockCatalog.glideOptions())
                            .into(binding.backgroundImage)

                        val drawable = ContextCompat.getDrawable(
                            requireContext(),
                            neonClock.background!!.wallpaper_drawable
                        )
                        // The configs below take the picture as a file path, so the drawable is
                        // written to disk first.
                        val filePath = saveBitmapToFile(drawable?.let { drawableToBitmap(it) })
                        AppState.isColorBackground = false
                        AppState.isImageBackground = true
                        AppState.imagePath = filePath
                        AppState.isServerBackground = false
                        AppState.useDefaultBackground = false

                        if (!WallpaperUtils.liveWallpaperSet) {
                            WallpaperConfig.backgroundColorChanged = false
                            WallpaperConfig.backgroundPicChanged = true
                            WallpaperConfig.clockLabel = filePath

                            // settingClockValue runs on the main dispatcher with the saved path.
                            CoroutineScope(Dispatchers.Main).launch {
                                settingClockValue(filePath)
                            }

                            AppState.isServerBackground = false
                        } else {
                            ClockSettings.backgroundColorChanged = false
                            ClockSettings.backgroundPicChanged = true
                            ClockSettings.customText = filePath
                            AppState.isServerBackground = false
                        }
                    }

                    neonBackground = neonClock.background!!
                    AppState.useDefaultBackground = false

                    // The clock view then takes the style found under the same name.
                    binding.clockView.setClockContents(ClockCatalog.findNeonStyle(clockName))
                }
            } catch (e: Exception) {
                // Any exception in this setup, including a !! on a missing background, ends it
                // with the general error toast; the adapter setup and drag mode below still run.
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.sorry_some_error_occurred),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // lifecycleScope follows the fragment rather than its view, so this coroutine is cancelled
        // only when the fragment is destroyed.
        lifecycleScope.launch { NeonSettingBackgroundAdaptersCoroutine(this@NeonClockCustomizationFragment).run() }

        setDragEnabled(binding.clockView.timeSpeech)
    }


    /**
     * Wraps loadBitmap with the fragment and path so it can be run from a coroutine; the decoded
     * bitmap ends up in AppState.backgroundBitmap.
     */
    class ActivityResultCoroutine(
        private val fragment: NeonClockCustomizationFragment,
        private val result: String
    ) {
        suspend fun run() {
            fragment.loadBitmap(result)
        }
    }

    /**
     * Result callback that applies the wallpaper selection when it receives true.
     */
    class BooleanResultCallback(
        private val fragment: NeonClockCustomizationFragment
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The result must be a Boolean; null or any other type throws ClassCastException here.
            // True applies the selection, and false only clears the ad-visible flag.
            if (result as Boolean) {
                applyWallpaperSelection(fragment)
            } else {
                AppState.isAdVisible = false
            }
        }
    }

    /**
     * Decodes a picture file and keeps the scaled result in AppState.backgroundBitmap; loadBitmap
     * runs it on the IO dispatcher.
     */
    class DecodeBitmapCoroutine(
        private val fragment: NeonClockCustomizationFragment,
        private val value: String
    ) {

        fun run(): Bitmap? {
            // decodeFile returns null for a missing or undecodable file. In that case nothing is
            // stored and AppState.backgroundBitmap keeps its previous value.
            val bitmap = BitmapFactory.decodeFile(value)
            if (bitmap == null) return null

            // The bitmap goes through scaleBitmap with 2000 and then ClockCatalog.scaleToScreen.
            // requireContext throws IllegalStateException if the fragment has been detached by the
            // time this runs.
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            AppState.backgroundBitmap = ClockCatalog
                .scaleToScreen(scaledBitmap, fragment.requireContext())

            return AppState.backgroundBitmap
        }
    }

    /**
     * Follows one FileDownloader task for downloadImageAndApply. Progress callbacks write into the
     * loading dialog's message, completed applies the picture, and error or retry replace the
     * loading dialog with a try-again dialog.
     */
    class DownloadCallback(
        private val binding: LoadingDialogBinding,
        private val fragment: NeonClockCustomizationFragment,
        private val dialog: Dialog,
        private val data: BackgroundImageData,
        private val file: File
    ) : FileDownloadListener() {

        override fun blockComplete(task: BaseDownloadTask) {}

        override fun completed(task: BaseDownloadTask) {
            // The path is recorded in AppState.downloadedImagePath, separate from
            // AppState.imagePath.
            AppState.downloadedImagePath = file.path
            binding.messageText.text = fragment.getString(R.string.completed)

            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = false
                WallpaperConfig.clockLabel = file.path
                // Dispatchers.Main posts this block, so backgroundPicAppBitmap below becomes true before
                // the bitmap is decoded.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.loadBitmap(file.path)
                }
                WallpaperConfig.backgroundPicAppBitmap = true
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = false
                ClockSettings.customText = file.path
                ClockSettings.backgroundPicAppBitmap = true
            }

            // The loading dialog is closed before the apply, so any error toast appears without
            // it.
            BaseFragment.dismissSafely(dialog)
            // The live wallpaper is set unless the clock is for the always-on display; then
            // applyClockIfPermitted takes over.
            if (!fragment.isForAod) {
                try {
                    fragment.storeClockDetails()
                    fragment.activity?.let { activity ->
                        activity.applicationContext.setLiveWallpaper(activity)
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.sorry_some_error_occurred),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                fragment.applyClockIfPermitted()
            }
        }

        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            binding.messageText.setText(fragment.getString(R.string.server_connected))
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            // The message is hidden and the loading dialog closed even when the fragment is gone;
            // only after that does the check stop the retry dialog from being built on a detached
            // fragment.
            binding.messageText.visibility = View.GONE
            BaseFragment.dismissSafely(dialog)
            if (!fragment.isAdded || fragment.view == null) return
            val retryBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
            Dialog(fragment.requireContext()).apply {
                setContentView(retryBinding.rootView)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // The dim amount is set after show so that no dim appears.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                show()
                window?.setDimAmount(0f)
                // Retry closes this dialog and runs downloadImageAndApply again with the same
                // data, which opens a new loading dialog and checks the cache first.
                retryBinding.reitray.setOnClickListener {
                    BaseFragment.dismissSafely(this)
                    fragment.downloadImageAndApply(data)
                }
                // The other button gets the retry dialog, the loading dialog and code 7.
                retryBinding.usedefualt.setOnClickListener(ViewClickListener(fragment, this, dialog, 7))
            }
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            binding.messageText.setText(fragment.getString(R.string.download_paused))
        }

        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = fragment.getString(R.string.download_pending)
        }

        override fun progress(task: BaseDownloadTask, current: Int, count: Int) {
            try {
                // The byte counts are shown as megabytes through bytesToMegabytes; a
                // NumberFormatException is printed and the previous text stays.
                binding.messageText.text =
                    ClockCatalog.bytesToMegabytes(current).toString() + " MB / " +
                        ClockCatalog.bytesToMegabytes(count) + " MB"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
            // The fragment must be attached here, because requireContext and layoutInflater are
            // used without the check that error makes.
            BaseFragment.dismissSafely(dialog)
            binding.messageText.visibility = View.GONE
            val retryBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
            Dialog(fragment.requireContext()).also { retryDialog ->
                retryDialog.setContentView(retryBinding.rootView)
                retryDialog.setCancelable(true)
                retryDialog.setCanceledOnTouchOutside(true)
                retryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                retryDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                retryDialog.show()
                retryDialog.window?.setDimAmount(0f)
                retryBinding.reitray.setOnClickListener {
                    BaseFragment.dismissSafely(retryDialog)
                    fragment.downloadImageAndApply(data)
                }

                // The other button gets code 4 with both the retry dialog and the loading dialog.
                retryBinding.usedefualt.setOnClickListener(app.ui.clicks.DialogClickListener(fragment, retryDialog, dialog, 4))
            }
        }

        override fun started(task: BaseDownloadTask) {
            binding.messageText.setText(fragment.getString(R.string.download_started))
        }

        override fun warn(task: BaseDownloadTask) {
        }
    }

    class WallpaperAppliedAction(
        private val fragment: NeonClockCustomizationFragment
    ) : () -> Unit {
        /**
         * Runs when the wallpaper receiver reports a change. Nothing happens while the fragment
         * has no activity, is not added or has no fragment manager.
         */
        override fun invoke() {
            if (fragment.activity == null || !fragment.isAdded) return
            val manager = fragment.fragmentManager ?: return

            when {
                // Navigating after the state is saved would make the fragment manager throw
                // IllegalStateException.
                manager.isStateSaved -> {
                    // Navigation is postponed until the saved state is left
                    fragment.shouldNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                }

                else -> {
                    // The apply screen receives isShowNative true, as in onResume.
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(null, com.talnoren.analogclock.digitalclock.R.id.applyWallpaperFragment, bundle)
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}
