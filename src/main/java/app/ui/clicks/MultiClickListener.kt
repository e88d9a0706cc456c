/*
 * Handles clicks for several unrelated screens, choosing the action by the `caseIndex` given at
 * construction. In each case `target` is cast to the type that case needs, so an instance built
 * with a mismatched pair throws a `ClassCastException` only when clicked. Case 0 builds a
 * non-cancelable repeat-day dialog, highlights the days already chosen, and gives each day and
 * both buttons a listener. The other cases navigate, log events, hide a bottom sheet, clear an
 * input or switch a wallpaper preview into selection mode. Any index outside 0 to 6 falls to the
 * last branch.
 */
package app.ui.clicks

import android.app.AlertDialog
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.CardTextBinding
import app.listeners.ClockStyleClickListener
import app.listeners.FontSelectClickListener
import app.listeners.ViewClickDispatcher
import app.listeners.ViewClickListener
import app.dialogs.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.talnoren.analogclock.digitalclock.R
import sharedpref.MyPreferencesSetBooleanCoroutine

/**
 * Both fields are fixed per instance, so each view that uses this class needs its own instance
 * carrying the right target and index.
 */
class MultiClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
                val activity = fragment.activity
                // With no attached activity the click does nothing, because the dialog builder and
                // the color lookups below need it as a context.
                if (activity != null) {
                    val dialog = AlertDialog.Builder(activity).create()
                    // The layout is inflated with no parent, so the view stays detached until the
                    // dialog takes it.
                    val view1 = fragment.layoutInflater
                        .inflate(R.layout.alert_dialog_repeat_days, null, false)
                    // Required views are looked up in order; missingId holds the one being looked up
                    var missingId = R.id.btnCancel
                    // The block returns null at the first required child that is absent, and
                    // `missingId` still holds that child's ID. For example, if `btnOk` is absent,
                    // `btnCancel` was found, `missingId` was moved to `btnOk`, and the block exits
                    // before any later ID is checked.
                    val binding = run bind@{
                        val btnCancel = ViewBindings.findChildViewById<View>(view1, R.id.btnCancel) as TextView? ?: return@bind null
                        missingId = R.id.btnOk
                        val btnOk = ViewBindings.findChildViewById<View>(view1, R.id.btnOk) as TextView? ?: return@bind null
                        missingId = R.id.repatdalr
                        // This child is only checked for presence, and its view is not kept.
                        ViewBindings.findChildViewById<View>(view1, R.id.repatdalr) as TextView? ?: return@bind null
                        missingId = R.id.txtFriday
                        val txtFriday = ViewBindings.findChildViewById<View>(view1, R.id.txtFriday) as TextView? ?: return@bind null
                        missingId = R.id.txtMonday
                        val txtMonday = ViewBindings.findChildViewById<View>(view1, R.id.txtMonday) as TextView? ?: return@bind null
                        missingId = R.id.txtSaturday
                        val txtSaturday = ViewBindings.findChildViewById<View>(view1, R.id.txtSaturday) as TextView? ?: return@bind null
                        missingId = R.id.txtSunday
                        val txtSunday = ViewBindings.findChildViewById<View>(view1, R.id.txtSunday) as TextView? ?: return@bind null
                        missingId = R.id.txtThursday
                        val txtThursday = ViewBindings.findChildViewById<View>(view1, R.id.txtThursday) as TextView? ?: return@bind null
                        missingId = R.id.txtTuesday
                        val txtTuesday = ViewBindings.findChildViewById<View>(view1, R.id.txtTuesday) as TextView? ?: return@bind null
                        missingId = R.id.txtWednesday
                        val txtWednesday = ViewBindings.findChildViewById<View>(view1, R.id.txtWednesday) as TextView? ?: return@bind null
                        // The root must itself be a `MaterialCardView`, otherwise this cast
                        // throws.
                        CardTextBinding(
                            view1 as MaterialCardView,
                            btnCancel,
                            btnOk,
                            txtFriday,
                            txtMonday,
                            txtSaturday,
                            txtSunday,
                            txtThursday,
                            txtTuesday,
                            txtWednesday
                        )
                    }
                    // Past this check `binding` is smart-cast to non-null, so the day fields below
                    // can be used without null checks.
                    if (binding == null) {
                        // Turns the missing ID into its resource name, so the exception message
                        // names the exact layout entry instead of a raw integer.
                        val resourceName = view1.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val cardView = view1 as MaterialCardView
                    // A view that already has a parent cannot be handed to another container, so
                    // any parent is detached before `setView`.
                    if (cardView.parent != null) {
                        (cardView.parent as ViewGroup).removeView(cardView)
                    }
                    dialog.setView(cardView)
                    // Back presses and outside touches do not close this dialog, so it closes only
                    // through code reached from its own views.
                    dialog.setCancelable(false)
                    // The window background is made transparent, so only the card's own background
                    // is drawn.
                    dialog.window?.let { it.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)) }
                    // The dialog spans the full width, and its height follows the card's content.
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    // A day starts highlighted when either its repeat value or its flag equals the
                    // string "true". Any other value, including null, keeps the default look.
                    // Sunday is `text4` here, Monday `text2`, Tuesday `text6`, Wednesday `text7`,
                    // Thursday `text5`, Friday `text1` and Saturday `text3`.
                    if (fragment.sundayRepeat == "true" || fragment.sundayFlag == "true") {
                        binding.text4.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text4.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.mondayRepeat == "true" || fragment.mondayFlag == "true") {
                        binding.text2.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text2.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.tuesdayRepeat == "true" || fragment.tuesdayFlag == "true") {
                        binding.text6.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text6.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.wednesdayRepeat == "true" || fragment.wednesdayFlag == "true") {
                        binding.text7.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text7.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.thursdayRepeat == "true" || fragment.thursdayFlag == "true") {
                        binding.text5.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text5.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.fridayRepeat == "true" || fragment.fridayFlag == "true") {
                        binding.text1.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text1.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }
                    if (fragment.saturdayRepeat == "true" || fragment.saturdayFlag == "true") {
                        binding.text3.setBackgroundResource(R.drawable.ic_selected_repeat_day)
                        binding.text3.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bg
                            )
                        )
                    }

                    // OK and Cancel are found again by ID on the inflated card and resolve to the
                    // same views the binding block checked.
                    view1.findViewById<TextView>(R.id.btnOk).setOnClickListener(
                        ActionClickListener(
                            fragment,
                            activity,
                            dialog,
                            0
                        )
                    )
                    view1.findViewById<TextView>(R.id.btnCancel).setOnClickListener(SettingsClickListener(dialog, 0))
                    // Each day view gets a listener built from the fragment, the binding and the
                    // activity, with an integer as the last argument.
                    binding.text4.setOnClickListener(
                        ClockOptionClickListener(fragment, binding, activity, 0)
                    )
                    binding.text2.setOnClickListener(
                        AnalogOptionClickListener(fragment, binding, activity, 0)
                    )
                    binding.text6.setOnClickListener(
                        FragmentClickListener2(fragment, binding, activity, 0)
                    )
                    binding.text7.setOnClickListener(
                        FontSelectClickListener(fragment, binding, activity, 1)
                    )
                    binding.text5.setOnClickListener(
                        ClockStyleClickListener(fragment, binding, activity, 1)
                    )
                    binding.text1.setOnClickListener(
                        ViewClickListener(fragment, binding, activity, 2)
                    )
                    binding.text3.setOnClickListener(
                        ViewClickDispatcher(fragment, binding, activity, 2)
                    )
                    // The dialog is shown only after every listener is attached, so no tap can
                    // reach a view without one.
                    dialog.show()
                }
            }
            // Logs the tab event, then opens the settings destination with no arguments.
            1 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment
                fragment.logEvent("hs_aod_tab_setting_action")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.settingsFragment, null)
            }
            2 -> {
                // The star projection accepts a behavior attached to any view type. Setting
                // `STATE_HIDDEN` hides the sheet.
                val behavior = target as BottomSheetBehavior<*>
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
            3 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
                // Runs the fragment's own back callback directly, as a real back press would, and
                // then logs the event.
                fragment.backPressedCallback.handleOnBackPressed()
                fragment.logEvent("picture_clock_style_customize_back")
            }
            4 -> {
                val aod = target as com.talnoren.analogclock.digitalclock.ui.fragments.others.HowToUserAOD
                val bundle = Bundle()
                // The home destination receives `gotoAOD` = true as an argument.
                bundle.putBoolean("gotoAOD", true)
                androidx.navigation.fragment.NavHostFragment.findNavController(aod)
                    .navigate(R.id.homeFragment, bundle)
                aod.logEvent("how_to_use_aod_frag_skip_action")
                // The context is taken before launching, because `requireContext` throws once the
                // fragment is detached, and the write may run after navigation.
                val context = aod.requireContext()
                // The write runs in a new scope on the IO dispatcher that is not tied to any
                // lifecycle, so the click returns at once and the write is not cancelled when this
                // screen closes.
                CoroutineScope(Dispatchers.IO).launch { MyPreferencesSetBooleanCoroutine(context, "SeenFullTutorialAOD", true) }
            }
            5 -> {
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
                // No action ID is passed, only the language destination ID.
                BaseFragment.NavigateTo(
                    fragment,
                    null,
                    R.id.setLanguageFragment
                )
                // The event is logged after the navigation call returns.
                fragment.logEvent("settings_languages_clicked")
            }
            6 -> {
                val binding = target as app.binding.RadioGroupDialogBinding
                // Clears the input field of the dialog binding passed as target.
                binding.input.setText("")
            }
            else -> {
                // Reached for index 7 and above, including negative indices. It enters selection
                // mode by showing and checking the select box and hiding both bars.
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment
                fragment.binding.selectCheckBox.visibility = View.VISIBLE
                fragment.binding.selectCheckBox.isChecked = true
                fragment.binding.bottomBar.visibility = View.GONE
                fragment.binding.topBar.visibility = View.GONE
                // `isStill` chooses the event name: a false value logs the live preview and a true
                // value logs the static one.
                if (!fragment.isStill) {
                    fragment.logEvent("wallpaper_live_preview")
                } else {
                    fragment.logEvent("wallpaper_static_preview")
                }
            }
        }
    }
}
