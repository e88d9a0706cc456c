/*
 * Keeps direct references to the views of the activity_always_on_display layout, so callers can
 * reach each clock view without repeated lookups. inflate builds the view tree with no parent and
 * looks up 35 child views by id in a fixed order. It passes each found view to the constructor,
 * which stores them in final fields. The first lookup that returns null stops the sequence and
 * becomes a NullPointerException naming that id, so a binding exists only when all 35 children are
 * present. getRoot returns the top-level layout for the caller to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView;
import com.talnoren.analogclock.digitalclock.customviews.emojiclockview.EmojiClockView;
import com.talnoren.analogclock.digitalclock.customviews.neonclockview.NeonClockView;
import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView;

/**
 * Every field is final and assigned once in the constructor, so a binding describes one inflated
 * tree; a newly inflated tree needs a new binding.
 */
public final class AlwaysOnDisplayBinding {
  /**
   * Top view of the inflated layout; inflate passes the same ConstraintLayout object here and to
   * layout, so the two fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child, so inflate does no id lookup for it and it can never be
   * the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the view with id analogclock; it is the first child looked up, so its id is the
   * one reported when several views are missing at once.
   */
  @NonNull
  public final CustomAnalogClock analogClock;

  /**
   * Comes from id backgroundimageAod, whose name differs from the field; renaming either one means
   * updating the matching lookup in inflate.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * From id edgeclock; inflate casts the found view, so a view of another class under this id
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EdgeClockView edgeClock;

  /**
   * From id emojiclock, the fourth child checked in inflate.
   */
  @NonNull
  public final EmojiClockView emojiClock;

  /**
   * From id neonclock, the fifth child checked.
   */
  @NonNull
  public final NeonClockView neonClock;

  /**
   * Shares the DigitalClockCustomView type with the numbered clocks but comes from id
   * picsinglepictureclocksingle, which is checked before any setwallpaper_digital_clock id.
   */
  @NonNull
  public final DigitalClockCustomView picSingleClock;

  /**
   * The numbered clocks come from ids setwallpaper_digital_clock1 to 3 and 6 to 30, 28 fields in
   * all. Field digitalClockN always holds the view with id setwallpaper_digital_clockN.
   */
  @NonNull
  public final DigitalClockCustomView digitalClock1;

  @NonNull
  public final DigitalClockCustomView digitalClock10;

  @NonNull
  public final DigitalClockCustomView digitalClock11;

  @NonNull
  public final DigitalClockCustomView digitalClock12;

  @NonNull
  public final DigitalClockCustomView digitalClock13;

  @NonNull
  public final DigitalClockCustomView digitalClock14;

  @NonNull
  public final DigitalClockCustomView digitalClock15;

  @NonNull
  public final DigitalClockCustomView digitalClock16;

  @NonNull
  public final DigitalClockCustomView digitalClock17;

  @NonNull
  public final DigitalClockCustomView digitalClock18;

  @NonNull
  public final DigitalClockCustomView digitalClock19;

  @NonNull
  public final DigitalClockCustomView digitalClock2;

  @NonNull
  public final DigitalClockCustomView digitalClock20;

  @NonNull
  public final DigitalClockCustomView digitalClock21;

  @NonNull
  public final DigitalClockCustomView digitalClock22;

  @NonNull
  public final DigitalClockCustomView digitalClock23;

  @NonNull
  public final DigitalClockCustomView digitalClock24;

  @NonNull
  public final DigitalClockCustomView digitalClock25;

  @NonNull
  public final DigitalClockCustomView digitalClock26;

  @NonNull
  public final DigitalClockCustomView digitalClock27;

  @NonNull
  public final DigitalClockCustomView digitalClock28;

  @NonNull
  public final DigitalClockCustomView digitalClock29;

  @NonNull
  public final DigitalClockCustomView digitalClock3;

  @NonNull
  public final DigitalClockCustomView digitalClock30;

  @NonNull
  public final DigitalClockCustomView digitalClock6;

  @NonNull
  public final DigitalClockCustomView digitalClock7;

  @NonNull
  public final DigitalClockCustomView digitalClock8;

