/*
 * Inflates the analog_clock_list_item layout and holds its root plus the clock face and background
 * image views. It throws if either child is absent. inflate is the only factory, and getRoot hands
 * the root to whatever hosts the item.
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

public final class AnalogClockItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView analogClock;

    @NonNull
    public final ImageFilterView analogClockBg;


    public AnalogClockItemBinding(@NonNull ImageView analogClock, @NonNull ImageFilterView analogClockBg, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockBg = analogClockBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalogClockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params, and the caller must add
        // the returned root itself.
        View view = inflater.inflate(R.layout.analog_clock_list_item, parent, false);
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that exact view; for example, a missing analogClockBg leaves id at
        // R.id.analogClockBg.
        int id = R.id.analogClock;
        ImageView analogClock = (ImageView) ViewBindings.findChildViewById(view, R.id.analogClock);
        if (analogClock != null) {
            id = R.id.analogClockBg;
            ImageFilterView analogClockBg = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.analogClockBg);
            if (analogClockBg != null) {
                // The cast assumes the layout's top element is a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new AnalogClockItemBinding(analogClock, analogClockBg, (ConstraintLayout) view);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
