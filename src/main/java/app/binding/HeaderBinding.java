package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;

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

    /**
     * Binds an existing tree. flow, header, header2, home, pro and settingshomemenu must all exist
     * and are checked in that order. The first missing one is named in the exception, and only
     * home, pro and settingshomemenu are kept.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.ViewIds.flow;
        // This id is cast to LinearLayout here, whereas AnalogHeaderBinding casts the same id to
        // Flow. A view of the other type throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.ViewIds.flow, rootView);
        if (linearLayout != null) {
            id = R.ViewIds.header;
            ImageView header = (ImageView) ViewFinder.findView(R.ViewIds.header, rootView);
            if (header != null) {
                id = R.ViewIds.header2;
                ImageView header2 = (ImageView) ViewFinder.findView(R.ViewIds.header2, rootView);
                if (header2 != null) {
                    // home is looked up by com.applovin.sdk.R.id.home, not by the app's R.ViewIds,
                    // so its id comes from that library's resources.
                    id = com.applovin.sdk.R.id.home;
                    TextView home = (TextView) ViewFinder.findView(com.applovin.sdk.R.id.home, rootView);
                    if (home != null) {
                        id = R.ViewIds.pro;
                        TextView pro = (TextView) ViewFinder.findView(R.ViewIds.pro, rootView);
                        if (pro != null) {
                            id = R.ViewIds.settingshomemenu;
                            ImageView settingshomemenu = (ImageView) ViewFinder.findView(R.ViewIds.settingshomemenu, rootView);
                            if (settingshomemenu != null) {
                                // the root must be a ConstraintLayout
                                ConstraintLayout layout = (ConstraintLayout) rootView;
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
