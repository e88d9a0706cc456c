/*
 * Converts a drawable resource into a Bitmap. A resource that is already a bitmap drawable returns
 * its bitmap. Any other drawable, such as a vector or shape, is drawn onto a new ARGB_8888 canvas
 * of its intrinsic size.
 */
package com.talnoren.analogclock.digitalclock.scrolling;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Turns a drawable resource into a Bitmap for ScrollingImageView; null when the resource has no
 * drawable.
 */
public final class BitmapLoader {
    public static Bitmap loadBitmap(int resId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable already holds pixels, so its bitmap is returned with no drawing
            // step.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, which createBitmap would reject. Each side
        // is raised to at least 1, so a ColorDrawable gives a 1×1 bitmap, and a 100×-1 drawable
        // gives 100×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
