/*
 * Runs the digital clock editor. On the first view it reads the design number from the "clockName"
 * argument, shows the matching clock view and loads that clock's own background into the preview.
 * Sheets for date/time, colours and backgrounds all open one at a time in the same overlay frame.
 * Background choices are recorded as global AppState flags; applySelectionIfNeeded reads them,
 * writes the background into WallpaperConfig (live wallpaper not yet set) or ClockSettings
 * (already set), and calls applyClock. The "forAOD" argument switches applying from the live
 * wallpaper to the always-on clock, which may wait for the overlay permission until onResume.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.annotation.SuppressLint
import app.dalletro.openSheet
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
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import alarm.receivers.BatteryScreenReceiver
import alarm.receivers.ClockWallpaperReceiver
import app.binding.BackgroundDialogBinding
import app.binding.ClockListBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding
import app.binding.TryAgainDialogBinding
import app.clock.customize.BottomSheetTouchListener3
import app.clock.customize.ClockCustomizationClickListener
import app.clock.customize.ClockDialogClickListener
import app.clock.customize.CustomizationCheckedListener2
import app.clock.customize.AnalogDragTouchListener
import app.clock.customize.ColorApplyClickListener2
import app.clock.customize.DialogClickListener2
import app.clock.customize.DigitalApplyClockCoroutine
import app.clock.customize.DigitalBoolObserver
import app.clock.customize.DigitalClockApplyBackgroundLambda
import app.clock.customize.DigitalClockBackgroundLambda
import app.clock.customize.DigitalClockBackgroundLambda2
import app.clock.customize.DigitalClockClickListener
import app.clock.customize.DigitalClockColorFormatListener
import app.clock.customize.DigitalClockDialogClickListener
import app.clock.customize.DigitalClockRefreshAction
import app.clock.customize.DigitalDateColorClickListener
import app.clock.customize.DigitalDatetimeClickListener
import app.clock.customize.DigitalFragmentClickListener
import app.clock.customize.DigitalRefreshAction4
import app.clock.customize.DigitalSetupLambda
import app.clock.customize.SettingBackgroundAdaptersCoroutine
import app.clock.model.DigitalClockWallpaper
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.isNetworkAvailable
import app.dalletro.withTryCatch
import app.dialogs.BaseFragment
import app.listeners.BackgroundImageAdapter
import app.tts.CustomizationTtsInitListener
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.RouteClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler2
import app.ui.listeners.DialogClickListener
import app.listeners.OptionClickListener
import app.listeners.SwitchClickListener
import app.clock.customize.HiltBaseFragment2
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.liulishuo.filedownloader.FileDownloader
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharedpref.SaveValue
import state.AppState
import viewmodel.DigitalClockViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Digital clock editor: one DigitalClockCustomView of the layout is shown, and the bottom tabs
 * open sheets for date and time (colours, fonts, 12/24 hours, date format), the background and
 * more options (battery, time speech). Apply stores the clock in WallpaperConfig or ClockSettings
 * and opens the live wallpaper chooser, or saves it as the always-on clock.
 */
class DigitalClockCustomizationFragment : HiltBaseFragment2() {
    /**
     * Injected by the Hilt component in onAttach, before onCreateView reads it.
     */
    lateinit var binding: ClockListBinding
    /**
     * Assigned only on the first view, by clockViewFor. Later views of the kept root reuse it,
     * since onViewCreated skips that setup when isFirstView is false.
     */
    lateinit var selectedDigitalClock: DigitalClockCustomView
    lateinit var sharedDigitalClockViewModel: DigitalClockViewModel
    lateinit var saveValue: SaveValue
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var backgroundAdapter: BackgroundImageAdapter
    lateinit var linearLayout: LinearLayoutManager
    lateinit var bindingColorPicker: ColorPickerDialogBinding
    /**
     * The catalog entry for the chosen design. Its clockNumber is the design value written by
     * saveWallpaperAttributes and saveAodClock.
     */
    lateinit var digitalClockWallpapper: DigitalClockWallpaper
    /**
     * Assigned in captureImage just before the camera starts. onActivityResult checks whether it
     * was ever set before reading it.
     */
    lateinit var imageFile: File
    /**
     * Replaced in onViewCreated by a new list copied from ClockCatalog.backgrounds, so changes to
     * it leave the catalog list as it was.
     */
    var backgroundImages: MutableList<BackgroundImageData> = ArrayList()
    /**
     * The background picked from the list; selectedBackground is the clock's own one.
     */
    var currentBackground: BackgroundImageData? = null
    /**
     * Taken from the design's clockbackground on the first view. Its wallpaper_drawable decides
     * whether the preview loads a path or a drawable id.
     */
    var selectedBackground: BackgroundImageData? = null
    @JvmField
    var textToSpeech: TextToSpeech? = null

    // Bottom tab that is selected, and its label
    @JvmField
    var iconView: ImageView? = null
    @JvmField
    var labelView: TextView? = null

    // Font row chosen last in the font dialog, and its tick
    @JvmField
    var subtitleText: TextView? = null
    @JvmField
    var backgroundImage: ImageView? = null

    var selectedTimeColorView: ImageFilterView? = null
    var selectedDateColorView: ImageFilterView? = null

