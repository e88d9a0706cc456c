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

import d2.a_2;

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
        View inflate = layoutInflater.inflate(R.layout.dialogbox_colorpicker, null, false);
        int i = R.id.back;
        ImageView imageView = (ImageView) a_2.a(R.id.back, inflate);
        if (imageView != null) {
            i = R.id.backgorund;
            TextView textView = (TextView) a_2.a(R.id.backgorund, inflate);
            if (textView != null) {
                i = R.id.bk;
                // bk is read as an ImageView here, while the background dialog reads the same id
                // as a TextView. The view under bk in this layout must be an ImageView, or the
                // cast throws ClassCastException.
                ImageView imageView2 = (ImageView) a_2.a(R.id.bk, inflate);
                if (imageView2 != null) {
                    i = R.id.colorPickerView;
                    CustomAmbil customAmbil = (CustomAmbil) a_2.a(R.id.colorPickerView, inflate);
                    if (customAmbil != null) {
                        i = R.id.grdirentview;
                        // Looked up as a plain View, so any view type with this id passes.
                        View gradient = a_2.a(R.id.grdirentview, inflate);
                        if (gradient != null) {
                            i = R.id.img;
                            // img and llbk only need to exist; neither is kept.
                            if (((ImageFilterView) a_2.a(R.id.img, inflate)) != null) {
                                i = R.id.llbk;
                                if (((LinearLayout) a_2.a(R.id.llbk, inflate)) != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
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
