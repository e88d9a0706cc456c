/*
 * Lets the user edit a text clock preview and then installs it as the live wallpaper or as the
 * always-on display clock. The root view is kept across view recreation, and the chosen style is
 * loaded only on the first pass, so edits survive returning to this screen. The show…Dialog and
 * showBackgroundOptions methods open their sheets in binding.frame, and their set… helpers change
 * the preview and move the selection ring. Background choices travel through the shared AppState
 * flags: onActivityResult and downloadImageAndApply set them, onResume repaints from them, and
 * onDestroy clears them. Applying runs through applyAfterAd, which writes to WallpaperConfig or
 * ClockSettings depending on WallpaperUtils.liveWallpaperSet.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.content.ActivityNotFoundException
import app.dalletro.openSheet
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import alarm.receivers.ClockWallpaperReceiver
import app.binding.BackgroundDialogBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.LoadingDialogBinding
import app.util.FileUriHelper
import com.liulishuo.filedownloader.FileDownloader
import android.app.Dialog
import app.binding.TextClockBinding
import app.binding.TextClockDialogDatetimeBinding
import app.binding.TextClockTextSheetBinding
import app.clock.customize.BottomSheetTouchListener2
import app.clock.customize.ColorPickerApplyClickListener
import app.clock.customize.CustomizationClickListener4
import app.clock.customize.HiltTextClockFragment
import app.clock.customize.TextClockActionListener
import app.clock.customize.TextClockAlignClickListener
import app.clock.customize.TextClockApplyLambda
import app.clock.customize.TextClockClickListener
import app.clock.customize.TextClockClickListener2
import app.clock.customize.TextClockClickListener3
import app.clock.customize.TextClockClickListener4
import app.clock.customize.TextClockClickListener5
import app.clock.customize.TextClockClickListener6
import app.clock.customize.TextClockColorClickListener
import app.clock.customize.TextClockDateFormatClickListener
import app.clock.customize.TextClockOptionClickListener
import app.clock.customize.TextClockOptionClickListener2
import app.clock.customize.TextClockOptionListener
import app.clock.customize.TextClockStyleClickListener
import app.clock.customize.TextClockToggleListener
import app.clock.customize.TextClockToggleListener2
import app.clock.customize.TextQuotePickListener
import app.clock.customize.TextClockVisibilityAction
import app.clock.customize.TtsInitListener2
import app.clock.customize.ClockTouchListener2
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.setThrottledClickListener
import app.listeners.OptionClickListener
import app.listeners.QuotesAdapter
import app.quotes.QuoteStyle
import app.ui.clicks.CheckedChangeListener
import app.clock.customize.ClockToggleListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.ActionDispatcher
import sharedpref.SaveValue
import state.AppState
import java.io.File
import java.util.Calendar
import java.util.TimeZone

/**
 * Customizes one text clock: the quote (list, alignment, colour, weight), the date and time, the
 * background and the extra switches, then applies it as live wallpaper or always-on display.
 */
class TextClockCustomizationFragment : HiltTextClockFragment() {
    lateinit var binding: TextClockBinding
    /**
     * Holds the last quote sheet opened by showQuoteEditorDialog so that other code can reach its
     * views; it is replaced each time that sheet is opened.
     */
    var textSheetBinding: TextClockTextSheetBinding? = null
    lateinit var preferenceStore: SaveValue
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var clockName: String
    @JvmField var textToSpeech: TextToSpeech? = null
    private var wallpaperListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    /**
     * Filled from ClockCatalog.quoteStyles in onViewCreated and copied into the adapter, not
     * shared with it.
     */
    var quotesList: ArrayList<QuoteStyle> = ArrayList()
    var quotesAdapter: QuotesAdapter? = null

    /**
     * The set… helpers below pass these views to markSelected, so only one swatch per group shows
     * the ring at a time.
     */
    @JvmField var selectedIcon: ImageView? = null
    @JvmField var selectedTextView: TextView? = null
    @JvmField var selectedTimeColorView: ImageFilterView? = null
    @JvmField var selectedDateColorView: ImageFilterView? = null
    @JvmField var selectedQuoteColorView: ImageFilterView? = null
    var selectedBoldView: ImageFilterView? = null
    var selectedAlignView: ImageView? = null

