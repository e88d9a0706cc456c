/*
 * Colors an AlertDialog's buttons when the dialog is shown: the positive button gets the mygreen
 * color and the negative button gets red, both resolved through the holder's context at show time
 * rather than at construction.
 */
package app.dalletro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.talnoren.analogclock.digitalclock.R;

import androidx.core.content.ContextCompat;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ContextHolder owner;

    public DialogButtonColorListener(AlertDialog alertDialog, ContextHolder contextHolder) {
        this.dialog = alertDialog;
        this.owner = contextHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ContextHolder contextHolder = this.owner;
        AlertDialog alertDialog = this.dialog;
        TextView button = alertDialog.getButton(-1);
        Context context = contextHolder.getContext();
        // getButton returns null for a button the dialog was built without, so each button is
        // checked on its own and a missing one is skipped.
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
        }
        TextView button2 = alertDialog.getButton(-2);
        if (button2 != null) {
            button2.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
    }
}
