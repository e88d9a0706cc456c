/*
 * Inflates the color-picker dialog layout, checks seven ids in a fixed order, and keeps the root,
 * back icon, background text and image, the CustomAmbil picker and the gradient view. Each lookup
 * sets the local i first, so a missing view is reported by its own resource name. Only after all
 * seven are found does the constructor run.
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
import com.talnoren.analogclock.digitalclock.colorpicker.CustomAmbil;

import androidx.viewbinding.ViewBindings;

public final class ColorPickerDialogBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView backgroundText;

    @NonNull
    public final CustomAmbil colorPicker;

    @NonNull
    public final View gradientView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The two ImageView arguments are told apart only by position: the first becomes backButton
     * and the second becomes backgroundImage.
     */
    public ColorPickerDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                    @NonNull ImageView imageView,
                                    @NonNull TextView textView,
                                    @NonNull ImageView imageView2,
                                    @NonNull CustomAmbil customAmbil,
                                    @NonNull View view) {
        this.root = constraintLayout;
        this.backButton = imageView;
        this.backgroundText = textView;
        this.backgroundImage = imageView2;
        this.colorPicker = customAmbil;
        this.gradientView = view;
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated detached, with no parent. The caller decides where the root goes, for example
        // as a dialog's content.
        View inflate = layoutInflater.inflate(R.layout.dialogbox_colorpicker, null, false);
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (imageView != null) {
            i = R.id.backgorund;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.backgorund);
            if (textView != null) {
                i = R.id.bk;
                // In this layout bk is read as an ImageView, while BackgroundDialogBinding reads
                // the same id as a TextView. The cast is tied to the layout each class inflates,
                // so moving an id between layouts can change its type.
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bk);
                if (imageView2 != null) {
                    i = R.id.colorPickerView;
                    // The cast requires the colorPickerView element to be a CustomAmbil or a
                    // subclass. Any other view type throws ClassCastException.
                    CustomAmbil customAmbil = (CustomAmbil) ViewBindings.findChildViewById(inflate, R.id.colorPickerView);
                    if (customAmbil != null) {
                        i = R.id.grdirentview;
                        View gradient = ViewBindings.findChildViewById(inflate, R.id.grdirentview);
                        if (gradient != null) {
                            i = R.id.img;
                            // img and llbk must exist, but their views are only tested and then
                            // dropped.
                            if (((ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.img)) != null) {
                                i = R.id.llbk;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llbk)) != null) {
                                    // The ConstraintLayout cast of the root happens only here,
                                    // after every child check has passed.
                                    return new ColorPickerDialogBinding((ConstraintLayout) inflate, imageView, textView, imageView2, customAmbil, gradient);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
