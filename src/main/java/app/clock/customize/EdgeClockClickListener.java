/*
 * Handles three clicks on the edge clock customization screen, chosen by type. Type 0 toggles the
 * date/time options panel, using the fragment's selectedIcon and selectedLabel as the record of
 * which option is open. Type 1 opens the color dialog with false. Any other type opens the camera,
 * first requesting the CAMERA runtime permission if it is not already granted.
 */
package app.clock.customize;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.binding.EdgeClockBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeClockClickListener implements View.OnClickListener {
    public final int type;
    public final EdgeClockCustomizationFragment fragment;

    public EdgeClockClickListener(EdgeClockCustomizationFragment edgeClockCustomizationFragment, int type) {
        this.type = type;
        this.fragment = edgeClockCustomizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean sameView;
        int type = this.type;
        EdgeClockCustomizationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int defaultIndex = EdgeClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // areEqual compares with equals, so a second tap on the already selected date/time
                // icon closes the panel and clears the selection instead of reopening it.
                if (Intrinsics.areEqual(fragment.getSelectedIcon(), fragment.getBinding().dateTimeIcon)) {
                    Log.i("dsads", "clickListeners: 111");
                    fragment.hideOptions();
                    fragment.setSelectedIcon(null);
                    fragment.setSelectedLabel(null);
                } else {
                    Log.i("dsads", "clickListeners: 112");
                    fragment.trackEvent("edge_clock_style_customize_date_time");
                    EdgeClockBinding binding = fragment.getBinding();
                    Context context = fragment.requireContext();
                    // The date/time label and icon are highlighted before the selection fields are
                    // updated, so resetOptionViews below runs while those fields still name the
                    // previous selection.
                    binding.dateTimeText.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                    fragment.getBinding().dateTimeIcon.setImageResource(R.drawable.calendar_monthgreen);
                    View view3 = fragment.getSelectedIcon();
                    // A different previous selection, or none at all, triggers resetOptionViews. A
                    // previous icon with the same id skips it.
                    if (view3 != null && view3.getId() == fragment.getBinding().dateTimeIcon.getId()) {
                        sameView = true;
                    } else {
                        sameView = false;
                    }
                    if (!sameView) {
                        fragment.resetOptionViews();
                    }
                    fragment.setSelectedIcon(fragment.getBinding().dateTimeIcon);
                    fragment.setSelectedLabel(fragment.getBinding().dateTimeText);
                    fragment.showOptions();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showColorDialog(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 0 is PackageManager.PERMISSION_GRANTED. When the permission is denied, the
                // request goes through the fragment with getCameraRequestCode, so the result
                // arrives in the fragment's permission callback rather than the camera opening
                // here.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                    fragment.openCamera();
                    return;
                } else {
                    fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, fragment.getCameraRequestCode());
                    return;
                }
        }
    }
}
