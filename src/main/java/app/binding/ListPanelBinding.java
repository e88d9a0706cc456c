/*
 * Holds a panel of two ConstraintLayouts, a FrameLayout, a ListView, two images and a title text.
 * The constructor stores each argument in one field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListPanelBinding {
    @NonNull
    public final ConstraintLayout constraintPanel;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Both ConstraintLayout arguments share a type and are told apart only by position: the first
     * becomes root and the fifth becomes constraintPanel. The two ImageViews go to imageOne and
     * imageTwo in argument order.
     */
    public ListPanelBinding(@NonNull ConstraintLayout constraintLayout,
                            @NonNull FrameLayout frameLayout,
                            @NonNull ImageView imageView,
                            @NonNull ImageView imageView2,
                            @NonNull ConstraintLayout constraintLayout2,
                            @NonNull ListView listView,
                            @NonNull TextView textView) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.constraintPanel = constraintLayout2;
        this.listView = listView;
        this.titleText = textView;
    }
}
