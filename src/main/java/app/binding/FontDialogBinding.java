/*
 * Wraps the views of the font-choice dialog in one object, so callers reach them by field instead
 * of repeated id lookups. The static inflate builds the view tree with no parent, then looks up
 * each required child in a fixed order and records the id it is about to search. The first lookup
 * that returns null ends the search with a NullPointerException naming that id. Only when all
 * nineteen lookups succeed does it call the constructor, which stores the top view plus six row
 * layouts, six labels and six tick images. Instances are immutable holders with no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialogbox_fonts} layout: one row, label and tick mark per font.
 */
public final class FontDialogBinding {
  /**
   * Each row layout goes with one label TextView and one tick image. A row's id is its field name
   * without Layout, and its label's id is the label's field name without Text.
   */
  @NonNull
  public final LinearLayout fontDotmatriLayout;
  @NonNull
  public final TextView fontDotmatritvText;
  @NonNull
  public final LinearLayout fontLLpixelLayout;
  @NonNull
  public final TextView fontLLpixeltvText;
  @NonNull
  public final LinearLayout fontPoiretoneLayout;
  @NonNull
  public final TextView fontPoiretonetvText;
  @NonNull
  public final LinearLayout fontdigitalLayout;
  @NonNull
  public final TextView fontdigitaltvText;
  @NonNull
  public final LinearLayout fontproductsansLayout;
  @NonNull
  public final TextView fontproductsanstvText;
  @NonNull
  public final LinearLayout fontsevensegmentLayout;
  @NonNull
  public final TextView fontsevensegmenttvText;
  /**
   * Holds the view found under id tickDotmatrians; the other tick fields use the id that matches
   * their name without the Image suffix.
   */
  @NonNull
  public final ImageView tickDotmatriImage;
  @NonNull
  public final ImageView tickLLpixelImage;
  @NonNull
  public final ImageView tickPoiretoneImage;
  @NonNull
  public final ImageView tickfontdigitalImage;
  @NonNull
  public final ImageView tickproductssansImage;
  @NonNull
  public final ImageView ticksevensegmentImage;
  /**
   * Top view returned by inflate; every other field was found beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  public FontDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fontDotmatriLayout, @NonNull TextView fontDotmatritvText,
      @NonNull LinearLayout fontLLpixelLayout, @NonNull TextView fontLLpixeltvText,
      @NonNull LinearLayout fontPoiretoneLayout, @NonNull TextView fontPoiretonetvText,
      @NonNull LinearLayout fontdigitalLayout, @NonNull TextView fontdigitaltvText,
      @NonNull LinearLayout fontproductsansLayout, @NonNull TextView fontproductsanstvText,
      @NonNull LinearLayout fontsevensegmentLayout, @NonNull TextView fontsevensegmenttvText,
      @NonNull ImageView tickDotmatriImage, @NonNull ImageView tickLLpixelImage,
      @NonNull ImageView tickPoiretoneImage, @NonNull ImageView tickfontdigitalImage,
      @NonNull ImageView tickproductssansImage, @NonNull ImageView ticksevensegmentImage) {
    this.root = rootView;
    this.fontDotmatriLayout = fontDotmatriLayout;
    this.fontDotmatritvText = fontDotmatritvText;
    this.fontLLpixelLayout = fontLLpixelLayout;
    this.fontLLpixeltvText = fontLLpixeltvText;
    this.fontPoiretoneLayout = fontPoiretoneLayout;
    this.fontPoiretonetvText = fontPoiretonetvText;
    this.fontdigitalLayout = fontdigitalLayout;
    this.fontdigitaltvText = fontdigitaltvText;
    this.fontproductsansLayout = fontproductsansLayout;
    this.fontproductsanstvText = fontproductsanstvText;
    this.fontsevensegmentLayout = fontsevensegmentLayout;
    this.fontsevensegmenttvText = fontsevensegmenttvText;
    this.tickDotmatriImage = tickDotmatriImage;
    this.tickLLpixelImage = tickLLpixelImage;
    this.tickPoiretoneImage = tickPoiretoneImage;
    this.tickfontdigitalImage = tickfontdigitalImage;
    this.tickproductssansImage = tickproductssansImage;
    this.ticksevensegmentImage = ticksevensegmentImage;
  }

  /**
   * Inflates {@code dialogbox_fonts} without a parent.
   *
   * <p>Throws a {@link NullPointerException} naming the first required view that is missing.
   *
   * @return A new binding for the inflated layout.
   */
  @NonNull
  public static FontDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view unattached, leaving
    // the caller to decide where it is placed.
    View root = inflater.inflate(R.layout.dialogbox_fonts, null, false);
    // i always holds the id of the lookup in progress, so after a break it names the view that was
    // missing. Example: if fontLLpixeltv is absent, i was set to R.id.fontLLpixeltv just before,
    // and the lookups after it never run.
    int i = R.id.fontDotmatri;
    // Leaving this block by break skips the return and reaches the throw below; the block cannot
    // end any other way because its last statement returns.
    missingId: {
      // findChildViewById returns null when no view under root carries the id. A view of another
      // class with that id instead makes the cast throw ClassCastException.
      LinearLayout fontDotmatri = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontDotmatri);
      if (fontDotmatri == null) {
        break missingId;
      }