  @NonNull
  public final DigitalClockCustomView digitalClock9;

  /**
   * From id textclock, the last id checked, so it is reported only when every other view was
   * found.
   */
  @NonNull
  public final TextClocksView textClock;

  /**
   * Takes the numbered clocks in the string order of their ids, not numeric order. After the eight
   * named views come clocks 1, 10 to 19, then 2, 20 to 29, then 3, 30, 6, 7, 8, 9. All 28 share
   * one type, so a call written in numeric order still compiles. Argument 10, meant for clock 2,
   * would then land in digitalClock10; clock 2 is really argument 20.
   */
  public AlwaysOnDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CustomAnalogClock analogClock,
      @NonNull ImageView backgroundImage, @NonNull EdgeClockView edgeClock,
      @NonNull EmojiClockView emojiClock, @NonNull NeonClockView neonClock,
      @NonNull DigitalClockCustomView picSingleClock,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock1,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock10,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock11,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock12,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock13,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock14,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock15,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock16,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock17,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock18,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock19,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock2,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock20,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock21,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock22,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock23,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock24,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock25,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock26,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock27,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock28,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock29,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock3,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock30,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock6,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock7,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock8,
      @NonNull DigitalClockCustomView setwallpaperDigitalClock9,
      @NonNull TextClocksView textClock) {
    // There are no null checks here. The @NonNull marks only inform tools, so a null passed by a
    // direct caller is stored and fails later, when it is used.
    this.rootView = rootView;
    this.layout = layout;
    this.analogClock = analogClock;
    this.backgroundImage = backgroundImage;
    this.edgeClock = edgeClock;
    this.emojiClock = emojiClock;
    this.neonClock = neonClock;
    this.picSingleClock = picSingleClock;
    // Each setwallpaperDigitalClockN parameter goes to digitalClockN; keep the suffixes matched
    // when editing this list.
    this.digitalClock1 = setwallpaperDigitalClock1;
    this.digitalClock10 = setwallpaperDigitalClock10;
    this.digitalClock11 = setwallpaperDigitalClock11;
    this.digitalClock12 = setwallpaperDigitalClock12;
    this.digitalClock13 = setwallpaperDigitalClock13;
    this.digitalClock14 = setwallpaperDigitalClock14;
    this.digitalClock15 = setwallpaperDigitalClock15;
    this.digitalClock16 = setwallpaperDigitalClock16;
    this.digitalClock17 = setwallpaperDigitalClock17;
    this.digitalClock18 = setwallpaperDigitalClock18;
    this.digitalClock19 = setwallpaperDigitalClock19;
    this.digitalClock2 = setwallpaperDigitalClock2;
    this.digitalClock20 = setwallpaperDigitalClock20;
    this.digitalClock21 = setwallpaperDigitalClock21;
    this.digitalClock22 = setwallpaperDigitalClock22;
    this.digitalClock23 = setwallpaperDigitalClock23;
    this.digitalClock24 = setwallpaperDigitalClock24;
    this.digitalClock25 = setwallpaperDigitalClock25;
    this.digitalClock26 = setwallpaperDigitalClock26;
    this.digitalClock27 = setwallpaperDigitalClock27;
    this.digitalClock28 = setwallpaperDigitalClock28;
    this.digitalClock29 = setwallpaperDigitalClock29;
    this.digitalClock3 = setwallpaperDigitalClock3;
    this.digitalClock30 = setwallpaperDigitalClock30;
    this.digitalClock6 = setwallpaperDigitalClock6;
    this.digitalClock7 = setwallpaperDigitalClock7;
    this.digitalClock8 = setwallpaperDigitalClock8;
    this.digitalClock9 = setwallpaperDigitalClock9;
    this.textClock = textClock;
  }

  /**
   * Returns the same object as the layout field. This is the view to attach, since every child
   * found by inflate lies beneath it.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_always_on_display without a parent, so layout params declared on the root
   * element are not applied and the caller must set them when adding the view. Throws
   * NullPointerException if any required child is absent, and ClassCastException if a view has an
   * unexpected class.
   */
  @NonNull
  public static AlwaysOnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToRoot false returns the new tree's own root rather than a parent,
    // which is what the casts below rely on.
    View rootView = inflater.inflate(R.layout.activity_always_on_display, null, false);
    // Holds the id of the view currently being looked up; after a break it is the id of the first
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and drops to the error path below, so
    // the first missing view ends the lookups before any later one runs.
    missingId: {
      // A root of another class throws ClassCastException here, before any lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The id is stored before the lookup, so if the result is null the error path reports
      // exactly this id.
      id = R.id.analogclock;
      // ViewBindings.findChildViewById searches the views beneath the root and returns null when
      // none has this id.
      CustomAnalogClock analogClock = (CustomAnalogClock) ViewBindings.findChildViewById(rootView, R.id.analogclock);
      if (analogClock == null) {
        break missingId;
      }

      // The order of these checks decides which id appears in the error: with both
      // backgroundimageAod and textclock absent, only backgroundimageAod is reported.
      id = R.id.backgroundimageAod;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundimageAod);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.edgeclock;
      EdgeClockView edgeClock = (EdgeClockView) ViewBindings.findChildViewById(rootView, R.id.edgeclock);
      if (edgeClock == null) {
        break missingId;
      }

      id = R.id.emojiclock;
      EmojiClockView emojiClock = (EmojiClockView) ViewBindings.findChildViewById(rootView, R.id.emojiclock);
      if (emojiClock == null) {
        break missingId;
      }

      id = R.id.neonclock;
      NeonClockView neonClock = (NeonClockView) ViewBindings.findChildViewById(rootView, R.id.neonclock);
      if (neonClock == null) {
        break missingId;
      }

      // picsinglepictureclocksingle must resolve to a DigitalClockCustomView, the same class the
      // numbered clocks are cast to.
      id = R.id.picsinglepictureclocksingle;
      DigitalClockCustomView picSingleClock = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.picsinglepictureclocksingle);
      if (picSingleClock == null) {
        break missingId;
      }

      // The numbered clocks are checked in the string order of their ids, so clock10 through
      // clock19 come before clock2. A layout missing both clock2 and clock15 reports clock15.
      id = R.id.setwallpaper_digital_clock1;
      DigitalClockCustomView setwallpaperDigitalClock1 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock1);
      if (setwallpaperDigitalClock1 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock10;
      DigitalClockCustomView setwallpaperDigitalClock10 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock10);
      if (setwallpaperDigitalClock10 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock11;
      DigitalClockCustomView setwallpaperDigitalClock11 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock11);
      if (setwallpaperDigitalClock11 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock12;
      DigitalClockCustomView setwallpaperDigitalClock12 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock12);
      if (setwallpaperDigitalClock12 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock13;
      DigitalClockCustomView setwallpaperDigitalClock13 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock13);
      if (setwallpaperDigitalClock13 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock14;
      DigitalClockCustomView setwallpaperDigitalClock14 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock14);
      if (setwallpaperDigitalClock14 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock15;
      DigitalClockCustomView setwallpaperDigitalClock15 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock15);
      if (setwallpaperDigitalClock15 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock16;
      DigitalClockCustomView setwallpaperDigitalClock16 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock16);
      if (setwallpaperDigitalClock16 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock17;
      DigitalClockCustomView setwallpaperDigitalClock17 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock17);
      if (setwallpaperDigitalClock17 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock18;
      DigitalClockCustomView setwallpaperDigitalClock18 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock18);
      if (setwallpaperDigitalClock18 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock19;
      DigitalClockCustomView setwallpaperDigitalClock19 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock19);
      if (setwallpaperDigitalClock19 == null) {
        break missingId;
      }

      // Clock 2 is checked only after clock 19 has been found.
      id = R.id.setwallpaper_digital_clock2;
      DigitalClockCustomView setwallpaperDigitalClock2 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock2);
      if (setwallpaperDigitalClock2 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock20;
      DigitalClockCustomView setwallpaperDigitalClock20 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock20);
      if (setwallpaperDigitalClock20 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock21;
      DigitalClockCustomView setwallpaperDigitalClock21 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock21);
      if (setwallpaperDigitalClock21 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock22;
      DigitalClockCustomView setwallpaperDigitalClock22 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock22);
      if (setwallpaperDigitalClock22 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock23;
      DigitalClockCustomView setwallpaperDigitalClock23 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock23);
      if (setwallpaperDigitalClock23 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock24;
      DigitalClockCustomView setwallpaperDigitalClock24 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock24);
      if (setwallpaperDigitalClock24 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock25;
      DigitalClockCustomView setwallpaperDigitalClock25 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock25);
      if (setwallpaperDigitalClock25 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock26;
      DigitalClockCustomView setwallpaperDigitalClock26 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock26);
      if (setwallpaperDigitalClock26 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock27;
      DigitalClockCustomView setwallpaperDigitalClock27 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock27);
      if (setwallpaperDigitalClock27 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock28;
      DigitalClockCustomView setwallpaperDigitalClock28 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock28);
      if (setwallpaperDigitalClock28 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock29;
      DigitalClockCustomView setwallpaperDigitalClock29 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock29);
      if (setwallpaperDigitalClock29 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock3;
      DigitalClockCustomView setwallpaperDigitalClock3 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock3);
      if (setwallpaperDigitalClock3 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock30;
      DigitalClockCustomView setwallpaperDigitalClock30 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock30);
      if (setwallpaperDigitalClock30 == null) {
        break missingId;
      }

      // The sequence moves from clock30 to clock6. Ids setwallpaper_digital_clock4 and 5, if the
      // layout has them, are never looked up or bound.
      id = R.id.setwallpaper_digital_clock6;
      DigitalClockCustomView setwallpaperDigitalClock6 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock6);
      if (setwallpaperDigitalClock6 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock7;
      DigitalClockCustomView setwallpaperDigitalClock7 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock7);
      if (setwallpaperDigitalClock7 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock8;
      DigitalClockCustomView setwallpaperDigitalClock8 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock8);
      if (setwallpaperDigitalClock8 == null) {
        break missingId;
      }

      id = R.id.setwallpaper_digital_clock9;
      DigitalClockCustomView setwallpaperDigitalClock9 = (DigitalClockCustomView) ViewBindings.findChildViewById(rootView, R.id.setwallpaper_digital_clock9);
      if (setwallpaperDigitalClock9 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 35 children were found.
      id = R.id.textclock;
      TextClocksView textClock = (TextClocksView) ViewBindings.findChildViewById(rootView, R.id.textclock);
      if (textClock == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as layout, so both
      // fields point to one object. The arguments follow the constructor's string order of ids.
      return new AlwaysOnDisplayBinding((ConstraintLayout) rootView, layout, analogClock,
          backgroundImage, edgeClock, emojiClock, neonClock, picSingleClock,
          setwallpaperDigitalClock1, setwallpaperDigitalClock10, setwallpaperDigitalClock11,
          setwallpaperDigitalClock12, setwallpaperDigitalClock13, setwallpaperDigitalClock14,
          setwallpaperDigitalClock15, setwallpaperDigitalClock16, setwallpaperDigitalClock17,
          setwallpaperDigitalClock18, setwallpaperDigitalClock19, setwallpaperDigitalClock2,
          setwallpaperDigitalClock20, setwallpaperDigitalClock21, setwallpaperDigitalClock22,
          setwallpaperDigitalClock23, setwallpaperDigitalClock24, setwallpaperDigitalClock25,
          setwallpaperDigitalClock26, setwallpaperDigitalClock27, setwallpaperDigitalClock28,
          setwallpaperDigitalClock29, setwallpaperDigitalClock3, setwallpaperDigitalClock30,
          setwallpaperDigitalClock6, setwallpaperDigitalClock7, setwallpaperDigitalClock8,
          setwallpaperDigitalClock9, textClock);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, for example ending in :id/neonclock when that view is absent. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