    var rootLayout: View? = null
    /**
     * True only on the call to onCreateView that first caches the root view; onViewCreated loads
     * the style from the arguments only then.
     */
    var isFirstView = false
    /**
     * Read from the "forAOD" argument; it decides whether applyAfterAd installs a wallpaper or
     * saves the always-on display.
     */
    @JvmField var forAOD = false
    /**
     * When onResume sees this flag, it clears it and then navigates, so the navigation happens at
     * most once per setting.
     */
    var shouldNavigate = false
    /**
     * While true, every onResume checks the overlay permission again; it is cleared only once the
     * permission is granted.
     */
    @JvmField var awaitingOverlayPermission = false
    @JvmField var lastUpdateTime = 0L
    var previousX = 0f
    var previousY = 0f
    /** Drag state of the text clock: candidate x and y, then the last accepted x and y. */
    var scaleFactor = 0f
    var rotation = 0f
    var downX = 0f
    var downY = 0f
    /**
     * Starts at 1 and is replaced by the display size in onViewCreated; moveView uses it to bound
     * the drag.
     */
    var screenWidth = 1
    var screenHeight = 1
    /**
     * Request codes that must match the checks in onRequestPermissionsResult (camera permission)
     * and onActivityResult (photo capture).
     */
    val REQUEST_CAMERA = 2
    val REQUEST_IMAGE_CAPTURE = 3
    /**
     * Set by openCamera before the camera starts, because the capture result carries no file;
     * onActivityResult reads it back.
     */
    var imageFile: File? = null

    /**
     * A calendar in the device's default time zone, looked up by the zone's id.
     */
    @JvmField val calendar: Calendar = if (TimeZone.getDefault().id != null) {
        Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
    } else {
        Calendar.getInstance()
    }

