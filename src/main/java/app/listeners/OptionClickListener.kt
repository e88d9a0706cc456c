/*
 * Routes clicks from several clock editors, a wallpaper list and the settings screen through one
 * View.OnClickListener. The kind value picks a branch of onClick, and that branch casts target and
 * payload to the exact types it needs. Most branches take one of a few shapes: apply a fixed color
 * or format to a clock preview and then mark the chosen option; hide a bottom sheet and then open
 * the gallery or request media permission; or open or close a dialog. Each kind must be built with
 * target and payload of the matching types, because a failed as cast throws ClassCastException at
 * click time, not at construction.
 */
package app.listeners

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import android.app.AlertDialog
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
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment

import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EditorPanelBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.FontDialogBinding
import app.binding.TextClockDialogDatetimeBinding

import app.clock.customize.CustomizationClickListener3
import app.clock.customize.FontColorClickListener
import app.clock.customize.FontSelectClickListener3

import app.clock.model.DigitalClockWallpaper
import app.dialogs.BaseFragment
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ClockOptionClickListener
import app.ui.clicks.StyleClickListener

/** Shared click listener; [kind] selects the action, [target] and [payload] carry its objects. */
class OptionClickListener(private val kind: Int, private val target: Any?, private val payload: Any?): View.OnClickListener {

