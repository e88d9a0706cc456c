/*
 * Holds the neon clock customization screen's views in final fields that only the constructor
 * sets; this class neither inflates nor searches for views. Each field receives the constructor
 * argument of the same name. The root ConstraintLayout also arrives as mainLayout, so both fields
 * may name one view. clockView is the only field typed as the app's own custom view.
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
import com.talnoren.analogclock.digitalclock.customviews.neonclockview.NeonClockView;

/**
 * View binding of fragment_neon_clock_customization. AppComponentImpl looks the views up and passes the root twice, as
 * root and as mainLayout.
 */
public final class NeonClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundLabel;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView sizeIcon;

  /**
   * Passed separately from root; it is the same object only if the caller passes root again here.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final NeonClockView clockView;

  @NonNull
  public final LinearLayout previewButton;

  /**
   * A CheckBox, so its on and off state goes through CompoundButton's checked methods.
   */
  @NonNull
  public final CheckBox previewToggle;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final ImageView blackBackgroundCheck;

  @NonNull
  public final MaterialCardView blackBackgroundCard;

  /**
   * Arguments are matched by position alone, and types such as ImageView, LinearLayout and
   * TextView repeat. Exchanging two arguments compiles yet wires fields to the wrong views, so
   * call sites must follow this order exactly.
   */
  public NeonClockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView applyButton,
      @NonNull RecyclerView backgroundRecycler,
      @NonNull ImageView backButton,
      @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView backgroundImage,
      @NonNull TextView backgroundLabel,
      @NonNull ImageView dateIcon,
      @NonNull LinearLayout dateLayout,
      @NonNull TextView dateLabel,
      @NonNull LinearLayout optionsPanel,
      @NonNull FrameLayout frame,
      @NonNull ImageView backgroundIcon,
      @NonNull ImageView moreIcon,
      @NonNull ImageView sizeIcon,
      @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout moreLayout,
      @NonNull TextView moreLabel,
      @NonNull NeonClockView clockView,
      @NonNull LinearLayout previewButton,
      @NonNull CheckBox previewToggle,
      @NonNull LinearLayout sizeLayout,
      @NonNull TextView sizeLabel,
      @NonNull ImageView blackBackgroundCheck,
      @NonNull MaterialCardView blackBackgroundCard) {
    // Plain reference stores with no copying or checks. @NonNull here is only an annotation, so a
    // null argument is stored as is.
    this.root = root;
    this.applyButton = applyButton;
    this.backgroundRecycler = backgroundRecycler;
    this.backButton = backButton;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundLabel = backgroundLabel;
    this.dateIcon = dateIcon;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.optionsPanel = optionsPanel;
    this.frame = frame;
    this.backgroundIcon = backgroundIcon;
    this.moreIcon = moreIcon;
    this.sizeIcon = sizeIcon;
    this.mainLayout = mainLayout;
    this.moreLayout = moreLayout;
    this.moreLabel = moreLabel;
    this.clockView = clockView;
    this.previewButton = previewButton;
    this.previewToggle = previewToggle;
    this.sizeLayout = sizeLayout;
    this.sizeLabel = sizeLabel;
    this.blackBackgroundCheck = blackBackgroundCheck;
    this.blackBackgroundCard = blackBackgroundCard;
  }
}
