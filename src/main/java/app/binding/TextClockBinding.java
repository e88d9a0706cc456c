/*
 * Holds references to the views of the text clock customization screen: the apply and back
 * controls, the background, date-time, text and more option rows with their icons and labels, the
 * preview toggle, the quotes list and the clock itself. It has no inflate method, so whoever
 * builds it must find every view and pass them in. All 23 fields are final, so a binding never
 * points at a different view once built. Code that needs a new view from the layout has to add a
 * field, a constructor parameter and the caller's lookup together.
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

import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView;

/**
 * View binding of fragment_text_clock_customization. AppComponentImpl looks the views up and passes the root twice, as
 * root and as mainLayout.
 */
public final class TextClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreLabel;

  /**
   * When this holds the same object as root, a change made through either field, such as
   * visibility or padding, shows through the other.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout previewButton;

  @NonNull
  public final CheckBox previewCheck;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView quotesRecycler;

  @NonNull
  public final TextClocksView textClock;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textLabel;

  public TextClockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView applyButton,
      @NonNull ImageView backButton,
      @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView backgroundImage,
      @NonNull TextView backgroundText,
      @NonNull ImageView dateTimeIcon,
      @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTimeText,
      @NonNull LinearLayout optionsPanel,
      @NonNull FrameLayout frame,
      @NonNull ImageView backgroundIcon,
      @NonNull ImageView moreIcon,
      @NonNull LinearLayout moreLayout,
      @NonNull TextView moreLabel,
      @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout previewButton,
      @NonNull CheckBox previewCheck,
      @NonNull RecyclerView quotesRecycler,
      @NonNull TextClocksView textClock,
      @NonNull ImageView textIcon,
      @NonNull LinearLayout textLayout,
      @NonNull TextView textLabel) {
    // Each assignment only stores the reference it is given; no view is created, looked up or
    // changed.
    this.root = root;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.dateTimeIcon = dateTimeIcon;
    this.dateLayout = dateLayout;
    this.dateTimeText = dateTimeText;
    this.optionsPanel = optionsPanel;
    this.frame = frame;
    this.backgroundIcon = backgroundIcon;
    this.moreIcon = moreIcon;
    this.moreLayout = moreLayout;
    this.moreLabel = moreLabel;
    this.mainLayout = mainLayout;
    this.previewButton = previewButton;
    this.previewCheck = previewCheck;
    this.quotesRecycler = quotesRecycler;
    this.textClock = textClock;
    this.textIcon = textIcon;
    this.textLayout = textLayout;
    this.textLabel = textLabel;
  }
}
