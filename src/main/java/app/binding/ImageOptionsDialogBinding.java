/*
 * Gives typed access to the image-source dialog's back image, its three option rows and a divider
 * view. inflate builds the layout without a parent and checks twelve children in order, keeping
 * the last id tried so the first missing one can be named in a NullPointerException. Seven of
 * those children must exist and have the cast type but are not stored. The constructor receives
 * only the five kept views plus the top ConstraintLayout.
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
 * View binding for the {@code dialogbox_imageoptions} layout offering camera, app and gallery
 * choices.
 */
public final class ImageOptionsDialogBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final LinearLayout cameraOption;
  @NonNull
  public final LinearLayout fromAppOption;
  @NonNull
  public final LinearLayout galleryOption;
  /**
   * Holds the view found under id grdirentview. It is typed only as View, so a widget of any class
   * with that id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;
  @NonNull
  public final ConstraintLayout rootView;

  public ImageOptionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout cameraOption, @NonNull LinearLayout fromAppOption,
      @NonNull LinearLayout galleryOption, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cameraOption = cameraOption;
    this.fromAppOption = fromAppOption;
    this.galleryOption = galleryOption;
    this.dividerView = dividerView;
  }

  /**
   * Inflates {@code dialogbox_imageoptions} without a parent.
   *
   * <p>Throws a {@link NullPointerException} naming the first required view that is missing.
   *
   * @return A new binding for the inflated layout.
   */
  @NonNull
  public static ImageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialogbox_imageoptions, null, false);
    // i is reassigned before every lookup, so after a break it names the view that failed; views
    // after the failed one are never searched.
    int i = R.id.back;
    missingId: {
      ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
      if (back == null) {
        break missingId;
      }

      i = R.id.bk;
      // bk is required but only checked, not kept. The same holds for cameratv, fromapptv, img,
      // ll, lloptions and tv.
      TextView bk = (TextView) ViewBindings.findChildViewById(root, R.id.bk);
      if (bk == null) {
        break missingId;
      }

      i = R.id.camera;
      LinearLayout camera = (LinearLayout) ViewBindings.findChildViewById(root, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      i = R.id.cameratv;
      TextView cameratv = (TextView) ViewBindings.findChildViewById(root, R.id.cameratv);
      if (cameratv == null) {
        break missingId;
      }

      i = R.id.fromapp;
      LinearLayout fromapp = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fromapp);
      if (fromapp == null) {
        break missingId;
      }

      i = R.id.fromapptv;
      TextView fromapptv = (TextView) ViewBindings.findChildViewById(root, R.id.fromapptv);
      if (fromapptv == null) {
        break missingId;
      }

      i = R.id.gallery;
      LinearLayout gallery = (LinearLayout) ViewBindings.findChildViewById(root, R.id.gallery);
      if (gallery == null) {
        break missingId;
      }

      i = R.id.grdirentview;
      View grdirentview = ViewBindings.findChildViewById(root, R.id.grdirentview);
      if (grdirentview == null) {
        break missingId;
      }

      i = R.id.img;
      // The cast requires the view under img to be an ImageFilterView or a subclass of it,
      // otherwise it throws ClassCastException.
      ImageFilterView img = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.img);
      if (img == null) {
        break missingId;
      }

      i = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll);
      if (ll == null) {
        break missingId;
      }

      i = R.id.lloptions;
      LinearLayout lloptions = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lloptions);
      if (lloptions == null) {
        break missingId;
      }

      i = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(root, R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout for this cast to succeed. The view from grdirentview fills
      // the dividerView field.
      return new ImageOptionsDialogBinding((ConstraintLayout) root, back, camera, fromapp, gallery,
          grdirentview);
    }
    String resourceName = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
