/*
 * Lets the user drag an image and its close icon up and down inside this frame, and treats a short
 * tap on the image as a click. onTouchEvent records the down point and passes each move's vertical
 * delta to moveImage, which clamps the image to the frame. On release it fires the listener from
 * setBigImageClickListener only if the finger stayed within 6 px of where it went down. The close
 * icon hides the whole view.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewActiveMoveYBinding
import com.dorlarix.basic.utils.BasicInvoke
import kotlin.math.abs

class ActiveYMoveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var binding = ViewActiveMoveYBinding.inflate(LayoutInflater.from(context), this, true)
    private var startY = 0f //记录按下时的位置
    private var lastY = 0f //记录上次移动的位置
    private var moved = false //按下点在图片内且未移动超过阈值时视为点击
    private var clickListener: OnClickListener? = null //大图点击监听
    private var clickable = true

    init {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActiveYMoveView)
            val iconId = typedArray.getResourceId(R.styleable.ActiveYMoveView_amv_img, 0)
            if (0 != iconId) binding.ivActivity.setImageResource(iconId)
            typedArray.recycle()
        }
        initCloseClick()
    }

    /**
     * offsetY is the previous y minus the new y, so a positive value means the finger moved up.
     * Example with a 500 px frame and a 100 px image at y 380: an offset of -30 leaves only 20 px
     * below, so it is clamped to -20 and the image lands at y 400, flush with the bottom.
     */
    private fun moveImage(offsetY: Float) {
        var offsetY = offsetY
        if (0f == offsetY) return
        if (offsetY > 0) { // 往上移动
            if (binding.ivActivity.y <= 0) return  // 已经到顶部，不在移动
            if (binding.ivActivity.y - offsetY < 0) { // 偏移之后已经越界，将offsetY置为剩余可移动距离
                offsetY = binding.ivActivity.y
            }
        }
        if (offsetY < 0) { // 往下移动
            if (binding.ivActivity.y >= height - binding.ivActivity.height) return  // 已经到底部，不在移动
            val remianOffset: Float = height - (binding.ivActivity.y + binding.ivActivity.height)
            if (-offsetY > remianOffset) {
                offsetY = -remianOffset
            }
        }
        binding.ivActivity.y -= offsetY
        // The close icon gets the same delta, so it keeps its position relative to the image.
        binding.ivClose.y -= offsetY
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) super.onTouchEvent(event)
        when (event?.action) {
            // 获取按下时相对控件的坐标
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                startY = lastY
                // 判断触摸点是否点击到图片
                moved = isTouchInImage(event)
                // Returning false declines the gesture, so no move or up events follow. This
                // happens when the press is at or below the close icon's top and left of its right
                // edge, or above or below the image. Because && binds tighter than ||, the
                // close-icon test forms one clause.
                return !(lastY >= binding.ivClose.y && event.x <= binding.ivClose.x + binding.ivClose.width
                        || lastY < binding.ivActivity.y
                        || lastY > binding.ivActivity.y + binding.ivActivity.height)
            }
            MotionEvent.ACTION_MOVE -> { // 移动图片位置
                // Once the drag passes 6 px from startY the flag stays false for the rest of the
                // gesture, so the release can no longer count as a click.
                if (moved) moved = abs(startY - event.y) <= 6
                moveImage(lastY - event.y)
                lastY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    if (isTouchInImage(event)) {
                        clickListener?.onClick(binding.ivActivity)
                    }
                }
                return true
            }
        }
        // Cancel and any other action fall through to the default FrameLayout handling.
        return super.onTouchEvent(event)
    }

    fun setBigImg(url: String) {
        BasicInvoke.call.loadImageWithFlags(context, url, binding.ivActivity, false, false, 0, null, false)
    }
    fun setBigImg(@DrawableRes res: Int) = binding.ivActivity.setImageResource(res)

    /**
     * Horizontally this checks from the image's left edge to the right edge of the whole view, not
     * of the image.
     */
    private fun isTouchInImage(event: MotionEvent)
    = binding.ivActivity.x <= event.x && event.x <= width
            && binding.ivActivity.y <= event.y && event.y <= binding.ivActivity.y + binding.ivActivity.height


    private fun initCloseClick() {
        binding.ivClose.setOnClickListener {
            this.visibility = View.GONE
        }
    }

    fun setBigImageClickListener(listener: OnClickListener) {
        clickListener = listener
    }

}
