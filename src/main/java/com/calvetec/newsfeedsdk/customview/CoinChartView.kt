/*
 * setData sorts the points by time and stores the formatter, and invalidate then leads to onDraw.
 * onDraw scales the points into the padded area above a label strip one and a half text-heights
 * tall. It then spreads the labels from axisLabels across the same width along the bottom.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.view.DimensionUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import live.cricket.scores.app.R

/**
 * A coin's price line: points (time in ms, price) drawn left to right, with the first, middle and
 * last time labelled below by xAxisFormatter.
 */
class CoinChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var points: List<Pair<Float, Float>> = listOf()
        private set
    var xAxisFormatter: ValueFormatter? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtils.dpToPx(2).toFloat()
        color = ContextCompat.getColor(context, R.color.crypto_chart_line)
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DimensionUtils.dpToPx(11).toFloat()
        color = ContextCompat.getColor(context, R.color.text_secondary)
    }

    fun setData(points: List<Pair<Float, Float>>, formatter: ValueFormatter) {
        // Sorting makes the first and last points the earliest and latest times, which onDraw
        // relies on for minX and spanX.
        this.points = points.sortedBy { it.first }
        xAxisFormatter = formatter
        invalidate()
    }

    /** The axis labels under the line: first, middle and last point (fewer for short lines). */
    fun axisLabels(): List<String> {
        val formatter = xAxisFormatter ?: return listOf()
        // Five points give indices 0, 2 and 4; two points give 0, 1, 1, which distinct reduces to
        // two labels.
        return listOf(0, points.size / 2, points.size - 1).filter { it >= 0 }.distinct()
            .map { formatter.getFormattedValue(points[it].first) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.size < 2) return
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = height - paddingBottom - labelPaint.textSize * 1.5f
        val minX = points.first().first
        // When all times are equal the span becomes 1, avoiding division by zero, and every point
        // lands at the left edge.
        val spanX = (points.last().first - minX).takeIf { it > 0 } ?: 1f
        val minY = points.minOf { it.second }
        val spanY = (points.maxOf { it.second } - minY).takeIf { it > 0 } ?: 1f
        val path = Path()
        points.forEachIndexed { index, (x, y) ->
            val px = left + (x - minX) / spanX * (right - left)
            // Y is flipped so higher prices draw higher, e.g. with minY 100 and spanY 50 a price
            // of 125 sits halfway between bottom and top.
            val py = bottom - (y - minY) / spanY * (bottom - top)
            if (index == 0) path.moveTo(px, py) else path.lineTo(px, py)
        }
        canvas.drawPath(path, linePaint)
        val labels = axisLabels()
        labels.forEachIndexed { index, label ->
            val x = left + (right - left) * index / (labels.size - 1).coerceAtLeast(1) -
                labelPaint.measureText(label) * index / (labels.size - 1).coerceAtLeast(1)
            canvas.drawText(label, x, height - paddingBottom.toFloat(), labelPaint)
        }
    }
}
