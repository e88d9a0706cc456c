package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_settings, built by the Hilt component when it injects SettingsFragment. Each
 * row field is named for the row it is, as its click listener in SettingsFragment shows.
 */
public final class SettingsBinding2 {
    @NonNull
    public final ConstraintLayout root;

    /** feedbackll: opens the feedback screen. */
    @NonNull
    public final TextView themeRow;

    /** header: back button and title. */
    @NonNull
    public final AnalogHeaderBinding toolbar;

    /** language: opens the language list. */
    @NonNull
    public final TextView languageRow;

    /** premiumll: remove ads, opens the premium screen. */
    @NonNull
    public final CardView removeAdsRow;

    /** privacypolicyll: opens the privacy policy. */
    @NonNull
    public final TextView rateRow;

    /** ratesll: the rate-us dialog. */
    @NonNull
    public final TextView shareRow;

    /** selectAlarmSnoozetime: the snooze minutes shown. */
    @NonNull
    public final TextView snoozeText;

    /** selectAlarmSnoozetimeLL: opens the snooze-time dialog. */
    @NonNull
    public final LinearLayout snoozeRow;

    /** sharell: shares the app. */
    @NonNull
    public final TextView soundRow;

    /** switchkeepscreenon */
    @NonNull
    public final SwitchCompat keepScreenOnSwitch;

    public SettingsBinding2(@NonNull ConstraintLayout root, @NonNull TextView feedbackll,
                            @NonNull AnalogHeaderBinding header, @NonNull TextView language,
                            @NonNull CardView premiumll, @NonNull TextView privacypolicyll,
                            @NonNull TextView ratesll, @NonNull TextView selectAlarmSnoozetime,
                            @NonNull LinearLayout selectAlarmSnoozetimeLL, @NonNull TextView sharell,
                            @NonNull SwitchCompat switchkeepscreenon) {
        this.root = root;
        this.themeRow = feedbackll;
        this.toolbar = header;
        this.languageRow = language;
        this.removeAdsRow = premiumll;
        this.rateRow = privacypolicyll;
        this.shareRow = ratesll;
        this.snoozeText = selectAlarmSnoozetime;
        this.snoozeRow = selectAlarmSnoozetimeLL;
        this.soundRow = sharell;
        this.keepScreenOnSwitch = switchkeepscreenon;
    }
}
