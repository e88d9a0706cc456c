/*
 * Runs one of several screen actions when a view is tapped, chosen by an integer code fixed at
 * construction. The target and params are stored untyped, and each branch casts them to the
 * fragment, binding, dialog or bottom-sheet behavior it expects. Depending on the branch, a tap
 * validates input, opens a font picker, switches 12/24-hour or date-format highlighting, hides a
 * bottom sheet and navigates, requests a permission, or dismisses a dialog. All state lives in the
 * fragments and bindings passed in; the handler only reads its three constructor values.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import app.binding.CounterBinding
import app.binding.DialogDateFormatBinding
import app.binding.EditorPanelBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.FontDialogBinding
import app.listeners.ClockStyleClickListener
import app.listeners.FontSelectClickListener
import app.listeners.ViewClickDispatcher
import app.listeners.ViewClickListener
import app.dialogs.BaseFragment
import app.dalletro.ClockCatalog
import app.dalletro.showToast

/**
 * Shared click listener; [handlerCode] selects which screen action runs,
 * with [handlerTarget] and [params] holding the objects that action needs.
 */
class ClickHandler(
	val handlerCode: Int,
	val handlerTarget: Any?,
	val params: Any?
) : View.OnClickListener {

	/**
	 * Builds code 14 with the fragment as target and the dialog as params, so arguments passed in
	 * dialog-then-fragment order still land in the slots the else branch casts them from.
	 */
	constructor(
		dialog: AlertDialog,
		fragment: SettingsFragment
	) : this(14, fragment, dialog)

	/**
	 * Each branch casts handlerTarget and params with `as`, so a null or differently typed value
	 * makes the tap throw rather than being skipped; the `let` blocks do not filter null.
	 */
	override fun onClick(v: View) {
		// Codes 0 to 13 have their own branches, and every other code, including 14 from the
		// secondary constructor, falls to the else branch.
		when (handlerCode) {
            // Accepts the alarm label typed in the fragment's edit text and closes the label
            // dialog only when there is text.
            0 -> {
                handlerTarget.let {
                    val alrmfrag = it as AddAlarmFragment
                    val dialog = params as AlertDialog
                    val defaultCode = AddAlarmFragment.DEFAULT_INDEX
                    // The empty check runs on the untrimmed text, so input made only of spaces
                    // passes and is then stored as the empty result of trim().
                    if (alrmfrag.bind.editText.text.isEmpty()
                    ) {
                        alrmfrag.showToast(
                            alrmfrag.resources.getString(R.string.enter_alarm_label)
                        )
                    } else {
                        alrmfrag.alarmLabel =
                            alrmfrag.bind.editText.text.toString().trim()
                        // The dialog stays open after the toast, so the user can correct the label
                        // without reopening it.
                        dialog.dismiss()
                    }
                }
            }
            // The start button's label doubles as the counter state: the branch is picked by
            // comparing it with the localized start string from the same resources.
            1 -> {
                handlerTarget.let {
                    val invokebind = it as CounterBinding
                    val fragInstance = params as CounterFragment
                    val notificationId = CounterFragment.NOTIFICATION_ID
                    if (invokebind.startButton.text == fragInstance.resources.getString(
                            R.string.start
                        )
                    ) {
                        // Label equal to the start string, for example a counter not yet started,
                        // goes through the interstitial path; any other label, such as a pause
                        // text, goes to toggleCounter.
                        fragInstance.showInterstitialThenStart()
                    } else {
                        fragInstance.toggleCounter()
                    }
                }
            }
            // Opens a small font picker next to the editor panel's title, marks the current date
            // font and wires the six font rows to their listeners.
            2 -> {
                handlerTarget.let {
                    val frag = it as AnalogCustomizationFragment
                    val activeclk = params as EditorPanelBinding
                    val dialog = FontDialogBinding.inflate(frag.layoutInflater)
                    val dia = Dialog(frag.requireContext())
                    dia.setContentView(dialog.root)
                    dia.setCancelable(true)
                    dia.setCanceledOnTouchOutside(true)
                    // The window attributes are read after show(), changed, then assigned back;
                    // the reassignment at the end is what makes the window apply the new position
                    // and dim.
                    dia.show()
                    val window = dia.window
                    val wlp = window?.attributes
                    wlp?.x = activeclk.titleText.x.toInt()
                    // The dialog is placed at the title's x and 100 pixels below its y; for a
                    // title at (40, 220) the window goes to (40, 320).
                    wlp?.y = activeclk.titleText.y.toInt() + 100
                    // A dim amount of zero keeps the clock behind the picker fully visible while
                    // fonts are tried.
                    wlp?.dimAmount = 0F
                    window?.attributes = wlp
                    // Only the row matching the clock's current date font gets the green text and
                    // tick; a font with no branch here leaves every row plain and keeps the
                    // fragment's previous titleView and indicatorView.
                    when (frag.binding.myclockView.analogDatefont) {
                        R.font.productsansregular -> {
                            dialog.fontproductsanstvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.tickproductssansImage.visibility = View.VISIBLE
                            // The highlighted text and tick are stored on the fragment so that a
                            // later selection can reach the views currently marked.
                            frag.titleView = dialog.fontproductsanstvText
                            frag.indicatorView = dialog.tickproductssansImage
                        }
                        R.font.digital7 -> {
                            dialog.fontdigitaltvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.tickfontdigitalImage.visibility = View.VISIBLE
                            frag.titleView = dialog.fontdigitaltvText
                            frag.indicatorView = dialog.tickfontdigitalImage
                        }
                        R.font.poiretone -> {
                            dialog.fontPoiretonetvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.tickPoiretoneImage.visibility = View.VISIBLE
                            frag.titleView = dialog.fontPoiretonetvText
                            frag.indicatorView = dialog.tickPoiretoneImage
                        }
                        R.font.dotmatri -> {
                            dialog.fontDotmatritvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.tickDotmatriImage.visibility = View.VISIBLE
                            frag.titleView = dialog.fontDotmatritvText
                            frag.indicatorView = dialog.tickDotmatriImage
                        }
                        R.font.llpixel -> {
                            dialog.fontLLpixeltvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.tickLLpixelImage.visibility = View.VISIBLE
                            frag.titleView = dialog.fontLLpixeltvText
                            frag.indicatorView = dialog.tickLLpixelImage
                        }
                        R.font.sevensegment -> {
                            dialog.fontsevensegmenttvText.setTextColor(
                                ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                            )
                            dialog.ticksevensegmentImage.visibility = View.VISIBLE
                            frag.titleView = dialog.fontsevensegmenttvText
                            frag.indicatorView = dialog.ticksevensegmentImage
                        }
                    }
                    // Each font row gets its own listener object, all built from the same
                    // fragment, panel binding and dialog binding, with the integer codes 1, 1, 2,
                    // 2, 3, 3.
                    val fontsslctns = AnalogOptionClickListener(frag, activeclk, dialog, 1)
                    dialog.fontproductsansLayout.setOnClickListener(fontsslctns)
                    val fontSelection2 = FragmentClickListener2(frag, activeclk, dialog, 1)
                    dialog.fontdigitalLayout.setOnClickListener(fontSelection2)
                    val fontSelections3 = FontSelectClickListener(frag, activeclk, dialog, 2)
                    dialog.fontPoiretoneLayout.setOnClickListener(fontSelections3)
                    val fontSelections4 = ClockStyleClickListener(frag, activeclk, dialog, 2)
                    dialog.fontDotmatriLayout.setOnClickListener(fontSelections4)
                    val fontSelections5 = ViewClickListener(frag, activeclk, dialog, 3)
                    dialog.fontLLpixelLayout.setOnClickListener(fontSelections5)
                    val fontSelections6 = ViewClickDispatcher(frag, activeclk, dialog, 3)
                    dialog.fontsevensegmentLayout.setOnClickListener(fontSelections6)
                }
            }
            // Hides the customization sheet before navigating to the image screen, so it is not
            // left expanded behind the new destination.
            3 -> {
                handlerTarget.let {
                    val sheet = it as BottomSheetBehavior<*>
                    val fragment = params as AnalogCustomizationFragment
                    sheet.state = BottomSheetBehavior.STATE_HIDDEN
                    fragment.findNavController().navigate(
                        R.id.fromAppImagesFragment,
                        null
                    )
                    // The tick player is stopped after the navigate call, so ticking does not
                    // continue while the image screen is shown.
                    fragment.tickPlayer.stop()
                }
            }
            // Switches the edge clock to the mode given by setTime(false) and updates the two
            // format chips to match.
            4 -> {
                handlerTarget.let {
                    val fragNo_1 = it as EdgeClockCustomizationFragment
                    val edge = params as EmojiDateTimeDialogBinding
                    val f_n_1 = EdgeClockCustomizationFragment.defaultIndex
                    fragNo_1.binding.clockView.setTime(false)
                    // The 12-hour chip gets the selected left-curved background plus a check icon
                    // on its start side.
                    edge.hr12Text.setBackgroundResource(
                        R.drawable.semiovalhouformatleftcurvedselected
                    )
                    edge.hr12Text.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkformat,
                        0,
                        0,
                        0
                    )
                    edge.hr24Text.setBackgroundResource(
                        R.drawable.semiovalhouformatrightcurvedunselected
                    )
                    // Passing 0 for every side removes any check icon from the 24-hour chip, so
                    // only one chip shows a tick.
                    edge.hr24Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // Applies the tapped date format to the edge clock, then sets the clock's font size
            // and refreshes the highlight on the six format options.
            5 -> {
                handlerTarget.let {
                    val frag = it as EdgeClockCustomizationFragment
                    val edge = params as DialogDateFormatBinding
                    val i = EdgeClockCustomizationFragment.defaultIndex
                    // The tapped view must be a TextView; the same cast view is passed to the
                    // fragment and recolored below.
                    val textView = v as TextView
                    frag.applyDateFormat(textView, edge)

                    val selected = ClockCatalog.findEdgeStyle(frag.getClockName())
                    // The size comes from the catalog entry for the current clock name, reduced by
                    // 2; a style with timeFontsize 30 ends up at 28.
                    frag.binding.clockView.setTextviewsFontsize(selected.timeFontsize - 2f)
                    // The reset covers all six options before the tapped one is styled, so
                    // whichever option was highlighted before loses its look and the tapped one
                    // keeps the green style.
                    frag.resetDateFormatViews(
                        edge.format1Text,
                        edge.format2Text,
                        edge.format3Text,
                        edge.format4Text,
                        edge.format5Text,
                        edge.format6Text
                    )
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    textView.setTextColor(
                        ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                    )
                }
            }
            // Sets the emoji clock's time text to one fixed parsed color and marks the matching
            // red option in the dialog as selected.
            6 -> {
                handlerTarget.let {
                    val dialog = it as EmojiClockCustomizationFragment
                    val emoji = params as EmojiDateTimeDialogBinding
                    val s = EmojiClockCustomizationFragment.defaultSize
                    dialog.binding.emojiClock.setTimeColor(Color.parseColor("#DE3730"))
                    // The let only hands the option view to selectTimeColor, which handles marking
                    // it as the chosen color.
                    emoji.timeRedEmojiOption.let { it1 ->
                        dialog.selectTimeColor(it1)
                    }
                }
            }
            // Only dismisses the popup; the fragment is cast but not otherwise used.
            7 -> {
                handlerTarget.let {
                    val dialog = it as NeonClockCustomizationFragment
                    val popup = params as Dialog
                    val defaultIndex = NeonClockCustomizationFragment.DEFAULT_STATE
                    BaseFragment.dismissSafely(popup)
                }
            }
            // Applies the tapped date format to the neon clock and highlights that option in the
            // dialog.
            8 -> {
                handlerTarget.let {
                    val dialog = it as NeonClockCustomizationFragment
                    val bind = params as DialogDateFormatBinding
                    val defaultIndex = NeonClockCustomizationFragment.DEFAULT_STATE
                    dialog.applyDateFormat(
                        v as TextView,
                        bind
                    )
                    // All six format views are handed over to be reset.
                    dialog.resetDateFormatViews(
                        bind.format1Text,
                        bind.format2Text,
                        bind.format3Text,
                        bind.format4Text,
                        bind.format5Text,
                        bind.format6Text
                    )
                    // The tapped view is styled last, after resetDateFormatViews has run.
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    v.setTextColor(
                        ContextCompat.getColor(dialog.requireContext(), R.color.mygreen)
                    )
                }
            }
            // Hides the current sheet and then asks the neon fragment to show its customization
            // sheet, so the two sheets are not open at the same time.
            9 -> {
                handlerTarget.let {
                    val sheet = it as BottomSheetBehavior<*>
                    val frag3 = params as NeonClockCustomizationFragment
                    val no4 = NeonClockCustomizationFragment.DEFAULT_STATE
                    sheet.state = BottomSheetBehavior.STATE_HIDDEN
                    frag3.showCustomizationSheet()
                }
            }
            // Starts the overlay permission request for the picture clock, logging the event
            // first.
            10 -> {
                handlerTarget.let {
                    val fragment = it as PictureClockSingleCustomizationFragment
                    val popup = params as Dialog
                    val fragbindnull = PictureClockSingleCustomizationFragment.TAG
                    fragment.logEvent("picture_clock_style_aod_permisn")
                    fragment.getOverlayPermissionBaseFrag()
                    // The pending flag is set after the request call and before the popup is
                    // dismissed.
                    fragment.pendingOverlayPermission = true
                    BaseFragment.dismissSafely(popup)
                }
            }
            // Same pattern as the other date-format branches, with the picture fragment's
            // setDateFormat applying the format before the six options are reset.
            11 -> {
                handlerTarget.let {
                    val frag = it as PictureClockSingleCustomizationFragment
                    val popup = params as DialogDateFormatBinding
                    val bindnull = PictureClockSingleCustomizationFragment.TAG
                    frag.setDateFormat(
                        v as TextView,
                        popup
                    )
                    frag.resetDateFormatViews(
                        popup.format1Text,
                        popup.format2Text,
                        popup.format3Text,
                        popup.format4Text,
                        popup.format5Text,
                        popup.format6Text
                    )
                    // Styling the tapped view after the reset leaves exactly that option marked
                    // with the selected background and green text.
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    v.setTextColor(
                        ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                    )
                }
            }
            // Like code 3 but for the text clock: hides the sheet, then navigates to the image
            // screen; no tick player is stopped here.
            12 -> {
                handlerTarget.let {
                    val customizationSheet = it as BottomSheetBehavior<*>
                    val fragBase = params as TextClockCustomizationFragment
                    val nul = TextClockCustomizationFragment.DEFAULT_INDEX
                    customizationSheet.state = BottomSheetBehavior.STATE_HIDDEN
                    fragBase.findNavController().navigate(R.id.fromAppImagesFragment, null)
                }
            }
            // Applies the tapped date format through updateDateFormat and then refreshes the
            // highlight across the six options.
            13 -> {
                handlerTarget.let {
                    val frag = it as TextClockCustomizationFragment
                    val dateBind = params as DialogDateFormatBinding
                    val nullbin = TextClockCustomizationFragment.DEFAULT_INDEX
                    frag.updateDateFormat(v as TextView, dateBind)
                    frag.resetDateFormatViews(
                        dateBind.format1Text,
                        dateBind.format2Text,
                        dateBind.format3Text,
                        dateBind.format4Text,
                        dateBind.format5Text,
                        dateBind.format6Text
                    )
                    // This styling follows the reset for the same reason as the other format
                    // branches: reversing the order would leave the tapped option plain.
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    v.setTextColor(
                        ContextCompat.getColor(frag.requireContext(), R.color.mygreen)
                    )
                }
            }
            else -> {
                // Casts params before the target, so a wrong dialog type fails before the fragment
                // is checked.
                handlerTarget.let {
                    val dialog = params as AlertDialog
                    val frag1 = it as SettingsFragment
                    val nul2 = SettingsFragment.defaultCode
                    // The dialog is closed before navigating to the feedback screen, so it is not
                    // left on top of the new destination.
                    dialog.dismiss()
                    // NavigateTo receives both the action and the feedback destination id; both
                    // are passed on unchanged.
                    BaseFragment.NavigateTo(
                        frag1,
                        R.id.action_settingsFragment_to_feedbackFragment,
                        R.id.feedbackFragment
                    )
                    // The event is logged after navigation has been requested, recording that this
                    // rating path led to the feedback screen.
                    frag1.logEvent("rate_us_3_stars")
                }
            }
		}
	}
}
