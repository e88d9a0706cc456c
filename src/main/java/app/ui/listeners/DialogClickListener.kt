/*
 * Routes clicks from clock-customization dialogs, bottom sheets and date-format lists to private
 * extension helpers on the fragment that owns them. A DialogClickListener holds an integer action
 * id and two untyped slots. onClick picks a branch by that id, casts the slots to the fragment and
 * to the dialog, binding or sheet that branch expects, and calls the matching helper. Which slot
 * holds the fragment varies by branch. The helpers write shared background and clock state into
 * WallpaperConfig, ClockSettings and AppState, then restyle the dialog views.
 */
package app.ui.listeners

import android.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EmojiDateTimeDialogBinding
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.setLiveWallpaper
import app.dalletro.showToast
import app.dialogs.BaseFragment
import state.AppState

// Click listeners

private fun PictureClockSingleCustomizationFragment.openGalleryFromSheet(target: BottomSheetBehavior<*>) {
    // Hides the sheet and then uses the fragment's own gallery opener; unlike the digital-clock
    // variant, no storage-permission check happens here.
    target.state = BottomSheetBehavior.STATE_HIDDEN
    openGallery()
}

/**
 * Dismisses the dialog and stores a black background, then either launches the live-wallpaper flow
 * or, for the always-on display, finishes the selection.
 */
private fun PictureClockSingleCustomizationFragment.setBlackLiveWallpaper(target: Dialog) {
    target.dismiss()
    val fragment = this
    // The store that receives the black background depends on whether a live wallpaper is already
    // active: WallpaperConfig when none is set, ClockSettings otherwise. Both branches also clear
    // the picture-changed flag and AppState.isCustomImage.
    if (!WallpaperUtils.liveWallpaperSet) {
        WallpaperConfig.backgroundColorChanged = true
        WallpaperConfig.backgroundColorHex = "#000000"
        WallpaperConfig.backgroundPicChanged = false
        AppState.isCustomImage = false
    } else {
        ClockSettings.backgroundColorChanged = true
        ClockSettings.backgroundColorHex = "#000000"
        ClockSettings.backgroundPicChanged = false
        AppState.isCustomImage = false
    }
    // For the always-on display the clock is not applied as wallpaper: the selection is reset and
    // the always-on save (behind the overlay permission) runs instead.
    if (!fragment.isForAod) {
        try {
            // Attributes are prepared before the live-wallpaper launch. If the fragment has no
            // activity, nothing is launched and no toast appears.
            fragment.prepareWallpaper()
            fragment.activity?.let { activity ->
                val appContext = activity.applicationContext
                appContext.setLiveWallpaper(activity)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show()
        }
    } else {
        fragment.resetSelection()
        fragment.finishSelection()
    }
}

/**
 * Switches the date-format dialog to its available-formats tab, colouring it mygreen while the
 * create-own tab goes back to graycreateonwm.
 */
private fun TextClockCustomizationFragment.showAvailableFormats(target: DialogDateFormatBinding) {
    // Update the expand icons
    target.apply {
        downButton.setImageResource(R.drawable.downdialog)
        down2Button.setImageResource(R.drawable.arrow)
    }
    // Highlight the available-formats tab and show its list
    val selectedColor = ContextCompat.getColor(requireContext(), R.color.mygreen)
    target.availableFormatsText.setTextColor(selectedColor)
    val originalColor = ContextCompat.getColor(requireContext(), R.color.graycreateonwm)

    target.apply {
        createOwnFormatText.setTextColor(originalColor)
        formatFlow.visibility = View.VISIBLE
        switchesLayout.visibility = View.GONE
    }
}

/**
 * With storage permission, navigates straight to galleryImagesFragment with no arguments. Without
 * it, only requests media permission and does not navigate.
 */
private fun DigitalClockCustomizationFragment.openGalleryFromSheet(target: BottomSheetBehavior<*>) {
    target.state = BottomSheetBehavior.STATE_HIDDEN
    if (hasStoragePermission()) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.galleryImagesFragment, null)
    } else {
        requestMediaPermission()
    }
}

/**
 * Recolours the clock with a fixed colour parsed from its hex string, then marks timeOrangeButton
 * as the selected secondary filter.
 */
private fun DigitalClockCustomizationFragment.selectOrangeTime(target: DialogDigitalDatetimeCustomizationBinding) {
    val orangeColor = Color.parseColor("#FF7E35")
    selectedDigitalClock.setClockColor(orangeColor)
    selectSecondaryFilter(target.timeOrangeButton)
}

/**
 * Same flow as the picture-clock version, except that it dismisses through
 * BaseFragment.dismissSafely, saves with saveWallpaperAttributes, and on the always-on path resets
 * icons and applies through applyWithOverlayPermission.
 */
