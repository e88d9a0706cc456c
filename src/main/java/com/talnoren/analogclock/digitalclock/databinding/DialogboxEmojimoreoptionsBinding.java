/*
 * Gives typed access to the two switches and four sliders of the emoji clock's options layout.
 * inflate builds the layout with no parent and passes its root to bind. bind looks up
 * showbatteryemoji, speakclockemoji, changeradius, changeboxessize, changeouterboxstroke and
 * changeouterboxcorner in that order. It builds a binding only when all six are present, and
 * otherwise throws for the first one missing.
 */
package com.talnoren.analogclock.digitalclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for dialogbox_emojimoreoptions: the emoji clock's "more" sheet, with the battery and speaking switches and
 * the corner, box size and outer box sliders.
 */
public final class DialogboxEmojimoreoptionsBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; a root of another view type makes that cast
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat showbatteryemoji;

  @NonNull
  public final SwitchCompat speakclockemoji;

  @NonNull
  public final SeekBar changeradius;

  @NonNull
  public final SeekBar changeboxessize;

  @NonNull
  public final SeekBar changeouterboxstroke;

  @NonNull
  public final SeekBar changeouterboxcorner;

  public DialogboxEmojimoreoptionsBinding(@NonNull LinearLayout root, @NonNull SwitchCompat showbatteryemoji, @NonNull SwitchCompat speakclockemoji, @NonNull SeekBar changeradius, @NonNull SeekBar changeboxessize, @NonNull SeekBar changeouterboxstroke, @NonNull SeekBar changeouterboxcorner) {
    this.root = root;
    this.showbatteryemoji = showbatteryemoji;
    this.speakclockemoji = speakclockemoji;
    this.changeradius = changeradius;
    this.changeboxessize = changeboxessize;
    this.changeouterboxstroke = changeouterboxstroke;
    this.changeouterboxcorner = changeouterboxcorner;
  }

  @NonNull
  public static DialogboxEmojimoreoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached (null parent, attachToRoot false), so whoever shows the sheet
    // must add binding.root to a container or dialog.
    return bind(inflater.inflate(R.layout.dialogbox_emojimoreoptions, null, false));
  }

  @NonNull
  public static DialogboxEmojimoreoptionsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, and a null result breaks out of the block.
    // The code below the block therefore always knows which view was missing.
    missingId: {
      id = R.id.showbatteryemoji;
      SwitchCompat showbatteryemoji = ViewBindings.findChildViewById(rootView, id);
      if (showbatteryemoji == null) {
        break missingId;
      }

      id = R.id.speakclockemoji;
      SwitchCompat speakclockemoji = ViewBindings.findChildViewById(rootView, id);
      if (speakclockemoji == null) {
        break missingId;
      }

      id = R.id.changeradius;
      SeekBar changeradius = ViewBindings.findChildViewById(rootView, id);
      if (changeradius == null) {
        break missingId;
      }

      id = R.id.changeboxessize;
      SeekBar changeboxessize = ViewBindings.findChildViewById(rootView, id);
      if (changeboxessize == null) {
        break missingId;
      }

      id = R.id.changeouterboxstroke;
      SeekBar changeouterboxstroke = ViewBindings.findChildViewById(rootView, id);
      if (changeouterboxstroke == null) {
        break missingId;
      }

      id = R.id.changeouterboxcorner;
      SeekBar changeouterboxcorner = ViewBindings.findChildViewById(rootView, id);
      if (changeouterboxcorner == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view.
      return new DialogboxEmojimoreoptionsBinding((LinearLayout) rootView, showbatteryemoji, speakclockemoji, changeradius, changeboxessize, changeouterboxstroke, changeouterboxcorner);
    }
    // getResourceName gives the full resource name of the missing id. For example, a layout
    // without the changeradius slider fails here, naming changeradius, instead of failing later
    // with a plain null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
