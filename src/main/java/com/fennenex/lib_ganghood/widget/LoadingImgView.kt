/*
 * Overlays loading progress on an image: while running, a translucent bar rises from the bottom to
 * percent of the height, with a centred percentage label. startLoading posts the view itself as a
 * Runnable, which moves percent forward every 50 ms until the time runs out. Detaching hides the
 * overlay, and re-attaching can restore it.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LoadingImgView : AppCompatImageView, Runnable {

    private lateinit var textBounds: Rect
    private lateinit var bgPaint: Paint
    private lateinit var textPaint: Paint

    private var label: String? = null

    private var percent = 0.toFloat()

    private var remainingTime = 0.toFloat()
    private var totalTime = 0.toFloat()

    private var running = false
    private var hidden = false
    private var detachHidden = false

    private var viewWidth = 0.toFloat()
    private var fillHeight = 0.toFloat()

    constructor(context: Context) : super(context) {
        init();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init();
    }

    private fun init() {
        bgPaint = Paint()
        // The alpha set on the next line replaces the colour's own alpha.
        bgPaint.setColor(Color.parseColor("#803700B3"))
        bgPaint.alpha = 100

        textPaint = Paint()
        textPaint.setColor(Color.WHITE)
        textPaint.textSize = 25f

        textBounds = Rect()
    }

    fun hide() {
        hidden = true
        postInvalidate()
    }


    public fun startLoading(second :Float) {
        // A call made while loading is already running is ignored.
        if(running) return

        // Seconds become milliseconds, and totalTime keeps the starting value for the fraction
        // worked out in run.
        remainingTime = second *1000
        totalTime = remainingTime

        running = true
        postDelayed(this, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detachHidden) {
            detachHidden = false
            hidden = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Marks that the hide came from detaching and not from hide(), so onAttachedToWindow may
        // undo it.
        if (!hidden) detachHidden = true
        hide()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas);

        // Re-attaching clears hidden only when detaching set it.
        if(hidden) {
            return;
        }

        // Once run has ended the loading, nothing is overlaid.
        if(running) {
            viewWidth = width.toFloat();
            fillHeight = height * percent;

            canvas.drawRect(
                    0f,
                    height - fillHeight,
                    viewWidth,
                    height.toFloat(),
                    bgPaint);

            val percentText = (percent * 100).toInt().toString() + "%"

            textPaint.getTextBounds(percentText, 0, percentText.length, textBounds);

            canvas.drawText(
                percentText,
                width / 2 - textBounds.width() / 2f,
                height / 2 + textBounds.height() / 2f,
                textPaint);
        }

    }

    override fun run() {
        // When the time is used up, percent is set to 1 and running turns false. With 0 seconds
        // this happens on the first tick, before any division by totalTime.
        if(!running || remainingTime <= 0) {
            setPer(1f)
            running = false
            return;
        }

        // For example, 2 s gives 2000 ms, and after 10 ticks 500 ms have passed, so percent is
        // 0.25.
        val percent = (totalTime - remainingTime) / totalTime;
        setPer(percent);
        remainingTime -= 50f;
        postDelayed(this, 50)
    }

    public fun setPer(per:Float) {
        // The value is not clamped here.
        percent = per;
        postInvalidate()
    }

    public fun reset() {
    }
}
