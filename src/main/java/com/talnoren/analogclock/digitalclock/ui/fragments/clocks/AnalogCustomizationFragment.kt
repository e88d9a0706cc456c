/*
 * Lets the user edit an analog clock face and apply it either as the live wallpaper or as the
 * always-on display (AOD) clock. Editing panels are inflated into binding.frame, which a
 * BottomSheetBehavior expands and hides, and the swatches, toggles and listeners in them change
 * attributes on binding.myclockView directly. A background comes from a downloaded catalogue
 * image, a camera capture or a colour; its state travels through AppState flags and paths, which
 * onResume reads back to redraw the preview. Applying copies the view's geometry and date/battery
 * attributes into WallpaperConfig or ClockSettings (chosen by WallpaperUtils.liveWallpaperSet) for
 * the wallpaper, or into ClockConfig and SaveValue preferences for the AOD. Companion flags and
 * one shared MediaPlayer carry state across fragment instances.
 */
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
import app.binding.AnalogCustomizationBinding
import app.binding.BackgroundDialogBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.EditorPanelBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.ClockCatalog
import app.dalletro.SettingsViewModel
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.addBackPressedCallback
import app.dalletro.isNetworkAvailable
import app.dalletro.showToast
import app.dalletro.withTryCatch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.clock.customize.AnalogClickListener
import app.clock.customize.AnalogOptionsClickListener
import app.clock.customize.AnalogCustomizeClickListener
import app.clock.customize.AnalogDragTouchListener
import app.clock.customize.AnalogToggleListener
import app.clock.customize.AnalogClickBinder
import app.clock.customize.HiltBaseFragment
import app.clock.customize.AnalogBackgroundAdaptersCoroutine
import app.clock.customize.AnalogCustomizationClickListener
import app.clock.customize.DialogDismissClickListener2
import app.clock.customize.SaveBitmapLambda
import app.clock.customize.SetClockDetailsCoroutine
import app.clock.customize.SheetHideClickListener
import app.clock.customize.SheetTouchListener
import app.clock.customize.TtsInitListener
import com.liulishuo.filedownloader.FileDownloader
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DownloadStatusListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.clicks.ClickHandler
import app.ui.listeners.ClickDispatcher
import androidx.core.content.res.ResourcesCompat
import app.clock.model.ClockDetails
import app.clock.model.ClockPreview
import sharedpref.SaveValue
import flags.AdStateFlags

import alarm.receivers.ClockWallpaperReceiver
import state.AppState
/**
 * Per-screen editor for one clock face, looked up from the clockName argument in onCreateView.
 * Listener and coroutine objects such as AnalogDragTouchListener, DownloadStatusListener and
 * SetClockDetailsCoroutine receive this fragment as a constructor argument, so its public fields
 * act as state shared with them.
 */
class AnalogCustomizationFragment : HiltBaseFragment() {

