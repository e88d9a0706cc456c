/*
 * Rebuilds a date pattern string when a switch in the date-format dialog changes, then pushes the
 * pattern to the clock view of one of three customization screens. The pattern lives in a shared
 * Kotlin ObjectRef, so each change builds on the result of the one before and the caller sees the
 * latest value. For each of four tokens, the pattern gains the token when its switch is on and the
 * token is absent, and loses every copy of it when the switch is off. The int given at
 * construction picks the screen type, and also which token follows the new checked state passed in
 * rather than a dialog switch.
 */
package app.clock.customize;

import android.util.Log;
import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.binding.EdgeClockBinding;
import app.binding.EmojiClockBinding;
import app.binding.NeonClockBinding;
import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Ref;

/**
 * Handles date format changes for different clock types
 */
public final class DateFormatCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final int mode;
    /**
     * Holds the current pattern as a String in element; it is read and replaced several times in
     * each call, so each step works on the previous step's output.
     */
    private final Ref.ObjectRef formatHolder;
    private final DialogDateFormatBinding dialogBinding;
    /**
     * Cast in each branch to the screen type that matches mode: 0 needs an
     * EdgeClockCustomizationFragment, 1 an EmojiClockCustomizationFragment and any other value a
     * NeonClockCustomizationFragment, otherwise the cast throws ClassCastException.
     */
    private final BaseFragment fragment;

    public DateFormatCheckListener(Ref.ObjectRef formatHolder,
                                   DialogDateFormatBinding dialogBinding,
                                   BaseFragment fragment,
                                   int mode) {
        this.mode = mode;
        this.formatHolder = formatHolder;
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean z) {
        switch (mode) {
            case 0: {
                int defaultIndex = EdgeClockCustomizationFragment.defaultIndex;
                final EdgeClockCustomizationFragment edgeFragment =
                        (EdgeClockCustomizationFragment) fragment;

                // Tokens are matched together with their surrounding spaces, so ' yyyy ' only
                // counts as present when spaced exactly that way. A token that is already there
                // keeps its place and only missing ones are added, so the final order reflects
                // when each token was switched on. Switching a token off removes every copy: '
                // yyyy  MM ' without the year becomes ' MM ' once ' yyyy ' is replaced with
                // nothing.
                formatHolder.element = dialogBinding.showYearSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " yyyy ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " yyyy "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " yyyy ", "", false);

                if (dialogBinding.showMonthSwitch.isChecked()) {
                    if (!kotlin.text.StringsKt.contains((String) formatHolder.element, " MM ", false)) {
                        formatHolder.element = androidx.activity.e_2.appendAndBuild(
                                new StringBuilder(),
                                (String) formatHolder.element,
                                " MM "
                        );
                    }
                } else {
                    formatHolder.element = kotlin.text.StringsKt.replace((String) formatHolder.element, " MM ", "", false);
                }

                formatHolder.element = dialogBinding.showDayNameSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " EEEE ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " EEEE "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " EEEE ", "", false);

                // In this mode z, the new state of the switch that fired, decides the ' dd ' token
                // instead of a dialog switch. The year, month and day-name steps still run on
                // every change, so the pattern stays in line with all the switches.
                formatHolder.element = z
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " dd ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " dd "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " dd ", "", false);

                // The edge clock gets the finished pattern, and updateFontSize is then passed the
                // same string.
                EdgeClockBinding edgeBinding = edgeFragment.getBinding();
                edgeBinding.edgeClock.setDateFormat((String) formatHolder.element);
                edgeFragment.updateFontSize((String) formatHolder.element);

                // Logs the final pattern and its length at info level.
                Log.i("dsadsadsaca", (String) formatHolder.element);
                Log.i("dsadsadsaca", String.valueOf(((String) formatHolder.element).length()));
                break;
            }

            case 1: {
                final EmojiClockCustomizationFragment emojiFragment =
                        (EmojiClockCustomizationFragment) fragment;

                // Emoji screen: year, day and day name follow the dialog switches, and z decides
                // the month.
                formatHolder.element = dialogBinding.showYearSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " yyyy ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " yyyy "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " yyyy ", "", false);

                formatHolder.element = dialogBinding.showDaySwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " dd ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " dd "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " dd ", "", false);

                String withEeee = dialogBinding.showDayNameSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " EEEE ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " EEEE "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " EEEE ", "", false);

                // From here on withEeee and the holder are the same string, so the month step
                // below can test withEeee and still append to element.
                formatHolder.element = withEeee;

                formatHolder.element = z
                        ? (!kotlin.text.StringsKt.contains(withEeee, " MM ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " MM "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace(withEeee, " MM ", "", false);

                // Only the pattern is pushed here; unlike the edge branch, there is no font-size
                // step.
                EmojiClockBinding emojiBinding = emojiFragment.getBinding();
                emojiBinding.emojiClock.setDateFormat((String) formatHolder.element);
                break;
            }

            default: {
                final NeonClockCustomizationFragment neonFragment =
                        (NeonClockCustomizationFragment) fragment;

                // Neon screen: month, day and day name follow the dialog switches and z decides
                // the year, so a newly added year token comes after whatever is already present.
                formatHolder.element = dialogBinding.showMonthSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " MM ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " MM "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " MM ", "", false);

                formatHolder.element = dialogBinding.showDaySwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " dd ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " dd "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " dd ", "", false);

                String withEeee = dialogBinding.showDayNameSwitch.isChecked()
                        ? (!kotlin.text.StringsKt.contains((String) formatHolder.element, " EEEE ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " EEEE "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace((String) formatHolder.element, " EEEE ", "", false);

                formatHolder.element = withEeee;

                formatHolder.element = z
                        ? (!kotlin.text.StringsKt.contains(withEeee, " yyyy ", false)
                        ? androidx.activity.e_2.appendAndBuild(
                        new StringBuilder(),
                        (String) formatHolder.element,
                        " yyyy "
                )
                        : (String) formatHolder.element)
                        : kotlin.text.StringsKt.replace(withEeee, " yyyy ", "", false);

                NeonClockBinding neonBinding = neonFragment.getBinding();
                // The neon clock view takes the pattern through setMydateFormat.
                neonBinding.clockView.setMydateFormat((String) formatHolder.element);
                break;
            }
        }
    }
}
