/*
 * Inflates the dialogbox_nointernet layout and keeps its root plus the cancel and wifisettings
 * text views. inflate checks four ids in turn: cancel, noinetnert, noinetnert2 and wifisettings.
 * It throws a NullPointerException naming the first one that is absent, and the binding stores two
 * of the four.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

public final class NoInternetDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView wifiSettingsText;

  public NoInternetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView wifiSettingsText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.wifiSettingsText = wifiSettingsText;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialogbox_nointernet, null, false);
    int id;
    // Here id is set only inside each failing branch, just before the break, so it is always
    // assigned when the error path reads it.
    missingId: {
      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelText == null) {
        id = R.id.cancel;
        break missingId;
      }

      // noinetnert and noinetnert2 must be present for inflate to succeed, but they are not passed
      // to the constructor.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.noinetnert);
      if (textView == null) {
        id = R.id.noinetnert;
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.noinetnert2);
      if (textView2 == null) {
        id = R.id.noinetnert2;
        break missingId;
      }

      TextView wifiSettingsText = ViewBindings.findChildViewById(rootView, R.id.wifisettings);
      if (wifiSettingsText == null) {
        id = R.id.wifisettings;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new NoInternetDialogBinding((ConstraintLayout) rootView, cancelText,
          wifiSettingsText);
    }
    // Reached only through a break; the message carries the full resource name, for example ending
    // in :id/wifisettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
