package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoContainerBinding {
    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout secondContainer;

    /**
     * Both containers are LinearLayouts, so only argument position decides which is first and
     * which is second. Reordering them compiles without error.
     */
    public TwoContainerBinding(@NonNull LinearLayout linearLayout,
                               @NonNull LinearLayout linearLayout2,
                               @NonNull ImageView imageView,
                               @NonNull TextView textView) {
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout2;
        this.icon = imageView;
        this.label = textView;
    }
}
