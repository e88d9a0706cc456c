/*
 * Inflates the options sheet layout and wraps its root LinearLayout and two switches in one
 * object. It throws NullPointerException when either switch is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of bottom_sheet_layout, the "more" options sheet with its two switches.
 */
public final class BottomSheetLayoutBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat batterySwitch;

  @NonNull
  public final SwitchCompat extraOptionSwitch;

  public BottomSheetLayoutBinding(@NonNull LinearLayout root, @NonNull SwitchCompat batterySwitch,
      @NonNull SwitchCompat extraOptionSwitch) {
    this.root = root;
    this.batterySwitch = batterySwitch;
    this.extraOptionSwitch = extraOptionSwitch;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflated with a null parent, so the root gets no parent layout params and is not attached;
    // the caller has to attach it.
    View root = layoutInflater.inflate(R.layout.bottom_sheet_layout, null, false);
    // id tracks the lookup in progress. If batterySwitch is found but extraOptionSwitch is not,
    // the exception names R.id.extraOptionSwitch.
    int id = R.id.batterySwitch;
    SwitchCompat batterySwitch = ViewBindings.findChildViewById(root, id);
    if (batterySwitch != null) {
      id = R.id.extraOptionSwitch;
      SwitchCompat extraOptionSwitch = ViewBindings.findChildViewById(root, id);
      if (extraOptionSwitch != null) {
        // Assumes the layout's root is a LinearLayout; any other root type fails this cast.
        return new BottomSheetLayoutBinding((LinearLayout) root, batterySwitch, extraOptionSwitch);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
