/*
 * Groups the views of the edge clock customization screen into final fields that the constructor
 * sets once; nothing here inflates or finds views. The clock preview is reachable under three
 * names and the root ConstraintLayout under two. Code using any of these aliases therefore acts on
 * the same view objects. Callers must supply every view in the constructor's parameter order.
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
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView;

/**
 * View binding of fragment_edge_clock_customization. AppComponentImpl looks the views up and passes the root twice, as
 * root and as mainLayout.
 */
public final class EdgeClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView edgeapply;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final EdgeClockView edgeClock;

  /** The same R.id.edgeclock view under the names the click listeners use. */
  @NonNull
  public final EdgeClockView clockView, edgeClockView;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final LinearLayout textColorLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final LinearLayout previewButton;

  /**
   * Typed as a CheckBox, so its on and off state is read and set through CompoundButton's checked
   * methods.
   */
  @NonNull
  public final CheckBox previewSwitch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final MaterialCardView helpButton;

  /**
   * Arguments are matched by position, and many share a type, such as the ImageView and
   * LinearLayout parameters. Swapping two of them still compiles but binds each field to the wrong
   * view, so call sites must follow this order exactly.
   */
  public EdgeClockBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView dateTimeIcon,
      @NonNull TextView dateTimeText,
      @NonNull TextView edgeapply,
      @NonNull RecyclerView backgroundRecycler,
      @NonNull ImageView backButton,
      @NonNull ImageView backgroundIcon,
      @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView backgroundImage,
      @NonNull TextView backgroundText,
      @NonNull EdgeClockView edgeClock,
      @NonNull LinearLayout dateTimeLayout,
      @NonNull LinearLayout textColorLayout,
      @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout positionLayout,
      @NonNull TextView positionText,
      @NonNull ImageView positionIcon,
      @NonNull LinearLayout previewButton,
      @NonNull CheckBox previewSwitch,
      @NonNull FrameLayout frame,
      @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout mainLayout,
      @NonNull TextView moreText,
      @NonNull ImageView tick,
      @NonNull MaterialCardView helpButton) {
    this.root = root;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeText = dateTimeText;
    this.edgeapply = edgeapply;
    this.backgroundRecycler = backgroundRecycler;
    this.backButton = backButton;
    this.backgroundIcon = backgroundIcon;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    // The single edgeClock argument fills edgeClock, clockView and edgeClockView. Any change made
    // through one name is therefore visible through the other two.
    this.edgeClock = edgeClock;
    this.clockView = edgeClock;
    this.edgeClockView = edgeClock;
    this.dateTimeLayout = dateTimeLayout;
    this.textColorLayout = textColorLayout;
    this.moreLayout = moreLayout;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.positionIcon = positionIcon;
    this.previewButton = previewButton;
    this.previewSwitch = previewSwitch;
    this.frame = frame;
    this.moreIcon = moreIcon;
    // mainLayout comes from its own parameter; it is the same object as root only when the caller
    // passes the same view for both.
    this.mainLayout = mainLayout;
    this.moreText = moreText;
    this.tick = tick;
    this.helpButton = helpButton;
  }
}
