/*
 * Routes a single View click to one of several screen actions, chosen by the integer kind given at
 * construction. Before acting, target is cast to the screen type that kind expects. The kinds
 * clear an alarm text field, leave the emoji type screen, finish the language screen, run the
 * digital clock date action, toggle the emoji clock date sheet, build the picture clock
 * date-format sheet, or dismiss a dialog. If target is the wrong type for its kind, the click
 * throws ClassCastException; a kind with no branch does nothing.
 */
package app.ui.click

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.activity.p_2
import androidx.activity.q_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment
import app.binding.DialogDateFormatBinding
import app.clock.customize.ClockCustomizationClickListener
import app.clock.customize.CustomizationClickListener2
import app.clock.customize.CustomizationClickListener4
import app.clock.customize.DateFormatClickListener
import app.clock.customize.DigitalDateLambda
import app.clock.customize.EmptyBottomSheetCallback3
import app.dalletro.withTryCatch
import app.listeners.OptionClickListener
import app.listeners.ViewClickDispatcher
import app.ui.listeners.ClickHandler2
import app.ui.listeners.DialogClickListener
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferencesSetBooleanCoroutine
import sharedpref.MyPreferencesSetStringCoroutine
import state.AppState

/**
 * Holds only the two constructor values, so the same instance can serve repeated clicks.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (kind) {


            2 -> {

                // Kind 2 empties the alarm fragment's text field.
                val t = target as AddAlarmFragment
                t.bind.editText.setText("")
            }






            5 -> {
                val t = target as EmojiTypeFragment
                // Pops the back stack first, then logs the event with the same fragment reference.
                NavHostFragment.findNavController(t).popBackStack()
                t.logEvent("emoji_clock_back_action")
            }



            7 -> {

                val t = target as SetLanguageFragment
                val context = t.requireContext()
                // The flag write is launched on IO and not awaited, so the code below runs before
                // it is guaranteed to be stored.
                CoroutineScope(Dispatchers.IO).launch {
                    MyPreferencesSetBooleanCoroutine(context, "NotShowLanguagesFragment", true)
                }
                // Check if language changed
                val savedIndex = t.savedLanguageIndex
                // The stored index is compared with t.savedLanguageIndex. For example, if
                // savedLanguageIndex is 0 and the stored value is 3, the changed branch runs. If
                // no value was ever stored, it reads as 0.
                val currentIndex = t.requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("languageIndex", 0)

                if (currentIndex != savedIndex) {
                    // Opened from the splash screen: showHowToUse is turned on and the onboarding
                    // screen is recorded as "2".
                    if (AppState.languageOpenedFromSplash) {
                        // showHowToUse is set before applyLanguage here, but after it in the
                        // branch below.
                        AppState.showHowToUse = true
                        t.applyLanguage()
                        val onBoardContext = t.requireContext()
                        CoroutineScope(Dispatchers.IO).launch {
                            // This write is also fire-and-forget on IO.
                            MyPreferencesSetStringCoroutine(onBoardContext, "showOnBoardScreenNum", "2")
                        }
                    } else {
                        // Opened from elsewhere: the language is applied and showHowToUse is
                        // cleared.
                        t.applyLanguage()
                        AppState.showHowToUse = false
                    }
                } else {
                    // Language NOT changed
                    if (AppState.languageOpenedFromSplash) {
                        val bundle = Bundle()

                        // Unchanged language from the splash screen moves on to the how-to-use
                        // wallpapers screen with fortutorialWallpaper set. The onboarding screen
                        // is recorded as "2" as in the changed branch.
                        bundle.putBoolean("fortutorialWallpaper", true)



                        NavHostFragment.findNavController(t)
                            .navigate(
                                R.id.howToUseWallpapaersFragment,
                            bundle
                            )

                        val onBoardContext = t.requireContext()
                        CoroutineScope(Dispatchers.IO).launch {
                            MyPreferencesSetStringCoroutine(onBoardContext, "showOnBoardScreenNum", "2")
                        }                    } else {
                        // Unchanged language from elsewhere simply goes back.
                        NavHostFragment.findNavController(t).popBackStack()
                    }
                }

            }
            3 -> {
                val t = target as DigitalClockCustomizationFragment
                // Kind 3 hands the fragment to DigitalDateLambda and runs it through withTryCatch.
                // This handler does nothing else for that kind.
                withTryCatch(block = DigitalDateLambda(t))

            }
            4 -> {
                val t = target as EmojiClockCustomizationFragment
                // The check compares the view objects themselves, so a second tap on the calendar
                // icon toggles the sheet off.
                if (t.selectedIconView == t.binding.dateTimeIcon)
                {
                    // The calendar icon is already selected: hide the sheet and clear the selection
                    t.hideBottomSheet()
                    t.selectedIconView = null
                    t.selectedTextView = null
                    return
                }
                t.logEvent("emoji_animted_clock_style_custmize_date_time")
                val binding = t.binding
                val context = t.requireContext()
                // The date entry is coloured green before updateIconState runs.
                binding.dateTimeText.setTextColor(ContextCompat.getColor(context, R.color.mygreen))
                t.binding.dateTimeIcon.setImageResource(R.drawable.calendar_monthgreen)
                // This runs whenever the previous selection has a different id, including when
                // nothing was selected: null?.id gives null, which never equals a real id.
                if (t.selectedIconView?.id != t.binding.dateTimeIcon.id) {
                    t.updateIconState()
                }

                // Update selected icon and text
                t.selectedIconView = t.binding.dateTimeIcon
                t.selectedTextView = t.binding.dateTimeText

                // The sheet is shown only after the selection fields point at the date views.
                t.showCustomizationSheet()

            }
            6 -> {

                val t = target as PictureClockSingleCustomizationFragment

                // The date-format layout is inflated and set as the content of a BottomSheetDialog
                // with no dim. The ?. skips setDimAmount if the dialog has no window. The dialog
                // itself is not shown in this branch.
                val dialogBinding = DialogDateFormatBinding.inflate(t.layoutInflater)
                val view = BottomSheetDialog(t.requireContext())
                val root = dialogBinding.rootView
                view.run { setContentView(root); setCancelable(true); setCanceledOnTouchOutside(true); window }?.setDimAmount(0.0f)
                // Setting the content gave root a parent. addView throws IllegalStateException for
                // a child that already has one, so root is detached first.
                if (root.parent != null) {
                    val parent: ViewParent = root.parent
                    (parent as ViewGroup).removeView(root)
                }
                // The frame is cleared first so that repeated clicks replace the sheet instead of
                // stacking copies.
                t.binding.frame.removeAllViews()
                t.binding.frame.addView(root)

                // BottomSheetBehavior.from throws IllegalArgumentException unless the frame's
                // layout params carry a BottomSheetBehavior. With peekHeight 0, a collapsed sheet
                // shows nothing.
                val behaviour = BottomSheetBehavior.from(t.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }

                behaviour.addBottomSheetCallback(EmptyBottomSheetCallback3())

                // Each option shows today's date in its own pattern
               var date: SimpleDateFormat =
                    SimpleDateFormat("EEEE, dd  MM  yyyy")
                // Each step passes a string produced from date, together with an option view and
                // the next pattern, and reassigns date to the value returned. The order of the
                // patterns therefore decides which option shows which form.
                val currentDate: String = p_2.formatNow(date)
                date = q_2.setTextAndCreateFormat(dialogBinding.format1Text, currentDate, "EEEE, dd  MM")



                val term1: String = p_2.formatNow(date)
                date = q_2.setTextAndCreateFormat(dialogBinding.format2Text, term1, "EEEE, dd  yyyy")



                val term2: String = p_2.formatNow(date)
                date = q_2.setTextAndCreateFormat(dialogBinding.format3Text, term2, "EEEE, MM  yyyy")




                val term3: String = p_2.formatNow(date)
                date = q_2.setTextAndCreateFormat(dialogBinding.format4Text, term3, "dd yyyy")



                val term4: String = p_2.formatNow(date)
                date = q_2.setTextAndCreateFormat(dialogBinding.format5Text, term4, "MM yyyy")


                // format6Text takes its string straight from the last date value, without a
                // further pattern.
                dialogBinding.format6Text.text = p_2.formatNow(date)

                // Each option gets its own listener holding t and dialogBinding. The create-own tab,
                // tick and back also get behaviour.
                dialogBinding.format1Text.setOnClickListener(CustomizationClickListener2(9, t, dialogBinding))

                dialogBinding.format2Text.setOnClickListener(OptionClickListener(8, t, dialogBinding))

                dialogBinding.format3Text.setOnClickListener(CustomizationClickListener4(6, t, dialogBinding))

                // The class named here is app.ui.clicks.ClickHandler, which is a different class
                // from this one in app.ui.click.
                dialogBinding.format4Text.setOnClickListener(app.ui.clicks.ClickHandler(11, t, dialogBinding))

                dialogBinding.format5Text.setOnClickListener(DateFormatClickListener(t, dialogBinding))

                // format4Text and format6Text both use kind 11, but through different listener
                // classes.
                dialogBinding.format6Text.setOnClickListener(ClickHandler2(11, t, dialogBinding))



                dialogBinding.createOwnFormatLayout.setOnClickListener(ViewClickDispatcher(dialogBinding, t, behaviour, 10))



                dialogBinding.tickIcon.setOnClickListener(DialogClickListener(13, behaviour, t))



                // availableLayout's listener gets dialogBinding and t but not behaviour, unlike
                // the create-own, tick and back listeners.
                dialogBinding.availableLayout.setOnClickListener(ClockCustomizationClickListener(dialogBinding, t, 12))



                // This ClockCustomizationClickListener is the one in app.ui.listeners, not the
                // imported app.clock.customize class used on availableLayout.
                dialogBinding.backButton.setOnClickListener(app.ui.listeners.ClockCustomizationClickListener(13, behaviour, t))

                // A null myDateFormat skips the highlighting entirely, leaving all six options
                // plain.
                val dateFormat = t.binding.pictureClock.myDateFormat
                dateFormat?.let {
                // The labels map to the option views out of textual order. For example, "Day, MM
                // YYYY" highlights format4Text and "Day, DD MM" highlights format2Text. Any other
                // string highlights nothing.
                when (dateFormat) {
                    "Day, DD MM YYYY" -> {
                        dialogBinding.format1Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format1Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }

                    "Day, MM YYYY" -> {
                        dialogBinding.format4Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format4Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }

                    "DD YYYY" -> {
                        dialogBinding.format5Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format5Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }

                    "MM YYYY" -> {
                        dialogBinding.format6Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format6Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }

                    "Day, DD MM" -> {
                        dialogBinding.format2Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format2Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }

                    "Day, DD YYYY" -> {
                        dialogBinding.format3Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dialogBinding.format3Text.setTextColor(ContextCompat.getColor(t.requireContext(), R.color.mygreen))
                    }
                }
            }




            }
            8 -> {
                // Kind 8 expects target to be a Dialog and closes it.
                val d = target as Dialog
                d.dismiss()
            }
        }
    }
}