      i = R.id.fontDotmatritv;
      TextView fontDotmatritv = (TextView) ViewBindings.findChildViewById(root, R.id.fontDotmatritv);
      if (fontDotmatritv == null) {
        break missingId;
      }

      i = R.id.fontLLpixel;
      LinearLayout fontLLpixel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontLLpixel);
      if (fontLLpixel == null) {
        break missingId;
      }

      i = R.id.fontLLpixeltv;
      TextView fontLLpixeltv = (TextView) ViewBindings.findChildViewById(root, R.id.fontLLpixeltv);
      if (fontLLpixeltv == null) {
        break missingId;
      }

      i = R.id.fontPoiretone;
      LinearLayout fontPoiretone = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontPoiretone);
      if (fontPoiretone == null) {
        break missingId;
      }

      i = R.id.fontPoiretonetv;
      TextView fontPoiretonetv = (TextView) ViewBindings.findChildViewById(root, R.id.fontPoiretonetv);
      if (fontPoiretonetv == null) {
        break missingId;
      }

      i = R.id.fontdigital;
      LinearLayout fontdigital = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontdigital);
      if (fontdigital == null) {
        break missingId;
      }

      i = R.id.fontdigitaltv;
      TextView fontdigitaltv = (TextView) ViewBindings.findChildViewById(root, R.id.fontdigitaltv);
      if (fontdigitaltv == null) {
        break missingId;
      }

      i = R.id.fontproductsans;
      LinearLayout fontproductsans = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontproductsans);
      if (fontproductsans == null) {
        break missingId;
      }

      i = R.id.fontproductsanstv;
      TextView fontproductsanstv = (TextView) ViewBindings.findChildViewById(root, R.id.fontproductsanstv);
      if (fontproductsanstv == null) {
        break missingId;
      }

      i = R.id.fontsevensegment;
      LinearLayout fontsevensegment = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fontsevensegment);
      if (fontsevensegment == null) {
        break missingId;
      }

      i = R.id.fontsevensegmenttv;
      TextView fontsevensegmenttv = (TextView) ViewBindings.findChildViewById(root, R.id.fontsevensegmenttv);
      if (fontsevensegmenttv == null) {
        break missingId;
      }

      // outerll must be present and be a LinearLayout for inflate to succeed, even though the
      // constructor takes no argument for it.
      i = R.id.outerll;
      LinearLayout outerll = (LinearLayout) ViewBindings.findChildViewById(root, R.id.outerll);
      if (outerll == null) {
        break missingId;
      }

      // The view under id tickDotmatrians becomes the field tickDotmatriImage.
      i = R.id.tickDotmatrians;
      ImageView tickDotmatrians = (ImageView) ViewBindings.findChildViewById(root, R.id.tickDotmatrians);
      if (tickDotmatrians == null) {
        break missingId;
      }

      i = R.id.tickLLpixel;
      ImageView tickLLpixel = (ImageView) ViewBindings.findChildViewById(root, R.id.tickLLpixel);
      if (tickLLpixel == null) {
        break missingId;
      }

      i = R.id.tickPoiretone;
      ImageView tickPoiretone = (ImageView) ViewBindings.findChildViewById(root, R.id.tickPoiretone);
      if (tickPoiretone == null) {
        break missingId;
      }

      i = R.id.tickfontdigital;
      ImageView tickfontdigital = (ImageView) ViewBindings.findChildViewById(root, R.id.tickfontdigital);
      if (tickfontdigital == null) {
        break missingId;
      }

      i = R.id.tickproductssans;
      ImageView tickproductssans = (ImageView) ViewBindings.findChildViewById(root, R.id.tickproductssans);
      if (tickproductssans == null) {
        break missingId;
      }

      i = R.id.ticksevensegment;
      ImageView ticksevensegment = (ImageView) ViewBindings.findChildViewById(root, R.id.ticksevensegment);
      if (ticksevensegment == null) {
        break missingId;
      }

      // Casts root to ConstraintLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new FontDialogBinding((ConstraintLayout) root, fontDotmatri, fontDotmatritv, fontLLpixel,
          fontLLpixeltv, fontPoiretone, fontPoiretonetv, fontdigital, fontdigitaltv, fontproductsans,
          fontproductsanstv, fontsevensegment, fontsevensegmenttv, tickDotmatrians, tickLLpixel,
          tickPoiretone, tickfontdigital, tickproductssans, ticksevensegment);
    }
    // Runs only after a break and turns the id left in i into its full resource name for the
    // message.
    String resourceName = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
