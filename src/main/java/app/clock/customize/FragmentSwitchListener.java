package app.clock.customize;

import android.view.View;
import android.widget.CompoundButton;

import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

/**
 * Listener class for fragment switch events in the customization fragment.
 */
public final class FragmentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BaseFragment owner;

    /**
     * Constructor for FragmentSwitchListener.
     *
     * @param fragment The fragment associated with this listener.
     */
    public FragmentSwitchListener(BaseFragment fragment,int mode){
        // The fragment is kept as BaseFragment and cast by mode in onCheckedChanged.
        this.mode = mode;
        this.owner = fragment;
    }

    /**
     * Handles checked change events for fragment switches.
     *
     * @param isChecked True if the switch is checked, false otherwise.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // mode fixes the concrete type owner must have: 0 is AnalogCustomizationFragment, 1 is
        // EmojiClockCustomizationFragment, and anything else is ViewStaticLiveWallpaperFragment. A
        // mismatch throws ClassCastException on the first toggle.
        switch (mode) {
            case 0: {
                AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) owner;
                // The tick sound follows the switch directly, and nothing is logged in this mode.
                if (isChecked) {
                    fragment.startTickSound();
                } else {
                    fragment.stopTickSound();
                }
                break;
            }
            case 1: {
                EmojiClockCustomizationFragment fragment = (EmojiClockCustomizationFragment) owner;
                if (isChecked) {
                    fragment.logEvent("emoji_animtd_clck_style_custmze_btry_prcent_on");
                    fragment.getBinding().emojiClock.setBatteryVisible(true);
                } else {
                    fragment.logEvent("emoji_animtd_clck_style_custmze_btry_prcent_of");
                    fragment.getBinding().emojiClock.setBatteryVisible(false);
                }
                break;
            }
            default:{
                ViewStaticLiveWallpaperFragment fragment = (ViewStaticLiveWallpaperFragment) owner;
                // Checked hides both bars. Unchecked shows them again and hides the preview toggle; checking
                // never brings the toggle back.
                if (isChecked) {
                    fragment.getBinding().topBar.setVisibility(View.GONE);
                    fragment.getBinding().bottomBar.setVisibility(View.GONE);
                } else {
                    fragment.getBinding().topBar.setVisibility(View.VISIBLE);
                    fragment.getBinding().bottomBar.setVisibility(View.VISIBLE);
                    fragment.getBinding().selectCheckBox.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
