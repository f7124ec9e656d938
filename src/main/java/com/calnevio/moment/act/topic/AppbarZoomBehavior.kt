/*
 * Stretches a header image when the user pulls down past the top of a CoordinatorLayout, and
 * springs it back on release, as an AppBarLayout behavior. The first layout pass records the
 * original heights of the app bar, image and head view, and every later step treats these as the
 * rest state. Touch pre-scrolls drive zoomOnScroll, which scales the image and moves the app bar
 * bottom, the toolbar height and the head view together. Fling callbacks set pendingZoom and
 * flingVelocity, which onStopNestedScroll reads to snap back, play a bounce, or animate a
 * stretched bar back to rest through animateZoom.
 */
package com.calnevio.moment.act.topic

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.calnevio.moment.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class AppbarZoomBehavior : AppBarLayout.Behavior {

    private var appBarLayout: AppBarLayout? = null          // AppBarLayout
    private var collapsingToolbar: CollapsingToolbarLayout? = null      // CollapsingToolbarLayout
    private var headView: ConstraintLayout? = null            // head view
    private var titleLayout: ConstraintLayout? = null          // title layout
    private var zoomImage: AppCompatImageView? = null    // zoom image view
    private var hotTitle: AppCompatTextView? = null

    private var appBarHeight: Int = 0    // app bar origin height
    private var zoomImageHeight: Int = 0  // zoom image view origin height
    private var headHeight: Int = 0      // head view origin height
    private var headBottom: Int = 0      // head view origin bottom

    /**
     * Set to 0 at binding and not changed here, so the collapsing toolbar height equals the app
     * bar bottom.
     */
    private var topOffset: Int = 0       // app bar top offset
    private var bindCount: Int = 0       // binding number

    /**
     * The dy of the latest pre-scroll; onStopNestedScroll uses a negative value to size the
     * bounce.
     */
    private var lastDy: Int = 0//上一次滑动

    /**
     * Set by a downward fling faster than 100; cleared when an animation ends or is cancelled,
     * when a new scroll starts on a stretched bar, and by resetLayout.
     */
    private var pendingZoom: Boolean = false   //挂起缩放状态

    /**
     * Pull distance in pixels, capped at 2000; the scale is 1 + offset / 2000, so it peaks at 2.
     */
    private var scrollOffset: Float = 0f  //累计滑动偏移量
    private var zoomScale = 0f         // zoom scale factor, not below 1 while scrolling
    private var targetBottom: Int = 0         // current app bar bottom

    private var flingVelocity: Float = 0f       // fling velocity
    private var animDuration: Int = 0         // zoom animation duration
    /**
     * Milliseconds per unit of scale above 1, used in onStopNestedScroll; a release uses half of
     * it and a bounce uses double.
     */
    private val durationFactor = 600      // zoom animation duration factor

    private var zoomAnimator: ValueAnimator? = null  // zoom animator
    private var animStartHeight: Int = 0      // animation start zoom_height


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 唯一初始化 Views 的地方
     */
    private fun bindViews(parent: CoordinatorLayout, appBarLayout: AppBarLayout) {
        // Called once from onLayoutChild after the superclass has laid the bar out, so the heights
        // and the head bottom read here are measured rest values.
        this.appBarLayout = appBarLayout
        zoomImage = parent.findViewById(R.id.iv_scale)
        headView = parent.findViewById(R.id.clHead)
        hotTitle = parent.findViewById(R.id.hotTitle)
        titleLayout = parent.findViewById(R.id.constraintTitle)
        collapsingToolbar = parent.findViewById(R.id.collapsingToolbar)
        appBarHeight = this.appBarLayout!!.height
        zoomImageHeight = zoomImage!!.height
        headHeight = headView!!.height
        topOffset = 0
        headBottom = headView!!.bottom
        // Fades the title bar in as the bar collapses: offset -100 with a scroll range of 400
        // gives background alpha 63 and title alpha 0.25.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            titleLayout!!.setBackgroundColor(Color.parseColor("#007EFA"))
            val alpha = 255f * Math.abs(verticalOffset) / appBarLayout.totalScrollRange
            titleLayout!!.background.alpha = alpha.toInt()
            if (hotTitle != null) {
                hotTitle!!.alpha = alpha / 255f
            }
        })
    }


    /**
     * 放手时判断是否要重置 AppBarLayout
     */
    private fun resetLayout() {
        // Only an upward fling faster than 100 acts here: it drops any animation, scale and
        // pending bounce and snaps the bar to rest size; a bar already at rest only has its
        // velocity cleared.
        if (flingVelocity > 100) {
            if (zoomAnimator != null && zoomAnimator!!.isRunning) {
                zoomAnimator!!.cancel()
            }
            if (appBarLayout!!.height == appBarHeight) {
                flingVelocity = 0.0f
                return
            }
            ViewCompat.setScaleX(zoomImage, 1.0f)
            ViewCompat.setScaleY(zoomImage, 1.0f)
            appBarLayout!!.bottom = appBarHeight
            val params = collapsingToolbar!!.layoutParams
            params.height = appBarLayout!!.bottom - topOffset
            collapsingToolbar!!.requestLayout()
            headView!!.top = appBarLayout!!.bottom - (appBarHeight - headBottom) - headHeight
            headView!!.bottom = appBarLayout!!.bottom - (appBarHeight - headBottom)
            pendingZoom = false
            scrollOffset = 0.0f
            flingVelocity = 0.0f
        }
    }

    /**
     * 放手后以动画缩放图片
     *
     * @param appBar    AppBarLayout
     * @param direction true: 从当前拉伸高度收回；false: 从原始高度回弹
     * @param duration  动画时长
     * @param values    缩放比率（1f, zoomScale, 1f 或 zoomScale, 1f）
     */
    private fun animateZoom(appBar: AppBarLayout, direction: Boolean, duration: Int, vararg values: Float) {
        // Values run either 1 → peak → 1 for a bounce or scale → 1 for a release; animStartHeight
        // holds the bar height at the start of a release.
        zoomAnimator = ValueAnimator.ofFloat(*values).setDuration(duration.toLong())
        animStartHeight = appBar.height
        zoomAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->

            //zoom process
            val zoom = animation.animatedValue as Float
            ViewCompat.setScaleX(zoomImage, zoom)//伸缩图片的缩放比率
            ViewCompat.setScaleY(zoomImage, zoom)
            //zoom_height calc
            val zoomHeight: Int
            // Maps scale linearly onto height, so zoomScale gives the start height and 1 gives
            // rest: start 650, rest 600, zoomScale 1.25 and zoom 1.125 give 650 − 0.125 × 50 /
            // 0.25 = 625.
            if (direction) {
                //目标高度到基础高度的差值
                val delta = animStartHeight - appBarHeight
                // 起始高度 - (当前缩放到目标缩放的差值 × 高度差) ÷ (目标缩放 - 1)
                zoomHeight = (animStartHeight - (zoomScale - zoom) * delta / (zoomScale - 1)).toInt()
                appBar.bottom = zoomHeight
            } else {
                // Uses the same height formula as zoomOnScroll, so the bar grows with the image
                // and is back at rest when zoom returns to 1.
                zoomHeight = appBarHeight + (zoomImageHeight * (zoom - 1) / 2).toInt()
                appBar.bottom = zoomHeight
            }

            //修改高度
            val params1 = collapsingToolbar!!.layoutParams
            // The toolbar and head view follow the animated bottom; then scrollOffset is
            // recomputed from the current zoom, so a scroll that cancels the animation continues
            // from the visible scale.
            params1.height = appBar.bottom - topOffset
            collapsingToolbar!!.requestLayout()
            headView!!.top = appBar.bottom - (appBarHeight - headBottom) - headHeight
            headView!!.bottom = appBar.bottom - (appBarHeight - headBottom)
            // offset
            scrollOffset = (zoom - 1) * 2000.0f
        })
        zoomAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Both end and cancel clear pendingZoom, so a bounce that has run or was interrupted
            // is not played again at the next stop.
            override fun onAnimationEnd(animation: Animator) {
                pendingZoom = false
            }

            override fun onAnimationCancel(animation: Animator) {
                pendingZoom = false
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        zoomAnimator?.start()
    }

    /**
     * 在滚动处理缩放
     */
    private fun zoomOnScroll(appBar: AppBarLayout, dy: Int) {
        // The cap bounds the scale at 2.
        val maxScrollOffset = 2000.0f
        // Pulling down (negative dy) grows the offset: offset 500 gives scale 1.25, and with a 400
        // px image the bar bottom becomes rest + 400 × 0.25 / 2 = rest + 50.
        scrollOffset = Math.min(scrollOffset + -dy.toFloat(), maxScrollOffset)
        //图片比率，最小为1
        zoomScale = Math.max(1.0f, scrollOffset / 2000.0f + 1.0f)
        ViewCompat.setScaleX(zoomImage, zoomScale)//伸缩图片的缩放比率
        ViewCompat.setScaleY(zoomImage, zoomScale)
        //zoom_height计算
        targetBottom = appBarHeight + (zoomImageHeight * (zoomScale - 1) / 2).toInt()
        //修改
        appBar.bottom = targetBottom
        val params1 = collapsingToolbar!!.layoutParams
        params1.height = targetBottom - topOffset
        collapsingToolbar!!.requestLayout()
        // The head view keeps its rest height and its rest gap to the bar bottom, so it moves with
        // the stretched edge.
        headView!!.top = targetBottom - (appBarHeight - headBottom) - headHeight
        headView!!.bottom = targetBottom - (appBarHeight - headBottom)
    }

    /**
     * The superclass lays out first so the views have sizes; views are bound only on the first
     * call, and later layouts keep the rest sizes from that pass.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        // onLayoutChild 会被多次调用，只在第一次时绑定 Views
        if (bindCount == 0) {
            bindViews(parent, abl)
            bindCount++
        }
        return result
    }

    /**
     * Only touch scrolls (type 0) zoom. A pull-down on a fully expanded bar stretches it without
     * consuming dy. A push-up on a stretched bar shrinks it and consumes all of dy, so the list
     * stays still until the bar is back at rest. Every other case, flings included, goes to the
     * standard behavior.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int,
                          dy: Int, consumed: IntArray, type: Int) {
        // A scroll that arrives while an animation runs on a stretched bar stops the animation at
        // its current height, and zoomOnScroll continues from there.
        if (child.height > appBarHeight && zoomAnimator != null && zoomAnimator!!.isRunning) {
            zoomAnimator!!.cancel()
        }
        lastDy = dy
        //可以消费的滚动事件
        //当有放大高度隐藏并且是向下滚动的时候开始放大
        // type 0: touch scroll

        if (zoomImage != null && child.bottom >= appBarHeight && dy < 0 && type == 0) {
            zoomOnScroll(child, dy)
        } else if (zoomImage != null && child.bottom > appBarHeight && dy > 0 && type == 0) {
            zoomOnScroll(child, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    /**
     * Accepts every nested scroll on any axis; if the bar is stretched, any animation is cancelled
     * and the pending bounce is dropped first.
     */
    @SuppressLint("NewApi")
    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout,
                            directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        //如果有执行动画请取消掉，同时修改状态
        if (child.height > appBarHeight && zoomAnimator != null) {
            pendingZoom = false
            zoomAnimator!!.cancel()
        }
        return true
    }

    /**
     * 滚动事件结束后调用
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        // resetLayout runs first, so after a fast upward fling the bar is already at rest with
        // pendingZoom cleared, and neither branch below animates.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        //首先重置
        resetLayout()
        //下滑到极致的时候
        if (abl.bottom == appBarHeight && pendingZoom && lastDy < 0) {
            //缩放图片
            scrollOffset = Math.min(-lastDy.toFloat(), 2000.0f)
            // A downward fling that reached the top plays a bounce: lastDy −300 gives scale 1.15,
            // played 1 → 1.15 → 1 over 0.15 × 1200 = 180 ms.
            zoomScale = Math.max(1.0f, scrollOffset / 2000.0f + 1.0f)
            targetBottom = appBarHeight
            animDuration = ((zoomScale - 1) * durationFactor*2).toInt()
            animateZoom(abl, false, animDuration, 1.0f, zoomScale, 1.0f)
            return
        }
        //当手指放手时或者 悬浮未到底部
        if (abl.height > appBarHeight) {
            // Inverts the height formula from zoomOnScroll: a bottom 50 px above rest with a 400
            // px image gives 50 × 2 / 400 + 1 = 1.25, animated back over 150 / 2 = 75 ms.
            zoomScale = (abl.bottom.toFloat() - appBarHeight) * 2 / zoomImageHeight + 1
            animDuration = ((zoomScale - 1) * durationFactor).toInt() //缩放
            animateZoom(abl, true, animDuration / 2, zoomScale, 1.0f)
        }
    }

    /**
     * fling 开始前调用
     */
    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                         target: View, velocityX: Float, velocityY: Float): Boolean {
        // 向上抛时，velocityY ＞ 0，向下抛时，velocityY ＜ 0
        if (velocityY < -100) {
            // Only a downward fling faster than 100 arms the bounce; the raw velocity is still
            // stored below for resetLayout.
            pendingZoom = true
        }
        flingVelocity = velocityY
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }
}