    /**
     * Asks for the notification permission before the always-on display is saved; the answer goes
     * to ActionDispatcher, which shows the overlay permission dialog or the settings prompt.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ActionDispatcher(this, 0).a(it) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("text_clock_style_selected_scren")
        logEvent("text_clock_style_selected")
        logEvent("text_clock_style_oncreate")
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
        // The receiver holds one static listener, so each new view replaces whatever listener was
        // there; when a wallpaper change is reported, TextWallpaperAppliedAction runs for this
        // fragment.
        ClockWallpaperReceiver.changeListener = object : ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: TextClock")
                TextWallpaperAppliedAction(this@TextClockCustomizationFragment).invoke()
            }
        }
        wallpaperListener = ClockWallpaperReceiver.changeListener
        // The engine is created once per fragment instance and lives until onDestroy, not
        // onDestroyView, so recreating the view does not start a second one.
        if (activity != null && textToSpeech == null) {
            textToSpeech = TextToSpeech(requireContext(), TtsInitListener2())
        }
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        preferenceStore = SaveValue(requireContext())

        // An open sheet is hidden first, then an active preview is left, and only then is the
        // screen popped.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any back press cancels the applying state, even one that only closes a sheet.
                AppState.isApplying = false
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.textClockCustomizationFragment) {
                    val sheet = BottomSheetBehavior.from(binding.frame)
                    if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                        hideBottomSheet()
                    } else if (binding.previewCheck.isChecked) {
                        binding.previewCheck.isChecked = false
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // Bundle.getBoolean gives false for a missing key, so without the argument the screen
        // works as a wallpaper editor.
        arguments?.let { forAOD = it.getBoolean("forAOD") }
        bindClicks()

        if (isFirstView) {
            try {
                // A missing argument becomes the text "null" through toString(), and that text is
                // then looked up like any other name.
                clockName = arguments?.getString("clockName").toString()
                binding.textClock.setClockContents(ClockCatalog.findTextClockStyle(requireContext(), clockName))
                // The user's own text comes from the list screen's add dialog.
                arguments?.getString("customText")?.let { binding.textClock.setQuoteText(it) }
                // A new style starts on the default background until the user picks a colour or
                // image.
                AppState.useDefaultBackground = true
            } catch (e: Exception) {
                Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        }
        quotesList = ClockCatalog.quoteStyles
        // A fresh adapter is built on every view creation; the list is cleared before the quotes
        // are added, so entries are not doubled.
        val adapter = QuotesAdapter()
        adapter.quotes.clear()
        adapter.quotes.addAll(quotesList)
        adapter.clickListener = TextQuotePickListener(this)
        binding.quotesRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.quotesRecycler.adapter = adapter
        quotesAdapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating, so a failed navigation is logged and not retried
        // on the next resume.
        if (shouldNavigate) {
            shouldNavigate = false
            try {
                findNavController().navigate(R.id.applyWallpaperFragment, Bundle().apply { putBoolean("isShowNative", true) })
            } catch (e: Exception) {
                Log.d("OnWallpaperChangedTAG", "shouldNavigate: $e")
            }
        }
        // The colour is checked first and the image second, so if both flags are set the image is
        // drawn over the colour.
        if (AppState.isColorSelected) {
            binding.backgroundImage.setImageDrawable(ColorDrawable(Color.parseColor(AppState.selectedColor)))
        }
        if (AppState.isImageBackground) {
            // decodeFile returns null for a missing or unreadable file; the preview then keeps its
            // current background.
            val bitmap = BitmapFactory.decodeFile(AppState.imagePath)
            if (bitmap != null) {
                binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 2000))
                binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // Back from the overlay settings: save when granted, otherwise explain.
        if (awaitingOverlayPermission) {
            // A denial leaves awaitingOverlayPermission set, so the dialog comes back on every
            // resume until the permission is granted.
            if (Settings.canDrawOverlays(requireContext())) {
                awaitingOverlayPermission = false
                saveAodSettings()
            } else {
                logEvent("text_cusztn_scrn_aod_permn_denied_actn")
                showPermissionDialog(
                    getString(R.string.permission_denied),
                    getString(R.string.some_of_the_features_overlay), TextClockVisibilityAction(this)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The static listener is cleared only if it is still this view's listener, so a newer view
        // that replaced it keeps its own.
        if (ClockWallpaperReceiver.changeListener === wallpaperListener) ClockWallpaperReceiver.changeListener = null
        wallpaperListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The speech engine is stopped and then shut down to release it; it is not used again
        // after this.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        // Resetting the background flags makes the next clock screen start without this screen's
        // colour or image.
        AppState.isServerBackground = false
        AppState.isColorSelected = false
        AppState.isImageBackground = false
    }

    fun bindClicks() {
        binding.backButton.setOnClickListener(TextClockClickListener4(0, this))
        binding.applyButton.setThrottledClickListener(TextClockApplyLambda(this))
        binding.textLayout.setOnClickListener(TextClockClickListener2(0, this))
        binding.dateLayout.setOnClickListener(TextClockClickListener3(0, this))
        binding.backgroundLayout.setOnClickListener(TextClockStyleClickListener(0, this))
        binding.moreLayout.setOnClickListener(TextClockOptionClickListener2(0, this))
        binding.previewButton.setOnClickListener(TextClockOptionClickListener(0, this))
        // Unchecking preview brings the controls back; checking it does nothing here.
        binding.previewCheck.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) setControlsVisibility(true)
        }
        // The clock can be dragged within the screen.
        binding.textClock.setOnTouchListener(ClockTouchListener2(this, 1))
    }

    /** Shows or hides everything around the clock; leaving preview shows it all again. */
    fun setControlsVisibility(visible: Boolean) {
        val state = if (visible) View.VISIBLE else View.GONE
        binding.optionsPanel.visibility = state
        binding.quotesRecycler.visibility = state
        binding.applyButton.visibility = state
        binding.backButton.visibility = state
        binding.previewButton.visibility = state
        if (visible) binding.previewCheck.visibility = View.GONE
    }

    fun hideBottomSheet() {
        // Hiding the sheet also returns the options tabs to their unselected look through
        // resetIconTints.
        BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        resetIconTints()
    }

    /** Puts every tab of the options bar back to its unselected look. */
    fun resetIconTints() {
        val black = ContextCompat.getColor(requireContext(), R.color.black)
        binding.textLabel.setTextColor(black)
        binding.textIcon.setImageResource(R.drawable.texticon)
        binding.dateTimeText.setTextColor(black)
        binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
        binding.backgroundText.setTextColor(black)
        binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
        binding.moreLabel.setTextColor(black)
        binding.moreIcon.setImageResource(R.drawable.more_horiz)
    }

