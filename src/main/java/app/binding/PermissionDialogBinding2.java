/*
 * Binds the overlay-permission dialog's four TextViews: allow, cancel, and two text views whose
 * ids are camera and camera2. inflate checks those ids in that order and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialogbox_getoverlay_permission} layout.
 */
public final class PermissionDialogBinding2 {
  /**
   * Typed as TextView, so any TextView subclass under id btnAllow satisfies the cast; cancelButton
   * is found the same way under btnCancel.
   */
  @NonNull
  public final TextView allowButton;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView cameraText;
  @NonNull
  public final TextView camera2Text;
  @NonNull
  public final ConstraintLayout rootView;

  public PermissionDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowButton, @NonNull TextView cancelButton, @NonNull TextView cameraText,
      @NonNull TextView camera2Text) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.cameraText = cameraText;
    this.camera2Text = camera2Text;
  }

  /**
   * Inflates {@code dialogbox_getoverlay_permission} without a parent.
   *
   * <p>Throws a {@link NullPointerException} naming the first required view that is missing.
   *
   * @return A new binding for the inflated layout.
   */
  @NonNull
  public static PermissionDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialogbox_getoverlay_permission, null, false);
    // Starts at btnAllow so that a failure on the very first lookup is still reported by name.
    int i = R.id.btnAllow;
    missingId: {
      TextView btnAllow = (TextView) ViewBindings.findChildViewById(root, R.id.btnAllow);
      if (btnAllow == null) {
        break missingId;
      }

      i = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      i = R.id.camera;
      TextView camera = (TextView) ViewBindings.findChildViewById(root, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      i = R.id.camera2;
      TextView camera2 = (TextView) ViewBindings.findChildViewById(root, R.id.camera2);
      if (camera2 == null) {
        break missingId;
      }

      return new PermissionDialogBinding2((ConstraintLayout) root, btnAllow, btnCancel, camera,
          camera2);
    }
    // Reached only by a break, with i holding the id of the failed lookup; for example, it is
    // R.id.camera2 when only that view is absent.
    String resourceName = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