private fun DigitalClockCustomizationFragment.setBlackLiveWallpaper(target: Dialog) {
    val fragment = this
    BaseFragment.dismissSafely(target)
    if (!WallpaperUtils.liveWallpaperSet) {
        WallpaperConfig.backgroundColorChanged = true
        WallpaperConfig.backgroundColorHex = "#000000"
        WallpaperConfig.backgroundPicChanged = false
        AppState.isCustomImage = false
    } else {
        ClockSettings.backgroundColorChanged = true
        ClockSettings.backgroundColorHex = "#000000"
        ClockSettings.backgroundPicChanged = false
        AppState.isCustomImage = false
    }
    if (!fragment.forAOD) {
        try {
            fragment.saveWallpaperAttributes()
            fragment.activity?.let { activity ->
                val appContext = activity.applicationContext
                appContext.setLiveWallpaper(activity)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG)
                .show()
        } catch (e: Exception) {
            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG)
                .show()
        }
    } else {
        fragment.resetIcons()
        fragment.applyWithOverlayPermission()
    }
}

/**
 * Dismisses the dialog, then opens the system Wi-Fi settings screen through its platform action
 * string.
 */
private fun EmojiClockCustomizationFragment.openWifiSettings(target: Dialog) {
    BaseFragment.dismissSafely(target)
    startActivity(Intent("android.settings.WIFI_SETTINGS"))
}

/**
 * The clicked view must be a TextView; a null or other view makes the cast throw.
 */
private fun EmojiClockCustomizationFragment.onDateFormatSelected(target: DialogDateFormatBinding, view: View?) {
    val textView = view as TextView
    // The format is stored first, then all six options are reset, and only then is the clicked one
    // highlighted, so the reset cannot overwrite the highlight.
    setDateFormat(textView, target)
    target.apply {
        resetDateFormatButtons(
            format1Text,
            format2Text,
            format3Text,
            format4Text,
            format5Text,
            format6Text
        )
    }
    view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.mygreen))
}

/**
 * Sets 12-hour mode both in the shared ClockSettings and on the emoji clock itself, then styles
 * the 12-hour option as selected with a check icon. Passing zeros clears the 24-hour option's
 * compound drawables.
 */
private fun EmojiClockCustomizationFragment.selectTwelveHourFormat(target: EmojiDateTimeDialogBinding) {
    ClockSettings.is24HourFormat = false
    binding.emojiClock.setTime(false)
    target.apply {
        hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
        hr12Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
        hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
        hr24Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * Same dismiss-then-open-Wi-Fi-settings flow as the emoji clock's helper.
 */
private fun NeonClockCustomizationFragment.openWifiSettings(target: Dialog) {
    BaseFragment.dismissSafely(target)
    startActivity(Intent("android.settings.WIFI_SETTINGS"))
}

/**
 * Same store, reset and highlight order as the emoji clock's helper, using the neon fragment's
 * applyDateFormat and resetDateFormatViews.
 */
private fun NeonClockCustomizationFragment.onDateFormatSelected(target: DialogDateFormatBinding, view: View?) {
    val tv = view as TextView
    applyDateFormat(tv, target)
    target.apply {
        resetDateFormatViews(
            format1Text,
            format2Text,
            format3Text,
            format4Text,
            format5Text,
            format6Text
        )
    }
    view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.mygreen))
}

/**
 * Applies a fixed green to the clock's date text, then marks greenOption as the selected date
 * colour.
 */
private fun EdgeClockCustomizationFragment.selectGreenDate(target: EmojiDateTimeDialogBinding) {
    val defaultGreen = Color.parseColor("#2EA464")
    binding.clockView.setDateColor(defaultGreen)
    selectColorDate(target.greenOption)
}

private fun EdgeClockCustomizationFragment.onDateFormatSelected(target: DialogDateFormatBinding, view: View?) {
    // Before the date format changes, the time font size is reapplied from the catalog style found
    // by modelName.
    val edgeClockData = ClockCatalog.findEdgeStyle(modelName)
    binding.clockView.setTextviewsFontsize(edgeClockData.timeFontsize)

    val curr = view as TextView

    applyDateFormat(curr, target)
    target.apply {
        resetDateFormatViews(
            format1Text,
            format2Text,
            format3Text,
            format4Text,
            format5Text,
            format6Text
        )
    }

    curr.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
    curr.setTextColor(ContextCompat.getColor(requireContext(), R.color.mygreen))
}

/**
 * Closes the text-clock list dialog through BaseFragment.dismissSafely.
 */
private fun TextClockListFragment.dismissDialog(target: AlertDialog) {
    BaseFragment.dismissSafely(target)
}

/**
 * Closes the dialog and turns notifySwitch off.
 */
private fun AODSettingsFragment.dismissAndUncheck(target: Dialog) {
    target.dismiss()
    binding.notifySwitch.isChecked = false
}

