/*
 * Routes clicks from the clock customization screens to one of fourteen numbered actions or a
 * fallback, chosen by the integer actionType given at construction. Each action casts target and
 * extra to the types it expects, so whoever builds the listener must pair each code with matching
 * arguments. Most actions hide a bottom sheet or dismiss a dialog and then call a method of the
 * customization fragment. Others restyle dialog views to mark a choice, build a font-picker
 * dialog, or wire the date-format switches to a shared string. Two actions write a black
 * background into WallpaperConfig or ClockSettings, clear AppState.pendingWallpaperChange, and
 * then either request the live wallpaper or take the always-on path.
 */
package app.ui.listeners

import androidx.navigation.fragment.findNavController
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.s
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import app.binding.ButtonsBinding
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.FontDialogBinding
import app.clock.customize.DateFormatCheckListener
import app.clock.customize.DateFormatCheckListener2
import app.clock.customize.DateFormatCheckedListener2
import app.clock.customize.EmojiFontClickListener
import app.clock.customize.EmojiFontClickListener2
import app.clock.customize.FontSelectClickListener
import app.clock.customize.FontSelectClickListener2
import app.clock.customize.NeonDateFormatCheckedListener
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dialogs.dismissSafely
import app.dalletro.setLiveWallpaper
import app.listeners.ClockStyleClickListener
import app.listeners.ViewClickListener
import kotlin.jvm.internal.Ref
import state.AppState

/**
 * Holds no state beyond its three constructor values, so one instance always performs the same
 * action. A mismatch between actionType and the runtime types of target and extra shows up only on
 * click, as a ClassCastException from the casts in onClick.
 */
