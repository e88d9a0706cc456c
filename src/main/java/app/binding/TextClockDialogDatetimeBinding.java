/*
 * Collects the date and time sheet's views so the text clock screen can wire them without its own
 * lookups. inflate builds the layout with no parent, then looks up 20 child views one by one. Each
 * lookup is checked right after it is made, and the first absent view ends inflate with a
 * NullPointerException naming it through missing. Only when every lookup succeeds does the
 * constructor run, storing the references in the same order as the fields. The class keeps no
 * other state, so any number of bindings can exist at once, one per inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of dialogbox_textclock_datetime, the text clock's date and time sheet: time and date colour swatches,
 * the date format entry, the date and time switches and the 12h/24h buttons.
 */
public final class TextClockDialogDatetimeBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * The seven time* fields make up the time colour row, six swatches plus timeMoreColors, in the
   * order red, blue, orange, yellow, green, white.
   */
  @NonNull
  public final ImageFilterView timeRed;

  @NonNull
  public final ImageFilterView timeBlue;

  @NonNull
  public final ImageFilterView timeOrange;

  @NonNull
  public final ImageFilterView timeYellow;

  @NonNull
  public final ImageFilterView timeGreen;

  @NonNull
  public final ImageFilterView timeWhite;

  @NonNull
  public final ImageFilterView timeMoreColors;

  /**
   * The date row is declared in a different colour order from the time row: blue, red, white,
   * orange, green, yellow. Code that maps swatches by position across both rows cannot assume one
   * order.
   */
  @NonNull
  public final ImageFilterView dateBlue;

  @NonNull
  public final ImageFilterView dateRed;

  @NonNull
  public final ImageFilterView dateWhite;

  @NonNull
  public final ImageFilterView dateOrange;

  @NonNull
  public final ImageFilterView dateGreen;

  @NonNull
  public final ImageFilterView dateYellow;

  @NonNull
  public final ImageFilterView dateMoreColors;

  @NonNull
  public final TextView dateFormatButton;

  /**
   * The two switches are separate fields, and neither is tied to the other by anything in this
   * class.
   */
  @NonNull
  public final SwitchCompat showDateSwitch;

  @NonNull
  public final SwitchCompat showTimeSwitch;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * All parameters are positional, and many share the type ImageFilterView. Swapping two adjacent
   * swatch arguments, for example, still compiles but binds each field to the other's view. Adding
   * a view therefore means editing the field, this signature and the call in inflate together.
   */
  public TextClockDialogDatetimeBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton, @NonNull ImageFilterView timeRed, @NonNull ImageFilterView timeBlue, @NonNull ImageFilterView timeOrange, @NonNull ImageFilterView timeYellow, @NonNull ImageFilterView timeGreen, @NonNull ImageFilterView timeWhite, @NonNull ImageFilterView timeMoreColors, @NonNull ImageFilterView dateBlue, @NonNull ImageFilterView dateRed, @NonNull ImageFilterView dateWhite, @NonNull ImageFilterView dateOrange, @NonNull ImageFilterView dateGreen, @NonNull ImageFilterView dateYellow, @NonNull ImageFilterView dateMoreColors, @NonNull TextView dateFormatButton, @NonNull SwitchCompat showDateSwitch, @NonNull SwitchCompat showTimeSwitch, @NonNull TextView leftButton, @NonNull TextView rightButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.timeRed = timeRed;
    this.timeBlue = timeBlue;
    this.timeOrange = timeOrange;
    this.timeYellow = timeYellow;
    this.timeGreen = timeGreen;
    this.timeWhite = timeWhite;
    this.timeMoreColors = timeMoreColors;
    this.dateBlue = dateBlue;
    this.dateRed = dateRed;
    this.dateWhite = dateWhite;
    this.dateOrange = dateOrange;
    this.dateGreen = dateGreen;
    this.dateYellow = dateYellow;
    this.dateMoreColors = dateMoreColors;
    this.dateFormatButton = dateFormatButton;
    this.showDateSwitch = showDateSwitch;
    this.showTimeSwitch = showTimeSwitch;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * No parent is given, so layout parameters written on the layout's top element are not applied.
   * The view is meant to be handed to a dialog or container that sets its own.
   */
  @NonNull
  public static TextClockDialogDatetimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent with attach false returns the layout's own top view, which the final cast to
    // ConstraintLayout depends on.
    View root = layoutInflater.inflate(R.layout.dialogbox_textclock_datetime, null, false);
    // Lookups stop at the first absent id. If timeGreen were missing, for example, closeButton
    // through timeYellow would be found, then missing(root, R.id.timeGreen) would be thrown and no
    // later id would be searched.
    ImageView closeButton = ViewBindings.findChildViewById(root, R.id.closeButton);
    if (closeButton == null) throw missing(root, R.id.closeButton);
    ImageFilterView timeRed = ViewBindings.findChildViewById(root, R.id.timeRed);
    if (timeRed == null) throw missing(root, R.id.timeRed);
    ImageFilterView timeBlue = ViewBindings.findChildViewById(root, R.id.timeBlue);
    if (timeBlue == null) throw missing(root, R.id.timeBlue);
    ImageFilterView timeOrange = ViewBindings.findChildViewById(root, R.id.timeOrange);
    if (timeOrange == null) throw missing(root, R.id.timeOrange);
    ImageFilterView timeYellow = ViewBindings.findChildViewById(root, R.id.timeYellow);
    if (timeYellow == null) throw missing(root, R.id.timeYellow);
    ImageFilterView timeGreen = ViewBindings.findChildViewById(root, R.id.timeGreen);
    if (timeGreen == null) throw missing(root, R.id.timeGreen);
    ImageFilterView timeWhite = ViewBindings.findChildViewById(root, R.id.timeWhite);
    if (timeWhite == null) throw missing(root, R.id.timeWhite);
    ImageFilterView timeMoreColors = ViewBindings.findChildViewById(root, R.id.timeMoreColors);
    if (timeMoreColors == null) throw missing(root, R.id.timeMoreColors);
    ImageFilterView dateBlue = ViewBindings.findChildViewById(root, R.id.dateBlue);
    if (dateBlue == null) throw missing(root, R.id.dateBlue);
    ImageFilterView dateRed = ViewBindings.findChildViewById(root, R.id.dateRed);
    if (dateRed == null) throw missing(root, R.id.dateRed);
    ImageFilterView dateWhite = ViewBindings.findChildViewById(root, R.id.dateWhite);
    if (dateWhite == null) throw missing(root, R.id.dateWhite);
    ImageFilterView dateOrange = ViewBindings.findChildViewById(root, R.id.dateOrange);
    if (dateOrange == null) throw missing(root, R.id.dateOrange);
    ImageFilterView dateGreen = ViewBindings.findChildViewById(root, R.id.dateGreen);
    if (dateGreen == null) throw missing(root, R.id.dateGreen);
    ImageFilterView dateYellow = ViewBindings.findChildViewById(root, R.id.dateYellow);
    if (dateYellow == null) throw missing(root, R.id.dateYellow);
    ImageFilterView dateMoreColors = ViewBindings.findChildViewById(root, R.id.dateMoreColors);
    if (dateMoreColors == null) throw missing(root, R.id.dateMoreColors);
    // dateFormatButton is typed TextView, so the layout element with this id must be a TextView or
    // a subclass, or the assignment fails with ClassCastException.
    TextView dateFormatButton = ViewBindings.findChildViewById(root, R.id.dateFormatButton);
    if (dateFormatButton == null) throw missing(root, R.id.dateFormatButton);
    SwitchCompat showDateSwitch = ViewBindings.findChildViewById(root, R.id.showDateSwitch);
    if (showDateSwitch == null) throw missing(root, R.id.showDateSwitch);
    SwitchCompat showTimeSwitch = ViewBindings.findChildViewById(root, R.id.showTimeSwitch);
    if (showTimeSwitch == null) throw missing(root, R.id.showTimeSwitch);
    TextView leftButton = ViewBindings.findChildViewById(root, R.id.leftButton);
    if (leftButton == null) throw missing(root, R.id.leftButton);
    TextView rightButton = ViewBindings.findChildViewById(root, R.id.rightButton);
    if (rightButton == null) throw missing(root, R.id.rightButton);
    // The arguments follow the field order exactly. A top element that is not a ConstraintLayout
    // fails here with ClassCastException, after every child has been found.
    return new TextClockDialogDatetimeBinding((ConstraintLayout) root, closeButton, timeRed, timeBlue, timeOrange, timeYellow, timeGreen, timeWhite, timeMoreColors, dateBlue, dateRed, dateWhite, dateOrange, dateGreen, dateYellow, dateMoreColors, dateFormatButton, showDateSwitch, showTimeSwitch, leftButton, rightButton);
  }

  /**
   * Returns the exception instead of throwing it, so each caller writes "throw missing(...)" and
   * the compiler knows that branch ends.
   */
  private static NullPointerException missing(View root, int id) {
    // getResourceName turns the int id into its package:type/name form. It throws
    // Resources.NotFoundException for an id the resources do not hold.
    return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
