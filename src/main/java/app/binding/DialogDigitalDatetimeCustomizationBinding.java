/*
 * Inflates a settings dialog layout and keeps typed, final references to its controls: three
 * LinearLayouts, five TextViews, six divider views, a tick icon, and fourteen ImageFilterViews
 * split into seven under colour-word ids and seven under matching time-prefixed ids. The static
 * inflate method resolves every required child by id in alphabetical id order, then passes the
 * found views to the constructor, which only stores them. If any lookup returns null, no binding
 * is built and a NullPointerException names that id. Some required views are checked for presence
 * but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: each field is final and set once by the constructor, so a binding always
 * points at the views found when it was inflated.
 */
public final class DialogDigitalDatetimeCustomizationBinding {

    /**
     * Root returned by inflation and cast to ConstraintLayout in inflate; a different root class
     * makes that cast throw a ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.blue. Its counterpart timeBlueButton comes from R.id.timeblue, and the same
     * pairing holds for green, orange, red, white, yellow and morecolors, so each unprefixed
     * colour field has a time-prefixed field of the same type.
     */
    @NonNull
    public final ImageFilterView blueButton;

    /**
     * Bound from R.id.datefontspinner and required only to be a TextView; the binding exposes it
     * through TextView methods alone.
     */
    @NonNull
    public final TextView dateFontSpinner;

    /**
     * Bound from R.id.datefonttype; field names and ids differ throughout, so trace renames
     * through inflate.
     */
    @NonNull
    public final LinearLayout dateFontTypeLayout;

    /**
     * Bound from R.id.dateformat. The layout also holds R.id.dateformattv, which must exist but is
     * not kept.
     */
    @NonNull
    public final LinearLayout dateFormatLayout;

    /**
     * Bound from R.id.datetextcolor.
     */
    @NonNull
    public final LinearLayout dateTextColorLayout;

    /**
     * Bound from R.id.grdirentview and typed as plain View, so any view class under that id
     * satisfies the lookup.
     */
    @NonNull
    public final View gradientDivider;

    /**
     * Bound from R.id.green; its time-prefixed counterpart is timeGreenButton.
     */
    @NonNull
    public final ImageFilterView greenButton;

    /**
     * Bound from R.id.horizontaliine1; the other divider fields follow the same id pattern with
     * the digits 2, 4, 5 and 6, and each accepts any View class.
     */
    @NonNull
    public final View horizontalLine1;

    /**
     * Bound from R.id.horizontaliine2.
     */
    @NonNull
    public final View horizontalLine2;

    /**
     * Bound from R.id.horizontaliine4.
     */
    @NonNull
    public final View horizontalLine4;

    /**
     * Bound from R.id.horizontaliine5.
     */
    @NonNull
    public final View horizontalLine5;

    /**
     * Bound from R.id.horizontaliine6.
     */
    @NonNull
    public final View horizontalLine6;

    /**
     * Bound from R.id.hr12 and required to be a TextView. The LinearLayout R.id.hourformat must
     * also exist but is not kept.
     */
    @NonNull
    public final TextView hr12Text;

    /**
     * Bound from R.id.hr24 and required to be a TextView.
     */
    @NonNull
    public final TextView hr24Text;

    /**
     * Bound from R.id.morecolors and typed as ImageFilterView like the colour fields, so the
     * layout must use that class here too.
     */
    @NonNull
    public final ImageFilterView moreColorsButton;

    /**
     * Bound from R.id.orange; its counterpart is timeOrangeButton.
     */
    @NonNull
    public final ImageFilterView orangeButton;

    /**
     * Bound from R.id.red; its counterpart is timeRedButton.
     */
    @NonNull
    public final ImageFilterView redButton;

    /**
     * Bound from R.id.select.
     */
    @NonNull
    public final TextView selectText;

    /**
     * Bound from R.id.tick and typed as ImageView, so an ImageFilterView or any other ImageView
     * subclass under that id is accepted.
     */
    @NonNull
    public final ImageView tickIcon;