class ClockCustomizationClickListener(
    private val actionType: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    /**
     * Shortcut for the fallback action: 14 matches no numbered branch, so clicks run the else
     * branch. That branch reads the dialog from extra and the fragment from target, which is the
     * argument order this call passes on.
     */
    constructor(dialog: Dialog, fragment: PictureClockSingleCustomizationFragment) : this(14, fragment, dialog)

    /**
     * v is nullable. Actions 1 and 9 cast it to TextView, so for them a null or non-TextView view
     * throws, while the other actions never read it.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 13 have their own branches; any other value, including 14 from the secondary
        // constructor, runs else.
        when (actionType) {
            0 -> {
                // Action 0: after getOverlayPermissionBaseFrag is called, the fragment is flagged
                // with overlayPermissionPending, and only then is the dialog dismissed.
                val fragment = target as AlwaysOnFragment
                val dialog = extra as Dialog
                fragment.getOverlayPermissionBaseFrag()
                fragment.overlayPermissionPending = true
                dialog.dismiss()
            }

            1 -> {
                // Action 1: the chosen format is applied from the clicked text view before any
                // restyling.
                val fragment = target as AnalogCustomizationFragment
                val binding = extra as DialogDateFormatBinding
                val clickedView = v as TextView
                fragment.applyDateFormat(clickedView, binding)

                // All six format views are restyled together first. The clicked view gets its
                // selected background and green text afterward, so whatever styleDateFormatViews
                // applies to the six cannot override the highlight.
                fragment.styleDateFormatViews(
                    binding.format1,
                    binding.format2,
                    binding.format3,
                    binding.format4,
                    binding.format5,
                    binding.format6
                )

                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                clickedView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            }

            2 -> {
                // Action 2: the sheet is hidden before navigating to fromAppImagesFragment, with
                // no arguments.
                val behavior = target as BottomSheetBehavior<*>
                val fragment = extra as DigitalClockCustomizationFragment
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.findNavController().navigate(R.id.fromAppImagesFragment, null)
            }

            3 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val dialog = extra as Dialog
                // Action 3 only dismisses the dialog, through dismissSafely rather than dismiss.
                dialog.dismissSafely()
            }

            4 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val dialogBinding = extra as EmojiDateTimeDialogBinding
                // The view gets the color first; selectColorDate then marks the matching swatch in
                // the dialog.
                fragment.binding.edgeClockView.setDateColor(Color.parseColor("#0085FF"))
                fragment.selectColorDate(dialogBinding.blueOption)
            }

            5 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val buttonBinding = extra as ButtonsBinding
                // Action 5: the clock is moved only while it is visible. The constraint set is
                // cloned from mainLayout, one side of edgeclock is cleared, side 7 is tied to the
                // same side of mainlayout with a margin of -50, and applyTo writes the result
                // back.
                if (fragment.binding.edgeClockView.isVisible){
                    fragment.binding.edgeClockView.alignRightEdge()
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(fragment.binding.mainLayout)
                    constraintSet.clear(R.id.edgeclock, 6)
                    constraintSet.connect(R.id.edgeclock, 7
                        , R.id.mainlayout, 7, -50)
                    constraintSet.applyTo(fragment.binding.mainLayout)
                }
                // This restyling runs whether or not the clock is visible. button2 gets green text
                // and the selected background, and button1 gets gray text and the plain one, so
                // the pair shows a single selection because this action sets both.
                val selectedColor = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                buttonBinding.button2.setTextColor(selectedColor)
                buttonBinding.button2.setBackgroundResource(R.drawable.curvedrectangledgepositonselected)

                val unselectedColor = ContextCompat.getColor(fragment.requireContext(), R.color.graycoloredgeposition)
                buttonBinding.button1.setTextColor(unselectedColor)
                buttonBinding.button1.setBackgroundResource(R.drawable.curvedrectangledateformats)
            }

            6 -> {
                // Action 6: the current sheet is hidden before showEmojiDateTimeSheet is called.
                val behavior = target as BottomSheetBehavior<*>
                val fragment = extra as EdgeClockCustomizationFragment
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.showEmojiDateTimeSheet()
            }

            7 -> {
                // Action 7 inflates and shows a new font-picker dialog on every click. The dialog
                // can be closed with back or by touching outside it.
                val fragment = target as EmojiClockCustomizationFragment
                val dialogBinding = extra as EmojiDateTimeDialogBinding
                val fontDialogBinding = FontDialogBinding.inflate(fragment.layoutInflater)

                val dialog = Dialog(fragment.requireContext())
                dialog.setContentView(fontDialogBinding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()

                // Position the dialog near the font spinner
                dialog.window?.attributes?.apply {
                    // Example: a spinner at x 40.7 and y 300.2 gives x 40 and y 400, because toInt
                    // truncates and the offset adds 100. The modified attributes are assigned back
                    // to the window so the position and zero dim take effect.
                    x = dialogBinding.fontSpinnerTime.x.toInt()
                    y = dialogBinding.fontSpinnerTime.y.toInt() + 100
                    dimAmount = 0f // Remove background dim
                    dialog.window?.attributes = this
                }

                // Set selected font based on current selection
                when (fragment.binding.emojiClock.time_textview_fontfamily) {
                    // At most one of the six fonts matches. The matching row gets green text and a
                    // visible tick, and its text and tick views are stored on the fragment as
                    // previousTextView and previousIconView. A font outside the six highlights
                    // nothing and leaves those two fields as they were.
                    R.font.digital7 -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontdigitaltvText.setTextColor(color)
                        fontDialogBinding.tickfontdigitalImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontdigitaltvText
                        fragment.previousIconView = fontDialogBinding.tickfontdigitalImage
                    }
                    R.font.dotmatri -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontDotmatritvText.setTextColor(color)
                        fontDialogBinding.tickDotmatriImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontDotmatritvText
                        fragment.previousIconView = fontDialogBinding.tickDotmatriImage
                    }
                    R.font.llpixel -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontLLpixeltvText.setTextColor(color)
                        fontDialogBinding.tickLLpixelImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontLLpixeltvText
                        fragment.previousIconView = fontDialogBinding.tickLLpixelImage
                    }
                    R.font.poiretone -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontPoiretonetvText.setTextColor(color)
                        fontDialogBinding.tickPoiretoneImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontPoiretonetvText
                        fragment.previousIconView = fontDialogBinding.tickPoiretoneImage
                    }
                    R.font.productsansregular -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontproductsanstvText.setTextColor(color)
                        fontDialogBinding.tickproductssansImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontproductsanstvText
                        fragment.previousIconView = fontDialogBinding.tickproductssansImage
                    }
                    R.font.sevensegment -> {
                        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                        fontDialogBinding.fontsevensegmenttvText.setTextColor(color)
                        fontDialogBinding.ticksevensegmentImage.visibility = View.VISIBLE
                        fragment.previousTextView = fontDialogBinding.fontsevensegmenttvText
                        fragment.previousIconView = fontDialogBinding.ticksevensegmentImage
                    }
                }

                // Apply font on user selection
                fontDialogBinding.fontproductsansLayout.setOnClickListener(FontSelectClickListener(fragment, dialogBinding, fontDialogBinding, 0))
                // Each of the six rows gets its own listener type, and each listener is given the
                // fragment and both bindings. The trailing numbers are passed exactly as written
                // and differ between the rows.
                fontDialogBinding.fontdigitalLayout.setOnClickListener(FontSelectClickListener2(fragment, dialogBinding, fontDialogBinding, 0))
                fontDialogBinding.fontPoiretoneLayout.setOnClickListener(EmojiFontClickListener(fragment, dialogBinding, fontDialogBinding, 0))
                fontDialogBinding.fontDotmatriLayout.setOnClickListener(EmojiFontClickListener2(fragment, dialogBinding, fontDialogBinding, 0))
                fontDialogBinding.fontLLpixelLayout.setOnClickListener(ClockStyleClickListener(fragment, dialogBinding, fontDialogBinding, 4))
                fontDialogBinding.fontsevensegmentLayout.setOnClickListener(ViewClickListener(fragment, dialogBinding, fontDialogBinding, 5))
            }

            8 -> {
                // Action 8: the sheet is hidden before showPreviewSheet is called.
                val behavior = target as BottomSheetBehavior<*>
                val fragment = extra as EmojiClockCustomizationFragment
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.showPreviewSheet()
            }

            9 -> {
                // Action 9 follows the order of action 1 for the emoji clock: setDateFormat first,
                // then resetDateFormatButtons on all six views, and the clicked view is
                // highlighted last.
                val fragment = target as EmojiClockCustomizationFragment
                val binding = extra as DialogDateFormatBinding
                val clickedView = v as TextView
                fragment.setDateFormat(clickedView, binding)
                fragment.resetDateFormatButtons(
                    binding.format1,
                    binding.format2,
                    binding.format3,
                    binding.format4,
                    binding.format5,
                    binding.format6
                )
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                clickedView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            }

            10 -> {
                // Action 10: the dialog is dismissed before any setting changes.
                val fragment = target as EmojiClockCustomizationFragment
                val dialog = extra as Dialog
                dialog.dismissSafely()
                // A black background replaces any picture. With no live wallpaper set the values
                // go to WallpaperConfig, otherwise to ClockSettings, so only one of the two
                // objects is updated per click.
                if (WallpaperUtils.liveWallpaperSet.not()) {
                    WallpaperConfig.apply {
                        backgroundColorChanged = true
                        backgroundColorHex = "#000000"
                        backgroundPicChanged = false
                    }


                }
                else{
                    ClockSettings.apply {
                        backgroundColorChanged = true
                        backgroundColorHex = "#000000"
                        backgroundPicChanged = false
                    }

                }

                // Cleared on both paths and before the wallpaper is applied, so it stays false
                // even if applying fails below.
                AppState.pendingWallpaperChange = false
                // Outside always-on mode the attributes are saved and the live wallpaper is
                // requested; if the fragment has no activity, the request is skipped without a
                // message. ActivityNotFoundException is caught before the general Exception so
                // that it gets its own device-not-supported toast.
                if (!fragment.forAOD) {
                    try {
                        fragment.saveWallpaperAttributes()
                        fragment.activity?.let { activity ->
                            fragment.requireContext().setLiveWallpaper(activity)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.resources.getString(R.string.sorry_some_error_occurred),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // In always-on mode, saving and applyWithOverlayPermission run outside any
                    // try, so their exceptions reach the click dispatch.
                    fragment.saveWallpaperAttributes()
                    fragment.applyWithOverlayPermission()
                }
            }

            11 -> {
                // Action 11 switches the dialog from the list of formats to the switches. The
                // arrows and label colors are swapped, formatFlow is hidden and switchesLayout is
                // shown.
                val binding = target as DialogDateFormatBinding
                val fragment = extra as NeonClockCustomizationFragment
                binding.downButton.setImageResource(R.drawable.arrow)
                binding.down2Button.setImageResource(R.drawable.downdialog)
                binding.availableFormatsText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm))
                binding.createOwnFormatText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))

                // equals with false compares case-sensitively. A format equal to the text of
                // format1 or format4 leaves all four switches as they were.
                val isHardcoded = fragment.binding.clockView.mydateFormat.equals(binding.format1.text.toString(), false)
                        || fragment.binding.clockView.mydateFormat.equals(binding.format4.text.toString(), false)

                if (!isHardcoded) {
                    // A token counts only with a space on each side; the format is padded so one
                    // at the very start or end still counts.
                    val paddedFormat = " " + fragment.binding.clockView.mydateFormat!! + " "
                    // Example: mydateFormat "yyyy MM dd" becomes " yyyy MM dd ", which turns year,
                    // month and day on and day name off. "dd-MM-yyyy" contains no space-bounded
                    // token, so all four switches go off.
                    binding.showYearSwitch.isChecked=paddedFormat.contains(" yyyy ")
                    binding.showMonthSwitch.isChecked=paddedFormat.contains( " MM ")
                    binding.showDaySwitch.isChecked=paddedFormat.contains( " dd ")
                    binding.showDayNameSwitch.isChecked=paddedFormat.contains(" EEEE ")
                }

                // Shared by the switch listeners while the custom format is built
                val customFormat = Ref.ObjectRef<String>()
                // Starts empty on every click. The isChecked changes above happen before these
                // listeners are attached, so those changes are never reported to them.
                customFormat.element = ""
                binding.formatFlow.visibility = View.GONE
                binding.switchesLayout.visibility = View.VISIBLE
                // All four listeners hold the same ObjectRef, so a change made to the string
                // through one switch is seen by the others.
                binding.showYearSwitch.setOnCheckedChangeListener(DateFormatCheckListener(customFormat, binding, fragment, 2))
                binding.showMonthSwitch.setOnCheckedChangeListener(DateFormatCheckListener2(customFormat, binding, fragment, 2))
                binding.showDaySwitch.setOnCheckedChangeListener(DateFormatCheckedListener2(customFormat, binding, fragment, 1))
                binding.showDayNameSwitch.setOnCheckedChangeListener(NeonDateFormatCheckedListener(customFormat, binding, fragment))
            }

            12 -> {
                // Action 12 is the picture-clock counterpart of action 4, with white in place of
                // blue and markSelectedClockColor marking the swatch.
                val fragment = target as PictureClockSingleCustomizationFragment
                val dialogBinding = extra as DialogDigitalDatetimeCustomizationBinding
                // The clock color is set first; markSelectedClockColor then marks the white swatch in the
                // dialog.
                fragment.binding.pictureClock.setClockColor(Color.parseColor("#FFFFFF"))
                fragment.markSelectedClockColor(dialogBinding.timeWhiteButton)
            }

            13 -> {
                // Action 13: the sheet is hidden before showImageOptions is called.
                val behavior = target as BottomSheetBehavior<*>
                val fragment = extra as PictureClockSingleCustomizationFragment
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                fragment.showImageOptions()
            }

            else -> {
                // Fallback action, following the same flow as action 10 for the picture clock.
                // Here the dialog is closed with plain dismiss, the flag read is isForAod,
                // prepareWallpaper takes the place of saveWallpaperAttributes, and
                // setLiveWallpaper is called on the application context.
                val dialog = extra as Dialog
                val fragment = target as PictureClockSingleCustomizationFragment
                dialog.dismiss()
                
                // The same rule as action 10 decides which settings object receives the black
                // background.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.apply {
                        backgroundColorChanged = true
                        backgroundColorHex = "#000000"
                        backgroundPicChanged = false
                    }

                } else {
                    ClockSettings.apply {
                        backgroundColorChanged = true
                        backgroundColorHex = "#000000"
                        backgroundPicChanged = false
                    }
                    
                }

                AppState.pendingWallpaperChange = false
                
                if (!fragment.isForAod) {
                    // The catches keep the order used in action 10, with ActivityNotFoundException
                    // first. Each passes its string resource id to s.showToast.
                    try {
                        fragment.prepareWallpaper()
                        fragment.activity?.let { activity ->
                            activity.applicationContext.setLiveWallpaper(activity)
                        }
                    } catch (e: ActivityNotFoundException) {
                        s.showToast(
                            fragment,
                            R.string.sorry_your_device_is_not_supported,
                            fragment.requireContext(),
                            Toast.LENGTH_LONG
                        )
                    } catch (e: Exception) {
                        s.showToast(
                            fragment,
                            R.string.sorry_some_error_occurred,
                            fragment.requireContext(),
                            Toast.LENGTH_LONG
                        )
                    }
                } else {
                    // In always-on mode, prepareWallpaper and finishSelection run unguarded, so a
                    // failure there is not turned into a toast.
                    fragment.prepareWallpaper()
                    fragment.finishSelection()
                }
            }
        }
    }
}
