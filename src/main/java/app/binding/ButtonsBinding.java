/*
 * Groups a root view and two buttons that the caller supplies. It does no inflation or lookup, so
 * the caller must find the views itself, and all fields stay fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonsBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    public ButtonsBinding(
            @NonNull View rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull ConstraintLayout buttons
    ) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
    }
}
