package com.seltevex.recruit.utils.calendar

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * A span that draws multiple dots in a horizontal line dynamically, that is the distances are wrap based on the number of colors
 */
class CustomMultipleDotSpan(
    /**
     * The radius of the dots
     */
    private val radius: Float,
    /**
     * Array of different colors that needs to be drawn or the number of dots
     */
    private var color: IntArray
) : LineBackgroundSpan {
    /**
     * {@inheritDoc}
     */
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int
    ) {
        // At most five dots are drawn; colors beyond the fifth are ignored.
        val dotNum = if (color.size <= 5) color.size else 5
        // Dots are 20 px apart and centred on the line. For 3 dots startX is -20, so the offsets
        // are -20, 0 and 20, and the dots land at center+20, center and center-20.
        val startX = -(dotNum - 1) * 10
        for (iDotNum in 0 until dotNum) {
            val oldColor = paint.color
            // A color of 0 keeps the paint's current color for that dot.
            if (color[iDotNum] != 0) {
                paint.color = color[iDotNum]
            }
            val cx = (left + right) / 2 - (startX + iDotNum * 20)
            // Placing the centre one radius below the line bottom puts each dot's top edge on the
            // bottom.
            val cy = bottom + radius
            canvas.drawCircle(cx.toFloat(), cy, radius, paint)
            // Restoring the color keeps the shared paint unchanged for later drawing.
            paint.color = oldColor
        }
    }
}
