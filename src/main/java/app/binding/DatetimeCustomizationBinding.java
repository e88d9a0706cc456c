/*
 * Inflates one dialog layout and hands back typed, final references to a set of its descendant
 * views, so callers reach those views through fields instead of repeated id lookups. The static
 * inflate method is the entry point. It inflates the layout detached from any parent and resolves
 * every required id under the new root. Only when all of them resolve does it pass the found views
 * to the constructor, which just copies them into fields. If any id is absent, no instance is
 * built and a NullPointerException naming that id's resource entry is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field is assigned once in the constructor and never reassigned, so a binding keeps
 * pointing at the same view objects for its whole life; the views themselves stay mutable and
 * belong to the hierarchy rooted at rootView. Several ids are checked during inflate but have no
 * field here, so this class exposes them only indirectly through rootView.
 */
public final class DatetimeCustomizationBinding {
  /**
   * Root of the inflated hierarchy. inflate casts the layout root to ConstraintLayout, so the
   * layout's top element must be that class or a subclass, or inflate fails with
   * ClassCastException before any instance exists. inflate attaches it to no parent, so it must be
   * placed into a container by the caller before it can show.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The unprefixed swatches blue, green, moreColors, orange, red, white and yellow are bound to
   * ids of the same lowercase names, and each must be an ImageFilterView in the layout, otherwise
   * the cast in inflate throws.
   */
  @NonNull
  public final ImageFilterView blue;

  /**
   * Bound to R.id.borderGradeint, whose spelling differs from this field's name, so searching for
   * the field name will not find the layout id; renaming either side needs the lookup in inflate
   * updated to match.
   */
  @NonNull
  public final TextView borderGradient;

  /**
   * The border swatches come in pairs numbered 1 and 2 per colour, each bound to an all-lowercase
   * id such as R.id.borderblue1 and each cast to ImageFilterView.
   */
  @NonNull
  public final ImageFilterView borderBlue1;

  @NonNull
  public final ImageFilterView borderBlue2;

  /**
   * Bound to R.id.bordercolcor rather than R.id.bordercolor. inflate also requires
   * R.id.bordercolor and R.id.bordercolor2 to exist as TextViews but keeps neither in a field, so
   * this is the only border text view exposed.
   */
  @NonNull
  public final TextView borderColorText;

  /**
   * Only the second of the two border LinearLayouts is kept; R.id.bordercolorlinear1 must still be
   * present for inflate to succeed.
   */
  @NonNull
  public final LinearLayout borderColorLinear2;

  @NonNull
  public final ImageFilterView borderGreen1;

  @NonNull
  public final ImageFilterView borderGreen2;

  @NonNull
  public final ImageFilterView borderMoreColors1;

  @NonNull
  public final ImageFilterView borderMoreColors2;

  @NonNull
  public final ImageFilterView borderOrange1;

  @NonNull
  public final ImageFilterView borderOrange2;

  @NonNull
  public final ImageFilterView borderRed1;

  @NonNull
  public final ImageFilterView borderRed2;

  @NonNull
  public final ImageFilterView borderWhite1;

  @NonNull
  public final ImageFilterView borderWhite2;

  @NonNull
  public final ImageFilterView borderYellow1;

  @NonNull
  public final ImageFilterView borderYellow2;

  /**
   * Declared as TextView, so the view at R.id.datefontspinner can be any TextView subclass; an
   * android.widget.Spinner is not a TextView and would fail the cast in inflate.
   */
  @NonNull
  public final TextView dateFontSpinner;

  /**
   * Bound to R.id.faceGradeint; as in the border group, the id spelling differs from the field
   * name.
   */
  @NonNull
  public final TextView faceGradient;

  @NonNull
  public final ImageFilterView faceBlue1;

  @NonNull
  public final ImageFilterView faceBlue2;

  /**
   * Bound to R.id.facecolcor; R.id.facecolor and R.id.facecolor2 are required by inflate but not
   * kept.
   */
  @NonNull
  public final TextView faceColorText;

  @NonNull
  public final LinearLayout faceColorLinear2;

