package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds eleven required views. The constructor puts each argument into the field of the same name,
 * so adding a view means changing the field list, the parameter list and the assignments together.
 */
public final class MainContentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView more;

    @NonNull
    public final LinearLayout vertical;

    @NonNull
    public final TextView proText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView settingsmenu;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final RecyclerView ahhhh;

    @NonNull
    public final ImageView popup;

    @NonNull
    public final LinearLayout bb;

    @NonNull
    public final RecyclerView aaa;

    public MainContentBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView more,
                              @NonNull LinearLayout vertical,
                              @NonNull TextView proText,
                              @NonNull ImageView imageView,
                              @NonNull TextView settingsmenu,
                              @NonNull ConstraintLayout background,
                              @NonNull RecyclerView ahhhh,
                              @NonNull ImageView popup,
                              @NonNull LinearLayout bb,
                              @NonNull RecyclerView aaa) {
        this.rootView = rootView;
        this.more = more;
        this.vertical = vertical;
        this.proText = proText;
        this.imageView = imageView;
        this.settingsmenu = settingsmenu;
        this.background = background;
        this.ahhhh = ahhhh;
        this.popup = popup;
        this.bb = bb;
        this.aaa = aaa;
    }

}