    /**
     * Read from the "forAOD" argument in onViewCreated. When true, applyClock saves an always-on
     * clock instead of setting the wallpaper.
     */
    @JvmField
    var forAOD = false
    @JvmField
    var isAodOn = false
    /**
     * Set before asking for the overlay permission. onResume clears it and saves the always-on
     * clock as soon as the permission is found granted.
     */
    var pendingOverlayPermission = false
    /**
     * Kept so onDestroyView can clear the static receiver listener only when it is still this one,
     * and not one set later by another screen.
     */
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    /**
     * Each sheet's callback is kept so the next opening of that sheet can remove it before adding
     * a new one. Without this, callbacks would pile up whenever openSheet returns the same
     * behaviour.
     */
    private var dateTimeSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var backgroundSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Set when the wallpaper was applied while the state was saved, so onResume navigates.
     */
    @JvmField
    var isCapturing = false

    // Drag state used by AnalogDragTouchListener
    @JvmField
    var isFirstLaunch = false
    @JvmField
    var touchStartX = 0f
    @JvmField
    var touchStartY = 0f
    @JvmField
    var clampedX = 0f
    @JvmField
    var clampedY = 0f
    /**
     * Both start at 1 and are replaced in onViewCreated by the real display size in pixels.
     */
    @JvmField
    var screenWidth = 1
    @JvmField
    var screenHeight = 1

    /**
     * Request codes of the camera permission and the capture; they must differ.
     */
    @JvmField
    val clockStyleId = 2
    val imageCaptureRequest = 3