  /**
   * Declared ahead of faceGreen1 in both the field list and the constructor parameters, while
   * faceGreen1 comes from R.id.facergreen1. The argument order in inflate's constructor call
   * follows this same arrangement, so keep the fields, the parameters and that call in step when
   * reordering.
   */
  @NonNull
  public final ImageFilterView faceGreen2;

  @NonNull
  public final ImageFilterView faceMoreColors1;

  @NonNull
  public final ImageFilterView faceMoreColors2;

  @NonNull
  public final ImageFilterView faceOrange1;

  @NonNull
  public final ImageFilterView faceOrange2;

  @NonNull
  public final ImageFilterView faceRed1;

  @NonNull
  public final ImageFilterView faceRed2;

  @NonNull
  public final ImageFilterView faceGreen1;

  @NonNull
  public final ImageFilterView faceWhite1;

  @NonNull
  public final ImageFilterView faceWhite2;

  @NonNull
  public final ImageFilterView faceYellow1;

  @NonNull
  public final ImageFilterView faceYellow2;

  /**
   * Typed as plain View and taken without a cast, so any view class at R.id.grdirentview satisfies
   * inflate; only its presence is checked.
   */
  @NonNull
  public final View gridDirectView;

  @NonNull
  public final ImageFilterView green;

  /**
   * The eight line views map to R.id.horizontaliine1 through R.id.horizontaliine8 and, like
   * gridDirectView, are uncast plain Views.
   */
  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final View horizontalLine4;

  @NonNull
  public final View horizontalLine5;

  @NonNull
  public final View horizontalLine6;

  @NonNull
  public final View horizontalLine7;

  @NonNull
  public final View horizontalLine8;

  @NonNull
  public final ImageFilterView moreColors;

  /**
   * Same TextView typing as dateFontSpinner, bound to R.id.numbersfontspinner. The neighbouring
   * ids numbersfonttype, numbersfontypetv, numberstextcolor and numberstextcolortv are checked in
   * inflate but not kept.
   */
  @NonNull
  public final TextView numbersFontSpinner;

  /**
   * The num swatches have one view per colour, unlike the paired border and face groups, and map
   * to ids such as R.id.numblue.
   */
  @NonNull
  public final ImageFilterView numBlue;

  @NonNull
  public final ImageFilterView numGreen;

  @NonNull
  public final ImageFilterView numMoreColors;

  @NonNull
  public final ImageFilterView numOrange;

  @NonNull
  public final ImageFilterView numRed;

  @NonNull
  public final ImageFilterView numWhite;

  @NonNull
  public final ImageFilterView numYellow;

  @NonNull
  public final ImageFilterView orange;

  /**
   * Bound to R.id.piovotred, while the other pivot swatches use the pivot prefix, so a search or
   * bulk rename over pivot ids would not catch this one.
   */
  @NonNull
  public final ImageFilterView pivotRed;

  @NonNull
  public final ImageFilterView pivotBlue;

  @NonNull
  public final ImageFilterView pivotGreen;

  @NonNull
  public final ImageFilterView pivotMoreColors;

  @NonNull
  public final ImageFilterView pivotOrange;

  @NonNull
  public final ImageFilterView pivotWhite;

  @NonNull
  public final ImageFilterView pivotYellow;

  @NonNull
  public final ImageFilterView red;

  @NonNull
  public final TextView select;

  /**
   * Must be a SwitchCompat or subclass at R.id.showdate; a platform android.widget.Switch is a
   * separate class and would fail the cast. The enclosing R.id.showclockdate LinearLayout is
   * required by inflate but not kept.
   */
  @NonNull
  public final SwitchCompat showDate;

  /**
   * Cast to ImageView, so R.id.tick may be any ImageView subclass.
   */
  @NonNull
  public final ImageView tick;

  @NonNull
  public final ImageFilterView white;

  @NonNull
  public final ImageFilterView yellow;

