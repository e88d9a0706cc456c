/*
 * Builds an emoji clock editor where the user picks date and time colours, fonts, the 12/24-hour
 * mode and a background on a live preview, then applies the result either as a live wallpaper or
 * to the always-on display. onViewCreated reads the arguments, picks a style preset by name and
 * wires the bottom-bar buttons; their listeners call back into the public methods here, and each
 * bottom sheet is inflated into binding.frame and driven by that frame's BottomSheetBehavior.
 * Which background gets applied is decided by the shared AppState flags (preset, colour, image,
 * online), read by applySelectedBackground. Whether values go into WallpaperConfig or
 * ClockSettings is decided by WallpaperUtils.liveWallpaperSet. Applying to the always-on display
 * may need a trip through the app settings screen, which is finished in onResume through
 * pendingOverlayPermission.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.Manifest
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
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

import app.binding.BackgroundDialogBinding
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.binding.EmojiClockBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.LoadingDialogBinding
import app.binding.NoInternetDialogBinding

import app.listeners.BackgroundImageAdapter
import app.listeners.SwitchClickListener

import app.clock.model.ClockPreview
import app.clock.model.EmojiClockDetails

import app.clock.customize.BottomSheetCollapseClickListener
import app.clock.customize.BottomSheetTouchListener
import app.ui.clicks.ClickHandler
import app.clock.customize.ClockCustomizationClickListener
import app.clock.customize.ClockDialogClickListener
import app.clock.customize.ClockTapListener
import app.clock.customize.ColorPickerApplyListener
import app.clock.customize.CustomizationClickListener4
import app.clock.customize.CustomizationCheckedListener
import app.clock.customize.EmojiClickListener
import app.clock.customize.EmojiClockApplyAction
import app.clock.customize.EmojiClockClickListener2
import app.clock.customize.EmojiColorClickListener
import app.clock.customize.DateTimeClickListener
import app.clock.customize.EmojiColorClickListener3
import app.clock.customize.EmojiClockClickListener3
import app.clock.customize.EmojiPositionClickListener
import app.clock.customize.EmojiPreviewClickListener
import app.clock.customize.EmojiColorClickListener2
import app.clock.customize.EmojiTtsInitListener
import app.clock.customize.HiltEmojiCustomizationFragment
import app.clock.customize.SheetTouchListener
import app.clock.customize.WallpaperSelectListener

import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DialogClickListener
import app.ui.listeners.ClickHandler2
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.ClickDispatcher2

import app.dalletro.showToast
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.ClockSettings
import app.dalletro.SettingsViewModel
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.setThrottledClickListener
import app.dalletro.isNetworkAvailable
import app.dalletro.withTryCatch

import defaults.ClockSettingsDefaults
import app.dialogs.dismissSafely
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import androidx.core.content.res.ResourcesCompat
import app.util.FileUriHelper
import sharedpref.SaveValue
import alarm.receivers.BatteryScreenReceiver
import alarm.receivers.ClockWallpaperReceiver
import state.AppState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class EmojiClockCustomizationFragment : HiltEmojiCustomizationFragment() {
    /**
     * Must be assigned before onCreateView runs, because onCreateView reads binding.root the first
     * time and caches it in rootLayout.
     */
    lateinit var binding: EmojiClockBinding
    /**
     * Set from the "clockName" argument only when the view is freshly inflated; a missing argument
     * becomes the text "null" through toString. setDateFormat reads it, so calling that before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var modelName: String
    lateinit var linearLayout: LinearLayoutManager
    lateinit var backgroundAdapter: BackgroundImageAdapter
    /**
     * Assigned only on the first inflation, but onViewCreated dereferences its background on every
     * call, so it relies on keeping its value from the first pass when the cached root view is
     * reused.
     */
    lateinit var emojiClockPreview: ClockPreview
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Copied from ClockCatalog.backgrounds in onViewCreated and handed to the horizontal
     * background adapter as a mutable list.
     */
    var backgroundList: List<BackgroundImageData> = ArrayList()
    /**
     * Read with !! by applySelectedBackground when AppState.isPresetBackground is true, so it must
     * be set before the apply button is pressed in that state.
     */
    var selectedBackground: BackgroundImageData? = null
    /**
     * Taken from the matched preview's background and used by applySelectedBackground as the
     * fallback when no AppState background flag is set.
     */
    var defaultBackground: BackgroundImageData? = null
    /**
     * Set when notifications were granted but overlays are still blocked and the settings screen
     * was opened; onResume checks it once on return, either applies or shows a dialog, and clears
     * it in both cases.
     */
    var pendingOverlayPermission = false
    var childManager: FragmentManager? = null

    /**
     * Request code checked in onRequestPermissionsResult for the camera permission.
     */
    val camera = 2
    /**
     * Request code that openCamera passes to startActivityForResult and that onActivityResult
     * matches for the captured photo.
     */
    val GALLERY = 3
    /**
     * openCamera replaces this with a file named by the current milliseconds in the app's capture
     * folder, and onActivityResult reads whichever file it holds when the result arrives.
     */
    var imageFile: File = File(
        Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM" + File.separator + "_$2220202.png"
    )
    var lastTime: Long = 0
    /**
     * Filled from the "clockPosition" argument; positions 0 and 2 set
     * ClockSettingsDefaults.topOffset to 16, and positions 1 and 3 set it to 150. Any other value
     * leaves the offset as it was.
     */
    var timePosition = 0
    lateinit var saveValue: SaveValue
    /**
     * Chooses the target when applying: false writes the wallpaper holders and calls
     * setLiveWallpaper, true goes through applyWithOverlayPermission to the always-on display.
     */
    @JvmField var forAOD: Boolean = false
    /**
     * Caches the inflated root, so that onCreateView returns the same view after the fragment's
     * view is destroyed and recreated, and the user's edits on the preview survive.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * True only on the call that first cached rootLayout; onViewCreated uses it to run the preset,
     * preview and background setup once.
     */
    var isRootInflated = false
    /**
     * Both start at 1 and are overwritten with the real display size in onViewCreated.
     */
    var width = 1
    var height = 1
    val viewModel: SettingsViewModel by activityViewModels()
    /**
     * Created once in onViewCreated and only when still null; onDestroy stops and shuts it down.
     */
    var mTTS: TextToSpeech? = null
    /**
     * Set by the wallpaper-change listener and consumed by onResume, which then navigates to the
     * apply-wallpaper screen once.
     */
    var shouldNavigate = false
    /**
     * The three sheet callbacks are kept because every sheet is shown through the same
     * BottomSheetBehavior of binding.frame; each show removes the previous callback before adding
     * a new one, otherwise callbacks from earlier shows would keep firing.
     */
    private var dateTimeSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var previewSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var textColorSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Kept so onDestroy can clear the static ClockWallpaperReceiver.changeListener only when it
     * still points at this fragment's listener and not at one registered by a newer instance.
     */
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null

    var touchOffsetX = 0f
    var touchOffsetY = 0f
    var touchStartX = 0f
    var touchStartY = 0f

    /**
     * Both branches give a Calendar in the default time zone, since Calendar.getInstance() also
     * uses the default zone.
     */
    @JvmField val calendar: Calendar = if (TimeZone.getDefault().id != null) {
        Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id!!))
    } else {
        Calendar.getInstance()
    }

    /**
     * Tracks the active bottom-bar tab; updateIconState restores this icon to its unselected
     * drawable and turns the text black.
     */
    @JvmField var selectedIconView: ImageView? = null
    @JvmField var selectedTextView: TextView? = null
    /**
     * The highlighted time and date swatches in the current date/time sheet; selectTimeColor and
     * selectDateColor clear the old one when another is chosen.
     */
    @JvmField var selectedTimeColorView: ImageFilterView? = null
    @JvmField var selectedDateColorView: ImageFilterView? = null
    /**
     * resetViews blacks out previousTextView and makes previousIconView invisible; both do nothing
     * while null.
     */
    @JvmField var previousIconView: ImageView? = null
    @JvmField var previousTextView: TextView? = null

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. Granted with overlays allowed goes straight to applyWithOverlayPermission,
     * which then reaches applyEmojiClock. Granted without overlays records
     * pendingOverlayPermission and opens app settings. Denied only shows a toast.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted && Settings.canDrawOverlays(requireContext())) {
            applyWithOverlayPermission()
        } else if (isGranted && !Settings.canDrawOverlays(requireContext())) {
            pendingOverlayPermission = true
            openAppSettings()
        } else {
            Toast.makeText(context, "Notification permission denied, cannot proceed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds the date/time sheet: EmojiDateTimeDialogBinding is inflated, its root moved into
     * binding.frame and expanded there, every colour, font and hour-format control is wired, and
     * the current selection is marked from the values of binding.emojiClock.
     * BottomSheetBehavior.from throws IllegalArgumentException unless binding.frame carries a
     * BottomSheetBehavior in its layout params.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showCustomizationSheet() {
        val bottomSheetBinding = EmojiDateTimeDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetRoot = bottomSheetBinding.rootLayout
        // The dialog is never shown; setContentView is used only for its side effect of parenting
        // sheetRoot, so the removeView below must detach it again, or addView into the frame would
        // throw IllegalStateException because the child already has a parent.
        val window = bottomSheetDialog.run { setContentView(sheetRoot); setCancelable(true); setCanceledOnTouchOutside(true); window }
        window?.setDimAmount(0.0f)
        if (sheetRoot.parent != null) {
            val parentView = sheetRoot.parent as ViewGroup
            parentView.removeView(sheetRoot)
        }
        // All three sheets share binding.frame, so any earlier sheet's views are removed before
        // the new one is added.
        binding.frame.removeAllViews()
        binding.frame.addView(sheetRoot)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        binding.frame.startAnimation(animation)
        // With a peek height of 0, a collapsed sheet takes no visible space, so collapsing looks
        // the same as hiding it.
        bottomSheetBehavior.peekHeight = 0
        dateTimeSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        dateTimeSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed and hidden both reset the Date/Time tab to black text and its calendar
                // icon, ending the tab's selected look.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.dateTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.dateTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)
                }
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(dateTimeSheetCallback!!)
        bottomSheetBinding.tickIcon.setOnClickListener(BottomSheetCollapseClickListener(bottomSheetBehavior, 0))
        // The date-row swatches and the date font control get listeners from the shared classes
        // with argument 1, and the matching time-row views further down get the same classes with
        // 0. The integer picks each listener's variant, and each listener receives this fragment,
        // usually along with the sheet binding.
        bottomSheetBinding.yellowOption.setOnClickListener(FragmentClickListener(9, this, bottomSheetBinding))

        bottomSheetBinding.greenOption.setOnClickListener(SwitchClickListener(4, this, bottomSheetBinding))

        bottomSheetBinding.blueOption.setOnClickListener(ClockDialogClickListener(6, this, bottomSheetBinding))

        bottomSheetBinding.redOption.setOnClickListener(EmojiColorClickListener(this, bottomSheetBinding, 1))

        bottomSheetBinding.whiteOption.setOnClickListener(EmojiColorClickListener2(this, bottomSheetBinding, 1))

        bottomSheetBinding.orangeOption.setOnClickListener(EmojiColorClickListener3(this, bottomSheetBinding, 1))

        bottomSheetBinding.moreColorsOption.setOnClickListener(EmojiPositionClickListener(this, 1))

        bottomSheetBinding.fontSpinner.setOnClickListener(DateTimeClickListener(this, bottomSheetBinding, 1))

        bottomSheetBinding.selectText.setOnClickListener(EmojiClockClickListener2(this, 1))

        bottomSheetBinding.timeYellowEmojiOption.setOnClickListener(EmojiColorClickListener(this, bottomSheetBinding, 0))

        bottomSheetBinding.timeGreenEmojiOption.setOnClickListener(EmojiColorClickListener2(this, bottomSheetBinding, 0))

        bottomSheetBinding.timeBlueEmojiOption.setOnClickListener(EmojiColorClickListener3(this, bottomSheetBinding, 0))

        bottomSheetBinding.timeRedEmojiOption.setOnClickListener(ClickHandler(6, this, bottomSheetBinding))

        bottomSheetBinding.timeWhiteEmojiOption.setOnClickListener(DateTimeClickListener(this, bottomSheetBinding, 0))

        bottomSheetBinding.timeOrangeEmojiOption.setOnClickListener(ClickHandler2(6, this, bottomSheetBinding))

        bottomSheetBinding.timeMoreColorsEmojiOption.setOnClickListener(EmojiPreviewClickListener(this, 1))

        bottomSheetBinding.hr12Text.setOnClickListener(DialogClickListener(8, this, bottomSheetBinding))
        bottomSheetBinding.hr24Text.setOnClickListener(ClockCustomizationClickListener(6, this, bottomSheetBinding))
        bottomSheetBinding.fontSpinnerTime.setOnClickListener(app.ui.listeners.ClockCustomizationClickListener(7, this, bottomSheetBinding))

        // Highlights the time swatch whose preset colour equals the clock's current time colour
        // and records it so selectTimeColor can clear it later. A colour outside the six presets
        // highlights nothing and leaves selectedTimeColorView as it was.
        when (binding.emojiClock.time_color) {
            Color.parseColor("#FFC000") -> {
                bottomSheetBinding.timeYellowEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeYellowEmojiOption
            }

            Color.parseColor("#2EA464") -> {
                bottomSheetBinding.timeGreenEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeGreenEmojiOption
            }

            Color.parseColor("#0085FF") -> {
                bottomSheetBinding.timeBlueEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeBlueEmojiOption
            }

            Color.parseColor("#DE3730") -> {
                bottomSheetBinding.timeRedEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeRedEmojiOption
            }

            Color.parseColor("#FFFFFF") -> {
                bottomSheetBinding.timeWhiteEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeWhiteEmojiOption
            }

            Color.parseColor("#FF7E35") -> {
                bottomSheetBinding.timeOrangeEmojiOption.setImageResource(R.drawable.circlecolroselector)
                selectedTimeColorView = bottomSheetBinding.timeOrangeEmojiOption
            }
        }

        // Same matching for the date colour, using the swatches without the "time" prefix; again,
        // an unmatched colour leaves selectedDateColorView unchanged.
        when (binding.emojiClock.date_color) {
            Color.parseColor("#FFC000") -> {
                bottomSheetBinding.yellowOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.yellowOption
            }
            Color.parseColor("#2EA464") -> {
                bottomSheetBinding.greenOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.greenOption
            }
            Color.parseColor("#0085FF") -> {
                bottomSheetBinding.blueOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.blueOption
            }
            Color.parseColor("#DE3730") -> {
                bottomSheetBinding.redOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.redOption
            }
            Color.parseColor("#FFFFFF") -> {
                bottomSheetBinding.whiteOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.whiteOption
            }
            Color.parseColor("#FF7E35") -> {
                bottomSheetBinding.orangeOption.setImageResource(R.drawable.circlecolroselector)
                selectedDateColorView = bottomSheetBinding.orangeOption
            }
        }

        // Shows the current date font's label in the font control, drawn in that font; a font
        // resource outside these six keeps the layout's default text. The typeface is applied only
        // while an activity is attached.
        when (binding.emojiClock.date_textview_fontfamily) {
            R.font.digital7 -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.digital)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.digital7)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.dotmatri -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.dotmatritv)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.dotmatri)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.llpixel -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.llpixel)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.llpixel)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.poiretone -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.poiretonetx)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.poiretone)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.productsansregular -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.productsans)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.productsansregular)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.sevensegment -> {
                bottomSheetBinding.fontSpinner.text = getString(R.string.sevensegmenttv)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.sevensegment)
                    bottomSheetBinding.fontSpinner.typeface = typeface  // Apply the font to the TextView
                }
            }

        }

        // Same label and typeface handling for the time font control.
        when (binding.emojiClock.time_textview_fontfamily) {
            R.font.digital7 -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.digital)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.digital7)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.dotmatri -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.dotmatritv)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.dotmatri)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.llpixel -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.llpixel)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.llpixel)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.poiretone -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.poiretonetx)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.poiretone)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.productsansregular -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.productsans)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.productsansregular)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

            R.font.sevensegment -> {
                bottomSheetBinding.fontSpinnerTime.text = getString(R.string.sevensegmenttv)
                activity?.let {
                    val typeface: Typeface? = ResourcesCompat.getFont(it, R.font.sevensegment)
                    bottomSheetBinding.fontSpinnerTime.typeface = typeface  // Apply the font to the TextView
                }
            }

        }

        // The active side of the 12/24-hour toggle gets the selected background and a check
        // drawable on its left, while the other side gets the unselected background and loses its
        // drawables.
        if(binding.emojiClock.is24Hour)
        {
            bottomSheetBinding.hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
            bottomSheetBinding.hr24Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat,
                0,
                0,
                0);
            bottomSheetBinding.hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
            bottomSheetBinding.hr12Text.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        else {
            bottomSheetBinding.hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
            bottomSheetBinding.hr12Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat,
                0,
                0,
                0);
            bottomSheetBinding.hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
            bottomSheetBinding.hr24Text.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        // Touches on the frame are handed to BottomSheetTouchListener together with the sheet's
        // behaviour.
        binding.frame.setOnTouchListener(BottomSheetTouchListener(bottomSheetBehavior))

    }

    /**
     * Shows the background sheet in binding.frame, using the same detach-and-reparent steps as the
     * date/time sheet. The stored callback resets the Background tab to black text and its default
     * icon when the sheet collapses or hides. The colour and image buttons pass this fragment with
     * 1 to their listeners.
     */
    @RequiresApi(26)
    fun showPreviewSheet() {
        val bottomSheetBinding = BackgroundDialogBinding.inflate(layoutInflater)

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetRoot = bottomSheetBinding.root
        val window = bottomSheetDialog.run { setContentView(sheetRoot); setCancelable(true); setCanceledOnTouchOutside(true); window }
        window?.setDimAmount(0.0f)
        if (sheetRoot.parent != null) {
            val parentView = sheetRoot.parent as ViewGroup
            parentView.removeView(sheetRoot)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetRoot)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)

        // Apply the animation to the frame view
        binding.frame.startAnimation(animation)
        bottomSheetBehavior.peekHeight = 0
        previewSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.backgroundText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.backgroundText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.backgroundIcon.setImageResource(R.drawable.vectorbk)
                }
            }
        }).also { previewSheetCallback = it })
        bottomSheetBinding.colorButton.setOnClickListener(EmojiClickListener(this, 1))
        bottomSheetBinding.imageButton.setOnClickListener(EmojiClockClickListener3(this, 1))
    }


    /**
     * Decodes through EmojiDecodeBitmapContinuation, which scales the picture and keeps it in
     * AppState.backgroundBitmap, the bitmap the clock wallpaper engine draws. The work runs on
     * Dispatchers.IO, so callers may start it from the main thread.
     */
    suspend fun loadBitmap(path: String): Bitmap? {
        // Every caller in this class ignores the returned bitmap and launches the call only to
        // start the decode.
        return withContext(Dispatchers.IO) { EmojiDecodeBitmapContinuation(this@EmojiClockCustomizationFragment, path)() }
    }

    /**
     * Applies a catalogue background, looking first in a local cache. A file already saved under
     * the app data folder is used directly. Otherwise the image is downloaded with FileDownloader
     * into that same file when the network is up, and the apply runs from the completed callback.
     * Without a network a no-internet dialog appears. A non-cancelable loading dialog covers the
     * wait and is dismissed on every path.
     */
    @RequiresApi(33)
    fun downloadImage(
        image: BackgroundImageData
    ) {
        val context: Context? = activity
        // With no attached activity the method returns without showing a dialog or changing any
        // state.
        if (context != null) {
            val file = File(
                context.applicationInfo.dataDir,
                "/wallpaperbackground"
            )

            val dialogBinding = LoadingDialogBinding.inflate(layoutInflater)
            val builder = Dialog(requireContext())
            val window = builder.run { setContentView(dialogBinding.root); setCancelable(false); setCanceledOnTouchOutside(false); window }
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The no-internet dialog below uses MATCH_PARENT for its width.
            builder.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            builder.show()
            builder.window?.setDimAmount(0.0f)

            if (!file.exists()) {
                file.mkdirs() // Make the directory if it doesn't exist
            }

            // The cache key is the image id, so an image with id "42" maps to
            // ".../wallpaperbackground/42_image.jpg". A second apply of the same id finds the file
            // and skips the network.
            var imageFile = File(file.path, image.id + "_image.jpg")


            if (imageFile.exists()){

                builder.dismissSafely()
                AppState.imagePath = imageFile.path
                // Without a live wallpaper set, the path goes into WallpaperConfig and a bitmap
                // decode is started. Otherwise it goes into ClockSettings with no decode. In both
                // holders backgroundPicAppBitmap is true for this catalogue image, while a photo
                // from the camera sets it to false.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = false
                    WallpaperConfig.clockLabel = imageFile.path
                    // This scope is not bound to the fragment's lifecycle, so the decode continues
                    // even if the fragment is destroyed meanwhile.
                    CoroutineScope(Dispatchers.Main).launch {
                        loadBitmap(imageFile.path)
                    }
                    WallpaperConfig.backgroundPicAppBitmap = true


                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = false
                    ClockSettings.customText = imageFile.path
                    ClockSettings.backgroundPicAppBitmap = true
                }

                builder.dismissSafely()
                // The attributes are saved into the wallpaper holders before setLiveWallpaper so
                // the wallpaper reads the new values. ActivityNotFoundException is caught before
                // the general Exception because it is a subclass, so an unsupported device gets
                // its own message.
                if (!forAOD) {
                    try {

                        saveWallpaperAttributes()
                        activity?.let {
                            requireContext().setLiveWallpaper(it)
                        }

                    } catch (ignored: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.sorry_your_device_is_not_supported),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (ignored: java.lang.Exception) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.sorry_some_error_occurred),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    applyWithOverlayPermission()
                }

            } else if (isNetworkAvailable(context)) {
                // Download the image if not found in the directory

                val imageUrl = image.wallpaper_path

                // The catalogue path is first turned into a full address by FileUriHelper.resolve;
                // the download target is the cache file checked above, so a finished download is
                // found there on later applies.
                val downloadRequest = FileDownloader.getImpl().create(FileUriHelper.resolve(imageUrl).toString())
                downloadRequest.setPath(imageFile.absolutePath)

                downloadRequest.setListener(object : FileDownloadSampleListener() {
                    // A failed download dismisses the loading dialog and shows the error toast
                    // only while an activity is still attached.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        builder.dismissSafely()
                        activity?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.sorry_some_error_occurred),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // A paused download only dismisses the dialog; nothing is applied.
                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        builder.dismissSafely()
                    }

                    // Repeats the cached-file branch once the file is on disk: record the path,
                    // fill the right holder, then apply to the wallpaper or the always-on display.
                    override fun completed(task: BaseDownloadTask) {

                        builder.dismissSafely()
                        AppState.imagePath = imageFile.path

                        if (!WallpaperUtils.liveWallpaperSet) {
                            WallpaperConfig.backgroundColorChanged = false
                            WallpaperConfig.backgroundPicChanged = false
                            WallpaperConfig.clockLabel = imageFile.path
                            CoroutineScope(Dispatchers.Main).launch {
                                loadBitmap(imageFile.path)
                            }
                            WallpaperConfig.backgroundPicAppBitmap = true

                        } else {
                            ClockSettings.backgroundColorChanged = false
                            ClockSettings.backgroundPicChanged = false
                            ClockSettings.customText = imageFile.path
                            ClockSettings.backgroundPicAppBitmap = true
                        }
                        builder.dismissSafely()
                        if (!forAOD) {
                            try {


                                saveWallpaperAttributes()
                                activity?.let {
                                    requireContext().setLiveWallpaper(it)
                                }

                            } catch (ignored: ActivityNotFoundException) {
                                Toast.makeText(
                                    requireContext(),
                                    resources.getString(R.string.sorry_your_device_is_not_supported),
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (ignored: java.lang.Exception) {
                                Toast.makeText(
                                    requireContext(),
                                    resources.getString(R.string.sorry_some_error_occurred),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            applyWithOverlayPermission()
                        }



                    }
                })
                downloadRequest.start()
            } else {
                // The no-internet dialog spans the full width and can be cancelled; its cancel and
                // Wi-Fi settings texts get listeners carrying the dialog so they can close it.
                builder.dismissSafely()
                val dialogBinding = NoInternetDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(requireContext())

                val dialogWindow = dialog.run { setContentView(dialogBinding.rootView); setCancelable(true); setCanceledOnTouchOutside(true); window }
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                dialog.show()

                dialog.window?.setDimAmount(0.0f)


                dialogBinding.cancelText.setOnClickListener(ClickDispatcher(this, dialog, 7))
                dialogBinding.wifiSettingsText.setOnClickListener(DialogClickListener(this, dialog, 9))


            }
        }


    }

    /**
     * Draw drawable on canvas and returns bitmap
     * @param drawable : drawable to be converted into bitmap
     * @return : bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {

        var bitmap: Bitmap?

        if (drawable is BitmapDrawable) {
            // A BitmapDrawable returns its own bitmap and not a copy, so a caller that recycles
            // the result also affects the drawable.
            val bitmapDrawable = drawable
            if (bitmapDrawable.bitmap != null) {
                return bitmapDrawable.bitmap
            }
        }

        // Drawables without an intrinsic size report -1, as a ColorDrawable does, and get a 1x1
        // bitmap; drawing a ColorDrawable into it gives one pixel of that colour.
        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap!!)
        // The bounds match the canvas so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)


        return bitmap
    }

    /**
     * Applies the emoji clock to the always-on display and stores its settings
     */
    fun applyEmojiClock() {
        // The service flag is stored and the always-on service is restarted before the clock
        // values below are copied into ClockConfig and saved.
        saveValue.setBoolean("alwaysonservice", true)
        BatteryScreenReceiver.alwaysOnShown = false
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.aod_successfully_set),
            Toast.LENGTH_SHORT
        ).show()
        ClockCatalog.restartAlwaysOnService(
            requireContext()
        )

        saveValue.setAlwaysOnClockStyle("emoji")
        // Copies the preview view's geometry and styling into ClockConfig field by field, using
        // the names exactly as they stand on both sides.
        ClockConfig.markerGap = binding.emojiClock.left
        ClockConfig.handGap = binding.emojiClock.right
        ClockConfig.dialGap = binding.emojiClock.top
        ClockConfig.markCountA = binding.emojiClock.bottom
        // The x value gets 40 added and the y value gets the status bar height added; with x 100,
        // y 300 and a 24 px status bar, the stored values are 140 and 324.
        ClockConfig.markScale = binding.emojiClock.x + 40
        ClockConfig.handScale = binding.emojiClock.y + getStatusBarHeight()
        ClockConfig.hourHandLength = binding.emojiClock.width
        ClockConfig.ringColorIndex = binding.emojiClock.height
        ClockConfig.dialFontIndex = binding.emojiClock.category
        ClockConfig.markStyleIndex = binding.emojiClock.time_textview_backgroundcolor
        ClockConfig.iconRes = binding.emojiClock.emoji
        ClockConfig.handStyleIndex = binding.emojiClock.time_color
        ClockConfig.emojiIsCircle = binding.emojiClock.circleEnabled
        ClockConfig.dialMarkIndex = binding.emojiClock.circle_color
        ClockConfig.weightIndex = binding.emojiClock.time_textview_fontfamily
        ClockConfig.fontWeight = binding.emojiClock.date_textview_fontfamily
        Log.i("datesizeemoji", binding.emojiClock.date_textview_textsize.toString())
        ClockConfig.shadowRadius = binding.emojiClock.time_textview_textsize
        ClockConfig.fontSizeScale = binding.emojiClock.date_textview_textsize
        Log.i("datesizeemoji", ClockConfig.fontSizeScale.toString())
        ClockConfig.fontColor = binding.emojiClock.date_color
        ClockConfig.is24Emoji = binding.emojiClock.is24Hour
        ClockConfig.isTimeSpeechEmoji = binding.emojiClock.speechEnabled
        ClockConfig.isShowBatteryEmoji = binding.emojiClock.showBatteryPercentage
        ClockConfig.labelFontFamily = binding.emojiClock.battery_textview_fontfamily
        ClockConfig.labelWidth = binding.emojiClock.battery_textview_textsize
        ClockConfig.secondsIndex = binding.emojiClock.battery_color
        ClockConfig.maxZoom = binding.emojiClock.boxes_size
        ClockConfig.borderWidth = binding.emojiClock.timeCorners
        ClockConfig.dialMarkCount = binding.emojiClock.outerBoxStroke
        // The float corner value is truncated, so 12.7 becomes 12.
        ClockConfig.shadowDepth = binding.emojiClock.outerBoxCorner.toInt()
        ClockConfig.hasCustomBackground = binding.emojiClock.isFilled()
        ClockConfig.timeFormat = binding.emojiClock.mydateFormat.toString()
        applyAodBackground()

        // Each value is persisted under its own string key; float fields are truncated with toInt
        // first, so a markScale of 140.6 is stored as 140. With no activity attached, nothing is
        // persisted, though ClockConfig has already been updated.
        activity?.let { activity->
            saveValue.setIntAsync(activity,ClockConfig.markerGap,"emojiClockLeft")
            saveValue.setIntAsync(activity,ClockConfig.handGap,"emojiClockRight")
            saveValue.setIntAsync(activity,ClockConfig.dialGap,"emojiClockTop")
            saveValue.setIntAsync(activity,ClockConfig.markCountA,"emojiClockBottom")
            saveValue.setIntAsync(activity,ClockConfig.markScale.toInt(),"emojiClockX")
            saveValue.setIntAsync(activity,ClockConfig.handScale.toInt(),"emojiClockY")
            saveValue.setIntAsync(activity,ClockConfig.hourHandLength,"emojiClockWidth")
            saveValue.setIntAsync(activity,ClockConfig.ringColorIndex,"emojiClockHeight")
            saveValue.setIntAsync(activity,ClockConfig.fontColor,"emojiClockDateColor")
            saveValue.setIntAsync(activity,ClockConfig.dialFontIndex,"emojiCategory")
            saveValue.setIntAsync(activity,ClockConfig.iconRes,"emojiPath")
            saveValue.setIntAsync(activity,ClockConfig.markStyleIndex,"emojiTimebackgroundColor")
            saveValue.setIntAsync(activity,ClockConfig.handStyleIndex,"emojiTimeTextColor")
            saveValue.setBooleanAsync(activity,"emojiIsCircle",ClockConfig.emojiIsCircle)
            saveValue.setIntAsync(activity,ClockConfig.dialMarkIndex,"emojiBoundaryColor")
            saveValue.setIntAsync(activity,ClockConfig.secondsIndex,"emojiBatteryColor")
            saveValue.setIntAsync(activity,ClockConfig.weightIndex,"emojitimeFontname")
            saveValue.setIntAsync(activity,ClockConfig.fontWeight,"emojidateFontname")
            saveValue.setIntAsync(activity,ClockConfig.fontSizeScale.toInt(),"emojidateFontsize")
            saveValue.setIntAsync(activity,ClockConfig.shadowRadius.toInt(),"emojiTimeFontsize")
            saveValue.setIntAsync(activity,ClockConfig.labelFontFamily,"emojiBatteryFontname")
            saveValue.setIntAsync(activity,ClockConfig.labelWidth.toInt(),"emojiBatteryFontsize")
            saveValue.setBooleanAsync(activity,"isTimeSpeechEmoji",ClockConfig.isTimeSpeechEmoji)
            saveValue.setBooleanAsync(activity,"is24Emoji",ClockConfig.is24Emoji)
            saveValue.setBooleanAsync(activity,"isshowBatteryEmoji",ClockConfig.isShowBatteryEmoji)
            saveValue.setIntAsync(activity,ClockConfig.maxZoom.toInt(),"emojiBoxessize")
            saveValue.setIntAsync(activity,ClockConfig.borderWidth.toInt(),"emojiTimeCorner")
            saveValue.setIntAsync(activity,ClockConfig.dialMarkCount,"emojiOuterBoxStroke")
            saveValue.setIntAsync(activity,ClockConfig.shadowDepth,"emojiOuterBoxRadius")
            saveValue.setBooleanAsync(activity,"emojiIsFilled",ClockConfig.hasCustomBackground)
            saveValue.setStringAsync(activity,"dateformatEmoji",ClockConfig.timeFormat)
        }

    }

    /**
     * It gives us width and height of the screen
     */
    fun getScreenDimension(isWidth: Boolean): Int {
        // getRealSize gives the full display size including the system bar areas, not only the app
        // window.
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val screenWidth = size.x
        val screenHeight = size.y
        return if (isWidth) screenWidth else screenHeight
    }

    // Function to get the status bar height
    fun getStatusBarHeight():Int {
        var result = 0
        // Reads the platform's status_bar_height dimension by name; when the lookup fails the id
        // is 0 and the method returns 0.
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun resetViews() {

        // Both views are optional, so this does nothing until a previous tab has been recorded.
        previousTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        previousIconView?.visibility = View.INVISIBLE

    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateIconState() {


        val iconView = selectedIconView
        if (iconView != null) {

            when (iconView.id) {
                binding.dateTimeIcon.id -> {
                    val newIcon = R.drawable.calendar_month
                    selectedIconView!!.setImageResource(newIcon)
                }
                binding.positionIcon.id -> {
                    val newIcon = R.drawable.position
                    selectedIconView!!.setImageResource(newIcon)
                    binding.emojiClock.setOnTouchListener(null)
                }
                binding.backgroundIcon.id -> {
                    val newIcon = R.drawable.vectorbk
                    selectedIconView!!.setImageResource(newIcon)
                }



                binding.moreIcon.id -> {
                    val newIcon = R.drawable.more_horiz
                    selectedIconView!!.setImageResource(newIcon)
                }
            }

        }
        selectedTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))


    }

    fun selectTimeColor(imageFilterView: ImageFilterView) {
        imageFilterView.setImageResource(R.drawable.circlecolroselector)
        // The old swatch is cleared only when it is a different view, so tapping the highlighted
        // swatch again keeps its highlight; with nothing selected before, the safe-call does
        // nothing.
        if (selectedTimeColorView == null || selectedTimeColorView!!.id != imageFilterView.id) {
            selectedTimeColorView?.setImageResource(0)
        }
        selectedTimeColorView = imageFilterView
    }

    fun selectDateColor(imageFilterView: ImageFilterView) {
        imageFilterView.setImageResource(R.drawable.circlecolroselector)
        // Same rule for the date swatches: a different previous swatch is cleared, the same one
        // keeps its highlight.
        if (selectedDateColorView == null || selectedDateColorView!!.id != imageFilterView.id) {
            selectedDateColorView?.setImageResource(0)
        }
        selectedDateColorView = imageFilterView
    }

    fun resetDateFormatButtons(
        dateFormat1Text: TextView,
        dateFormat2Text: TextView,
        dateFormat3Text: TextView,
        dateFormat4Text: TextView,
        dateFormat5Text: TextView,
        dateFormat6Text: TextView
    ) {
        // Puts all six format buttons into the unselected background and grey text; the caller
        // then styles the chosen one.
        dateFormat1Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat1Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        dateFormat2Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat2Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        dateFormat3Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat3Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        dateFormat4Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat4Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        dateFormat5Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat5Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))
        dateFormat6Text.setBackgroundResource(R.drawable.curvedrectangledateformats)
        dateFormat6Text.setTextColor(ContextCompat.getColor(requireContext(), R.color.graycoloredgeposition))

    }

    fun setDateFormat(
        textView: TextView,
        binding: DialogDateFormatBinding
    ) {
        // Model names clock2 to clock5 and clock7 to clock12 only get a toast and keep their date
        // format; any other name, including the emoji preset names, falls through to the format
        // choice.
        if (modelName == "clock2" || modelName == "clock3" || modelName == "clock4" || modelName == "clock5"
            || modelName == "clock7" || modelName == "clock8" || modelName == "clock9" ||
            modelName == "clock10" || modelName == "clock11" || modelName == "clock12"
        ) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.sorry_this_clock_does_not_support_date),
                Toast.LENGTH_SHORT
            ).show()
        }
        else
        {
            // The parameter binding shadows the fragment's field, so the clock is reached through
            // this.binding. The tapped button's id picks a literal pattern; for example
            // format2Text sets "Day, DD MM". An id matching none of the six changes nothing.
            when (textView.id) {
                binding.format1Text.id -> {
                    this.binding.emojiClock.setDateFormat("Day, DD MM YYYY")
                }
                binding.format2Text.id -> {
                    this.binding.emojiClock.setDateFormat("Day, DD MM")
                }
                binding.format3Text.id -> {
                    this.binding.emojiClock.setDateFormat("Day, DD YYYY")
                }
                binding.format4Text.id -> {
                    this.binding.emojiClock.setDateFormat("Day, MM YYYY")
                }
                binding.format5Text.id -> {
                    this.binding.emojiClock.setDateFormat("DD YYYY")
                }
                binding.format6Text.id -> {
                    this.binding.emojiClock.setDateFormat("MM YYYY")
                }
            }
        }

    }

    fun hideBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // After hiding, the tab icons and text are reset so no tab still looks active.
        updateIconState()
    }

    fun saveFinalImage(bitmap: Bitmap?): String {
        // A null bitmap throws NullPointerException here; the mutable ARGB_8888 copy is the one
        // compressed and recycled, so the caller's bitmap is never recycled.
        val clonedBitmap = Bitmap.createBitmap(bitmap!!)
        val workingBitmap =
            clonedBitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = workingBitmap?.let { android.graphics.Canvas(it) }


        val myDir = File(this@EmojiClockCustomizationFragment.context?.applicationInfo?.dataDir, "/files/wallpaperbackground")

        Log.d("ImageSave", "saveFinalImage: $myDir")
        // mkdir alone fails when the intermediate "files" folder is missing, and the mkdirs call
        // then creates the whole chain.
        if (!myDir.exists())
            myDir.mkdir()

        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // The name holds 12 digits, two each for year, month, day, hour, minute and second, so two
        // saves within the same second write to the same file.
        val imgName = "/Img" + SimpleDateFormat("yyMMddHHmmss").format(Date()) + ".jpg"
        val file = File("$myDir/$imgName")
        Log.d("ImageSave", "saveFinalImage: $file")
        try {

            FileOutputStream(file).use { out ->

            canvas?.drawBitmap(workingBitmap, 0f, 0f, null)
            // Written as JPEG at quality 100; on IOException the method shows a toast and returns
            // an empty path, which callers then store as the image path.
            workingBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)

            out.flush()
            }
            workingBitmap?.recycle()
        } catch (e: IOException) {
            showToast(activity?.getString(R.string.image_not_save))
            return ""
        }

        return file.absolutePath
    }

    /**
     * Starts the system camera with an output file, so the full-size photo is written to imageFile
     * rather than returned as a thumbnail. The file URI comes from the app's FileProvider
     * authority, and the result comes back to onActivityResult under the GALLERY request code. The
     * general catch also covers an ActivityNotFoundException when no camera app exists and an
     * IllegalArgumentException from FileProvider for a path it does not serve.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun openCamera() {
        // Returns at once when detached, because the folder below is built from the context's data
        // directory.
        if (activity == null) return
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
        try {
            val pictureDirectory = File(this@EmojiClockCustomizationFragment.context?.applicationInfo?.dataDir + "/capture")
            if (!pictureDirectory.exists()) {
                if (!pictureDirectory.mkdirs()) {
                    Toast.makeText(context, "Unable to create Temp image", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
            val path: String = pictureDirectory.absolutePath
            val name: String = System.currentTimeMillis().toString() + ".jpg"
            imageFile = File(path, name)
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                "com.talnoren.analogclock.digitalclock.FileProvider",
                imageFile
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(cameraIntent, GALLERY)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Applies the always-on clock, asking for a permission first when drawing overlays is not allowed
     */
    @RequiresApi(33)
    fun applyWithOverlayPermission() {
        // From API 27 up, overlay permission is checked first. When it is missing, notifications
        // are requested, and the launcher's callback either re-enters here or sends the user to
        // settings, with onResume finishing the job. Below that level, and whenever overlays are
        // allowed, the clock is applied at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            if (!Settings.canDrawOverlays(requireContext())) {
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )


            } else applyEmojiClock()
        } else applyEmojiClock()
    }

    /**
     * Copies the preview's values into WallpaperConfig when no live wallpaper is set, and into
     * ClockSettings otherwise, tagging the style as "emoji" in either holder. Both branches add
     * the status bar height to the y position, matching applyEmojiClock. Field names on the two
     * sides are used exactly as they stand.
     */
    fun saveWallpaperAttributes() {
        if (!WallpaperUtils.liveWallpaperSet) {

            WallpaperConfig.backgroundColorChanged
            WallpaperConfig.clockType = "emoji"
            WallpaperConfig.cacheIndex = binding.emojiClock.left
            WallpaperConfig.dialIndex = binding.emojiClock.right
            WallpaperConfig.ledIndex = binding.emojiClock.top
            WallpaperConfig.sizeIndex = binding.emojiClock.bottom
            WallpaperConfig.scaleX = binding.emojiClock.x.toInt()
            WallpaperConfig.scaleY = binding.emojiClock.y + getStatusBarHeight()
            WallpaperConfig.markerWidth = binding.emojiClock.width
            WallpaperConfig.markerHeight = binding.emojiClock.height
            WallpaperConfig.markerGap = binding.emojiClock.category
            WallpaperConfig.styleIndex = binding.emojiClock.time_textview_backgroundcolor
            WallpaperConfig.iconRes = binding.emojiClock.emoji
            WallpaperConfig.outlineIndex = binding.emojiClock.time_color
            WallpaperConfig.emojiIsCircle = binding.emojiClock.circleEnabled
            WallpaperConfig.zoomIndex = binding.emojiClock.circle_color
            WallpaperConfig.fontStyle = binding.emojiClock.time_textview_fontfamily
            WallpaperConfig.fontSizeIndex = binding.emojiClock.date_textview_fontfamily
            WallpaperConfig.fontSizeScale = binding.emojiClock.time_textview_textsize
            WallpaperConfig.shadowRadius = binding.emojiClock.date_textview_textsize
            binding.emojiClock.emojiGifWidth
            WallpaperConfig.selectedIndex2 = binding.emojiClock.date_color
            WallpaperConfig.is24Emoji = binding.emojiClock.is24Hour
            WallpaperConfig.isAnimating = binding.emojiClock.speechEnabled
            WallpaperConfig.isShowBatteryEmoji = binding.emojiClock.showBatteryPercentage
            WallpaperConfig.fontFamily2 = binding.emojiClock.battery_textview_fontfamily
            WallpaperConfig.labelWidth = binding.emojiClock.battery_textview_textsize
            WallpaperConfig.radiusIndex = binding.emojiClock.battery_color
            WallpaperConfig.maxZoom = binding.emojiClock.boxes_size
            WallpaperConfig.borderWidth = binding.emojiClock.timeCorners
            WallpaperConfig.dialMarkCount = binding.emojiClock.outerBoxStroke
            WallpaperConfig.markerEnabledIndex = binding.emojiClock.outerBoxCorner.toInt()
            binding.emojiClock.isFilled()
            WallpaperConfig.timeFormat = binding.emojiClock.mydateFormat.toString()

            binding.emojiClock.dateTextview!!.width
            binding.emojiClock.dateTextview!!.height
            Log.d("helloItsMeTheOuterBox", "settingWallpaperAttributes: "+WallpaperConfig.dialMarkCount)


        }
        else
        {
            ClockSettings.backgroundColorChanged
            ClockSettings.styleName = "emoji"
            ClockSettings.digitStyle = binding.emojiClock.left
            ClockSettings.digitSpacing = binding.emojiClock.right
            ClockSettings.digitSecondaryColor = binding.emojiClock.top
            ClockSettings.fontStyle = binding.emojiClock.bottom
            ClockSettings.labelScale = binding.emojiClock.x
            ClockSettings.labelOffset = binding.emojiClock.y + getStatusBarHeight()
            ClockSettings.labelStyle = binding.emojiClock.width
            ClockSettings.labelColor = binding.emojiClock.height
            ClockSettings.dividerStyle = binding.emojiClock.category
            ClockSettings.ringColor = binding.emojiClock.time_textview_backgroundcolor
            ClockSettings.wallpaperImage = binding.emojiClock.emoji
            ClockSettings.ringWidth = binding.emojiClock.time_color
            ClockSettings.isDateVisible = binding.emojiClock.circleEnabled
            ClockSettings.dateStyle = binding.emojiClock.circle_color
            ClockSettings.tickLength = binding.emojiClock.time_textview_fontfamily
            ClockSettings.tickWidth = binding.emojiClock.date_textview_fontfamily
            ClockSettings.dividerWidth = binding.emojiClock.time_textview_textsize
            ClockSettings.tickSpacing = binding.emojiClock.date_textview_textsize
            ClockSettings.labelBackground = binding.emojiClock.date_color
            ClockSettings.isNightMode = binding.emojiClock.is24Hour
            ClockSettings.isVibrating = binding.emojiClock.speechEnabled
            ClockSettings.isDividerVisible = binding.emojiClock.showBatteryPercentage
            ClockSettings.dividerFont = binding.emojiClock.battery_textview_fontfamily
            ClockSettings.dividerHeight = binding.emojiClock.battery_textview_textsize
            ClockSettings.shadowOffset = binding.emojiClock.battery_color
            ClockSettings.maxValue = binding.emojiClock.boxes_size
            ClockSettings.minValue = binding.emojiClock.timeCorners
            ClockSettings.hourCount = binding.emojiClock.outerBoxStroke
            ClockSettings.alarmColor = binding.emojiClock.outerBoxCorner.toInt()
            binding.emojiClock.isFilled()
            ClockSettings.timeLayout = binding.emojiClock.mydateFormat.toString()

            Log.d("helloItsMeTheOuterBox1", "settingWallpaperAttributes: "+ClockSettings.hourCount)


            Log.i("myyservice", "ConstValuesWallpaperService2= ${ClockSettings.styleName}")
            Log.i("myyservice", "ConstValuesWallpaper= ${WallpaperConfig.clockType}")
        }
    }

    fun setControlsVisible(visible: Boolean) {
        // Showing restores the editing controls but keeps previewSwitch gone; hiding removes them
        // all and also hides any open sheet in binding.frame.
        if (visible) {
            binding.controlsLayout.visibility = View.VISIBLE
            binding.emojiapply.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
            binding.backgroundRecycler.visibility = View.VISIBLE
            binding.previewButton.visibility = View.VISIBLE
            binding.previewSwitch.visibility = View.GONE
        } else {
            binding.controlsLayout.visibility = View.GONE
            binding.emojiapply.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.backgroundRecycler.visibility = View.GONE
            binding.previewButton.visibility = View.GONE
            binding.previewSwitch.visibility = View.GONE
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    fun showTextColorSheet(isTimeColor:Boolean) {
        val bottomSheetBinding = ColorPickerDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetRoot = bottomSheetBinding.root
        val window = bottomSheetDialog.run { setContentView(sheetRoot); setCancelable(false); setCanceledOnTouchOutside(true); window }
        window?.setDimAmount(0.0f)
        if (sheetRoot.parent != null) {
            val parentView = sheetRoot.parent as ViewGroup
            parentView.removeView(sheetRoot)
        }
        binding.frame.removeAllViews()
        binding.frame.addView(sheetRoot)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }
        textColorSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback((object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }).also { textColorSheetCallback = it })
        bottomSheetBinding.backgroundText.text = resources.getString(R.string.textcolor)
        bottomSheetBinding.backgroundImage.setOnClickListener(ColorPickerApplyListener(bottomSheetBinding,isTimeColor,this,bottomSheetBehavior))
        bottomSheetBinding.backButton.setOnClickListener(CustomizationClickListener4(2, bottomSheetBehavior, this))
        // Touches on the colour picker are routed through SheetTouchListener with the sheet's
        // behaviour.
        bottomSheetBinding.colorPicker.setOnTouchListener(SheetTouchListener(bottomSheetBehavior, 1))


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result under the GALLERY request code is handled, which is the code
        // openCamera uses, so a cancelled capture leaves everything unchanged.
        if (requestCode == GALLERY && resultCode == Activity.RESULT_OK) {

            Log.i("RESULT", imageFile.absolutePath)
            // The preview shows the captured file at once; parsing a plain absolute path gives a
            // URI with no scheme, which ImageView opens as a file path.
            val myUri = Uri.parse(imageFile.absolutePath)
            binding.backgroundImage.setImageURI(myUri)
            // Setting only the image flag makes applySelectedBackground take its image branch and
            // onResume redraw from imagePath.
            AppState.isImageBackground = true
            AppState.isColorBackground = false
            AppState.isOnlineBackground = false
            AppState.imagePath = imageFile.absolutePath
            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP

            // Loading and saving the captured image is done off the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                val absolutePath = imageFile.absolutePath
                var bitmap:Bitmap? = null

                try
                {
                    bitmap = Glide.with(requireActivity())
                        .asBitmap()
                        .load(absolutePath)
                        .apply(ClockCatalog.glideOptions())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(getScreenDimension(true), getScreenDimension(false))
                        .get()
                }
                catch (e:Exception)
                {
                    e.printStackTrace()
                    Log.d("ImageSave", "Exception: ${e.message}")
                }



                if (bitmap == null) return@launch
                // AppState.imagePath keeps the camera file, while the wallpaper holders receive
                // the path of the screen-sized saved copy.
                val imagePath: String = saveFinalImage(bitmap)

                // This follows the same holder split as elsewhere, but a captured image sets
                // backgroundPicChanged to true, unlike the downloaded path.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = false
                    WallpaperConfig.backgroundPicChanged = true
                    WallpaperConfig.clockLabel = imagePath
                    CoroutineScope(Dispatchers.Main).launch {
                        loadBitmap(imagePath)
                    }
                    WallpaperConfig.backgroundPicAppBitmap = false

                } else {
                    ClockSettings.backgroundColorChanged = false
                    ClockSettings.backgroundPicChanged = true
                    ClockSettings.customText = imagePath
                    ClockSettings.backgroundPicAppBitmap = false
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childManager = childFragmentManager
        logScreenView("emoji_animated_clock_style_screen")
        logEvent("emoji_animated_clock_style_on_create")
        activity?.let {
        }

    }

    /**
     * On later calls the cached root is returned unchanged and isRootInflated becomes false, so
     * the one-time setup in onViewCreated is skipped and the preview keeps its state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            rootLayout = binding.root
            isRootInflated = true
        } else {
            isRootInflated = false
        }
        return rootLayout as ViewGroup
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any speech and releases the TextToSpeech engine.
        mTTS?.stop()
        mTTS?.shutdown()
        // Clears the static listener only when it still holds this fragment's own listener.
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        // Resets the background flags so a later editor screen does not take an old branch in
        // applySelectedBackground.
        AppState.isOnlineBackground = false
        AppState.isColorBackground = false
        AppState.isImageBackground = false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == camera) {
            // An empty result array, as after an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                logEvent("emoji_aimated_clock_style_camera_permisn_allow")
                openCamera()
            } else {
                logEvent("emoji_aimated_clock_style_camera_permisn_deny")
                val dialogTitle = getString(R.string.camera_denied)
                val dialogMessage = getString(R.string.some_of_the_features)

                showPermissionDialog(dialogTitle, dialogMessage, EmojiBooleanResultHandler(this))

            }
        }
    }

    @RequiresApi(33)
    override fun onResume() {
        super.onResume()
        Log.i("emojionresume", "emoji")
        // The wallpaper-change listener only sets the flag; navigation waits until this fragment
        // is resumed again and is wrapped in withTryCatch.
        if (shouldNavigate) {
            shouldNavigate = false // Reset flag
            withTryCatch {
                val bundle = Bundle().apply {
                    putBoolean("isShowNative",true)
                }
                findNavController().navigate(R.id.applyWallpaperFragment,bundle)
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }
        Log.d("OnWallpaperChangedTAG", "onResume: onResume called")
        // The background flags are checked in the order online, colour, image, so when more than
        // one is set, the later branch overrides the image and scale type.
        if (AppState.isOnlineBackground) {


            AppState.isPresetBackground = false
            Glide.with(requireActivity())
                .load(FileUriHelper.toUri(AppState.onlineBackground?.wallpaper_path))
                .apply(ClockCatalog.glideOptions())
                .into(binding.backgroundImage)
            binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN

        }

        if (AppState.isColorBackground) {
            Glide.with(requireContext()).clear(binding.backgroundImage)
            AppState.isPresetBackground = false
            // Color.parseColor throws IllegalArgumentException if AppState.selectedColor is not a
            // valid colour string.
            binding.backgroundImage.setImageDrawable(ColorDrawable(Color.parseColor(AppState.selectedColor)))
            binding.backgroundImage.requestLayout()
        }
        if (AppState.isImageBackground) {
            Glide.with(requireContext()).clear(binding.backgroundImage)
            AppState.isPresetBackground = false

                // The file is decoded at full size on the main thread and then passed to
                // scaleBitmap with 2000; a missing or unreadable file decodes to null, and the
                // preview is left as it was.
                val bitmap = BitmapFactory.decodeFile(AppState.imagePath)

                if (bitmap != null) {
                    val scaledBitmap = scaleBitmap(bitmap, 2000)

                    // Set to ImageView
                    binding.backgroundImage.setImageBitmap(scaledBitmap)
                }

            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN



        }

        // Handles the return from app settings: with overlays now allowed the apply is retried,
        // otherwise a denial dialog offers to open settings again. The flag is cleared in both
        // cases, so each trip is handled once.
        if (pendingOverlayPermission&&Settings.canDrawOverlays(requireContext())) {
            pendingOverlayPermission = false
            applyWithOverlayPermission()
        } else if (pendingOverlayPermission&&!Settings.canDrawOverlays(requireContext())) {
            logEvent("emoji_animated_clock_aod_permisn_denied")
            pendingOverlayPermission = false
            val dialogTitle = getString(R.string.permission_denied)
            val dialogMessage = getString(R.string.some_of_the_features_overlay)

            showPermissionDialog(dialogTitle, dialogMessage) { _ ->
                openAppSettings()
            }


        }


        updateIconState()


    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timePosition = requireArguments().getInt("clockPosition")
        Log.d("MightyPosition", "onViewCreated: $timePosition")
        when (timePosition) {
            // Positions 0 and 2 use an offset of 16 and positions 1 and 3 use 150.
            0 -> ClockSettingsDefaults.topOffset = 16
            1 -> ClockSettingsDefaults.topOffset = 150
            2 -> ClockSettingsDefaults.topOffset = 16
            3 -> ClockSettingsDefaults.topOffset = 150
        }
        AppState.isClockCustomizing = true
        // Back presses are handled in order: an expanded sheet is hidden first, then an active
        // preview switch is turned off, and only then is the back stack popped. Nothing happens
        // unless this fragment is the current destination.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Check if the fragment is currently in the foreground
                val currentDestination = findNavController().currentDestination

                if (currentDestination?.id == R.id.emojiClockCustomizationFragment) {
                    // First, check if the bottom sheet is expanded
                    val bottomSheetBehavior = BottomSheetBehavior.from(binding.frame)
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        updateIconState()
                    } else if (binding.previewSwitch.isChecked()) {
                        binding.previewSwitch.setChecked(false)
                    } else {
                        // If not, navigate back
                        findNavController().popBackStack()
                    }
                }
                Log.i("baciubhjk", "called")
                Log.i("baciubhjk", "backcalled")


            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // The listener is a single static slot, so the most recently created editor replaces any
        // earlier one.
        ClockWallpaperReceiver.changeListener = (object : ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                Log.d("WallpaperAppliedReceiver()", "onWallpaperApplied: EmojiClock")
                withTryCatch {
                    shouldNavigate = true
                }
            }
        }).also { wallpaperChangeListener = it }

        if (arguments != null) {
            // getBoolean returns false when "forAOD" is absent; the !! only guards the nullable
            // call result, which cannot be null once arguments has been checked.
            forAOD = arguments?.getBoolean("forAOD")!!
            Log.i("forAOD", forAOD.toString())
        }
        if (isRootInflated) {
            Log.d("customizationPreview", "setClock: entering into setClock")
                // Extract model name from arguments.
                modelName = (arguments?.getString("clockName")).toString()

                // The four presets differ only in colour, a boolean flag and their last two
                // numbers. The name is matched without regard to case, so "EMOJI2" picks the
                // second entry; an unknown name keeps the default EmojiClockDetails().
                var selectedEmojiClock = EmojiClockDetails()
                val emojiClockList = ArrayList<EmojiClockDetails>()
                emojiClockList.add(
                    EmojiClockDetails(
                        "emoji1", 1, R.drawable.empoji, Color.parseColor("#FD9900"), -1, false,
                        Color.parseColor("#FD9900"), 20.0f, 20.0f, 40.0f, 20.0f
                    )
                )
                emojiClockList.add(
                    EmojiClockDetails(
                        "emoji2", 1, R.drawable.empoji, Color.parseColor("#FD9900"), -1, true,
                        Color.parseColor("#FD9900"), 20.0f, 20.0f, 37.0f, 150.0f
                    )
                )
                emojiClockList.add(
                    EmojiClockDetails(
                        "emoji3", 1, R.drawable.empoji, Color.parseColor("#E91E63"), -1, false,
                        Color.parseColor("#E91E63"), 20.0f, 20.0f, 40.0f, 20.0f
                    )
                )
                emojiClockList.add(
                    EmojiClockDetails(
                        "emoji4", 1, R.drawable.empoji, Color.parseColor("#E91E63"), -1, true,
                        Color.parseColor("#E91E63"), 20.0f, 20.0f, 37.0f, 150.0f
                    )
                )
                for (emojitvSettings in emojiClockList) {
                    if (emojitvSettings.name.equals(modelName, ignoreCase = true)) {
                        selectedEmojiClock = emojitvSettings
                    }
                }

                binding.emojiClock.applyStyle(
                    selectedEmojiClock.category,
                    selectedEmojiClock.emojiPath,
                    selectedEmojiClock.timeBackground,
                    selectedEmojiClock.timeTextColor,
                    selectedEmojiClock.isCircle,
                    selectedEmojiClock.boundaryColor
                )

                Log.i(
                    "datesizeemoji",
                    binding.emojiClock.date_textview_textsize
                        .toString() + "boxes" + selectedEmojiClock.boxesSize
                )


                    // The battery text size is fixed at 15 for every preset; the other sizes come
                    // from the matched preset.
                    binding.emojiClock.setDateFontsize(selectedEmojiClock.dateFontSize)
                    binding.emojiClock.setBoxesSize(selectedEmojiClock.boxesSize)
                    binding.emojiClock.setTimeFontsize(selectedEmojiClock.timeFontSize)
                    binding.emojiClock.setOuterBoxCorners(selectedEmojiClock.outerBoxCorners)
                    binding.emojiClock.setBatteryFontsize(15f)


                    var selectedPreview = ClockPreview()
                    val emojiClockViewsList = ClockCatalog.emojiItems
                    // The loop does not stop at the first match, so if names repeated, the last
                    // matching ClockPreview would be used; an unknown name leaves an empty
                    // ClockPreview, whose null background makes the later !! throw.
                    for (emojitvViews: ClockPreview in emojiClockViewsList) {
                        if (emojitvViews.name.equals(
                                modelName,
                                ignoreCase = true
                            )
                        ) {
                            selectedPreview = emojitvViews
                        }
                    }
                    emojiClockPreview = selectedPreview

                    val previewBackground = emojiClockPreview.background
                    // A preview background with wallpaper_drawable equal to 0 is loaded from its
                    // remote path and stretched with FIT_XY.
                    if (previewBackground != null && previewBackground.wallpaper_drawable == 0) {
                        Log.d(
                            "customizationPreview",
                            "setClock: entering into zero"
                        )


                        Glide.with(requireActivity())
                            .load(FileUriHelper.toUri(emojiClockPreview.background!!.wallpaper_path))
                            .apply(ClockCatalog.glideOptions())
                            .into(binding.backgroundImage)
                        binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY

                    } else {
                        Log.d("customizationPreview", "setClock: entering into else")
                        // Unless AppState asks to keep the current background, the bundled
                        // drawable is shown, rendered to a bitmap and saved as a JPEG. AppState is
                        // then pointed at that file, so applying without further changes uses the
                        // saved image.
                        if (!AppState.keepCurrentBackground) {
                            Log.d(
                                "customizationPreview",
                                "setClock: entering into Constants null!!"
                            )
                            try {
                                val background = emojiClockPreview.background
                                if (background != null) {
                                    Glide.with(requireActivity())
                                        .load(
                                            background.wallpaper_drawable
                                        )
                                        .apply(ClockCatalog.glideOptions())
                                        .into(binding.backgroundImage)
                                }
                            } catch (exception: NullPointerException) {
                                exception.printStackTrace()
                            }
                            val drawable = ContextCompat.getDrawable(
                                requireContext(),
                                emojiClockPreview.background!!.wallpaper_drawable
                            )
                            val path = saveFinalImage(drawable?.let { drawableToBitmap(it) })


                            AppState.isColorBackground = false
                            AppState.isImageBackground = true
                            AppState.imagePath = path
                            AppState.isOnlineBackground = false
                            AppState.isPresetBackground = false

                            if (!WallpaperUtils.liveWallpaperSet) {


                                WallpaperConfig.backgroundColorChanged = false
                                WallpaperConfig.backgroundPicChanged = true
                                WallpaperConfig.clockLabel = path
                                CoroutineScope(Dispatchers.Main).launch {
                                    loadBitmap(path)
                                }
                                AppState.isOnlineBackground = false
                            } else {
                                ClockSettings.backgroundColorChanged = false
                                ClockSettings.backgroundPicChanged = true
                                ClockSettings.customText = path
                                AppState.isOnlineBackground = false
                            }



                        }
                    }
                    // Runs on every view creation, so it relies on emojiClockPreview from the
                    // first pass when the root is reused.
                    val background = emojiClockPreview.background!!
                    Log.i("BK", "run changeBackgroundClockDefault")
                    defaultBackground = background
                    AppState.isPresetBackground = false

        }

        binding.backButton.setOnClickListener(EmojiClickListener(this, 0))
        binding.dateTimeButton.setOnClickListener(app.ui.click.ClickHandler(this, 4))

        binding.positionButton.setOnClickListener(EmojiPositionClickListener(this, 0))

        binding.backgroundButton.setOnClickListener(ClickDispatcher2(this, 3))

        binding.moreButton.setOnClickListener(EmojiClockClickListener2(this, 0))

        binding.emojiapply.setThrottledClickListener(EmojiClockApplyAction(this))

        binding.previewSwitch.setOnCheckedChangeListener(CustomizationCheckedListener(this, 2))

        binding.backButton.setOnClickListener(EmojiClickListener(this, 0))

        binding.previewButton.setOnClickListener(EmojiPreviewClickListener(this, 0))

        binding.selectedCard.setOnClickListener(ClockTapListener(this, 0))

        backgroundList = ClockCatalog.backgrounds.toList()

        linearLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        backgroundAdapter = BackgroundImageAdapter(
                requireContext()
            )

        // Picks from the background list go to WallpaperSelectListener, which carries this
        // fragment.
        backgroundAdapter.listener = WallpaperSelectListener(this)
        binding.backgroundRecycler.adapter = backgroundAdapter

        binding.backgroundRecycler.layoutManager = linearLayout
        // The preview's own background is preselected in the list.
        backgroundAdapter.setItemsAndSelect(backgroundList.toMutableList(), emojiClockPreview.background!!)
        width = getScreenDimension(true)
        height = getScreenDimension(false)
        resources.getDimension(R.dimen._1sdp)

        // Created only here, so applyEmojiClock depends on onViewCreated having run first.
        saveValue = SaveValue(requireContext())

        // A TextToSpeech engine is created only while attached and only once, since onDestroy is
        // the only place that releases it.
        if(activity!=null && mTTS == null) {
            val context = requireContext()
            mTTS = TextToSpeech(context, EmojiTtsInitListener())
        }

    }

    companion object {
        const val scaleX = 1f
        const val defaultScale = 1f
        const val textScale = 1f
        const val defaultSize = 1f
        const val DEFAULT_TEXT_SIZE = 1f

        /**
         * Static positions shared by every instance and exposed as plain Java fields.
         */
        @JvmField
        var lastPositionX = 0f

        @JvmField
        var lastPositionY = 0f

        /**
         * Applies the background that is currently selected (preset, color, image or online) together with the clock
         */
        @JvmStatic
        fun applySelectedBackground(fragment: EmojiClockCustomizationFragment) {
            // The apply flag is set even when the fragment has no view and nothing else happens.
            AppState.isApplyClicked = true
            if (fragment.isAdded && fragment.view != null) {
                // Branch precedence is preset, colour, image, online, then the default background.
                // The preset, online and default branches all go through downloadImage, and each
                // needs its background object to be non-null because of the !!.
                if (AppState.isPresetBackground) {
                    fragment.downloadImage(fragment.selectedBackground!!)
                } else if (AppState.isColorBackground) {
                    // The colour branch stores only the colour text and flags; no bitmap is
                    // decoded, unlike the image branch.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = true
                        WallpaperConfig.backgroundColorHex = AppState.selectedColor
                        WallpaperConfig.backgroundPicChanged = false
                    } else {
                        ClockSettings.backgroundColorChanged = true
                        ClockSettings.backgroundColorHex = AppState.selectedColor
                        ClockSettings.backgroundPicChanged = false
                    }
                    if (!fragment.forAOD) {
                        try {
                            fragment.saveWallpaperAttributes()
                            fragment.activity?.let {
                                it.applicationContext.setLiveWallpaper(it)
                            }
                        } catch (ignored: ActivityNotFoundException) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (ignored: java.lang.Exception) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.sorry_some_error_occurred),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        fragment.applyWithOverlayPermission()
                    }
                } else if (AppState.isImageBackground) {
                    // The image branch uses AppState.imagePath as it stands, with
                    // backgroundPicAppBitmap false to mark a user-chosen image.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = false
                        WallpaperConfig.backgroundPicChanged = true
                        WallpaperConfig.clockLabel = AppState.imagePath
                        CoroutineScope(Dispatchers.Main).launch {
                            fragment.loadBitmap(AppState.imagePath)
                        }
                        WallpaperConfig.backgroundPicAppBitmap = false
                    } else {
                        ClockSettings.backgroundColorChanged = false
                        ClockSettings.backgroundPicChanged = true
                        ClockSettings.customText = AppState.imagePath
                        ClockSettings.backgroundPicAppBitmap = false
                    }
                    if (!fragment.forAOD) {
                        try {
                            fragment.saveWallpaperAttributes()
                            fragment.activity?.let {
                                it.applicationContext.setLiveWallpaper(it)
                            }
                        } catch (ignored: ActivityNotFoundException) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (ignored: java.lang.Exception) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.sorry_some_error_occurred),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        fragment.applyWithOverlayPermission()
                    }
                } else if (AppState.isOnlineBackground) {
                    fragment.downloadImage(AppState.onlineBackground!!)
                } else {
                    fragment.downloadImage(fragment.defaultBackground!!)
                }
            }
        }
    }

}
