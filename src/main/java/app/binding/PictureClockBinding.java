/*
 * Holds the picture clock customization screen's views as final fields, all set once by a
 * constructor that does nothing but assign them. The clock preview field is typed as
 * DigitalClockCustomView. The root arrives again as mainLayout, so the two fields can refer to one
 * ConstraintLayout.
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
 * View binding of fragment_picture_clock_single_customization. AppComponentImpl looks the views up and passes the
 * root twice, as root and as mainLayout.
 */
public final class PictureClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final TextView dateTimeLabel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreLabel;

  /**
   * Comes from its own constructor argument, so it matches root only when the caller passes the
   * same view twice.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final DigitalClockCustomView pictureClock;

  @NonNull
  public final LinearLayout previewButton;

  /**
   * A CheckBox, so its checked state is read and set through CompoundButton.
   */
  @NonNull
  public final CheckBox previewSwitch;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final MaterialCardView selectedCard;

  /**
   * Arguments bind only by position, and several TextView, ImageView and LinearLayout parameters
   * share types. A swap compiles but attaches fields to the wrong views, so callers must follow
   * this exact order.
   */
  public PictureClockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView backgroundText,
      @NonNull TextView dateTimeLabel,
      @NonNull FrameLayout frame,
      @NonNull ImageView backgroundIcon,
      @NonNull ImageView dateTimeIcon,
      @NonNull ImageView moreIcon,
      @NonNull TextView moreLabel,
      @NonNull ConstraintLayout mainLayout,
      @NonNull TextView applyButton,
      @NonNull RecyclerView backgroundRecycler,
      @NonNull ImageView backButton,
      @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView previewImage,
      @NonNull LinearLayout dateTimeLayout,
      @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout moreLayout,
      @NonNull DigitalClockCustomView pictureClock,
      @NonNull LinearLayout previewButton,
      @NonNull CheckBox previewSwitch,
      @NonNull ImageView tick,
      @NonNull MaterialCardView selectedCard) {
    // Every field is final and assigned once here, so a binding never changes which views it
    // points to after construction.
    this.root = root;
    this.backgroundText = backgroundText;
    this.dateTimeLabel = dateTimeLabel;
    this.frame = frame;
    this.backgroundIcon = backgroundIcon;
    this.dateTimeIcon = dateTimeIcon;
    this.moreIcon = moreIcon;
    this.moreLabel = moreLabel;
    this.mainLayout = mainLayout;
    this.applyButton = applyButton;
    this.backgroundRecycler = backgroundRecycler;
    this.backButton = backButton;
    this.backgroundLayout = backgroundLayout;
    this.previewImage = previewImage;
    this.dateTimeLayout = dateTimeLayout;
    this.optionsLayout = optionsLayout;
    this.moreLayout = moreLayout;
    this.pictureClock = pictureClock;
    this.previewButton = previewButton;
    this.previewSwitch = previewSwitch;
    this.tick = tick;
    this.selectedCard = selectedCard;
  }
}
