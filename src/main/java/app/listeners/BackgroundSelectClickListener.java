/*
 * Routes a tap to one of two click sites, chosen by the kind code passed at construction. Kind 0
 * forwards a tap on a wallpaper item to the adapter's download listener as a PREVIEW action. Any
 * other kind hides a bottom sheet and may open a text-clock customization dialog, depending on
 * position. The three object fields are untyped and are cast in onClick to types that depend on
 * kind, so a listener built with objects that do not match its kind fails with a
 * ClassCastException when clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.actions.ActionType;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * Parameters arrive as position, target, payload, kind, which is not the order of the fields.
     * For kind 0, callers must pass the adapter as target and the image data as payload; for any
     * other kind, they must pass the sheet behavior as target and the fragment as payload.
     */
    public BackgroundSelectClickListener(int position, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i10 = kind;
        Object obj = payload;
        int i11 = position;
        Object obj2 = target;
        // kind picks which of the shared click handlers runs
        switch (i10) {
            case 0:
                WallpaperAdapter adapter = (WallpaperAdapter) obj2;
                int i12 = i11;
                BackgroundImageData pos = (BackgroundImageData) obj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(pos, "$pos");
                WallpaperAdapter.DownloadListener downloadListener = adapter.listener;
                // If no download listener is registered on the adapter, the tap is dropped without
                // any effect.
                if (downloadListener != null) {
                    downloadListener.performAction(i12, ActionType.PREVIEW, pos, WallpaperAdapter.NoOpActionA.INSTANCE, WallpaperAdapter.NoOpActionB.INSTANCE);
                    return;
                }
                return;
            default:
                // Here target holds the sheet behavior and payload holds the fragment, unlike kind
                // 0. For example, position 2 hides the sheet, fails the test for 1, passes the
                // test for 2 and opens the date/time dialog.
                BottomSheetBehavior<?> bottomSheet = (BottomSheetBehavior<?>) obj2;
                TextClockCustomizationFragment this$0 = (TextClockCustomizationFragment) obj;
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The sheet is hidden for every
                // position. Position 1 then opens the quote editor, 2 and 3 both open the
                // date/time dialog, and any other value only hides the sheet.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (i11 != 1) {
                    if (i11 != 2) {
                        if (i11 == 3) {
                            this$0.showDateTimeCustomizationDialog();
                            return;
                        }
                        return;
                    } else {
                        this$0.showDateTimeCustomizationDialog();
                        return;
                    }
                }
                this$0.showQuoteEditorDialog();
                return;
        }
    }
}