    /**
     * Only kinds 8 and 11 read v, because they need the tapped TextView. Every other branch
     * ignores it, so v may be null there.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0: target is the wallpaper adapter and payload the tapped wallpaper. Its clock
            // number and the adapter's selectionMade flag are packed under clockName and forAOD
            // and sent with the digital clock customization destination id.
            0 -> {
                val adapter = target as BackgroundImageAdapter2
                val background = payload as DigitalClockWallpaper
                val activity = adapter.context as Activity
                val bundle = Bundle().apply {
                    putInt("clockName", background.clockNumber)
                    putBoolean("forAOD", adapter.selectionMade)
                }
                adapter.fragment.navigateToFragment(
                    null,
                    R.id.digitalClockCustomizationFragment,
                    bundle
                )
            }

            // Kind 1: the date color is pushed to the analog clock preview first, then the orange
            // swatch from the editor panel is marked as the current choice.
            1 -> {
                val fragment = target as AnalogCustomizationFragment
                val binding = payload as EditorPanelBinding
                fragment.binding.myclockView.setDateColor(Color.parseColor("#FF7E35"))
                fragment.selectColorView(binding.orange)
            }

            // Kind 2: the sheet is hidden before the permission check, so it disappears whether
            // the gallery opens or the permission request is shown.
            2 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                val analogCustomizationFragment = payload as AnalogCustomizationFragment
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                // This click navigates only when storage permission is already held. Otherwise it
                // ends after asking for media permission.
                if (analogCustomizationFragment.hasStoragePermission()) {
                    NavHostFragment.findNavController(analogCustomizationFragment)
                        .navigate(R.id.galleryImagesFragment, null)
                }else{
                    analogCustomizationFragment.requestMediaPermission()
                }
            }

            // Kind 3: builds a fresh font picker dialog for the digital clock on every click,
            // places it near the time font spinner, marks the saved font and attaches one listener
            // per font row.
            3 -> {
                val digitalClockCustomizationFragment = target as DigitalClockCustomizationFragment
                val binding = payload as DialogDigitalDatetimeCustomizationBinding
                val fontDialogBinding = FontDialogBinding.inflate(digitalClockCustomizationFragment.layoutInflater)
                val fontDialog = Dialog(digitalClockCustomizationFragment.requireContext()).apply {
                    setContentView(fontDialogBinding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    // show() runs inside apply, before the window attributes below are edited, so
                    // the new position is applied to a dialog that is already visible.
                    show()
                }
                // window may be null, so each attribute step is null-safe. With no window the
                // dialog keeps its default placement.
                val fontParam = fontDialog.window?.attributes
                val spinnerLocation = binding.timeFontSpinner

                // Place the font dialog just below the spinner without dimming
                fontParam?.x = spinnerLocation.x.toInt()
                // The spinner's x and y are relative to its parent view, not the screen. For
                // example, a spinner at y = 240 gives the dialog y = 340.
                fontParam?.y = spinnerLocation.y.toInt() + 100
                fontParam?.dimAmount = 0.0f
                // Assigning attributes back is what makes the window apply the edited x, y and
                // dimAmount.
                fontDialog.window?.attributes = fontParam

                // timeFont is compared with resource strings, so it must hold exactly the text of
                // one of the six font names for a row to be marked.
                val timeFont = digitalClockCustomizationFragment.selectedDigitalClock.timeFont

                // There is no else branch: a saved font matching none of the six strings leaves
                // every row unmarked and the fragment's subtitleText and backgroundImage
                // untouched.
                when (timeFont) {
                    // Each branch paints that font's label with R.color.mygreen, shows its tick
                    // image, and stores the label and tick on the fragment as subtitleText and
                    // backgroundImage, keeping a handle on the currently marked pair.
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.digital7) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val dTV = fontDialogBinding.fontdigitaltvText
                        dTV.setTextColor(green)
                        val tickDigital = fontDialogBinding.tickfontdigitalImage
                        tickDigital.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = dTV
                        digitalClockCustomizationFragment.backgroundImage = tickDigital
                    }
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.dotmatri) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val dMTV = fontDialogBinding.fontDotmatritvText
                        dMTV.setTextColor(green)
                        val tickDot = fontDialogBinding.tickDotmatriImage
                        tickDot.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = dMTV
                        digitalClockCustomizationFragment.backgroundImage = tickDot
                    }
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.llpx3) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val lLTV = fontDialogBinding.fontLLpixeltvText
                        lLTV.setTextColor(green)
                        val tickLL = fontDialogBinding.tickLLpixelImage
                        tickLL.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = lLTV
                        digitalClockCustomizationFragment.backgroundImage = tickLL
                    }
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.poiretone) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val pRTV = fontDialogBinding.fontPoiretonetvText
                        pRTV.setTextColor(green)
                        val tickPR = fontDialogBinding.tickPoiretoneImage
                        tickPR.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = pRTV
                        digitalClockCustomizationFragment.backgroundImage = tickPR
                    }
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.productsansregular) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val pSTV = fontDialogBinding.fontproductsanstvText
                        pSTV.setTextColor(green)
                        val tickPS = fontDialogBinding.tickproductssansImage
                        tickPS.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = pSTV
                        digitalClockCustomizationFragment.backgroundImage = tickPS
                    }
                    digitalClockCustomizationFragment.context?.resources?.getString(R.string.sevensegment) -> {
                        val green = ContextCompat.getColor(
                            digitalClockCustomizationFragment.requireContext(),
                            R.color.mygreen
                        )
                        val sSTV = fontDialogBinding.fontsevensegmenttvText
                        sSTV.setTextColor(green)
                        val tickSS = fontDialogBinding.ticksevensegmentImage
                        tickSS.visibility = View.VISIBLE
                        digitalClockCustomizationFragment.subtitleText = sSTV
                        digitalClockCustomizationFragment.backgroundImage = tickSS
                    }
                }

                // Rows are wired after the current font is marked. Each listener gets the
                // fragment, the spinner panel's binding and the dialog binding, plus a trailing
                // number that is passed through unchanged.
                fontDialogBinding.fontproductsansLayout.setOnClickListener(CustomizationClickListener3(digitalClockCustomizationFragment, binding, fontDialogBinding, 1))
                fontDialogBinding.fontdigitalLayout.setOnClickListener(StyleClickListener(digitalClockCustomizationFragment, binding, fontDialogBinding, 2))
                fontDialogBinding.fontPoiretoneLayout.setOnClickListener(ActionClickListener(digitalClockCustomizationFragment, binding, fontDialogBinding, 2))
                fontDialogBinding.fontDotmatriLayout.setOnClickListener(FontColorClickListener(digitalClockCustomizationFragment, binding, fontDialogBinding, 0))
                fontDialogBinding.fontLLpixelLayout.setOnClickListener(ClockOptionClickListener(digitalClockCustomizationFragment, binding, fontDialogBinding, 1))
                fontDialogBinding.fontsevensegmentLayout.setOnClickListener(FontSelectClickListener3(digitalClockCustomizationFragment, binding, fontDialogBinding, 1))
            }

            // Kind 4: edge clock counterpart of kind 1, setting the time color on the preview and
            // then marking the matching option in the emoji date-time dialog.
            4 -> {
                val edgeClockCustomizationFragment = target as EdgeClockCustomizationFragment
                val binding = payload as EmojiDateTimeDialogBinding
                edgeClockCustomizationFragment.binding.edgeClock.setTimeColor(Color.parseColor("#FF7E35"))
                edgeClockCustomizationFragment.selectColorTime(binding.timeOrangeEmojiOption)
            }

            // Kind 5: hides the edge clock's bottom sheet and clears its icon selection. Unlike
            // kinds 2 and 10, nothing is opened afterwards.
            5 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                val edgeClockCustomizationFragment = payload as EdgeClockCustomizationFragment
                // resetIconSelection is called right after D(5) returns, in the same click.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                edgeClockCustomizationFragment.resetIconSelection()
            }

            // Kind 6: closes the emoji clock's custom dialog through BaseFragment.dismissSafely
            // rather than calling dismiss on it directly.
            6 -> {
                val emojiClockCustomizationFragment = target as EmojiClockCustomizationFragment
                val customDialog = payload as Dialog
                BaseFragment.dismissSafely(customDialog)
            }

            // Kind 7: sets the picture clock's date color and marks the blue button in the
            // date-time dialog as chosen.
            7 -> {
                val pictureClockSingleCustomizationFragment = target as PictureClockSingleCustomizationFragment
                val binding = payload as DialogDigitalDatetimeCustomizationBinding
                pictureClockSingleCustomizationFragment.binding.pictureClock.setMyDateColor(Color.parseColor("#0085FF"))
                pictureClockSingleCustomizationFragment.markSelectedDateColor(binding.blueButton)
            }

            // Kind 8: the tapped view's format is applied first, then all six format views go
            // through resetDateFormatViews. Only afterwards is the tapped one restyled, so it ends
            // as the one highlighted entry.
            8 -> {
                val pictureClockSingleCustomizationFragment = target as PictureClockSingleCustomizationFragment
                val dateFormatBinding = payload as DialogDateFormatBinding
                // A click delivered from a view that is not a TextView, or a null v, makes this
                // cast throw.
                val tvT = v as TextView
                pictureClockSingleCustomizationFragment.setDateFormat(tvT, dateFormatBinding)
                pictureClockSingleCustomizationFragment.resetDateFormatViews(
                    dateFormatBinding.format1Text,
                    dateFormatBinding.format2Text,
                    dateFormatBinding.format3Text,
                    dateFormatBinding.format4Text,
                    dateFormatBinding.format5Text,
                    dateFormatBinding.format6Text
                )
                // Done after the reset so the reset cannot undo the selected background and green
                // text.
                tvT.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                tvT.setTextColor(
                    ContextCompat.getColor(
                        pictureClockSingleCustomizationFragment.requireContext(), R.color.mygreen
                    )
                )
            }

            // Kind 9: calls setTime(false) on the text clock, then gives the left button the
            // selected background with a check icon and the right button the unselected
            // background. Passing 0 for all four drawables removes the right button's icons.
            9 -> {
                val textClockCustomizationFragment = target as TextClockCustomizationFragment
                val binding = payload as TextClockDialogDatetimeBinding
                textClockCustomizationFragment.binding.textClock.setTime(false)
                binding.leftButton.apply {
                    setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
                }
                binding.rightButton.apply {
                    setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // Kind 10: same flow as kind 2 for the text clock editor, hiding the sheet and then
            // opening the gallery or requesting media permission.
            10 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                val textClockCustomizationFragment = payload as TextClockCustomizationFragment
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                if (textClockCustomizationFragment.hasStoragePermission()) {
                    NavHostFragment.findNavController(textClockCustomizationFragment)
                        .navigate(R.id.galleryImagesFragment, null)
                }else{
                    textClockCustomizationFragment.requestMediaPermission()
                }
            }

            // Kind 11: text clock counterpart of kind 8, using updateDateFormat and the same
            // apply, reset, highlight order on the six format views.
            11 -> {
                val textClockCustomizationFragment = target as TextClockCustomizationFragment
                val dateFormatBinding = payload as DialogDateFormatBinding
                val tvDateFormat = v as TextView
                textClockCustomizationFragment.updateDateFormat(tvDateFormat, dateFormatBinding)
                textClockCustomizationFragment.resetDateFormatViews(
                    dateFormatBinding.format1Text,
                    dateFormatBinding.format2Text,
                    dateFormatBinding.format3Text,
                    dateFormatBinding.format4Text,
                    dateFormatBinding.format5Text,
                    dateFormatBinding.format6Text
                )
                tvDateFormat.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                tvDateFormat.setTextColor(
                    ContextCompat.getColor(
                        textClockCustomizationFragment.requireContext(), R.color.mygreen
                    )
                )
            }

            else -> {
                // Reached by every kind other than 0 to 11, including negative values, so any such
                // listener must be built with an AlertDialog and a SettingsFragment.
                val dialog = target as AlertDialog
                val settingFragment = payload as SettingsFragment
                dialog.dismiss()
                // Receives both the settings-to-feedback action id and the feedback destination id
                // after the dialog has been dismissed.
                BaseFragment.NavigateTo(settingFragment, R.id.action_settingsFragment_to_feedbackFragment, R.id.feedbackFragment)
            }
        }
    }
}
