/*
 * Builds a title bar with a left slot, two right slots, a title, a subtitle, a loading indicator
 * and a red dot, all inflated from one layout into this ConstraintLayout. The constructor copies
 * XML attributes into fields, then updateViews pushes those fields into the child views; the
 * display setters both store a mode and apply it, so calling one later re-renders its slot from
 * the stored text, color and drawable. Slot clicks go to a dedicated left or right listener when
 * one is set, otherwise to the shared OnTitleBarClickListener with a button code, while taps on
 * the bar itself feed a double-tap detector. Several setters change only the view and leave the
 * stored field alone, so a later display-mode call can overwrite what they set.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil
import kotlin.annotation.AnnotationRetention

class GeneralTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each slot's mode holds one TitleDisplay value. From XML the left slot defaults to
     * DISPLAY_IMAGE. Without attributes every slot stays DISPLAY_NONE and updateViews hides it.
     */
    @TitleDisplay
    private var leftDisplay = DISPLAY_NONE
    @TitleDisplay
    private var rightDisplay = DISPLAY_NONE
    @TitleDisplay
    private var rightLeftDisplay = DISPLAY_NONE

    /**
     * -1 as a ColorInt is opaque white. It stays that way only when no attributes are given,
     * because the attribute branch always replaces it with a theme fallback.
     */
    @ColorInt
    private var titleBarBackground = -1
    private val topGuideLine: Space
    private val leftGroup: ConstraintLayout
    private val rightGroup: ConstraintLayout
    private val rightGroup2: ConstraintLayout
    private val titleGroup: LinearLayout
    private val leftImageView: AppCompatImageView
    private val rightImageView: AppCompatImageView
    private val rightImageView2: AppCompatImageView
    private val leftTextView: AppCompatTextView
    private val rightTextView: AppCompatTextView
    private val rightLeftTextView: AppCompatTextView
    private val titleTextView: AppCompatTextView
    private val subtitleTextView: AppCompatTextView
    private val loadingGroup: ConstraintLayout
    private val loadingProgressBar: ProgressBar
    private val loadingTextView: AppCompatTextView

    private val rightRedPoint: View

    /**
     * The fields from here down hold the state that updateViews and the display setters read.
     * Changing one of them alone does not touch the views.
     */
    private var fullTitleBar: Boolean = false
    private var showTitle: Boolean = true
    private var titleText: String = ""
    private var showSubtitle: Boolean = false
    private var subtitleText: String = ""
    private var leftText = ""
    private var rightText = ""
    private var rightLeftText = ""
    private var leftImageRes: Drawable? = null
    private var rightImageRes: Drawable? = null
    private var rightLeftImageRes: Drawable? = null

    @ColorInt
    private var titleTextColor: Int = -1

    @ColorInt
    private var leftTextColor: Int = -1

    @ColorInt
    private var rightTextColor: Int = -1

    @ColorInt
    private var rightLeftTextColor: Int = -1

    @ColorInt
    private var subtitleTextColor: Int = -1

    private var titleBarClickListener: OnTitleBarClickListener? = null
    private var rightClickListener: OnTitleBarRightClickListener? = null
    private var leftClickListener: OnTitleBarLeftClickListener? = null

    /**
     * 0 means no tap has been recorded yet. The bar's own click handler reads and rewrites these
     * two fields.
     */
    private var firstTapTime: Long = 0       // 第一次单击时间
    private var secondTapTime: Long = 0      // 第二次单击时间


    init {
        // 10dp horizontal padding is applied before inflation, so every inflated child sits inside
        // it.
        setPadding(dpToPx(10f), 0, dpToPx(10f), 0)
        minHeight = context.resources.getDimension(R.dimen.title_bar_height).toInt()
        // Inflation attaches the layout's children to this view, so every findViewById below must
        // run after it.
        View.inflate(context, R.layout.general_title_bar_layout, this)
        topGuideLine = findViewById(R.id.topGuideLine)
        leftGroup = findViewById(R.id.groupLeft)
        rightGroup = findViewById(R.id.groupRight)
        rightGroup2 = findViewById(R.id.groupRight2)
        titleGroup = findViewById(R.id.groupTitle)
        leftImageView = findViewById(R.id.imgLeft)
        rightImageView = findViewById(R.id.imgRight)
        rightImageView2 = findViewById(R.id.imgRight2)
        leftTextView = findViewById(R.id.tvLeft)
        rightTextView = findViewById(R.id.tvRight)
        rightLeftTextView = findViewById(R.id.tvRight2)
        titleTextView = findViewById(R.id.tvTitle)
        subtitleTextView = findViewById<AppCompatTextView>(R.id.tvSubtitle)
        loadingGroup = findViewById(R.id.loadingGroup)
        loadingProgressBar = findViewById(R.id.loadingPb)
        loadingTextView = findViewById(R.id.tvLoading)

        rightRedPoint = findViewById(R.id.rightRedPoint)

        // Listeners are wired before attributes are parsed, because they only read listener fields
        // at click time.
        handleClick()

        // With no attributes the colors keep -1 (white text on a white background) and all slots
        // stay hidden.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.GeneralTitleBar).run {
                titleBarBackground = getColor(R.styleable.GeneralTitleBar_titleBarBackground, getThemeColor(R.attr.title_bar_background_color))
                fullTitleBar = getBoolean(R.styleable.GeneralTitleBar_fullTitleBar, false)

                showTitle = getBoolean(R.styleable.GeneralTitleBar_showTitle, true)
                // setTitleText stores the field as well. updateViews then shows it, but only if
                // showTitle is true.
                setTitleText(getString(R.styleable.GeneralTitleBar_titleText) ?: "")
                titleTextColor = getColor(R.styleable.GeneralTitleBar_titleTextColor, getThemeColor(R.attr.title_bar_text_color))

                val text = getResourceId(R.styleable.GeneralTitleBar_subtitleText, 0)
                // setSubtitle may make the view visible here. updateViews later recomputes that
                // visibility from showSubtitle and the text, so this is not final.
                setSubtitle(text)
                showSubtitle = getBoolean(R.styleable.GeneralTitleBar_showSubtitle, false)
                subtitleTextColor = getColor(R.styleable.GeneralTitleBar_subtitleTextColor, getThemeColor(R.attr.subtitle_color))

                // Only a string resource reference is picked up for the left text. A literal
                // yields id 0, and setLeftText(Int) returns early on 0.
                val leftTextRes = getResourceId(R.styleable.GeneralTitleBar_leftText, 0)
                setLeftText(leftTextRes)
                leftTextColor = getColor(R.styleable.GeneralTitleBar_leftTextColor, getThemeColor(R.attr.title_bar_text_color))
                leftImageRes = getDrawable(R.styleable.GeneralTitleBar_leftImageRes)
                leftDisplay = getInt(R.styleable.GeneralTitleBar_leftDisplay, DISPLAY_IMAGE)
                // The raw string is taken first. setRightText(Int) then replaces it only when the
                // attribute is a resource reference (non-zero id), so a literal string in XML
                // survives.
                val rightTextRes = getString(R.styleable.GeneralTitleBar_rightText)
                rightText = rightTextRes ?: ""
                rightLeftText = getString(R.styleable.GeneralTitleBar_rightLeftText) ?: ""
                val rightTextResId = getResourceId(R.styleable.GeneralTitleBar_rightText, 0)
                setRightText(rightTextResId)
                rightTextColor = getColor(R.styleable.GeneralTitleBar_rightTextColor, getThemeColor(R.attr.title_bar_text_color))
                rightLeftTextColor = getColor(R.styleable.GeneralTitleBar_rightLeftTextColor, getThemeColor(R.attr.title_bar_text_color))
                rightImageRes = getDrawable(R.styleable.GeneralTitleBar_rightImageRes)
                rightLeftImageRes = getDrawable(R.styleable.GeneralTitleBar_rightLeftImageRes)
                rightDisplay = getInt(R.styleable.GeneralTitleBar_rightDisplay, DISPLAY_NONE)
                rightLeftDisplay = getInt(R.styleable.GeneralTitleBar_rightLeftDisplay, DISPLAY_NONE)

                // Every attribute has already been copied into a field, so the fullTitleBar branch
                // below can run after recycling.
                recycle()

                // When fullTitleBar is set, the top spacer is given the status bar's height. The
                // bar's contents then sit below the status bar area.
                if (fullTitleBar) {
                    topGuideLine.layoutParams.height = BarUtils.getStatusBarHeight()
                    val lp = topGuideLine.layoutParams
                    if (lp != null) {
                        lp.height = BarUtils.getStatusBarHeight()
                        topGuideLine.layoutParams = lp
                    } else {
                        topGuideLine.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()).apply {
                            topToTop = LayoutParams.PARENT_ID
                        }
                    }
                    topGuideLine.isVisible = true
                }
            }
        }
        // This is the single point where parsed fields reach the views. Setters called later apply
        // themselves directly.
        updateViews()
    }

    /**
     * 各种点击事件
     */
    private fun handleClick() {
        // The right side of the elvis is taken only when leftClickListener is null, because run
        // returns Unit, which is non-null, once the listener exists. 300L is handed to the
        // setOnSingleClick extension.
        leftGroup.setOnSingleClick({
            leftClickListener?.run { onLeftClick() } ?: titleBarClickListener?.onTitleBarClick(LEFT_BUTTON_CLICK)
        }, 300L)

        rightGroup.forbidAccessibility()
        rightGroup.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // A click is accepted only if more than 800 ms have passed since the last accepted one
            // stored on the view. For example, after an accepted click at t=1000, a tap at 1500 is
            // dropped (500 ≤ 800) and one at 1900 passes (900). The throttle is skipped when the
            // group view implements Checkable.
            if (curTime - rightGroup.getLastClickTime() > 800 || rightGroup is Checkable) {
                rightGroup.setLastClickTime(curTime)
                // The shared listener gets RIGHT_BUTTON_CLICK only when no rightClickListener is
                // set.
                rightClickListener?.onRightClick() ?: titleBarClickListener?.onTitleBarClick(RIGHT_BUTTON_CLICK)
            }
        }

        rightGroup2.forbidAccessibility()
        rightGroup2.forbidAccessibility()
        rightGroup2.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - rightGroup2.getLastClickTime() > 800 || rightGroup2 is Checkable) {
                rightGroup2.setLastClickTime(curTime)
                // This slot has no dedicated listener; it always reports RIGHT_BUTTON_CLICK_2 to
                // the shared listener.
                titleBarClickListener?.onTitleBarClick(RIGHT_BUTTON_CLICK_2)
            }
        }

        // This is the double-tap detector. A tap within 1000 ms of the previous tap fires
        // onTitleBarDoubleClicked2. From the second tap onward, any tap within 5000 ms of
        // secondTapTime only resets firstTapTime. Trace: taps at 0 and 400 fire (400 ≤ 1000) and
        // set secondTapTime=400. A tap at 3000 is swallowed (2600 ≤ 5000). A tap at 5800 passes
        // the cooldown but not the window (2800 > 1000). A tap at 6200 fires again.
        this.setOnClickListener {
            val curTs = System.currentTimeMillis()

            if (firstTapTime == 0L) {
                firstTapTime = curTs
                return@setOnClickListener
            }

            // The first time this is reached, secondTapTime is set whether or not this tap turns
            // out to be a double tap. That starts the 5000 ms cooldown either way.
            if (secondTapTime == 0L) {
                secondTapTime = curTs
            } else if (curTs - secondTapTime <= 5000) {
                firstTapTime = curTs
                return@setOnClickListener
            }
            if (curTs - firstTapTime <= 1000) {
                titleBarClickListener?.onTitleBarDoubleClicked2()
                secondTapTime = curTs
            }
            firstTapTime = curTs
        }
    }

    private fun updateViews() {
        setBackgroundColor(titleBarBackground)
        if (showTitle) {
            titleTextView.isVisible = true
            titleTextView.text = titleText
            titleTextView.setTextColor(titleTextColor)
        } else {
            titleTextView.isVisible = false
        }

        // The subtitle shows only when it is enabled and isEmptyText reports text. Color and text
        // are written only in that case.
        subtitleTextView.isVisible = showSubtitle && !subtitleText.isEmptyText
        if (subtitleTextView.isVisible) {
            subtitleTextView.setTextColor(subtitleTextColor)
            subtitleTextView.text = subtitleText
        }

        // The display setters write the views and also rewrite the same fields, so replaying them
        // here is idempotent.
        setLeftDisplay(leftDisplay)
        setRightDisplay(rightDisplay)
        setRightLeftDisplay(rightLeftDisplay)
    }

    fun setRightTextStyle(@ColorInt colorInt: Int, isAlpha: Boolean) {
        rightTextView.setTextColor(colorInt)
        // isAlpha dims the right text to half opacity; otherwise it is fully opaque.
        rightTextView.alpha = if (isAlpha) 0.5f else 1f
    }


    /**
     * Both parameters default to false, so a call with no arguments hides both right slots.
     */
    fun setRightGroupVisible(visible: Boolean = false, visible2: Boolean = false) {
        rightGroup.isVisible = visible
        rightGroup2.isVisible = visible2
    }

    /**
     * Both helpers below hide loadingGroup. The loading line must therefore come last, or loading
     * could never be shown.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        setTitleVisible(!isLoading)
        setSubtitleVisible(!isLoading)
        loadingGroup.isVisible = isLoading
    }

    fun setRightRedPointVisible(isVisible: Boolean) {
        rightRedPoint.isVisible = isVisible
    }

    fun getRightVisible() = rightGroup.isVisible

    /**
     * Takes a theme attribute, not a color. It is resolved through the theme and stored in
     * titleBarBackground.
     */
    fun setBgColor(@AttrRes color: Int) {
        titleBarBackground = getThemeColor(color)
        setBackgroundColor(titleBarBackground)
    }

    /**
     * DISPLAY_TEXT and DISPLAY_IMAGE show the group and toggle its children. Any other value,
     * DISPLAY_NONE included, hides only the group and leaves the children's visibility as it was.
     */
    fun setLeftDisplay(type: Int) {
        leftDisplay = type
        when (type) {
            DISPLAY_TEXT -> {
                leftGroup.isVisible = true
                leftTextView.isVisible = true
                leftImageView.isVisible = false
                leftTextView.setTextColor(leftTextColor)
                leftTextView.text = leftText
            }
            DISPLAY_IMAGE -> {
                leftGroup.isVisible = true
                leftTextView.isVisible = false
                leftImageView.isVisible = true
                leftImageView.setImageDrawable(leftImageRes)
            }
            else -> {
                leftGroup.isVisible = false
            }
        }
    }

    /**
     * Only the view changes. The leftText field keeps its old value, so a later
     * setLeftDisplay(DISPLAY_TEXT) restores the old text.
     */
    fun setLeftText(leftText: String) {
        leftTextView.text = leftText
    }

    fun setLeftTextEnable(isEnable: Boolean) {
        // Enabling switches the slot to text mode and makes it clickable. Disabling hides the slot
        // and makes it unclickable.
        if (isEnable) setLeftDisplay(DISPLAY_TEXT) else setLeftDisplay(DISPLAY_NONE)
        setLeftClickable(isEnable)
    }

    fun setLeftVisible(visible: Boolean) {
        leftGroup.isVisible = visible
    }

    fun setRightBgClickable(isRedBg: Boolean) {
        // Both layout params must be ConstraintLayout.LayoutParams. If the text view's params are
        // not, the group is resized but the background, color and clickability are left unchanged.
        val lp = rightGroup.layoutParams as? LayoutParams ?: return
        lp.width = SizeUtils.dp2px(50f)
        lp.height = SizeUtils.dp2px(30f)
        rightGroup.layoutParams = lp

        val lpT = rightTextView.layoutParams as? LayoutParams ?: return
        lpT.width = SizeUtils.dp2px(50f)
        lpT.height = SizeUtils.dp2px(30f)
        rightTextView.layoutParams = lpT
        rightGroup.setBackgroundResource(if (isRedBg) R.drawable.btn_selected_labels_blue_gray else R.drawable.btn_selected_labels_gray)
        // The color goes to the view only, not to rightTextColor, so a later
        // setRightDisplay(DISPLAY_TEXT) reapplies the stored color.
        setRightTextColor(UiUtil.getColor(R.color.color_FFFFFF))
        setRightClickable(isRedBg)
    }

    fun setRightDisplay(type: Int) {
        rightDisplay = type
        when (type) {
            DISPLAY_TEXT -> {
                rightGroup.isVisible = true
                rightTextView.isVisible = true
                rightImageView.isVisible = false
                rightTextView.setTextColor(rightTextColor)
                rightTextView.text = rightText
            }
            DISPLAY_IMAGE -> {
                rightGroup.isVisible = true
                rightTextView.isVisible = false
                rightImageView.isVisible = true
                // The drawable is set as the view's background, not its image source.
                // setRightImageBackground writes to the same slot.
                rightImageView.background = rightImageRes
            }
            else -> {
                rightGroup.isVisible = false
            }
        }
    }

    fun setRightLeftDisplay(type: Int) {
        rightLeftDisplay = type
        when (type) {
            DISPLAY_TEXT -> {
                rightGroup2.isVisible = true
                rightLeftTextView.isVisible = true
                rightImageView2.isVisible = false
                rightLeftTextView.setTextColor(rightLeftTextColor)
                rightLeftTextView.text = rightLeftText
            }
            DISPLAY_IMAGE -> {
                rightGroup2.isVisible = true
                rightLeftTextView.isVisible = false
                rightImageView2.isVisible = true
                rightImageView2.background = rightLeftImageRes
            }
            else -> {
                rightGroup2.isVisible = false
            }
        }
    }

    fun setRightLeftVisible(visible: Boolean) {
        rightGroup2.isVisible = visible
    }

    /**
     * This updates both the field and the view, so the text survives a later
     * setRightDisplay(DISPLAY_TEXT).
     */
    fun setRightText(text: String) {
        rightText = text
        rightTextView.text = text
    }

    fun setRightVisible(visible: Boolean) {
        rightGroup.isVisible = visible
    }

    fun setSubtitle(textResId: Int) {
        // Id 0 means no resource and leaves the subtitle unchanged. Any other id shows the view
        // even when showSubtitle is false.
        if (textResId == 0) return
        subtitleTextView.isVisible = true

        subtitleText = context.getString(textResId)
        subtitleTextView.text = subtitleText
    }


    fun setSubtitleText(subtitleText: String) {
        // The view becomes visible even for an empty string.
        subtitleTextView.isVisible = true
        this.subtitleText = subtitleText
        subtitleTextView.text = subtitleText
    }

    fun setSubtitleVisible(visible: Boolean) {
        subtitleTextView.isVisible = visible
        // Showing or hiding the subtitle always ends the loading state.
        loadingGroup.isVisible = false
    }

    fun setTitle(textResId: Int) {
        // Id 0 is ignored. Otherwise both titleText and the view are updated.
        if (textResId == 0) return
        titleText = context.getString(textResId)
        titleTextView.text = titleText
    }

    /**
     * 0 clears the end drawable. 2 uses icon_me_female, and any other value uses icon_me_male.
     */
    fun setTitleDrawableEnd(type: Int) {
        when (type) {
            0 -> {
                titleTextView.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                val drawable = ContextCompat.getDrawable(context, if (type == 2) R.mipmap.icon_me_female else R.mipmap.icon_me_male)
                    ?: return
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                titleTextView.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    fun setTitleGroupVisible(visible: Boolean) {
        titleGroup.isVisible = visible
    }

    fun setTitleText(titleText: String) {
        titleTextView.text = titleText
        this.titleText = titleText
    }

    fun setTitleVisible(visible: Boolean) {
        titleTextView.isVisible = visible
        // Like setSubtitleVisible, this also hides the loading group.
        loadingGroup.isVisible = false
    }

    //******************************************************公共方法**********************************************************************************************************************

    fun setLeftText(textResId: Int) {
        // Id 0 is ignored. A real id updates both the field and the view, unlike
        // setLeftText(String).
        if (textResId == 0) return
        leftText = context.getString(textResId)
        leftTextView.text = leftText
    }

    fun setRightText(textResId: Int) {
        if (textResId == 0) return
        rightText = context.getString(textResId)
        rightTextView.text = rightText
    }

    fun getLeftView(): View {
        return leftGroup
    }

    fun getRightImgView(): View {
        return rightImageView
    }

    fun getRightLeftImgView(): View {
        return rightImageView2
    }

    fun getRightTextView(): TextView {
        return rightTextView
    }

    fun getRightView(): View {
        return rightGroup
    }

    /**
     * 标题栏背景颜色
     * @param color 颜色值
     */
    fun setBgColorResId(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setBgResource(@DrawableRes bgResId: Int) {
        setBackgroundResource(bgResId)
    }

    fun setLeftClickable(isClickable: Boolean) {
        leftGroup.isClickable = isClickable
    }

    /**
     * 左边文本的颜色
     * @param colorInt 文本颜色
     */
    fun setLeftTextColor(@ColorInt colorInt: Int) {
        leftTextView.setTextColor(colorInt)
    }

    fun setLoadingText(text: String) {
        loadingTextView.text = text
    }

    fun setOnTitleBarClickListener(onClickListener: OnTitleBarClickListener) {
        titleBarClickListener = onClickListener
    }

    fun setOnTitleBarLeftClickListener(onTitleBarLeftClickListener: OnTitleBarLeftClickListener) {
        leftClickListener = onTitleBarLeftClickListener
    }
    fun setOnTitleBarRightClickListener(onTitleBarRightClickListener: OnTitleBarRightClickListener) {
        rightClickListener = onTitleBarRightClickListener
    }
    /**
     * Setting false stops the right group from receiving taps, so its throttled handler never
     * runs.
     */
    fun setRightClickable(isClickable: Boolean) {
        rightGroup.isClickable = isClickable
    }

    fun setRightImageBackground(draw : Drawable) {
        rightImageView.background = draw
    }

    fun setRightTextColor(@ColorInt colorInt: Int) {
        rightTextView.setTextColor(colorInt)
    }

    fun setSubtitleTextColor(@ColorInt colorInt: Int) = subtitleTextView.setTextColor(colorInt)

    fun setTitleEllipsize(where: TextUtils.TruncateAt) {
        titleTextView.ellipsize = where
    }

    fun setTitleTextColor(@ColorInt colorInt: Int) {
        titleTextView.setTextColor(colorInt)
    }


    companion object {
        /**
         * These are the codes passed to onTitleBarClick, one per slot.
         */
        const val LEFT_BUTTON_CLICK = 0x1001
        const val RIGHT_BUTTON_CLICK = 0x1002
        const val RIGHT_BUTTON_CLICK_2 = 0x1003

        /**
         * The ints read for leftDisplay, rightDisplay and rightLeftDisplay are compared against
         * these values.
         */
        const val DISPLAY_NONE = 2
        const val DISPLAY_TEXT = 0
        const val DISPLAY_IMAGE = 1

    }

    /**
     * Source-only retention restricts the annotated fields to the three display constants for lint
     * without adding anything at runtime.
     */
    @IntDef(DISPLAY_NONE, DISPLAY_TEXT, DISPLAY_IMAGE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TitleDisplay

    /**
     * onTitleBarClick receives the left code only when no left listener is set, the right code
     * only when no right listener is set, and the second right code always. The bar's double-tap
     * detector calls onTitleBarDoubleClicked2; both double-click hooks default to no-ops.
     */
    interface OnTitleBarClickListener {
        /**
         * [LEFT_BUTTON_CLICK], [RIGHT_BUTTON_CLICK]
         */
        fun onTitleBarClick(clickType: Int)
        fun onTitleBarDoubleClicked() {}
        fun onTitleBarDoubleClicked2() {}
    }

    interface OnTitleBarLeftClickListener {
        fun onLeftClick()
    }

    interface OnTitleBarRightClickListener {
        fun onRightClick()
    }

    /**
     * Implementers only need onTitleBarClick, because the double-tap hook is given an empty body.
     */
    interface NoDoubleClickedListener : OnTitleBarClickListener {
        override fun onTitleBarDoubleClicked2() {}
    }
}
