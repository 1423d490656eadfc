// Stand-in for the ShapeOfView library's arc shape (com.github.florent37.shapeofview.shapes.ArcView): a
// FrameLayout whose background and children are clipped so that its bottom edge is a downward arc.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bottom edge bows down by 24dp at the middle; the sides are 24dp shorter than the view. */
public class ArcView extends FrameLayout {

    private final Path clip = new Path();
    private final float arcHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcHeight = 24 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.max(0f, h - arcHeight);
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(w, 0);
        clip.lineTo(w, side);
        // A quadratic curve through (w/2, h): its control point lies as far below h as the sides are above.
        clip.quadTo(w / 2f, 2f * h - side, 0, side);
        clip.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (clip.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
