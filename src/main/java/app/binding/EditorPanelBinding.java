/*
 * Inflates the analog date-time customization panel and exposes its fifteen required child views,
 * most of them under two field names each. inflate looks the ids up in a loop, and the array index
 * ties each id to one constructor argument. The constructor then copies several arguments into two
 * fields at once, so pairs such as previewImage and blue hold the same view. A missing id ends the
 * loop with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class EditorPanelBinding {
    /** The same views under their layout ids (dialogbox_analog_datetime_customization). */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView blue, green, morecolors, orange, red, white, yellow;

    @NonNull
    public final TextView fontspinner, select;

    @NonNull
    public final SwitchCompat showdate;

    @NonNull
    public final ImageView tick;

    @NonNull
    public final View colorOne;

    @NonNull
    public final View colorThree;

    @NonNull
    public final View colorTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageFilterView imageFive;

    @NonNull
    public final ImageFilterView imageFour;

    @NonNull
    public final ImageFilterView imageOne;

    @NonNull
    public final ImageFilterView imageThree;

    @NonNull
    public final ImageFilterView imageTwo;

    @NonNull
    public final ImageFilterView previewImage;

    @NonNull
    public final TextView titleText;

    public EditorPanelBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull ImageFilterView imageFilterView,
                              @NonNull TextView textView,
                              @NonNull View view,
                              @NonNull ImageFilterView imageFilterView2,
                              @NonNull View view2,
                              @NonNull View view3,
                              @NonNull View view4,
                              @NonNull ImageFilterView imageFilterView3,
                              @NonNull ImageFilterView imageFilterView4,
                              @NonNull ImageFilterView imageFilterView5,
                              @NonNull TextView textView2,
                              @NonNull SwitchCompat switchCompat,
                              @NonNull ImageView imageView,
                              @NonNull ImageFilterView imageFilterView6,
                              @NonNull ImageFilterView imageFilterView7) {
        // Aliasing happens here. blue and previewImage, fontspinner and titleText, green and
        // imageOne, orange and imageTwo, red and imageThree, white and imageFour, and yellow and
        // imageFive are the same objects. The three plain Views become colorOne to colorThree, and
        // grdirentview becomes divider. Changing one field of a pair's view, such as its tint,
        // shows through the other field.
        this.previewImage = imageFilterView;
        this.titleText = textView;
        this.divider = view;
        this.imageOne = imageFilterView2;
        this.colorOne = view2;
        this.colorTwo = view3;
        this.colorThree = view4;
        this.imageTwo = imageFilterView4;
        this.imageThree = imageFilterView5;
        this.imageFour = imageFilterView6;
        this.imageFive = imageFilterView7;
        this.root = constraintLayout;
        this.blue = imageFilterView;
        this.fontspinner = textView;
        this.green = imageFilterView2;
        this.morecolors = imageFilterView3;
        this.orange = imageFilterView4;
        this.red = imageFilterView5;
        this.select = textView2;
        this.showdate = switchCompat;
        this.tick = imageView;
        this.white = imageFilterView6;
        this.yellow = imageFilterView7;
    }

    @NonNull
    public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialogbox_analog_datetime_customization, null, false);
        // The position in this array is a contract. Index k must match the k-th view argument and
        // the cast applied at index k in the return. Index 3 (green), for example, goes to
        // imageFilterView2, which fills both imageOne and green. Reordering one list without the
        // other gives wrong fields or a ClassCastException.
        int[] ids = {R.id.blue, R.id.fontspinner, R.id.grdirentview, R.id.green, R.id.horizontaliine1,
                R.id.horizontaliine2, R.id.horizontaliine3, R.id.morecolors, R.id.orange, R.id.red,
                R.id.select, R.id.showdate, R.id.tick, R.id.white, R.id.yellow};
        View[] v = new View[ids.length];
        // The first null stops the loop, so ids after it are not looked up. The message always
        // names the earliest missing id in array order.
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Indexes 2, 4, 5 and 6 are passed uncast, so any view type is accepted for grdirentview
        // and the horizontaliine ids. Every other index is cast to its argument's type.
        return new EditorPanelBinding((ConstraintLayout) view, (ImageFilterView) v[0], (TextView) v[1], v[2],
                (ImageFilterView) v[3], v[4], v[5], v[6], (ImageFilterView) v[7], (ImageFilterView) v[8],
                (ImageFilterView) v[9], (TextView) v[10], (SwitchCompat) v[11], (ImageView) v[12],
                (ImageFilterView) v[13], (ImageFilterView) v[14]);
    }
}
