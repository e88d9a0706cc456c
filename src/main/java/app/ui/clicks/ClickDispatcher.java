/*
 * Single click listener whose action code, fixed at construction, picks one of several unrelated
 * handlers, each of which casts storage to the type it needs. The code and the storage object must
 * match: a storage of the wrong type for its action throws ClassCastException on click. Codes 0 to
 * 5 are handled explicitly and any other value falls to the wallpaper-apply branch. The rate-us
 * branch builds a fresh dialog on every click and gives each star and the cancel button its own
 * listener holding that dialog.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

import alarm.receivers.BatteryScreenReceiver;
import app.binding.AddTextDialogBinding;
import app.clock.customize.AnalogSetBlackBackgroundAction;
import app.clock.customize.ClickActionListener;
import app.clock.customize.CustomizationClickListener4;
import app.dalletro.AppUtilsKt;
import app.dalletro.ClockCatalog;
import app.listeners.OptionClickListener;
import app.ui.listeners.AlwaysOnFragment;
import app.ui.listeners.ClickHandler2;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 5 reaches the default branch.
     */
    public final int action;

    /**
     * Object the chosen branch acts on; its runtime type must be the exact type that branch casts
     * to.
     */
    public final Object storage;

    public ClickDispatcher(Object storage, int action) {
        this.action = action;
        this.storage = storage;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                AddAlarmFragment f = (AddAlarmFragment) storage;
                int requestCode = AddAlarmFragment.DEFAULT_INDEX;
                f.getRequestPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                return;
            }
            case 1: {
                AlwaysOnFragment f = (AlwaysOnFragment) storage;
                int requestCode = AlwaysOnFragment.initialPosition;
                // Checked means always-on is being enabled; unchecked takes the disable path
                // below.
                if (f.getBinding().toggleSwitch.isChecked()) {
                    // On API 26 and below, the service restarts at once and the enabled flag and
                    // default style are saved before the overlay dialog appears. On newer versions
                    // only a permission launch happens and the switch is set back to off, so
                    // nothing is saved here.
                    if (Build.VERSION.SDK_INT <= 26) {
                        ClockCatalog catalog = ClockCatalog.INSTANCE;
                        Context context = f.requireContext();
                        catalog.restartAlwaysOnService(context);
                        f.getSaveValue().setBoolean("alwaysonservice", true);
                        f.getSaveValue().setAlwaysOnClockStyle("default");
                        f.showOverlayPermissionDialog();
                    } else {
                        f.getOverlayPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                        f.getBinding().toggleSwitch.setChecked(false);
                    }
                } else {
                    ClockCatalog catalog = ClockCatalog.INSTANCE;
                    Context context = f.requireContext();
                    // The service is stopped only if it is running, but the off state is saved and
                    // logged either way.
                    if (catalog.isServiceRunning(context, AlwaysOnService.class)) {
                        context.stopService(new Intent(context, AlwaysOnService.class));
                    }
                    f.getSaveValue().setBoolean("alwaysonservice", false);
                    f.logEvent("hs_aod_screen_aod_off");
                }
                // Reset after both enabling and disabling.
                BatteryScreenReceiver.alwaysOnShown = false;
                return;
            }
            case 2: {
                AnalogCustomizationFragment f = (AnalogCustomizationFragment) storage;
                // The black-background action runs through withTryCatch, so a failure is logged
                // rather than thrown from this click.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new AnalogSetBlackBackgroundAction(f));
                return;
            }
            case 3: {
                AddTextDialogBinding bind = (AddTextDialogBinding) storage;
                // Empties the dialog's text field.
                bind.textInput.setText("");
                return;
            }
            case 4: {
                GalleryImagesFragment f = (GalleryImagesFragment) storage;
                int requestCode = GalleryImagesFragment.DEFAULT_VALUE;
                f.openImagePicker();
                return;
            }
            case 5: {
                SettingsFragment f = (SettingsFragment) storage;
                f.logEvent("settings_rate_us");
                LayoutInflater inflater = LayoutInflater.from(f.getContext());
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied until setView places it.
                final View rateview = inflater.inflate(R.layout.rate_us_alert_dialog, null);

                final AlertDialog dialog = new AlertDialog.Builder(f.getContext()).create();
                // getWindow can return null; only when a window exists is its background made
                // transparent behind the inflated layout.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

                dialog.setView(rateview);

                // Each star gets a different listener class, and most of them take a numeric code
                // plus the dialog and the fragment, so the rating handling lives in those classes.
                View star1 = rateview.findViewById(R.id.star1);
                star1.setOnClickListener(new OptionClickListener(
                        12, dialog, f
                ));

                View star2 = rateview.findViewById(R.id.star2);
                star2.setOnClickListener(new CustomizationClickListener4(
                        9, dialog, f
                ));

                View star3 = rateview.findViewById(R.id.star3);
                star3.setOnClickListener(new ClickHandler(dialog, f));

                View star4 = rateview.findViewById(R.id.star4);
                star4.setOnClickListener(new DispatchClickListener2(
                         14, dialog, f
                ));

                View star5 = rateview.findViewById(R.id.star5);
                star5.setOnClickListener(new ClickHandler2(
                        15, dialog, f
                ));

                TextView cancel = rateview.findViewById(R.id.rateus_cancel);

                // Cancel only receives the dialog and code 10, not the fragment.
                cancel.setOnClickListener(new ClickActionListener(dialog, 10));

                // The dialog is shown only after every listener is attached, so no star is
                // clickable without a handler.
                dialog.show();
                return;
            }
            default: {
                ViewStaticLiveWallpaperFragment f = (ViewStaticLiveWallpaperFragment) storage;
                f.applyWallpaper();
                return;
            }
        }
    }
}
