package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.BackgroundImageAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import androidx.activity.r_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import binding.AnalogCustomizationBinding
import app.binding.BackgroundDialogBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.EditorPanelBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding
import app.ui.clicks.FragmentClickListener
import dalletro.AnalogStaticClock
import dalletro.AnalogWallpaper1
import dalletro.AodClock
import app.dalletro.ClockCatalog
import app.dalletro.SettingsViewModel
import app.dalletro.WallpaperUtils
import dalletro.handleBackPress
import dalletro.isConnected
import dalletro.showSnackbar
import dalletro.tryOrNull
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.AnalogClickListener
import app.clock.customize.AnalogCustomizationClickListener
import app.clock.customize.AnalogCustomizeClickListener
import app.clock.customize.AnalogDragTouchListener
import app.clock.customize.AnalogToggleListener
import app.clock.customize.AnalogVisibilityAction
import customize.CameraPermissionAction
import app.clock.customize.HiltBaseFragment
import customize.LoadBackgroundsCoroutine
import customize.NoInternetRetryListener
import app.clock.customize.SaveBitmapLambda
import app.clock.customize.SetClockDetailsCoroutine
import app.clock.customize.SheetHideClickListener
import app.clock.customize.SheetTouchListener
import app.clock.customize.TtsInitListener
import dialogs.dismissSafely
import download.DownloadRequest
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DownloadStatusListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.FontSpinnerClickListener
import app.clock.model.ClockDetails
import model.ClockStyle
import prefs.SavePreferences
import flags.AdStateFlags

import receivers.WallpaperAppliedReceiver
import state.AppState
class AnalogCustomizationFragment : HiltBaseFragment() {

    /**
     * Companion fields are shared across all instances of this fragment.
     */
    companion object {
        var useCustomLayout = false
        var startX = 0f
        var startY = 0f
        var wallpaperApply = false
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    var maxClockSize = 0
    var clockStyle: ClockStyle? = null
    var offsetX = 0f
    var offsetY = 0f
    var scaleX = 0f
    var scaleY = 0f
    lateinit var bindingColorPicker: ColorPickerDialogBinding
    lateinit var mImageFile: File
    var rootLayout: ConstraintLayout? = null
    var isFirstLaunch = false
    var ttsSpeech: TextToSpeech? = null
    lateinit var soundUri: Uri
    var selectedColorView: ImageFilterView? = null
    var iconView: ImageView? = null
    var titleView: TextView? = null
    var labelView: TextView? = null
    var indicatorView: ImageView? = null
    var wallpaperBitmap: Bitmap? = null
    var isForAod = false
    lateinit var modelName: String
    lateinit var clock: ClockDetails
    var shouldNavigate = false
    var childFragmentManager2: FragmentManager? = null
    lateinit var binding: AnalogCustomizationBinding
    var layoutManager: LinearLayoutManager? = null
    var adapter: BackgroundImageAdapter? = null
    var selectedBackground: BackgroundImageData? = null
    var pendingBackground: BackgroundImageData? = null
    var isAodPermissionPending = false
    var offlineBackground: Int? = null
    var clockType: String? = null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    lateinit var saveValue: SavePreferences
    var backgroundList: List<BackgroundImageData> = ArrayList()
    var isTouchEnabled = true
    var screenWidth = 1
    var screenHeight = 1
    var progress = 1
    var clockSize = 1
    val viewModel: SettingsViewModel by activityViewModels()
    val REQUEST_CAMERA_PERMISSION = 2
    val REQUEST_IMAGE_CAPTURE = 3
    val tickPlayer: MediaPlayer

    init {
        // one MediaPlayer is shared by all instances
        if (r_2.a == null) {
            r_2.a = MediaPlayer()
        }
        tickPlayer = r_2.a!!
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->

            if (isGranted) {
                applyClockSettings()
            } else {
                applyClockSettings()
            }
        }

    private fun saveBitmapToFile(bitmap: Bitmap?): String {
        // When the block yields null, callers get an empty path instead of null.
        return tryOrNull(block = SaveBitmapLambda(bitmap, this)) ?: ""
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showClockSheet() {
        val backgroundBinding = BackgroundDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = backgroundBinding.root
        dialog.setContentView(sheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setDimAmount(0f)
        // setContentView gave the root a parent inside the dialog. A view that still has a parent
        // cannot be added to another ViewGroup, so it is detached before moving into
        // binding.frame. This dialog is never shown; it only serves as the first host.
        if (sheetView.parent != null) {
            (sheetView.parent as ViewGroup).removeView(sheetView)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetView)
        // BottomSheetBehavior.from throws IllegalArgumentException unless binding.frame is a
        // direct child of a CoordinatorLayout with this behavior set.
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.D(BottomSheetBehavior.STATE_EXPANDED)


        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)
        behavior.C(0)
        behavior.s(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun b(bottomSheet: View) {

            }


            override fun c(newState: Int, bottomSheet: View) {

                // Collapsed or hidden returns the background tab to its idle look; other states
                // leave the tab unchanged.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.backgroundText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)

                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.backgroundText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                    }


                }
            }

        })

