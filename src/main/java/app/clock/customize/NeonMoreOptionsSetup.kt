/*
 * Opens the neon clock's more-options panel. It inflates the options layout, checks that each
 * required child exists, bundles the ones it uses into a SeekBarBinding, and shows the layout as
 * an expanded bottom sheet in the fragment's frame. It then syncs the controls with the clock
 * view's current settings and wires seek bar and switch listeners that pass changes back to the
 * fragment. The frame's tag keeps the sheet callback from the last opening, so a new opening
 * replaces it.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SeekBarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonMoreOptionsSetup(private val fragment: NeonClockCustomizationFragment) : () -> Unit {

    override fun invoke() {
        val inflater = fragment.layoutInflater
        // With a null parent, the root's own layout attributes are dropped; the frame gives it
        // default layout params when adding it.
        val layoutView = inflater.inflate(R.layout.dialogbox_neonmoreoptions, null, false)

        // Every child of the options layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = layoutView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val borderwidth = ViewBindings.findChildViewById<SeekBar>(layoutView, R.id.borderwidth)
            ?: missingView(R.id.borderwidth)
        // Lookups whose result is discarded only verify that the view exists, so a layout missing
        // any of them fails here with that view's resource name.
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.bwidth) ?: missingView(R.id.bwidth)
        val dialsize = ViewBindings.findChildViewById<SeekBar>(layoutView, R.id.dialsize)
            ?: missingView(R.id.dialsize)
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.dsd) ?: missingView(R.id.dsd)
        val faceGradeintintensity =
            ViewBindings.findChildViewById<SeekBar>(layoutView, R.id.faceGradeintintensity)
                ?: missingView(R.id.faceGradeintintensity)
        val fsadsad = ViewBindings.findChildViewById<LinearLayout>(layoutView, R.id.fsadsad)
            ?: missingView(R.id.fsadsad)
        ViewBindings.findChildViewById<LinearLayout>(layoutView, R.id.fsasfdsad) ?: missingView(R.id.fsasfdsad)
        val grdirentview = ViewBindings.findChildViewById<View>(layoutView, R.id.grdirentview)
            ?: missingView(R.id.grdirentview)
        ViewBindings.findChildViewById<ImageFilterView>(layoutView, R.id.img) ?: missingView(R.id.img)
        ViewBindings.findChildViewById<LinearLayout>(layoutView, R.id.kjjh) ?: missingView(R.id.kjjh)
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.moretv) ?: missingView(R.id.moretv)
        val numbersfontsize = ViewBindings.findChildViewById<SeekBar>(layoutView, R.id.numbersfontsize)
            ?: missingView(R.id.numbersfontsize)
        val showbatteryneon = ViewBindings.findChildViewById<SwitchCompat>(layoutView, R.id.showbatteryneon)
            ?: missingView(R.id.showbatteryneon)
        val speakclockneon = ViewBindings.findChildViewById<SwitchCompat>(layoutView, R.id.speakclockneon)
            ?: missingView(R.id.speakclockneon)
        ViewBindings.findChildViewById<LinearLayout>(layoutView, R.id.swticheslineards)
            ?: missingView(R.id.swticheslineards)
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.timedged) ?: missingView(R.id.timedged)
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.tv) ?: missingView(R.id.tv)
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.tvhjm) ?: missingView(R.id.tvhjm)
        val tvsclae = ViewBindings.findChildViewById<TextView>(layoutView, R.id.tvsclae)
            ?: missingView(R.id.tvsclae)

        // The layout root must be a ConstraintLayout, or this cast throws.
        val dialogFrame = layoutView as ConstraintLayout
        // This binding is handed only to the font size listener; the other looked-up views are
        // used directly below.
        val binding = SeekBarBinding(
            grdirentview,
            fsadsad,
            borderwidth,
            dialsize,
            faceGradeintintensity,
            numbersfontsize,
            tvsclae,
            showbatteryneon,
            speakclockneon,
            dialogFrame
        )
        val dialog = BottomSheetDialog(fragment.requireContext())
        dialog.apply { setContentView(dialogFrame); setCancelable(false); setCanceledOnTouchOutside(true) }.window
            ?.let { window ->
                window.setDimAmount(0f)
            }
        // The root is detached from the dialog before the frame adds it, because a view can have
        // only one parent.
        if (dialogFrame.parent != null) (dialogFrame.parent as ViewGroup).removeView(dialogFrame)
        fragment.binding.frame.removeAllViews()
        fragment.binding.frame.addView(dialogFrame)
        val behavior = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
        val animation: Animation =
            AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up)
        fragment.binding.frame.startAnimation(animation)
        // A zero peek height leaves nothing of the sheet visible once it collapses.
        behavior.peekHeight = 0
        // The frame keeps the callback it was given last, so a new opening replaces it.
        (fragment.binding.frame.getTag(R.id.frame) as? BottomSheetBehavior.BottomSheetCallback)
            ?.let { behavior.removeBottomSheetCallback(it) }
        val sheetCallback = NeonBottomSheetCallback(fragment)
        behavior.addBottomSheetCallback(sheetCallback)
        fragment.binding.frame.setTag(R.id.frame, sheetCallback)
        tvsclae.isSelected = true
        // The speech switch is seeded before its listener is attached, so this line never triggers
        // ClockSpeakerCheckedListener.
        speakclockneon.isChecked = fragment.binding.clockView.timeSpeech
        // The extra row and its label show only for a gradient face; a solid face hides both.
        if (fragment.binding.clockView.isColorFace == false) {
            fsadsad.visibility = View.VISIBLE
            tvsclae.visibility = View.VISIBLE
        } else {
            fsadsad.visibility = View.GONE
            tvsclae.visibility = View.GONE
        }
        faceGradeintintensity.setOnSeekBarChangeListener(NeonSeekBarListener(fragment))

        numbersfontsize.setOnSeekBarChangeListener(
            NeonFontSizeSeekBarListener(
                binding,
                fragment
            )
        )
        dialsize.setOnSeekBarChangeListener(NeonDialSizeSeekBarListener(fragment))
        borderwidth.setOnSeekBarChangeListener(NeonBorderWidthSeekListener(fragment))
        showbatteryneon.setOnCheckedChangeListener(
            ClockToggleListener(
                fragment,
                1
            )
        )
        speakclockneon.setOnCheckedChangeListener(
            ClockSpeakerCheckedListener(
                fragment,
                1
            )
        )
        // These values are assigned after the listeners are in place, so any value that differs
        // from the control's current state goes through the listener; seek bars report it with
        // fromUser false.
        showbatteryneon.isChecked = fragment.binding.clockView.isShowBattery
        // Fractional settings are truncated toward zero, for example 12.9 becomes progress 12, and
        // SeekBar clamps the result to its own range.
        faceGradeintintensity.progress = fragment.binding.clockView.radiusGrad.toInt()
        numbersfontsize.progress = fragment.binding.clockView.numbersFontSize.toInt()
        dialsize.progress = fragment.binding.clockView.numbersDialSize
        // Only the first entry of borderSize is shown; it is converted to Float and then truncated
        // to Int.
        borderwidth.progress = fragment.binding.clockView.borderSize[0].toFloat().toInt()
    }
}
