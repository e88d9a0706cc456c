/*
 * Inflates a dialog layout and keeps typed, final references to its views so callers can read and
 * wire them without repeated lookups. The static inflate method inflates the layout with no
 * parent, resolves each required child by id in a fixed order, and hands the found views to the
 * constructor, which only stores them. Any lookup that returns null ends the chain, and a
 * NullPointerException naming that id is thrown instead of returning a binding. The six format
 * text views are reachable under two field names each, format1 to format6 and format1Text to
 * format6Text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points at; callers change the views themselves, not the references.
 */
public final class DialogDateFormatBinding {

    /**
     * Root of the inflated layout. inflate casts the inflated view to ConstraintLayout, so the
     * layout's top element must be that class or a subclass, otherwise a ClassCastException is
     * thrown before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.avaiable. Field names here do not always follow the ids, so when renaming an
     * id, trace it through inflate rather than searching by field name.
     */
    @NonNull
    public final LinearLayout availableLayout;

    /**
     * Bound from R.id.availableformats.
     */
    @NonNull
    public final TextView availableFormatsText;

    /**
     * Bound from R.id.back.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Bound from R.id.createownformat and required to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout createOwnFormatLayout;

    /**
     * Bound from R.id.createownformattv.
     */
    @NonNull
    public final TextView createOwnFormatText;

    /**
     * Bound from R.id.down.
     */
    @NonNull
    public final ImageView downButton;

    /**
     * Bound from R.id.down2.
     */
    @NonNull
    public final ImageView down2Button;

    /**
     * Bound from R.id.flow and typed as the ConstraintLayout Flow helper, so the layout must
     * declare that helper class under this id.
     */
    @NonNull
    public final Flow formatFlow;

    /**
     * Bound from R.id.format1 and stored a second time in format1, so both names refer to one
     * view; text set through either is visible through the other.
     */
    @NonNull
    public final TextView format1Text;

    /** The same six slots under their layout ids. */
    @NonNull
    public final TextView format1, format2, format3, format4, format5, format6;

    /**
     * format2Text to format6Text come from R.id.format2 to R.id.format6 in order, and each is
     * shared with the matching formatN field.
     */
    @NonNull
    public final TextView format2Text;

    @NonNull
    public final TextView format3Text;

    @NonNull
    public final TextView format4Text;

    @NonNull
    public final TextView format5Text;

    @NonNull
    public final TextView format6Text;

    /**
     * Bound from R.id.grdirentview and typed as plain View, so any view class under that id is
     * accepted.
     */
    @NonNull
    public final View gradientDivider;

    /**
     * Bound from R.id.horizontaliine3.
     */
    @NonNull
    public final View horizontalLine3;

    /**
     * Bound from R.id.showDay; the three switches after it come from R.id.showdayname,
     * R.id.showmonth and R.id.showyear, and all four must be SwitchCompat views.
     */
    @NonNull
    public final SwitchCompat showDaySwitch;

    @NonNull
    public final SwitchCompat showDayNameSwitch;

    @NonNull
    public final SwitchCompat showMonthSwitch;

    @NonNull
    public final SwitchCompat showYearSwitch;

    /**
     * Bound from R.id.swticheslinear.
     */
    @NonNull
    public final LinearLayout switchesLayout;

    /**
     * Bound from R.id.tick.
     */
    @NonNull
    public final ImageView tickIcon;

