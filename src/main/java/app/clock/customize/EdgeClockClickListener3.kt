/*
 * Handles taps on the edge clock customization screen, choosing one of three actions from the
 * constructor's action value. The background action and the date-format action both drive a bottom
 * sheet whose content lives inside the fragment's frame. Both read and write selection and timing
 * state held by the fragment, such as selectedIcon, selectedLabel and lastClickTime. The
 * date-format action also keeps one sheet callback in a companion field shared by every instance,
 * so repeated openings swap the callback instead of stacking them.
 */
package app.clock.customize

import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.DialogDateFormatBinding
import app.ui.clicks.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Click handler for the edge clock customization screen. action selects: 0 toggles the
 * background option, 1 opens the date-format sheet, and any other value speaks the time.
 */
class EdgeClockClickListener3(
    val fragment: EdgeClockCustomizationFragment, val action: Int
):  View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                onBackgroundClick(fragment)
            }
            1 -> {
                onDateFormatClick(fragment)
            }
            else -> {
                onSpeakClick(fragment)
            }
        }

    }

/**
 * Acts as a toggle: a tap on the already selected background icon closes the sheet and clears the
 * selection, and any other tap selects the background option and opens its sheet.
 */
private fun onBackgroundClick(fragment: EdgeClockCustomizationFragment) {
    if (fragment.selectedIcon == fragment.binding.backgroundIcon) {
        fragment.hideBottomSheet()
        fragment.selectedIcon = null
        fragment.selectedLabel = null
    } else {
        fragment.logEvent("edge_clock_style_customize_background")
        val binding = fragment.binding
        val context = fragment.requireContext()
        binding.backgroundText.setTextColor(ContextCompat.getColor(context, R.color.mygreen))
        fragment.binding.backgroundIcon.setImageResource(R.drawable.vectorgreen)
        val selected = fragment.selectedIcon
        // Other icons are reset only when a different icon, or none, was selected before, compared
        // by view id.
        if (selected == null || selected.id != fragment.binding.backgroundIcon.id) {
            fragment.resetIconSelection()
        }
        fragment.selectedIcon = fragment.binding.backgroundIcon
        fragment.selectedLabel = fragment.binding.backgroundText
        fragment.showBackgroundSheet()
    }
}
/**
 * Builds the date-format sheet, moves its content into the fragment's frame, fills six slots with
 * today's date in fixed patterns, wires their taps and marks the slot that matches the clock's
 * current format.
 */
