/*
 * Routes one click to one of fifteen UI actions, picked by the integer kind given at construction.
 * Inside each branch, target and extra are cast to the fragment, dialog, view binding or
 * bottom-sheet behavior that branch expects, so a caller must pair each kind with objects of the
 * right types or the cast throws. Depending on the branch, a click dismisses a dialog, applies a
 * clock color and marks its swatch, applies a date format and restyles the option list, hides a
 * bottom sheet and then updates the fragment, opens and wires a font picker, prepares the
 * date-format switches around one shared string holder, navigates with a bundle, or opens the
 * store page and logs an event. The handler keeps no state of its own between clicks; only the
 * fragments and views it writes to change.
 */
package app.ui.listeners

import android.app.AlertDialog
import androidx.core.content.ContextCompat
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import app.binding.DatetimeCustomizationBinding
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.FontDialogBinding
import kotlin.jvm.internal.Ref
import app.listeners.CheckedChangeListener
import app.listeners.ViewClickDispatcher
import app.ui.clicks.ClockFontClickListener
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FontPickClickListener
import app.clock.customize.CustomizationClickListener3
import app.clock.customize.DateFormatCheckListener3
import app.clock.customize.DateFormatCheckedListener3
import app.clock.customize.DateFormatToggleListener
import app.clock.customize.EdgeFontClickListener
import app.dialogs.BaseFragment
import app.dalletro.ClockCatalog
import app.dalletro.Occasion

/**
 * kind alone selects the branch, and target and extra have no fixed type. Any kind outside 0 to
 * 14, for example -1 or 99, falls to the last branch, which expects an AlertDialog as target and a
 * SettingsFragment as extra.
 */