    /**
     * Bound from R.id.timeblue; the counterpart of blueButton.
     */
    @NonNull
    public final ImageFilterView timeBlueButton;

    /**
     * Bound from R.id.timefontspinner, a TextView like dateFontSpinner. The LinearLayout
     * R.id.timefonttype is required but not kept, while the matching R.id.datefonttype is kept as
     * dateFontTypeLayout.
     */
    @NonNull
    public final TextView timeFontSpinner;

    /**
     * Bound from R.id.timegreen.
     */
    @NonNull
    public final ImageFilterView timeGreenButton;

    /**
     * Bound from R.id.timemorecolors.
     */
    @NonNull
    public final ImageFilterView timeMoreColorsButton;

    /**
     * timeOrangeButton, timeRedButton, timeWhiteButton and timeYellowButton come from
     * R.id.timeorange, R.id.timered, R.id.timewhite and R.id.timeyellow.
     */
    @NonNull
    public final ImageFilterView timeOrangeButton;

    @NonNull
    public final ImageFilterView timeRedButton;

    @NonNull
    public final ImageFilterView timeWhiteButton;

    @NonNull
    public final ImageFilterView timeYellowButton;

    /**
     * Bound from R.id.white; its counterpart is timeWhiteButton.
     */
    @NonNull
    public final ImageFilterView whiteButton;

    /**
     * Bound from R.id.yellow; its counterpart is timeYellowButton.
     */
    @NonNull
    public final ImageFilterView yellowButton;

    /**
     * Parameters are grouped by type, with the root last, and do not follow the field order.
     * inflate's call must list arguments in exactly this order; because fourteen parameters are
     * ImageFilterViews and six are Views, two swapped arguments of one type still compile and bind
     * the wrong views without any error.
     */
    public DialogDigitalDatetimeCustomizationBinding(@NonNull View gradientDivider,
                                                     @NonNull View horizontalLine1,
                                                     @NonNull View horizontalLine2,
                                                     @NonNull View horizontalLine4,
                                                     @NonNull View horizontalLine5,
                                                     @NonNull View horizontalLine6,
                                                     @NonNull ImageView tickIcon,
                                                     @NonNull LinearLayout dateFontTypeLayout,
                                                     @NonNull LinearLayout dateFormatLayout,
                                                     @NonNull LinearLayout dateTextColorLayout,
                                                     @NonNull TextView dateFontSpinner,
                                                     @NonNull TextView hr12Text,
                                                     @NonNull TextView hr24Text,
                                                     @NonNull TextView selectText,
                                                     @NonNull TextView timeFontSpinner,
                                                     @NonNull ImageFilterView blueButton,
                                                     @NonNull ImageFilterView greenButton,
                                                     @NonNull ImageFilterView moreColorsButton,
                                                     @NonNull ImageFilterView orangeButton,
                                                     @NonNull ImageFilterView redButton,
                                                     @NonNull ImageFilterView timeBlueButton,
                                                     @NonNull ImageFilterView timeGreenButton,
                                                     @NonNull ImageFilterView timeMoreColorsButton,
                                                     @NonNull ImageFilterView timeOrangeButton,
                                                     @NonNull ImageFilterView timeRedButton,
                                                     @NonNull ImageFilterView timeWhiteButton,
                                                     @NonNull ImageFilterView timeYellowButton,
                                                     @NonNull ImageFilterView whiteButton,
                                                     @NonNull ImageFilterView yellowButton,
                                                     @NonNull ConstraintLayout rootView) {
        // Each field takes the parameter of the same name; unlike the date format binding there
        // are no alias fields, so each view is reachable through one field only.
        this.rootView = rootView;
        this.blueButton = blueButton;
        this.dateFontSpinner = dateFontSpinner;
        this.dateFontTypeLayout = dateFontTypeLayout;
        this.dateFormatLayout = dateFormatLayout;
        this.dateTextColorLayout = dateTextColorLayout;
        this.gradientDivider = gradientDivider;
        this.greenButton = greenButton;
        this.horizontalLine1 = horizontalLine1;
        this.horizontalLine2 = horizontalLine2;
        this.horizontalLine4 = horizontalLine4;
        this.horizontalLine5 = horizontalLine5;
        this.horizontalLine6 = horizontalLine6;
        this.hr12Text = hr12Text;
        this.hr24Text = hr24Text;
        this.moreColorsButton = moreColorsButton;
        this.orangeButton = orangeButton;
        this.redButton = redButton;
        this.selectText = selectText;
        this.tickIcon = tickIcon;
        this.timeBlueButton = timeBlueButton;
        this.timeFontSpinner = timeFontSpinner;
        this.timeGreenButton = timeGreenButton;
        this.timeMoreColorsButton = timeMoreColorsButton;
        this.timeOrangeButton = timeOrangeButton;
        this.timeRedButton = timeRedButton;
        this.timeWhiteButton = timeWhiteButton;
        this.timeYellowButton = timeYellowButton;
        this.whiteButton = whiteButton;
        this.yellowButton = yellowButton;
    }

