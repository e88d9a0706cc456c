/*
 * Holds the counter screen's root ScrollView and its four child views. These are filled only
 * through the constructor, since this class has no inflate or bind method.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker;

/**
 * View binding of fragment_counter: the duration picker, the remaining-time text and the start and
 * reset buttons.
 */
public final class CounterBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final TimePicker durationPicker;
    @NonNull
    public final TextView counterText;

    /**
     * Parameter names differ from the fields: btnCounterReset becomes resetButton, btnCounterStart
     * becomes startButton, and txtCounter becomes counterText.
     */
    public CounterBinding(@NonNull ScrollView root, @NonNull TextView btnCounterReset, @NonNull TextView btnCounterStart,
                          @NonNull TimePicker durationPicker, @NonNull TextView txtCounter) {
        this.root = root;
        this.resetButton = btnCounterReset;
        this.startButton = btnCounterStart;
        this.durationPicker = durationPicker;
        this.counterText = txtCounter;
    }
}
