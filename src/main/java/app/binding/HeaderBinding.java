/*
 * Binds an already-inflated home header view, requiring six children but keeping only the home
 * text, the pro text and the settings image. bind walks the lookups in a fixed order and throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class HeaderBinding {


    @NonNull
    public final TextView homeText;

    @NonNull
    public final TextView proText;

    @NonNull
    public final ImageView settingsImage;

    public HeaderBinding(@NonNull TextView homeText,
                         @NonNull TextView proText,
                         @NonNull ImageView settingsImage) {

        this.homeText = homeText;
        this.proText = proText;
        this.settingsImage = settingsImage;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.id.flow;
        // Here the flow view must be a LinearLayout, whereas AnalogHeaderBinding expects a Flow
        // under the same R.id.flow; the cast throws ClassCastException if the type differs.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.flow);
        if (linearLayout != null) {
            id = R.id.header;
            ImageView header = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                id = R.id.header2;
                ImageView header2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header2);
                if (header2 != null) {
                    // The id for home is read from a library's R class rather than the app's R,
                    // and the same constant names it in the error message if it is missing.
                    id = com.applovin.sdk.R.id.home;
                    TextView home = (TextView) ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.home);
                    if (home != null) {
                        id = R.id.pro;
                        TextView pro = (TextView) ViewBindings.findChildViewById(rootView, R.id.pro);
                        if (pro != null) {
                            id = R.id.settingshomemenu;
                            ImageView settingshomemenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.settingshomemenu);
                            if (settingshomemenu != null) {
                                // the root must be a ConstraintLayout
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                // Lookup results are renamed on storage: home becomes homeText,
                                // pro becomes proText and settingshomemenu becomes settingsImage.
                                return new HeaderBinding(home, pro, settingshomemenu);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
