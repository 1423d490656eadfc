// Stand-in for the image view of com.pdfview (com.pdfview.subsamplincscaleimageview.SubsamplingScaleImageView):
// shows a vertical list of pages, each fitted to the view width, that scrolls and flings vertically, zooms
// with a pinch or a double tap (1x/2x) and pans sideways while zoomed. Pages are loaded on demand through
// loadPage and kept in a memory-bounded cache. Load events go to an OnImageEventListener.
package com.pdfview.subsamplincscaleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

public class SubsamplingScaleImageView extends View {

    /** Events of loading the content. */
    public interface OnImageEventListener {
        /** The size is known and the view can draw. */
        void onReady();

        /** The content is loaded. */
        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }

    private OnImageEventListener listener;
    private float[] pageRatios = new float[0];
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private final float gap;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final LruCache<Integer, Bitmap> cache =
            new LruCache<Integer, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(Integer key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 8 * getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollContent(dx, dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling((int) offsetX, (int) offsetY, (int) -vx, (int) -vy,
                        0, (int) maxOffsetX(), 0, (int) maxOffsetY());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomAround(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    protected OnImageEventListener getOnImageEventListener() {
        return listener;
    }

    /** Sets the pages to show by their height/width ratios, dropping any loaded ones, and scrolls to the top. */
    protected void setPages(float[] heightToWidthRatios) {
        pageRatios = heightToWidthRatios == null ? new float[0] : heightToWidthRatios;
        cache.evictAll();
        scale = 1f;
        offsetX = 0f;
        offsetY = 0f;
        invalidate();
    }

    public int getPageCount() {
        return pageRatios.length;
    }

    /** Loads page index at the given pixel width; null when it can't be had. */
    protected Bitmap loadPage(int index, int width) {
        return null;
    }

    public float getScale() {
        return scale;
    }

    private float contentWidth() {
        return getWidth() * scale;
    }

    private float contentHeight() {
        float h = 0f;
        for (float ratio : pageRatios) h += contentWidth() * ratio + gap;
        return Math.max(0f, h - gap);
    }

    private float maxOffsetX() {
        return Math.max(0f, contentWidth() - getWidth());
    }

    private float maxOffsetY() {
        return Math.max(0f, contentHeight() - getHeight());
    }

    private void scrollContent(float dx, float dy) {
        offsetX = Math.max(0f, Math.min(maxOffsetX(), offsetX + dx));
        offsetY = Math.max(0f, Math.min(maxOffsetY(), offsetY + dy));
        invalidate();
    }

    private void zoomAround(float newScale, float fx, float fy) {
        newScale = Math.max(1f, Math.min(4f, newScale));
        float factor = newScale / scale;
        scale = newScale;
        offsetX = (offsetX + fx) * factor - fx;
        offsetY = (offsetY + fy) * factor - fy;
        scrollContent(0f, 0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) handled = gestures.onTouchEvent(event) || handled;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) cache.evictAll();
        scrollContent(0f, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (width == 0) return;
        float top = -offsetY;
        for (int i = 0; i < pageRatios.length; i++) {
            float height = contentWidth() * pageRatios[i];
            if (top + height >= 0 && top <= getHeight()) {
                RectF dst = new RectF(-offsetX, top, -offsetX + contentWidth(), top + height);
                Bitmap page = cache.get(i);
                if (page == null) {
                    page = loadPage(i, width);
                    if (page != null) cache.put(i, page);
                }
                if (page != null) {
                    canvas.drawBitmap(page, new Rect(0, 0, page.getWidth(), page.getHeight()), dst, paint);
                } else {
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(dst, paint);
                }
            }
            top += height + gap;
        }
    }
}
