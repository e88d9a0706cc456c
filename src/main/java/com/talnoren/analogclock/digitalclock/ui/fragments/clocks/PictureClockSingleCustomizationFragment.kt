/*
 * Lets the user restyle a single picture clock (binding.pictureClock) shown over a picture, choose
 * its background and apply it as the live wallpaper or as the always-on display clock. Sheets for
 * date and time, colour picking and picture choice open in binding.frame and close through
 * hidePanel, which also resets the options bar. Pictures from the camera or the stored wallpaper
 * path are decoded by DecodeBitmapCoroutine into AppState.backgroundBitmap and the preview.
 * Applying goes through applySelection: a server picture is downloaded first unless AppState marks
 * an image or colour wallpaper, otherwise prepareWallpaper copies the clock into WallpaperConfig
 * or ClockSettings before setLiveWallpaper, while the always-on mode saves the clock under
 * digital* preference keys behind the overlay permission. A wallpaper change reported by
 * ClockWallpaperReceiver leads to the apply screen, postponed to onResume when the state is saved.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.content.ActivityNotFoundException
import app.dalletro.openSheet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.DialogDateFormatBinding
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import alarm.receivers.ClockWallpaperReceiver
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.LoadingDialogBinding
import app.clock.customize.PictureDownloadCallback
import app.util.FileUriHelper
import com.liulishuo.filedownloader.FileDownloader
import android.app.Activity
import android.app.Dialog
import app.binding.PictureClockBinding
import app.clock.customize.HiltPictureClockSingleFragment
import app.clock.customize.BottomSheetTouchListener6
import app.clock.customize.ClockDialogClickListener
import app.clock.customize.CustomizationClickListener2
import app.clock.customize.CustomizationClickListener4
import app.clock.customize.DialogClickListener2
import app.clock.customize.PictureApplyAction
import app.clock.customize.PictureClickListener
import app.clock.customize.PictureClockClickListener
import app.clock.customize.PictureClockClickListener2
import app.clock.customize.PictureClockClickListener3
import app.clock.customize.PictureColorClickListener
import app.clock.customize.PictureDateTimeClickListener
import app.clock.customize.PictureWallpaperSelectListener
import app.clock.customize.DragTouchListener
import androidx.lifecycle.ViewModelProvider
import viewmodel.DigitalClockViewModel
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.setThrottledClickListener
import app.listeners.BackgroundImageAdapter
import app.listeners.OptionClickListener
import app.tts.WallpaperTtsInitListener
import app.ui.clicks.ClickDispatcher2
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.RouteClickListener
import app.ui.clicks.StyleClickListener
import app.ui.clicks.SwitchClickListener
import app.ui.listeners.ClickHandler2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sharedpref.SaveValue
import state.AppState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.FunctionAdapter

class PictureClockSingleCustomizationFragment : HiltPictureClockSingleFragment() {
    lateinit var binding: PictureClockBinding
    lateinit var preferenceStore: SaveValue
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Created only on the first view creation and shut down in onDestroy; a recreated view keeps
     * the same engine.
     */
    var textToSpeech: TextToSpeech? = null
    /** When the clock was last tapped; a second tap within a second speaks the time. */
    var lastClickTime = 0L
    /**
     * Created once, with the default time zone, when the fragment is constructed.
     */
    val calendar: java.util.Calendar = java.util.Calendar.getInstance()
    /**
     * Copy of ClockCatalog.backgrounds rebuilt in each onViewCreated; downloadImage passes the
     * chosen item's index in it, which is -1 when the item is not in the list.
     */
    @JvmField var wallpapers: MutableList<BackgroundImageData> = ArrayList()
    /**
     * Read by applySelection; an item with wallpaper_drawable 0 has no bundled resource and is
     * downloaded there.
     */
    @JvmField var selectedWallpaper: BackgroundImageData? = null
    /**
     * Adapter of the horizontal background list, recreated with each view.
     */
    var backgroundAdapter: BackgroundImageAdapter? = null

    /**
     * Views marked as selected in the options bar and the font list; resetViews clears the font
     * tick and text colour.
     */
    @JvmField var selectedView: View? = null
    @JvmField var selectedLabel: TextView? = null
    @JvmField var selectedImage: ImageView? = null
    @JvmField var selectedTick: ImageView? = null
    @JvmField var selectedFontView: View? = null
    @JvmField var selectedFontCheck: View? = null
    /**
     * Marked swatch in the time and date colour rows; markSelectedClockColor and
     * markSelectedDateColor move the mark.
     */
    var selectedTimeColorView: ImageFilterView? = null
    var selectedDateColorView: ImageFilterView? = null

    /**
     * Root taken from the first onCreateView and returned again afterwards.
     */
    var rootLayout: View? = null
    /**
     * True only on the first onCreateView; onViewCreated creates the speech engine and shows the
     * stored picture only then.
     */
    var isFirstView = false
    /**
     * From the "forAOD" argument; sends applySelection to finishSelection instead of the live
     * wallpaper.
     */
    @JvmField var isForAod = false
    /**
     * Set by WallpaperAppliedAction when the fragment manager has saved its state; onResume clears
     * it and navigates.
     */
    var pendingApplyNavigation = false
    /**
     * Set by finishSelection before asking for the overlay permission. onResume saves and clears
     * it once the permission is granted and leaves it set otherwise, so a later resume can still
     * save.
     */
    var pendingOverlayPermission = false

    // Drag of the picture clock (DragTouchListener mode 0): the shared drag state, the finger's
    // offset from the clock's corner, the last accepted position and the screen size.
    lateinit var sharedDigitalClockViewModel: DigitalClockViewModel
    @JvmField var touchOffsetX = 0f
    @JvmField var touchOffsetY = 0f
    @JvmField var clockPosX = 0f
    @JvmField var clockPosY = 0f
    @JvmField var screenWidth = 1
    @JvmField var screenHeight = 1

    companion object {
        const val TAG = "PictureClockSingle"
        const val defaultText = ""
        const val gText = ""

        /** Screen y of the picture clock, taken when a drag ends. */
        @JvmField
        var lastClockY = 0

        /**
         * Runs after the apply interstitial: stores the clock and offers the live wallpaper
         * chooser, or for the always-on display saves it behind the overlay permission.
         */
        @JvmStatic
        fun applySelection(fragment: PictureClockSingleCustomizationFragment) {
            // isApplying is set before the attached check, so it stays set even when the method
            // returns at once.
            AppState.isApplying = true
            if (!fragment.isAdded || fragment.isDetached) return
            val server = fragment.selectedWallpaper
            // The download takes over the rest of the apply through PictureDownloadCallback; an
            // image or colour wallpaper flag in AppState wins over the list selection and skips
            // the download.
            if (server != null && server.wallpaper_drawable == 0 && !AppState.isImageWallpaper && !AppState.isColorWallpaper) {
                fragment.downloadImage(server)
                return
            }
            // Same wallpaper step and toasts as the neon screen: prepareWallpaper runs before
            // setLiveWallpaper so the wallpaper gets the current clock.
            if (!fragment.isForAod) {
                try {
                    fragment.prepareWallpaper()
                    fragment.activity?.let { it.applicationContext.setLiveWallpaper(it) }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
                }
            } else {
                fragment.finishSelection()
            }
        }

        /** Writes the bitmap as a JPEG under files/wallpaperbackground; empty on failure. */
        @JvmStatic
        fun saveBitmapToPath(fragment: PictureClockSingleCustomizationFragment, bitmap: Bitmap?): String {
            if (bitmap == null) return ""
            // filesDir/wallpaperbackground, kept apart from the download folder
            // dataDir/wallpaperbackground that downloadImage fills.
            val directory = File(fragment.requireContext().filesDir, "wallpaperbackground")
            if (!directory.exists()) directory.mkdirs()
            // Named after the current milliseconds, so each call writes a new file; the bitmap is
            // written at JPEG quality 100.
            val file = File(directory, "${System.currentTimeMillis()}.jpg")
            return try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                file.absolutePath
            } catch (e: IOException) {
                ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen and selection events once per fragment instance.
        logScreenView("picture_clock_style_selected_scren")
        logEvent("picture_clock_style_selected")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is created once (binding comes from Hilt) and reused when the view is recreated.
        if (rootLayout == null) {
            rootLayout = binding.root
            isFirstView = true
        } else {
            isFirstView = false
        }
        return rootLayout!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver holds a single static listener; this one replaces any earlier listener and
        // is kept in wallpaperListener so onDestroyView can remove it.
        val listener = object : ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                WallpaperAppliedAction(this@PictureClockSingleCustomizationFragment).invoke()
            }
        }
        wallpaperListener = listener
        ClockWallpaperReceiver.changeListener = listener
        preferenceStore = SaveValue(requireContext())
        arguments?.let { isForAod = it.getBoolean("forAOD") }
        sharedDigitalClockViewModel = ViewModelProvider(requireActivity())[DigitalClockViewModel::class.java]
        // Screen size from displayMetrics, the bounds for the drag handled by DragTouchListener.
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        binding.pictureClock.setOnTouchListener(DragTouchListener(this, 0))
        // Back hides an expanded sheet and resets the tabs, otherwise leaves preview mode,
        // otherwise pops the screen; isApplying is cleared in every case.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppState.isApplying = false
                val sheet = BottomSheetBehavior.from(binding.frame)
                if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    hidePanel()
                } else if (binding.previewSwitch.isChecked) {
                    binding.previewSwitch.isChecked = false
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // The on-screen back button follows the same order as system back.
        binding.backButton.setOnClickListener { backPressedCallback.handleOnBackPressed() }
        binding.applyButton.setThrottledClickListener(PictureApplyAction(this))
        binding.dateTimeLayout.setOnClickListener(PictureDateTimeClickListener(this, 0))
        binding.backgroundLayout.setOnClickListener(PictureDateTimeClickListener(this, 1))
        binding.previewButton.setOnClickListener(PictureClickListener(this, 0))
        binding.moreLayout.setOnClickListener(PictureClickListener(this, 1))
        binding.selectedCard.setOnClickListener(RouteClickListener(this, 4))
        binding.pictureClock.setOnClickListener(ClickDispatcher2(this, 4))
        // Unchecking the switch brings the controls back; checking it changes nothing here.
        binding.previewSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) setControlsVisibility(true)
        }

        if (isFirstView) {
            textToSpeech = TextToSpeech(requireContext(), WallpaperTtsInitListener(1))
            showPicture()
        }
        wallpapers = ClockCatalog.backgrounds.toMutableList()
        // The list selects AppState.selectedBackground, or an empty BackgroundImageData when none
        // is set.
        val adapter = BackgroundImageAdapter(requireContext())
        adapter.listener = PictureWallpaperSelectListener(this)
        binding.backgroundRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.backgroundRecycler.adapter = adapter
        adapter.setItemsAndSelect(wallpapers, AppState.selectedBackground ?: BackgroundImageData())
        backgroundAdapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // A navigation postponed by WallpaperAppliedAction runs first, then the always-on save if
        // the overlay permission has since been granted.
        if (pendingApplyNavigation) {
            pendingApplyNavigation = false
            navigateToFragment(null, R.id.applyWallpaperFragment, Bundle().apply { putBoolean("isShowNative", true) })
        }
        if (pendingOverlayPermission && Settings.canDrawOverlays(requireContext())) {
            pendingOverlayPermission = false
            saveAodSettings()
        }
    }

    private var wallpaperListener: ClockWallpaperReceiver.WallpaperChangeListener? = null

    override fun onDestroyView() {
        // The static listener is cleared only while it is still this screen's own, compared by
        // identity; the neon screen does the same in onDestroy instead.
        if (ClockWallpaperReceiver.changeListener === wallpaperListener) ClockWallpaperReceiver.changeListener = null
        wallpaperListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine created on the first view is released once, with the fragment.
        textToSpeech?.shutdown()
    }

    /**
     * Shows the chosen picture's file, as a camera shot is shown: through the screen's decoder, which
     * also keeps it for the clock wallpaper.
     */
    fun showPicture() {
        // The path is read from the same config that liveWallpaperSet selects for writing; an
        // empty path shows nothing.
        val path = if (WallpaperUtils.liveWallpaperSet) ClockSettings.customText else WallpaperConfig.clockLabel
        if (path.isNotEmpty()) lifecycleScope.launch { applyPickedImage(path) }
    }

    fun setControlsVisibility(visible: Boolean) {
        // Hiding leaves the preview switch as it is; showing hides it.
        val state = if (visible) View.VISIBLE else View.GONE
        binding.optionsLayout.visibility = state
        binding.backgroundRecycler.visibility = state
        binding.applyButton.visibility = state
        binding.backButton.visibility = state
        binding.previewButton.visibility = state
        if (visible) binding.previewSwitch.visibility = View.GONE
    }

    fun hidePanel() {
        // Hides the sheet in binding.frame and returns all three tabs to their idle look.
        BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        resetSelection()
    }

    /** Puts every tab of the options bar back to its unselected look. */
    fun resetSelection() {
        val black = ContextCompat.getColor(requireContext(), R.color.black)
        binding.dateTimeLabel.setTextColor(black)
        binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
        binding.backgroundText.setTextColor(black)
        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
        binding.moreLabel.setTextColor(black)
        binding.moreIcon.setImageResource(R.drawable.more_horiz)
    }

    /** The date and time sheet: time and date colours and fonts. */
    fun showDateTimePanel() {
        val sheet = DialogDigitalDatetimeCustomizationBinding.inflate(layoutInflater)
        binding.frame.openSheet(sheet.rootView)
        // The number given to each listener picks its colour or action. The two "more colours"
        // buttons open the picker for the time (true) or the date (false).
        sheet.timeGreenButton.setOnClickListener(PictureClockClickListener2(this, sheet, 0))
        sheet.timeBlueButton.setOnClickListener(PictureClockClickListener3(this, sheet, 0))
        sheet.dateFontSpinner.setOnClickListener(PictureClockClickListener2(this, sheet, 1))
        sheet.timeFontSpinner.setOnClickListener(PictureClockClickListener3(this, sheet, 1))
        sheet.orangeButton.setOnClickListener(PictureClockClickListener(this, sheet, 1))
        sheet.whiteButton.setOnClickListener(PictureColorClickListener(this, sheet, 1))
        sheet.hr24Text.setOnClickListener(PictureClockClickListener(this, sheet, 0))
        sheet.hr12Text.setOnClickListener(PictureColorClickListener(this, sheet, 0))
        sheet.timeWhiteButton.setOnClickListener(app.ui.listeners.ClockCustomizationClickListener(12, this, sheet))
        sheet.timeYellowButton.setOnClickListener(ClickHandler2(10, this, sheet))
        sheet.timeOrangeButton.setOnClickListener(FragmentClickListener(11, this, sheet))
        sheet.timeRedButton.setOnClickListener(app.clock.customize.ClockCustomizationClickListener(11, this, sheet))
        sheet.yellowButton.setOnClickListener(ClockDialogClickListener(8, this, sheet))
        sheet.redButton.setOnClickListener(CustomizationClickListener4(4, this, sheet))
        sheet.greenButton.setOnClickListener(CustomizationClickListener2(7, this, sheet))
        sheet.blueButton.setOnClickListener(OptionClickListener(7, this, sheet))
        sheet.timeMoreColorsButton.setOnClickListener { showColorPicker(true) }
        sheet.moreColorsButton.setOnClickListener { showColorPicker(false) }
        sheet.dateFormatLayout.setOnClickListener(app.ui.click.ClickHandler(this, 6))
        sheet.tickIcon.setOnClickListener { hidePanel() }
    }

    /**
     * The colour picker of "more colours": its tick colours the date (StyleClickListener case 7) or,
     * for [time], the time; its back closes it.
     */
    fun showColorPicker(time: Boolean) {
        val picker = ColorPickerDialogBinding.inflate(layoutInflater)
        val behavior = binding.frame.openSheet(picker.root)
        picker.backgroundImage.setOnClickListener(if (!time) StyleClickListener(picker, this, behavior, 7) else View.OnClickListener {
            binding.pictureClock.setClockColor(picker.colorPicker.color)
            hidePanel()
        })
        // The back button goes through DialogClickListener2 with case 9 and this picker's
        // behaviour.
        picker.backButton.setOnClickListener(DialogClickListener2(9, behavior, this))
        // The colour wheel's touches go to BottomSheetTouchListener6 with the sheet's behaviour
        // and mode 0.
        picker.colorPicker.setOnTouchListener(BottomSheetTouchListener6(behavior, 0))
    }

    /** The picture sheet: a gallery image, the camera or the app's images (SwitchClickListener case 3). */
    fun showImageOptions() {
        // Calls the listener's onClick directly, with a null view.
        SwitchClickListener(this, 3).onClick(null)
    }

    /** The picture sheet's back, after the sheet is hidden: the screen's options again. */
    fun onFirstSheetOption() = hidePanel()

    /** The own date format's tick, after the sheet is hidden: the screen's options again, the format kept. */
    fun onSecondSheetOption() = hidePanel()

    fun openGallery() {
        // Opens the gallery screen only with storage permission; otherwise the permission is
        // requested and this call does not open the gallery.
        if (hasStoragePermission()) {
            findNavController().navigate(R.id.galleryImagesFragment, null)
        } else {
            requestMediaPermission()
        }
    }

    /** Request code of the camera permission and of the capture itself. */
    @JvmField val cameraRequestCode = 2
    /**
     * File of the last capture; openCamera sets it and onActivityResult reads it only after an
     * isInitialized check.
     */
    lateinit var imageFile: File

    /** Takes a photo into the app's capture folder; onActivityResult shows it as the picture. */
    fun openCamera() {
        val cameraIntent = android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val captureDir = File(requireContext().applicationInfo.dataDir + "/capture")
            // When the capture folder neither exists nor can be created, the method returns
            // without a message and without starting the camera.
            if (!captureDir.exists() && !captureDir.mkdirs()) return
            imageFile = File(captureDir.absolutePath, System.currentTimeMillis().toString() + ".jpg")
            // The authority must match the FileProvider declared in the manifest.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                requireContext(), "com.talnoren.analogclock.digitalclock.FileProvider", imageFile
            )
            cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
            // The same code 2 serves as the camera permission request and the capture request;
            // they arrive in different callbacks.
            startActivityForResult(cameraIntent, cameraRequestCode)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant starts the camera; a denial, or a cancelled request with its empty arrays, does
        // nothing.
        if (requestCode == cameraRequestCode && grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The raw capture is decoded into the preview and AppState.backgroundBitmap; no copy is
        // saved and no wallpaper config changes here.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK && ::imageFile.isInitialized) {
            lifecycleScope.launch { applyPickedImage(imageFile.absolutePath) }
        }
    }

    fun markSelectedClockColor(view: ImageFilterView) {
        // The previous time swatch is cleared only when it is a different view, then the new one
        // is marked, so tapping the marked swatch keeps its mark.
        if (selectedTimeColorView != null && selectedTimeColorView?.id != view.id) selectedTimeColorView?.setImageResource(0)
        view.setImageResource(R.drawable.circlecolroselector)
        selectedTimeColorView = view
    }

    fun markSelectedDateColor(view: ImageFilterView) {
        // Same rule for the date colour row.
        if (selectedDateColorView != null && selectedDateColorView?.id != view.id) selectedDateColorView?.setImageResource(0)
        view.setImageResource(R.drawable.circlecolroselector)
        selectedDateColorView = view
    }

    /** Applies the date format of the tapped row of the date format sheet to the picture clock. */
    fun setDateFormat(textView: TextView, formats: DialogDateFormatBinding) {
        // An unknown view leaves the format unchanged; the six patterns are the same as in the
        // neon screen's applyDateFormat.
        when (textView.id) {
            formats.format1Text.id -> binding.pictureClock.setDateFormat("Day, DD MM YYYY")
            formats.format2Text.id -> binding.pictureClock.setDateFormat("Day, DD MM")
            formats.format3Text.id -> binding.pictureClock.setDateFormat("Day, DD YYYY")
            formats.format4Text.id -> binding.pictureClock.setDateFormat("Day, MM YYYY")
            formats.format5Text.id -> binding.pictureClock.setDateFormat("DD YYYY")
            formats.format6Text.id -> binding.pictureClock.setDateFormat("MM YYYY")
        }
    }

    /** Returns the date format rows to the unselected look before one is marked. */
    fun resetDateFormatViews(vararg views: TextView) {
        // Each row gets the unselected background and grey text.
        for (view in views) {
            view.setBackgroundResource(R.drawable.curvedrectangledateformats)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        }
    }

    /** Clears the tick of the previously chosen font. */
    fun resetViews() {
        // A selectedFontView that is not a TextView only loses its tick.
        selectedFontCheck?.visibility = View.INVISIBLE
        (selectedFontView as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Decodes on Dispatchers.IO and returns the bitmap that is also stored in
     * AppState.backgroundBitmap, or null for an unreadable file.
     */
    suspend fun applyPicturePath(path: String): Bitmap? {
        return withContext(Dispatchers.IO) { DecodeBitmapCoroutine(this@PictureClockSingleCustomizationFragment, path).run() }
    }

    /** A picture picked in the gallery becomes the preview and the wallpaper background. */
    suspend fun applyPickedImage(path: String) {
        // withContext returns to the caller's dispatcher; from lifecycleScope that is the main
        // thread, so the preview can be set here. A null bitmap leaves the preview as it was.
        val bitmap = applyPicturePath(path) ?: return
        binding.previewImage.setImageBitmap(bitmap)
        binding.previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Hands the background picked in this screen's list to whichever wallpaper service
     * configuration is in use, before the interstitial runs.
     */
    fun applySettings() {
        // The colour flag wins when both colour and image flags are set; with neither, only
        // isApplying changes. The colour or path goes to the config that liveWallpaperSet selects.
        AppState.isApplying = true
        val useSettings = WallpaperUtils.liveWallpaperSet
        if (AppState.isColorWallpaper) {
            if (!useSettings) {
                WallpaperConfig.backgroundColorChanged = true
                WallpaperConfig.backgroundColorHex = AppState.wallpaperColor
                WallpaperConfig.backgroundPicChanged = false
            } else {
                ClockSettings.backgroundColorChanged = true
                ClockSettings.backgroundColorHex = AppState.wallpaperColor
                ClockSettings.backgroundPicChanged = false
            }
        } else if (AppState.isImageWallpaper) {
            if (!useSettings) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = true
                WallpaperConfig.clockLabel = AppState.wallpaperPath
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = true
                ClockSettings.customText = AppState.wallpaperPath
            }
        }
    }

    /**
     * A server picture is downloaded under wallpaperbackground first; PictureDownloadCallback
     * applies it once the file is there.
     */
    fun downloadImage(data: BackgroundImageData) {
        // Nothing happens without an activity. The picture goes to
        // dataDir/wallpaperbackground/<id>_image.jpg, so id 42 gives 42_image.jpg; unlike the neon
        // screen's downloadImageAndApply, there is no check here for an existing file.
        val context = activity ?: return
        val directory = File(context.applicationInfo.dataDir, "/wallpaperbackground")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory.path, data.id.toString() + "_image.jpg")
        val loading = LoadingDialogBinding.inflate(layoutInflater)
        // The loading dialog can't be cancelled by the user; PictureDownloadCallback receives it
        // together with the URL, the item's index in wallpapers and the target file.
        val dialog = Dialog(requireContext())
        dialog.setContentView(loading.root)
        dialog.setCancelable(false)
        dialog.show()
        val url = FileUriHelper.resolve(data.wallpaper_path).toString()
        FileDownloader.getImpl().create(url).setPath(file.absolutePath)
            .setListener(PictureDownloadCallback(loading, this, dialog, url, wallpapers.indexOf(data), file)).start()
    }

    /**
     * Copies the clock into whichever wallpaper service configuration is in use, under the keys
     * ClockWallpaperReceiver saves for "singlePicture".
     */
    fun prepareWallpaper() {
        // The clock goes under the names each config has: in WallpaperConfig, left, top, right,
        // bottom, width and height go to hourHandWidth, secondHandWidth, minuteHandWidth,
        // hourHandStyle, lineSpacing and fontWeight, and x and y to hourHandScale and
        // minuteHandScale. A null date format keeps the value already stored.
        val clock = binding.pictureClock
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.clockType = "singlePicture"
            WallpaperConfig.hourHandWidth = clock.left
            WallpaperConfig.secondHandWidth = clock.top
            WallpaperConfig.minuteHandWidth = clock.right
            WallpaperConfig.hourHandStyle = clock.bottom
            WallpaperConfig.lineSpacing = clock.width
            WallpaperConfig.fontWeight = clock.height
            WallpaperConfig.hourHandScale = clock.x
            WallpaperConfig.minuteHandScale = clock.y
            WallpaperConfig.secondHandStyle = clock.timeColor
            WallpaperConfig.minuteStyle = clock.dateColor
            WallpaperConfig.primaryText = clock.dateFont
            WallpaperConfig.customText = clock.timeFont
            WallpaperConfig.is24Digital = clock.is24HourFormat
            WallpaperConfig.dateFormat = clock.dateFormat ?: WallpaperConfig.dateFormat
        } else {
            // ClockSettings receives the same values under its own names, hourColor through
            // minuteHandWidth for the position.
            ClockSettings.styleName = "singlePicture"
            ClockSettings.hourColor = clock.left
            ClockSettings.dateColor = clock.top
            ClockSettings.minuteColor = clock.right
            ClockSettings.backgroundColor = clock.bottom
            ClockSettings.tickStyle = clock.width
            ClockSettings.borderStyle = clock.height
            ClockSettings.hourHandWidth = clock.x
            ClockSettings.minuteHandWidth = clock.y
            ClockSettings.handShape = clock.timeColor
            ClockSettings.textStyle = clock.dateColor
            ClockSettings.labelText = clock.dateFont
            ClockSettings.timeFormat = clock.timeFont
            ClockSettings.isDigitalMode = clock.is24HourFormat
            ClockSettings.dateLayoutPattern = clock.dateFormat ?: ClockSettings.dateLayoutPattern
        }
    }

    /** The always-on display path: saves where no overlay permission is needed, else asks. */
    fun finishSelection() {
        // Below API 23 there is no overlay permission to ask for, so the clock is saved directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())) {
            saveAodSettings()
        } else {
            pendingOverlayPermission = true
            getOverlayPermissionBaseFrag()
        }
    }

    /**
     * Applies the always-on background, turns the service on with the "singlePicture" style,
     * writes the clock, restarts the always-on service and confirms with a toast. preferenceStore
     * is set in onViewCreated, so this only works once the view exists.
     */
    fun saveAodSettings() {
        applyAodBackground()
        preferenceStore.setBoolean("alwaysonservice", true)
        preferenceStore.setAlwaysOnClockStyle("singlePicture")
        ClockConfig.styleName = "singlePicture"
        // The clock under the keys that the always-on screen's loader for this style reads
        // (loadSinglePictureSettings), as saveAodClock writes the digital clock's; a left of 0
        // makes that screen load them again in this process.
        val clock = binding.pictureClock
        // commit() writes synchronously; x and y are cut down by toInt, so 512.9 is stored as 512.
        preferenceStore.preferences.edit().putInt("digitalTimeColor", clock.timeColor).putInt("digitalClockDateColor", clock.dateColor)
            .putString("digitalDateFont", clock.dateFont).putString("digitalTimeFont", clock.timeFont)
            .putBoolean("is24Digital", clock.is24HourFormat).putString("digitalDateformatSingleClock", clock.dateFormat)
            .putInt("digitalClockLeft", clock.left).putInt("digitalClockTop", clock.top).putInt("digitalClockRight", clock.right)
            .putInt("digitalClockBottom", clock.bottom).putInt("digitalClockWidth", clock.width).putInt("digitalClockHeight", clock.height)
            .putInt("digitalClockX", clock.x.toInt()).putInt("digitalClockY", clock.y.toInt()).commit()
        ClockConfig.hourMarkerWidth = 0
        activity?.let { ClockCatalog.restartAlwaysOnService(it) }
        Toast.makeText(requireContext(), resources.getString(R.string.aod_successfully_set), Toast.LENGTH_SHORT).show()
    }

    class ActivityResultCoroutine(
        private val fragment: PictureClockSingleCustomizationFragment,
        private val result: String
    ) {
        suspend fun run() {
            fragment.applyPickedImage(result)
        }
    }

    /**
     * The result has to be a Boolean, otherwise the cast throws ClassCastException. True opens the
     * app settings, unlike the neon screen's callback, which applies the selection; false clears
     * the ad-visible flag.
     */
    class BooleanResultCallback(
        private val fragment: PictureClockSingleCustomizationFragment
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            if (result as Boolean) {
                fragment.openAppSettings()
            } else {
                AppState.isAdVisible = false
            }
        }
    }

    /**
     * Decodes a picture file and keeps the scaled result in AppState.backgroundBitmap;
     * applyPicturePath runs it on the IO dispatcher.
     */
    class DecodeBitmapCoroutine(
        private val fragment: PictureClockSingleCustomizationFragment,
        private val value: String
    ) {

        fun run(): Bitmap? {
            // A missing or undecodable file returns null and leaves AppState.backgroundBitmap
            // unchanged.
            val bitmap = BitmapFactory.decodeFile(value)
            if (bitmap == null) return null

            // requireContext throws IllegalStateException if the fragment has been detached by the
            // time this runs.
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            AppState.backgroundBitmap = ClockCatalog
                .scaleToScreen(scaledBitmap, fragment.requireContext())

            return AppState.backgroundBitmap
        }
    }

    /**
     * Observer that forwards each value to the wrapped function. equals and hashCode follow that
     * function, so two wrappers around the same function are equal and hash alike, and a wrapper
     * equals any Observer that is also a FunctionAdapter with an equal delegate.
     */
    class ObserverWrapper(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): (Any?) -> Unit {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class WallpaperAppliedAction(
        private val fragment: PictureClockSingleCustomizationFragment
    ) : () -> Unit {
        override fun invoke() {
            // Runs when the wallpaper receiver reports a change; without an activity, attachment
            // or fragment manager it does nothing.
            if (fragment.activity == null || !fragment.isAdded) return
            val manager = fragment.fragmentManager ?: return

            when {
                // Navigating after the state is saved would make the fragment manager throw
                // IllegalStateException.
                manager.isStateSaved -> {
                    // Navigation is postponed until the saved state is left
                    fragment.pendingApplyNavigation = true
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