        backgroundBinding.cancelText.setOnClickListener(AnalogClickListener(this, 0))
        backgroundBinding.gradientView.setOnClickListener(AnalogCustomizationClickListener(this, 0))

    }

    fun applyDateFormat(tv: TextView, dialogbinding: DialogDateFormatBinding) {

        // These models draw no date, so the format stays unchanged and only a snackbar is shown.
        if (modelName in listOf(
                "clock2",
                "clock3",
                "clock4",
                "clock5",
                "clock7",
                "clock8",
                "clock9",
                "clock10",
                "clock11",
                "clock12"
            )
        ) {
            val sorryText = resources.getString(R.string.sorry_this_clock_does_not_support_date)
            showSnackbar(sorryText)
            return
        }

        // An id not listed here changes nothing.
        when (tv.id) {
            dialogbinding.dayDateMonthYear.id -> binding.myclockView.setDateFormat("Day, DD MM YYYY")
            dialogbinding.dayDateMonth.id -> binding.myclockView.setDateFormat("Day, DD MM")
            dialogbinding.dayDateYear.id -> binding.myclockView.setDateFormat("Day, DD YYYY")
            dialogbinding.dayMonthYear.id -> binding.myclockView.setDateFormat("Day, MM YYYY")
            dialogbinding.dateYear.id -> binding.myclockView.setDateFormat("DD YYYY")
            dialogbinding.monthYear.id -> binding.myclockView.setDateFormat("MM YYYY")
        }


    }

    fun hideBottomSheet() {
        // Hiding the sheet also restores the highlighted tab's default look.
        binding.frame.let {
            val behaviorr = BottomSheetBehavior.from(it)
            behaviorr.D(BottomSheetBehavior.STATE_HIDDEN)
        }
        resetSelectionViews()

    }

    fun showDateTimeDialog() {
        val bindingdatetime =
            EditorPanelBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext())
        val sheetView = bindingdatetime.root
        dialog.setContentView(sheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setDimAmount(0f)
        // Same detach step as in showClockSheet: the root must lose its dialog parent before
        // binding.frame can take it.
        if (sheetView.parent != null) {
            (sheetView.parent as ViewGroup).removeView(sheetView)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetView)
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.D(BottomSheetBehavior.STATE_EXPANDED)


        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)


        behavior.s(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun b(bottomSheet: View) {


            }

            override fun c(newState: Int, bottomSheet: View) {

                // Collapsed or hidden returns the date tab to its idle look.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.dateIcon.setImageResource(R.drawable.calendar_month)

                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.dateIcon.setImageResource(R.drawable.calendar_month)

                    }


                }
            }

        })
        behavior.C(0)
        bindingdatetime.showdate.setOnCheckedChangeListener(AnalogToggleListener(this, 0))

        // Each swatch sets the date color on the preview and moves the highlight to itself.
        bindingdatetime.yellow.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#FFC000"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.green.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#2EA464"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.blue.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#0085FF"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.red.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#DE3730"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.white.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#FFFFFF"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.orange.setOnClickListener {
            binding.myclockView.setAnalogDateColor(Color.parseColor("#FF7E35"))
            selectColorView(it as ImageFilterView)
        }
        bindingdatetime.morecolors.setOnClickListener(AnalogCustomizeClickListener(this, 0))
        bindingdatetime.fontspinner.setOnClickListener(FontSpinnerClickListener(2, this, bindingdatetime))
        bindingdatetime.select.setOnClickListener {
            // Posting defers the hide until the current click has finished dispatching.
            handler.post {
                hideBottomSheet()
            }

        }
        bindingdatetime.tick.setOnClickListener(SheetHideClickListener(behavior, 0))
        // The switch state comes from the catalog entry for modelName, not from the live view.
        bindingdatetime.showdate.isChecked = ClockCatalog.getClock(modelName).showDate
        val pos = binding.myclockView.analogDateColor
        // Highlights the swatch matching the current date color. A color outside these six, for
        // example one picked through morecolors, highlights nothing and leaves selectedColorView
        // as it was.
        when (pos) {
            Color.parseColor("#FFC000") -> {

                bindingdatetime.yellow.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.yellow
            }

            Color.parseColor("#2EA464") -> {
                bindingdatetime.green.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.green
            }

            Color.parseColor("#0085FF") -> {
                bindingdatetime.blue.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.blue
            }

            Color.parseColor("#DE3730") -> {
                bindingdatetime.red.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.red
            }

            Color.parseColor("#FFFFFF") -> {
                bindingdatetime.white.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.white
            }

            Color.parseColor("#FF7E35") -> {
                bindingdatetime.orange.setImageResource(R.drawable.circlecolroselector)
                selectedColorView = bindingdatetime.orange
            }

        }

        // Shows the current date font by name and typeface. Any other font leaves the spinner's
        // default text, and the typeface is skipped while the fragment is detached.
        when (binding.myclockView.analogDatefont) {
            R.font.digital7 -> {
                bindingdatetime.fontspinner.text = getString(R.string.digital)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.digital7, it)
                }
            }

            R.font.productsansregular -> {
                bindingdatetime.fontspinner.text = getString(R.string.productsans)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.productsansregular, it)
                }
            }

            R.font.llpixel -> {
                bindingdatetime.fontspinner.text = getString(R.string.llpixel)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.llpixel, it)
                }
            }

            R.font.sevensegment -> {
                bindingdatetime.fontspinner.text = getString(R.string.sevensegmenttv)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.sevensegment, it)
                }
            }

            R.font.poiretone -> {
                bindingdatetime.fontspinner.text = getString(R.string.poiretonetx)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.poiretone, it)
                }
            }

            R.font.dotmatri -> {
                bindingdatetime.fontspinner.text = getString(R.string.dotmatritv)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = h0.f_2.a(R.font.dotmatri, it)
                }
            }

        }
    }

    /**
     * Decoding runs on the IO dispatcher.
     */
    suspend fun decodeBitmap(s1: String): Bitmap =
        withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(s1)
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun downloadImage(data: BackgroundImageData) {
        try {
            val activity = activity
            if (activity != null) {
                val bitmapCacheDirectory =
                    File(activity.applicationInfo.dataDir, "/wallpaperbackground")
                val loadingBinding = LoadingDialogBinding.inflate(layoutInflater)
                val download = Dialog(requireContext())
                download.setContentView(loadingBinding.root)
                // Not cancelable, so the dialog stays up until one of the branches below dismisses
                // it.
                download.setCancelable(false)
                download.setCanceledOnTouchOutside(false)
                download.window?.setDimAmount(0f)
                download.window?.setBackgroundDrawable(ColorDrawable(0))
                download.window?.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                download.show()
                if (!bitmapCacheDirectory.exists()) {
                    bitmapCacheDirectory.mkdirs()
                }
                // Files are keyed by background id, so id 42 is stored as 42_image.jpg. Each
                // background is downloaded once and then reused from this directory.
                val bitmapImageFile = File(
                    bitmapCacheDirectory.path,
                    data.id.toString() + "_image.jpg"
                )
                // A cached file skips the network and goes straight to applying.
                if (bitmapImageFile.exists()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        decodeBitmap(bitmapImageFile.path)
                    }
                    download.dismissSafely()
                    AppState.imagePath = bitmapImageFile.path

                    // The downloaded image is marked not shown and not available, with the decode
                    // flag raised. The camera path in onActivityResult sets the opposite pair.
                    if (!WallpaperUtils.useLiveWallpaper) {
                        AnalogStaticClock.isShowBackground = false
                        AnalogStaticClock.isBackgroundAvailable = false
                        AnalogStaticClock.backgroundImgUrl = bitmapImageFile.path
                        AnalogStaticClock.decodeAnimatedBitmap = true
                    } else {
                        AnalogWallpaper1.isShowBackground = false
                        AnalogWallpaper1.isBackgroundAvailable = false
                        AnalogWallpaper1.backgroundImgUrl = bitmapImageFile.path
                        AnalogWallpaper1.decodeAnimatedBitmap1 = true
                    }

                    download.dismissSafely()
                    tickPlayer.stop()
                    updateClockSize(clockSize)
                    // In AOD mode the permission flow applies the settings instead of
                    // applyWallpaper.
                    if (!isForAod) {
                        try {
                            // saveClockState fills the renderer's static fields first, so they
                            // already hold this screen's layout and style when applyWallpaper
                            // runs. ActivityNotFoundException gets its own message, separate from
                            // all other failures.
                            saveClockState()
                            this.activity?.let {
                                WallpaperUtils.applyWallpaper(it.applicationContext, it)
                            }
                        } catch (e: ActivityNotFoundException) {
                            showSnackbar(getString(R.string.sorry_your_device_is_not_supported))
                        } catch (e: Exception) {
                            showSnackbar(getString(R.string.sorry_some_error_occurred))
                        }
                    } else {
                        checkPermissionAndApply()
                    }
                } else if (activity.isConnected()) {
                    val request = DownloadRequest(data.wallpaper_path)
                    // Downloads into the same cache file checked above, so a later call for this
                    // id takes the cached branch.
                    request.setFilePath(bitmapImageFile.absolutePath)
                    request.listener = object : DownloadStatusListener {
                        override fun onDownloadProgress(progress: Int) {

                        }

                        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                        override fun onDownloadComplete(file: File?) {

                            CoroutineScope(Dispatchers.Main).launch {
                                decodeBitmap(bitmapImageFile.path)
                            }

                            download.dismissSafely()
                            AppState.imagePath = bitmapImageFile.path

                            if (!WallpaperUtils.useLiveWallpaper) {
                                AnalogStaticClock.isShowBackground = false
                                AnalogStaticClock.isBackgroundAvailable = false
                                AnalogStaticClock.backgroundImgUrl = bitmapImageFile.path
                                AnalogStaticClock.decodeAnimatedBitmap = true
                            } else {
                                AnalogWallpaper1.isShowBackground = false
                                AnalogWallpaper1.isBackgroundAvailable = false
                                AnalogWallpaper1.backgroundImgUrl = bitmapImageFile.path
                                AnalogWallpaper1.decodeAnimatedBitmap1 = true
                            }
                            tickPlayer.stop()
                            updateClockSize(clockSize)
                            if (!isForAod) {
                                try {
                                    saveClockState()
                                    this@AnalogCustomizationFragment.activity?.let {
                                        WallpaperUtils.applyWallpaper(it.applicationContext, it)
                                    }
                                } catch (e: ActivityNotFoundException) {
                                    showSnackbar(getString(R.string.sorry_your_device_is_not_supported))
                                } catch (e: Exception) {
                                    showSnackbar(getString(R.string.sorry_some_error_occurred))
                                }
                            } else {
                                checkPermissionAndApply()
                            }

                        }

                        // Errors only close the loading dialog; nothing is shown to the user and
                        // nothing is applied.
                        override fun onError(
                            errorCode: Int,
                            errorMessage: Throwable
                        ) {
                            download.dismissSafely()
                        }
                    }
                    request.start()
                } else {

                    download.dismissSafely()
                    showNoInternetDialog()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's own bitmap is returned as is, so changes made to the result also show
        // in the drawable.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, are drawn into a
        // 1×1 bitmap.
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyClockSettings() {
        AdStateFlags.fetchAds = false
        activity?.let {
            ClockCatalog.startAodService(it)
        }
        saveValue.putFlag("alwaysonservice", true)
        saveValue.saveClockType("analog")
        updateClockSize(clockSize)
        AodClock.clockName = clock.name
        if (this::clock.isInitialized) {
            AodClock.clockModel = clock
        } else {
            clock = ClockCatalog.getClock(modelName)
            AodClock.clockModel = clock
        }
        AodClock.showDate = clock.showDate
        // When wallpaperApply is set, positions come from the ViewModel, with 0 read as unset.
        // Otherwise the view's current bounds are copied, and those are all 0 until the view has
        // been laid out.
        if (wallpaperApply) {
            viewModel.clockTop.observe(viewLifecycleOwner) {
                AodClock.top = if (it == 0) binding.myclockView.top else it
            }
            viewModel.clockBottom.observe(viewLifecycleOwner) {
                AodClock.bottom = if (it == 0) binding.myclockView.bottom else it
            }
            viewModel.clockLeft.observe(viewLifecycleOwner) {
                AodClock.left = if (it == 0) binding.myclockView.left else it
            }
            viewModel.clockRight.observe(viewLifecycleOwner) {
                AodClock.right = if (it == 0) binding.myclockView.right else it
            }
            viewModel.clockX.observe(viewLifecycleOwner) {
                AodClock.viewX = if (it == 0f) binding.myclockView.x else it
            }
            viewModel.clockY.observe(viewLifecycleOwner) {
                AodClock.viewY = if (it == 0f) binding.myclockView.y else it
            }
        } else {
            Log.d("CDesign", "Clock Design =: 2")
            AodClock.left = binding.myclockView.left
            AodClock.right = binding.myclockView.right
            AodClock.top = binding.myclockView.top
            AodClock.bottom = binding.myclockView.bottom
            AodClock.viewX = binding.myclockView.x
            AodClock.viewY = binding.myclockView.y
        }
        if (useCustomLayout) {
            viewModel.clockWidth.observe(viewLifecycleOwner) {
                // 1 is the unset marker for size, matching the floor in updateClockSize.
                AodClock.width = if (it == 1) binding.myclockView.width else it
            }
            viewModel.clockHeight.observe(viewLifecycleOwner) {
                AodClock.height = if (it == 1) binding.myclockView.height else it
            }
        } else {
            AodClock.width = binding.myclockView.width
            AodClock.height = binding.myclockView.height
        }
        AodClock.dateFormat = binding.myclockView.mydateFormat.toString()
        AodClock.dateFont = binding.myclockView.analogDatefont
        AodClock.dateSize = binding.myclockView.analogDateSize
        AodClock.dateColor = binding.myclockView.analogDateColor
        AodClock.batteryColor = binding.myclockView.analogBateryColor
        AodClock.batterySize = binding.myclockView.analogBatterySize
        AodClock.batteryFont = binding.myclockView.analogBatteryfont
        AodClock.smoothSeconds = clock.smoothSeconds
        AodClock.showBattery = binding.myclockView.showBattery
        showSnackbar(getString(R.string.aod_successfully_set))
        logEvent("emoji_static_clock_style_aod_apply", "analog_clock_style_aod_apply")
        onAodApplied()
        // These values are persisted only after AodClock is fully populated, so storage matches
        // what was just applied. x and y are truncated to Int, so 123.7 becomes 123.
        saveValue.saveInt(requireContext(), AodClock.left, "clockLeft")
        saveValue.saveInt(requireContext(), AodClock.top, "clockTop")
        saveValue.saveInt(requireContext(), AodClock.right, "clockRight")
        saveValue.saveInt(requireContext(), AodClock.bottom, "clockBottom")
        saveValue.saveInt(requireContext(), AodClock.width, "clockWidth")
        saveValue.saveInt(requireContext(), AodClock.height, "clockHeight")
        val currentClock = AodClock.currentClock()
        val editor = saveValue.prefs.edit()
        editor.putString("currentClock", wb.h_2().f(currentClock))
        // commit writes synchronously before returning, unlike apply.
        editor.commit()
        saveValue.saveInt(requireContext(), AodClock.dateFont, "analogDatefont")
        saveValue.saveInt(requireContext(), AodClock.dateColor, "analogDateColor")
        saveValue.saveInt(requireContext(), AodClock.batteryColor, "analogBateryColor")
        saveValue.saveInt(requireContext(), AodClock.batterySize, "analogBatterySize")
        saveValue.saveInt(requireContext(), AodClock.batteryFont, "analogBatteryfont")
        saveValue.saveBoolean(requireContext(), "isShowBatteryAnalog", AodClock.showBattery)
        saveValue.saveString(requireContext(), "dateFormat", AodClock.dateFormat)
        saveValue.saveBoolean(requireContext(), "clockTickSound", AodClock.tickSound)
        saveValue.saveBoolean(requireContext(), "isTimeSpeechAnalog", AodClock.timeSpeech)
        saveValue.saveInt(requireContext(), AodClock.viewX.toInt(), "clockX")
        saveValue.saveInt(requireContext(), AodClock.viewY.toInt(), "clockY")
        saveValue.saveBoolean(requireContext(), "showDate", AodClock.showDate)
        saveValue.saveBoolean(requireContext(), "smoothSeconds", AodClock.smoothSeconds)
    }

    fun getScreenDimension(isWidth: Boolean): Int {
        val vt = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = vt.defaultDisplay
        val realSize = Point()
        // getRealSize includes the system bars, so this is the full display size rather than the
        // app window.
        display.getRealSize(realSize)
        return if (isWidth) realSize.x else realSize.y
    }

    fun getStatusBarHeight(): Int {
        val result = 0
        // Looks up the platform's own status bar dimension by name and returns 0 when no such
        // resource exists.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else result
    }

    fun showNoInternetDialog() {
        val noInternetBinding = NoInternetDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(noInternetBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        noInternetBinding.retryButton.setOnClickListener(NoInternetRetryListener(this, dialog, 1))
        noInternetBinding.cancelButton.setOnClickListener(FragmentClickListener(this, dialog, 2))
    }

    fun logEvent(s1: String, s2: String) {
        // Picks the first event name when clock.name is exactly 9 characters long and the second
        // otherwise. The same test picks the screen event in onViewCreated.
        if (clock.name.length == 9)
            logEventName(s1)
        else
            logEventName(s2)
    }

    fun resetTextColors() {
        labelView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        indicatorView?.visibility = View.INVISIBLE
    }

    /**
     * Only the four tab icons are recognized; any other iconView is left as it is.
     */
    fun resetSelectionViews() {
        iconView?.let {
            when (it.id) {
                binding.dateIcon.id -> it.setImageResource(R.drawable.calendar_month)
                binding.sizeIcon.id -> it.setImageResource(R.drawable.aspect_ratio)
                binding.backgroundIcon.id -> it.setImageResource(R.drawable.vectorbk)
                binding.moreIcon.id -> it.setImageResource(R.drawable.more_horiz)
            }
        }
        titleView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    fun styleDateFormatViews(
        tv1: TextView,
        view: TextView,
        view1: TextView,
        view2: TextView,
        view3: TextView,
        view4: TextView
    ) {
        // Returns all six format options to the unselected look.
        tv1.setBackgroundResource(R.drawable.curvedrectangledateformats)
        tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        view.setBackgroundResource(R.drawable.curvedrectangledateformats)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        view1.setBackgroundResource(R.drawable.curvedrectangledateformats)
        view1.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        view2.setBackgroundResource(R.drawable.curvedrectangledateformats)
        view2.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        view3.setBackgroundResource(R.drawable.curvedrectangledateformats)
        view3.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        view4.setBackgroundResource(R.drawable.curvedrectangledateformats)
        view4.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
    }

    /**
     * Does nothing unless useCustomLayout is already true. onViewCreated resets that flag to
     * false, so calls after view creation change nothing until something else sets it.
     */
    fun updateClockSize(newSize: Int) {

        if (useCustomLayout) {
            // Only sizes above maxClockSize * screenWidth / 15 resize the view. The integer math
            // multiplies before dividing, so with maxClockSize 3 and screenWidth 1080 the bar is 3
            // * 1080 / 15 = 216. A newSize of 216 leaves the view as it is but is still published
            // below as progress.
            if (newSize > maxClockSize * screenWidth / 15) {
                useCustomLayout = true
                Log.d("ClockProgress", "onProgressChanged: $newSize")
                clockSize = newSize

                if (clockSize == 0) {
                    clockSize += 1
                }
                binding.myclockView.layoutParams.apply {
                    width = clockSize
                    height = clockSize

                }.also {
                    binding.myclockView.requestLayout()
                    viewModel.clockTop.j(binding.myclockView.top)
                    viewModel.clockBottom.j(binding.myclockView.bottom)
                    viewModel.clockLeft.j(binding.myclockView.left)
                    viewModel.clockRight.j(binding.myclockView.right)
                    viewModel.clockWidth.j(clockSize)
                    viewModel.clockHeight.j(clockSize)
                }
                binding.myclockView.requestLayout()
            }
            progress = newSize
            Log.d("ClockProgress", "onProgressChanged: End")
            useCustomLayout = true
            binding.myclockView.requestLayout()

            Log.d("ClockProgress", "onProgressChanged: $progress")
            // A size of 0 is published as 1. The width and height observers in saveClockState and
            // applyClockSettings read 1 as unset and fall back to the view's measured size.
            if (progress == 0) {
                progress += 1
            }
            viewModel.clockWidth.j(progress)
            viewModel.clockHeight.j(progress)
            viewModel.clockTop.j(binding.myclockView.top)
            viewModel.clockBottom.j(binding.myclockView.bottom)
            viewModel.clockLeft.j(binding.myclockView.left)
            viewModel.clockRight.j(binding.myclockView.right)
            binding.myclockView.requestLayout()

        }


    }

    fun selectColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        if (selectedColorView == null || selectedColorView?.id != view.id) {
            // setImageResource(0) clears the previous highlight. Tapping the swatch that is
            // already highlighted keeps it.
            selectedColorView?.setImageResource(0)
        }
        selectedColorView = view
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun launchCamera() {
        if (activity != null) {
            // The shared tick player is stopped before the camera takes over.
            tickPlayer.stop()
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                val imagesFolder = File(
                    context?.applicationInfo?.dataDir + "/capture"
                )

                if (!imagesFolder.exists()) {
                    if (!imagesFolder.mkdirs()) {
                        showSnackbar("Unable to create Temp image")
                        return
                    }
                }

                // Timestamp names keep each capture in its own file under the app's data
                // directory.
                mImageFile = File(
                    imagesFolder.absolutePath,
                    System.currentTimeMillis().toString() + ".jpg"
                )
                // The authority must match a FileProvider declared in the manifest, and its paths
                // must cover the capture directory. Otherwise getUriForFile throws
                // IllegalArgumentException, which is caught below.
                val imageUri2 = FileProvider.getUriForFile(
                    requireContext(),
                    "com.talnoren.analogclock.digitalclock.FileProvider",
                    mImageFile
                )

                // With EXTRA_OUTPUT the camera writes the full image to this file and the result
                // intent may carry no data. That is why onActivityResult reads mImageFile instead.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri2)

                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun checkPermissionAndApply() {
        // On API 26 and below the settings are applied directly. Above that, the notification
        // permission is requested first, and its callback applies them in either outcome.
        if (Build.VERSION.SDK_INT <= 26) {
            applyClockSettings()
        } else {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setClockTouchEnabled(isEnabled: Boolean) {
        // Editable mode installs the drag listener; otherwise touches go to SheetTouchListener.
        if (isEnabled) {
            binding.myclockView.setOnTouchListener(AnalogDragTouchListener(this, 0))
            binding.myclockView.settingClickListener(true)
        } else {
            binding.myclockView.setOnTouchListener(SheetTouchListener(this, 0))
            binding.myclockView.settingClickListener(false)
        }
    }

    fun saveClockState() {
        // Fills whichever renderer is active: AnalogStaticClock when useLiveWallpaper is false,
        // AnalogWallpaper1 otherwise. Both branches copy the same set of fields.
        if (!WallpaperUtils.useLiveWallpaper) {
            AnalogStaticClock.clockName = clock.name
            AnalogStaticClock.clockStyle = "analog"
            if (this::clock.isInitialized) {
                AnalogStaticClock.clockModel = clock
            }
            AnalogStaticClock.showDate = clock.showDate
            AnalogStaticClock.dateFormat = binding.myclockView.mydateFormat.toString()

            if (wallpaperApply) {
                // Each position observer reads 0 (0f for x and y) as unset and uses the view's
                // current bounds instead. LiveData observers fire with the current value once the
                // view lifecycle is started, and again on every later change. These static fields
                // therefore keep following the ViewModel after this method returns.
                viewModel.clockTop.observe(viewLifecycleOwner) {
                    AnalogStaticClock.top = if (it == 0) binding.myclockView.top else it
                }
                viewModel.clockBottom.observe(viewLifecycleOwner) {
                    AnalogStaticClock.bottom = if (it == 0) binding.myclockView.bottom else it
                }
                viewModel.clockLeft.observe(viewLifecycleOwner) {
                    AnalogStaticClock.left = if (it == 0) binding.myclockView.left else it
                }
                viewModel.clockRight.observe(viewLifecycleOwner) {
                    AnalogStaticClock.right = if (it == 0) binding.myclockView.right else it
                }
                viewModel.clockX.observe(viewLifecycleOwner) {
                    AnalogStaticClock.viewX = if (it == 0f) binding.myclockView.x else it
                }
                viewModel.clockY.observe(viewLifecycleOwner) {
                    // The fallback y adds the status bar height: a view y of 500 with a 63 px
                    // status bar stores 563. The non-apply branch below also subtracts 80, giving
                    // 483 for the same inputs.
                    AnalogStaticClock.viewY =
                        if (it == 0f) binding.myclockView.y + getStatusBarHeight() else it
                }
            } else {
                AnalogStaticClock.left = binding.myclockView.left
                AnalogStaticClock.right = binding.myclockView.right
                AnalogStaticClock.top = binding.myclockView.top
                AnalogStaticClock.bottom = binding.myclockView.bottom
                AnalogStaticClock.viewX = binding.myclockView.x
                AnalogStaticClock.viewY = binding.myclockView.y + getStatusBarHeight() - 80
            }
            if (useCustomLayout) {
                // Width and height use 1, not 0, as the unset marker, which matches the floor
                // applied in updateClockSize.
                viewModel.clockWidth.observe(viewLifecycleOwner) {
                    AnalogStaticClock.width = if (it == 1) binding.myclockView.width else it
                }
                viewModel.clockHeight.observe(viewLifecycleOwner) {
                    AnalogStaticClock.height = if (it == 1) binding.myclockView.height else it
                }
            } else {
                AnalogStaticClock.width = binding.myclockView.width
                AnalogStaticClock.height = binding.myclockView.height
            }
            AnalogStaticClock.dateFont = binding.myclockView.analogDatefont
            AnalogStaticClock.dateSize = binding.myclockView.analogDateSize
            AnalogStaticClock.dateColor = binding.myclockView.analogDateColor
            AnalogStaticClock.batteryColor = binding.myclockView.analogBateryColor
            AnalogStaticClock.batterySize = binding.myclockView.analogBatterySize
            AnalogStaticClock.batteryFont = binding.myclockView.analogBatteryfont
            AnalogStaticClock.smoothSeconds = clock.smoothSeconds
            AnalogStaticClock.showBattery = binding.myclockView.showBattery

        } else {

            AnalogWallpaper1.showDate = clock.showDate
            AnalogWallpaper1.clockName = clock.name
            AnalogWallpaper1.clockStyle = "analog"
            AnalogWallpaper1.dateFormat = binding.myclockView.mydateFormat.toString()
            if (this::clock.isInitialized) {
                AnalogWallpaper1.clockModel = clock
            }
            if (wallpaperApply) {
                viewModel.clockTop.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.top = if (it == 0) binding.myclockView.top else it
                }
                viewModel.clockBottom.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.bottom = if (it == 0) binding.myclockView.bottom else it
                }
                viewModel.clockLeft.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.left = if (it == 0) binding.myclockView.left else it
                }
                viewModel.clockRight.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.right = if (it == 0) binding.myclockView.right else it
                }
                viewModel.clockX.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.viewX = if (it == 0f) binding.myclockView.x else it
                }
                viewModel.clockY.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.viewY =
                        if (it == 0f) binding.myclockView.y + getStatusBarHeight() else it
                }
            } else {
                Log.d("CDesign", "Clock Design =: 2")
                AnalogWallpaper1.left = binding.myclockView.left
                AnalogWallpaper1.right = binding.myclockView.right
                AnalogWallpaper1.top = binding.myclockView.top
                AnalogWallpaper1.bottom = binding.myclockView.bottom
                AnalogWallpaper1.viewX = binding.myclockView.x
                AnalogWallpaper1.viewY = binding.myclockView.y + getStatusBarHeight() - 80
            }
            if (useCustomLayout) {
                viewModel.clockWidth.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.width = if (it == 1) binding.myclockView.width else it
                }
                viewModel.clockHeight.observe(viewLifecycleOwner) {
                    AnalogWallpaper1.height = if (it == 1) binding.myclockView.height else it
                }
            } else {
                AnalogWallpaper1.width = binding.myclockView.width
                AnalogWallpaper1.height = binding.myclockView.height
            }
            AnalogWallpaper1.dateFont = binding.myclockView.analogDatefont
            AnalogWallpaper1.dateSize = binding.myclockView.analogDateSize
            AnalogWallpaper1.dateColor = binding.myclockView.analogDateColor
            AnalogWallpaper1.batteryColor = binding.myclockView.analogBateryColor
            AnalogWallpaper1.batterySize = binding.myclockView.analogBatterySize
            AnalogWallpaper1.batteryFont = binding.myclockView.analogBatteryfont
            AnalogWallpaper1.smoothSeconds = clock.smoothSeconds
            AnalogWallpaper1.showBattery = binding.myclockView.showBattery
        }
    }

    fun setControlsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.controlsLayout.visibility = View.VISIBLE
            binding.applyButton.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
            binding.previewLabel.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
            binding.editToggle.visibility = View.GONE
        } else {
            binding.controlsLayout.visibility = View.GONE
            binding.applyButton.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.previewLabel.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            binding.editToggle.visibility = View.GONE
            // Hiding the controls also hides any open sheet. editToggle is gone in both states.
            BottomSheetBehavior.from(binding.frame)
                .D(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun stopTickSound() {
        logEvent(
            "emoji_static_clock_style_customize_tick_sound_off",
            "analog_clock_style_customize_tick_sound_off"
        )
        AodClock.tickSound = false
        if (!WallpaperUtils.useLiveWallpaper) AnalogStaticClock.tickSound = false else AnalogWallpaper1.tickSound =
            false
        // The "ticking" preference and the view's ticking state change only if the player was
        // playing. The AodClock and renderer tickSound flags are cleared regardless.
        if (tickPlayer.isPlaying) {
            tickPlayer.stop()
            saveValue.putFlag("ticking", false)
            binding.myclockView.isTicking = false
            binding.myclockView.invalidate()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun startTickSound() {
        logEvent(
            "emoji_static_clock_style_customize_tick_sound_on",
            "analog_clock_style_customize_tick_sound_on"
        )
        AodClock.tickSound = true
        if (!WallpaperUtils.useLiveWallpaper) AnalogStaticClock.tickSound = true else AnalogWallpaper1.tickSound =
            true

        // The restart is skipped while the player is already playing. The preference and looping
        // flag are written either way.
        if (!tickPlayer.isPlaying) {
            binding.myclockView.isTicking = true
            binding.myclockView.invalidate()

            // MediaPlayer accepts setDataSource only in the idle state, which reset returns it to.
            // prepare is synchronous and must finish before start.
            tickPlayer.reset()
            tickPlayer.setDataSource(requireContext(), soundUri)
            tickPlayer.prepare()
            tickPlayer.start()
        }
        saveValue.putFlag("ticking", true)
        tickPlayer.isLooping = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only a successful capture. mImageFile is lateinit, and the isInitialized check
        // avoids UninitializedPropertyAccessException when this instance started no capture.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && this::mImageFile.isInitialized) {
            Log.d("IMAGECAPTURE_RESULT", mImageFile.absolutePath.toString())
            // The preview is set straight from the file before the scaled copy below is produced.
            binding.backgroundImage.setImageURI(Uri.parse(mImageFile.absolutePath))
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The three source flags are kept exclusive: camera on, color and online off.
            AppState.isCameraBackground = true
            AppState.isColorBackground = false
            AppState.isOnlineBackground = false
            AppState.imagePath = mImageFile.absolutePath.toString()
            // The load below blocks until the bitmap is ready, so it runs on Dispatchers.IO. The
            // target size is the real screen size from getScreenDimension. On failure the bitmap
            // is null, and saveBitmapToFile receives null.
            lifecycleScope.launch(Dispatchers.IO) {
                val absolutePath = mImageFile.absolutePath
                val bitmap: Bitmap? = try {
                    val builder = Glide.with(requireActivity()).g()
                    builder.G = absolutePath
                    builder.J = true
                    builder.j(ClockCatalog.glideOptions()).f(g4.l_2.a)
                        .v(getScreenDimension(true), getScreenDimension(false)).get() as Bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("ImageSave", "Exception: " + e.message)
                    null
                }
                val savedPath = saveBitmapToFile(bitmap)
                if (!WallpaperUtils.useLiveWallpaper) {
                    AnalogStaticClock.isShowBackground = false
                    // Unlike the download path, the camera image is marked available with the
                    // decode flag off. These renderer fields are written from the IO thread.
                    AnalogStaticClock.isBackgroundAvailable = true
                    AnalogStaticClock.backgroundImgUrl = savedPath
                    CoroutineScope(Dispatchers.Main).launch {
                        decodeBitmap(savedPath)
                    }
                    AnalogStaticClock.decodeAnimatedBitmap = false
                } else {
                    AnalogWallpaper1.isShowBackground = false
                    AnalogWallpaper1.isBackgroundAvailable = true
                    AnalogWallpaper1.backgroundImgUrl = savedPath
                    AnalogWallpaper1.decodeAnimatedBitmap1 = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager2 = childFragmentManager
        Log.d("onCreateMethodCall", "onCreate: onCreate")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "clockName" argument becomes the text "null" through toString, not a null
        // value.
        modelName = requireArguments().getString("clockName").toString()
        Log.d("modelName", "onViewCreated: $modelName")
        Log.d("onCreateMethodCall", "onCreate: onCreateView")
        clock = ClockCatalog.getClock(modelName)
        saveValue = SavePreferences(requireContext())

        val resourceId =
            resources.getIdentifier("tickingclocksound", "raw", requireContext().packageName)
        soundUri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + resourceId)


        // Restores the saved tick state each time onCreateView runs, before the view is returned.
        if (saveValue.prefs.getBoolean("ticking", false)) {
            startTickSound()
        } else {
            stopTickSound()
        }


        // The view tree is kept in rootLayout and reused on later onCreateView calls, such as
        // returning from the back stack. isFirstLaunch is true only for the first inflation and
        // gates the one-time setup and screen logging in onViewCreated.
        if (rootLayout == null) {
            rootLayout = binding.root
            isFirstLaunch = true
        } else {
            isFirstLaunch = false
        }
        return rootLayout as ViewGroup
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the text-to-speech engine and silences the shared player when the fragment
        // itself is destroyed. The background source flags are cleared so the next screen starts
        // with none selected.
        ttsSpeech?.stop()
        ttsSpeech?.shutdown()
        tickPlayer.stop()
        AppState.isOnlineBackground = false
        AppState.isColorBackground = false
        AppState.isCameraBackground = false

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the customizing flag is cleared here; the view stays cached in rootLayout.
        AppState.isCustomizing = false

    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // grantResults is empty when the request is interrupted, and 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                logEvent(
                    "emoji_static_clock_style_camera_permisn_allow",
                    "analog_clock_style_camera_permisn_allow"
                )
                launchCamera()
            } else {
                showPermissionDialog(
                    getString(R.string.camera_denied),
                    getString(R.string.some_of_the_features), CameraPermissionAction(this)
                )
                logEvent(
                    "emoji_static_clock_style_camera_permisn_deny",
                    "analog_clock_style_camera_permisn_deny"
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onResume() {
        super.onResume()
        // The apply button follows isTouchEnabled on every resume.
        if (!isTouchEnabled) {
            binding.applyButton.isClickable = false
            binding.applyButton.isEnabled = false
        } else {
            binding.applyButton.isClickable = true
            binding.applyButton.isEnabled = true
        }
        // shouldNavigate is set by the wallpaper-applied listener while this screen is away, and
        // it is consumed once here.
        if (shouldNavigate) {
            shouldNavigate = false
            tryOrNull {
                val bundle = Bundle()
                bundle.putBoolean("isShowNative", true)
                findNavController().navigate(R.id.applyWallpaperFragment, bundle)
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }
        Log.d("OnWallpaperChangedTAG", "onResume: onResume called")
        // Each source flag that is set reapplies its background to the preview and clears
        // isBackgroundPending.
        if (AppState.isOnlineBackground) {

            try {
                Glide.with(binding.backgroundImage)
                    .m(b0.e_2.b(AppState.selectedImage?.wallpaper_path))
                    .j(ClockCatalog.glideOptions())

                    .w(binding.backgroundImage)
                binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
                AppState.isBackgroundPending = false
                binding.frame.let {
                    val behaviorr = BottomSheetBehavior.from(it)
                    behaviorr.D(BottomSheetBehavior.STATE_HIDDEN)

                }

            } catch (e: Exception) {
            }
        }
        if (AppState.isColorBackground) {
            try {
                Glide.with(binding.backgroundImage).k(binding.backgroundImage)
                val shapeDrawable = ColorDrawable(Color.parseColor(AppState.colorHex))
                binding.backgroundImage.setImageDrawable(shapeDrawable)
                binding.backgroundImage.requestLayout()
                AppState.isBackgroundPending = false
            } catch (e: Exception) {
            }
        }
        if (AppState.isCameraBackground) {
            try {
                Glide.with(binding.backgroundImage).k(binding.backgroundImage)
                // decodeFile returns null for a missing or unreadable file. The preview then stays
                // unchanged, but the pending flag is still cleared.
                val bitmap = BitmapFactory.decodeFile(AppState.imagePath)
                if (bitmap != null) {
                    binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 2000))
                }
                binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
                AppState.isBackgroundPending = false
                binding.frame.let {
                    val behaviorr = BottomSheetBehavior.from(it)
                    behaviorr.D(BottomSheetBehavior.STATE_HIDDEN)

                }

            } catch (e: Exception) {
            }
        }
        // isAodPermissionPending is cleared before either branch runs, so each return from
        // settings is handled once. The denial dialog re-arms the flag when the user asks again.
        if (isAodPermissionPending && Settings.canDrawOverlays(requireContext())) {
            try {
                isAodPermissionPending = false
                checkPermissionAndApply()
            } catch (e: Exception) {
            }
        } else if (isAodPermissionPending && !Settings.canDrawOverlays(requireContext())) {

            logEvent(
                "emoji_sttic_clck_style_aod_permison_deny",
                "analog_clock_style_aod_permission_deny"
            )
            try {
                isAodPermissionPending = false
                showPermissionDialog(
                    getString(R.string.permission_denied),
                    getString(R.string.some_of_the_features_overlay)
                ) {
                    requestOverlayPermission()
                    isAodPermissionPending = true
                }
            } catch (e: Exception) {
            }
        }
        try {
            resetSelectionViews()
        } catch (e: Exception) {
        }
        // Touch handling is reapplied on every resume to match the view's editable state.
        setClockTouchEnabled(binding.myclockView.isEditable)

    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onCreateMethodCall", "onCreate: onViewCreated")
        WallpaperAppliedReceiver()
        // The listener lives in a static field, so only the most recently created view's fragment
        // receives the callback.
        WallpaperAppliedReceiver.listener = object : WallpaperAppliedReceiver.OnWallpaperAppliedListener {
            override fun onWallpaperApplied() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: AnalogClock")
                tryOrNull {
                    shouldNavigate = true
                }
            }
        }

        // Back first hides an expanded sheet, then leaves edit mode, and only then pops. It acts
        // only while this fragment is the current destination.
        handleBackPress {
            val selectedDestinationId = findNavController().currentDestination?.id
            if (selectedDestinationId == R.id.analogCustomizationFragment) {
                val behaviorr = BottomSheetBehavior.from(binding.frame)
                if (behaviorr.L == BottomSheetBehavior.STATE_EXPANDED) {
                    behaviorr.D(BottomSheetBehavior.STATE_HIDDEN)
                    resetSelectionViews()
                } else if (binding.editToggle.isChecked) {
                    binding.editToggle.isChecked = false
                } else {
                    findNavController().k()
                }
            }
        }
        // getInt returns 0 when the argument is absent.
        offlineBackground = requireArguments().getInt("offlineBackground")
        Log.d("offlineBackground", "onViewCreated: $offlineBackground")
        clockType = requireArguments().getString("clockType")
        // These companion flags are shared by all instances and are reset for every new view.
        wallpaperApply = false
        useCustomLayout = false
        if (arguments != null) {
            isForAod = requireArguments().getBoolean("forAOD")
        }

        tryOrNull(block = AnalogVisibilityAction(this))
        if (isFirstLaunch) {
            lifecycleScope.launch(block = SetClockDetailsCoroutine(this, null))
        }
        backgroundList = c0.a_2.z(ClockCatalog.backgroundImages)
        lifecycleScope.launch(block = LoadBackgroundsCoroutine(this, null))

        screenWidth = getScreenDimension(true)
        screenHeight = getScreenDimension(false)
        // maxClockSize feeds the resize threshold in updateClockSize.
        maxClockSize = resources.getDimension(R.dimen._1sdp).toInt()
        setClockTouchEnabled(binding.myclockView.isEditable)
        ViewCompat.setTransitionName(
            binding.myclockView,
            "slide_right"
        )

        if (activity != null) {
            // Created only while attached to an activity and released in onDestroy.
            ttsSpeech = TextToSpeech(
                requireContext(),
                TtsInitListener()
            )
        }
        Log.d("clockModel", "onViewCreated: $clock")
        if (isFirstLaunch) {

            if (clock.name.length == 9) {
                logScreenEvent("emoji_static_clock_style_on_create")
            } else {
                logScreenEvent("analog_clock_style_oncreate")
                logEventName("analog_clock_style_selected")
            }

        }

    }

}
