/*
 * Holds the root and ten child views of a content screen behind the ViewBinding interface. There
 * is no inflate or bind factory here, so whoever calls the constructor must find every view. The
 * fields are final and assigned only from the constructor arguments of the same name.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    /**
     * A second ConstraintLayout besides rootView; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * listView and footerList are both RecyclerViews; this class gives neither of them an adapter
     * or a layout manager.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView footerList;

    public MainContentBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView headerText,
                              @NonNull LinearLayout listLayout,
                              @NonNull TextView subtitleText,
                              @NonNull ImageView iconImage,
                              @NonNull TextView captionText,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull RecyclerView listView,
                              @NonNull ImageView badgeImage,
                              @NonNull LinearLayout footerLayout,
                              @NonNull RecyclerView footerList) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.listLayout = listLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.footerList = footerList;
    }

    /**
     * Satisfies ViewBinding by returning rootView unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
