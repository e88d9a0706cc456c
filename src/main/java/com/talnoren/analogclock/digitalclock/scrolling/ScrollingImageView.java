/*
 * A View that paints a horizontal strip of bitmaps and, while scrolling, slides it across by
 * redrawing on every animation frame. The constructor reads styled attributes. The bitmap
 * attribute is either an array of bitmap resources, each repeated by an optional count array and
 * played in a cyclic or random order sequence, or a single bitmap. onDraw advances currentIndex
 * past bitmaps that have scrolled fully off the left edge, then draws from scrollOffset until the
 * visible width is covered. It then moves scrollOffset by speed times the elapsed nanoseconds.
 * scrollOffset, currentIndex and lastFrameTime carry over from one frame to the next.
 */
package com.talnoren.analogclock.digitalclock.scrolling;

import com.talnoren.analogclock.digitalclock.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScrollingImageView extends View {
    public static final int DEFAULT_INDEX = 0;
    public int[] bitmapOrder;
    public List<Bitmap> bitmaps;
    public final Rect clipRect = new Rect();
    public final double scrollSpeed;
    public int currentIndex = 0;
    public int imageHeight = 0;
    public boolean isScrolling;
    public float scrollOffset = 0.0f;
    public long lastFrameTime = -1;
    public long frameDelta = -1;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SCROLLING_IMAGE_VIEW, 0, 0);

        boolean autoStart;
        boolean isGarbageChild;

        try {
            // Auto-start is on when the attribute at index 1 equals 0, and that includes the case
            // where the attribute is absent, since the default is 0.
            autoStart = (typedArray.getInt(1, 0) == ScrollingImageView.DEFAULT_INDEX);

            // This is a dimension in pixels, which onDraw treats as pixels per second. A negative
            // value mirrors the drawing so that the strip runs the other way.
            scrollSpeed = typedArray.getDimension(5, 60.0f);

            final int garbageSequenceLength = typedArray.getInt(3, 1000);
            final int garbageResId = typedArray.getResourceId(2, 0);
            isGarbageChild = typedArray.getBoolean(0, false);
            // An empty array when no count resource is given, so every bitmap then appears once.
            final int[] garbageChildCounts = (garbageResId > 0) ?
                    getResources().getIntArray(garbageResId) : new int[]{};

            // In the layout editor this takes the single-bitmap branch without reading the
            // attribute type.
            final int bitmapValueType = (isInEditMode()) ?
                    TypedValue.TYPE_STRING :
                    typedArray.peekValue(4).type;

            if (bitmapValueType == TypedValue.TYPE_REFERENCE) {
                int bitmapArrayResId = typedArray.getResourceId(4, 0);
                TypedArray bitmapArray = getResources().obtainTypedArray(bitmapArrayResId);
                try {
                    // Move source bitmaps into the list, repeated by their counts.
                    int arraySize = 0;
                    // The summed counts serve only as an initial capacity for the list.
                    for (int count : garbageChildCounts) {
                        arraySize += count;
                    }
                    bitmaps = new ArrayList<>(Math.max(bitmapArray.length(), arraySize));
                    for (int i = 0; i < bitmapArray.length(); i++) {
                        int count = 1;
                        // Counts are raised to at least 1, and bitmaps beyond the end of the count
                        // array get 1. For example, counts {3, 0} with bitmaps A and B give the
                        // list A, A, A, B.
                        if (garbageChildCounts.length > 0 && i < garbageChildCounts.length) {
                            count = Math.max(1, garbageChildCounts[i]);
                        }
                        Bitmap bitmap = BitmapLoader.loadBitmap(bitmapArray.getResourceId(i, 0), getContext());
                        for (int j = 0; j < count; j++) {
                            bitmaps.add(bitmap);
                        }
                        // imageHeight ends as the height of the tallest bitmap.
                        imageHeight = Math.max(bitmap.getHeight(), imageHeight);
                    }

                    // Build an array that defines the order in which Bitmaps are scrolled.
                    Random random = new Random();
                    bitmapOrder = new int[garbageSequenceLength];
                    for (int i = 0; i < bitmapOrder.length; i++) {
                        // Cyclic mode repeats the list in order: with 4 entries the sequence is 0,
                        // 1, 2, 3, 0, 1 and so on. Otherwise each slot is a uniform random list
                        // index.
                        if (isGarbageChild) {
                            bitmapOrder[i] = i % bitmaps.size();
                        } else {
                            bitmapOrder[i] = random.nextInt(bitmaps.size());
                        }
                    }
                } finally {
                    bitmapArray.recycle();
                }
            } else if (bitmapValueType == TypedValue.TYPE_STRING) {
                int bitmapResId = typedArray.getResourceId(4, 0);
                Bitmap bitmap = BitmapLoader.loadBitmap(bitmapResId, getContext());
                if (bitmap != null) {
                    // When the bitmap loads, the order holds just index 0. When it does not, the
                    // list is empty and onDraw returns before reading bitmapOrder.
                    bitmaps = Collections.singletonList(bitmap);
                    bitmapOrder = new int[]{DEFAULT_INDEX};
                    imageHeight = (bitmaps.get(DEFAULT_INDEX)).getHeight();
                } else {
                    bitmaps = Collections.emptyList();
                }
            }

        } finally {
            typedArray.recycle();
        }

        if (autoStart) {
            startScrolling();
        }
    }

    private void scrollImage() {
        if (!isScrolling) {
            isScrolling = true;
            // Resetting to -1 makes the next onDraw take its own timestamp, so the first frame's
            // elapsed time is close to zero.
            lastFrameTime = -1;
            postInvalidateOnAnimation();

        }
    }

    private void startScrolling() {
        scrollImage();
    }

    public void setImageBitmap(Bitmap bm) {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        int[] bitmapOrderRef = bitmapOrder;
        List<Bitmap> bitmapsRef = bitmaps;
        Rect clipRectRef = clipRect;

        try {
            // Nothing is drawn in the layout editor.
            if (isInEditMode()) return;

            if (lastFrameTime == -1) {
                lastFrameTime = System.nanoTime();
            }
            frameDelta = System.nanoTime() - lastFrameTime;
            lastFrameTime = System.nanoTime();
            super.onDraw(canvas);

            if (canvas == null || bitmapsRef.isEmpty()) {
                return;
            }

            canvas.getClipBounds(clipRectRef);

            // If there are remnants of older bitmaps to the left, trim them out.
            while (scrollOffset <= -bitmapsRef.get(
                    bitmapOrderRef[currentIndex]).getWidth()) {
                scrollOffset += bitmapsRef.get(
                        bitmapOrderRef[currentIndex]).getWidth();
                // Wraps around the order array. For example, with an offset of -130 and a 100 px
                // bitmap, one pass leaves the offset at -30 and advances the index by one.
                currentIndex = ((currentIndex + 1) % bitmapOrderRef.length);
            }

            // Iterate over right side partially offscreen so we have no gaps in bitmap visibility.
            float drawOffset = scrollOffset;
            int drawStep = 0;


            // Keeps drawing until the next bitmap would start past the right edge, so the last
            // bitmap may be partly clipped. For a 300 px width, an offset of -30 and 100 px
            // bitmaps, it draws at -30, 70, 170 and 270.
            while (drawOffset < clipRectRef.width()) {
                // Identify the offset bitmap (modulus to recycle) and draw onto canvas.
                Bitmap bitmap =
                        bitmapsRef
                                .get(bitmapOrderRef[(currentIndex + drawStep) % bitmapOrderRef.length]);
                float adjustedOffset = drawOffset;
                float bitmapWidth = bitmap.getWidth();
                if (scrollSpeed < 0.0) {
                    // A negative speed mirrors each position from the right edge, so the strip
                    // appears to move rightward.
                    adjustedOffset = clipRectRef.width() - bitmapWidth - drawOffset;
                }
                canvas.drawBitmap(bitmap, adjustedOffset, 0, null);
                drawOffset += bitmapWidth;
                drawStep++;
            }

            // Move scrolling offset over based on the amount of time elapsed.
            if (isScrolling && scrollSpeed != 0.0) {
                // The speed is divided by 1E9 to get pixels per nanosecond. For example, at 60
                // px/s and a 16,666,667 ns frame, the offset drops by 1 px.
                scrollOffset -= (Math.abs(scrollSpeed) / 1E9) * frameDelta;
                // Another frame is requested only while scrolling with a non-zero speed, so the
                // animation loop stops otherwise.
                postInvalidateOnAnimation();
            }
        } catch (Exception e) {
            // Exceptions during drawing are printed and the frame is dropped instead of being
            // propagated.
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Use dimensions that match parent and scroll Bitmap to fill.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the spec sizes whatever their mode, so imageHeight plays no part in measurement.
        setMeasuredDimension(width, height);
    }
}
