/*
 * Routes a click by the integer type to one of nine actions on an untyped target, casting it to
 * the class each action expects. Type 0 builds the alarm-tone picker dialog. Type 1 mounts a
 * colour picker in a bottom-sheet overlay. Type 2 opens the gallery or asks for access. Type 4
 * applies a solid black background to the picture clock. Types 3, 5, 6, 7 and any other value
 * close a sheet or dialog, or navigate back. In type 0, one Ref.ObjectRef holding the tone is
 * shared by the done button and all five tone rows, so a row's click can change the value the done
 * listener later reads.
 */
package app.ui.clicks

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.graphics.drawable.ColorDrawable
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.PremiumFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import app.binding.ColorPickerDialogBinding
import app.binding.RadioOptionsBinding
import app.clock.customize.BottomSheetTouchListener3
import app.clock.customize.DialogClickListener2
import app.dalletro.ClockCatalog
import app.listeners.SwitchClickListener
import app.listeners.ViewClickDispatcher
import app.listeners.ViewClickListener
import state.AppState
import kotlin.jvm.internal.Ref

/**
 * Because target is Any, nothing at compile time ties it to type; a mismatch fails only at the
 * cast, with ClassCastException.
 */
class RouteClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val f = target as AddAlarmFragment
                val nav_controller = NavHostFragment.findNavController(f)
                val current_dest = nav_controller.currentDestination
                // The picker opens only while the add-alarm destination is current, so a tap that
                // arrives after leaving that screen opens nothing.
                if (current_dest != null && current_dest.id == R.id.addAlarmFragment) {
                    // Define Tone Value
                    val toneView = f.layoutInflater.inflate(R.layout.dialog_alarm_tone, null, false)
                    val radioOptionsBinding = RadioOptionsBinding.bind(toneView)
                    val cancelButton = radioOptionsBinding.btnCancel
                    val doneButton = radioOptionsBinding.btnDone
                    val toneContainer1 = radioOptionsBinding.layoutTone1
                    val toneContainer2 = radioOptionsBinding.layoutTone2
                    val toneContainer3 = radioOptionsBinding.layoutTone3
                    val toneContainer4 = radioOptionsBinding.layoutTone4
                    val toneContainer5 = radioOptionsBinding.layoutTone5
                    // Define dialog style
                    val new_dialog = Dialog(f.requireContext())
                    new_dialog.setContentView(toneView)
                    new_dialog.setCancelable(false)

                    val tone = Ref.ObjectRef<Int?>()
                    // A tone that was never saved reads as 0.
                    tone.element = f.requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("ringtone",0)

                    // For 0 the first option is checked on screen, but tone.element stays 0; the
                    // value 1 is used only to mark that button.
                    if(tone.element!=0){
                        AddAlarmFragment.checkDayButtons(radioOptionsBinding, tone.element!!)
                    }else{
                        AddAlarmFragment.checkDayButtons(radioOptionsBinding, 1)
                    }


                    // The cancel and done listeners receive the dialog so they can close it. Since
                    // the dialog is not cancelable, these buttons are the only way out.
                    cancelButton.setOnClickListener(FragmentClickListener(0.toInt(), new_dialog, f))
                    doneButton.setOnClickListener(StyleClickListener(new_dialog, f, tone, 0))
                    toneContainer1.setOnClickListener(ViewClickListener(tone, f, radioOptionsBinding, 1))
                    toneContainer2.setOnClickListener(ViewClickDispatcher(tone, f, radioOptionsBinding, 1))
                    toneContainer3.setOnClickListener(DialogClickListener(tone, f, radioOptionsBinding, 0))
                    toneContainer4.setOnClickListener(ClockFontClickListener(tone, f, radioOptionsBinding, 0))
                    toneContainer5.setOnClickListener(FontPickClickListener(tone, f, radioOptionsBinding, 0))

                    // Copying the current window attributes means only width and height change;
                    // everything else the dialog had stays as it was.
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(new_dialog.window?.getAttributes())
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

                    new_dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    new_dialog.window?.setAttributes(lp)
                    new_dialog.show()
                }
            }
            1 -> {
                val dlg = target as DigitalClockCustomizationFragment
                // A fresh binding is inflated on every click and stored on the fragment, replacing
                // the one any earlier listener was given.
                dlg.bindingColorPicker = ColorPickerDialogBinding.inflate(dlg.layoutInflater)

                val dialog = BottomSheetDialog(dlg.requireContext())
                // run returns the dialog's window, and dimming is set to zero so the screen behind
                // is not darkened.
                val window = dialog.run { setContentView(dlg.bindingColorPicker.root); setCancelable(false); setCanceledOnTouchOutside(true); window }
                window?.setDimAmount(0.0f)

                // Remove the colorpickerview from its previous parent
                if (dlg.bindingColorPicker.root.parent != null) {
                    (dlg.bindingColorPicker.root.parent as ViewGroup).removeView(dlg.bindingColorPicker.root)
                }

                // Clearing the frame first keeps a single picker in it, even after repeated
                // clicks.
                dlg.binding.overlayFrame.removeAllViews()
                dlg.binding.overlayFrame.addView(dlg.bindingColorPicker.root)

                // The overlay frame acts as the bottom sheet. It opens expanded, and with a peek
                // height of 0 a collapsed sheet shows nothing.
                val behavior = BottomSheetBehavior.from<View>(dlg.binding.overlayFrame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }

                // The same behavior goes to these listeners and to the touch listener below, so
                // they all drive one sheet.
                dlg.bindingColorPicker.backgroundImage.setOnClickListener(DialogClickListener2(4, dlg, behavior))
                dlg.bindingColorPicker.backButton.setOnClickListener(SwitchClickListener(3, behavior, dlg))

                dlg.bindingColorPicker.colorPicker.setOnTouchListener(BottomSheetTouchListener3(behavior, 0))
            }
            2 -> {
                val f = target as EdgeClockCustomizationFragment
                // If gallery access is available, the gallery screen opens; otherwise only the
                // access request is made and no navigation happens on this click.
                if (f.canOpenGallery()) {
                    NavHostFragment.findNavController(f).navigate(R.id.galleryImagesFragment, null)
                } else {
                    f.requestGalleryAccess()
                }
            }
            3 -> {
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
            4 -> {
                val f = target as PictureClockSingleCustomizationFragment

                // The shimmer from ClockCatalog appears as a placeholder while Glide loads the
                // remote image into the preview.
                Glide.with(f.binding.previewImage)
                    .load("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg")
                    .placeholder(ClockCatalog.createShimmer())
                    .into(f.binding.previewImage)

                // The shared state now describes a custom background in solid black, with no image
                // URL, blur or dim.
                AppState.hasCustomBackground = true
                AppState.useDefaultBackground = false
                AppState.backgroundColor = "#000000"
                AppState.backgroundImageUrl = ""
                AppState.isBlurred = false
                AppState.isDimmed = false

                f.binding.tick.visibility = View.VISIBLE

                // The selected card gets the highlighted border colour, and the tick above shows
                // it as chosen.
                f.binding.selectedCard.strokeColor = ContextCompat.getColor(f.requireContext(), R.color.selectedcardviewborder)

                // Clearing the adapter's selection leaves this card as the only one marked; a null
                // adapter is skipped.
                f.backgroundAdapter?.clearSelection()
            }
            5 -> {
                val behavior = target as BottomSheetBehavior<*>
                // Hiding the sheet through its behavior closes it without touching any dialog.
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            6 -> {
                val f = target as PremiumFragment
                val nav_controller = NavHostFragment.findNavController(f)
                // Types 6 and 7 both pop back from their own fragment's screen, each using that
                // fragment's nav controller.
                nav_controller.navigateUp()
            }
            7 -> {
                val f = target as SettingsFragment
                val nav_controller = NavHostFragment.findNavController(f)
                nav_controller.navigateUp()
            }
            else -> {
                // Every type not listed above lands here, including negative numbers, so the
                // target must be a Dialog in those cases.
                val menu = target as Dialog
                menu.dismiss()
            }
        }
    }
}
