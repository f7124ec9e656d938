/*
 * Shows a large image with a close button that can be dragged vertically inside this view, where a
 * tap with little movement counts as a click on the image. On ACTION_DOWN, onTouchEvent records
 * the start and last Y and accepts the gesture only when it lands in the image's vertical span and
 * outside the close button. Each ACTION_MOVE shifts the image and the close button together by the
 * finger delta, clamped by moveActivity to the view's height. On ACTION_UP the click listener
 * fires if the finger stayed within 6 px of its start and ended inside the image. Tapping the
 * close button hides the whole view.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import kotlinx.android.synthetic.main.view_active_move_y.view.*
import kotlin.math.abs

class ActiveYMoveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * startY stays fixed for the tap tolerance, while lastY is updated on each move so deltas are
     * incremental.
     */
    private var startY = 0f
    private var lastY = 0f
    /**
     * True while the current gesture may still count as a tap.
     */
    private var isClickPending = false

    private var enabled = true
    private var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_active_move_y, this)
        attrs?.apply {
            val typeArray = context.obtainStyledAttributes(
                this, R.styleable.ActiveYMoveView
            )
            // A resource id of 0 means the attribute is absent, so the layout's own image is kept.
            val activityImg = typeArray.getResourceId(R.styleable.ActiveYMoveView_amv_img, 0)
            if (activityImg != 0) {
                ivActivity.setImageResource(activityImg)
            }
            typeArray.recycle()
        }
        initEvent()
    }

    private fun initEvent() {
        ivClose.setOnClickListener {
            visibility = GONE
        }
    }

    /**
     * A positive dy means the finger moved up. With the image at y=10, dy=25 is clamped to 10 so
     * the image stops at 0; with height 500, image y=380 and image height 100, the bottom gap is
     * 20, so dy=-50 is clamped to -20 and the image ends at y=400.
     */
    private fun moveActivity(dy: Float) {
        var dr = dy
        if (dr == 0f) return
        if (dr > 0) {
            if (ivActivity.y <= 0) return
            if (ivActivity.y - dr < 0) {
                dr = ivActivity.y
            }
        }
        if (dr < 0) {
            if (ivActivity.y >= height - ivActivity.height) return
            val bottom = height - (ivActivity.y + ivActivity.height)
            if (-dr > bottom) {
                dr = -bottom
            }
        }

        ivActivity.y -= dr
        // The close button moves by the same amount so it stays attached to the image.
        ivClose.y -= dr
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            super.onTouchEvent(event)
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                lastY = event.y
                // A gesture can only become a tap if it starts inside the image.
                isClickPending = isPointInActivity(event)
                // Returning false here means this view gets no further events for the gesture, so
                // touches outside the image's span or on the close button pass through.
                return (lastY < ivClose.y || event.x > ivClose.x + ivClose.width) && (lastY >= ivActivity.y && lastY <= ivActivity.y + ivActivity.height)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isClickPending) {
                    // Once the finger has moved more than 6 px the flag stays false, even if the
                    // finger comes back, because it is only rechecked while true.
                    isClickPending = abs(startY - event.y) <= 6F
                }
                moveActivity(lastY - event.y)
                lastY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The finger must also lift inside the image, so dragging off it cancels the
                // click.
                if (isClickPending && isPointInActivity(event) && clickListener != null) {
                    clickListener?.onClick(ivActivity)
                }
                return true
            }
        }

        // Other actions, such as ACTION_CANCEL, fall through to the default handling.
        return super.onTouchEvent(event)
    }

    /**
     * true if the touch point lies within the activity image
     */
    private fun isPointInActivity(event: MotionEvent): Boolean {
        // Horizontally this accepts points from the image's left edge to the view's right edge;
        // vertically it uses the image's current span.
        return ivActivity.x <= event.x && event.x <= width && ivActivity.y <= event.y && event.y <= (ivActivity.y + ivActivity.height)
    }

    fun setBigImageClickListener(listener: OnClickListener) {
        clickListener = listener
    }

    fun setBigImg(url: String) {
        // Loading from the URL is left to SimpleUtils.
        SimpleUtils.loadImage(context, url, ivActivity)
    }

    fun setBigImg(@DrawableRes resId: Int) {
        ivActivity.setImageResource(resId)
    }
}