    /**
     * Kept across view recreation. onCreateView hands back this same root, and isFirstView tells
     * onViewCreated whether to do first-time setup.
     */
    var rootLayout: ConstraintLayout? = null
    var isFirstView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are logged in onCreate, so they fire once per fragment instance and not again when
        // the view is rebuilt from the back stack.
        logScreenView("digital_clock_style_selected_scren")
        logEvent("digital_clock_style_selected")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is kept, so coming back from the back stack keeps the edited clock.
        if (rootLayout == null) {
            // The binding is injected before this point, so its root can be taken here. This is
            // the only place isFirstView becomes true.
            rootLayout = binding.rootLayout
            isFirstView = true
        } else {
            // A later view reuses the root and the clock already edited, so onViewCreated leaves
            // the design, preview and AppState flags untouched.
            isFirstView = false
        }
        return rootLayout!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver holds a single static listener. Setting it here replaces any earlier one,
        // and the listener is kept in wallpaperChangeListener for the identity check on teardown.
        ClockWallpaperReceiver.changeListener = (object :
            ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                withTryCatch { FragmentWallpaperAppliedAction(this@DigitalClockCustomizationFragment).invoke() }
            }
        }).also { wallpaperChangeListener = it }
        // A new engine is created for each view; onDestroyView shuts it down and clears the field.
        textToSpeech = TextToSpeech(requireContext(), CustomizationTtsInitListener(1))
        screenWidth = getScreenSize(true)
        screenHeight = getScreenSize(false)
        saveValue = SaveValue(requireContext())
        // .value resolves the lazy at once, so the view model is ready before the observers below
        // are attached.
        sharedDigitalClockViewModel = createViewModelLazy(
            DigitalClockViewModel::class,
            ActivityViewModelStoreLambda(this),
            ActivityCreationExtrasLambda(this),
            ActivityViewModelFactoryLambda(this)
        ).value
        // A missing arguments bundle or a missing key both give false, which selects the live
        // wallpaper path.
        forAOD = arguments?.getBoolean("forAOD") ?: false

        // Each back press clears AppState.isApplying and undoes one layer at a time. For example,
        // with a sheet expanded and the box checked, the first press hides the sheet, the second
        // unchecks the box and the third pops the screen. Presses are ignored when the current
        // destination is another screen.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppState.isApplying = false
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.digitalClockCustomizationFragment) {
                    val sheet = BottomSheetBehavior.from(binding.overlayFrame)
                    if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                        hideBottomSheet()
                    } else if (binding.enableCheckBox.isChecked) {
                        binding.enableCheckBox.isChecked = false
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and registered
        // again for the next one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        withTryCatch(block = DigitalSetupLambda(this))
        binding.enableCheckBox.setOnCheckedChangeListener(CustomizationCheckedListener2(this, 0))
        binding.cardView.setOnClickListener { withTryCatch(block = DigitalClockBackgroundLambda2(this)) }
        // backgroundImage is the back arrow at the top (@id/backcustomizedigital).
        binding.backgroundImage.setOnClickListener(DigitalFragmentClickListener(this, 0))
        // The catalog's background list is copied afresh on every view creation, replacing
        // whatever list was held before.
        backgroundImages = ClockCatalog.backgrounds.toMutableList()

        // A missing "clockName" falls back to design 1.
        if (isFirstView) {
            // The list sends the design number under the "clockName" key.
            val clockNumber = requireArguments().getInt("clockName", 1)
            digitalClockWallpapper = ClockCatalog.findDigitalItem(clockNumber)
            selectedBackground = digitalClockWallpapper.clockbackground
            selectedDigitalClock = clockViewFor(clockNumber)
            selectedDigitalClock.visibility = View.VISIBLE
            selectedBackground?.let { background ->
                if (background.wallpaper_drawable == 0) {
                    Glide.with(binding.iconImage).load(FileUriHelper.toUri(background.wallpaper_path))
                        .apply(ClockCatalog.glideOptions()).into(binding.iconImage)
                } else {
                    Glide.with(binding.iconImage).load(background.wallpaper_drawable)
                        .apply(ClockCatalog.glideOptions()).into(binding.iconImage)
                }
            }
            // Clearing every background flag makes applySelectionIfNeeded fall through to its last
            // branch until a background is picked on this screen.
            AppState.isColorMode = false
            AppState.isCustomBackground = false
            AppState.hasBitmap = false
            AppState.isDefault = false
            AppState.isAppImage = false
            AppState.isSelected = false
            AppState.isSavedImage = false
        }
        // Set on every view creation. On later views it goes onto the clock kept from the first
        // view.
        selectedDigitalClock.setOnTouchListener(AnalogDragTouchListener(this, 1))
        // The drag listener reports the clock position; it is the one the wallpaper draws at.
        sharedDigitalClockViewModel.clockX.observe(viewLifecycleOwner) {
            if (WallpaperUtils.liveWallpaperSet) DigitalClockCustomizationFragment_SettingsHourWidthSetter(it)
            else DigitalClockCustomizationFragment_WallpaperHourScaleSetter(it)
        }
        sharedDigitalClockViewModel.clockY.observe(viewLifecycleOwner) {
            if (WallpaperUtils.liveWallpaperSet) DigitalClockCustomizationFragment_SettingsMinuteWidthSetter(it)
            else DigitalClockCustomizationFragment_WallpaperMinuteScaleSetter(it)
        }
        sharedDigitalClockViewModel.dragFinished.observe(viewLifecycleOwner) { DigitalBoolObserver(this)(it) }
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not when only its view is.
        lifecycleScope.launch { SettingBackgroundAdaptersCoroutine(this@DigitalClockCustomizationFragment)() }
    }

    /**
     * The layout holds all 28 designs; the binding names them in the string order of their ids
     * (clock1, clock10 ... clock19, clock2, clock20 ...). Every design but the chosen one is hidden.
     */
    fun clockViewFor(number: Int): DigitalClockCustomView {
        val clocks = listOf(
            binding.clockView1, binding.clockView2, binding.clockView3, binding.clockView4,
            binding.clockView5, binding.clockView6, binding.clockView7, binding.clockView8,
            binding.clockView9, binding.clockView10, binding.clockView11, binding.clockView12,
            binding.clockView13, binding.clockView14, binding.clockView15, binding.clockView16,
            binding.clockView17, binding.clockView18, binding.clockView19, binding.clockView20,
            binding.clockView21, binding.clockView22, binding.clockView23, binding.clockView24,
            binding.clockView25, binding.clockView26, binding.clockView27, binding.clockView28
        )
        // numbers[i] is the design number of clocks[i]. For example, design 2 sits at index 11 and
        // gives clockView12, and design 9 sits at index 27 and gives clockView28. A number not in
        // the list falls back to index 0, which is clockView1.
        val numbers = listOf(1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 2, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 3, 30, 6, 7, 8, 9)
        val index = numbers.indexOf(number).let { if (it < 0) 0 else it }
        // The chosen view is hidden too. onViewCreated makes the returned view visible.
        for (clock in clocks) clock.visibility = View.GONE
        return clocks[index]
    }

    /**
     * getRealSize measures the full display, system bars included. onViewCreated calls this once
     * for each axis.
     */
    fun getScreenSize(getWidth: Boolean): Int {
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        return if (getWidth) size.x else size.y
    }

    /**
     * Called when a drag of the clock ends: the controls come back and the tab icons are reset.
     */
    fun refreshClockState() {
        setControlsVisible(true)
        resetIcons()
    }

    /**
     * Hiding the controls also hides the sheet, so during a drag only the clock and the background
     * preview stay on screen. Showing them again does not reopen a sheet.
     */
    fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = visibility
        binding.titleText.visibility = visibility
        binding.backgroundImage.visibility = visibility
        binding.toolbarLayout.visibility = visibility
        binding.recyclerView.visibility = visibility
        if (!visible) BottomSheetBehavior.from(binding.overlayFrame).state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Puts the content into the sheet frame and expands it. The frame holds one sheet at a time.
     */
    private fun showInFrame(root: View): BottomSheetBehavior<View> {
        // The slide_up animation plays on every opening, even when a sheet is already showing and
        // its content is replaced.
        val sheet = binding.overlayFrame.openSheet(root)
        binding.overlayFrame.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up))
        return sheet
    }

    fun hideBottomSheet() {
        BottomSheetBehavior.from(binding.overlayFrame).state = BottomSheetBehavior.STATE_HIDDEN
        resetIcons()
    }

    /**
     * Returns the selected tab to its idle icon and black label.
     */
    fun resetIcons() {
        // When no tab has been picked, iconView is null and no branch matches, but the label
        // colour is still reset through its safe call.
        when (iconView?.id) {
            binding.actionIconOne.id -> iconView?.setImageResource(R.drawable.vectorbk)
            binding.actionIconTwo.id -> iconView?.setImageResource(R.drawable.calendar_month)
            binding.actionIconThree.id -> iconView?.setImageResource(R.drawable.more_horiz)
        }
        labelView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    fun showDateTimeDialog() {
        val sheetBinding = DialogDigitalDatetimeCustomizationBinding.inflate(layoutInflater)
        val sheet = showInFrame(sheetBinding.rootView)
        // The callback from the previous date/time sheet is removed first, so the behaviour has
        // just one callback for this sheet.
        dateTimeSheetCallback?.let { sheet.removeBottomSheetCallback(it) }
        sheet.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing or hiding, by drag or through hideBottomSheet, returns the date/time
                // tab to its idle icon and black value text.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.valueText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.actionIconTwo.setImageResource(R.drawable.calendar_month)
                }
            }
        }).also { dateTimeSheetCallback = it })
        sheetBinding.timeYellowButton.setOnClickListener(DigitalDatetimeClickListener(this, sheetBinding, 0))
        sheetBinding.timeGreenButton.setOnClickListener(DigitalClockClickListener(this, sheetBinding, 0))
        sheetBinding.timeBlueButton.setOnClickListener(DigitalClockColorFormatListener(this, sheetBinding, 0))
        sheetBinding.timeRedButton.setOnClickListener(ClickHandler2(2, this, sheetBinding))
        sheetBinding.timeWhiteButton.setOnClickListener(ClickDispatcher(4, this, sheetBinding))
        sheetBinding.timeOrangeButton.setOnClickListener(DialogClickListener(3, this, sheetBinding))
        // Time colours open the picker in mode 2; the date row's More colours button below passes
        // 1.
        sheetBinding.timeMoreColorsButton.setOnClickListener { showColorPickerSheet(2) }
        sheetBinding.yellowButton.setOnClickListener(DigitalDateColorClickListener(this, sheetBinding, 0))
        sheetBinding.orangeButton.setOnClickListener(DigitalDateColorClickListener(this, sheetBinding, 1))
        sheetBinding.whiteButton.setOnClickListener(ClockDialogClickListener(3, this, sheetBinding))
        sheetBinding.blueButton.setOnClickListener(DialogClickListener2(3, this, sheetBinding))
        sheetBinding.greenButton.setOnClickListener(FragmentClickListener(5, this, sheetBinding))
        sheetBinding.redButton.setOnClickListener(SwitchClickListener(2, this, sheetBinding))
        sheetBinding.moreColorsButton.setOnClickListener { showColorPickerSheet(1) }
        sheetBinding.hr12Text.setOnClickListener(DigitalClockClickListener(this, sheetBinding, 1))
        sheetBinding.hr24Text.setOnClickListener(DigitalClockColorFormatListener(this, sheetBinding, 1))
        sheetBinding.dateFontSpinner.setOnClickListener(DigitalDatetimeClickListener(this, sheetBinding, 1))
        sheetBinding.timeFontSpinner.setOnClickListener(OptionClickListener(3, this, sheetBinding))
        sheetBinding.dateFormatLayout.setOnClickListener { showDateFormatDialog() }
        sheetBinding.tickIcon.setOnClickListener { hideBottomSheet() }

        // The sheet starts out showing the clock's current values.
        sheetBinding.dateFontSpinner.text = selectedDigitalClock.dateFont
        sheetBinding.timeFontSpinner.text = selectedDigitalClock.timeFont
        // The format in use gets the checkformat tick at its start, and the other format's
        // drawables are cleared so only one tick shows.
        val selected = if (selectedDigitalClock.is24HourFormat) sheetBinding.hr24Text else sheetBinding.hr12Text
        val other = if (selectedDigitalClock.is24HourFormat) sheetBinding.hr12Text else sheetBinding.hr24Text
        selected.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
        other.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Keys are compared with the clock's colour int through Color.parseColor. A six-digit hex
        // string is parsed as fully opaque, so a timeColor of 0xFF0085FF matches "#0085FF" and
        // marks timeBlueButton. A colour set from the picker that matches no key leaves every
        // swatch unmarked.
        val timeSwatches = mapOf(
            "#FFC000" to sheetBinding.timeYellowButton, "#2EA464" to sheetBinding.timeGreenButton,
            "#0085FF" to sheetBinding.timeBlueButton, "#DE3730" to sheetBinding.timeRedButton,
            "#FFFFFF" to sheetBinding.timeWhiteButton, "#FF7E35" to sheetBinding.timeOrangeButton
        )
        val dateSwatches = mapOf(
            "#FFC000" to sheetBinding.yellowButton, "#2EA464" to sheetBinding.greenButton,
            "#0085FF" to sheetBinding.blueButton, "#DE3730" to sheetBinding.redButton,
            "#FFFFFF" to sheetBinding.whiteButton, "#FF7E35" to sheetBinding.orangeButton
        )
        // The swatch views are new with each inflate. Clearing the old references keeps
        // selectSecondaryFilter and selectColorView from touching views of a discarded sheet.
        selectedTimeColorView = null
        selectedDateColorView = null
        timeSwatches.entries.firstOrNull { Color.parseColor(it.key) == selectedDigitalClock.timeColor }
            ?.let { selectSecondaryFilter(it.value) }
        dateSwatches.entries.firstOrNull { Color.parseColor(it.key) == selectedDigitalClock.dateColor }
            ?.let { selectColorView(it.value) }
    }

    /**
     * Marks the chosen time colour swatch and clears the previous one.
     */
    fun selectSecondaryFilter(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        // Ids are compared, so tapping the marked swatch again keeps its ring instead of clearing
        // it.
        if (selectedTimeColorView != null && selectedTimeColorView!!.id != view.id) {
            selectedTimeColorView!!.setImageResource(0)
        }
        selectedTimeColorView = view
    }

    /**
     * Marks the chosen date colour swatch and clears the previous one.
     */
    fun selectColorView(view: ImageFilterView) {
        view.setImageResource(R.drawable.circlecolroselector)
        // Same rule for the date row: the ring moves from the old swatch only when a different
        // swatch is tapped.
        if (selectedDateColorView != null && selectedDateColorView!!.id != view.id) {
            selectedDateColorView!!.setImageResource(0)
        }
        selectedDateColorView = view
    }

    /**
     * Puts the font row chosen last in the font dialog back to its idle look.
     */
    fun resetLabels() {
        // Both fields may be null before any font row has been chosen, and the safe calls then do
        // nothing.
        subtitleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        backgroundImage?.visibility = View.INVISIBLE
    }

    /**
     * The six preset date formats; the clock's formatDate turns the label into a pattern.
     */
    fun showDateFormatDialog() {
        // Each tap applies the format to the clock at once and restyles all six rows. Back only
        // dismisses the dialog; it does not restore the earlier format.
        val dateFormatBinding = DialogDateFormatBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dateFormatBinding.rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val formats = listOf(
            dateFormatBinding.format1Text to "Day, DD MM YYYY",
            dateFormatBinding.format2Text to "Day, DD MM",
            dateFormatBinding.format3Text to "Day, DD YYYY",
            dateFormatBinding.format4Text to "Day, MM YYYY",
            dateFormatBinding.format5Text to "DD YYYY",
            dateFormatBinding.format6Text to "MM YYYY"
        )
        for ((textView, format) in formats) {
            // The first highlight is set by exact string equality with the clock's dateFormat, so
            // a format that is none of the six labels leaves no row highlighted.
            styleDateFormat(textView, format == selectedDigitalClock.dateFormat)
            textView.setOnClickListener {
                selectedDigitalClock.setDateFormat(format)
                for ((other, otherFormat) in formats) styleDateFormat(other, otherFormat == format)
            }
        }
        dateFormatBinding.backButton.setOnClickListener { BaseFragment.dismissSafely(dialog) }
    }

    private fun styleDateFormat(textView: TextView, selected: Boolean) {
        // Selected rows get the green text and the selected rectangle, and all others get the grey
        // text and the plain rounded background.
        textView.setBackgroundResource(if (selected) R.drawable.dateformatselectectedrectangele else R.drawable.curvedrectangledateformats)
        textView.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.mygreen else R.color.graycoloredgeposition))
    }

    /**
     * Colour picker for the date (mode 1) or the time (mode 2).
     */
    fun showColorPickerSheet(colorMode: Int) {
        // The field is replaced on every opening, so it always refers to the picker showing now.
        bindingColorPicker = ColorPickerDialogBinding.inflate(layoutInflater)
        val sheet = showInFrame(bindingColorPicker.root)
        // colorMode goes to the apply listener together with the sheet, so one picker layout
        // serves both the date and the time colour.
        bindingColorPicker.backgroundImage.setOnClickListener(ColorApplyClickListener2(this, colorMode, sheet))
        bindingColorPicker.backButton.setOnClickListener(ClockCustomizationClickListener(3, sheet, this))
        bindingColorPicker.colorPicker.setOnTouchListener(BottomSheetTouchListener3(sheet, 0))
    }

    /**
     * Opens the sheet of a bottom tab by position: 2 is the background tab, any other position
     * the date/time tab.
     */
    fun selectTab(index: Int) {
        if (index == 2) showBottomSheet() else showDateTimeDialog()
    }

    /**
     * Background sheet: an image (camera, gallery, app images) or a colour.
     */
    fun showBottomSheet() {
        val sheetBinding = BackgroundDialogBinding.inflate(layoutInflater)
        val sheet = showInFrame(sheetBinding.root)
        // As in the date/time sheet, the previous background-sheet callback is removed before a
        // new one is added.
        backgroundSheetCallback?.let { sheet.removeBottomSheetCallback(it) }
        sheet.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing or hiding this sheet returns the background tab to its idle icon and
                // black label.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.labelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.actionIconOne.setImageResource(R.drawable.vectorbk)
                }
            }
        }).also { backgroundSheetCallback = it })
        sheetBinding.imageButton.setOnClickListener(app.ui.clicks.SettingsClickListener(this, 3))
        sheetBinding.colorButton.setOnClickListener(RouteClickListener(this, 1))
    }

    /**
     * The camera app writes the full-size photo into a new file under dataDir/capture, passed to
     * it as a FileProvider URI in EXTRA_OUTPUT. The result comes back to onActivityResult with
     * imageCaptureRequest.
     */
    fun captureImage() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val captureDir = File(requireContext().applicationInfo.dataDir + "/capture")
            // If the folder is missing and cannot be created, a toast is shown and the camera is
            // not started.
            if (!captureDir.exists() && !captureDir.mkdirs()) {
                Toast.makeText(context, "Unable to create Temp image", Toast.LENGTH_SHORT).show()
                return
            }
            // The file is named from the current time in milliseconds, and imageFile is set before
            // the activity starts so onActivityResult can read it.
            imageFile = File(captureDir.absolutePath, System.currentTimeMillis().toString() + ".jpg")
            // The authority must match the FileProvider declared in the manifest.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.talnoren.analogclock.digitalclock.FileProvider", imageFile
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(cameraIntent, imageCaptureRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(context, resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // clockStyleId is the camera permission request code. An empty grant array, as when the
        // request is cancelled, counts as a denial.
        if (requestCode == clockStyleId) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                logEvent("digital_clock_style_camera_permisn_allow")
                captureImage()
            } else {
                logEvent("digital_clock_style_camera_permisn_deny")
                // On denial, BaseFragment.AppSettingsOnAllow is passed as the dialog's allow
                // action.
                showPermissionDialog(getString(R.string.camera_denied), getString(R.string.camera_denied), BaseFragment.AppSettingsOnAllow(this))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The isInitialized check stops an unprepared capture from throwing
        // UninitializedPropertyAccessException.
        if (requestCode == imageCaptureRequest && resultCode == Activity.RESULT_OK && ::imageFile.isInitialized) {
            // The raw capture is shown right away. The decoded copy, scaled to 2000 px at most, is
            // then saved with saveFinalImage and becomes AppState.imagePath. If decoding fails,
            // the raw capture path is kept.
            binding.iconImage.setImageURI(Uri.parse(imageFile.absolutePath))
            binding.iconImage.scaleType = ImageView.ScaleType.CENTER_CROP
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            AppState.imagePath = if (bitmap != null) saveFinalImage(scaleBitmap(bitmap, 2000)) else imageFile.absolutePath
            // hasBitmap is set, and isColorMode and isCustomBackground are cleared. Those two are
            // tested before hasBitmap in applySelectionIfNeeded, so leaving either set would apply
            // a colour instead of the photo.
            AppState.hasBitmap = true
            AppState.isColorMode = false
            AppState.isCustomBackground = false
            AppState.isDefault = false
            AppState.isAppImage = false
        }
    }

    /**
     * Decodes the image off the main thread, scaled down to at most 2000 px, for the wallpaper.
     */
    suspend fun loadBitmap(path: String): Bitmap? {
        // Decoding runs on the IO dispatcher. If the file cannot be decoded, this returns null and
        // AppState.backgroundBitmap keeps its earlier value.
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(path) ?: return@withContext null
            AppState.backgroundBitmap = ClockCatalog.scaleToScreen(scaleBitmap(bitmap, 2000), requireContext())
            AppState.backgroundBitmap
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Unlike BitmapLoader.loadBitmap, a drawable with either side not positive gets a 1×1
        // bitmap for both sides. For example, a 100×-1 drawable gives 1×1 here but 100×1 there.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        else
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Writes the bitmap as a JPEG under files/wallpaperbackground and returns its path, or "" when
     * the write fails.
     */
    fun saveFinalImage(bitmap: Bitmap?): String {
        // The folder is dataDir/files/wallpaperbackground, which is not the
        // dataDir/wallpaperbackground folder that downloadImage uses as its cache.
        val folder = File(requireContext().applicationInfo.dataDir, "/files/wallpaperbackground")
        if (!folder.exists()) folder.mkdirs()
        // The file is named from the current time in milliseconds, so each call writes a new file.
        val file = File(folder, System.currentTimeMillis().toString() + ".jpg")
        try {
            // use closes the stream even if compress throws. The JPEG is written from an ARGB_8888
            // mutable copy at quality 100.
            FileOutputStream(file).use { out ->
                bitmap!!.copy(Bitmap.Config.ARGB_8888, true).compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: IOException) {
            Toast.makeText(requireContext(), resources.getString(R.string.image_not_save), Toast.LENGTH_SHORT).show()
            return ""
        }
        return file.absolutePath
    }

    /**
     * Applies a list or app background: a file already under wallpaperbackground is reused,
     * otherwise it is downloaded when online, and with no network a retry dialog is shown.
     */
    fun downloadImage(data: BackgroundImageData) {
        // Without an activity, the method returns before making any folder or dialog.
        val context: Context = activity ?: return
        val folder = File(context.applicationInfo.dataDir, "/wallpaperbackground")
        if (!folder.exists()) folder.mkdirs()
        // The cache file is named from data.id, so picking the same background again takes the
        // exists branch below with no download.
        val downloadedImage = File(folder.path, data.id + "_image.jpg")
        val loadingBinding = LoadingDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(loadingBinding.root)
        // The loading dialog cannot be cancelled. It is closed by the cached and offline branches
        // here, or by the download callback, which receives it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        // As in applySelectionIfNeeded, the background goes into WallpaperConfig or ClockSettings
        // depending on liveWallpaperSet. backgroundPicAppBitmap is true here and false for the
        // user's own image there. applyClock runs without waiting for the loadBitmap coroutine.
        if (downloadedImage.exists()) {
            BaseFragment.dismissSafely(dialog)
            AppState.imagePath = downloadedImage.path
            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = false
                WallpaperConfig.clockLabel = downloadedImage.path
                CoroutineScope(Dispatchers.Main).launch { loadBitmap(downloadedImage.path) }
                WallpaperConfig.backgroundPicAppBitmap = true
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = false
                ClockSettings.customText = downloadedImage.path
                ClockSettings.backgroundPicAppBitmap = true
            }
            applyClock()
        } else if (isNetworkAvailable(context)) {
            // The downloader writes to the cache file path, so after a successful download the
            // next request for this background finds the file.
            FileDownloader.setup(context)
            FileDownloader.getImpl().create(FileUriHelper.toUri(data.wallpaper_path).toString())
                .setPath(downloadedImage.absolutePath)
                .setListener(DownloadCallback(loadingBinding, this, dialog, data, downloadedImage))
                .start()
        } else {
            // The loading dialog closes before the no-internet dialog opens, so the two never show
            // together.
            BaseFragment.dismissSafely(dialog)
            val noInternetBinding = NoInternetDialogBinding.inflate(layoutInflater)
            val noInternetDialog = Dialog(requireContext())
            noInternetDialog.setContentView(noInternetBinding.rootView)
            noInternetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            noInternetDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            noInternetDialog.show()
            noInternetBinding.cancelText.setOnClickListener(FragmentClickListener(this, noInternetDialog))
            noInternetBinding.wifiSettingsText.setOnClickListener(DialogClickListener2(2, this, noInternetDialog))
        }
    }

    /**
     * Shows the retry dialog of a failed download; its second choice sets a black background.
     */
    fun showRetryDialog(data: BackgroundImageData) {
        val retryBinding = TryAgainDialogBinding.inflate(layoutInflater)
        val retryDialog = Dialog(requireContext())
        retryDialog.setContentView(retryBinding.rootView)
        retryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retryDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        retryDialog.show()
        // Retry dismisses the dialog and goes through downloadImage again, cache check included.
        retryBinding.reitray.setOnClickListener {
            BaseFragment.dismissSafely(retryDialog)
            downloadImage(data)
        }
        retryBinding.usedefualt.setOnClickListener(DigitalClockDialogClickListener(this, retryDialog, 1))
    }

    /**
     * Sets the live wallpaper, or for the always-on display saves the clock as the AOD clock.
     */
    fun applyClock() {
        // ActivityNotFoundException is caught before the general Exception clause, since it is a
        // subclass and would otherwise get the generic message.
        if (!forAOD) {
            try {
                // The attributes are saved before the chooser opens, so the wallpaper reads this
                // clock's values when it starts.
                saveWallpaperAttributes()
                activity?.let { it.applicationContext.setLiveWallpaper(it) }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        } else {
            withTryCatch(block = DigitalClockRefreshAction(this))
        }
    }

    /**
     * Copies the chosen design, colours, fonts, format and bounds into WallpaperConfig while this
     * app's live wallpaper is not set yet, and into ClockSettings otherwise.
     */
    fun saveWallpaperAttributes() {
        val clock = selectedDigitalClock
        // This design number is the one stored as secondaryText in both stores.
        val design = digitalClockWallpapper.clockNumber.toString()
        // While this app's live wallpaper is not set, everything goes to WallpaperConfig; once it
        // is set, to ClockSettings. The two stores keep the same clock values under different
        // field names.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.setClockTypeDigital()
            WallpaperConfig.secondaryText = design
            WallpaperConfig.secondHandStyle = clock.timeColor
            WallpaperConfig.minuteStyle = clock.dateColor
            WallpaperConfig.hourStyle = clock.dayColor
            WallpaperConfig.clockStyle = clock.ampmColor
            WallpaperConfig.primaryText = clock.dateFont
            WallpaperConfig.customText = clock.timeFont
            WallpaperConfig.customLabel = clock.dayFont
            WallpaperConfig.primaryFontRes = clock.ampmFontRes
            WallpaperConfig.is24Digital = clock.is24HourFormat
            WallpaperConfig.isShowBatteryDigital = clock.batteryVisible
            WallpaperConfig.isPanelOpen = clock.batteryLowVisible
            WallpaperConfig.lineSpacing = clock.width
            WallpaperConfig.fontWeight = clock.height
            WallpaperConfig.hourHandWidth = clock.left
            WallpaperConfig.secondHandWidth = clock.top
            WallpaperConfig.minuteHandWidth = clock.right
            WallpaperConfig.hourHandStyle = clock.bottom
            WallpaperConfig.hourHandScale = clock.x
            WallpaperConfig.minuteHandScale = clock.y
        } else {
            ClockSettings.SettingsAccessor.setStyleNameDigital()
            ClockSettings.secondaryText = design
            ClockSettings.handShape = clock.timeColor
            ClockSettings.textStyle = clock.dateColor
            ClockSettings.displayWeight = clock.ampmColor
            ClockSettings.labelText = clock.dateFont
            ClockSettings.timeFormat = clock.timeFont
            ClockSettings.isDigitalMode = clock.is24HourFormat
            ClockSettings.isBlinking = clock.batteryVisible
            ClockSettings.tickStyle = clock.width
            ClockSettings.borderStyle = clock.height
            ClockSettings.hourColor = clock.left
            ClockSettings.dateColor = clock.top
            ClockSettings.minuteColor = clock.right
            ClockSettings.backgroundColor = clock.bottom
            ClockSettings.hourHandWidth = clock.x
            ClockSettings.minuteHandWidth = clock.y
        }
    }

    /**
     * Saves the clock as the always-on clock once the app may draw overlays; otherwise the
     * permission is asked first and the save waits for onResume.
     */
    fun applyWithOverlayPermission() {
        // canDrawOverlays exists from API 23. Below that, the clock is saved at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
            pendingOverlayPermission = true
            getOverlayPermissionBaseFrag()
        } else {
            saveAodClock()
        }
    }

    /**
     * Unlike applyWithOverlayPermission, this always asks, even when the permission is already
     * granted; onResume then saves the clock.
     */
    fun requestAodPermission() {
        pendingOverlayPermission = true
        getOverlayPermissionBaseFrag()
    }

    private fun saveAodClock() {
        val clock = selectedDigitalClock
        // alwaysOnShown is cleared before the service restarts, and the saved values follow.
        BatteryScreenReceiver.alwaysOnShown = false
        activity?.let { ClockCatalog.restartAlwaysOnService(it) }
        saveValue.setBoolean("alwaysonservice", true)
        // The always-on clock style and the enabled flag are written first. The design, colours,
        // fonts, format and bounds follow through the async setters.
        saveValue.setAlwaysOnClockStyle("digital")
        activity?.let {
            saveValue.setStringAsync(it, "digitalClockDesign", digitalClockWallpapper.clockNumber.toString())
            saveValue.setIntAsync(it, clock.timeColor, "digitalClockColor")
            saveValue.setIntAsync(it, clock.dateColor, "digitalClockDateColor")
            saveValue.setStringAsync(it, "digitalClockDateFont", clock.dateFont)
            saveValue.setStringAsync(it, "digitalClockTimeFont", clock.timeFont)
            saveValue.setBooleanAsync(it, "is24Digital", clock.is24HourFormat)
            saveValue.setBooleanAsync(it, "isshowBatteryDigital", clock.batteryVisible)
            saveValue.setIntAsync(it, clock.left, "digitalClockLeft")
            saveValue.setIntAsync(it, clock.top, "digitalClockTop")
            saveValue.setIntAsync(it, clock.right, "digitalClockRight")
            saveValue.setIntAsync(it, clock.bottom, "digitalClockBottom")
            saveValue.setIntAsync(it, clock.width, "digitalClockWidth")
            saveValue.setIntAsync(it, clock.height, "digitalClockHeight")
            // Positions are stored as ints, so a fraction is cut off: an x of 123.7 is saved as
            // 123.
            saveValue.setIntAsync(it, clock.x.toInt(), "digitalClockX")
            saveValue.setIntAsync(it, clock.y.toInt(), "digitalClockY")
        }
        // The toast shows right away; it does not wait for the async writes above.
        Toast.makeText(requireContext(), resources.getString(R.string.aod_successfully_set), Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating, so the jump to the apply screen happens once even
        // if navigate throws.
        if (isCapturing) {
            isCapturing = false
            withTryCatch {
                findNavController().navigate(R.id.applyWallpaperFragment, Bundle().apply { putBoolean("isShowNative", true) })
            }
        }
        // The preview is decoded from AppState.imagePath again on every resume while hasBitmap is
        // set.
        if (AppState.hasBitmap) {
            val bitmap = BitmapFactory.decodeFile(AppState.imagePath)
            if (bitmap != null) binding.iconImage.setImageBitmap(scaleBitmap(bitmap, 2000))
            binding.iconImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // This is checked after hasBitmap, so a colour wins when both are set. Glide is cleared
        // first, so a pending Glide load cannot overwrite the colour drawable.
        if (AppState.isColorMode) {
            Glide.with(requireContext()).clear(binding.iconImage)
            binding.iconImage.setImageDrawable(ColorDrawable(Color.parseColor(AppState.colorHex)))
        }
        // If the permission is still missing, the flag stays set and the save is tried again on a
        // later resume.
        if (pendingOverlayPermission && Settings.canDrawOverlays(requireContext())) {
            pendingOverlayPermission = false
            saveAodClock()
        }
        // Tab icons are reset on every resume, so a tab left highlighted before the screen was
        // left returns to idle.
        resetIcons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared only when it is still this fragment's own.
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        // Clearing the field here turns the calls in onDestroy into no-ops after a normal view
        // teardown.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers an engine still held when the fragment is destroyed.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    companion object {
        const val TAG = "DigitalClockCustomization"
        @JvmField
        val defaultText = ""
        /**
         * Screen y of the clock when the last drag ended.
         */
        @JvmField
        var defaultFontScale = 0f

        /**
         * Applies the chosen background (colour, black, image, list or app image, else the
         * clock's own) together with the clock.
         */
        @JvmStatic
        fun applySelectionIfNeeded(fragment: DigitalClockCustomizationFragment) {
            // isApplying is set before the attached check, so it stays true even on an early
            // return; the back-press callback sets it false.
            AppState.isApplying = true
            if (!fragment.isAdded || fragment.isDetached) return
            // The first matching branch wins. For example, with isColorMode and hasBitmap both
            // true, the colour is applied and the image is ignored.
            when {
                AppState.isColorMode || AppState.isCustomBackground -> {
                    // A colour picked here uses AppState.colorHex, and the custom background uses
                    // AppState.backgroundColor.
                    val color = if (AppState.isColorMode) AppState.colorHex else AppState.backgroundColor
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = true
                        WallpaperConfig.backgroundColorHex = color
                        WallpaperConfig.backgroundPicChanged = false
                    } else {
                        ClockSettings.backgroundColorChanged = true
                        ClockSettings.backgroundColorHex = color
                        ClockSettings.backgroundPicChanged = false
                    }
                    fragment.applyClock()
                }
                AppState.hasBitmap -> {
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = false
                        WallpaperConfig.backgroundPicChanged = true
                        WallpaperConfig.clockLabel = AppState.imagePath
                        // The coroutine is not awaited, so applyClock below runs while it may
                        // still be working.
                        CoroutineScope(Dispatchers.Main).launch { DigitalApplyClockCoroutine(fragment).invoke() }
                        // false marks the user's own image here, while downloadImage sets true for
                        // list and app images.
                        WallpaperConfig.backgroundPicAppBitmap = false
                    } else {
                        ClockSettings.backgroundColorChanged = false
                        ClockSettings.backgroundPicChanged = true
                        ClockSettings.customText = AppState.imagePath
                        ClockSettings.backgroundPicAppBitmap = false
                    }
                    fragment.applyClock()
                }
                // isDefault alone is not enough: with no currentBackground, the check moves on to
                // the later branches.
                AppState.isDefault && fragment.currentBackground != null ->
                    withTryCatch(block = DigitalClockBackgroundLambda(fragment))
                AppState.isAppImage && AppState.appImage != null ->
                    withTryCatch(block = DigitalClockApplyBackgroundLambda(fragment))
                // A gallery or app image already stands in WallpaperConfig / ClockSettings.
                AppState.isSelected || AppState.isSavedImage -> fragment.applyClock()
                else -> withTryCatch(block = DigitalRefreshAction4(fragment))
            }
        }
    }
}
