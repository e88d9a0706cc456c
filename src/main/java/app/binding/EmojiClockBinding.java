/*
 * Collects the emoji clock customization screen's views in final fields that the constructor sets
 * once, with no lookup or inflation of its own. Each constructor parameter maps to the field of
 * the same name, in the order the fields are declared, and each is marked non-null. Because the
 * root is also passed as mainLayout, the two fields can hold one ConstraintLayout, which matters
 * when code checks or changes either of them.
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
import com.talnoren.analogclock.digitalclock.customviews.emojiclockview.EmojiClockView;

/**
 * View binding of fragment_emoji_clock_customization. AppComponentImpl looks the views up and passes the root
 * twice, as root and as mainLayout.
 */
public final class EmojiClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView emojiapply;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backgroundButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The live clock preview, the only field typed as the app's own custom view.
   */
  @NonNull
  public final EmojiClockView emojiClock;

  @NonNull
  public final LinearLayout dateTimeButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final LinearLayout positionButton;

  @NonNull
  public final LinearLayout previewButton;

  /**
   * A CheckBox, so its state is read and set through CompoundButton's checked methods.
   */
  @NonNull
  public final CheckBox previewSwitch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final MaterialCardView selectedCard;

  /**
   * Arguments bind by position only, and many share a type: ImageView, LinearLayout and TextView
   * each appear several times. A swapped pair compiles and silently binds a field to the wrong
   * view. Keep every caller in step with this order when adding or moving a view.
   */
  public EmojiClockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView backgroundText,
      @NonNull ImageView dateTimeIcon,
      @NonNull TextView dateTimeText,
      @NonNull TextView emojiapply,
      @NonNull RecyclerView backgroundRecycler,
      @NonNull ImageView backButton,
      @NonNull LinearLayout backgroundButton,
      @NonNull ImageView backgroundImage,
      @NonNull EmojiClockView emojiClock,
      @NonNull LinearLayout dateTimeButton,
      @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout moreButton,
      @NonNull LinearLayout positionButton,
      @NonNull LinearLayout previewButton,
      @NonNull CheckBox previewSwitch,
      @NonNull FrameLayout frame,
      @NonNull ImageView backgroundIcon,
      @NonNull ImageView moreIcon,
      @NonNull ImageView positionIcon,
      @NonNull TextView moreText,
      @NonNull ConstraintLayout mainLayout,
      @NonNull TextView positionText,
      @NonNull ImageView tick,
      @NonNull MaterialCardView selectedCard) {
    // Plain assignments with no copying or checks. The @NonNull marks are annotations only and do
    // not stop a null at run time.
    this.root = root;
    this.backgroundText = backgroundText;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeText = dateTimeText;
    this.emojiapply = emojiapply;
    this.backgroundRecycler = backgroundRecycler;
    this.backButton = backButton;
    this.backgroundButton = backgroundButton;
    this.backgroundImage = backgroundImage;
    this.emojiClock = emojiClock;
    this.dateTimeButton = dateTimeButton;
    this.controlsLayout = controlsLayout;
    this.moreButton = moreButton;
    this.positionButton = positionButton;
    this.previewButton = previewButton;
    this.previewSwitch = previewSwitch;
    this.frame = frame;
    this.backgroundIcon = backgroundIcon;
    this.moreIcon = moreIcon;
    this.positionIcon = positionIcon;
    this.moreText = moreText;
    this.mainLayout = mainLayout;
    this.positionText = positionText;
    this.tick = tick;
    this.selectedCard = selectedCard;
  }
}