    /**
     * Values here belong to the class, not to an instance, so they outlive the fragment and are
     * shared by every instance; onViewCreated sets useCustomLayout and wallpaperApply back to
     * false each time a view is created.
     */
    companion object {
        /**
         * When true, updateClockSize resizes the clock, and applyClockSettings and saveClockState
         * take width and height from the view model's LiveData instead of the view's measured
         * size.
         */
        @JvmField var useCustomLayout = false
        @JvmField var startX = 0f
        @JvmField var startY = 0f
        /**
         * When true, applyClockSettings and saveClockState take position values from the view
         * model's LiveData; when false they copy the clock view's current left, top, right,
         * bottom, x and y directly.
         */
        @JvmField var wallpaperApply = false
        /**
         * Created on first need by the init block and then reused by every later instance through
         * tickPlayer.
         */
        var sharedTickPlayer: MediaPlayer? = null
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * showDateTimeDialog posts hideBottomSheet through it so the sheet hides after the click
     * callback has returned.
     */
    private val handler = Handler()

    /**
     * Set in onViewCreated to the pixel size of R.dimen._1sdp; updateClockSize multiplies it by
     * screenWidth / 15 to get the size a new value must exceed.
     */
    var maxClockSize = 0
    var clockStyle: ClockDetails? = null
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    @JvmField var scaleX = 0f
    @JvmField var scaleY = 0f
    lateinit var bindingColorPicker: ColorPickerDialogBinding
    lateinit var mImageFile: File
    /**
     * Root view returned by onCreateView and kept across view recreations, so a second
     * onCreateView returns the same hierarchy instead of a new one.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * True only when onCreateView had to take a fresh root; it gates the SetClockDetailsCoroutine
     * run and the screen-view logging in onViewCreated.
     */
    var isFirstLaunch = false
    var ttsSpeech: TextToSpeech? = null
    lateinit var soundUri: Uri
    @JvmField var selectedColorView: ImageFilterView? = null
    var iconView: ImageView? = null
    @JvmField var titleView: TextView? = null
    var labelView: TextView? = null
    @JvmField var indicatorView: ImageView? = null
    var wallpaperBitmap: Bitmap? = null
    var isForAod = false
    lateinit var modelName: String
    lateinit var clock: ClockDetails
    /**
     * Set from the wallpaper-change receiver callback and consumed in onResume, where navigation
     * to the apply screen happens once the fragment is resumed.
     */
    var shouldNavigate = false
    var childFragmentManager2: FragmentManager? = null
    lateinit var binding: AnalogCustomizationBinding
    lateinit var linearLayout: LinearLayoutManager
    lateinit var backgroundAdapter: BackgroundImageAdapter
    lateinit var clockPreview: ClockPreview
    var selectedBackground: BackgroundImageData? = null
    var pendingBackground: BackgroundImageData? = null
    /**
     * Set before the user is sent to the overlay-permission settings; onResume checks it on return
     * and clears it before acting.
     */
    var isAodPermissionPending = false
    var offlineBackground: Int? = null
    var clockType: String? = null
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    private var backgroundSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var dateSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Created in onCreateView; startTickSound and stopTickSound write the "ticking" flag through
     * it and applyClockSettings persists the AOD layout through it.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    lateinit var saveValue: SaveValue
    /**
     * Replaced in onViewCreated by a mutable copy of ClockCatalog.backgrounds, so changes to it
     * leave the catalogue list untouched.
     */
    var backgroundList: List<BackgroundImageData> = ArrayList()
    var isTouchEnabled = true
    /**
     * Start at 1 and get the display's real size in onViewCreated; until then updateClockSize's
     * threshold uses a width of 1.
     */
    @JvmField var screenWidth = 1
    @JvmField var screenHeight = 1
    /**
     * Last size value handed to updateClockSize while useCustomLayout is true, never left at 0.
     */
    var progress = 1
    /**
     * Last accepted clock side length in pixels; downloadImage and applyClockSettings pass it back
     * into updateClockSize before applying.
     */
    var clockSize = 1
    /**
     * Scoped to the activity, so the LiveData positions and sizes set here stay readable by other
     * fragments of the same activity after this one is gone.
     */
    val viewModel: SettingsViewModel by activityViewModels()
    /**
     * Matched against requestCode in onRequestPermissionsResult to tell camera-permission results
     * apart.
     */
    val REQUEST_CAMERA_PERMISSION = 2
    /**
     * Passed to startActivityForResult in launchCamera and checked in onActivityResult to
     * recognise the capture result.
     */
    val REQUEST_IMAGE_CAPTURE = 3
    val tickPlayer: MediaPlayer

    init {
        // one MediaPlayer is shared by all instances
        if (sharedTickPlayer == null) {
            sharedTickPlayer = MediaPlayer()
        }
        // Non-null by this point because the branch above fills sharedTickPlayer when it is empty,
        // so every instance plays through the same player.
        tickPlayer = sharedTickPlayer!!
    }

    /**
     * Registered as a property initializer, because registerForActivityResult has to run before
     * the fragment reaches STARTED. Both outcomes call applyClockSettings, so a refusal of
     * POST_NOTIFICATIONS still applies the AOD; the request only delays the apply until the system
     * dialog closes.
     */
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

    /**
     * Returns the path that SaveBitmapLambda produces for the bitmap, or an empty string when
     * withTryCatch yields null; onActivityResult stores whatever comes back as the background
     * path.
     */
    fun saveBitmapToFile(bitmap: Bitmap?): String {
        return withTryCatch(block = SaveBitmapLambda(bitmap, this)) ?: ""
    }

    /**
     * Opens the background panel. The BottomSheetDialog is not shown here; it only hosts
     * setContentView, after which the sheet view is moved into binding.frame, whose
     * BottomSheetBehavior does the expanding and hiding.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun showClockSheet() {
        val backgroundBinding = BackgroundDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = backgroundBinding.root
        dialog.setContentView(sheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setDimAmount(0f)
        // setContentView attached the view to the dialog's window, and a view with a parent cannot
        // be added elsewhere, so it is detached before going into binding.frame.
        if (sheetView.parent != null) {
            (sheetView.parent as ViewGroup).removeView(sheetView)
        }
        // Clearing the frame first keeps exactly one panel in it; the date panel from
        // showDateTimeDialog uses the same frame.
        binding.frame.removeAllViews()
        binding.frame.addView(sheetView)
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)


        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)
        // A peek height of 0 makes the collapsed state show nothing, so collapsing looks the same
        // as hiding.
        behavior.setPeekHeight(0)
        // The previous callback is removed before a new one is added, so opening the panel several
        // times does not stack callbacks on the shared behavior.
        backgroundSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }


            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    // Collapsed and hidden both reset the bottom bar's background label to black
                    // and its icon to the default.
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

        }).also { backgroundSheetCallback = it })

        // Each button gets a listener object built with this fragment and the index 0; what each
        // opens lives in those listener classes.
        backgroundBinding.colorButton.setOnClickListener(AnalogCustomizeClickListener(this, 0))
        backgroundBinding.imageButton.setOnClickListener(AnalogOptionsClickListener(this, 0))
        // The other screens share this sheet's layout, where the date-format control stays hidden.
        backgroundBinding.gradientView.visibility = View.VISIBLE
        backgroundBinding.gradientView.setOnClickListener(AnalogCustomizationClickListener(this, 0))

    }

    /**
     * Sets the date format on the preview clock from the tapped option, unless the current face is
     * one that does not show a date.
     */
    fun applyDateFormat(tv: TextView, dialogbinding: DialogDateFormatBinding) {

        // Faces named here only get a toast and the method returns before any format is set. For
        // example "clock6" is not in the list and goes on to the mapping below, while "clock7"
        // stops here.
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
            showToast(sorryText)
            return
        }

        // Matches the tapped view by id against the six options; a view matching none of them
        // leaves the current format unchanged.
        when (tv.id) {
            dialogbinding.format1Text.id -> binding.myclockView.setDateFormat("Day, DD MM YYYY")
            dialogbinding.format2Text.id -> binding.myclockView.setDateFormat("Day, DD MM")
            dialogbinding.format3Text.id -> binding.myclockView.setDateFormat("Day, DD YYYY")
            dialogbinding.format4Text.id -> binding.myclockView.setDateFormat("Day, MM YYYY")
            dialogbinding.format5Text.id -> binding.myclockView.setDateFormat("DD YYYY")
            dialogbinding.format6Text.id -> binding.myclockView.setDateFormat("MM YYYY")
        }


    }

    /**
     * Hides the shared panel in binding.frame and then restores the bottom bar's highlighted icon
     * and title to their normal look.
     */
    fun hideBottomSheet() {
        binding.frame.let {
            val behaviorr = BottomSheetBehavior.from(it)
            behaviorr.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
        resetSelectionViews()

    }

    /**
     * Opens the date panel in binding.frame using the same hosting steps as showClockSheet, then
     * wires colour swatches, the font chooser and the show-date toggle, and marks the current
     * colour and font.
     */
    fun showDateTimeDialog() {
        val bindingdatetime =
            EditorPanelBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext())
        val sheetView = bindingdatetime.root
        dialog.setContentView(sheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setDimAmount(0f)
        if (sheetView.parent != null) {
            (sheetView.parent as ViewGroup).removeView(sheetView)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetView)
        val behavior = BottomSheetBehavior.from(binding.frame)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)


        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)


        dateSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {


            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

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

        }).also { dateSheetCallback = it })
        // With peek height 0, a collapse leaves nothing visible, which matches the hidden state
        // the callback above handles.
        behavior.setPeekHeight(0)
        // The toggle's listener is attached before isChecked is set further down, so setting the
        // initial state also reaches that listener.
        bindingdatetime.showdate.setOnCheckedChangeListener(AnalogToggleListener(this, 0))

        // Each swatch sets its date colour on the preview and then moves the selection ring to
        // itself through selectColorView.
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
        bindingdatetime.morecolors.setOnClickListener(AnalogClickListener(this, 0))
        bindingdatetime.fontspinner.setOnClickListener(ClickHandler(2, this, bindingdatetime))
        // Posting defers hideBottomSheet until the current click dispatch has finished.
        bindingdatetime.select.setOnClickListener {
            handler.post {
                hideBottomSheet()
            }

        }
        // SheetHideClickListener is given the frame's behavior, so the tick control acts on the
        // same sheet.
        bindingdatetime.tick.setOnClickListener(SheetHideClickListener(behavior, 0))
        // The initial toggle state comes from the catalogue entry for modelName, looked up again
        // here, not from the clock field.
        bindingdatetime.showdate.isChecked = ClockCatalog.findClockFace(modelName).showDate
        // Puts the ring on the swatch whose colour equals the preview's date colour. A colour
        // chosen through "more colors" matches none of them, so no ring is drawn and
        // selectedColorView keeps whatever it held before.
        val pos = binding.myclockView.analogDateColor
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

        // Shows the current date font's name on the chooser and renders that name in the font
        // itself; the typeface is only set while the fragment is attached to an activity.
        when (binding.myclockView.analogDatefont) {
            R.font.digital7 -> {
                bindingdatetime.fontspinner.text = getString(R.string.digital)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.digital7)
                }
            }

            R.font.productsansregular -> {
                bindingdatetime.fontspinner.text = getString(R.string.productsans)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.productsansregular)
                }
            }

            R.font.llpixel -> {
                bindingdatetime.fontspinner.text = getString(R.string.llpixel)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.llpixel)
                }
            }

            R.font.sevensegment -> {
                bindingdatetime.fontspinner.text = getString(R.string.sevensegmenttv)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.sevensegment)
                }
            }

            R.font.poiretone -> {
                bindingdatetime.fontspinner.text = getString(R.string.poiretonetx)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.poiretone)
                }
            }

            R.font.dotmatri -> {
                bindingdatetime.fontspinner.text = getString(R.string.dotmatritv)
                activity?.let {
                    bindingdatetime.fontspinner.typeface = ResourcesCompat.getFont(it, R.font.dotmatri)
                }
            }

        }
    }

    /**
     * Decoding runs on the IO dispatcher; the scaled picture is stored in AppState.backgroundBitmap.
     */
    suspend fun decodeBitmap(s1: String): Bitmap? =
        withContext(Dispatchers.IO) {
            // The continuation is built with this fragment and the path, and what its invoke
            // returns becomes the result of decodeBitmap.
            DecodeBitmapContinuation(this@AnalogCustomizationFragment, s1).invoke()
        }

    /**
     * Shows a non-cancelable loading dialog, then uses a cached copy of the image if there is one
     * and applies it at once. Otherwise it downloads the image when the network is up, or shows
     * the no-internet dialog.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun downloadImage(data: BackgroundImageData) {
        try {
            val activity = activity
            if (activity != null) {
                // Images are cached under the app's private data directory, so each background id
                // is downloaded once and reused.
                val bitmapCacheDirectory =
                    File(activity.applicationInfo.dataDir, "/wallpaperbackground")
                val loadingBinding = LoadingDialogBinding.inflate(layoutInflater)
                val download = Dialog(requireContext())
                download.setContentView(loadingBinding.root)
                download.setCancelable(false)
                download.setCanceledOnTouchOutside(false)
                download.window?.setDimAmount(0f)
                download.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                download.window?.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                download.show()
                if (!bitmapCacheDirectory.exists()) {
                    bitmapCacheDirectory.mkdirs()
                }
                // The file name is derived from the background id; an id of 42 gives
                // "42_image.jpg" in that folder.
                val bitmapImageFile = File(
                    bitmapCacheDirectory.path,
                    data.id.toString() + "_image.jpg"
                )
                // Cache hit: the path is recorded and applied right away, without waiting for the
                // decode launched just below.
                if (bitmapImageFile.exists()) {
                    // This scope is not tied to the fragment's lifecycle, so the decode keeps
                    // running even if the fragment goes away meanwhile.
                    CoroutineScope(Dispatchers.Main).launch {
                        decodeBitmap(bitmapImageFile.path)
                    }
                    dismissSafely(download)
                    AppState.imagePath = bitmapImageFile.path

                    // Which settings object gets the path depends on whether the live wallpaper is
                    // already set: WallpaperConfig when it is not, ClockSettings when it is. Both
                    // get the same three flag values.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = false
                        WallpaperConfig.backgroundPicChanged = false
                        WallpaperConfig.clockLabel = bitmapImageFile.path
                        WallpaperConfig.backgroundPicAppBitmap = true
                    } else {
                        ClockSettings.backgroundColorChanged = false
                        ClockSettings.backgroundPicChanged = false
                        ClockSettings.customText = bitmapImageFile.path
                        ClockSettings.backgroundPicAppBitmap = true
                    }

                    dismissSafely(download)
                    // The tick sound is stopped and the current size is pushed through
                    // updateClockSize before anything is applied.
                    tickPlayer.stop()
                    updateClockSize(clockSize)
                    // For the wallpaper, the state is copied into the settings objects before the
                    // live-wallpaper picker starts. For the AOD, the notification-permission step
                    // runs first and then applyClockSettings.
                    if (!isForAod) {
                        try {
                            saveClockState()
                            this.activity?.let {
                                it.applicationContext.setLiveWallpaper(it)
                            }
                        } catch (e: ActivityNotFoundException) {
                            showToast(getString(R.string.sorry_your_device_is_not_supported))
                        } catch (e: Exception) {
                            showToast(getString(R.string.sorry_some_error_occurred))
                        }
                    } else {
                        checkPermissionAndApply()
                    }
                } else if (isNetworkAvailable(activity)) {
                    val request = FileDownloader.getImpl().create(data.wallpaper_path)
                    request.setPath(bitmapImageFile.absolutePath)
                    request.setListener(DownloadStatusListener(loadingBinding, this, download, data, bitmapImageFile))
                    request.start()
                } else {

                    // Offline and not cached: the loading dialog closes and the no-internet dialog
                    // explains why.
                    dismissSafely(download)
                    showNoInternetDialog()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it draws the drawable onto a
     * new ARGB_8888 bitmap of its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        // Drawables without an intrinsic size report -1, as a ColorDrawable does, so they fall
        // back to a 1×1 bitmap filled with their colour.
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

    /**
     * Applies the edited face as the AOD clock: it restarts the always-on service, copies the
     * preview's geometry and date/battery attributes into ClockConfig, and persists them, with
     * currentClock saved as JSON.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyClockSettings() {
        AdStateFlags.fetchAds = false
        activity?.let {
            ClockCatalog.restartAlwaysOnService(it)
        }
        // Both preference writes here are synchronous calls on SaveValue, placed right after the
        // service restart request.
        saveValue.setBoolean("alwaysonservice", true)
        saveValue.setAlwaysOnClockStyle("analog")
        updateClockSize(clockSize)
        ClockConfig.clockFaceName = clock.modelName
        // clock is reused when it is initialised; otherwise it is looked up again from modelName
        // before becoming the current clock.
        if (this::clock.isInitialized) {
            ClockConfig.currentClock = clock
        } else {
            clock = ClockCatalog.findClockFace(modelName)
            ClockConfig.currentClock = clock
        }
        ClockConfig.isShowingDate = clock.showDate
        // With wallpaperApply, each ClockConfig bound follows a view model LiveData, and a value
        // of 0 means "not set", so the view's own bound is used instead. For example, clockTop
        // holding 0 gives myclockView.top, while 250 gives 250.
        if (wallpaperApply) {
            viewModel.clockTop.observe(viewLifecycleOwner) {
                ClockConfig.aodTop = if (it == 0) binding.myclockView.top else it
            }
            viewModel.clockBottom.observe(viewLifecycleOwner) {
                ClockConfig.aodBottom = if (it == 0) binding.myclockView.bottom else it
            }
            viewModel.clockLeft.observe(viewLifecycleOwner) {
                ClockConfig.aodLeft = if (it == 0) binding.myclockView.left else it
            }
            viewModel.clockRight.observe(viewLifecycleOwner) {
                ClockConfig.aodRight = if (it == 0) binding.myclockView.right else it
            }
            viewModel.clockX.observe(viewLifecycleOwner) {
                ClockConfig.aodViewX = if (it == 0f) binding.myclockView.x else it
            }
            viewModel.clockY.observe(viewLifecycleOwner) {
                ClockConfig.aodViewY = if (it == 0f) binding.myclockView.y else it
            }
        } else {
            Log.d("CDesign", "Clock Design =: 2")
            ClockConfig.aodLeft = binding.myclockView.left
            ClockConfig.aodRight = binding.myclockView.right
            ClockConfig.aodTop = binding.myclockView.top
            ClockConfig.aodBottom = binding.myclockView.bottom
            ClockConfig.aodViewX = binding.myclockView.x
            ClockConfig.aodViewY = binding.myclockView.y
        }
        // Width and height use 1 rather than 0 as the "not set" value, matching the floor of 1
        // that updateClockSize enforces. A clockWidth of 1 yields the view's measured width, and
        // 320 yields 320.
        if (useCustomLayout) {
            viewModel.clockWidth.observe(viewLifecycleOwner) {
                ClockConfig.aodWidth = if (it == 1) binding.myclockView.width else it
            }
            viewModel.clockHeight.observe(viewLifecycleOwner) {
                ClockConfig.aodHeight = if (it == 1) binding.myclockView.height else it
            }
        } else {
            ClockConfig.aodWidth = binding.myclockView.width
            ClockConfig.aodHeight = binding.myclockView.height
        }
        // The date and battery styling is copied from the preview view, so the AOD uses whatever
        // the user last picked in the panels.
        ClockConfig.dateFormat = binding.myclockView.mydateFormat.toString()
        ClockConfig.aodDateFont = binding.myclockView.analogDatefont
        ClockConfig.aodDateSize = binding.myclockView.analogDateSize
        ClockConfig.aodDateColor = binding.myclockView.analogDateColor
        ClockConfig.aodBatteryColor = binding.myclockView.analogBateryColor
        ClockConfig.aodBatterySize = binding.myclockView.analogBatterySize
        ClockConfig.aodBatteryFont = binding.myclockView.analogBatteryfont
        ClockConfig.aodSmoothSeconds = clock.smoothSeconds
        ClockConfig.aodShowBattery = binding.myclockView.showBattery
        showToast(getString(R.string.aod_successfully_set))
        logEvent("emoji_static_clock_style_aod_apply", "analog_clock_style_aod_apply")
        // The AOD background step runs after the toast and event, and before any of the values
        // below are persisted.
        applyAodBackground()
        // The layout values are stored with the async setters. currentClock alone goes through
        // edit().commit(), which writes to disk synchronously before the method continues.
        saveValue.setIntAsync(requireContext(), ClockConfig.aodLeft, "clockLeft")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodTop, "clockTop")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodRight, "clockRight")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodBottom, "clockBottom")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodWidth, "clockWidth")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodHeight, "clockHeight")
        val currentClock = ClockConfig.currentClock
        val editor = saveValue.preferences.edit()
        editor.putString("currentClock", Gson().toJson(currentClock))
        editor.commit()
        saveValue.setIntAsync(requireContext(), ClockConfig.aodDateFont, "analogDatefont")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodDateColor, "analogDateColor")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodBatteryColor, "analogBateryColor")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodBatterySize, "analogBatterySize")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodBatteryFont, "analogBatteryfont")
        saveValue.setBooleanAsync(requireContext(), "isShowBatteryAnalog", ClockConfig.aodShowBattery)
        saveValue.setStringAsync(requireContext(), "dateFormat", ClockConfig.dateFormat)
        saveValue.setBooleanAsync(requireContext(), "clockTickSound", ClockConfig.aodTickSound)
        saveValue.setBooleanAsync(requireContext(), "isTimeSpeechAnalog", ClockConfig.isTimeSpeechAnalog)
        // Positions are floats in ClockConfig but stored as ints, so toInt() drops the fraction:
        // 123.7 is saved as 123.
        saveValue.setIntAsync(requireContext(), ClockConfig.aodViewX.toInt(), "clockX")
        saveValue.setIntAsync(requireContext(), ClockConfig.aodViewY.toInt(), "clockY")
        saveValue.setBooleanAsync(requireContext(), "showDate", ClockConfig.isShowingDate)
        saveValue.setBooleanAsync(requireContext(), "smoothSeconds", ClockConfig.aodSmoothSeconds)
    }

    /**
     * getRealSize gives the full display size including system bars, so the captured image in
     * onActivityResult is fetched at full-screen dimensions.
     */
    fun getScreenDimension(isWidth: Boolean): Int {
        val vt = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = vt.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        return if (isWidth) realSize.x else realSize.y
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; if the lookup returns 0 (not
     * found), the height is taken as 0.
     */
    fun getStatusBarHeight(): Int {
        val result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else result
    }

    /**
     * Shows a full-width dialog with one control handled by a ClickDispatcher built with index 2
     * and another by DialogDismissClickListener2 with index 1.
     */
    fun showNoInternetDialog() {
        val noInternetBinding = NoInternetDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(noInternetBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        noInternetBinding.wifiSettingsText.setOnClickListener(ClickDispatcher(this, dialog, 2))
        noInternetBinding.cancelText.setOnClickListener(DialogDismissClickListener2(this, dialog, 1))
    }

    fun logEvent(s1: String, s2: String) {
        // Picks the first event name when clock.modelName is exactly 9 characters long and the second
        // otherwise. The same test picks the screen event in onViewCreated.
        if (clock.modelName.length == 9)
            logEvent(s1)
        else
            logEvent(s2)
    }

    /**
     * Returns the label held in labelView to black and hides indicatorView; views that were never
     * assigned are skipped.
     */
    fun resetTextColors() {
        labelView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        indicatorView?.visibility = View.INVISIBLE
    }

    /**
     * iconView and titleView hold the last highlighted bottom-bar item; its icon is matched by id
     * to its default drawable and its title returns to black.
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

    /**
     * Gives all six date-format options the same rounded background and grey text, so a caller can
     * restyle one of them as chosen afterwards.
     */
    fun styleDateFormatViews(
        tv1: TextView,
        view: TextView,
        view1: TextView,
        view2: TextView,
        view3: TextView,
        view4: TextView
    ) {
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
     * Does nothing unless useCustomLayout is true. Then it stores the size in progress (at least
     * 1) and pushes width, height and bounds into the view model; the view's layout params change
     * only when the size beats a threshold.
     */
    fun updateClockSize(newSize: Int) {

        if (useCustomLayout) {
            // Threshold example: maxClockSize 3 and screenWidth 1080 give 3 * 1080 / 15 = 216, so
            // a newSize of 300 resizes the view to 300×300, while 200 updates only progress and
            // the view model.
            if (newSize > maxClockSize * screenWidth / 15) {
                useCustomLayout = true
                Log.d("ClockProgress", "onProgressChanged: $newSize")
                clockSize = newSize

                // A clock side length of 0 is raised to 1 before it is applied to the layout
                // params.
                if (clockSize == 0) {
                    clockSize += 1
                }
                binding.myclockView.layoutParams.apply {
                    width = clockSize
                    height = clockSize

                }.also {
                    binding.myclockView.requestLayout()
                    // requestLayout only schedules a layout pass, so the top, bottom, left and
                    // right pushed here are those of the last finished pass, not of the new size.
                    viewModel.clockTop.setValue(binding.myclockView.top)
                    viewModel.clockBottom.setValue(binding.myclockView.bottom)
                    viewModel.clockLeft.setValue(binding.myclockView.left)
                    viewModel.clockRight.setValue(binding.myclockView.right)
                    viewModel.clockWidth.setValue(clockSize)
                    viewModel.clockHeight.setValue(clockSize)
                }
                binding.myclockView.requestLayout()
            }
            // This part runs whether or not the threshold was beaten, so the view model gets the
            // requested size even when the view's params stay unchanged.
            progress = newSize
            Log.d("ClockProgress", "onProgressChanged: End")
            useCustomLayout = true
            binding.myclockView.requestLayout()

            Log.d("ClockProgress", "onProgressChanged: $progress")
            // A progress of 0 is stored as 1. Because readers treat 1 as "not set",
            // applyClockSettings and saveClockState then fall back to the view's measured width
            // and height.
            if (progress == 0) {
                progress += 1
            }
            viewModel.clockWidth.setValue(progress)
            viewModel.clockHeight.setValue(progress)
            viewModel.clockTop.setValue(binding.myclockView.top)
            viewModel.clockBottom.setValue(binding.myclockView.bottom)
            viewModel.clockLeft.setValue(binding.myclockView.left)
            viewModel.clockRight.setValue(binding.myclockView.right)
            binding.myclockView.requestLayout()

        }


    }

    /**
     * Draws the selection ring on the tapped swatch and clears the ring on the previous one when
     * it is a different view. Tapping blue while yellow is marked clears yellow; tapping yellow
     * again leaves it marked.
     */
    fun selectColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        if (selectedColorView == null || selectedColorView?.id != view.id) {
            selectedColorView?.setImageResource(0)
        }
        selectedColorView = view
    }

    /**
     * Starts the system camera, which writes a full-size photo to a new file in the app's private
     * "capture" folder; onActivityResult later picks it up through mImageFile.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun launchCamera() {
        if (activity != null) {
            tickPlayer.stop()
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                val imagesFolder = File(
                    context?.applicationInfo?.dataDir + "/capture"
                )

                if (!imagesFolder.exists()) {
                    if (!imagesFolder.mkdirs()) {
                        showToast("Unable to create Temp image")
                        return
                    }
                }

                // Naming the file by the current time in milliseconds gives each capture its own
                // file.
                mImageFile = File(
                    imagesFolder.absolutePath,
                    System.currentTimeMillis().toString() + ".jpg"
                )
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws and the catch below shows an error toast.
                val imageUri2 = FileProvider.getUriForFile(
                    requireContext(),
                    "com.talnoren.analogclock.digitalclock.FileProvider",
                    mImageFile
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri2)

                // The result comes back to onActivityResult with REQUEST_IMAGE_CAPTURE as its
                // request code.
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.sorry_some_error_occurred))

            }
        }
    }

    /**
     * On API 26 or lower, applyClockSettings runs straight away. Above that, the
     * POST_NOTIFICATIONS request runs first, and its callback applies the settings whatever the
     * answer.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun checkPermissionAndApply() {
        if (Build.VERSION.SDK_INT <= 26) {
            applyClockSettings()
        } else {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    /**
     * Switches how the preview handles touch: true installs the drag listener and enables the
     * view's own click handling, false routes touches to SheetTouchListener and turns that
     * handling off.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setClockTouchEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.myclockView.setOnTouchListener(AnalogDragTouchListener(this, 0))
            binding.myclockView.settingClickListener(true)
        } else {
            binding.myclockView.setOnTouchListener(SheetTouchListener(this, 0))
            binding.myclockView.settingClickListener(false)
        }
    }

    /**
     * Copies the edited face into the settings object the live wallpaper reads. WallpaperConfig is
     * used when WallpaperUtils.liveWallpaperSet is false and ClockSettings when it is true, each
     * with its own field names for the same view values.
     */
    fun saveClockState() {
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.clockName = clock.modelName
            WallpaperConfig.clockType = "analog"
            if (this::clock.isInitialized) {
                WallpaperConfig.clockHelper = clock
            }
            WallpaperConfig.showDate = clock.showDate
            WallpaperConfig.subtitleText = binding.myclockView.mydateFormat.toString()

            // As in applyClockSettings, 0 means "not set" for the observed positions and falls
            // back to the view's bounds. The y value also gets the status bar height added.
            if (wallpaperApply) {
                viewModel.clockTop.observe(viewLifecycleOwner) {
                    WallpaperConfig.marginX = if (it == 0) binding.myclockView.top else it
                }
                viewModel.clockBottom.observe(viewLifecycleOwner) {
                    WallpaperConfig.marginY = if (it == 0) binding.myclockView.bottom else it
                }
                viewModel.clockLeft.observe(viewLifecycleOwner) {
                    WallpaperConfig.widthPx = if (it == 0) binding.myclockView.left else it
                }
                viewModel.clockRight.observe(viewLifecycleOwner) {
                    WallpaperConfig.heightPx = if (it == 0) binding.myclockView.right else it
                }
                viewModel.clockX.observe(viewLifecycleOwner) {
                    WallpaperConfig.hourHandLength = if (it == 0f) binding.myclockView.x else it
                }
                viewModel.clockY.observe(viewLifecycleOwner) {
                    WallpaperConfig.minuteHandLength =
                        if (it == 0f) binding.myclockView.y + getStatusBarHeight() else it
                }
            } else {
                // The direct y value is the view's y plus the status bar height minus 80: y 400
                // with a 63 px bar stores 383. The observed branch above does not subtract the 80.
                WallpaperConfig.widthPx = binding.myclockView.left
                WallpaperConfig.heightPx = binding.myclockView.right
                WallpaperConfig.marginX = binding.myclockView.top
                WallpaperConfig.marginY = binding.myclockView.bottom
                WallpaperConfig.hourHandLength = binding.myclockView.x
                WallpaperConfig.minuteHandLength = binding.myclockView.y + getStatusBarHeight() - 80
            }
            // Width and height use 1 as the "not set" value, as in applyClockSettings.
            if (useCustomLayout) {
                viewModel.clockWidth.observe(viewLifecycleOwner) {
                    WallpaperConfig.centerX = if (it == 1) binding.myclockView.width else it
                }
                viewModel.clockHeight.observe(viewLifecycleOwner) {
                    WallpaperConfig.centerY = if (it == 1) binding.myclockView.height else it
                }
            } else {
                WallpaperConfig.centerX = binding.myclockView.width
                WallpaperConfig.centerY = binding.myclockView.height
            }
            // Date styling goes into the label fields and battery styling into the text and font
            // fields of WallpaperConfig.
            WallpaperConfig.labelFontFamily = binding.myclockView.analogDatefont
            WallpaperConfig.labelSize = binding.myclockView.analogDateSize
            WallpaperConfig.labelColor = binding.myclockView.analogDateColor
            WallpaperConfig.textColor = binding.myclockView.analogBateryColor
            WallpaperConfig.fontSize = binding.myclockView.analogBatterySize
            WallpaperConfig.fontFamily = binding.myclockView.analogBatteryfont
            WallpaperConfig.smoothSeconds = clock.smoothSeconds
            WallpaperConfig.isShowBatteryAnalog = binding.myclockView.showBattery

        } else {

            // ClockSettings receives the same values under other field names: showDate into
            // isDayMode, smoothSeconds into isWeekdayVisible, the view's left into fontSize and so
            // on, so readers must use this mapping.
            ClockSettings.isDayMode = clock.showDate
            ClockSettings.clockName = clock.modelName
            ClockSettings.styleName = "analog"
            ClockSettings.dateFormat = binding.myclockView.mydateFormat.toString()
            if (this::clock.isInitialized) {
                ClockSettings.store = clock
            }
            if (wallpaperApply) {
                viewModel.clockTop.observe(viewLifecycleOwner) {
                    ClockSettings.clockWidth = if (it == 0) binding.myclockView.top else it
                }
                viewModel.clockBottom.observe(viewLifecycleOwner) {
                    ClockSettings.clockHeight = if (it == 0) binding.myclockView.bottom else it
                }
                viewModel.clockLeft.observe(viewLifecycleOwner) {
                    ClockSettings.fontSize = if (it == 0) binding.myclockView.left else it
                }
                viewModel.clockRight.observe(viewLifecycleOwner) {
                    ClockSettings.fontColor = if (it == 0) binding.myclockView.right else it
                }
                viewModel.clockX.observe(viewLifecycleOwner) {
                    ClockSettings.scaleFactor = if (it == 0f) binding.myclockView.x else it
                }
                viewModel.clockY.observe(viewLifecycleOwner) {
                    ClockSettings.zoomFactor =
                        if (it == 0f) binding.myclockView.y + getStatusBarHeight() else it
                }
            } else {
                Log.d("CDesign", "Clock Design =: 2")
                ClockSettings.fontSize = binding.myclockView.left
                ClockSettings.fontColor = binding.myclockView.right
                ClockSettings.clockWidth = binding.myclockView.top
                ClockSettings.clockHeight = binding.myclockView.bottom
                ClockSettings.scaleFactor = binding.myclockView.x
                // The same arithmetic as the WallpaperConfig branch: view y plus status bar height
                // minus 80.
                ClockSettings.zoomFactor = binding.myclockView.y + getStatusBarHeight() - 80
            }
            if (useCustomLayout) {
                viewModel.clockWidth.observe(viewLifecycleOwner) {
                    ClockSettings.scaleX = if (it == 1) binding.myclockView.width else it
                }
                viewModel.clockHeight.observe(viewLifecycleOwner) {
                    ClockSettings.offsetX = if (it == 1) binding.myclockView.height else it
                }
            } else {
                ClockSettings.scaleX = binding.myclockView.width
                ClockSettings.offsetX = binding.myclockView.height
            }
            ClockSettings.primaryFontId = binding.myclockView.analogDatefont
            ClockSettings.primaryFontSize = binding.myclockView.analogDateSize
            ClockSettings.primaryColor = binding.myclockView.analogDateColor
            ClockSettings.secondaryColor = binding.myclockView.analogBateryColor
            ClockSettings.secondaryFontSize = binding.myclockView.analogBatterySize
            ClockSettings.secondaryFontId = binding.myclockView.analogBatteryfont
            ClockSettings.isWeekdayVisible = clock.smoothSeconds
            ClockSettings.isEnabled = binding.myclockView.showBattery
        }
    }

    /**
     * Shows or hides the editing chrome around the preview. Hiding also hides the panel in
     * binding.frame; editToggle ends up GONE in both branches.
     */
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
            BottomSheetBehavior.from(binding.frame)
                .setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    /**
     * Turns the tick sound off in ClockConfig and in whichever wallpaper settings object is
     * active. The player, the "ticking" preference and the view flag are only touched when the
     * player is playing.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun stopTickSound() {
        logEvent(
            "emoji_static_clock_style_customize_tick_sound_off",
            "analog_clock_style_customize_tick_sound_off"
        )
        ClockConfig.aodTickSound = false
        // The same liveWallpaperSet test as saveClockState decides whether WallpaperConfig or
        // ClockSettings records the sound flag.
        if (!WallpaperUtils.liveWallpaperSet) WallpaperConfig.clockTickSound = false else ClockSettings.isSoundEnabled =
            false
        if (tickPlayer.isPlaying) {
            tickPlayer.stop()
            saveValue.setBoolean("ticking", false)
            binding.myclockView.setIsclocktickSound(false)
            binding.myclockView.invalidate()
        }
    }

    /**
     * Turns the tick sound on in the settings objects and starts looping playback of soundUri when
     * the player is idle.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun startTickSound() {
        logEvent(
            "emoji_static_clock_style_customize_tick_sound_on",
            "analog_clock_style_customize_tick_sound_on"
        )
        ClockConfig.aodTickSound = true
        if (!WallpaperUtils.liveWallpaperSet) WallpaperConfig.clockTickSound = true else ClockSettings.isSoundEnabled =
            true

        if (!tickPlayer.isPlaying) {
            binding.myclockView.setIsclocktickSound(true)
            binding.myclockView.invalidate()

            // reset returns the shared player to its Idle state, which setDataSource requires;
            // prepare is synchronous, so start follows once the resource is loaded.
            tickPlayer.reset()
            tickPlayer.setDataSource(requireContext(), soundUri)
            tickPlayer.prepare()
            tickPlayer.start()
        }
        // The preference and looping are set even when the player was already playing, so both end
        // up true either way.
        saveValue.setBoolean("ticking", true)
        tickPlayer.isLooping = true
    }

    /**
     * Handles the camera result: the photo shows as the background at once, then a screen-sized
     * copy is saved on the IO dispatcher and its path goes into the active settings object.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // mImageFile is lateinit, so the isInitialized check avoids a crash when no capture was
        // started in this instance.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && this::mImageFile.isInitialized) {
            Log.d("IMAGECAPTURE_RESULT", mImageFile.absolutePath.toString())
            binding.backgroundImage.setImageURI(Uri.parse(mImageFile.absolutePath))
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // Only one background source flag is left set, and onResume uses these flags to pick
            // what to redraw.
            AppState.isCameraBackground = true
            AppState.isColorBackground = false
            AppState.isOnlineBackground = false
            AppState.imagePath = mImageFile.absolutePath.toString()
            lifecycleScope.launch(Dispatchers.IO) {
                val absolutePath = mImageFile.absolutePath
                val bitmap: Bitmap? = try {
                    // submit(...).get() blocks until Glide finishes, which is allowed only because
                    // this coroutine runs on Dispatchers.IO; a failed load yields a null bitmap.
                    Glide.with(requireActivity()).asBitmap().load(absolutePath)
                        .apply(ClockCatalog.glideOptions()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(getScreenDimension(true), getScreenDimension(false)).get() as Bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("ImageSave", "Exception: " + e.message)
                    null
                }
                val savedPath = saveBitmapToFile(bitmap)
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = true
                    WallpaperConfig.clockLabel = savedPath
                    // Only the WallpaperConfig branch decodes the saved image, into
                    // AppState.backgroundBitmap as decodeBitmap describes; the ClockSettings
                    // branch records the path only.
                    CoroutineScope(Dispatchers.Main).launch {
                        decodeBitmap(savedPath)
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
     * Keeps a reference to childFragmentManager in childFragmentManager2 for code that uses that
     * field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager2 = childFragmentManager
        Log.d("onCreateMethodCall", "onCreate: onCreate")
    }

    /**
     * Looks up the clock face, sets up preferences and the tick sound from the saved "ticking"
     * flag, then returns a root view that is created once and reused.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "clockName" argument becomes the text "null" through toString(), and that text
        // is then looked up in ClockCatalog.
        modelName = requireArguments().getString("clockName").toString()
        Log.d("modelName", "onViewCreated: $modelName")
        Log.d("onCreateMethodCall", "onCreate: onCreateView")
        clock = ClockCatalog.findClockFace(modelName)
        saveValue = SaveValue(requireContext())

        val resourceId =
            resources.getIdentifier("tickingclocksound", "raw", requireContext().packageName)
        soundUri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + resourceId)


        // The tick sound follows the saved "ticking" flag as soon as the view is created.
        if (saveValue.preferences.getBoolean("ticking", false)) {
            startTickSound()
        } else {
            stopTickSound()
        }


        // Reusing rootLayout keeps edits already made on the preview when the view is recreated;
        // isFirstLaunch records which case occurred.
        if (rootLayout == null) {
            rootLayout = binding.root
            isFirstLaunch = true
        } else {
            isFirstLaunch = false
        }
        return rootLayout as ViewGroup
    }

    /**
     * Releases the text-to-speech engine, stops the shared tick player and clears every background
     * source flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        ttsSpeech?.stop()
        ttsSpeech?.shutdown()
        // The receiver's listener is cleared only if it is still this instance's, so a newer
        // instance that replaced it keeps its own.
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        tickPlayer.stop()
        AppState.isOnlineBackground = false
        AppState.isColorBackground = false
        AppState.isCameraBackground = false

    }

    /**
     * Clears AppState.isCustomizing when the view goes away, while the instance and its state may
     * live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppState.isCustomizing = false

    }


    /**
     * Handles the camera-permission answer: a grant opens the camera right away, a refusal shows a
     * dialog with BooleanResultHandler and logs the refusal.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // 0 is PackageManager.PERMISSION_GRANTED; an empty results array, as on a cancelled
            // request, counts as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                logEvent(
                    "emoji_static_clock_style_camera_permisn_allow",
                    "analog_clock_style_camera_permisn_allow"
                )
                launchCamera()
            } else {
                showPermissionDialog(
                    getString(R.string.camera_denied),
                    getString(R.string.some_of_the_features), BooleanResultHandler(this)
                )
                logEvent(
                    "emoji_static_clock_style_camera_permisn_deny",
                    "analog_clock_style_camera_permisn_deny"
                )
            }
        }
    }

    /**
     * Brings the screen up to date after returning from other screens: apply-button state, a
     * pending navigation, a pending background and a pending overlay-permission check.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onResume() {
        super.onResume()
        if (!isTouchEnabled) {
            binding.applyButton.isClickable = false
            binding.applyButton.isEnabled = false
        } else {
            binding.applyButton.isClickable = true
            binding.applyButton.isEnabled = true
        }
        // The receiver callback only sets the flag; navigation to the apply screen happens here
        // once the fragment is resumed, and the flag is cleared first so it fires once.
        if (shouldNavigate) {
            shouldNavigate = false
            withTryCatch {
                val bundle = Bundle()
                bundle.putBoolean("isShowNative", true)
                findNavController().navigate(R.id.applyWallpaperFragment, bundle)
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }
        Log.d("OnWallpaperChangedTAG", "onResume: onResume called")
        // A background chosen in the app's gallery is loaded from its wallpaper_path and stretched
        // to fill the preview.
        if (AppState.isAppImage) {

            try {
                Glide.with(binding.backgroundImage)
                    .load(AppState.appImage?.wallpaper_path)
                    .apply(ClockCatalog.glideOptions())

                    .into(binding.backgroundImage)
                binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
                AppState.isBackgroundPending = false
                binding.frame.let {
                    val behaviorr = BottomSheetBehavior.from(it)
                    behaviorr.setState(BottomSheetBehavior.STATE_HIDDEN)

                }

            } catch (e: Exception) {
            }
        }
        // A colour background first clears any pending Glide load, so an image arriving later
        // cannot replace the colour.
        if (AppState.isColorBackground) {
            try {
                Glide.with(binding.backgroundImage).clear(binding.backgroundImage)
                val shapeDrawable = ColorDrawable(Color.parseColor(AppState.colorHex))
                binding.backgroundImage.setImageDrawable(shapeDrawable)
                binding.backgroundImage.requestLayout()
                AppState.isBackgroundPending = false
            } catch (e: Exception) {
            }
        }
        // The captured photo is decoded from AppState.imagePath and scaled with 2000 as the limit
        // before display; a file that fails to decode leaves the old image in place.
        if (AppState.isCameraBackground) {
            try {
                Glide.with(binding.backgroundImage).clear(binding.backgroundImage)
                val bitmap = BitmapFactory.decodeFile(AppState.imagePath)
                if (bitmap != null) {
                    binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 2000))
                }
                binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
                AppState.isBackgroundPending = false
                binding.frame.let {
                    val behaviorr = BottomSheetBehavior.from(it)
                    behaviorr.setState(BottomSheetBehavior.STATE_HIDDEN)

                }

            } catch (e: Exception) {
            }
        }
        // Overlay access granted on return from settings: the AOD apply continues through the
        // notification-permission step. The flag is cleared first so a failure does not retry on
        // every resume.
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
                // The retry action sends the user to the overlay settings again and sets the flag
                // again, so the next onResume repeats this check.
                showPermissionDialog(
                    getString(R.string.permission_denied),
                    getString(R.string.some_of_the_features_overlay)
                ) {
                    getOverlayPermissionBaseFrag()
                    isAodPermissionPending = true
                }
            } catch (e: Exception) {
            }
        }
        try {
            resetSelectionViews()
        } catch (e: Exception) {
        }
        // The touch mode follows the clock view's getTimeSpeech() value each time the screen
        // resumes.
        setClockTouchEnabled(binding.myclockView.getTimeSpeech())

    }

    /**
     * Registers the wallpaper-change callback and back handling, reads the arguments, resets the
     * companion flags, binds clicks, starts the background adapters and text-to-speech, and logs
     * the first view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onCreateMethodCall", "onCreate: onViewCreated")
        ClockWallpaperReceiver()
        // The listener is kept in wallpaperChangeListener so onDestroy can tell whether the
        // receiver still holds this instance's listener.
        ClockWallpaperReceiver.changeListener = (object : ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: AnalogClock")
                withTryCatch {
                    shouldNavigate = true
                }
            }
        }).also { wallpaperChangeListener = it }

        // Back closes an open panel first, then leaves edit mode by unchecking editToggle, and
        // only then pops the screen; it acts only while this fragment is the current destination.
        addBackPressedCallback {
            val selectedDestinationId = findNavController().currentDestination?.id
            if (selectedDestinationId == R.id.analogCustomizationFragment) {
                val behaviorr = BottomSheetBehavior.from(binding.frame)
                if (behaviorr.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behaviorr.setState(BottomSheetBehavior.STATE_HIDDEN)
                    resetSelectionViews()
                } else if (binding.editToggle.isChecked) {
                    binding.editToggle.isChecked = false
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // getInt returns 0 when "offlineBackground" is absent, so offlineBackground is 0 rather
        // than null in that case.
        offlineBackground = requireArguments().getInt("offlineBackground")
        Log.d("offlineBackground", "onViewCreated: $offlineBackground")
        clockType = requireArguments().getString("clockType")
        // These companion flags would otherwise keep values from an earlier instance; they start
        // false for each new view.
        wallpaperApply = false
        useCustomLayout = false
        if (arguments != null) {
            isForAod = requireArguments().getBoolean("forAOD")
        }

        withTryCatch(block = AnalogClickBinder(this))
        // Clock details are loaded only for a fresh root; a reused root keeps the preview as it
        // was left.
        if (isFirstLaunch) {
            lifecycleScope.launch { SetClockDetailsCoroutine(this@AnalogCustomizationFragment).run() }
        }
        // The background list is copied before AnalogBackgroundAdaptersCoroutine starts, so the
        // adapters work on the copy.
        backgroundList = ClockCatalog.backgrounds.toMutableList()
        lifecycleScope.launch(block = AnalogBackgroundAdaptersCoroutine(this))

        // The real display size is needed by updateClockSize's threshold and by the camera image
        // load.
        screenWidth = getScreenDimension(true)
        screenHeight = getScreenDimension(false)
        maxClockSize = resources.getDimension(R.dimen._1sdp).toInt()
        setClockTouchEnabled(binding.myclockView.getTimeSpeech())
        ViewCompat.setTransitionName(
            binding.myclockView,
            "slide_right"
        )

        // Any previous engine is shut down before a new one is created, so only one TextToSpeech
        // instance belongs to this fragment.
        if (activity != null) {
            ttsSpeech?.shutdown()
            ttsSpeech = TextToSpeech(
                requireContext(),
                TtsInitListener()
            )
        }
        Log.d("clockModel", "onViewCreated: $clock")
        // The same nine-character name test as logEvent(s1, s2) picks the screen event; only the
        // second branch logs a selection event as well.
        if (isFirstLaunch) {

            if (clock.modelName.length == 9) {
                logScreenView("emoji_static_clock_style_on_create")
            } else {
                logScreenView("analog_clock_style_oncreate")
                logEvent("analog_clock_style_selected")
            }

        }

    }

}
