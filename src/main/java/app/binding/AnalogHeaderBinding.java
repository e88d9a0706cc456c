/*
 * Binds an already-inflated header view by looking up five required children in a fixed order,
 * keeping only the analog text and the back image. bind fails fast with a NullPointerException
 * naming the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class AnalogHeaderBinding {
    @NonNull
    public final TextView analogtv;

    @NonNull
    public final ImageView backanalog;

    public AnalogHeaderBinding(@NonNull TextView analogtv,
                               @NonNull ImageView backanalog) {
        this.analogtv = analogtv;
        this.backanalog = backanalog;
    }

    @NonNull
    public static AnalogHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.analog;
        // Each nested check runs only if the previous view was found, and id is advanced before
        // each lookup so the error names the view that failed.
        TextView analog = (TextView) ViewBindings.findChildViewById(rootView, R.id.analog);
        if (analog != null) {
            id = R.id.backanalog;
            ImageView backanalog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backanalog);
            if (backanalog != null) {
                id = R.id.flow;
                // flow, header and header2 are looked up only to require their presence: a missing
                // one aborts binding even though the binding keeps none of them.
                Flow flow = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow);
                if (flow != null) {
                    id = R.id.header;
                    ImageView header = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header);
                    if (header != null) {
                        id = R.id.header2;
                        ImageView header2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header2);
                        if (header2 != null) {
                            // the root must be a ConstraintLayout
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            return new AnalogHeaderBinding(analog, backanalog);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
