/*
 * Holds seven views of a settings dialog: five plain views, a SeekBar and a text view. There is no
 * factory, and the constructor receives thirty views but keeps only seven.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsDialogBinding {

    /**
     * aa, bb, cc, dd and active are typed as plain View, so this binding exposes no
     * widget-specific methods for them.
     */
    @NonNull
    public final View aa;

    @NonNull
    public final View active;

    @NonNull
    public final View bb;

    @NonNull
    public final View cc;

    @NonNull
    public final View dd;

    /**
     * pworking is the only SeekBar stored, and pwdaysleft is the only stored text view.
     */
    @NonNull
    public final SeekBar pworking;

    @NonNull
    public final TextView pwdaysleft;

    /**
     * The stored arguments are aa, active, bb, cc, dd, pworking and pwdaysleft. The root, the
     * image views, the switch, the edit text and the other filter views are accepted but dropped,
     * so code that needs them cannot get them from this binding.
     */
    public SettingsDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView back,
                                 @NonNull ImageView bouncingballs,
                                 @NonNull ImageView celebration,
                                 @NonNull ImageView clock,
                                 @NonNull ImageView mike,
                                 @NonNull ImageView parallax,
                                 @NonNull ImageFilterView flow,
                                 @NonNull ImageFilterView flow2,
                                 @NonNull ImageFilterView flow3,
                                 @NonNull ImageFilterView flow4,
                                 @NonNull ImageFilterView flow5,
                                 @NonNull ImageFilterView flow6,
                                 @NonNull ImageFilterView flow7,
                                 @NonNull SwitchCompat amplitude,
                                 @NonNull View aa,
                                 @NonNull ImageFilterView flow8,
                                 @NonNull View active,
                                 @NonNull View bb,
                                 @NonNull View cc,
                                 @NonNull View dd,
                                 @NonNull ImageFilterView flz,
                                 @NonNull ImageFilterView aborder,
                                 @NonNull EditText pwhour,
                                 @NonNull ImageFilterView pwptime,
                                 @NonNull SeekBar pworking,
                                 @NonNull ImageView aline6,
                                 @NonNull TextView pwdaysleft,
                                 @NonNull ImageFilterView aline64,
                                 @NonNull ImageFilterView aline65) {
        this.aa = aa;
        this.active = active;
        this.bb = bb;
        this.cc = cc;
        this.dd = dd;
        this.pworking = pworking;
        this.pwdaysleft = pwdaysleft;
    }

}
