/*
 * Inflates the emoji date and time customization dialog layout and hands back typed references to
 * its views. The static inflate method loads the layout, then looks up each expected child id in a
 * fixed order inside a labelled block; the first lookup that returns null breaks out of the block,
 * and the id stored just before that lookup is turned into a resource name for a
 * NullPointerException. When every lookup succeeds, the found views are passed to the constructor,
 * which stores them in public final fields, with the inflated root cast to ConstraintLayout
 * becoming rootLayout. Callers get either a full binding or an exception, never a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only inflate builds an instance from a layout; the public constructor can also be called
 * directly with views from elsewhere, in which case nothing is looked up or checked.
 */
public final class EmojiDateTimeDialogBinding {
  /**
   * Comes from the inflated root itself rather than from a child lookup, and is the last
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView blueOption;

  @NonNull
  public final TextView fontSpinner;

  @NonNull
  public final TextView fontSpinnerTime;

  /**
   * Bound from the id grdirentview and typed as a plain View, so any view class with that id is
   * accepted.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageFilterView greenOption;

  /**
   * horizontalLine1 to horizontalLine5 are bound from the ids horizontaliine1 to horizontaliine5,
   * in matching order.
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
  public final TextView hr12Text;

  @NonNull
  public final TextView hr24Text;

  /**
   * Bound from the id morecolors; likewise orangeOption and redOption come from orange and red.
   */
  @NonNull
  public final ImageFilterView moreColorsOption;

  @NonNull
  public final ImageFilterView orangeOption;

  @NonNull
  public final ImageFilterView redOption;

  /**
   * Bound from the id select, and tickIcon below from tick, a plain ImageView unlike the color
   * options.
   */
  @NonNull
  public final TextView selectText;

  @NonNull
  public final ImageView tickIcon;

  /**
   * The seven time emoji options each come from an id of the form time plus color plus emoji, for
   * example timeblueemoji for timeBlueEmojiOption.
   */
  @NonNull
  public final ImageFilterView timeBlueEmojiOption;

  @NonNull
  public final ImageFilterView timeGreenEmojiOption;

  @NonNull
  public final ImageFilterView timeMoreColorsEmojiOption;

  @NonNull
  public final ImageFilterView timeOrangeEmojiOption;

  @NonNull
  public final ImageFilterView timeRedEmojiOption;

  @NonNull
  public final ImageFilterView timeWhiteEmojiOption;

  @NonNull
  public final ImageFilterView timeYellowEmojiOption;

  @NonNull
  public final ImageFilterView whiteOption;

  @NonNull
  public final ImageFilterView yellowOption;

  /**
   * Parameter order differs from field order: plain views first, then the tick icon, the texts,
   * the color options, and the root last. Because many neighbours share a type, a swapped pair
   * still compiles, so the single call in inflate must match this order exactly.
   */
  public EmojiDateTimeDialogBinding(@NonNull View gradientView, @NonNull View horizontalLine1,
      @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull View horizontalLine4, @NonNull View horizontalLine5, @NonNull ImageView tickIcon,
      @NonNull TextView fontSpinner, @NonNull TextView fontSpinnerTime,
      @NonNull TextView hr12Text, @NonNull TextView hr24Text, @NonNull TextView selectText,
      @NonNull ImageFilterView blueOption, @NonNull ImageFilterView greenOption,
      @NonNull ImageFilterView moreColorsOption,
      @NonNull ImageFilterView orangeOption, @NonNull ImageFilterView redOption,
      @NonNull ImageFilterView timeBlueEmojiOption,
      @NonNull ImageFilterView timeGreenEmojiOption,
      @NonNull ImageFilterView timeMoreColorsEmojiOption,
      @NonNull ImageFilterView timeOrangeEmojiOption,
      @NonNull ImageFilterView timeRedEmojiOption,
      @NonNull ImageFilterView timeWhiteEmojiOption,
      @NonNull ImageFilterView timeYellowEmojiOption, @NonNull ImageFilterView whiteOption,
      @NonNull ImageFilterView yellowOption, @NonNull ConstraintLayout rootLayout) {
    // These assignments only copy references; each final field is set once here.
    this.rootLayout = rootLayout;
    this.blueOption = blueOption;
    this.fontSpinner = fontSpinner;
    this.fontSpinnerTime = fontSpinnerTime;
    this.gradientView = gradientView;
    this.greenOption = greenOption;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.horizontalLine5 = horizontalLine5;
    this.hr12Text = hr12Text;
    this.hr24Text = hr24Text;
    this.moreColorsOption = moreColorsOption;
    this.orangeOption = orangeOption;
    this.redOption = redOption;
    this.selectText = selectText;
    this.tickIcon = tickIcon;
    this.timeBlueEmojiOption = timeBlueEmojiOption;
    this.timeGreenEmojiOption = timeGreenEmojiOption;
    this.timeMoreColorsEmojiOption = timeMoreColorsEmojiOption;
    this.timeOrangeEmojiOption = timeOrangeEmojiOption;
    this.timeRedEmojiOption = timeRedEmojiOption;
    this.timeWhiteEmojiOption = timeWhiteEmojiOption;
    this.timeYellowEmojiOption = timeYellowEmojiOption;
    this.whiteOption = whiteOption;
    this.yellowOption = yellowOption;
  }

