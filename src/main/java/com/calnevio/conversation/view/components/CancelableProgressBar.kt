/*
 * Draws a square, circular progress indicator: a filled background disc, a centered cancel bitmap,
 * and a round-capped arc whose sweep follows progress. Presses on the bitmap are reported to
 * onCancelClickListener. The constructor reads the styled attributes once into fixed colors,
 * sizes, icon and start angle, and builds the paints. onMeasure forces a square, and onSizeChanged
 * recomputes the icon bounds and drops the cached arc rect. onDraw then paints background, icon
 * and arc. onTouchEvent hit-tests against the same icon bounds the drawing uses.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.calnevio.conversation.R
import kotlin.math.min

class CancelableProgressBar: View {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CancelableProgressBar)
        // The startLocation attribute must equal one of StartLocation's ordinals, or first throws
        // NoSuchElementException; the default 0 picks the first constant.
        startLocation = StartLocation.values().first { it.ordinal == array.getInt(R.styleable.CancelableProgressBar_startLocation, 0) }
        progressColor = array.getColor(R.styleable.CancelableProgressBar_progressBarColor, 0xffffffff.toInt())
        progressBackColor = array.getColor(R.styleable.CancelableProgressBar_progressBackColor, 0xff000000.toInt())
        progressWidth = array.getDimension(R.styleable.CancelableProgressBar_progressWidth, dpToPx(5F))
        progressPadding = array.getDimension(R.styleable.CancelableProgressBar_progressPadding, dpToPx(2F))
        cancelIconId = array.getResourceId(R.styleable.CancelableProgressBar_cancelIconId, R.mipmap.imgsend_unsend)
        cancelIcon = BitmapFactory.decodeResource(array.resources, cancelIconId)
        // This goes through the progress setter, so an attribute outside 0..100 leaves progress at
        // 0.
        progress = array.getInt(R.styleable.CancelableProgressBar_progress, 0)
        // Angles follow Canvas.drawArc, which measures clockwise from the 3 o'clock direction, so
        // TOP at -90 starts the arc at 12 o'clock.
        startAngle = when(startLocation) {
            StartLocation.LEFT -> -180F
            StartLocation.TOP -> -90F
            StartLocation.RIGHT -> 0F
            StartLocation.BOTTOM -> 90F
        }
        bitmapPaint = Paint()
        progressPaint = Paint().apply {
            color = progressColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            strokeCap = Paint.Cap.ROUND
        }
        backPaint = Paint().apply {
            color = progressBackColor
            isAntiAlias = true
        }
        array.recycle()
    }

    private var progressRect: RectF? = null
    // Set once the view has its size, and again whenever the size changes
    private lateinit var cancelIconRect: RectF

    private val startLocation: StartLocation
    @ColorInt
    private val progressColor: Int
    @ColorInt
    private val progressBackColor: Int
    private val progressWidth: Float
    private val progressPadding: Float
    @DrawableRes
    private val cancelIconId: Int

    var progress: Int = 0
        set(value) {
            // Out-of-range values are dropped, not clamped: setting 120 keeps the previous value
            // and skips the redraw.
            if(value in 0..100) {
                field = value
                invalidate()
            }
        }
    private val cancelIcon: Bitmap
    private val startAngle: Float
    private val bitmapPaint: Paint
    private val progressPaint: Paint
    private val backPaint: Paint

    private fun dpToPx(dp: Float): Float {
        // Adds 0.5 without truncating, so the result is half a pixel above the exact conversion;
        // with density 2, 5dp gives 10.5.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    private fun drawBackground(canvas: Canvas) {
        // Half the width is used as the radius, which fills the view because onMeasure makes it
        // square.
        canvas.drawCircle(width / 2F, height / 2F, width / 2F, backPaint)
    }

    private fun drawCancelIcon(canvas: Canvas) {
        // Computed from the current size in onSizeChanged; this only covers a draw before that.
        if (!::cancelIconRect.isInitialized) {
            cancelIconRect = RectF(
                (width - cancelIcon.width) / 2F,
                (height - cancelIcon.height) / 2F,
                ((width - cancelIcon.width) / 2F) + cancelIcon.width,
                ((height - cancelIcon.height) / 2F) + cancelIcon.height
            )
        }
        // The bitmap is drawn at its own pixel size; the rect's right and bottom edges are used
        // only for hit-testing in onTouchEvent.
        canvas.drawBitmap(cancelIcon, cancelIconRect.left, cancelIconRect.top, bitmapPaint)
    }

    /**
     * The rect is cached until the size changes. It is inset by half the stroke plus padding so the
     * round-capped stroke stays inside the view. With width 100, stroke 10 and padding 2, it spans
     * 7..93.
     */
    private fun drawProgress(canvas: Canvas) {
        ((progressRect ?: RectF(
            progressWidth / 2F + progressPadding,
            progressWidth / 2F + progressPadding,
            width - progressWidth / 2F - progressPadding,
            height - progressWidth / 2F - progressPadding
        ).also {
            progressRect = it
        }).let { rect ->
            canvas.drawArc(rect,  startAngle, progress * 360F / 100F, false, progressPaint)
        })
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawBackground(this)
            drawCancelIcon(this)
            // Drawn last so the arc overlays the icon; the sweep is progress * 360 / 100, so
            // progress 25 sweeps 90 degrees clockwise from startAngle.
            drawProgress(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller spec size regardless of mode, so an offer of 120 by 80 measures as 80
        // by 80.
        val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing the cache makes drawProgress rebuild the arc rect from the new size on the next
        // draw.
        progressRect = null
        // Centers the icon: a 100 px view with a 40 px icon gives bounds 30..70 on each axis.
        cancelIconRect = RectF(
            (w - cancelIcon.width) / 2F,
            (h - cancelIcon.height) / 2F,
            ((w - cancelIcon.width) / 2F) + cancelIcon.width,
            ((h - cancelIcon.height) / 2F) + cancelIcon.height
        )
    }

    var onCancelClickListener: OnCancelClickListener? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            when(action) {
                // Only the press is tested, so the listener fires as soon as a finger lands inside
                // the icon bounds, before any release.
                MotionEvent.ACTION_DOWN -> {
                    val x = this.x
                    val y = this.y
                    // cancelIconRect is lateinit and assigned in onSizeChanged or drawCancelIcon, so
                    // this relies on the view having been laid out.
                    val rect = cancelIconRect
                    if(x in rect.left..rect.right) {
                        if(y in rect.top..rect.bottom) {
                            onCancelClickListener?.onCancel()
                        }
                    }
                }
            }
        }
        // View's default handling returns false when the view is not clickable, in which case the
        // rest of the gesture is not delivered here.
        return super.onTouchEvent(event)
    }
}
