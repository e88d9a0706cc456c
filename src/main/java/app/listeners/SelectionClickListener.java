/*
 * Puts a gallery adapter into selection mode when an image is clicked. The image's name goes to
 * the adapter's listener when both the name and the listener exist, and is then stored as the
 * selected path before every row is redrawn.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final GalleryAdapter owner;
    public final String selectedName;

    public SelectionClickListener(GalleryAdapter galleryAdapter, String selectedName, int position) {
        this.owner = galleryAdapter;
        this.selectedName = selectedName;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.owner;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        galleryAdapter.setSelectionMode(true);
        String item = this.selectedName;
        if (item != null) {
            GalleryAdapter.OnImageSelectedListener onImageSelectedListener = galleryAdapter.getListener();
            if (onImageSelectedListener != null) {
                onImageSelectedListener.onImageSelected(item);
            }
        }
        // The name is stored even when null, and the full refresh lets each row redraw against the
        // new selection.
        galleryAdapter.setSelectedPath(item);
        galleryAdapter.notifyDataSetChanged();
    }
}
