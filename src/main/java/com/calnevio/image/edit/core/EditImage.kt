package com.calnevio.image.edit.core

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import com.calnevio.image.edit.ui.text.EditImageText
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * 正在编辑的图片及其上的涂鸦、马赛克、箭头和文本，坐标均为图片像素坐标
 */
class EditImage {

    /** 一笔涂鸦或马赛克 */
    class Stroke(val path: Path, val paint: Paint)

    /** 箭头，从 start 指向 end */
    class Arrow(val start: PointF, val end: PointF, val paint: Paint) {
        fun draw(canvas: Canvas) {
            // The head is two strokes 30 degrees either side of the shaft, four widths long.
            val angle = atan2(end.y - start.y, end.x - start.x)
            val head = paint.strokeWidth * 4
            val path = Path()
            path.moveTo(start.x, start.y)
            path.lineTo(end.x, end.y)
            path.moveTo(end.x - head * cos(angle - HEAD_ANGLE), end.y - head * sin(angle - HEAD_ANGLE))
            path.lineTo(end.x, end.y)
            path.lineTo(end.x - head * cos(angle + HEAD_ANGLE), end.y - head * sin(angle + HEAD_ANGLE))
            canvas.drawPath(path, paint)
        }
    }

    /** 文本，position 为文本框中心 */
    class Text(val text: EditImageText, val position: PointF, val paint: Paint, private val background: Int) {
        private val lines get() = text.text.split('\n')

        /** 文本框范围，四周留出四分之一字号的边距 */
        fun bounds(): RectF {
            val padding = paint.textSize / 4
            val width = lines.maxOf { paint.measureText(it) } + padding * 2
            val height = lines.size * paint.fontSpacing + padding * 2
            return RectF(position.x - width / 2, position.y - height / 2, position.x + width / 2, position.y + height / 2)
        }

        fun draw(canvas: Canvas) {
            val bounds = bounds()
            if (Color.alpha(background) != 0) {
                canvas.drawRect(bounds, Paint().apply { color = background })
            }
            var baseline = bounds.top + paint.textSize / 4 - paint.fontMetrics.ascent
            for (line in lines) {
                canvas.drawText(line, position.x - paint.measureText(line) / 2, baseline, paint)
                baseline += paint.fontSpacing
            }
        }
    }

    /** 底图 */
    var bitmap: Bitmap? = null
        private set
    private var mosaicSource: Bitmap? = null
    val doodles = ArrayList<Stroke>()
    val mosaics = ArrayList<Stroke>()
    val arrows = ArrayList<Arrow>()
    val texts = ArrayList<Text>()

    /**
     * Replaces the picture; the marks stay. The mosaic is the picture shrunk by MOSAIC_BLOCK and
     * drawn back at full size without filtering, so it shows in blocks.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        val oldSource = mosaicSource
        mosaicSource = bitmap?.let {
            Bitmap.createScaledBitmap(it, maxOf(1, it.width / MOSAIC_BLOCK), maxOf(1, it.height / MOSAIC_BLOCK), false)
        }
        if (mosaicSource != null) {
            mosaics.forEach { it.paint.shader = mosaicPaint(it.paint.strokeWidth).shader }
        }
        oldSource?.recycle()
    }

    /** 马赛克画笔，线宽为 width 像素 */
    fun mosaicPaint(width: Float): Paint {
        val source = checkNotNull(mosaicSource)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply {
            setScale(bitmap!!.width / source.width.toFloat(), bitmap!!.height / source.height.toFloat())
        })
        return strokePaint(Color.BLACK, width).apply { this.shader = shader }
    }

    fun clearMarks() {
        doodles.clear()
        mosaics.clear()
        arrows.clear()
        texts.clear()
    }

    /** 绘制底图与全部标记 */
    fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap ?: return, 0f, 0f, null)
        mosaics.forEach { canvas.drawPath(it.path, it.paint) }
        doodles.forEach { canvas.drawPath(it.path, it.paint) }
        arrows.forEach { it.draw(canvas) }
        texts.forEach { it.draw(canvas) }
    }

    /**
     * 生成编辑结果：图片与标记经 orientation 变换后画入 width x height 的新图
     */
    fun render(orientation: Matrix, width: Int, height: Int): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.concat(orientation)
        draw(canvas)
        return result
    }

    /** 释放图片与标记 */
    fun release() {
        clearMarks()
        mosaicSource?.recycle()
        mosaicSource = null
        bitmap?.recycle()
        bitmap = null
    }

    companion object {
        private const val MOSAIC_BLOCK = 24
        private const val HEAD_ANGLE = Math.PI.toFloat() / 6

        /** 圆头描边画笔 */
        fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = width
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }
}
