/*
 * Shows one bitmap drawn into displayRect, lets one finger drag it and two fingers resize it.
 * onTouch routes each event by finger count to a GestureDetector or a ScaleGestureDetector. Their
 * callbacks reshape displayRect through imageMatrix and redraw, and onDraw paints the bitmap into
 * that rectangle. originRect is set on the first draw. When the last finger lifts, a delayed check
 * may animate displayRect back to it.
 */
package com.fennenex.lib_ganghood.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.fennenex.lib_ganghood.tools.printInfo
import kotlin.math.abs
import kotlin.math.roundToInt

class PreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener,
    Runnable {
    private var bitmap: Bitmap? = null  //需要展示的bitmap对象
    private var scaleDetector: ScaleGestureDetector? = null //缩放处理对象
    private var gestureDetector: GestureDetector? = null   //移动处理对象
    /**
     * Updated by every event except ACTION_UP, before routing; onScale and onScaleBegin read it to
     * require at least two fingers.
     */
    private var pointerCount: Int = 0 //多点触摸数量
    /**
     * Reset by setScale or setTranslate on each use, then applied in place to displayRect.
     */
    private val imageMatrix = Matrix()
    private var scale = 1.0f //缩放的值，默认是1
    /**
     * Shared by the gestures, the animators, the set* helpers and onDraw.
     */
    private val displayRect = RectF() //展示矩形的上下左右四个边
    private val originRect = RectF()
    private val location = Location()
    private var needsLayout = false
    data class Location(var left:Float = 0F,var top:Float = 0F,var right:Float = 0F,var bottom:Float = 0F)

    init {
        displayRect.set(0F, 0 + width/2f, width.toFloat(), width + width/2f)
        originRect.set(0F, 0F, width * 1.0F, height * 1.0F)
        needsLayout = true
        setOnTouchListener(this)
        /**
         * 移动处理对象
         * */
        gestureDetector = GestureDetector(context, MoveAdapter())
        /**
         * 缩放处理对象
         * */
        scaleDetector = ScaleGestureDetector(context, this)
    }

    /**
     * 动态更新scale值
     * */
    private fun applyScale(scale: Float, fx: Float, fy: Float) {
        this.scale = scale
        printInfo(scale,"sdsadadadsd")
        // A factor of exactly 1 leaves displayRect alone. Any other factor scales the current
        // rectangle about (fx, fy), so successive factors compound: 1.1 then 1.1 gives 1.21 times
        // the size.
        if (this.scale == 1.0f) return
        imageMatrix.setScale(this.scale, this.scale, fx, fy)
        imageMatrix.mapRect(displayRect)
    }

    /**
     * 移动该View
     * */
    private fun scrollByDelta(dx: Float, dy: Float): Boolean {
        // Deltas are rounded before adding, e.g. scrollX 10 plus dx 2.6 gives 13.
        val newX = scrollX + dx.roundToInt()
        val newY = scrollY + dy.roundToInt()
        return scrollIfChanged(newX, newY)
    }

    /**
     * 如果位置发生了变化则重新移动
     * */
    private fun scrollIfChanged(newX: Int, newY: Int): Boolean {
        if (scrollX != newX || scrollY != newY) {
            scrollTo(newX, newY)
            return true
        }
        return false
    }

    /**
     * 根据条件来判断是否复位
     * */
    private fun scheduleSnapBack(): Boolean {
        // Runs 200 ms later on the UI thread. It snaps back when displayRect is shorter than
        // originRect, or when height and width both differ by less than half the view width. With
        // width 1080, a 1500 square differs by 420 and returns, while a 1700 square stays.
        postDelayed({
            val originHeight = originRect.bottom - originRect.top
            val displayHeight = displayRect.bottom - displayRect.top
            if(originHeight > displayHeight) animateToOrigin()
            else if(abs(displayHeight - originHeight) < width /2 && abs((displayRect.right - displayRect.left) - (originRect.right - originRect.left)) < width / 2) {
                animateToOrigin()
            }
        },200)
        return true
    }

    /**
     * 恢复原有位置
     * */
    private fun animateToOrigin(){
        // Each animation writes one edge of displayRect. Each animation runs from the current
        // edge to the original edge.
        ValueAnimator.ofFloat(displayRect.top,originRect.top).apply { addUpdateListener { displayRect.top = it.animatedValue as Float; postInvalidate() } }.start()
        ValueAnimator.ofFloat(displayRect.bottom,originRect.bottom).apply { addUpdateListener { displayRect.bottom = it.animatedValue as Float; postInvalidate() } }.start()
        ValueAnimator.ofFloat(displayRect.right,originRect.right).apply { addUpdateListener { displayRect.right = it.animatedValue as Float; postInvalidate() } }.start()
        ValueAnimator.ofFloat(displayRect.left,originRect.left).apply { addUpdateListener { displayRect.left = it.animatedValue as Float; postInvalidate() } }.start()
    }

    /**
     * 补齐底下距离
     * */
    private fun setBottom(b:Float){
        // Bottom moves to b and top moves the opposite way, so height changes by twice the offset.
        val offset = b- displayRect.bottom
        displayRect.bottom = b
        displayRect.top-=offset
        postInvalidate()
    }

    /**
     * 补齐左边数据
     * */
    private fun setLeft(b:Float){
        // Left moves to b and right follows by the same offset, so the width is kept.
        val offset = b- displayRect.left
        displayRect.left = b
        displayRect.right+=offset
        postInvalidate()
    }
    /**
     * 补齐右边数据
     * */

    private fun setRight(b:Float){
        // Right moves to b and left moves the opposite way, so width changes by twice the offset.
        val offset = b- displayRect.right
        displayRect.right = b
        displayRect.left-=offset
        postInvalidate()
    }

    /**
     * 补齐顶部数据
     * */
    private fun setTop(b:Float){
        // Top moves to b and bottom follows, so the height is kept.
        val offset = b- displayRect.top
        displayRect.top = b
        displayRect.bottom+=offset
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Width is now laid out, so both rectangles become a width-sized square whose top sits at
        // half the width; width 1080 gives (0, 540, 1080, 1620).
        if(needsLayout){
            //初始化图片的宽高启动位置，默认是屏幕中间
            displayRect.set(0F, 0 + width/2f, width.toFloat(), width + width/2f)
            originRect.set(0F, 0 + width/2f, width.toFloat(), width + width/2f)
            needsLayout = false
        }
        //绘制图片
        bitmap?.let {
            // Drawing a recycled bitmap throws; a null source rect draws the whole bitmap scaled
            // into displayRect.
            if(!it.isRecycled && canvas!=null){
                canvas.drawBitmap(it, null, displayRect, null)
            }
        }
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if(pointerCount > 1 && detector!=null){
            // Adding the scroll offset puts the focus in the scrolled canvas coordinates that
            // displayRect uses.
            applyScale(detector.scaleFactor, scrollX + detector.focusX, scrollY + detector.focusY)
            invalidate()
            return true
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean = pointerCount > 1

    override fun onScaleEnd(detector: ScaleGestureDetector?) {}

    override fun run() {}
    /**
     * 手势滑动
     * */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Neither detector receives this event; the result is always true.
        if(event?.action == MotionEvent.ACTION_UP){
            return scheduleSnapBack()
        }
        pointerCount = event?.pointerCount ?: 0
        return if(pointerCount >= 2){
            scaleDetector!!.onTouchEvent(event)
        }else{
            gestureDetector!!.onTouchEvent(event)
        }
    }

    fun setBitmap(bitmap: Bitmap){
        this.bitmap = bitmap
        postInvalidate()
    }

    fun release(){}

    fun reset(){}

    private inner class MoveAdapter : GestureDetector.SimpleOnGestureListener(){
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // Distances are previous minus current position, so a 10 px drag right gives -10 and
            // shifts displayRect 10 px right.
            imageMatrix.setTranslate(-distanceX,-distanceY)
            imageMatrix.mapRect(displayRect)
            invalidate()
            return false
        }
    }



}