    public DialogDateFormatBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout availableLayout,
                                   @NonNull TextView availableFormatsText,
                                   @NonNull ImageView backButton,
                                   @NonNull LinearLayout createOwnFormatLayout,
                                   @NonNull TextView createOwnFormatText,
                                   @NonNull ImageView downButton,
                                   @NonNull ImageView down2Button,
                                   @NonNull Flow formatFlow,
                                   @NonNull TextView format1Text,
                                   @NonNull TextView format2Text,
                                   @NonNull TextView format3Text,
                                   @NonNull TextView format4Text,
                                   @NonNull TextView format5Text,
                                   @NonNull TextView format6Text,
                                   @NonNull View gradientDivider,
                                   @NonNull View horizontalLine3,
                                   @NonNull SwitchCompat showDaySwitch,
                                   @NonNull SwitchCompat showDayNameSwitch,
                                   @NonNull SwitchCompat showMonthSwitch,
                                   @NonNull SwitchCompat showYearSwitch,
                                   @NonNull LinearLayout switchesLayout,
                                   @NonNull ImageView tickIcon) {
        this.rootView = rootView;
        this.availableLayout = availableLayout;
        this.availableFormatsText = availableFormatsText;
        this.backButton = backButton;
        this.createOwnFormatLayout = createOwnFormatLayout;
        this.createOwnFormatText = createOwnFormatText;
        this.downButton = downButton;
        this.down2Button = down2Button;
        this.formatFlow = formatFlow;
        this.format1Text = format1Text;
        // The alias fields format1 to format6 receive the same arguments as format1Text to
        // format6Text; since each line writes a distinct final field, their position among the
        // other assignments has no effect.
        this.format1 = format1Text;
        this.format2 = format2Text;
        this.format3 = format3Text;
        this.format4 = format4Text;
        this.format5 = format5Text;
        this.format6 = format6Text;
        this.format2Text = format2Text;
        this.format3Text = format3Text;
        this.format4Text = format4Text;
        this.format5Text = format5Text;
        this.format6Text = format6Text;
        this.gradientDivider = gradientDivider;
        this.horizontalLine3 = horizontalLine3;
        this.showDaySwitch = showDaySwitch;
        this.showDayNameSwitch = showDayNameSwitch;
        this.showMonthSwitch = showMonthSwitch;
        this.showYearSwitch = showYearSwitch;
        this.switchesLayout = switchesLayout;
        this.tickIcon = tickIcon;
    }

    @NonNull
    public static DialogDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the returned root is detached and the
        // caller must place it, for example as a dialog's content; the root element's layout
        // params are not resolved against any parent here.
        View rootView = inflater.inflate(R.layout.dialogbox_date_format_, null, false);
        // id always holds the id of the lookup in progress; when a lookup returns null, control
        // falls out of every nested block with id unchanged. Example: if R.id.format3 is absent,
        // the chain stops at its null check with id equal to R.id.format3, and the exception below
        // names that view. If several views are absent, only the first one in this order is
        // reported.
        int id = R.id.avaiable;
        // findChildViewById searches the root's children and their descendants, and its result
        // type is inferred from the variable, so a view of a different class under this id fails
        // with a ClassCastException at the assignment rather than being reported as missing.
        LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
        if (availableLayout != null) {
            id = R.id.availableformats;
            TextView availableFormatsText = ViewBindings.findChildViewById(rootView, id);
            if (availableFormatsText != null) {
                id = R.id.back;
                ImageView backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = R.id.createownformat;
                    LinearLayout createOwnFormatLayout = ViewBindings.findChildViewById(rootView, id);
                    if (createOwnFormatLayout != null) {
                        id = R.id.createownformattv;
                        TextView createOwnFormatText = ViewBindings.findChildViewById(rootView, id);
                        if (createOwnFormatText != null) {
                            // This view and dateTimeText below must be present, yet neither is
                            // passed to the constructor; the same holds for headerImage and the
                            // four label lookups near the end, so removing any of them from the
                            // layout makes inflate throw although the binding never exposes them.
                            id = R.id.datrformat;
                            LinearLayout dateFormatLayout = ViewBindings.findChildViewById(rootView, id);
                            if (dateFormatLayout != null) {
                                id = R.id.datteime;
                                TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
                                if (dateTimeText != null) {
                                    id = R.id.down;
                                    ImageView down = ViewBindings.findChildViewById(rootView, id);
                                    if (down != null) {
                                        id = R.id.down2;
                                        ImageView down2 = ViewBindings.findChildViewById(rootView, id);
                                        if (down2 != null) {
                                            id = R.id.flow;
                                            Flow formatFlow = ViewBindings.findChildViewById(rootView, id);
                                            if (formatFlow != null) {
                                                id = R.id.format1;
                                                TextView format1Text = ViewBindings.findChildViewById(rootView, id);
                                                if (format1Text != null) {
                                                    id = R.id.format2;
                                                    TextView format2Text = ViewBindings.findChildViewById(rootView, id);
                                                    if (format2Text != null) {
                                                        id = R.id.format3;
                                                        TextView format3Text = ViewBindings.findChildViewById(rootView, id);
                                                        if (format3Text != null) {
                                                            id = R.id.format4;
                                                            TextView format4Text = ViewBindings.findChildViewById(rootView, id);
                                                            if (format4Text != null) {
                                                                id = R.id.format5;
                                                                TextView format5Text = ViewBindings.findChildViewById(rootView, id);
                                                                if (format5Text != null) {
                                                                    id = R.id.format6;
                                                                    TextView format6Text = ViewBindings.findChildViewById(rootView, id);
                                                                    if (format6Text != null) {
                                                                        id = R.id.grdirentview;
                                                                        View grdirentview = ViewBindings.findChildViewById(rootView, id);
                                                                        if (grdirentview != null) {
                                                                            id = R.id.heasder;
                                                                            // headerImage must be an ImageFilterView under
                                                                            // R.id.heasder; like the other unkept lookups, it
                                                                            // only checks that the view exists with that type.
                                                                            ImageFilterView headerImage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (headerImage != null) {
                                                                                id = R.id.horizontaliine3;
                                                                                View horizontaliine3 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (horizontaliine3 != null) {
                                                                                    id = R.id.showDay;
                                                                                    SwitchCompat showDay = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (showDay != null) {
                                                                                        id = R.id.showdayname;
                                                                                        SwitchCompat showdayname = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (showdayname != null) {
                                                                                            id = R.id.showmonth;
                                                                                            SwitchCompat showmonth = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (showmonth != null) {
                                                                                                id = R.id.showyear;
                                                                                                SwitchCompat showyear = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (showyear != null) {
                                                                                                    id = R.id.swticheslinear;
                                                                                                    LinearLayout swticheslinear = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (swticheslinear != null) {
                                                                                                        id = R.id.thjklmhjv;
                                                                                                        // The four label lookups use R.id.thjklmhjv,
                                                                                                        // R.id.thjklmhkikljjv, R.id.thjklmhkjjv and
                                                                                                        // R.id.thjklmv in that order, and each must resolve
                                                                                                        // to a TextView.
                                                                                                        TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (firstLabel != null) {
                                                                                                            id = R.id.thjklmhkikljjv;
                                                                                                            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (secondLabel != null) {
                                                                                                                id = R.id.thjklmhkjjv;
                                                                                                                TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (thirdLabel != null) {
                                                                                                                    id = R.id.thjklmv;
                                                                                                                    TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (fourthLabel != null) {
                                                                                                                        id = R.id.tick;
                                                                                                                        ImageView tick = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tick != null) {
                                                                                                                            // Arguments follow the constructor's parameter
                                                                                                                            // order, not the local names: down becomes
                                                                                                                            // downButton, grdirentview becomes gradientDivider,
                                                                                                                            // swticheslinear becomes switchesLayout. Several
                                                                                                                            // neighbours share a type, so swapping two of them
                                                                                                                            // would compile and bind the wrong views.
                                                                                                                            return new DialogDateFormatBinding(
                                                                                                                                    (ConstraintLayout) rootView, availableLayout,
                                                                                                                                    availableFormatsText, backButton,
                                                                                                                                    createOwnFormatLayout, createOwnFormatText,
                                                                                                                                    down, down2,
                                                                                                                                    formatFlow,
                                                                                                                                    format1Text, format2Text,
                                                                                                                                    format3Text, format4Text,
                                                                                                                                    format5Text, format6Text,
                                                                                                                                    grdirentview,
                                                                                                                                    horizontaliine3,
                                                                                                                                    showDay, showdayname,
                                                                                                                                    showmonth, showyear,
                                                                                                                                    swticheslinear,
                                                                                                                                    tick);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the path where every view is found
        // returns from the innermost block. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate never hands out a partially filled
        // binding; callers get either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
