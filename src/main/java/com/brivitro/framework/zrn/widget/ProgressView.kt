/*
 * Draws a ring progress indicator. It paints a full background circle, then a clockwise arc from
 * twelve o'clock for the current percent, then the percent as centered text. Each property setter
 * normalizes its value and calls postInvalidate, so updates may come from any thread.
 * onSizeChanged records the size, and onDraw turns it into the center for the three draw steps,
 * which run in order so the arc and text paint over the background.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil

open class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var percent = 0
        set(value) {
            // Clamped to 0..100: 150 is stored as 100, and -5 as 0.
            field = if (value < 0) 0 else if (value > 100) 100 else value
            postInvalidate()
        }

    var shape = "line"
        set(value) {
            field = if (value == "line" || value == "circle") value else "line"
            postInvalidate()
        }
    var strokeColor = "#1890ff"
        set(value) {
            field = value
            postInvalidate()
        }
    var strokeBackgroundColor = "#f0f0f0"
        set(value) {
            field = value
            postInvalidate()
        }

    var strokeWidth = 10
        set(value) {
            // Values below 1 fall back to 10, not 1, and values above 20 cap at 20. The unit is
            // dp, converted to pixels when drawing.
            field = if (value < 1) 10 else if (value > 20) 20 else value
            postInvalidate()
        }

    var strokeShape = "round" // round 圆头, rect 长方形
        set(value) {
            field = if (value == "round" || value == "rect") value else "round"
            postInvalidate()
        }

    var color = "#000000"
        set(value) {
            field = value
            postInvalidate()
        }
    var fontSize = 13
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Stays 0,0 until the first layout, which puts the center at the origin.
     */
    private var size = intArrayOf(0, 0)
    /**
     * Shared by the background and progress passes, and each pass resets color, width and cap
     * before drawing.
     */
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = size[0] / 2
        val cy = size[1] / 2
        drawBackground(canvas, cx, cy)
        drawProgress(canvas, cx, cy)
        drawText(canvas, cx, cy)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = intArrayOf(w, h)
    }

    fun drawText(canvas: Canvas, cx: Int, cy: Int) {
        // parseColor throws on an unparsable string, so the text falls back to black instead of
        // failing the draw.
        textPaint.color = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.parseColor("#000000")
        }
        textPaint.textSize = DensityUtil.spToPx(fontSize.toFloat()).toFloat()
        val text = "${percent.toString()}%"
        val startX = cx - textPaint.measureText(text) / 2
        // Putting the baseline half a text size below the center roughly centers the digits
        // vertically.
        val startY = cy + textPaint.textSize / 2
        canvas.drawText(text, startX, startY, textPaint)
    }

    fun drawProgress(canvas: Canvas, cx: Int, cy: Int) {
        strokePaint.color = try {
            Color.parseColor(strokeColor)
        } catch (e: Exception) {
            Color.parseColor("#1890ff")
        }
        strokePaint.strokeWidth = DensityUtil.dpToPx(strokeWidth.toFloat()).toFloat()
        if (strokeShape == "round") {
            strokePaint.strokeCap = Paint.Cap.ROUND
        } else {
            strokePaint.strokeCap = Paint.Cap.BUTT
        }
        // Half the width minus half the stroke keeps the stroke inside the view. For example,
        // width 200px with a 30px stroke gives 85, a box from cx-85 to cx+85.
        val space = (size[0] - strokePaint.strokeWidth) / 2
        val rect = RectF((cx - space), (cy - space), (cx + space), (cy + space))
        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise percent * 3.6 degrees, so 25
        // sweeps 90 degrees to three o'clock.
        canvas.drawArc(
            rect,
            -90f,
            percent * 360f / 100,
            false,
            strokePaint
        )
    }

    fun drawBackground(canvas: Canvas, cx: Int, cy: Int) {
        strokePaint.color = try {
            Color.parseColor(strokeBackgroundColor)
        } catch (e: Exception) {
            Color.parseColor("#f0f0f0")
        }
        strokePaint.strokeWidth = DensityUtil.dpToPx(strokeWidth.toFloat()).toFloat()
        // Uses a butt cap because the full ring has no open ends; only the progress arc follows
        // strokeShape.
        strokePaint.strokeCap = Paint.Cap.BUTT
        val space = (size[0] - strokePaint.strokeWidth) / 2
        val rect = RectF((cx - space), (cy - space), (cx + space), (cy + space))
        canvas.drawArc(
            rect,
            0f,
            360f,
            false,
            strokePaint
        )
    }
}