private fun AnalogCustomizationFragment.applyPickedColor(target: BottomSheetBehavior<*>) {
    // Formats the picker colour int as hex. For a colour with zero alpha such as 0x00336699, this
    // gives "#336699". For an opaque 0xFF336699, the negative int prints as eight digits,
    // "#FF336699", which parseColor reads as AARRGGBB and which is stored as-is in
    // AppState.wallpaperColor.
    val hexColor = "#%06X".format(bindingColorPicker.colorPicker.color)
    val newColorDrawable = ColorDrawable(Color.parseColor(hexColor))
    binding.backgroundImage.setImageDrawable(newColorDrawable)
    binding.backgroundImage.requestLayout()
    // Marks the background as a plain colour and clears the image path and the custom-image and
    // default-background flags.
    AppState.isColorWallpaper = true
    AppState.isImageWallpaper = false
    AppState.wallpaperColor = hexColor
    AppState.wallpaperPath = ""
    AppState.isCustomImage = false
    AppState.isDefaultBackground = false
    showToast(getString(R.string.colorapplied))
    // The sheet is hidden only after the colour is applied and the toast is shown.
    target.state = BottomSheetBehavior.STATE_HIDDEN
}

private fun AnalogCustomizationFragment.onDateFormatSelected(target: DialogDateFormatBinding, view: View?) {
    val curr = view as TextView

    // Save selected date format
    applyDateFormat(curr, target)

    // Reset all TextViews to normal state
    target.run {
        // run and apply behave alike here, since the block's result is unused. The clicked view is
        // restyled after this reset.
        styleDateFormatViews(
            format1Text,
            format2Text,
            format3Text,
            format4Text,
            format5Text,
            format6Text
        )
    }

    // Apply selected TextView style
    curr.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
    curr.setTextColor(ContextCompat.getColor(requireContext(), R.color.mygreen))
}

/**
 * Dispatches a click by actionId, with target and payload cast to whatever the chosen branch
 * needs; a mismatched object throws ClassCastException on click. The secondary constructor stores
 * the dialog as target and the fragment as payload. For example, (fragment, dialog, 5) yields
 * actionId 5, which the branch for that id expects.
 */
class DialogClickListener(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    // Dialog buttons pass the owning fragment first; it is stored as the payload
    constructor(fragment: BaseFragment, dialog: Dialog, actionId: Int) : this(actionId, dialog, fragment)

    /**
     * The view is passed on only to the date-format branches, which style the clicked option.
     */
    override fun onClick(view: View?) {
        val curr = view
        // Branch order does not matter since ids are distinct. Any id without a branch falls to
        // else, which expects a TextClockListFragment target and an AlertDialog payload.
        when (actionId) {
            1 -> (target as AnalogCustomizationFragment).onDateFormatSelected(payload as DialogDateFormatBinding, curr)
            2 -> (target as AnalogCustomizationFragment).applyPickedColor(payload as BottomSheetBehavior<*>)

            // Ids 15, 4, 5, 13, 14, 9, 11 and 0 read the fragment from payload, matching the
            // secondary constructor's layout. The other listed ids read it from target.
            15 -> (payload as TextClockCustomizationFragment).showAvailableFormats(target as DialogDateFormatBinding)
            3 -> (target as DigitalClockCustomizationFragment).selectOrangeTime(payload as DialogDigitalDatetimeCustomizationBinding)
            4 -> (payload as DigitalClockCustomizationFragment).openGalleryFromSheet(target as BottomSheetBehavior<*>)
            5 -> (payload as DigitalClockCustomizationFragment).setBlackLiveWallpaper(target as Dialog)
            13 -> (payload as PictureClockSingleCustomizationFragment).openGalleryFromSheet(target as BottomSheetBehavior<*>)
            14 -> (payload as PictureClockSingleCustomizationFragment).setBlackLiveWallpaper(target as Dialog)
            8 -> (target as EmojiClockCustomizationFragment).selectTwelveHourFormat(payload as EmojiDateTimeDialogBinding)
            9 -> (payload as EmojiClockCustomizationFragment).openWifiSettings(target as Dialog)
            10 -> (target as EmojiClockCustomizationFragment).onDateFormatSelected(payload as DialogDateFormatBinding, curr)
            11 -> (payload as NeonClockCustomizationFragment).openWifiSettings(target as Dialog)
            12 -> (target as NeonClockCustomizationFragment).onDateFormatSelected(payload as DialogDateFormatBinding, curr)
            6 -> (target as EdgeClockCustomizationFragment).selectGreenDate(payload as EmojiDateTimeDialogBinding)
            7 -> (target as EdgeClockCustomizationFragment).onDateFormatSelected(payload as DialogDateFormatBinding, curr)

            // Id 0 closes the dialog and unchecks the notification switch on the always-on display
            // settings screen.
            0 -> (payload as AODSettingsFragment).dismissAndUncheck(target as Dialog)
            else -> (target as TextClockListFragment).dismissDialog(payload as AlertDialog)
        }

    }
}
