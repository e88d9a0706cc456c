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

import views.ViewLookup;

/**
 * Binding for R.layout.dialogbox_digital_datetime_customization. It holds two parallel sets of
 * seven colour buttons, one unprefixed and one prefixed with time, plus font, format and hr12/hr24
 * views. inflate checks 42 ids but keeps only 29 of them.
 */
public final class DialogDigitalDatetimeCustomizationBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.blue. The unprefixed blue, green, orange, red, white, yellow and morecolors
     * buttons form a set separate from the time-prefixed one.
     */
    @NonNull
    public final ImageFilterView blueButton;

    /**
     * Bound from R.id.datefontspinner but typed as TextView, so only TextView methods are
     * reachable through it; timeFontSpinner is typed the same way.
     */
    @NonNull
    public final TextView dateFontSpinner;

    /**
     * Bound from R.id.datefonttype. Its time counterpart R.id.timefonttype is checked in inflate
     * but has no field.
     */
    @NonNull
    public final LinearLayout dateFontTypeLayout;

    @NonNull
    public final LinearLayout dateFormatLayout;

    /**
     * Bound from R.id.datetextcolor; R.id.timetextcolor is likewise checked but not kept.
     */
    @NonNull
    public final LinearLayout dateTextColorLayout;

    /**
     * Bound from R.id.grdirentview. The same id name is used by the date format dialog, and like
     * any R.id constant it is one int shared across layouts.
     */
    @NonNull
    public final View gradientDivider;

    @NonNull
    public final ImageFilterView greenButton;

    /**
     * horizontalLine1, 2, 4, 5 and 6 come from R.id.horizontaliine1 through horizontaliine6. No
     * horizontaliine3 is looked up here, so this layout need not contain one.
     */
    @NonNull
    public final View horizontalLine1;

    @NonNull
    public final View horizontalLine2;

    @NonNull
    public final View horizontalLine4;

    @NonNull
    public final View horizontalLine5;

    @NonNull
    public final View horizontalLine6;

    /**
     * Bound from R.id.hr12; hr24Text comes from R.id.hr24. R.id.hourformat must also exist but is
     * not kept.
     */
    @NonNull
    public final TextView hr12Text;

    @NonNull
    public final TextView hr24Text;

    /**
     * Bound from R.id.morecolors; timeMoreColorsButton comes from R.id.timemorecolors.
     */
    @NonNull
    public final ImageFilterView moreColorsButton;

    @NonNull
    public final ImageFilterView orangeButton;

    @NonNull
    public final ImageFilterView redButton;

    /**
     * Bound from R.id.select.
     */
    @NonNull
    public final TextView selectText;

    /**
     * Bound from R.id.tick, the same id name the date format dialog uses for its tickIcon.
     */
    @NonNull
    public final ImageView tickIcon;

    /**
     * Time-prefixed colour buttons, each bound from the matching R.id.time* id, for example
     * timeBlueButton from R.id.timeblue.
     */
    @NonNull
    public final ImageFilterView timeBlueButton;

    @NonNull
    public final TextView timeFontSpinner;

    @NonNull
    public final ImageFilterView timeGreenButton;

    @NonNull
    public final ImageFilterView timeMoreColorsButton;

    @NonNull
    public final ImageFilterView timeOrangeButton;

    @NonNull
    public final ImageFilterView timeRedButton;

    @NonNull
    public final ImageFilterView timeWhiteButton;

    @NonNull
    public final ImageFilterView timeYellowButton;

    @NonNull
    public final ImageFilterView whiteButton;

    @NonNull
    public final ImageFilterView yellowButton;

    /**
     * Parameter order differs from field order: plain Views first, then tickIcon, three
     * LinearLayouts, five TextViews, fourteen ImageFilterViews and rootView last. inflate passes
     * arguments in exactly this order. With fourteen ImageFilterViews in one run, swapping two
     * compiles and binds the wrong colour button without any error.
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
        // Assignment order here has no effect; only the parameter order above must match the call
        // in inflate.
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
        // Null parent with attachToRoot false, so the root's layout_ attributes are not resolved
        // against a parent and the caller attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.dialogbox_digital_datetime_customization, null, false);
        // id always holds the id of the latest lookup, so after a failed check it names the view
        // that was missing. Keep each reassignment directly before its lookup.
        int id = R.id.blue;
        // A null result is treated as missing. Each check gates all later lookups, so only the
        // first missing id, in this order, is reported even if several are absent.
        ImageFilterView blue = ViewLookup.findChildViewById(id, rootView);
        if (blue != null) {
            id = R.id.datefontspinner;
            TextView datefontspinner = ViewLookup.findChildViewById(id, rootView);
            if (datefontspinner != null) {
                id = R.id.datefonttype;
                LinearLayout datefonttype = ViewLookup.findChildViewById(id, rootView);
                if (datefonttype != null) {
                    id = R.id.dateformat;
                    LinearLayout dateformat = ViewLookup.findChildViewById(id, rootView);
                    if (dateformat != null) {
                        id = R.id.dateformattv;
                        // R.id.dateformattv is required but not stored; removing it from the
                        // layout makes inflate throw.
                        TextView dateformattv = ViewLookup.findChildViewById(id, rootView);
                        if (dateformattv != null) {
                            id = R.id.datetextcolor;
                            LinearLayout datetextcolor = ViewLookup.findChildViewById(id, rootView);
                            if (datetextcolor != null) {
                                id = R.id.datetime;
                                // R.id.datetime and R.id.datteime are both required and neither
                                // has a field. They are distinct ids, and the second is also
                                // checked by the date format dialog.
                                LinearLayout datetime = ViewLookup.findChildViewById(id, rootView);
                                if (datetime != null) {
                                    id = R.id.datteime;
                                    TextView datteime = ViewLookup.findChildViewById(id, rootView);
                                    if (datteime != null) {
                                        id = R.id.flowdg;
                                        // R.id.flowdg is looked up as a LinearLayout here, not as
                                        // a Flow; it is checked and then dropped.
                                        LinearLayout flowdg = ViewLookup.findChildViewById(id, rootView);
                                        if (flowdg != null) {
                                            id = R.id.fontypetv;
                                            // R.id.fontypetv and R.id.fontypetvg are required
                                            // TextViews with no fields.
                                            TextView fontypetv = ViewLookup.findChildViewById(id, rootView);
                                            if (fontypetv != null) {
                                                id = R.id.fontypetvg;
                                                TextView fontypetvg = ViewLookup.findChildViewById(id, rootView);
                                                if (fontypetvg != null) {
                                                    id = R.id.grdirentview;
                                                    View grdirentview = ViewLookup.findChildViewById(id, rootView);
                                                    if (grdirentview != null) {
                                                        id = R.id.green;
                                                        ImageFilterView green = ViewLookup.findChildViewById(id, rootView);
                                                        if (green != null) {
                                                            id = R.id.header;
                                                            // R.id.header is found as an ImageFilterView and
                                                            // then dropped. The date format dialog checks
                                                            // R.id.heasder instead, which is a different id.
                                                            ImageFilterView header = ViewLookup.findChildViewById(id, rootView);
                                                            if (header != null) {
                                                                id = R.id.horizontaliine1;
                                                                View horizontaliine1 = ViewLookup.findChildViewById(id, rootView);
                                                                if (horizontaliine1 != null) {
                                                                    id = R.id.horizontaliine2;
                                                                    View horizontaliine2 = ViewLookup.findChildViewById(id, rootView);
                                                                    if (horizontaliine2 != null) {
                                                                        id = R.id.horizontaliine4;
                                                                        View horizontaliine4 = ViewLookup.findChildViewById(id, rootView);
                                                                        if (horizontaliine4 != null) {
                                                                            id = R.id.horizontaliine5;
                                                                            View horizontaliine5 = ViewLookup.findChildViewById(id, rootView);
                                                                            if (horizontaliine5 != null) {
                                                                                id = R.id.horizontaliine6;
                                                                                View horizontaliine6 = ViewLookup.findChildViewById(id, rootView);
                                                                                if (horizontaliine6 != null) {
                                                                                    id = R.id.hourformat;
                                                                                    // R.id.hourformat must exist, but only hr12 and hr24
                                                                                    // are kept.
                                                                                    LinearLayout hourformat = ViewLookup.findChildViewById(id, rootView);
                                                                                    if (hourformat != null) {
                                                                                        id = R.id.hr12;
                                                                                        TextView hr12 = ViewLookup.findChildViewById(id, rootView);
                                                                                        if (hr12 != null) {
                                                                                            id = R.id.hr24;
                                                                                            TextView hr24 = ViewLookup.findChildViewById(id, rootView);
                                                                                            if (hr24 != null) {
                                                                                                id = R.id.morecolors;
                                                                                                ImageFilterView morecolors = ViewLookup.findChildViewById(id, rootView);
                                                                                                if (morecolors != null) {
                                                                                                    id = R.id.orange;
                                                                                                    ImageFilterView orange = ViewLookup.findChildViewById(id, rootView);
                                                                                                    if (orange != null) {
                                                                                                        id = R.id.red;
                                                                                                        ImageFilterView red = ViewLookup.findChildViewById(id, rootView);
                                                                                                        if (red != null) {
                                                                                                            id = R.id.select;
                                                                                                            TextView select = ViewLookup.findChildViewById(id, rootView);
                                                                                                            if (select != null) {
                                                                                                                id = R.id.textcolortv;
                                                                                                                // R.id.textcolortv and R.id.textcolortvg are
                                                                                                                // required TextViews with no fields.
                                                                                                                TextView textcolortv = ViewLookup.findChildViewById(id, rootView);
                                                                                                                if (textcolortv != null) {
                                                                                                                    id = R.id.textcolortvg;
                                                                                                                    TextView textcolortvg = ViewLookup.findChildViewById(id, rootView);
                                                                                                                    if (textcolortvg != null) {
                                                                                                                        id = R.id.tick;
                                                                                                                        ImageView tick = ViewLookup.findChildViewById(id, rootView);
                                                                                                                        if (tick != null) {
                                                                                                                            id = R.id.timeblue;
                                                                                                                            ImageFilterView timeblue = ViewLookup.findChildViewById(id, rootView);
                                                                                                                            if (timeblue != null) {
                                                                                                                                id = R.id.timefontspinner;
                                                                                                                                TextView timefontspinner = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                if (timefontspinner != null) {
                                                                                                                                    id = R.id.timefonttype;
                                                                                                                                    // R.id.timefonttype is checked but not stored,
                                                                                                                                    // unlike R.id.datefonttype, which becomes
                                                                                                                                    // dateFontTypeLayout.
                                                                                                                                    LinearLayout timefonttype = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                    if (timefonttype != null) {
                                                                                                                                        id = R.id.timegreen;
                                                                                                                                        ImageFilterView timegreen = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                        if (timegreen != null) {
                                                                                                                                            id = R.id.timemorecolors;
                                                                                                                                            ImageFilterView timemorecolors = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                            if (timemorecolors != null) {
                                                                                                                                                id = R.id.timeorange;
                                                                                                                                                ImageFilterView timeorange = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                if (timeorange != null) {
                                                                                                                                                    id = R.id.timered;
                                                                                                                                                    ImageFilterView timered = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                    if (timered != null) {
                                                                                                                                                        id = R.id.timetextcolor;
                                                                                                                                                        // R.id.timetextcolor is checked but not stored,
                                                                                                                                                        // unlike R.id.datetextcolor, which becomes
                                                                                                                                                        // dateTextColorLayout.
                                                                                                                                                        LinearLayout timetextcolor = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                        if (timetextcolor != null) {
                                                                                                                                                            id = R.id.timewhite;
                                                                                                                                                            ImageFilterView timewhite = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                            if (timewhite != null) {
                                                                                                                                                                id = R.id.timeyellow;
                                                                                                                                                                ImageFilterView timeyellow = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                                if (timeyellow != null) {
                                                                                                                                                                    id = R.id.tvd;
                                                                                                                                                                    // R.id.tvd is required and then dropped.
                                                                                                                                                                    TextView tvd = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                                    if (tvd != null) {
                                                                                                                                                                        id = R.id.white;
                                                                                                                                                                        ImageFilterView white = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                                        if (white != null) {
                                                                                                                                                                            id = R.id.yellow;
                                                                                                                                                                            ImageFilterView yellow = ViewLookup.findChildViewById(id, rootView);
                                                                                                                                                                            if (yellow != null) {
                                                                                                                                                                                // Runs only after all 42 lookups succeed. The cast
                                                                                                                                                                                // assumes the layout's top element is a
                                                                                                                                                                                // ConstraintLayout; another type throws
                                                                                                                                                                                // ClassCastException here rather than the
                                                                                                                                                                                // missing-view error. Arguments follow the
                                                                                                                                                                                // constructor's order, not the field order.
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
        // Reached only when a lookup returned null, with id naming it. getResourceName yields the
        // package:type/entry form, so a missing red button reads "Missing required view with ID: "
        // then the package name and ":id/red".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need not catch it; a layout lacking any of the 42 required ids
        // fails on every inflate call, not only in some states.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
