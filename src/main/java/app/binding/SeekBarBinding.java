/*
 * Wraps a root view and one SeekBar given by the caller; nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeekBarBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Four SeekBar parameters share one type. The field holds the one in sixth position, named
     * seekBar, so the caller's argument order decides which bar it is.
     */
    public SeekBarBinding(
            @NonNull View rootView,
            @NonNull LinearLayout main,
            @NonNull SeekBar seekBar1,
            @NonNull SeekBar seekBar2,
            @NonNull SeekBar seekBar3,
            @NonNull SeekBar seekBar,
            @NonNull TextView text,
            @NonNull SwitchCompat switch1,
            @NonNull SwitchCompat switch2,
            @NonNull ConstraintLayout view
    ) {
        this.rootView = rootView;
        this.seekBar = seekBar;
    }
}