    /** The quote sheet: alignment, colour, weight and automatic colour change. */
    fun showQuoteEditorDialog() {
        // A new sheet is inflated on each call, so selection rings set on an earlier sheet do not
        // carry over.
        val sheet = TextClockTextSheetBinding.inflate(layoutInflater)
        textSheetBinding = sheet
        binding.frame.openSheet(sheet.root)
        sheet.closeButton.setOnClickListener(TextClockActionListener(0, this))
        sheet.alignLeft.setOnClickListener(TextClockClickListener2(3, this))
        sheet.alignCenter.setOnClickListener(TextClockClickListener5(1, this))
        sheet.alignRight.setOnClickListener(TextClockAlignClickListener(0, this))
        sheet.alignVerticalLeft.setOnClickListener(TextClockOptionListener(1, this))
        sheet.alignVerticalCenter.setOnClickListener(TextClockClickListener6(1, this))
        sheet.alignVerticalRight.setOnClickListener(TextClockColorClickListener(1, this))
        sheet.quoteBlue.setOnClickListener(TextClockAlignClickListener(1, this))
        sheet.quoteGreen.setOnClickListener(TextClockClickListener5(2, this))
        sheet.quoteOrange.setOnClickListener(TextClockColorClickListener(2, this))
        sheet.quoteRed.setOnClickListener(TextClockOptionListener(2, this))
        sheet.quoteWhite.setOnClickListener(TextClockClickListener6(2, this))
        sheet.quoteYellow.setOnClickListener(TextClockOptionClickListener2(2, this))
        sheet.quoteMoreColors.setOnClickListener(TextClockClickListener(2, this))
        sheet.bold1.setOnClickListener(TextClockClickListener(1, this))
        sheet.bold2.setOnClickListener(TextClockClickListener2(2, this))
        sheet.bold3.setOnClickListener(TextClockClickListener3(2, this))
        sheet.bold4.setOnClickListener(TextClockStyleClickListener(2, this))
        sheet.bold5.setOnClickListener(TextClockOptionClickListener(3, this))
        sheet.bold6.setOnClickListener(TextClockClickListener4(3, this))
        // Both toggle listeners run on each change, the one built with 1 before the one built with
        // 0.
        sheet.autoColorSwitch.setOnCheckedChangeListener { button, isChecked ->
            TextClockToggleListener(1, this).onCheckedChanged(button, isChecked)
            TextClockToggleListener(0, this).onCheckedChanged(button, isChecked)
        }
    }

    /** The date and time sheet: colours, date format, visibility and the 12h/24h choice. */
    fun showDateTimeCustomizationDialog() {
        val sheet = TextClockDialogDatetimeBinding.inflate(layoutInflater)
        binding.frame.openSheet(sheet.root)
        sheet.closeButton.setOnClickListener(TextClockActionListener(0, this))
        sheet.timeRed.setOnClickListener(TextClockActionListener(1, this))
        sheet.timeBlue.setOnClickListener(TextClockClickListener4(1, this))
        sheet.timeOrange.setOnClickListener(TextClockClickListener5(0, this))
        sheet.timeYellow.setOnClickListener(TextClockOptionClickListener(1, this))
        sheet.timeGreen.setOnClickListener(TextClockDateFormatClickListener(0, this))
        sheet.timeWhite.setOnClickListener(TextClockOptionClickListener2(1, this))
        sheet.timeMoreColors.setOnClickListener(TextClockOptionListener(0, this))
        sheet.dateBlue.setOnClickListener(TextClockClickListener(0, this))
        sheet.dateRed.setOnClickListener(TextClockClickListener2(1, this))
        sheet.dateWhite.setOnClickListener(TextClockClickListener3(1, this))
        sheet.dateOrange.setOnClickListener(TextClockStyleClickListener(1, this))
        sheet.dateGreen.setOnClickListener(TextClockColorClickListener(0, this))
        sheet.dateYellow.setOnClickListener(TextClockClickListener6(0, this))
        sheet.dateMoreColors.setOnClickListener(TextClockOptionClickListener(2, this))
        sheet.dateFormatButton.setOnClickListener(TextClockDateFormatClickListener(1, this))
        // The switches are set from the current clock before their listeners are attached, so this
        // initial state does not fire them.
        sheet.showDateSwitch.isChecked = binding.textClock.getClockContents(clockName).isShowDate
        sheet.showTimeSwitch.isChecked = binding.textClock.getClockContents(clockName).isShowTime
        sheet.showDateSwitch.setOnCheckedChangeListener(TextClockToggleListener2(1, this))
        sheet.showTimeSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        // Both buttons also get the sheet binding, so their listeners can change this sheet's
        // views.
        sheet.leftButton.setOnClickListener(OptionClickListener(9, this, sheet))
        sheet.rightButton.setOnClickListener(CustomizationClickListener4(7, this, sheet))
    }

