/*
 * Draws a guide bubble next to popupInfo.atView and erases a rounded hole over that view's screen
 * rect. initPopupContent adds the content, sizes it and hands off to doAttach. doAttach measures
 * the target on screen, chooses above or below and left or right, and shrinks the content to fit.
 * A posted step then sets the arrow, the translation and the animation. onDraw erases
 * highlightRect, and onTouchEvent turns a throttled tap into a click on the target, a listener
 * call and dismissal, while subclasses supply the layout.
 */
package com.fennenex.lib_ganghood.widget.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.BubbleLayout

/**
 * Punches a rounded transparent hole over the target area and turns any accepted tap on the popup
 * into a click on popupInfo.atView.
 */
abstract class CustomAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    /**
     * CLEAR-mode paint set up in init; drawing with it erases pixels instead of painting them.
     */
    private var paint: Paint = Paint()
    /**
     * Target rect in screen coordinates, copied once in initPopupContent and drawn by onDraw.
     */
    private val highlightRect: RectF = RectF()

    /**
     * Lowest allowed bubble bottom; doAttach recomputes it as the app height minus overflow.
     */
    var maxY = 0f
    /**
     * Final content translation from doAttach's posted step, after the content left offset is
     * subtracted.
     */
    var startTranslationX = 0f
    var startTranslationY = 0f
    var centerY = 0f
    var overflow = 0

    // 双击拦截相关
    private var lastClickTime = 0L
    /**
     * Optional; notified after performClick on the target and before dismiss.
     */
    private var listener: AtViewClickListener? = null

    fun setListener(listener: AtViewClickListener) {
        this.listener = listener
    }


    init {
        val mode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // 视图透明的
        paint.color = ColorUtils.getColor(R.color.color_transparent)
        paint.isAntiAlias = true //抗锯齿
        // 再根据xformode绘制
        paint.xfermode = mode

        // A software layer gives the view its own buffer, so CLEAR erases only this view's pixels
        // and what lies beneath shows through instead of black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        maxY = (XPopupUtils.getAppHeight(getContext())).toFloat()
        // 10dp in px; doAttach keeps this margin from the screen edge and from maxY.
        overflow = XPopupUtils.dp2px(getContext(), 10f)
    }

    /**
     * 获取指定view 在屏幕上的位置
     */
    private fun getAtViewRect(): Rect? {
        // Null when a or popupInfo.atView is missing; callers skip the highlight and positioning.
        if (popupInfo == null || popupInfo.atView == null) return null
        // getLocationOnScreen fills [x, y] of the view's top-left corner; the measured size then
        // gives right and bottom.
        val atViewRect = IntArray(2)
        popupInfo.atView.getLocationOnScreen(atViewRect)
        val left = atViewRect[0]
        val top = atViewRect[1]
        return Rect(
            left,
            top,
            left + popupInfo.atView.getMeasuredWidth(),
            top + popupInfo.atView.getMeasuredHeight()
        )
    }

    override fun initPopupContent() {
        // Adds the content only on the first init, so a repeat call does not add it twice.
        if (bubbleContainer.childCount == 0) {
            addInnerContent()
        }
        // Throws IllegalArgumentException when neither anchor is set.
        require(popupInfo.atView != null || popupInfo.watchView != null) {
            "atView() or watchView() must be called for BubbleAttachPopupView before show()\uff01"
        }
        bubbleContainer.elevation = XPopupUtils.dp2px(getContext(), 10f).toFloat()
        bubbleContainer.setShadowRadius(XPopupUtils.dp2px(getContext(), 0f))
        defaultOffsetY = popupInfo.offsetY
        defaultOffsetX = popupInfo.offsetX
        bubbleContainer.translationX = defaultOffsetX.toFloat()
        bubbleContainer.translationY = popupInfo.offsetY.toFloat()
        // Applies the max and fixed sizes to the content, then runs doAttach as the callback once
        // sizing is done.
        XPopupUtils.applyPopupSize(
            getPopupContentView() as ViewGroup,
            getMaxWidth(),
            getMaxHeight(),
            getPopupWidth(),
            getPopupHeight()
        ) { doAttach() }
        // 记录目标view区域，用于绘制镂空高亮
        getAtViewRect()?.let {
            highlightRect.set(it)
            postInvalidate()
        }
        // 弹出后短暂禁止点击
        isEnabled = false
        // Until this runs, onTouchEvent consumes and ignores every event.
        getPopupImplView().postDelayed({ isEnabled = true }, 800L)
    }

    /**
     * Positions the bubble only when atView is set; with only a watchView, or when the rect can't
     * be read, nothing is moved.
     */
    override fun doAttach() {
        if (popupInfo == null) {
            return
        }
        // E.g. an app height of 2000 and an overflow of 30 give 1970.
        maxY = (XPopupUtils.getAppHeight(context) - overflow).toFloat()

        val isRTL = XPopupUtils.isLayoutRtl(context)
        if (popupInfo.atView != null) {
            val atViewRect = getAtViewRect() ?: return
            val centerX: Int = ((atViewRect.left + atViewRect.right) / 2)
            val bottom: Float = (atViewRect.bottom + getPopupContentView().getMeasuredHeight()).toFloat()
            // E.g. a target bottom of 1800 plus a content height of 250 gives 2050 > 1970, so the
            // bubble goes above.
            val isShowUp = bottom > maxY
            centerY = ((atViewRect.top + atViewRect.bottom) / 2).toFloat()
            this.isShowUp = isShowUp
            // True when the target's center lies in the left half of the width from getAppWidth.
            isShowLeft = centerX < XPopupUtils.getAppWidth(getContext()) / 2

            val lp: ViewGroup.LayoutParams = getPopupContentView().getLayoutParams()

            // e.g. top 500 and the status bar height 80 give 420, so h = 390 with a 30 px overflow. The size only
            // shrinks, never grows.
            val height: Int = if (isShowUpToTarget()) atViewRect.top - XPopupUtils.getStatusBarHeight() else XPopupUtils.getScreenHeight(getContext()) - atViewRect.bottom
            val h: Int = height - overflow
            // Room from the target edge to the screen edge on the side the bubble extends to,
            // minus overflow; e.g. app width 1080, left 100 and overflow 30 give 950.
            val availableWidth: Int = (if (isShowLeft) XPopupUtils.getAppWidth(getContext()) - atViewRect.left else atViewRect.right) - overflow
            if (getPopupContentView().getMeasuredHeight() > h) {
                lp.height = h
            }
            if (getPopupContentView().getMeasuredWidth() > availableWidth) {
                lp.width = availableWidth
            }

            // Reapplied so the shrunken size takes effect in the next layout pass.
            getPopupContentView().setLayoutParams(lp)

            // Runs after layout so the measured size reflects the new layout params; popupInfo may already
            // be null by then.
            getPopupContentView().post {
                if (popupInfo == null) return@post
                // In LTR, the left case lines up the bubble's left with the target's left plus the
                // offset, and the right case lines up its right with the target's right minus the
                // offset; RTL uses negated distances from the right edge.
                startTranslationX = if (isRTL) {
                    if (!isShowLeft) {
                        // target在屏幕右侧
                        -(XPopupUtils.getAppWidth(getContext()) - atViewRect.right + defaultOffsetX).toFloat()
                    } else {
                        // target在屏幕左侧
                        -(XPopupUtils.getAppWidth(getContext()) - atViewRect.left - getPopupContentView().getMeasuredWidth() - defaultOffsetX).toFloat()
                    }
                } else {
                    if (isShowLeft) {
                        // target在屏幕左侧
                        (atViewRect.left + defaultOffsetX).toFloat()
                    } else {
                        // target在屏幕右侧
                        (atViewRect.right - getPopupContentView().getMeasuredWidth() - defaultOffsetX).toFloat()
                    }
                }

                // E.g. a target 200 wide and content 300 wide give a shift of -50, so a
                // left-aligned x of 100 becomes 50 and both centers meet at 200.
                if (popupInfo.isCenterHorizontal) {
                    // 如果居中对齐，则强制将气泡的x移至atView的中间
                    if (isShowLeft) {
                        // 气泡在右边
                        startTranslationX =
                            if (isRTL) {
                                startTranslationX + (atViewRect.width() - getPopupContentView().getMeasuredWidth()) / 2f
                            } else {
                                startTranslationX + (atViewRect.width() - getPopupContentView().getMeasuredWidth()) / 2f
                            }
                    } else { // 气泡在左边
                        startTranslationX =
                            if (isRTL) {
                                startTranslationX - (atViewRect.width() - getPopupContentView().getMeasuredWidth()) / 2f
                            } else {
                                startTranslationX - (atViewRect.width() - getPopupContentView().getMeasuredWidth()) / 2f
                            }
                    }
                }

                // E.g. a target top of 500, content height 200 and offset 0 give 300 when above;
                // below uses the target bottom plus the offset.
                startTranslationY = if (isShowUpToTarget()) {
                    atViewRect.top - getPopupContentView().getMeasuredHeight() - defaultOffsetY
                } else {
                    (atViewRect.bottom + defaultOffsetY)
                }.toFloat()

                if (isShowUpToTarget()) {
                    // The arrow points down at the target when the bubble is above it, and up when
                    // it is below.
                    bubbleContainer.setLook(BubbleLayout.Look.BOTTOM)
                } else {
                    bubbleContainer.setLook(BubbleLayout.Look.TOP)
                }

                if (popupInfo.isCenterHorizontal) {
                    bubbleContainer.setLookPositionCenter(true)
                } else {
                    // Arrow x relative to the bubble is the target center minus the bubble's x,
                    // taken before the content left offset is subtracted.
                    bubbleContainer.setLookPosition(atViewRect.left + atViewRect.width() / 2 - startTranslationX.toInt())
                }
                bubbleContainer.invalidate()
                // Subtracts the activity content's left offset from the screen-based x before it
                // is applied.
                startTranslationX -= getActivityContentLeft()
                getPopupContentView().setTranslationX(startTranslationX)
                getPopupContentView().setTranslationY(startTranslationY)
                initAndStartAnimation()

            }
        }


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (popupInfo == null) {
            return
        }
        // getAtViewRect only guards here; the rect drawn comes from initPopupContent().
        getAtViewRect()?.let {
            // Erases a hole with 8 px corners over the target so the target shows through the
            // popup.
            canvas.drawRoundRect(highlightRect, 8f, 8f, paint)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Consumes but ignores touches during the 800 ms after showing.
        if (!isEnabled) {
            return true
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // 防连点
            if (System.currentTimeMillis() - lastClickTime > 2 * 1000) {
                // Order: target click, then listener, then dismiss.
                if (popupInfo?.atView != null) {
                    popupInfo.atView.performClick()
                    listener?.onViewClick(popupInfo.atView)
                    dismiss()
                }
            }

            lastClickTime = System.currentTimeMillis()
        }


        // Returning true stops every event here, including ignored ones.
        return true
    }

    /**
     * Overridable hook with an empty base body.
     */
    open fun onTargetClicked() {

    }
}
