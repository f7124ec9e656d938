package com.calnevio.image.edit.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.calnevio.image.edit.core.EditImage
import com.calnevio.image.edit.core.EditImageMode
import com.calnevio.image.edit.ui.text.EditImageText
import com.calnevio.image.edit.ui.text.EditTextEditDialog
import kotlin.math.hypot
import kotlin.math.min

/**
 * 图片编辑视图：按模式在图片上涂鸦、打马赛克、画箭头、摆放文本或裁剪，并可旋转与镜像。
 *
 * Marks are kept in picture pixels. The picture is shown fit-centre after its rotation and
 * mirroring (the orientation); a crop frame lies in the oriented picture.
 */
class EditImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** 正在编辑的图片 */
    val image = EditImage()
    private var editMode = EditImageMode.NONE

    /** 当前编辑模式 */
    val mode: EditImageMode
        get() = editMode

    private var penColor = Color.RED
    private var mosaicWidth = 0.2f
    private var arrowSize = 1
    private var degrees = 0
    private var flipX = false
    private var flipY = false
    private var orientedWidth = 0
    private var orientedHeight = 0

    /** 图片坐标到旋转镜像后图片坐标 */
    private val orientation = Matrix()

    /** 旋转镜像后图片坐标到视图坐标 */
    private val fit = Matrix()

    /** 视图坐标到图片坐标 */
    private val inverse = Matrix()
    private val crop = RectF()
    private val cropPaint = EditImage.strokePaint(Color.WHITE, dp(2f))
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private var current: Any? = null
    private var cropCorner = -1
    private val last = PointF()

    fun setMode(mode: EditImageMode) {
        editMode = mode
        if (mode == EditImageMode.CLIP) resetCrop()
        invalidate()
    }

    fun setPenColor(color: Int) {
        penColor = color
    }

    /** 马赛克笔宽，为 100dp 的比例 */
    fun setMosaicWidth(width: Float) {
        mosaicWidth = width
    }

    /** 箭头粗细等级，每级 2dp */
    fun setArrowsSize(size: Int) {
        arrowSize = size
    }

    /** 设置底图，已有标记保留 */
    fun setImageBitmap(bitmap: Bitmap?) {
        image.setBitmap(bitmap)
        updateMatrices()
        resetCrop()
        invalidate()
    }

    fun undoDoodle() = undo(image.doodles)

    fun undoMosaic() = undo(image.mosaics)

    fun undoArrow() = undo(image.arrows)

    private fun undo(marks: MutableList<*>) {
        if (marks.isNotEmpty()) marks.removeAt(marks.size - 1)
        invalidate()
    }

    /**
     * 打开文本输入框，确认后非空文本放在图片中央
     */
    fun addText(text: EditImageText) {
        EditTextEditDialog(context, object : EditTextEditDialog.Callback {
            override fun onTextConfirmed(text: EditImageText?) {
                if (text == null || text.isEmpty() || image.bitmap == null) return
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = text.color.getColor(context)
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics) / scale()
                }
                val center = floatArrayOf(orientedWidth / 2f, orientedHeight / 2f)
                Matrix().apply { orientation.invert(this) }.mapPoints(center)
                image.texts.add(EditImage.Text(text, PointF(center[0], center[1]), paint, text.backgroundColor.getColor(context)))
                invalidate()
            }
        }).showWithText(text)
    }

    /** 顺时针旋转，degrees 为 90 的倍数 */
    fun rotate(degrees: Float) {
        this.degrees = ((this.degrees + degrees.toInt()) % 360 + 360) % 360
        updateMatrices()
        resetCrop()
        invalidate()
    }

    fun mirrorHorizontal() {
        flipX = !flipX
        updateMatrices()
        invalidate()
    }

    fun mirrorVertical() {
        flipY = !flipY
        updateMatrices()
        invalidate()
    }

    /** 裁剪框恢复为整张图片 */
    fun reset() {
        resetCrop()
        invalidate()
    }

    /** 放弃裁剪并退出裁剪模式 */
    fun cancelCrop() {
        resetCrop()
        editMode = EditImageMode.NONE
        invalidate()
    }

    /**
     * 按裁剪框生成新底图：旋转、镜像与全部标记都并入新图，之后从头编辑
     */
    fun applyCrop() {
        val full = resultBitmap() ?: return
        val cropped = Bitmap.createBitmap(full, crop.left.toInt(), crop.top.toInt(),
            maxOf(1, crop.width().toInt()), maxOf(1, crop.height().toInt()))
        image.clearMarks()
        degrees = 0
        flipX = false
        flipY = false
        editMode = EditImageMode.NONE
        setImageBitmap(cropped)
    }

    /** 编辑结果，无图片时为 null */
    fun resultBitmap(): Bitmap? {
        image.bitmap ?: return null
        return image.render(orientation, orientedWidth, orientedHeight)
    }

    private fun resetCrop() {
        crop.set(0f, 0f, orientedWidth.toFloat(), orientedHeight.toFloat())
    }

    private fun updateMatrices() {
        val bitmap = image.bitmap ?: return
        val turned = degrees % 180 != 0
        orientedWidth = if (turned) bitmap.height else bitmap.width
        orientedHeight = if (turned) bitmap.width else bitmap.height
        orientation.setTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        orientation.postRotate(degrees.toFloat())
        orientation.postScale(if (flipX) -1f else 1f, if (flipY) -1f else 1f)
        orientation.postTranslate(orientedWidth / 2f, orientedHeight / 2f)
        val scale = min(width / orientedWidth.toFloat(), height / orientedHeight.toFloat())
        fit.setScale(scale, scale)
        fit.postTranslate((width - orientedWidth * scale) / 2, (height - orientedHeight * scale) / 2)
        Matrix(orientation).apply { postConcat(fit) }.invert(inverse)
    }

    /** 视图像素与图片像素之比 */
    private fun scale() = fit.mapRadius(1f)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrices()
    }

    override fun onDraw(canvas: Canvas) {
        image.bitmap ?: return
        canvas.save()
        canvas.concat(fit)
        canvas.concat(orientation)
        image.draw(canvas)
        canvas.restore()
        if (editMode == EditImageMode.CLIP) {
            val frame = RectF(crop).also { fit.mapRect(it) }
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shadePaint)
            canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shadePaint)
            canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shadePaint)
            canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shadePaint)
            canvas.drawRect(frame, cropPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        image.bitmap ?: return false
        val point = floatArrayOf(event.x, event.y).also { inverse.mapPoints(it) }
        val x = point[0]
        val y = point[1]
        val down = event.actionMasked == MotionEvent.ACTION_DOWN
        val move = event.actionMasked == MotionEvent.ACTION_MOVE
        when (editMode) {
            EditImageMode.DOODLE, EditImageMode.MOSAIC -> if (down) {
                val path = Path().apply { moveTo(x, y) }
                val stroke = if (editMode == EditImageMode.DOODLE) {
                    EditImage.Stroke(path, EditImage.strokePaint(penColor, dp(4f) / scale())).also { image.doodles.add(it) }
                } else {
                    EditImage.Stroke(path, image.mosaicPaint(dp(100f) * mosaicWidth / scale())).also { image.mosaics.add(it) }
                }
                current = stroke
            } else if (move) {
                (current as? EditImage.Stroke)?.path?.lineTo(x, y)
            }
            EditImageMode.ARROW -> if (down) {
                current = EditImage.Arrow(PointF(x, y), PointF(x, y), EditImage.strokePaint(penColor, dp(2f) * arrowSize / scale()))
                    .also { image.arrows.add(it) }
            } else if (move) {
                (current as? EditImage.Arrow)?.end?.set(x, y)
            }
            EditImageMode.TEXT -> if (down) {
                current = image.texts.lastOrNull { it.bounds().contains(x, y) }
            } else if (move) {
                (current as? EditImage.Text)?.position?.offset(x - last.x, y - last.y)
            }
            EditImageMode.CLIP -> moveCropCorner(event, down, move)
            else -> return false
        }
        last.set(x, y)
        invalidate()
        return true
    }

    /**
     * Drags the crop frame corner nearest the finger (within 40dp), kept inside the picture and
     * at least 40dp wide and high.
     */
    private fun moveCropCorner(event: MotionEvent, down: Boolean, move: Boolean) {
        val point = floatArrayOf(event.x, event.y).also { Matrix().apply { fit.invert(this) }.mapPoints(it) }
        val reach = dp(40f) / scale()
        if (down) {
            val corners = listOf(PointF(crop.left, crop.top), PointF(crop.right, crop.top), PointF(crop.left, crop.bottom), PointF(crop.right, crop.bottom))
            val nearest = corners.indices.minByOrNull { hypot(corners[it].x - point[0], corners[it].y - point[1]) } ?: -1
            cropCorner = if (nearest >= 0 && hypot(corners[nearest].x - point[0], corners[nearest].y - point[1]) <= reach) nearest else -1
        } else if (move && cropCorner >= 0) {
            val x = point[0].coerceIn(0f, orientedWidth.toFloat())
            val y = point[1].coerceIn(0f, orientedHeight.toFloat())
            if (cropCorner % 2 == 0) crop.left = min(x, crop.right - reach) else crop.right = maxOf(x, crop.left + reach)
            if (cropCorner < 2) crop.top = min(y, crop.bottom - reach) else crop.bottom = maxOf(y, crop.top + reach)
        }
    }
}
