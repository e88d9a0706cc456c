/*
 * Inflates clock_thumb and binds its background image, clock image and overlay view to the root.
 * Unlike the chained lookups in the other bindings, inflate fetches all three children first and
 * then checks them together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class ClockThumbBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView analogClockBg;

    @NonNull
    public final ImageView analogClock;

    @NonNull
    public final View overlayView;

    /**
     * Parameter order differs from field order: the root comes last, after analogClock,
     * analogClockBg and overlayView.
     */
    public ClockThumbBinding(@NonNull ImageView analogClock, @NonNull ImageFilterView analogClockBg, @NonNull View overlayView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.analogClock = analogClock;
        this.analogClockBg = analogClockBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to the inflater; when it is false, the returned view
        // is the layout's own root.
        View view = inflater.inflate(R.layout.clock_thumb, parent, attachToParent);
        ImageView analogClock = ViewBindings.findChildViewById(view, R.id.analogClock);
        ImageFilterView analogClockBg = ViewBindings.findChildViewById(view, R.id.analogClockBg);
        View overlayView = ViewBindings.findChildViewById(view, R.id.overlayView);
        // One combined check means the exception text names the layout, not which of the three
        // views was absent.
        if (analogClock == null || analogClockBg == null || overlayView == null) {
            throw new NullPointerException("Missing required view in clock_thumb");
        }
        return new ClockThumbBinding(analogClock, analogClockBg, overlayView, (ConstraintLayout) view);
    }
}
