/*
 * Handles taps on the emoji clock customization screen by filling the fragment's bottom-sheet
 * frame with one of two inflated layouts. With action 0 it toggles the "more options" panel. It
 * marks the more icon as selected in the fragment, copies the clock view's current battery,
 * speech, corner, box size and outer box values into the controls, then attaches listeners that
 * are each given the fragment. A second tap on the already selected icon hides the sheet instead.
 * Any other action shows the date format panel: six rows show today's date, each row gets its own
 * listener, and the row matching the clock's stored format is highlighted. Both paths expand the
 * BottomSheetBehavior of fragment.binding.frame, and the more-options path keeps one sheet
 * callback per frame in a map shared by all instances.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.binding.DialogDateFormatBinding
import app.ui.clicks.DispatchClickListener2
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.RouteClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DialogClickListener
import app.ui.listeners.EdgeCheckedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.databinding.DialogboxEmojimoreoptionsBinding
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dalletro.ClockSettings
import app.ui.listeners.ResetClickListener
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

/**
 * Click listener of the emoji clock customization screen; [action] 0 toggles the
 * "more options" sheet, any other value opens the date format sheet.
 */
class EmojiClockClickListener2(
    val fragment: EmojiClockCustomizationFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * Keys are held weakly, so a frame no longer referenced elsewhere drops out of the map. The
     * value is weak too, so once the callback is collected, get() yields null and the removal step
     * below has nothing to detach. Because the map lives in the companion, a later click on a new
     * listener instance can still find the callback an earlier instance added.
     */
    private companion object {
        // The sheet callback last attached to each frame, so it can be detached before a new one is added.
        private val sheetCallbacks =
            WeakHashMap<View, WeakReference<BottomSheetBehavior.BottomSheetCallback>>()
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // This is a reference check. A first tap on the more icon opens the panel, and a
                // tap while it is already the selection falls to the else branch and closes it.
                if (fragment.selectedIconView != fragment.binding.moreIcon) {
                    fragment.logEvent("emoji_animted_clock_style_customize_more")
                    fragment.binding.moreText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.mygreen
                        )
                    )
                    fragment.binding.moreIcon.setImageResource(R.drawable.more_horizgreen)
                    // updateIconState runs unless the selected view carries the same id as
                    // moreIcon. When nothing is selected yet (null), the condition is true and it
                    // runs. It is called before the new selection is stored just below.
                    if (!(fragment.selectedIconView != null && fragment.selectedIconView?.id == fragment.binding.moreIcon.id)) {
                        fragment.updateIconState()
                    }
                    fragment.selectedIconView = fragment.binding.moreIcon
                    fragment.selectedTextView = fragment.binding.moreText
                    val bottomSheetBinding2 =
                        DialogboxEmojimoreoptionsBinding.inflate(fragment.layoutInflater)
                    val dialogBox2 = BottomSheetDialog(fragment.requireContext())
                    // run hands back the dialog's window as its last expression. setContentView
                    // places the inflated root inside the dialog's own container, which is why the
                    // root has a parent by the next check.
                    val window = dialogBox2.run { setContentView(bottomSheetBinding2.root); setCancelable(false); setCanceledOnTouchOutside(true); window }
                    window?.setDimAmount(0.0F)
                    // ViewGroup.addView throws IllegalStateException for a child that already has
                    // a parent, so the root must be detached from the dialog container before it
                    // moves into frame.
                    if ((bottomSheetBinding2.root.parent != null)) {
                        (bottomSheetBinding2.root.parent as ViewGroup).removeView(bottomSheetBinding2.root)
                    }
                    // Clears the layout an earlier tap put into frame, so the frame holds only
                    // this panel.
                    fragment.binding.frame.removeAllViews()
                    fragment.binding.frame.addView(bottomSheetBinding2.root)
                    // BottomSheetBehavior.from throws IllegalArgumentException unless frame's
                    // layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
                    // It returns the same behavior object on every call for this frame, so
                    // callbacks added by earlier taps are still on it.
                    val BottomIokdj = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                    fragment.binding.frame.startAnimation(
                        AnimationUtils.loadAnimation(
                            fragment.requireContext(),
                            R.anim.slide_up
                        )
                    )
                    // With a peek height of 0, the collapsed state shows nothing of the sheet.
                    BottomIokdj.peekHeight = 0
                    // Detaches the callback an earlier tap attached to this same frame. Without
                    // this step, each reopening would add one more EmojiSheetCallback, and all of
                    // them would react to the same state changes.
                    sheetCallbacks.remove(fragment.binding.frame)?.get()?.let { BottomIokdj.removeBottomSheetCallback(it) }
                    val sheetCallback = EmojiSheetCallback(fragment)
                    // Only a weak reference is stored. While attached, the behavior's own callback
                    // list keeps the callback alive.
                    sheetCallbacks[fragment.binding.frame] =
                        WeakReference<BottomSheetBehavior.BottomSheetCallback>(sheetCallback)
                    BottomIokdj.addBottomSheetCallback(sheetCallback)
                    // The controls are preset before any listener is attached below, so these
                    // assignments reach none of the new listeners. Float values are truncated by
                    // toInt; for example, timeCorners 12.7 gives progress 12. SeekBar clamps
                    // values outside its range.
                    bottomSheetBinding2.showbatteryemoji.isChecked =
                        fragment.binding.emojiClock.showBatteryPercentage

                    bottomSheetBinding2.speakclockemoji.isChecked =
                        fragment.binding.emojiClock.speechEnabled
                    bottomSheetBinding2.changeradius.progress =
                        fragment.binding.emojiClock.timeCorners.toInt()
                    bottomSheetBinding2.changeboxessize.progress =
                        fragment.binding.emojiClock.boxes_size.toInt()
                    bottomSheetBinding2.changeouterboxstroke.progress =
                        fragment.binding.emojiClock.outerBoxStroke
                    // Unlike the other controls, the outer box corner is read from ClockSettings
                    // rather than from the clock view.
                    bottomSheetBinding2.changeouterboxcorner.progress =
                        ClockSettings.outerBoxCorner
                    bottomSheetBinding2.showbatteryemoji.setOnCheckedChangeListener(
                        FragmentSwitchListener(
                            fragment,
                            1
                        )
                    )

                    bottomSheetBinding2.speakclockemoji.setOnCheckedChangeListener(
                        EdgeCheckedListener(
                            fragment,
                            1
                        )
                    )

                    bottomSheetBinding2.changeradius.setOnSeekBarChangeListener(
                        EmojiCornerRadiusListener(
                            fragment
                        )
                    )

                    bottomSheetBinding2.changeboxessize.setOnSeekBarChangeListener(
                        EmojiBoxesSizeListener(
                            fragment
                        )
                    )


                    bottomSheetBinding2.changeouterboxcorner.setOnSeekBarChangeListener(
                        EmojiSizeSeekListener(
                            fragment
                        )
                    )


                    bottomSheetBinding2.changeouterboxstroke.setOnSeekBarChangeListener(
                        EmojiBorderWidthSeekListener(
                            fragment
                        )
                    )


                } else {
                    // This is a second tap on the selected more icon. The sheet is hidden and both
                    // selection fields are cleared, so the next tap takes the opening path again.
                    fragment.hideBottomSheet()
                    fragment.selectedIconView = null
                    fragment.selectedTextView = null
                }
            }

            else -> {
                val mydialogbinding2 =
                    DialogDateFormatBinding.inflate(fragment.layoutInflater)
                val dialogBox = BottomSheetDialog(fragment.requireContext())
                // This dialog is cancelable, unlike the more-options one. As above, setContentView
                // leaves the root inside the dialog's container, so it is detached before going
                // into frame.
                val window = dialogBox.run { setContentView(mydialogbinding2.rootView); setCancelable(true); setCanceledOnTouchOutside(true); window }
                window?.setDimAmount(0.0F)

                if ((mydialogbinding2.rootView.parent != null)) {
                    (mydialogbinding2.rootView.parent as ViewGroup).removeView(mydialogbinding2.rootView)
                }

                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(mydialogbinding2.rootView)
                // Expanded with peek height 0. This behavior object is handed to the back button
                // and tick icon listeners below.
                val BottomIokdj = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }

                // Each row shows today's date in one of the selectable formats
                val now = Date()
                // SimpleDateFormat without a Locale uses the default locale, so the weekday name
                // from EEEE is localized. dd and MM are zero-padded, so day 5 prints as 05. The
                // first four patterns put two spaces between fields, the last two put one.
                mydialogbinding2.format1Text.text = SimpleDateFormat("EEEE, dd  MM  yyyy").format(now)
                mydialogbinding2.format2Text.text = SimpleDateFormat("EEEE, dd  MM").format(now)
                mydialogbinding2.format3Text.text = SimpleDateFormat("EEEE, dd  yyyy").format(now)
                mydialogbinding2.format4Text.text = SimpleDateFormat("EEEE, MM  yyyy").format(now)
                mydialogbinding2.format5Text.text = SimpleDateFormat("dd yyyy").format(now)
                mydialogbinding2.format6Text.text = SimpleDateFormat("MM yyyy").format(now)

                // Each row gets a separate listener object with its own code number, and each is
                // given the fragment and this binding.
                mydialogbinding2.format1Text.setOnClickListener(
                    DispatchClickListener2(7, fragment, mydialogbinding2)
                )

                mydialogbinding2.format2Text.setOnClickListener(
                    ClickDispatcher(9, fragment, mydialogbinding2)
                )

                mydialogbinding2.format3Text.setOnClickListener(
                    DialogClickListener(10, fragment, mydialogbinding2)
                )

                // Unqualified here, this resolves to the ClockCustomizationClickListener of this
                // package. The next row names the app.ui.listeners class in full.
                mydialogbinding2.format4Text.setOnClickListener(
                    ClockCustomizationClickListener(
                        8,
                        fragment,
                        mydialogbinding2
                    )
                )

                mydialogbinding2.format5Text.setOnClickListener(
                    app.ui.listeners.ClockCustomizationClickListener(
                        9,
                        fragment,
                        mydialogbinding2
                    )
                )

                mydialogbinding2.format6Text.setOnClickListener(
                    FragmentClickListener(10, fragment, mydialogbinding2)
                )

                mydialogbinding2.createOwnFormatLayout.setOnClickListener(
                    DialogClickListener2(6, mydialogbinding2, fragment)
                )

                mydialogbinding2.tickIcon.setOnClickListener(
                    RouteClickListener(dialogBox, 3)
                )
                mydialogbinding2.availableLayout.setOnClickListener(
                    ClockDialogClickListener(7, mydialogbinding2, fragment)
                )

                // The back button listener receives the frame's behavior rather than the dialog.
                mydialogbinding2.backButton.setOnClickListener(
                    CustomizationClickListener2(3, BottomIokdj, fragment)
                )

                val imageView = mydialogbinding2.tickIcon
                imageView.setOnClickListener(
                    ResetClickListener(BottomIokdj, 4)
                )

                // Highlight the format that is currently applied
                val mydateFormat = fragment.binding.emojiClock.mydateFormat
                // The stored key is matched exactly and case-sensitively. A null key, or any other
                // string such as a custom format, leaves every row unhighlighted. The key order
                // differs from the row order: "DD YYYY" marks format5Text, while "Day, DD MM YYYY"
                // marks format1Text.
                if (mydateFormat != null) {
                    when (mydateFormat) {
                        "DD YYYY" -> {
                            mydialogbinding2.format5Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format5Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD MM YYYY" -> {
                            mydialogbinding2.format1Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format1Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, MM YYYY" -> {
                            mydialogbinding2.format4Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format4Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD YYYY" -> {
                            mydialogbinding2.format3Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format3Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "MM YYYY" -> {
                            mydialogbinding2.format6Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format6Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD MM" -> {
                            mydialogbinding2.format2Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            mydialogbinding2.format2Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }
}