    @NonNull
    public static DialogDigitalDatetimeCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the returned root itself,
        // for example as a dialog's content view.
        View rootView = inflater.inflate(R.layout.dialogbox_digital_datetime_customization, null, false);
        // id tracks the lookup in progress. When one returns null, every enclosing block is
        // skipped and id still holds that view's id, so the message after the chain names it.
        // Example: a layout lacking R.id.hr24 passes the first twenty-one lookups, stops at hr24's
        // null check and reports R.id.hr24; later views are not checked.
        int id = R.id.blue;
        // The result type is inferred from the variable, so a view of another class under this id
        // fails with a ClassCastException at the assignment instead of being reported as missing.
        ImageFilterView blue = ViewBindings.findChildViewById(rootView, id);
        if (blue != null) {
            // Lookups continue only while every earlier one succeeded, so each nested level adds
            // one more required view; no view in this chain is optional.
            id = R.id.datefontspinner;
            TextView datefontspinner = ViewBindings.findChildViewById(rootView, id);
            if (datefontspinner != null) {
                id = R.id.datefonttype;
                LinearLayout datefonttype = ViewBindings.findChildViewById(rootView, id);
                if (datefonttype != null) {
                    id = R.id.dateformat;
                    LinearLayout dateformat = ViewBindings.findChildViewById(rootView, id);
                    if (dateformat != null) {
                        // dateformattv is required but not passed to the constructor. Forty-two
                        // ids are looked up in all and twenty-nine views are kept; the other
                        // thirteen, namely this one, datetime, datteime, flowdg, fontypetv,
                        // fontypetvg, header, hourformat, textcolortv, textcolortvg, timefonttype,
                        // timetextcolor and tvd, only make inflate fail when absent.
                        id = R.id.dateformattv;
                        TextView dateformattv = ViewBindings.findChildViewById(rootView, id);
                        if (dateformattv != null) {
                            id = R.id.datetextcolor;
                            LinearLayout datetextcolor = ViewBindings.findChildViewById(rootView, id);
                            if (datetextcolor != null) {
                                // datetime must be a LinearLayout; it is checked but not kept.
                                id = R.id.datetime;
                                LinearLayout datetime = ViewBindings.findChildViewById(rootView, id);
                                if (datetime != null) {
                                    // R.id.datteime is also looked up by DialogDateFormatBinding.
                                    // Id constants are shared across layouts, but each lookup is
                                    // scoped to its own root, so the reuse does not clash; here,
                                    // as there, it must be a TextView.
                                    id = R.id.datteime;
                                    TextView datteime = ViewBindings.findChildViewById(rootView, id);
                                    if (datteime != null) {
                                        // R.id.flowdg must be a LinearLayout, not the Flow helper
                                        // that the date format dialog binds under R.id.flow.
                                        id = R.id.flowdg;
                                        LinearLayout flowdg = ViewBindings.findChildViewById(rootView, id);
                                        if (flowdg != null) {
                                            id = R.id.fontypetv;
                                            TextView fontypetv = ViewBindings.findChildViewById(rootView, id);
                                            if (fontypetv != null) {
                                                id = R.id.fontypetvg;
                                                TextView fontypetvg = ViewBindings.findChildViewById(rootView, id);
                                                if (fontypetvg != null) {
                                                    // grdirentview is accepted as any View, the loosest
                                                    // type check in the chain.
                                                    id = R.id.grdirentview;
                                                    View grdirentview = ViewBindings.findChildViewById(rootView, id);
                                                    if (grdirentview != null) {
                                                        id = R.id.green;
                                                        ImageFilterView green = ViewBindings.findChildViewById(rootView, id);
                                                        if (green != null) {
                                                            // R.id.header must be an ImageFilterView; it is
                                                            // checked but not kept.
                                                            id = R.id.header;
                                                            ImageFilterView header = ViewBindings.findChildViewById(rootView, id);
                                                            if (header != null) {
                                                                // The five divider lookups accept any View class;
                                                                // only their presence is checked.
                                                                id = R.id.horizontaliine1;
                                                                View horizontaliine1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (horizontaliine1 != null) {
                                                                    id = R.id.horizontaliine2;
                                                                    View horizontaliine2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (horizontaliine2 != null) {
                                                                        id = R.id.horizontaliine4;
                                                                        View horizontaliine4 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (horizontaliine4 != null) {
                                                                            id = R.id.horizontaliine5;
                                                                            View horizontaliine5 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (horizontaliine5 != null) {
                                                                                id = R.id.horizontaliine6;
                                                                                View horizontaliine6 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (horizontaliine6 != null) {
                                                                                    id = R.id.hourformat;
                                                                                    LinearLayout hourformat = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hourformat != null) {
                                                                                        // hr12 and hr24 must both be TextViews.
                                                                                        id = R.id.hr12;
                                                                                        TextView hr12 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hr12 != null) {
                                                                                            id = R.id.hr24;
                                                                                            TextView hr24 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (hr24 != null) {
                                                                                                // morecolors, like timemorecolors later, must be an
                                                                                                // ImageFilterView, the same class as the colour
                                                                                                // views beside it.
                                                                                                id = R.id.morecolors;
                                                                                                ImageFilterView morecolors = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (morecolors != null) {
                                                                                                    id = R.id.orange;
                                                                                                    ImageFilterView orange = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (orange != null) {
                                                                                                        id = R.id.red;
                                                                                                        ImageFilterView red = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (red != null) {
                                                                                                            id = R.id.select;
                                                                                                            TextView select = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (select != null) {
                                                                                                                // textcolortv and textcolortvg are both required
                                                                                                                // TextViews that are not kept.
                                                                                                                id = R.id.textcolortv;
                                                                                                                TextView textcolortv = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textcolortv != null) {
                                                                                                                    id = R.id.textcolortvg;
                                                                                                                    TextView textcolortvg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textcolortvg != null) {
                                                                                                                        // Lookups run in alphabetical id order, which is why
                                                                                                                        // tick sits between the two colour groups; the order
                                                                                                                        // changes only which missing id is reported when
                                                                                                                        // several are absent.
                                                                                                                        id = R.id.tick;
                                                                                                                        ImageView tick = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tick != null) {
                                                                                                                            // The time-prefixed group starts here; each of its
                                                                                                                            // seven image lookups must find an ImageFilterView,
                                                                                                                            // matching the type of its unprefixed counterpart.
                                                                                                                            id = R.id.timeblue;
                                                                                                                            ImageFilterView timeblue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (timeblue != null) {
                                                                                                                                id = R.id.timefontspinner;
                                                                                                                                TextView timefontspinner = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (timefontspinner != null) {
                                                                                                                                    // Required LinearLayout that is not kept, although
                                                                                                                                    // its date counterpart is.
                                                                                                                                    id = R.id.timefonttype;
                                                                                                                                    LinearLayout timefonttype = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (timefonttype != null) {
                                                                                                                                        id = R.id.timegreen;
                                                                                                                                        ImageFilterView timegreen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (timegreen != null) {
                                                                                                                                            id = R.id.timemorecolors;
                                                                                                                                            ImageFilterView timemorecolors = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (timemorecolors != null) {
                                                                                                                                                id = R.id.timeorange;
                                                                                                                                                ImageFilterView timeorange = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (timeorange != null) {
                                                                                                                                                    id = R.id.timered;
                                                                                                                                                    ImageFilterView timered = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (timered != null) {
                                                                                                                                                        // Required but not kept, whereas R.id.datetextcolor
                                                                                                                                                        // is kept as dateTextColorLayout.
                                                                                                                                                        id = R.id.timetextcolor;
                                                                                                                                                        LinearLayout timetextcolor = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (timetextcolor != null) {
                                                                                                                                                            id = R.id.timewhite;
                                                                                                                                                            ImageFilterView timewhite = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (timewhite != null) {
                                                                                                                                                                id = R.id.timeyellow;
                                                                                                                                                                ImageFilterView timeyellow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (timeyellow != null) {
                                                                                                                                                                    // tvd must be a TextView; it is checked but not
                                                                                                                                                                    // kept.
                                                                                                                                                                    id = R.id.tvd;
                                                                                                                                                                    TextView tvd = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvd != null) {
                                                                                                                                                                        // white and yellow are the last two lookups, so a
                                                                                                                                                                        // layout missing only one of them is reported after
                                                                                                                                                                        // at least forty other views were found.
                                                                                                                                                                        id = R.id.white;
                                                                                                                                                                        ImageFilterView white = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (white != null) {
                                                                                                                                                                            id = R.id.yellow;
                                                                                                                                                                            ImageFilterView yellow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (yellow != null) {
                                                                                                                                                                                // Arguments follow the constructor's type-grouped
                                                                                                                                                                                // order, not lookup order: dividers first, then
                                                                                                                                                                                // tick, the three layouts, the five texts, the
                                                                                                                                                                                // fourteen image views, and the root cast last.
                                                                                                                                                                                // Position is the only link between a local and its
                                                                                                                                                                                // parameter, so check both lists together when
                                                                                                                                                                                // editing either.
                                                                                                                                                                                return new DialogDigitalDatetimeCustomizationBinding(
                                                                                                                                                                                        grdirentview,
                                                                                                                                                                                        horizontaliine1,
                                                                                                                                                                                        horizontaliine2,
                                                                                                                                                                                        horizontaliine4,
                                                                                                                                                                                        horizontaliine5,
                                                                                                                                                                                        horizontaliine6,
                                                                                                                                                                                        tick,
                                                                                                                                                                                        datefonttype,
                                                                                                                                                                                        dateformat, datetextcolor,
                                                                                                                                                                                        datefontspinner, hr12,
                                                                                                                                                                                        hr24, select,
                                                                                                                                                                                        timefontspinner,
                                                                                                                                                                                        blue, green,
                                                                                                                                                                                        morecolors, orange, red,
                                                                                                                                                                                        timeblue,
                                                                                                                                                                                        timegreen, timemorecolors,
                                                                                                                                                                                        timeorange, timered,
                                                                                                                                                                                        timewhite, timeyellow, white,
                                                                                                                                                                                        yellow, (ConstraintLayout) rootView);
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
        // Reached only if some lookup returned null, because the innermost block returns when all
        // are found. getResourceName formats the id as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps inflate from returning a partially filled binding; callers see
        // either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