private fun onDateFormatClick(fragment: EdgeClockCustomizationFragment) {
    val inflate = DialogDateFormatBinding.inflate(fragment.layoutInflater)
    val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
    val root = inflate.rootView
    bottomSheetDialog.setContentView(root)
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setCanceledOnTouchOutside(true)
    bottomSheetDialog.window?.setDimAmount(0f)
    // setContentView gave root a parent, and a view can have only one parent, so it is detached
    // first; otherwise addView on the frame would throw IllegalStateException.
    if (root.parent != null) {
        (root.parent as ViewGroup)
            .removeView(root)
    }
    fragment.binding.frame.removeAllViews()
    fragment.binding.frame.addView(root)
    // The sheet content is shown inline in the fragment's frame
    val from = BottomSheetBehavior.from(fragment.binding.frame)
    from.state = BottomSheetBehavior.STATE_EXPANDED
    // A peek height of 0 means that collapsing the sheet hides it fully rather than leaving a
    // strip visible.
    from.peekHeight = 0

    // The previous opening's callback is removed before the new one is added, so each opening
    // leaves exactly one SheetStateCallback on the behavior.
    sheetCallback?.let { from.removeBottomSheetCallback(it) }
    val callback = SheetStateCallback()
    from.addBottomSheetCallback(callback)
    sheetCallback = callback

    // The patterns take no Locale, so the day name follows the device's default locale, and the
    // doubled spaces appear in the text exactly as written.
    val format_reuse = SimpleDateFormat("EEEE, dd  MM  yyyy").format(Date())
    inflate.format1Text.text = format_reuse

    val format_reuse2 = SimpleDateFormat("EEEE, dd  MM").format(Date())
    inflate.format2Text.text = format_reuse2

    val format_reuse3 = SimpleDateFormat("EEEE, dd  yyyy").format(Date())
    inflate.format3Text.text = format_reuse3

    val format_reuse4 = SimpleDateFormat("EEEE, MM  yyyy").format(Date())
    inflate.format4Text.text = format_reuse4

    val format_reuse5 = SimpleDateFormat("dd yyyy").format(Date())
    inflate.format5Text.text = format_reuse5

    val format_reuse6 = SimpleDateFormat("MM yyyy").format(Date())
    inflate.format6Text.setText(format_reuse6)


    // Each slot applies its format through the fragment; back hides the sheet and the tick
    // closes it the same way, the chosen format having been applied on tap.
    val formatListener = View.OnClickListener { v -> fragment.onDateFormatClicked(v as TextView, inflate) }
    listOf(inflate.format1Text, inflate.format2Text, inflate.format3Text,
        inflate.format4Text, inflate.format5Text, inflate.format6Text).forEach {
        it.setOnClickListener(formatListener)
    }
    inflate.backButton.setOnClickListener { fragment.hideBottomSheet() }
    inflate.tickIcon.setOnClickListener { fragment.hideBottomSheet() }
    // "Create your own format" opens the Day / Day name / Month / Year switches and gives them
    // their listeners; "Available formats" goes back to the six formats.
    inflate.createOwnFormatLayout.setOnClickListener(ClockCustomizationClickListener(5, fragment, inflate))
    inflate.availableLayout.setOnClickListener(FragmentClickListener(8, inflate, fragment))

    // Compares the stored label with the six slots: "Day, DD MM YYYY" is slot 1, "Day, DD MM" slot
    // 2, "Day, DD YYYY" slot 3, "Day, MM YYYY" slot 4, "DD YYYY" slot 5 and "MM YYYY" slot 6. Any
    // other value leaves every slot unmarked.
    when (fragment.binding.edgeClock.mydateFormat) {
        "DD YYYY" -> {
            inflate.format5Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context = fragment.requireContext()
            inflate.format5Text.setTextColor(ContextCompat.getColor(context, R.color.mygreen))
        }
        "Day, DD MM YYYY" -> {
            inflate.format1Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context2 = fragment.requireContext()
            inflate.format1Text.setTextColor(ContextCompat.getColor(context2, R.color.mygreen))
        }
        "Day, MM YYYY" -> {
            inflate.format4Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context3 = fragment.requireContext()
            inflate.format4Text.setTextColor(ContextCompat.getColor(context3, R.color.mygreen))
        }
        "Day, DD YYYY" -> {
            inflate.format3Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context4 = fragment.requireContext()
            inflate.format3Text.setTextColor(ContextCompat.getColor(context4, R.color.mygreen))
        }
        "MM YYYY" -> {
            inflate.format6Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context5 = fragment.requireContext()
            inflate.format6Text.setTextColor(ContextCompat.getColor(context5, R.color.mygreen))
        }
        "Day, DD MM" -> {
            inflate.format2Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
            val context6 = fragment.requireContext()
            inflate.format2Text.setTextColor(ContextCompat.getColor(context6, R.color.mygreen))
        }
    }
}
// Speaks the current time when tapped twice within a second
private fun onSpeakClick(fragment: EdgeClockCustomizationFragment) {
    // toSeconds truncates, so a gap of 700 ms gives 0 and counts as a double tap, while a gap of
    // 1200 ms gives 1 and does not.
    val currentTimeMillis = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fragment.lastClickTime)
    // A lastClickTime of 0 means no earlier tap has been recorded, so the first tap can never
    // speak.
    if (currentTimeMillis < 1 && fragment.lastClickTime != 0L) {
        val timeInMillis = System.currentTimeMillis()
        val mCalendar = fragment.calendar
        mCalendar.timeInMillis = timeInMillis
        // The clock view's 24-hour setting picks the pattern, for example "19:05" in 24-hour mode
        // or "07:05 PM" otherwise, after uppercasing.
        if (fragment.binding.clockView.is24Hour) {
            val android2 = DateFormat.format("HH:mm", mCalendar)
            val android3 = android2.toString()
            val string1 = android3.uppercase(Locale.ROOT)
            fragment.textToSpeech?.speak("Its$string1", 0, null, "")
            Log.i("speak", "emjiview$string1")
        } else {
            val android4 = DateFormat.format("hh:mm a", mCalendar)
            val android5 = android4.toString()
            val string2 = android5.uppercase(Locale.ROOT)
            fragment.textToSpeech?.speak("Its$string2", 0, null, "")
        }
    }
    // Updated on every tap, spoken or not, so each tap opens a new one-second window for the next
    // one.
    fragment.lastClickTime = System.currentTimeMillis()
}

    /**
     * Shared by all instances, so a callback added by one listener is removed when any instance
     * opens the sheet next.
     */
    private companion object {
        var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    }
}