  /**
   * Returns a new binding for a freshly inflated layout or throws; each call inflates again, so
   * two calls yield two unrelated view trees.
   */
  @NonNull
  public static EmojiDateTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned root is detached and its
    // layout_ attributes from XML are not applied; the caller has to add it to a window or
    // container, for example as a dialog's content view.
    View root = inflater.inflate(R.layout.dialogbox_emoji_datetime_customization, null, false);

    // Every child view is required; the first one not found is reported by its id.
    int id;
    // A break from inside this labelled block skips the return at its end and lands at the
    // resource-name lookup below, so that code runs only on failure.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // without these assignments the message would name the wrong view.
      id = R.id.blue;
      // findChildViewById yields null when no child has the id, which triggers the break; a view
      // that exists but is not an ImageFilterView fails the cast with ClassCastException instead.
      ImageFilterView blueOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.blue);
      if (blueOption == null) {
        break missingId;
      }

      id = R.id.datefontemoji;
      // Lookups run in this fixed order, so if several ids are absent the earliest one is
      // reported; with both datefontemoji and green missing, for instance, the message names
      // datefontemoji.
      LinearLayout datefontemoji = (LinearLayout) ViewBindings.findChildViewById(root, R.id.datefontemoji);
      if (datefontemoji == null) {
        break missingId;
      }

      id = R.id.dateformatemoji;
      LinearLayout dateformatemoji = (LinearLayout) ViewBindings.findChildViewById(root, R.id.dateformatemoji);
      if (dateformatemoji == null) {
        break missingId;
      }

      id = R.id.dateformattv;
      TextView dateformattv = (TextView) ViewBindings.findChildViewById(root, R.id.dateformattv);
      if (dateformattv == null) {
        break missingId;
      }

      id = R.id.datteime;
      TextView datteime = (TextView) ViewBindings.findChildViewById(root, R.id.datteime);
      if (datteime == null) {
        break missingId;
      }

      id = R.id.emojidatetime;
      LinearLayout emojidatetime = (LinearLayout) ViewBindings.findChildViewById(root, R.id.emojidatetime);
      if (emojidatetime == null) {
        break missingId;
      }

      id = R.id.flowdg;
      LinearLayout flowdg = (LinearLayout) ViewBindings.findChildViewById(root, R.id.flowdg);
      if (flowdg == null) {
        break missingId;
      }

      id = R.id.fontspinner;
      TextView fontSpinner = (TextView) ViewBindings.findChildViewById(root, R.id.fontspinner);
      if (fontSpinner == null) {
        break missingId;
      }

      id = R.id.fontspinnertime;
      TextView fontSpinnerTime = (TextView) ViewBindings.findChildViewById(root, R.id.fontspinnertime);
      if (fontSpinnerTime == null) {
        break missingId;
      }

      id = R.id.fonttypeemoji;
      LinearLayout fonttypeemoji = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fonttypeemoji);
      if (fonttypeemoji == null) {
        break missingId;
      }

      id = R.id.fontypetv;
      TextView fontypetv = (TextView) ViewBindings.findChildViewById(root, R.id.fontypetv);
      if (fontypetv == null) {
        break missingId;
      }

      id = R.id.fontypetvemoji;
      TextView fontypetvemoji = (TextView) ViewBindings.findChildViewById(root, R.id.fontypetvemoji);
      if (fontypetvemoji == null) {
        break missingId;
      }

      id = R.id.grdirentview;
      // No cast here, so this check only tests that some view has the id grdirentview.
      View gradientView = ViewBindings.findChildViewById(root, R.id.grdirentview);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.green;
      ImageFilterView greenOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.green);
      if (greenOption == null) {
        break missingId;
      }

      id = R.id.header;
      // header is cast to ImageFilterView like the color options, so a different view class with
      // this id throws at the cast.
      ImageFilterView header = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontaliine1;
      View horizontaliine1 = ViewBindings.findChildViewById(root, R.id.horizontaliine1);
      if (horizontaliine1 == null) {
        break missingId;
      }

      id = R.id.horizontaliine2;
      View horizontaliine2 = ViewBindings.findChildViewById(root, R.id.horizontaliine2);
      if (horizontaliine2 == null) {
        break missingId;
      }

      id = R.id.horizontaliine3;
      View horizontaliine3 = ViewBindings.findChildViewById(root, R.id.horizontaliine3);
      if (horizontaliine3 == null) {
        break missingId;
      }

      id = R.id.horizontaliine4;
      View horizontaliine4 = ViewBindings.findChildViewById(root, R.id.horizontaliine4);
      if (horizontaliine4 == null) {
        break missingId;
      }

      id = R.id.horizontaliine5;
      View horizontaliine5 = ViewBindings.findChildViewById(root, R.id.horizontaliine5);
      if (horizontaliine5 == null) {
        break missingId;
      }

      id = R.id.hourformatemoji;
      LinearLayout hourformatemoji = (LinearLayout) ViewBindings.findChildViewById(root, R.id.hourformatemoji);
      if (hourformatemoji == null) {
        break missingId;
      }

      id = R.id.hr12;
      // hr12 and hr24 are checked in turn; either one missing ends inflate before the remaining
      // ids are tried.
      TextView hr12Text = (TextView) ViewBindings.findChildViewById(root, R.id.hr12);
      if (hr12Text == null) {
        break missingId;
      }

      id = R.id.hr24;
      TextView hr24Text = (TextView) ViewBindings.findChildViewById(root, R.id.hr24);
      if (hr24Text == null) {
        break missingId;
      }

      id = R.id.morecolors;
      ImageFilterView morecolors = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.morecolors);
      if (morecolors == null) {
        break missingId;
      }

      id = R.id.orange;
      ImageFilterView orange = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.orange);
      if (orange == null) {
        break missingId;
      }

      id = R.id.red;
      ImageFilterView red = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.red);
      if (red == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = (TextView) ViewBindings.findChildViewById(root, R.id.select);
      if (select == null) {
        break missingId;
      }

      id = R.id.textcoloremoji;
      LinearLayout textcoloremoji = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textcoloremoji);
      if (textcoloremoji == null) {
        break missingId;
      }

      id = R.id.textcoloremojidate;
      LinearLayout textcoloremojidate = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textcoloremojidate);
      if (textcoloremojidate == null) {
        break missingId;
      }

      id = R.id.textcolortv;
      TextView textcolortv = (TextView) ViewBindings.findChildViewById(root, R.id.textcolortv);
      if (textcolortv == null) {
        break missingId;
      }

      id = R.id.textcolortvdate;
      TextView textcolortvdate = (TextView) ViewBindings.findChildViewById(root, R.id.textcolortvdate);
      if (textcolortvdate == null) {
        break missingId;
      }

      id = R.id.tick;
      // tick is cast to ImageView, so any ImageView subclass with this id passes, ImageFilterView
      // included.
      ImageView tickIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.tick);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.timeblueemoji;
      ImageFilterView timeBlueEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timeblueemoji);
      if (timeBlueEmojiOption == null) {
        break missingId;
      }

      id = R.id.timegreenemoji;
      ImageFilterView timeGreenEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timegreenemoji);
      if (timeGreenEmojiOption == null) {
        break missingId;
      }

      id = R.id.timemorecolorsemoji;
      ImageFilterView timeMoreColorsEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timemorecolorsemoji);
      if (timeMoreColorsEmojiOption == null) {
        break missingId;
      }

      id = R.id.timeorangeemoji;
      ImageFilterView timeOrangeEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timeorangeemoji);
      if (timeOrangeEmojiOption == null) {
        break missingId;
      }

      id = R.id.timeredemoji;
      ImageFilterView timeRedEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timeredemoji);
      if (timeRedEmojiOption == null) {
        break missingId;
      }

      id = R.id.timewhiteemoji;
      ImageFilterView timeWhiteEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timewhiteemoji);
      if (timeWhiteEmojiOption == null) {
        break missingId;
      }

      id = R.id.timeyellowemoji;
      ImageFilterView timeYellowEmojiOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.timeyellowemoji);
      if (timeYellowEmojiOption == null) {
        break missingId;
      }

      id = R.id.tvdde;
      TextView tvdde = (TextView) ViewBindings.findChildViewById(root, R.id.tvdde);
      if (tvdde == null) {
        break missingId;
      }

      id = R.id.white;
      ImageFilterView whiteOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.white);
      if (whiteOption == null) {
        break missingId;
      }

      id = R.id.yellow;
      // yellow is the last id tried, so reaching the return means every lookup above found its
      // view.
      ImageFilterView yellowOption = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.yellow);
      if (yellowOption == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the root is cast to ConstraintLayout
      // here, so a layout whose root is another class throws ClassCastException at this point
      // rather than the NullPointerException below.
      return new EmojiDateTimeDialogBinding(gradientView, horizontaliine1, horizontaliine2,
          horizontaliine3, horizontaliine4, horizontaliine5, tickIcon, fontSpinner,
          fontSpinnerTime, hr12Text, hr24Text, select, blueOption, greenOption, morecolors,
          orange, red, timeBlueEmojiOption, timeGreenEmojiOption, timeMoreColorsEmojiOption,
          timeOrangeEmojiOption, timeRedEmojiOption, timeWhiteEmojiOption,
          timeYellowEmojiOption, whiteOption, yellowOption, (ConstraintLayout) root);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; with red
    // missing, for example, the message ends in id/red.
    String missingId = root.getResources().getResourceName(id);
    // The exception leaves inflate directly, so the caller receives no binding and the inflated
    // tree is dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