class ClickHandler2(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    /**
     * v is nullable. Branches 1, 5, 8 and 11 cast it to TextView, so in those branches a null or
     * non-TextView view makes the cast throw before any work is done.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val frag = target as AODSettingsFragment
                val dialog = extra as Dialog
                // The switch is unchecked before the dialog closes, so the fragment's switch
                // already shows the reverted state when the dialog disappears.
                frag.binding.notifySwitch.setChecked(false)
                dialog.dismiss()
            }
            1 -> {
                val frag = target as AnalogCustomizationFragment

                val dialogBinding = extra as DialogDateFormatBinding

                // The fragment applies the format first. The option views are restyled next, and
                // the clicked view is highlighted last, so the green text and selected background
                // win even if the restyle call touched the same view.
                frag.applyDateFormat(v as TextView, dialogBinding)
                frag.styleDateFormatViews(v, dialogBinding.format2Text, dialogBinding.format3Text, dialogBinding.format4Text, dialogBinding.format5Text, dialogBinding.format6Text)
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                v.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            }
            2 -> {
                val frag =
                    target as DigitalClockCustomizationFragment
                val binding = extra as DialogDigitalDatetimeCustomizationBinding
                // Color.parseColor turns the fixed hex literal into an ARGB int; it would throw
                // IllegalArgumentException only for a malformed string. The matching button is
                // then marked through the fragment.
                frag.selectedDigitalClock.setClockColor(Color.parseColor("#DE3730"))
                frag.selectSecondaryFilter(binding.timeRedButton)
            }
            3 -> {
                val frag =
                    target as EdgeClockCustomizationFragment
                val emojiDialogBinding = extra as EmojiDateTimeDialogBinding
                // Each click inflates a fresh font layout and builds a new Dialog, so the
                // listeners and marks set below belong only to this dialog instance.
                val fontBinding = FontDialogBinding.inflate(frag.layoutInflater)

                // Create the dialog
                val fontDialog = Dialog(frag.requireContext())
                // The binding's root must be set as content before show(), otherwise the dialog
                // would display without the font list.
                fontDialog.setContentView(fontBinding.root)

                // Configure dialog properties
                fontDialog.setCancelable(true)
                fontDialog.setCanceledOnTouchOutside(true)

                // Show the dialog
                fontDialog.show()

                fontDialog.window?.let { window ->
                    val layoutParams = window.attributes
                    // Show the dialog near the font spinner
                    val spinner = emojiDialogBinding.fontSpinner
                    // The spinner's x and y are relative to its own parent, not the screen, and
                    // toInt() truncates. For example, a spinner at x 40.7 and y 300.2 gives a
                    // dialog offset of x 40 and y 400.
                    layoutParams?.x = spinner.x.toInt() // Align horizontally with spinner
                    layoutParams?.y = spinner.y.toInt() + 100 // Position below the spinner
                    layoutParams?.dimAmount = 0.0f // Do not dim the background
                    window.attributes = layoutParams
                }
                // Mark the font currently used by the clock
                when (frag.binding.edgeClock.time_textview_fontfamily) {
                    R.font.digital7 -> {
                        val selectedText = fontBinding.fontdigitaltvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.tickfontdigitalImage
                        selectedTick.setVisibility(View.VISIBLE)
                        // The fragment keeps references to the marked text and tick from this
                        // dialog, replacing any it held from an earlier one.
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    R.font.dotmatri -> { // dot matrix
                        val selectedText = fontBinding.fontDotmatritvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.tickDotmatriImage
                        selectedTick.setVisibility(View.VISIBLE)
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    R.font.llpixel -> {
                        val selectedText = fontBinding.fontLLpixeltvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.tickLLpixelImage
                        selectedTick.setVisibility(View.VISIBLE)
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    R.font.poiretone -> {
                        val selectedText = fontBinding.fontPoiretonetvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.tickPoiretoneImage
                        selectedTick.setVisibility(View.VISIBLE)
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    R.font.productsansregular -> { // product sans
                        val selectedText = fontBinding.fontproductsanstvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.tickproductssansImage
                        selectedTick.setVisibility(View.VISIBLE)
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    R.font.sevensegment -> {
                        val selectedText = fontBinding.fontsevensegmenttvText
                        selectedText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
                        val selectedTick = fontBinding.ticksevensegmentImage
                        selectedTick.setVisibility(View.VISIBLE)
                        frag.selectedFontText = selectedText
                        frag.selectedFontCheck = selectedTick
                    }

                    else -> {}

                }

                // Set click listeners for all font layouts
                fontBinding.fontproductsansLayout.setOnClickListener(
                    ViewClickDispatcher(frag, emojiDialogBinding, fontBinding, 6)
                )

                // Each of the six rows gets its own listener object, built from the same fragment,
                // the spinner's dialog binding, this font binding and an integer, so every row's
                // handler can reach both dialogs.
                fontBinding.fontdigitalLayout.setOnClickListener(
                    DialogClickListener(frag, emojiDialogBinding, fontBinding, 1)
                )

                fontBinding.fontPoiretoneLayout.setOnClickListener(
                    ClockFontClickListener(frag, emojiDialogBinding, fontBinding, 2)
                )

                fontBinding.fontDotmatriLayout.setOnClickListener(
                    FontPickClickListener(frag, emojiDialogBinding, fontBinding, 2)
                )

                fontBinding.fontLLpixelLayout.setOnClickListener(
                    CustomizationClickListener3(frag, emojiDialogBinding, fontBinding, 2)
                )

                fontBinding.fontsevensegmentLayout.setOnClickListener(
                    EdgeFontClickListener(frag, emojiDialogBinding, fontBinding, 1)
                )
            }
            4 -> {
                val frag =
                    target as EdgeClockCustomizationFragment

                val dialog = extra as Dialog

                // frag is cast but not used here; only the dialog is passed to the BaseFragment
                // helper.
                BaseFragment.dismissSafely(dialog)
            }
            5 -> {
                val frag =
                    target as EdgeClockCustomizationFragment

                val dialogBinding = extra as DialogDateFormatBinding

                // Text size is taken from the selected style, two points smaller
                val ids = ClockCatalog.findEdgeStyle(frag.modelName)
                // The text size is derived from the style that ClockCatalog finds for the
                // fragment's modelName. For example, a timeFontsize of 24 gives 22f for all of the
                // edge clock's text views.
                val value = ids.timeFontsize - 2.0f
                frag.binding.edgeClock.setTextviewsFontsize(value)

                frag.applyDateFormat(v as TextView, dialogBinding)

                // All six format views are reset, and only then is the clicked one highlighted, so
                // exactly one option looks selected afterwards.
                frag.resetDateFormatViews(dialogBinding.format1Text, dialogBinding.format2Text, dialogBinding.format3Text, dialogBinding.format4Text, dialogBinding.format5Text, dialogBinding.format6Text)
                // Highlight selected item
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                v.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            }
            6 -> {
                val frag =
                    target as EmojiClockCustomizationFragment

                val dialogBinding = extra as EmojiDateTimeDialogBinding

                // The color is set on the clock first, then the orange option is passed to
                // selectTimeColor so the fragment can mark it.
                frag.binding.emojiClock.setTimeColor(Color.parseColor("#FF7E35"))
                frag.selectTimeColor(dialogBinding.timeOrangeEmojiOption)
            }
            7 -> {
                val frag =
                    target as NeonClockCustomizationFragment
                val neonCustomizationDialogBinding = extra as DatetimeCustomizationBinding
                // The color goes to the fragment as a hex string; any parsing happens inside
                // setBorderGrad2Color, not here.
                frag.setBorderGrad2Color("#DE3730")
                frag.selectBorderGrad2View(neonCustomizationDialogBinding.borderRed2)
            }
            8 -> {
                val frag =
                    target as NeonClockCustomizationFragment

                val dialogBinding = extra as DialogDateFormatBinding

                // The same pattern as branch 5, but without the font-size step: apply the clicked
                // format, reset all six options, then highlight the clicked view.
                frag.applyDateFormat(v as TextView, dialogBinding)

                frag.resetDateFormatViews(dialogBinding.format1Text, dialogBinding.format2Text, dialogBinding.format3Text, dialogBinding.format4Text, dialogBinding.format5Text, dialogBinding.format6Text)
                // Highlight selected item
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                v.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            }
            9 -> {
                // Here the roles are swapped compared with most branches: target is the
                // bottom-sheet behavior and extra is the fragment.
                val behavior = target as BottomSheetBehavior<*>
                val frag =
                    extra as NeonClockCustomizationFragment
                // D runs on the behavior before the fragment is told, so updateSelectedIcon runs
                // after that call has returned.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                frag.updateSelectedIcon()
            }
            10 -> {
                val frag = target as PictureClockSingleCustomizationFragment

                val dialogBinding = extra as DialogDigitalDatetimeCustomizationBinding

                // The color is applied to the picture clock before markSelectedClockColor marks
                // the yellow button.
                frag.binding.pictureClock.setClockColor(Color.parseColor("#FFC000"))
                frag.markSelectedClockColor(dialogBinding.timeYellowButton)
            }
            11 -> {
                val frag =
                    target as PictureClockSingleCustomizationFragment

                val dialogBinding = extra as DialogDateFormatBinding

                // This fragment exposes setDateFormat rather than applyDateFormat; the reset and
                // highlight steps that follow match branches 5 and 8.
                frag.setDateFormat(v as TextView, dialogBinding)

                frag.resetDateFormatViews(dialogBinding.format1Text, dialogBinding.format2Text, dialogBinding.format3Text, dialogBinding.format4Text, dialogBinding.format5Text, dialogBinding.format6Text)

                // Highlight selected item
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                v.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            }
            12 -> {
                val behavior = target as BottomSheetBehavior<*>
                val frag =
                    extra as PictureClockSingleCustomizationFragment

                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                // The sheet is hidden first, then the fragment's selection is reset, the same
                // order as branch 9.
                frag.resetSelection()
            }
            13 -> {
                // target is the date-format dialog binding and extra is the fragment, the reverse
                // of the date-format branches above.
                val switchesLayout = target as DialogDateFormatBinding
                val frag =
                    extra as TextClockCustomizationFragment
                // The two arrow images are swapped, and the header colors below are swapped with
                // them, which moves the dialog from the preset list to the custom switches.
                switchesLayout.downButton.setImageResource(R.drawable.arrow)
                switchesLayout.down2Button.setImageResource(R.drawable.downdialog)

                // Highlight the "create own format" header
                switchesLayout.availableFormatsText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.graycreateonwm))
                switchesLayout.createOwnFormatText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))

                // Populate the switches from the current format unless it is preset format 1 or 4
                val isFormat1 = frag.binding.textClock.myDateFormat.equals(switchesLayout.format1Text.text.toString(), false)
                if (!isFormat1 && !frag.binding.textClock.myDateFormat.equals(switchesLayout.format4Text.text.toString(), false)) {
                    // Each token only counts when it has a space on both sides. For example, "EEEE
                    // dd MM yyyy" turns on the month and day switches, but year and day name stay
                    // off, because "yyyy" has no trailing space and "EEEE" has no leading space.
                    switchesLayout.showYearSwitch.isChecked = frag.binding.textClock.myDateFormat!!.contains(" yyyy ")
                    switchesLayout.showMonthSwitch.isChecked = frag.binding.textClock.myDateFormat!!.contains(" MM ")
                    switchesLayout.showDaySwitch.isChecked = frag.binding.textClock.myDateFormat!!.contains(" dd ")
                    switchesLayout.showDayNameSwitch.isChecked = frag.binding.textClock.myDateFormat!!.contains(" EEEE ")
                }

                // Shared by all four switch listeners
                val customDateFormat = Ref.ObjectRef<String>()
                // Ref.ObjectRef is a mutable box, and all four switch listeners get this same
                // instance, so a change written by one listener is seen by the others. It starts
                // out not holding the clock's current format.
                customDateFormat.element = ""
                // The preset list is hidden and the switch panel is shown in its place.
                switchesLayout.formatFlow.setVisibility(View.GONE)
                switchesLayout.switchesLayout.setVisibility(View.VISIBLE)

                // The listeners are attached only after the switch states are set above, so that
                // population step does not run through these new listeners. The four listener
                // classes differ, and each gets the holder, the binding, the fragment and, for
                // three of them, an integer.
                switchesLayout.showYearSwitch.setOnCheckedChangeListener(
                    DateFormatToggleListener(
                        customDateFormat,
                        switchesLayout,
                        frag
                    )
                )
                switchesLayout.showMonthSwitch.setOnCheckedChangeListener(
                    CheckedChangeListener(
                        switchesLayout,
                        customDateFormat,
                        frag,
                        2
                    )
                )
                switchesLayout.showDaySwitch.setOnCheckedChangeListener(
                    DateFormatCheckedListener3(
                        customDateFormat,
                        switchesLayout,
                        frag,
                        1
                    )
                )
                switchesLayout.showDayNameSwitch.setOnCheckedChangeListener(
                    DateFormatCheckListener3(
                        customDateFormat,
                        switchesLayout,
                        frag,
                        1
                    )
                )
            }

            14 -> {
                val frag =
                    target as HomeMenuFragment
                val clock = extra as Occasion

                // The destination receives the Occasion's name under the key "event_args_key", so
                // the receiving screen must read that same key.
                val bundle = Bundle().apply {
                    putString("event_args_key", clock.name)
                }
                // The navigation call passes null as its first argument, together with the
                // destination id and the bundle.
                frag.navigateToFragment(null, R.id.mutualListFragment, bundle)
            }
            else -> {
                // The dialog is dismissed first. Then the SettingsFragment, held under the name
                // activateBtn, opens the store page, and the event "rate_us_5_stars" is logged
                // after that call returns.
                val dialog =
                    target as AlertDialog
                val activateBtn = extra as SettingsFragment
                dialog.dismiss()
                activateBtn.openStorePage()
                activateBtn.logEvent("rate_us_5_stars")
            }
        }
    }
}
