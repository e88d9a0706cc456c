/*
 * Holds the analog customization screen's views. Every view is passed in from outside instead of
 * being looked up by id. As a ViewBinding, it exposes rootLayout through getRoot. The constructor
 * takes 25 views by position, and many share a type, so swapping two arguments of the same type
 * still compiles but wires a field to the wrong view. No argument is checked for null; each is
 * stored as given.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;

/**
 * Binding of fragment_analog_customization (AnalogCustomizationFragment). The Hilt component
 * inflates the layout and passes the views in this order: root, analogclock, applyanaliog,
 * backagrounsrcv, backcustomizeanalog, background, backgroundimage, bktv, dateicon, datetime,
 * datetimetv, flow, frame, iconbkachrg, iconmore, iconreze, more, moretv, the root again,
 * preview, previewcheck, resize, resizetv, tick, transparentColor.
 */
public final class AnalogCustomizationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as CustomAnalogClock, so callers reach that view's own methods without a cast.
   */
  @NonNull
  public final CustomAnalogClock myclockView;

  @NonNull
  public final TextView applyButton;

  /**
   * A RecyclerView shows nothing until its owner sets a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView backgroundRecyclerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * A FrameLayout, which stacks its children on top of one another.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout previewLabel;

  /**
   * A CheckBox, so its checked state can be read and set directly.
   */
  @NonNull
  public final CheckBox editToggle;

  @NonNull
  public final LinearLayout resizeLayout;

  @NonNull
  public final TextView resizeText;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Held as a MaterialCardView rather than a plain View, so card-specific methods are available
   * without a cast.
   */
  @NonNull
  public final MaterialCardView transparentColor;

  /**
   * Public and without checks: the caller must pass each view in the declared order, and every
   * field then points at exactly the view it was given.
   */
  public AnalogCustomizationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomAnalogClock myclockView,
      @NonNull TextView applyButton,
      @NonNull RecyclerView backgroundRecyclerView,
      @NonNull ImageView backButton,
      @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView backgroundImage,
      @NonNull TextView backgroundText,
      @NonNull ImageView dateIcon,
      @NonNull LinearLayout dateLayout,
      @NonNull TextView dateText,
      @NonNull LinearLayout controlsLayout,
      @NonNull FrameLayout frame,
      @NonNull ImageView backgroundIcon,
      @NonNull ImageView moreIcon,
      @NonNull ImageView sizeIcon,
      @NonNull LinearLayout moreLayout,
      @NonNull TextView moreText,
      @NonNull ConstraintLayout bottomBar,
      @NonNull LinearLayout previewLabel,
      @NonNull CheckBox editToggle,
      @NonNull LinearLayout resizeLayout,
      @NonNull TextView resizeText,
      @NonNull ImageView tickIcon,
      @NonNull MaterialCardView transparentColor) {
    this.rootLayout = rootLayout;
    this.myclockView = myclockView;
    this.applyButton = applyButton;
    this.backgroundRecyclerView = backgroundRecyclerView;
    this.backButton = backButton;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.dateIcon = dateIcon;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.controlsLayout = controlsLayout;
    this.frame = frame;
    this.backgroundIcon = backgroundIcon;
    this.moreIcon = moreIcon;
    this.sizeIcon = sizeIcon;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.bottomBar = bottomBar;
    this.previewLabel = previewLabel;
    this.editToggle = editToggle;
    this.resizeLayout = resizeLayout;
    this.resizeText = resizeText;
    this.tickIcon = tickIcon;
    this.transparentColor = transparentColor;
  }

  /**
   * Returns the top ConstraintLayout, which is the view a fragment hands back from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
