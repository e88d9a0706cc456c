/*
 * Gathers the text clock's quote sheet views so the screen code can set listeners on them
 * directly. inflate builds the layout with no parent and looks up 23 child views in declaration
 * order. Each view is checked as soon as it is looked up, so the first absent one ends inflate
 * through missing with a NullPointerException carrying its resource name. When all lookups
 * succeed, the constructor stores the references one to one in final fields. The binding keeps
 * nothing besides these references.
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
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of dialogbox_textclock_text, the text clock's quote sheet: alignment, quote colour swatches, weight
 * numbers and the automatic colour switch.
 */
public final class TextClockTextSheetBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * Three horizontal alignment icons come first, then three alignVertical* icons. All six are
   * plain ImageViews, unlike the ImageFilterView swatches and weight options below.
   */
  @NonNull
  public final ImageView alignLeft;

  @NonNull
  public final ImageView alignCenter;

  @NonNull
  public final ImageView alignRight;

  @NonNull
  public final ImageView alignVerticalLeft;

  @NonNull
  public final ImageView alignVerticalCenter;

  @NonNull
  public final ImageView alignVerticalRight;

  /**
   * The quote colour row runs blue, green, orange, red, white, yellow, then quoteMoreColors. That
   * order differs from both colour rows of the date and time sheet, so a position-based colour
   * table cannot be shared between them.
   */
  @NonNull
  public final ImageFilterView quoteBlue;

  @NonNull
  public final ImageFilterView quoteGreen;

  @NonNull
  public final ImageFilterView quoteOrange;

  @NonNull
  public final ImageFilterView quoteRed;

  @NonNull
  public final ImageFilterView quoteWhite;

  @NonNull
  public final ImageFilterView quoteYellow;

  @NonNull
  public final ImageFilterView quoteMoreColors;

  /**
   * bold1 to bold6 are six separate fields, not an array. Code that reacts to a chosen weight has
   * to list them one by one, and adding a seventh means a new field, parameter and lookup.
   */
  @NonNull
  public final ImageFilterView bold1;

  @NonNull
  public final ImageFilterView bold2;

  @NonNull
  public final ImageFilterView bold3;

  @NonNull
  public final ImageFilterView bold4;

  @NonNull
  public final ImageFilterView bold5;

  @NonNull
  public final ImageFilterView bold6;

  /**
   * colorRow is typed LinearLayout, so the view with this id must be a LinearLayout or a subclass,
   * or the assignment in inflate fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout colorRow;

  /**
   * A SwitchCompat reports its state through isChecked. This class neither sets a starting state
   * nor attaches a listener; both are left to the code that uses the binding.
   */
  @NonNull
  public final SwitchCompat autoColorSwitch;

  @NonNull
  public final TextView autoColorNote;

  /**
   * The arguments are positional, and thirteen consecutive ones share the type ImageFilterView. A
   * quote swatch swapped with a weight option compiles without error and binds the wrong view.
   * Nothing here checks for null, so callers must supply found views.
   */
  public TextClockTextSheetBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton, @NonNull ImageView alignLeft, @NonNull ImageView alignCenter, @NonNull ImageView alignRight, @NonNull ImageView alignVerticalLeft, @NonNull ImageView alignVerticalCenter, @NonNull ImageView alignVerticalRight, @NonNull ImageFilterView quoteBlue, @NonNull ImageFilterView quoteGreen, @NonNull ImageFilterView quoteOrange, @NonNull ImageFilterView quoteRed, @NonNull ImageFilterView quoteWhite, @NonNull ImageFilterView quoteYellow, @NonNull ImageFilterView quoteMoreColors, @NonNull ImageFilterView bold1, @NonNull ImageFilterView bold2, @NonNull ImageFilterView bold3, @NonNull ImageFilterView bold4, @NonNull ImageFilterView bold5, @NonNull ImageFilterView bold6, @NonNull LinearLayout colorRow, @NonNull SwitchCompat autoColorSwitch, @NonNull TextView autoColorNote) {
    this.root = root;
    this.closeButton = closeButton;
    this.alignLeft = alignLeft;
    this.alignCenter = alignCenter;
    this.alignRight = alignRight;
    this.alignVerticalLeft = alignVerticalLeft;
    this.alignVerticalCenter = alignVerticalCenter;
    this.alignVerticalRight = alignVerticalRight;
    this.quoteBlue = quoteBlue;
    this.quoteGreen = quoteGreen;
    this.quoteOrange = quoteOrange;
    this.quoteRed = quoteRed;
    this.quoteWhite = quoteWhite;
    this.quoteYellow = quoteYellow;
    this.quoteMoreColors = quoteMoreColors;
    this.bold1 = bold1;
    this.bold2 = bold2;
    this.bold3 = bold3;
    this.bold4 = bold4;
    this.bold5 = bold5;
    this.bold6 = bold6;
    this.colorRow = colorRow;
    this.autoColorSwitch = autoColorSwitch;
    this.autoColorNote = autoColorNote;
  }

  /**
   * The inflater's context decides which theme and resources the sheet uses. With no parent,
   * layout parameters written on the top element are dropped until a container sets new ones.
   */
  @NonNull
  public static TextClockTextSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent and attach false make inflate return the layout's own top view, which the
    // constructor call casts to ConstraintLayout.
    View root = layoutInflater.inflate(R.layout.dialogbox_textclock_text, null, false);
    // Each check sits right after its lookup, so a missing view is reported before any later id is
    // searched. If bold4 were absent, for example, closeButton through bold3 would be found, then
    // missing(root, R.id.bold4) would be thrown.
    ImageView closeButton = ViewBindings.findChildViewById(root, R.id.closeButton);
    if (closeButton == null) throw missing(root, R.id.closeButton);
    ImageView alignLeft = ViewBindings.findChildViewById(root, R.id.alignLeft);
    if (alignLeft == null) throw missing(root, R.id.alignLeft);
    ImageView alignCenter = ViewBindings.findChildViewById(root, R.id.alignCenter);
    if (alignCenter == null) throw missing(root, R.id.alignCenter);
    ImageView alignRight = ViewBindings.findChildViewById(root, R.id.alignRight);
    if (alignRight == null) throw missing(root, R.id.alignRight);
    ImageView alignVerticalLeft = ViewBindings.findChildViewById(root, R.id.alignVerticalLeft);
    if (alignVerticalLeft == null) throw missing(root, R.id.alignVerticalLeft);
    ImageView alignVerticalCenter = ViewBindings.findChildViewById(root, R.id.alignVerticalCenter);
    if (alignVerticalCenter == null) throw missing(root, R.id.alignVerticalCenter);
    ImageView alignVerticalRight = ViewBindings.findChildViewById(root, R.id.alignVerticalRight);
    if (alignVerticalRight == null) throw missing(root, R.id.alignVerticalRight);
    ImageFilterView quoteBlue = ViewBindings.findChildViewById(root, R.id.quoteBlue);
    if (quoteBlue == null) throw missing(root, R.id.quoteBlue);
    ImageFilterView quoteGreen = ViewBindings.findChildViewById(root, R.id.quoteGreen);
    if (quoteGreen == null) throw missing(root, R.id.quoteGreen);
    ImageFilterView quoteOrange = ViewBindings.findChildViewById(root, R.id.quoteOrange);
    if (quoteOrange == null) throw missing(root, R.id.quoteOrange);
    ImageFilterView quoteRed = ViewBindings.findChildViewById(root, R.id.quoteRed);
    if (quoteRed == null) throw missing(root, R.id.quoteRed);
    ImageFilterView quoteWhite = ViewBindings.findChildViewById(root, R.id.quoteWhite);
    if (quoteWhite == null) throw missing(root, R.id.quoteWhite);
    ImageFilterView quoteYellow = ViewBindings.findChildViewById(root, R.id.quoteYellow);
    if (quoteYellow == null) throw missing(root, R.id.quoteYellow);
    ImageFilterView quoteMoreColors = ViewBindings.findChildViewById(root, R.id.quoteMoreColors);
    if (quoteMoreColors == null) throw missing(root, R.id.quoteMoreColors);
    ImageFilterView bold1 = ViewBindings.findChildViewById(root, R.id.bold1);
    if (bold1 == null) throw missing(root, R.id.bold1);
    ImageFilterView bold2 = ViewBindings.findChildViewById(root, R.id.bold2);
    if (bold2 == null) throw missing(root, R.id.bold2);
    ImageFilterView bold3 = ViewBindings.findChildViewById(root, R.id.bold3);
    if (bold3 == null) throw missing(root, R.id.bold3);
    ImageFilterView bold4 = ViewBindings.findChildViewById(root, R.id.bold4);
    if (bold4 == null) throw missing(root, R.id.bold4);
    ImageFilterView bold5 = ViewBindings.findChildViewById(root, R.id.bold5);
    if (bold5 == null) throw missing(root, R.id.bold5);
    ImageFilterView bold6 = ViewBindings.findChildViewById(root, R.id.bold6);
    if (bold6 == null) throw missing(root, R.id.bold6);
    LinearLayout colorRow = ViewBindings.findChildViewById(root, R.id.colorRow);
    if (colorRow == null) throw missing(root, R.id.colorRow);
    SwitchCompat autoColorSwitch = ViewBindings.findChildViewById(root, R.id.autoColorSwitch);
    if (autoColorSwitch == null) throw missing(root, R.id.autoColorSwitch);
    TextView autoColorNote = ViewBindings.findChildViewById(root, R.id.autoColorNote);
    if (autoColorNote == null) throw missing(root, R.id.autoColorNote);
    // The arguments follow field order. A top element of any other type fails with
    // ClassCastException only after all 23 lookups have passed.
    return new TextClockTextSheetBinding((ConstraintLayout) root, closeButton, alignLeft, alignCenter, alignRight, alignVerticalLeft, alignVerticalCenter, alignVerticalRight, quoteBlue, quoteGreen, quoteOrange, quoteRed, quoteWhite, quoteYellow, quoteMoreColors, bold1, bold2, bold3, bold4, bold5, bold6, colorRow, autoColorSwitch, autoColorNote);
  }

  /**
   * Builds the exception for "throw missing(...)" at each check. Each binding class has its own
   * private copy, so changing the message means editing every one.
   */
  private static NullPointerException missing(View root, int id) {
    // getResourceName yields the package:type/name form of the id. For an id unknown to the
    // resources, it throws Resources.NotFoundException instead.
    return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
