package com.calnevio.conversation.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 拍摄按钮：点击拍照（由调用方的点击监听处理），长按录像，松开结束录像；外圈显示录像进度。
 */
class CameraButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface VideoCaptureListener {
        fun onRecordStart()
        fun onRecordProgress(progress: Float)
        fun onRecordEnd()
    }

    private var listener: VideoCaptureListener? = null
    private var canShootVideo = true
    private var recording = false
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringRect = RectF()

    init {
        setOnLongClickListener {
            // Without video permission a long press does nothing.
            if (!canShootVideo) return@setOnLongClickListener false
            recording = true
            listener?.onRecordStart()
            true
        }
    }

    fun setVideoCaptureListener(listener: VideoCaptureListener?) {
        this.listener = listener
    }

    fun setCanShootVideo(canShootVideo: Boolean) {
        this.canShootVideo = canShootVideo
    }

    /** [progress] runs from 0 to 1 over the recording limit. */
    fun setProgress(progress: Float) {
        this.progress = progress
        listener?.onRecordProgress(progress)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // Releasing the finger ends a recording started by the long press.
        if (recording && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            recording = false
            listener?.onRecordEnd()
        }
        return handled
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = width / 12f
        val radius = minOf(width, height) / 2f
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(width / 2f, height / 2f, radius - stroke * 2, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, radius - stroke / 2, paint)
        if (progress > 0f) {
            paint.color = Color.GREEN
            ringRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
            canvas.drawArc(ringRect, -90f, 360f * progress, false, paint)
        }
    }
}
