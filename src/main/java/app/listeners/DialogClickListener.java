/*
 * Handles two kinds of tap, picked by kind. Kind 0 selects a wallpaper row in WallpaperAdapter3,
 * and any other kind dismisses a dialog and starts a picture-clock image download for the stored
 * position. The three Object fields are cast to different types per kind. Each listener must
 * therefore be built with the matching trio, or the click throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * For kind 0, holder, owner and value are a view holder, its adapter and the row's image data.
     * For other kinds they are a dialog, the picture clock fragment and a string.
     */
    public final Object holder;
    public final Object owner;
    public final Object value;
    public final int position;

    public DialogClickListener(Object holder, Object owner, Object value, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object value = this.value;
        Object owner = this.owner;
        Object holder = this.holder;
        switch (kind) {
            case 0: {
                WallpaperAdapter3.ViewHolder viewHolder = (WallpaperAdapter3.ViewHolder) holder;
                WallpaperAdapter3 wallpaperAdapter3 = (WallpaperAdapter3) owner;
                BackgroundImageData backgroundImageData = (BackgroundImageData) value;
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(wallpaperAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                // Only selectable while the overlay is not shown
                if (viewHolder.binding.overlayView.getVisibility() != 0) {
                    // getVisibility() is 0 for View.VISIBLE, so a click is taken while the overlay
                    // is INVISIBLE or GONE. The item is stored before the listener hears the
                    // position, and then every row is rebound against the new selection.
                    wallpaperAdapter3.selectedItem = backgroundImageData;
                    WallpaperAdapter3.OnItemSelectedListener onItemSelectedListener = wallpaperAdapter3.listener;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemClick(position);
                    }
                    wallpaperAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) holder;
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) owner;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                // The dialog is dismissed before the download of the item at position (from str)
                // is started again.
                dialog.dismiss();
                // position indexes the fragment's wallpapers list at click time, so it must still
                // lie within that list's range.
                pictureClockSingleCustomizationFragment.downloadImage(pictureClockSingleCustomizationFragment.wallpapers.get(position));
                return;
            }
        }
    }
}
