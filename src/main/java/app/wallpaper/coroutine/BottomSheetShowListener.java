/*
 * Styles and opens a bottom-sheet dialog when it is shown: it gives the sheet container a custom
 * background, forces it fully expanded and plays a slide-up animation on it.
 */
package app.wallpaper.coroutine;

import android.content.DialogInterface;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

import androidx.core.content.ContextCompat;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final ViewStaticLiveWallpaperFragment fragment;
    public final FragmentActivity fragmentActivity;

    public BottomSheetShowListener(ViewStaticLiveWallpaperFragment fragment, FragmentActivity fragmentActivity) {
        this.fragment = fragment;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // This looks up the sheet's container view by the Material library's id; the next lines
        // assume it is present.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackground(ContextCompat.getDrawable(fragmentActivity, R.drawable.bg_bottom_sheet));
        // Setting STATE_EXPANDED opens the sheet at full height instead of the collapsed peek
        // height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // requireContext() throws if the fragment is no longer attached when the dialog shows.
        bottomSheet.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up));
    }
}
