package app.ui.listeners

import android.app.Dialog
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialogs.BaseFragment
import app.dalletro.ClockCatalog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding

/**
 * Click listener shared by several fragments and dialogs. [caseId] selects the action;
 * [target] and [host] carry the objects the action works on.
 */
class ClickDispatcher(
    val caseId: Int,
    val target: Any,
    val host: Any
) : View.OnClickListener {

    /**
     * Takes its arguments in host, dialog, id order and forwards them in the primary constructor's
     * order, so ClickDispatcher(f, d, 7) yields caseId 7, target d and host f.
     */
    constructor(host: BaseFragment, target: Dialog, actionId: Int)
        : this(actionId, target, host)

    /**
     * view is nullable, but the date-format branches cast it to TextView, so they need a non-null
     * TextView. Every branch casts host and target without checking them, so a case id paired with
     * the wrong objects throws ClassCastException.
     */
    override fun onClick(view: View?) {
        // Only 0 to 10 have their own branches. Any other id, such as 11 or -1, falls through to
        // the neon date-format branch at the end.
        when (caseId) {
            // dismiss the dialog, select every menu item and reset the adapter
            0 -> {
                // In the dialog cases, host is the fragment and target is the Dialog. The
                // date-format cases swap these roles, with target as the fragment and host as the
                // binding.
                val fragment = host as AlwaysOnFragment
                val size = target as Dialog
                size.dismiss()
                val menuItems = fragment.items
                // Each item is changed in place. The same list object is then handed back to the
                // adapter.
                val iterator = menuItems.iterator()
                while (iterator.hasNext()) {
                    iterator.next().highlight = true
                }
                // setItems gets the list that was just mutated, and animationCount is set to zero
                // only after the new items are in.
                fragment.mainMenuAdapterAOD.setItems(menuItems)
                fragment.mainMenuAdapterAOD.animationCount = 0
            }
            // request the overlay permission, mark it as pending, dismiss the dialog
            1 -> {
                val fragment = host as AODSettingsFragment
                val size = target as Dialog
                fragment.getOverlayPermissionBaseFrag()
                // The flag is raised after the request call returns, and the dialog is closed only
                // after that.
                fragment.overlayPending = true
                size.dismiss()
            }
            // dismiss the dialog, open Wi-Fi settings
            2 -> {
                val dialog = host as AnalogCustomizationFragment
                val clickedDialog = target as Dialog
                // The dialog is closed through BaseFragment.dismissSafely rather than by calling
                // dismiss directly as cases 0 and 1 do.
                BaseFragment.dismissSafely(clickedDialog)
                // The action string is the platform's standard Wi-Fi settings action.
                // startActivity on a fragment needs the fragment to be attached.
                dialog.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            // apply the date format, un-highlight all six, highlight the selected one
            3 -> {
                val fragment = target as AnalogCustomizationFragment
                val b = host as DialogDateFormatBinding
                // The clicked TextView and the dialog binding go to the fragment, which reads the
                // chosen format from them.
                fragment.applyDateFormat(view as TextView, b)
                // All six format views are restyled here, including the clicked one. The selected
                // background and green text must be applied after this call, or the reset would
                // wipe them.
                fragment.styleDateFormatViews(b.format1Text, b.format2Text, b.format3Text, b.format4Text, b.format5Text, b.format6Text)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                // requireContext throws if the fragment is detached. getColor resolves the
                // resource to an ARGB int for setTextColor.
                val color = ContextCompat.getColor(context, R.color.mygreen)
                view.setTextColor(color)
            }
            // set the digital clock color white, select the white filter
            4 -> {
                val fragment = target as DigitalClockCustomizationFragment
                val binding = host as DialogDigitalDatetimeCustomizationBinding
                val selectedDigitalClock = fragment.selectedDigitalClock
                // Color.parseColor("#FFFFFF") returns opaque white, 0xFFFFFFFF, which is -1 as a
                // signed int.
                selectedDigitalClock.setClockColor(Color.parseColor("#FFFFFF"))
                // The white button in the dialog binding is passed in as the view to mark as the
                // chosen filter.
                fragment.selectSecondaryFilter(binding.timeWhiteButton)
            }
            // dismiss the dialog, open Wi-Fi settings
            5 -> {
                val fragment = host as EdgeClockCustomizationFragment
                val clickedDialog = target as Dialog
                BaseFragment.dismissSafely(clickedDialog)
                fragment.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            // reset the clock font size to the edge style's, apply the date format, highlight the selected one
            6 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val b = host as DialogDateFormatBinding
                // The edge style is looked up by the fragment's modelName. Its timeFontsize is set
                // on the clock view before the date format is applied.
                val edgeStyle = ClockCatalog.findEdgeStyle(fragment.modelName)
                fragment.binding.clockView.setTextviewsFontsize(edgeStyle.timeFontsize)
                fragment.applyDateFormat(view as TextView, b)
                // As in case 3, the six views are reset before the clicked one is re-highlighted.
                // The order of these lines matters.
                fragment.resetDateFormatViews(b.format1Text, b.format2Text, b.format3Text, b.format4Text, b.format5Text, b.format6Text)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                val color = ContextCompat.getColor(context, R.color.mygreen)
                view.setTextColor(color)
            }
            // dismiss the dialog
            7 -> {
                val fragment = host as EmojiClockCustomizationFragment
                val clickedDialog = target as Dialog
                BaseFragment.dismissSafely(clickedDialog)
            }
            // hide the bottom sheet, then open the gallery or ask for the media permission
            8 -> {
                // Here target is a BottomSheetBehavior rather than a Dialog.
                val behavior = target as BottomSheetBehavior<*>
                val fragment = host as EmojiClockCustomizationFragment
                // The sheet is hidden before the permission check, so it closes whichever branch
                // runs next.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                if (fragment.hasStoragePermission()) {
                    // Navigates to the gallery destination with no argument bundle. This path runs
                    // only when the storage check passes.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.galleryImagesFragment, null)
                } else {
                    // Without permission, the fragment makes the request and no navigation happens
                    // on this click.
                    fragment.requestMediaPermission()
                }
            }
            // apply the date format, un-highlight all six, highlight the selected one
            9 -> {
                val fragment = target as EmojiClockCustomizationFragment
                val b = host as DialogDateFormatBinding
                // This uses the emoji fragment's setDateFormat and resetDateFormatButtons in the
                // same order as the other date-format cases.
                fragment.setDateFormat(view as TextView, b)
                fragment.resetDateFormatButtons(b.format1Text, b.format2Text, b.format3Text, b.format4Text, b.format5Text, b.format6Text)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                val color = ContextCompat.getColor(context, R.color.mygreen)
                view.setTextColor(color)
            }
            // dismiss the dialog
            10 -> {
                val fragment = host as NeonClockCustomizationFragment
                val clickedDialog = target as Dialog
                BaseFragment.dismissSafely(clickedDialog)
            }
            // apply the date format, un-highlight all six, highlight the selected one
            else -> {
                // This catch-all branch expects a NeonClockCustomizationFragment target and a
                // DialogDateFormatBinding host.
                val fragment = target as NeonClockCustomizationFragment
                val b = host as DialogDateFormatBinding
                fragment.applyDateFormat(view as TextView, b)
                // The reset runs before the highlight, as in the other date-format branches.
                fragment.resetDateFormatViews(b.format1Text, b.format2Text, b.format3Text, b.format4Text, b.format5Text, b.format6Text)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                val color = ContextCompat.getColor(context, R.color.mygreen)
                view.setTextColor(color)
            }
        }
    }
}