  public DatetimeCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView blue, @NonNull TextView borderGradient,
      @NonNull ImageFilterView borderBlue1, @NonNull ImageFilterView borderBlue2,
      @NonNull TextView borderColorText, @NonNull LinearLayout borderColorLinear2,
      @NonNull ImageFilterView borderGreen1, @NonNull ImageFilterView borderGreen2,
      @NonNull ImageFilterView borderMoreColors1, @NonNull ImageFilterView borderMoreColors2,
      @NonNull ImageFilterView borderOrange1, @NonNull ImageFilterView borderOrange2,
      @NonNull ImageFilterView borderRed1, @NonNull ImageFilterView borderRed2,
      @NonNull ImageFilterView borderWhite1, @NonNull ImageFilterView borderWhite2,
      @NonNull ImageFilterView borderYellow1, @NonNull ImageFilterView borderYellow2,
      @NonNull TextView dateFontSpinner, @NonNull TextView faceGradient,
      @NonNull ImageFilterView faceBlue1, @NonNull ImageFilterView faceBlue2,
      @NonNull TextView faceColorText, @NonNull LinearLayout faceColorLinear2,
      @NonNull ImageFilterView faceGreen2, @NonNull ImageFilterView faceMoreColors1,
      @NonNull ImageFilterView faceMoreColors2, @NonNull ImageFilterView faceOrange1,
      @NonNull ImageFilterView faceOrange2, @NonNull ImageFilterView faceRed1,
      @NonNull ImageFilterView faceRed2, @NonNull ImageFilterView faceGreen1,
      @NonNull ImageFilterView faceWhite1, @NonNull ImageFilterView faceWhite2,
      @NonNull ImageFilterView faceYellow1, @NonNull ImageFilterView faceYellow2,
      @NonNull View gridDirectView, @NonNull ImageFilterView green,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull View horizontalLine4, @NonNull View horizontalLine5, @NonNull View horizontalLine6,
      @NonNull View horizontalLine7, @NonNull View horizontalLine8,
      @NonNull ImageFilterView moreColors, @NonNull TextView numbersFontSpinner,
      @NonNull ImageFilterView numBlue, @NonNull ImageFilterView numGreen,
      @NonNull ImageFilterView numMoreColors, @NonNull ImageFilterView numOrange,
      @NonNull ImageFilterView numRed, @NonNull ImageFilterView numWhite,
      @NonNull ImageFilterView numYellow, @NonNull ImageFilterView orange,
      @NonNull ImageFilterView pivotRed, @NonNull ImageFilterView pivotBlue,
      @NonNull ImageFilterView pivotGreen, @NonNull ImageFilterView pivotMoreColors,
      @NonNull ImageFilterView pivotOrange, @NonNull ImageFilterView pivotWhite,
      @NonNull ImageFilterView pivotYellow, @NonNull ImageFilterView red, @NonNull TextView select,
      @NonNull SwitchCompat showDate, @NonNull ImageView tick, @NonNull ImageFilterView white,
      @NonNull ImageFilterView yellow) {
    this.rootView = rootView;
    this.blue = blue;
    this.borderGradient = borderGradient;
    this.borderBlue1 = borderBlue1;
    this.borderBlue2 = borderBlue2;
    this.borderColorText = borderColorText;
    this.borderColorLinear2 = borderColorLinear2;
    this.borderGreen1 = borderGreen1;
    this.borderGreen2 = borderGreen2;
    this.borderMoreColors1 = borderMoreColors1;
    this.borderMoreColors2 = borderMoreColors2;
    this.borderOrange1 = borderOrange1;
    this.borderOrange2 = borderOrange2;
    this.borderRed1 = borderRed1;
    this.borderRed2 = borderRed2;
    this.borderWhite1 = borderWhite1;
    this.borderWhite2 = borderWhite2;
    this.borderYellow1 = borderYellow1;
    this.borderYellow2 = borderYellow2;
    this.dateFontSpinner = dateFontSpinner;
    this.faceGradient = faceGradient;
    this.faceBlue1 = faceBlue1;
    this.faceBlue2 = faceBlue2;
    this.faceColorText = faceColorText;
    this.faceColorLinear2 = faceColorLinear2;
    this.faceGreen2 = faceGreen2;
    this.faceMoreColors1 = faceMoreColors1;
    this.faceMoreColors2 = faceMoreColors2;
    this.faceOrange1 = faceOrange1;
    this.faceOrange2 = faceOrange2;
    this.faceRed1 = faceRed1;
    this.faceRed2 = faceRed2;
    this.faceGreen1 = faceGreen1;
    this.faceWhite1 = faceWhite1;
    this.faceWhite2 = faceWhite2;
    this.faceYellow1 = faceYellow1;
    this.faceYellow2 = faceYellow2;
    this.gridDirectView = gridDirectView;
    this.green = green;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.horizontalLine5 = horizontalLine5;
    this.horizontalLine6 = horizontalLine6;
    this.horizontalLine7 = horizontalLine7;
    this.horizontalLine8 = horizontalLine8;
    this.moreColors = moreColors;
    this.numbersFontSpinner = numbersFontSpinner;
    this.numBlue = numBlue;
    this.numGreen = numGreen;
    this.numMoreColors = numMoreColors;
    this.numOrange = numOrange;
    this.numRed = numRed;
    this.numWhite = numWhite;
    this.numYellow = numYellow;
    this.orange = orange;
    this.pivotRed = pivotRed;
    this.pivotBlue = pivotBlue;
    this.pivotGreen = pivotGreen;
    this.pivotMoreColors = pivotMoreColors;
    this.pivotOrange = pivotOrange;
    this.pivotWhite = pivotWhite;
    this.pivotYellow = pivotYellow;
    this.red = red;
    this.select = select;
    this.showDate = showDate;
    this.tick = tick;
    this.white = white;
    this.yellow = yellow;
  }

  /**
   * Builds a binding for a freshly inflated copy of the layout; each call creates new views, so
   * two bindings from separate calls never share children. It returns normally only when every
   * required id resolves under the new root and every cast succeeds.
   */
  @NonNull
  public static DatetimeCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the root unattached. With no parent to
    // generate layout params from, the root element's own layout_ attributes are not applied; the
    // caller decides where the view goes.
    View rootView = inflater.inflate(R.layout.dialogbox_neon_datetime_customization, null, false);
    // Every required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving this block by break skips the return, so control reaches the error path with id
    // still holding the lookup that failed. For example, if R.id.bordercolor were absent, the five
    // lookups before it would succeed and id would equal R.id.bordercolor at the throw. The label
    // and the String local near the end can share the name missingId because Java keeps labels in
    // a separate namespace.
    missingId: {
      // Assigning id before each lookup, not after, is what lets the error path report the exact
      // id that failed; moving the assignment below the check would make it report the previous
      // one.
      id = R.id.blue;
      // findChildViewById looks among the root's children and their descendants, not at the root
      // itself, and returns null when none has the id. A found view of the wrong class makes the
      // cast throw ClassCastException before the null check is reached.
      ImageFilterView blue = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.borderGradeint;
      TextView borderGradient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (borderGradient == null) {
        break missingId;
      }

      id = R.id.borderblue1;
      ImageFilterView borderBlue1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderBlue1 == null) {
        break missingId;
      }

      id = R.id.borderblue2;
      ImageFilterView borderBlue2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderBlue2 == null) {
        break missingId;
      }

      id = R.id.bordercolcor;
      TextView borderColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (borderColorText == null) {
        break missingId;
      }

      id = R.id.bordercolor;
      // Checked only for presence: this local is never passed to the constructor, yet removing the
      // view from the layout still makes inflate throw.
      TextView bordercolor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bordercolor == null) {
        break missingId;
      }

      id = R.id.bordercolor2;
      TextView bordercolor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bordercolor2 == null) {
        break missingId;
      }

      id = R.id.bordercolorlinear1;
      LinearLayout bordercolorlinear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bordercolorlinear1 == null) {
        break missingId;
      }

      id = R.id.bordercolorlinear2;
      LinearLayout borderColorLinear2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (borderColorLinear2 == null) {
        break missingId;
      }

      id = R.id.bordergreen1;
      ImageFilterView borderGreen1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderGreen1 == null) {
        break missingId;
      }

      id = R.id.bordergreen2;
      ImageFilterView borderGreen2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderGreen2 == null) {
        break missingId;
      }

      id = R.id.bordermorecolors1;
      ImageFilterView borderMoreColors1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderMoreColors1 == null) {
        break missingId;
      }

      id = R.id.bordermorecolors2;
      ImageFilterView borderMoreColors2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderMoreColors2 == null) {
        break missingId;
      }

      id = R.id.borderorange1;
      ImageFilterView borderOrange1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderOrange1 == null) {
        break missingId;
      }

      id = R.id.borderorange2;
      ImageFilterView borderOrange2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderOrange2 == null) {
        break missingId;
      }

      id = R.id.borderred1;
      ImageFilterView borderRed1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderRed1 == null) {
        break missingId;
      }

      id = R.id.borderred2;
      ImageFilterView borderRed2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderRed2 == null) {
        break missingId;
      }

      id = R.id.bordertype;
      // Another presence-only check; bordertype must exist as a LinearLayout even though no field
      // holds it.
      LinearLayout bordertype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bordertype == null) {
        break missingId;
      }

      id = R.id.borderwhite1;
      ImageFilterView borderWhite1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderWhite1 == null) {
        break missingId;
      }

      id = R.id.borderwhite2;
      ImageFilterView borderWhite2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderWhite2 == null) {
        break missingId;
      }

      id = R.id.borderyellow1;
      ImageFilterView borderYellow1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderYellow1 == null) {
        break missingId;
      }

      id = R.id.borderyellow2;
      ImageFilterView borderYellow2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (borderYellow2 == null) {
        break missingId;
      }

      id = R.id.datefontspinner;
      TextView dateFontSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFontSpinner == null) {
        break missingId;
      }

      id = R.id.dateformat;
      // dateformat, dateformattv, datetime and datteime form a run of four presence-only checks.
      // Each must exist with its cast type, LinearLayout or TextView in turn, though none becomes
      // a field.
      LinearLayout dateformat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateformat == null) {
        break missingId;
      }

      id = R.id.dateformattv;
      TextView dateformattv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateformattv == null) {
        break missingId;
      }

      id = R.id.datetime;
      LinearLayout datetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datteime;
      TextView datteime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datteime == null) {
        break missingId;
      }

      id = R.id.face;
      // Cast to TextView and kept only as a presence check, separate from the face-prefixed swatch
      // fields.
      TextView face = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.faceGradeint;
      TextView faceGradient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faceGradient == null) {
        break missingId;
      }

      id = R.id.faceblue1;
      ImageFilterView faceBlue1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceBlue1 == null) {
        break missingId;
      }

      id = R.id.faceblue2;
      ImageFilterView faceBlue2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceBlue2 == null) {
        break missingId;
      }

      id = R.id.facecolcor;
      TextView faceColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faceColorText == null) {
        break missingId;
      }

      id = R.id.facecolor;
      TextView facecolor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facecolor == null) {
        break missingId;
      }

      id = R.id.facecolor2;
      TextView facecolor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facecolor2 == null) {
        break missingId;
      }

      id = R.id.facecolorlinear1;
      LinearLayout facecolorlinear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facecolorlinear1 == null) {
        break missingId;
      }

      id = R.id.facecolorlinear2;
      LinearLayout faceColorLinear2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faceColorLinear2 == null) {
        break missingId;
      }

      id = R.id.facegreen2;
      ImageFilterView faceGreen2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceGreen2 == null) {
        break missingId;
      }

      id = R.id.facemorecolors1;
      ImageFilterView faceMoreColors1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceMoreColors1 == null) {
        break missingId;
      }

      id = R.id.facemorecolors2;
      ImageFilterView faceMoreColors2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceMoreColors2 == null) {
        break missingId;
      }

      id = R.id.faceorange1;
      ImageFilterView faceOrange1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceOrange1 == null) {
        break missingId;
      }

      id = R.id.faceorange2;
      ImageFilterView faceOrange2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceOrange2 == null) {
        break missingId;
      }

      id = R.id.facered1;
      ImageFilterView faceRed1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceRed1 == null) {
        break missingId;
      }

      id = R.id.facered2;
      ImageFilterView faceRed2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceRed2 == null) {
        break missingId;
      }

      id = R.id.facergreen1;
      // The id here is R.id.facergreen1, not facegreen1, so the face green pair is bound to
      // facergreen1 and facegreen2.
      ImageFilterView faceGreen1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceGreen1 == null) {
        break missingId;
      }

      id = R.id.facetype;
      LinearLayout facetype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facetype == null) {
        break missingId;
      }

      id = R.id.facewhite1;
      ImageFilterView faceWhite1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceWhite1 == null) {
        break missingId;
      }

      id = R.id.facewhite2;
      ImageFilterView faceWhite2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceWhite2 == null) {
        break missingId;
      }

      id = R.id.faceyellow1;
      ImageFilterView faceYellow1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceYellow1 == null) {
        break missingId;
      }

      id = R.id.faceyellow2;
      ImageFilterView faceYellow2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (faceYellow2 == null) {
        break missingId;
      }

      id = R.id.flowdg;
      // flowdg, fonttype and fontypetv are presence-only checks between the face group and the
      // grid lookup.
      LinearLayout flowdg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowdg == null) {
        break missingId;
      }

      id = R.id.fonttype;
      LinearLayout fonttype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fonttype == null) {
        break missingId;
      }

      id = R.id.fontypetv;
      TextView fontypetv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fontypetv == null) {
        break missingId;
      }

      id = R.id.grdirentview;
      // No cast, so only absence can fail this step.
      View gridDirectView = ViewBindings.findChildViewById(rootView, id);
      if (gridDirectView == null) {
        break missingId;
      }

      id = R.id.green;
      ImageFilterView green = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.heasder;
      // Cast to ImageFilterView and required, but not stored.
      ImageFilterView heasder = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (heasder == null) {
        break missingId;
      }

      id = R.id.horizontaliine1;
      // Eight uncast lookups run in sequence. If several are missing, only the lowest-numbered one
      // is reported, since the first failure ends the block.
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontaliine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontaliine3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontaliine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.horizontaliine5;
      View horizontalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine5 == null) {
        break missingId;
      }

      id = R.id.horizontaliine6;
      View horizontalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine6 == null) {
        break missingId;
      }

      id = R.id.horizontaliine7;
      View horizontalLine7 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine7 == null) {
        break missingId;
      }

      id = R.id.horizontaliine8;
      View horizontalLine8 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine8 == null) {
        break missingId;
      }

      id = R.id.morecolors;
      ImageFilterView moreColors = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (moreColors == null) {
        break missingId;
      }

      id = R.id.numbersfontspinner;
      TextView numbersFontSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numbersFontSpinner == null) {
        break missingId;
      }

      id = R.id.numbersfonttype;
      LinearLayout numbersfonttype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numbersfonttype == null) {
        break missingId;
      }

      id = R.id.numbersfontypetv;
      TextView numbersfontypetv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numbersfontypetv == null) {
        break missingId;
      }

      id = R.id.numberstextcolor;
      LinearLayout numberstextcolor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberstextcolor == null) {
        break missingId;
      }

      id = R.id.numberstextcolortv;
      TextView numberstextcolortv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberstextcolortv == null) {
        break missingId;
      }

      id = R.id.numblue;
      ImageFilterView numBlue = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numBlue == null) {
        break missingId;
      }

      id = R.id.numgreen;
      ImageFilterView numGreen = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numGreen == null) {
        break missingId;
      }

      id = R.id.nummorecolors;
      ImageFilterView numMoreColors = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numMoreColors == null) {
        break missingId;
      }

      id = R.id.numorange;
      ImageFilterView numOrange = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numOrange == null) {
        break missingId;
      }

      id = R.id.numred;
      ImageFilterView numRed = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numRed == null) {
        break missingId;
      }

      id = R.id.numwhite;
      ImageFilterView numWhite = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numWhite == null) {
        break missingId;
      }

      id = R.id.numyellow;
      ImageFilterView numYellow = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (numYellow == null) {
        break missingId;
      }

      id = R.id.orange;
      ImageFilterView orange = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (orange == null) {
        break missingId;
      }

      id = R.id.piovotred;
      // R.id.piovotred is looked up first in the pivot group, ahead of pivotblue, so a missing red
      // pivot view is reported before any other missing pivot id.
      ImageFilterView pivotRed = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotRed == null) {
        break missingId;
      }

      id = R.id.pivotblue;
      ImageFilterView pivotBlue = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotBlue == null) {
        break missingId;
      }

      id = R.id.pivotcolor;
      // pivotcolor and pivotcolorlinear2 are required but not kept; unlike the border and face
      // groups, no pivotcolorlinear1 is looked up.
      TextView pivotcolor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pivotcolor == null) {
        break missingId;
      }

      id = R.id.pivotcolorlinear2;
      LinearLayout pivotcolorlinear2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pivotcolorlinear2 == null) {
        break missingId;
      }

      id = R.id.pivotgreen;
      ImageFilterView pivotGreen = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotGreen == null) {
        break missingId;
      }

      id = R.id.pivotmorecolors;
      ImageFilterView pivotMoreColors = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotMoreColors == null) {
        break missingId;
      }

      id = R.id.pivotorange;
      ImageFilterView pivotOrange = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotOrange == null) {
        break missingId;
      }

      id = R.id.pivotwhite;
      ImageFilterView pivotWhite = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotWhite == null) {
        break missingId;
      }

      id = R.id.pivotyellow;
      ImageFilterView pivotYellow = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (pivotYellow == null) {
        break missingId;
      }

      id = R.id.red;
      ImageFilterView red = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.showclockdate;
      // Presence-only check of the LinearLayout that precedes the showdate switch lookup.
      LinearLayout showclockdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showclockdate == null) {
        break missingId;
      }

      id = R.id.showdate;
      SwitchCompat showDate = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.textcolor;
      LinearLayout textcolor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textcolor == null) {
        break missingId;
      }

      id = R.id.textcolortv;
      TextView textcolortv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textcolortv == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tv;
      // tv and tvd are the last presence-only checks. They run before white and yellow, so their
      // absence is reported ahead of those swatches.
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvd;
      TextView tvd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvd == null) {
        break missingId;
      }

      id = R.id.white;
      ImageFilterView white = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      id = R.id.yellow;
      ImageFilterView yellow = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast to ConstraintLayout
      // happens here, after all child lookups, so a wrong root class surfaces only once every
      // child has been found. The argument order must match the constructor's parameter order
      // exactly.
      return new DatetimeCustomizationBinding((ConstraintLayout) rootView, blue, borderGradient,
          borderBlue1, borderBlue2, borderColorText, borderColorLinear2, borderGreen1, borderGreen2,
          borderMoreColors1, borderMoreColors2, borderOrange1, borderOrange2, borderRed1,
          borderRed2, borderWhite1, borderWhite2, borderYellow1, borderYellow2, dateFontSpinner,
          faceGradient, faceBlue1, faceBlue2, faceColorText, faceColorLinear2, faceGreen2,
          faceMoreColors1, faceMoreColors2, faceOrange1, faceOrange2, faceRed1, faceRed2,
          faceGreen1, faceWhite1, faceWhite2, faceYellow1, faceYellow2, gridDirectView, green,
          horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4, horizontalLine5,
          horizontalLine6, horizontalLine7, horizontalLine8, moreColors, numbersFontSpinner,
          numBlue, numGreen, numMoreColors, numOrange, numRed, numWhite, numYellow, orange, pivotRed,
          pivotBlue, pivotGreen, pivotMoreColors, pivotOrange, pivotWhite, pivotYellow, red, select,
          showDate, tick, white, yellow);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // such as a name ending in id/select when the select view is missing. It throws
    // Resources.NotFoundException if the id has no name, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of inflate never
    // receive a partial binding. The message carries the resource name, which points directly at
    // the layout element that has to be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
