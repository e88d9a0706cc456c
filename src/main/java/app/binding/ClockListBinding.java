/*
 * Holds direct references to the views of one clock list screen so callers can reach them without
 * repeated id lookups. It does no inflation or lookup of its own: whatever creates it must find
 * every view first and pass each one to the single constructor, which copies them into public
 * final fields. Among them are twenty-eight DigitalClockCustomView fields, numbered one through
 * twenty-eight, alongside layouts, texts, images, a check box, a RecyclerView and a
 * MaterialCardView. After construction the set of references cannot change, though each view stays
 * fully mutable through its own API.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;

/**
 * Declared final so it cannot be subclassed; it has no methods besides the constructor, so all
 * behaviour lives in the views it exposes and in the code that uses them.
 */
public final class ClockListBinding {
  /**
   * The androidx NonNull annotations on these fields are checked only by tools at build time; the
   * constructor assigns whatever it receives, so a null argument is stored as is and fails later
   * at first use.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only the reference is kept; adapter, layout manager and scroll position belong to the
   * RecyclerView itself and must be set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * The three action icons share a type and sit next to each other in the constructor, so passing
   * them in the wrong order compiles and silently swaps which view each field names.
   */
  @NonNull
  public final ImageView actionIconOne;

  @NonNull
  public final ImageView actionIconTwo;

  @NonNull
  public final ImageView actionIconThree;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Its checked state lives only in the CheckBox; the binding keeps no copy, so read isChecked
   * from the view each time.
   */
  @NonNull
  public final CheckBox enableCheckBox;

  /**
   * The clock views are separate fields rather than an array, so code that treats them alike must
   * name each one, and adding another clock means a new field, a new constructor parameter and a
   * new assignment.
   */
  @NonNull
  public final DigitalClockCustomView clockView1;

  @NonNull
  public final DigitalClockCustomView clockView2;

  @NonNull
  public final DigitalClockCustomView clockView3;

  @NonNull
  public final DigitalClockCustomView clockView4;

  @NonNull
  public final DigitalClockCustomView clockView5;

  @NonNull
  public final DigitalClockCustomView clockView6;

  @NonNull
  public final DigitalClockCustomView clockView7;

  @NonNull
  public final DigitalClockCustomView clockView8;

  @NonNull
  public final DigitalClockCustomView clockView9;

  @NonNull
  public final DigitalClockCustomView clockView10;

  @NonNull
  public final DigitalClockCustomView clockView11;

  @NonNull
  public final DigitalClockCustomView clockView12;

  @NonNull
  public final DigitalClockCustomView clockView13;

  @NonNull
  public final DigitalClockCustomView clockView14;

  @NonNull
  public final DigitalClockCustomView clockView15;

  @NonNull
  public final DigitalClockCustomView clockView16;

  @NonNull
  public final DigitalClockCustomView clockView17;

  @NonNull
  public final DigitalClockCustomView clockView18;

  @NonNull
  public final DigitalClockCustomView clockView19;

  @NonNull
  public final DigitalClockCustomView clockView20;

  @NonNull
  public final DigitalClockCustomView clockView21;

  @NonNull
  public final DigitalClockCustomView clockView22;

  @NonNull
  public final DigitalClockCustomView clockView23;

  @NonNull
  public final DigitalClockCustomView clockView24;

  @NonNull
  public final DigitalClockCustomView clockView25;

  @NonNull
  public final DigitalClockCustomView clockView26;

  @NonNull
  public final DigitalClockCustomView clockView27;

  @NonNull
  public final DigitalClockCustomView clockView28;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Parameters are positional and follow the field declaration order; because many are of the same
   * type, the caller's argument order is the only thing tying each view to its field.
   */
  public ClockListBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout container, @NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull LinearLayout rowLayout, @NonNull TextView valueText,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView actionIconOne, @NonNull ImageView actionIconTwo,
      @NonNull ImageView actionIconThree, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout toolbarLayout, @NonNull CheckBox enableCheckBox,
      @NonNull DigitalClockCustomView clockView1, @NonNull DigitalClockCustomView clockView2,
      @NonNull DigitalClockCustomView clockView3, @NonNull DigitalClockCustomView clockView4,
      @NonNull DigitalClockCustomView clockView5, @NonNull DigitalClockCustomView clockView6,
      @NonNull DigitalClockCustomView clockView7,
      @NonNull DigitalClockCustomView clockView8,
      @NonNull DigitalClockCustomView clockView9,
      @NonNull DigitalClockCustomView clockView10,
      @NonNull DigitalClockCustomView clockView11,
      @NonNull DigitalClockCustomView clockView12,
      @NonNull DigitalClockCustomView clockView13,
      @NonNull DigitalClockCustomView clockView14,
      @NonNull DigitalClockCustomView clockView15,
      @NonNull DigitalClockCustomView clockView16,
      @NonNull DigitalClockCustomView clockView17,
      @NonNull DigitalClockCustomView clockView18,
      @NonNull DigitalClockCustomView clockView19,
      @NonNull DigitalClockCustomView clockView20,
      @NonNull DigitalClockCustomView clockView21,
      @NonNull DigitalClockCustomView clockView22,
      @NonNull DigitalClockCustomView clockView23,
      @NonNull DigitalClockCustomView clockView24,
      @NonNull DigitalClockCustomView clockView25,
      @NonNull DigitalClockCustomView clockView26,
      @NonNull DigitalClockCustomView clockView27,
      @NonNull DigitalClockCustomView clockView28, @NonNull ImageView previewImage,
      @NonNull MaterialCardView cardView) {
    // Each final field must be assigned exactly once here, otherwise the class fails to compile;
    // these lines do nothing but copy references.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.rowLayout = rowLayout;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
    this.actionIconOne = actionIconOne;
    this.actionIconTwo = actionIconTwo;
    this.actionIconThree = actionIconThree;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.enableCheckBox = enableCheckBox;
    // Each clockViewN parameter goes to the clockViewN field of the same number, for example
    // argument clockView12 lands in field clockView12.
    this.clockView1 = clockView1;
    this.clockView2 = clockView2;
    this.clockView3 = clockView3;
    this.clockView4 = clockView4;
    this.clockView5 = clockView5;
    this.clockView6 = clockView6;
    this.clockView7 = clockView7;
    this.clockView8 = clockView8;
    this.clockView9 = clockView9;
    this.clockView10 = clockView10;
    this.clockView11 = clockView11;
    this.clockView12 = clockView12;
    this.clockView13 = clockView13;
    this.clockView14 = clockView14;
    this.clockView15 = clockView15;
    this.clockView16 = clockView16;
    this.clockView17 = clockView17;
    this.clockView18 = clockView18;
    this.clockView19 = clockView19;
    this.clockView20 = clockView20;
    this.clockView21 = clockView21;
    this.clockView22 = clockView22;
    this.clockView23 = clockView23;
    this.clockView24 = clockView24;
    this.clockView25 = clockView25;
    this.clockView26 = clockView26;
    this.clockView27 = clockView27;
    this.clockView28 = clockView28;
    this.previewImage = previewImage;
    // cardView is the last parameter and the last field set; the binding does not relate any of
    // these views to one another.
    this.cardView = cardView;
  }

}
