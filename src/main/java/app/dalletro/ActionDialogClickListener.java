package app.dalletro;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public ActionDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For type 0 the target must be a Function0, or the cast throws. Other types (an ad SDK's
        // dialog presenter) are not built by the app and do nothing.
        int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0:
                Function0 toWorkFor = (Function0) target;
                // The dialog is dismissed before the callback runs, so the callback sees it
                // closed.
                dialogInterface.dismiss();
                toWorkFor.invoke();
                return;
        }
    }
}
