/*
 * Lays out a side menu (first child) and main content (second child) next to each other and lets
 * the user drag them horizontally with a ViewDragHelper. Touch events go from onTouchEvent into
 * the helper, which asks the callback which view to capture, where to clamp it and how to move its
 * sibling along. On release the callback starts a settle animation, and computeScroll keeps
 * stepping it frame by frame. onLayout must run before any drag, because it assigns the two
 * lateinit child fields that every callback reads.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper

/**
 * 使用ViewDragHelper实现侧滑菜单效果
 */
@Deprecated("")
class SlideslipLayout constructor(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

  // 左菜单
  private lateinit var viewLeft: View
  // 右主内容
  private lateinit var viewRight: View


  /**
   * dragHelper below is created from this object, so the callback has to be built first; the
   * callback itself only uses dragHelper on release, after both properties are initialised.
   */
  private val callback = object : ViewDragHelper.Callback() {
    /**
     * tryCaptureView：尝试捕获子view，判断子view是否可以被拖动，这里所有子view都可以被拖动
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      return true
    }

    /**
     * clampViewPositionHorizontal：限制水平拖动的位置
     * viewLeft要在 -（viewRight.getWidth()） ~ 0 之间活动，不能超出这个范围，否则取对应的边界值
     */
    override fun clampViewPositionHorizontal(
      child: View,
      left: Int,
      dx: Int
    ): Int {
      var left = left
      if (child == viewLeft) {
        // viewLeft变化
        if (left < -viewRight.width) {
          // 滑到不能再滑动了
          left = -viewRight.width
        } else if (left > 0) {
          // 复位
          left = 0
        }
      }
      // Any child other than viewLeft keeps its proposed position without clamping.
      return left
    }

    /**
     * onViewPositionChanged : 位置发生变化时执行，可用作滑动跟随效果的处理
     * 拖动一个子view时另一个跟着一起动
     * left: 水平距离 top：垂直距离
     */
    override fun onViewPositionChanged(
      changedView: View,
      left: Int,
      top: Int,
      dx: Int,
      dy: Int
    ) {
      // The helper only offsets the captured view, so the other view is shifted by the same dx to
      // keep the two edges touching.
      if (changedView == viewLeft) {
        // viewLeft变化，需要改变viewRight

        viewRight.layout(
            viewRight.left + dx,
            viewRight.top,
            viewRight.right + dx,
            viewRight.bottom
        )

      } else if (changedView == viewRight) {
        // viewRight变化，需要改变viewLeft
        viewLeft.layout(
            viewLeft.left + dx,
            viewLeft.top,
            viewLeft.right + dx,
            viewLeft.bottom
        )

      }


    }

    /**
     * onViewReleased：当View被释放（手指松开）时执行
     * 根据滑动的位置来处理松手后是关闭还是展开的情况
     * 最终调用了smoothSlideViewTo让菜单view移动到指定位置
     * dragHelper是ViewDragHelper对象
     */
    override fun onViewReleased(
      releasedChild: View,
      xvel: Float,
      yvel: Float
    ) {
      // 以 viewLeft.width - viewRight.width / 2 为分界位置
      if (viewRight.left > viewLeft.width - viewRight.width / 2) {
        // 显示菜单
        dragHelper.smoothSlideViewTo(viewRight, viewLeft.width, 0)
      } else {
        // 隐藏菜单
        dragHelper.smoothSlideViewTo(
            viewRight,
            (viewLeft.width - viewRight.width),
            0
        )
      }

      // 调用这个方法刷新界面 保持viewLeft和viewRight两个View都在跟手指
      invalidate()
    }
  }

  // ViewDragHelper 这个工具类提供许多的回调机制，我们只需要填好对应的你所需要的即可
  private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, callback)

  /**
   * computeScroll ：不断调用，不断判断，不断滑动
   */
  override fun computeScroll() {
    // continueSettling advances the settle started in onViewReleased by one step; invalidating
    // while it returns true schedules the next computeScroll until the target position is reached.
    super.computeScroll()
    // 仍在滑动的时候返回true
    // 参数true 计算平稳的滑动
    if (dragHelper.continueSettling(true)) {
      // 不断刷新
      invalidate()
    }
  }

  /**
   * 编排子view的摆放：左菜单在左，右主内容紧随其后
   */
  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    // The constraint layout runs first and is then overridden: child 0 is placed at x 0 and child
    // 1 starts at child 0's measured width. Any relayout therefore puts both views back at these
    // starting positions and drops any drag offset. At least two children are needed.
    super.onLayout(changed, l, t, r, b)
    viewLeft = getChildAt(0)
    viewLeft.layout(
        0, 0,
        viewLeft.measuredWidth, viewLeft.measuredHeight
    )

    viewRight = getChildAt(1)
    viewRight.layout(
        viewLeft.measuredWidth, 0,
        viewLeft.measuredWidth + viewRight.measuredWidth, viewRight.measuredHeight
    )
  }

  /**
   * 测量View
   */
  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // 测量孩子 让它们自己去完成自己的测量工作
    measureChildren(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * 将拦截到的触摸事件交给 ViewDragHelper 来解析处理
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture coming
    // to this view; a null event is skipped.
    event?.let { dragHelper.processTouchEvent(it) }
    return true
  }

  fun reset() {

  }

}