    /** The background sheet: a plain colour or an image. */
    fun showBackgroundOptions() {
        val sheet = BackgroundDialogBinding.inflate(layoutInflater)
        binding.frame.openSheet(sheet.root)
        // Each option gets this fragment as its target; what each one does is in its listener.
        sheet.colorButton.setOnClickListener(TextClockClickListener4(2, this))
        sheet.imageButton.setOnClickListener(TextClockActionListener(2, this))
    }

    /**
     * The colour picker for the quote (1), the date (2) or the time (3); applying goes back to the
     * sheet it came from.
     */
    fun showTextColorSheet(for_date_below: Int) {
        val sheet = ColorPickerDialogBinding.inflate(layoutInflater)
        // openSheet returns the behaviour of the opened sheet; the apply listener and the back
        // button use it to close this picker.
        val behavior = binding.frame.openSheet(sheet.root)
        sheet.backgroundImage.setOnClickListener(ColorPickerApplyClickListener(sheet, for_date_below, this, behavior))
        // Back hides the picker and reopens the sheet it came from: 1 goes to the quote sheet,
        // while 2 and 3 both go to the date and time sheet.
        sheet.backButton.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            if (for_date_below == 1) showQuoteEditorDialog() else showDateTimeCustomizationDialog()
        }
        sheet.colorPicker.setOnTouchListener(BottomSheetTouchListener2(behavior, 0))
    }

    /**
     * Clears the ring from the previous swatch only when it is a different view. If the same
     * swatch is tapped twice, the ring stays. The caller stores the returned view as the new
     * selection.
     */
    fun markSelected(view: ImageFilterView, previous: ImageFilterView?): ImageFilterView {
        if (previous != null && previous.id != view.id) previous.setImageResource(0)
        view.setImageResource(R.drawable.circlecolroselector)
        return view
    }

    fun setTimeColor(color: Int, view: ImageFilterView) {
        binding.textClock.setMyTimeColor(color)
        selectedTimeColorView = markSelected(view, selectedTimeColorView)
    }

    fun setDateColor(color: Int, view: ImageFilterView) {
        binding.textClock.setMyDateColor(color)
        selectedDateColorView = markSelected(view, selectedDateColorView)
    }

    fun setQuoteColor(color: Int, view: ImageFilterView) {
        binding.textClock.setQuoteTextColor(color)
        selectedQuoteColorView = markSelected(view, selectedQuoteColorView)
    }

    fun setBoldNumber(number: Int, view: ImageFilterView) {
        binding.textClock.setQuoteBoldNumber(number)
        selectedBoldView = markSelected(view, selectedBoldView)
    }

    /**
     * Alignment options mark their selection with a background resource, not with an image, so
     * markSelected is not used here.
     */
    fun setAlignment(alignment: String, view: ImageView) {
        binding.textClock.setMyQuoteAlignment(alignment)
        selectedAlignView?.setBackgroundResource(0)
        view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
        selectedAlignView = view
    }

    fun setSpeakClock(enabled: Boolean) {
        binding.textClock.setTimeSpeaker(enabled)
    }

    /** Maps the tapped preset of the date format sheet to its pattern. */
    fun updateDateFormat(tv: TextView, dialogBinding: DialogDateFormatBinding) {
        // An id that is not one of the six presets returns at once and leaves the clock's format
        // unchanged.
        val format = when (tv.id) {
            dialogBinding.format1Text.id -> "EEEE, dd  MM  yyyy"
            dialogBinding.format2Text.id -> "EEEE, dd  MM"
            dialogBinding.format3Text.id -> "EEEE, dd  yyyy"
            dialogBinding.format4Text.id -> "EEEE, MM  yyyy"
            dialogBinding.format5Text.id -> "dd yyyy"
            dialogBinding.format6Text.id -> "MM yyyy"
            else -> return
        }
        binding.textClock.setDateFormat(format)
    }

    /**
     * Clears the highlight and sets the text back to black on each view passed in; with no views
     * it does nothing.
     */
    fun resetDateFormatViews(vararg views: TextView) {
        for (view in views) {
            view.setBackgroundResource(0)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    fun hideKeyboard() {
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if the fragment has no view, so this may only be called while the
        // view exists.
        manager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Moves the view to the pointer position plus the stored offset, clamped to the screen. For
     * example, with screenWidth 1080 and a width of 400, rawX 900 and previousX -100 give 800,
     * which is clamped to 680. If the view is wider than the screen, the upper bound is floored at
     * 0, so the view is held at 0.
     */
    fun moveView(event: MotionEvent, view: View, width: Int, height: Int) {
        val x = (event.rawX + previousX).coerceIn(0f, (screenWidth - width).toFloat().coerceAtLeast(0f))
        val y = (event.rawY + previousY).coerceIn(0f, (screenHeight - height).toFloat().coerceAtLeast(0f))
        view.animate().x(x).y(y).setDuration(0).start()
    }

    fun openCamera() {
        // Photos go under the app's files directory, and the timestamp in each name gives every
        // capture its own file.
        val directory = File(requireContext().filesDir, "wallpaperbackground")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "${System.currentTimeMillis()}_camera.jpg")
        imageFile = file
        // The camera app cannot write to private storage directly, so it gets a FileProvider URI;
        // getUriForFile throws if the authority or path is not declared for the provider.
        val uri: Uri = FileProvider.getUriForFile(requireContext(), "com.talnoren.analogclock.digitalclock.FileProvider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = imageFile
        // A cancelled capture, or a result that arrives after imageFile was lost, changes nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == android.app.Activity.RESULT_OK && file != null) {
            // Only the flags and path are set here; onResume, which runs after this result is
            // delivered, decodes the file and draws it.
            AppState.imagePath = file.absolutePath
            AppState.isImageBackground = true
            AppState.isColorSelected = false
            AppState.isServerBackground = false
            AppState.useDefaultBackground = false
            hideBottomSheet()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The value 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, and
        // the camera opens only when it was granted.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == 0) {
            openCamera()
        }
    }

    suspend fun loadBitmap(path: String): Bitmap? {
        // The decode runs on the IO dispatcher, and the suspended caller resumes with the bitmap,
        // or null.
        return withContext(Dispatchers.IO) { TextDecodeBitmapCoroutine(this@TextClockCustomizationFragment, path).decodeAndReturnBitmap() }
    }

    /**
     * A server background: a copy already under wallpaperbackground is used as it is; otherwise
     * it is downloaded first.
     */
    fun downloadImageAndApply(data: BackgroundImageData) {
        // The work stops quietly when the fragment is no longer attached to an activity.
        val context = activity ?: return
        val directory = File(context.applicationInfo.dataDir, "/wallpaperbackground")
        if (!directory.exists()) directory.mkdirs()
        // The file is named after the background id, so id 42 becomes 42_image.jpg, and a
        // background already downloaded is reused.
        val file = File(directory.path, data.id.toString() + "_image.jpg")
        // The chosen background is recorded before either branch, so it is kept whether the file
        // is already present or still has to be downloaded.
        AppState.selectedBackground = data
        if (file.exists()) {
            AppState.imagePath = file.path
            AppState.isImageBackground = true
            AppState.isColorSelected = false
            AppState.isServerBackground = false
            AppState.useDefaultBackground = false
            // The decode is started on lifecycleScope, while applyAfterAd runs straight away and
            // does not wait for it.
            lifecycleScope.launch { loadBitmap(file.path) }
            applyAfterAd()
        } else {
            // Until the download finishes, the background counts as a server one, not an image;
            // DownloadStateListener gets the dialog, the data and the target file.
            AppState.isServerBackground = true
            AppState.isImageBackground = false
            AppState.isColorSelected = false
            AppState.useDefaultBackground = false
            // DownloadStateListener applies the picture once the file is there.
            val loading = LoadingDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(requireContext())
            dialog.setContentView(loading.root)
            // The loading dialog cannot be dismissed by the user, so it stays until
            // DownloadStateListener deals with it.
            dialog.setCancelable(false)
            dialog.show()
            FileDownloader.getImpl().create(FileUriHelper.resolve(data.wallpaper_path).toString()).setPath(file.absolutePath)
                .setListener(DownloadStateListener(loading, this, dialog, data, file)).start()
        }
    }

    /** Copies the preview into whichever wallpaper service configuration is in use. */
    fun saveCurrentTextClockState() {
        val detail = binding.textClock.getClockContents(clockName)
        // The target is chosen by the same liveWallpaperSet test as in applyAfterAd. Both branches
        // store the style, then x and y, then left, top, bottom and right, then width and height,
        // in that order of fields; anything reading the values back must use the same pairing.
        if (!WallpaperUtils.liveWallpaperSet) {
            WallpaperConfig.clockType = "text"
            WallpaperConfig.styleProvider = detail
            WallpaperConfig.opacity = binding.textClock.x
            WallpaperConfig.opacityScale = binding.textClock.y
            WallpaperConfig.dialTickCount = binding.textClock.left
            WallpaperConfig.secondTickCount = binding.textClock.top
            WallpaperConfig.hourTickCount = binding.textClock.bottom
            WallpaperConfig.minuteTickCount = binding.textClock.right
            WallpaperConfig.lastIndex2 = binding.textClock.width
            WallpaperConfig.nextIndex = binding.textClock.height
        } else {
            ClockSettings.styleName = "text"
            ClockSettings.defaultsHolder = detail
            ClockSettings.trailLength = binding.textClock.x
            ClockSettings.trailAlpha = binding.textClock.y
            ClockSettings.secondColor = binding.textClock.left
            ClockSettings.shadowColor = binding.textClock.top
            ClockSettings.tickColor = binding.textClock.bottom
            ClockSettings.amPmColor = binding.textClock.right
            ClockSettings.trailStyle = binding.textClock.width
            ClockSettings.trailColor = binding.textClock.height
        }
    }

    /**
     * Runs after the apply interstitial: stores the background and the clock and offers the live
     * wallpaper chooser, or for the always-on display saves it behind the overlay permission.
     */
    fun applyAfterAd() {
        // The applying flag is set before the attachment check, so it stays true even when nothing
        // else runs.
        AppState.isApplying = true
        if (!isAdded || isDetached) return
        val useSettings = WallpaperUtils.liveWallpaperSet
        // backgroundColorChanged marks a colour background, backgroundPicChanged an image one.
        when {
            AppState.isColorSelected -> if (!useSettings) {
                WallpaperConfig.backgroundColorChanged = true
                WallpaperConfig.backgroundColorHex = AppState.selectedColor
                WallpaperConfig.backgroundPicChanged = false
            } else {
                ClockSettings.backgroundColorChanged = true
                ClockSettings.backgroundColorHex = AppState.selectedColor
                ClockSettings.backgroundPicChanged = false
            }
            AppState.isImageBackground -> if (!useSettings) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = true
                WallpaperConfig.clockLabel = AppState.imagePath
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = true
                // In ClockSettings, the image path is stored in customText.
                ClockSettings.customText = AppState.imagePath
            }
        }
        if (!forAOD) {
            // ActivityNotFoundException is caught before Exception because it is a subclass;
            // reversing the order would hide the more specific message.
            try {
                saveCurrentTextClockState()
                activity?.let { it.applicationContext.setLiveWallpaper(it) }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
            }
        } else {
            // The background is applied before the permission step, so it is in place whichever
            // way the save is reached.
            applyAodBackground()
            requestOverlayPermissionAndSave()
        }
    }

    /** Saves directly where no overlay permission is needed, otherwise asks for it first. */
    fun requestOverlayPermissionAndSave() {
        // Below Android M, overlay drawing needs no runtime grant, and the short-circuit keeps
        // canDrawOverlays, which exists from M on, from being called there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())) {
            saveAodSettings()
        } else {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    /** Stores the clock for the always-on display, in memory and in the preferences. */
    fun saveAodSettings() {
        val detail = binding.textClock.getClockContents(clockName)
        // The always-on service is restarted before the new style and flag are written below.
        activity?.let { ClockCatalog.restartAlwaysOnService(it) }
        preferenceStore.setBoolean("alwaysonservice", true)
        preferenceStore.setAlwaysOnClockStyle("textclock")
        ClockConfig.styleName = "text"
        ClockConfig.styleProvider = detail
        // The clock contents are saved as JSON with Gson; commit writes them synchronously, so
        // they are on disk before the toast.
        preferenceStore.preferences.edit().putString("textClockDetails", Gson().toJson(detail)).commit()
        Toast.makeText(requireContext(), resources.getString(R.string.aod_successfully_set), Toast.LENGTH_SHORT).show()
    }
}
