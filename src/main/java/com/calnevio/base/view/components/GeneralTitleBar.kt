/*
 * Builds a title bar on ConstraintLayout from an inflated layout with a left group, a title and
 * subtitle, two right-hand groups (groupRight and groupRight2), a loading group and a red dot. The
 * constructor finds every child view, wires the click handlers, copies XML attributes into private
 * fields and then calls refreshViews, which pushes those fields into the views through the three
 * display setters. Later setters either update a field and its view together or touch only the
 * view. A display setter called afterwards rewrites text, colour and image from the fields, so
 * view-only changes are lost at that point. Group clicks go to a side-specific listener when one
 * is set and otherwise to the general OnTitleBarClickListener, and taps on the bar itself feed a
 * timing check that may call onTitleBarDoubleClicked.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnevio.base.R
import com.calnevio.base.ext.dpToPx
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getThemeColor
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setOnThrottleClickListener
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

class GeneralTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setters accept only ELEMENT_DISPLAY_TEXT and ELEMENT_DISPLAY_IMAGE as showing the group.
     * Any other value hides the whole group, as ELEMENT_DISPLAY_NONE does.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        flag = true,
        value = [ELEMENT_DISPLAY_TEXT, ELEMENT_DISPLAY_IMAGE, ELEMENT_DISPLAY_NONE]
    )
    annotation class TitleDisplay

    // region listeners
    private var clickListener: OnTitleBarClickListener? = null
    private var leftClickListener: OnTitleBarLeftClickListener? = null
    private var rightClickListener: OnTitleBarRightClickListener? = null

    /**
     * 0 means no tap yet; once set it never returns to 0, and only handleBarDoubleClick reads or
     * writes it.
     */
    private var firstClickTime: Long = 0 // 两次有效点击的第一次时间
    /**
     * Also starts at 0; after it is first set, taps within 5000 ms of it only restart
     * firstClickTime.
     */
    private var secondClickTime: Long = 0 // 两次有效点击的第二次时间
    // endregion

    // region basic properties
    private var initialized: Boolean = false

    /**
     * Read by refreshViews during init and written by setBgColor; setBgColorResId and
     * setBgResource bypass it.
     */
    @ColorInt
    private var backgroundColor: Int = Color.WHITE
    private var fullTitleBar: Boolean = false
    // endregion

    // region title properties
    private var showTitle: Boolean = true
    private var titleText: String = ""

    @ColorInt
    private var titleTextColor: Int = Color.WHITE
    // endregion

    // region subtitle properties
    private var showSubtitle: Boolean = false

    private var subtitleText: String = ""

    @ColorInt
    private var subtitleTextColor: Int = Color.WHITE
    // endregion

    // region left properties
    @TitleDisplay
    private var leftDisplay: Int = ELEMENT_DISPLAY_NONE
    /**
     * Set only by the attribute read and setLeftText(resId); the text case of setLeftDisplay
     * copies it into tvLeft.
     */
    private var leftText: String = ""
    /**
     * Assigned only from the leftImageRes attribute.
     */
    private var leftImage: Drawable? = null
    @ColorInt
    private var leftTextColor: Int = Color.WHITE
    // endregion

    // region right left properties
    @TitleDisplay
    private var rightLeftDisplay: Int = ELEMENT_DISPLAY_NONE
    private var rightLeftText: String = ""
    private var rightLeftImage: Drawable? = null

    @ColorInt
    private var rightLeftTextColor: Int = Color.WHITE
    // endregion

    // region right properties
    @TitleDisplay
    private var rightDisplay: Int = ELEMENT_DISPLAY_NONE
    /**
     * Written from XML and by both setRightText overloads.
     */
    private var rightText: String = ""
    private var rightImage: Drawable? = null

    @ColorInt
    private var rightTextColor: Int = Color.WHITE
    // endregion

    // region each of the elements
    // guide lines
    private val topGuideLine: Space

    // layout groups
    private val groupLeft: ConstraintLayout
    private val groupRight: ConstraintLayout
    /**
     * Holds the right-left element: tvRight2, imgRight2 and the rightLeft fields drive it, and its
     * clicks report ELEMENT_RIGHT_2.
     */
    private val groupRight2: ConstraintLayout
    private val groupTitle: LinearLayout

    // images
    private val imgLeft: AppCompatImageView
    private val imgRight: AppCompatImageView
    private val imgRight2: AppCompatImageView

    // texts
    private val tvLeft: AppCompatTextView
    private val tvRight: AppCompatTextView
    private val tvRight2: AppCompatTextView
    private val tvTitle: AppCompatTextView
    private val tvSubtitle: AppCompatTextView

    // loading
    private val loadingGroup: ConstraintLayout
    private val loadingProgressBar: ProgressBar
    private val tvLoading: AppCompatTextView
    /**
     * Shown or hidden only through setRightRedPointVisible.
     */
    private val rightRedPoint: View

    // endregion each of the elements

    init {
        // Padding of 10 dp on each side is set before inflation; minHeight comes from the
        // title_bar_height dimension, truncated to whole pixels by toInt().
        setPadding(dpToPx(10f), 0, dpToPx(10f), 0)
        minHeight = context.resources.getDimension(R.dimen.title_bar_height).toInt()
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below must follow it.
        inflate(context, R.layout.general_title_bar_layout, this)

        topGuideLine = this.findViewById(R.id.topGuideLine)
        groupLeft = this.findViewById(R.id.groupLeft)
        groupRight = this.findViewById(R.id.groupRight)
        groupRight2 = this.findViewById(R.id.groupRight2)
        groupTitle = this.findViewById(R.id.groupTitle)
        imgLeft = this.findViewById(R.id.imgLeft)
        imgRight = this.findViewById(R.id.imgRight)
        imgRight2 = this.findViewById(R.id.imgRight2)
        tvLeft = this.findViewById(R.id.tvLeft)
        tvRight = this.findViewById(R.id.tvRight)
        tvRight2 = this.findViewById(R.id.tvRight2)
        tvTitle = this.findViewById(R.id.tvTitle)
        tvSubtitle = this.findViewById(R.id.tvSubtitle)
        loadingGroup = this.findViewById(R.id.loadingGroup)
        loadingProgressBar = this.findViewById(R.id.loadingPb)
        tvLoading = this.findViewById(R.id.tvLoading)
        rightRedPoint = this.findViewById(R.id.rightRedPoint)

        // Handlers are wired before the attributes are read; they look up the listener fields only
        // when a click happens, so listeners set later still take effect.
        handleClick()

        // Without attrs every field keeps its declared default, so refreshViews then shows a white
        // bar with an empty title and hides the left group and both right groups.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GeneralTitleBar)
            backgroundColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_titleBarBackground,
                getThemeColor(R.attr.title_bar_background_color)
            )
            fullTitleBar = typedArray.getBoolean(R.styleable.GeneralTitleBar_fullTitleBar, false)
            showTitle = typedArray.getBoolean(R.styleable.GeneralTitleBar_showTitle, true)
            // A missing titleText attribute becomes an empty string; setTitleText stores it in
            // titleText as well as in tvTitle.
            setTitleText(typedArray.getString(R.styleable.GeneralTitleBar_titleText).orEmpty())
            titleTextColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_titleTextColor, getThemeColor(
                    R.attr.title_bar_text_color
                )
            )
            // Only a string resource reference is taken: getResourceId returns 0 for a literal
            // value or a missing attribute, and setSubtitle ignores 0. Any VISIBLE it sets is
            // re-decided by refreshViews from showSubtitle.
            setSubtitle(typedArray.getResourceId(R.styleable.GeneralTitleBar_subtitleText, 0))
            showSubtitle = typedArray.getBoolean(R.styleable.GeneralTitleBar_showSubtitle, false)
            subtitleTextColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_subtitleTextColor, getThemeColor(
                    R.attr.subtitle_color
                )
            )

            // As with the subtitle, only a resource reference reaches leftText; a literal string
            // leaves it empty.
            setLeftText(typedArray.getResourceId(R.styleable.GeneralTitleBar_leftText, 0))
            leftTextColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_leftTextColor,
                getThemeColor(R.attr.title_bar_text_color)
            )
            leftImage = typedArray.getDrawable(R.styleable.GeneralTitleBar_leftImageRes)
            // With attrs present the left side defaults to ELEMENT_DISPLAY_IMAGE, whereas without
            // attrs the field keeps ELEMENT_DISPLAY_NONE.
            leftDisplay = typedArray.getInt(
                R.styleable.GeneralTitleBar_leftDisplay,
                ELEMENT_DISPLAY_IMAGE
            )

            // rightText is read twice: getString here covers a literal value, and
            // setRightText(resId) below replaces it only for a resource reference, because a
            // literal gives id 0 and that overload returns early.
            rightText = typedArray.getString(R.styleable.GeneralTitleBar_rightText).orEmpty()
            rightLeftText =
                typedArray.getString(R.styleable.GeneralTitleBar_rightLeftText).orEmpty()

            setRightText(typedArray.getResourceId(R.styleable.GeneralTitleBar_rightText, 0))
            rightTextColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_rightTextColor,
                getThemeColor(R.attr.title_bar_text_color)
            )
            rightLeftTextColor = typedArray.getColor(
                R.styleable.GeneralTitleBar_rightLeftTextColor,
                getThemeColor(R.attr.title_bar_text_color)
            )
            rightImage = typedArray.getDrawable(R.styleable.GeneralTitleBar_rightImageRes)
            rightLeftImage = typedArray.getDrawable(R.styleable.GeneralTitleBar_rightLeftImageRes)
            rightDisplay = typedArray.getInt(
                R.styleable.GeneralTitleBar_rightDisplay,
                ELEMENT_DISPLAY_NONE
            )
            rightLeftDisplay = typedArray.getInt(
                R.styleable.GeneralTitleBar_rightLeftDisplay,
                ELEMENT_DISPLAY_NONE
            )
            typedArray.recycle()

            // The top space is resized and made visible only for fullTitleBar; otherwise it keeps
            // the size and visibility from the inflated layout.
            if (fullTitleBar) {
                // The guideline at the top is given BarUtils.getStatusBarHeight() as its height, which pushes the
                // content below it down.
                topGuideLine.layoutParams.height = BarUtils.getStatusBarHeight()
                topGuideLine.layoutParams?.apply {
                    this.height = BarUtils.getStatusBarHeight()
                    topGuideLine.layoutParams = this
                } ?: run {
                    topGuideLine.layoutParams =
                        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()).apply {
                            topToTop = ConstraintSet.PARENT_ID
                        }
                }
                topGuideLine.visibility = View.VISIBLE
            }
        }
        // Runs with or without attrs, so the view state always starts from the field values.
        this.refreshViews()
    }

    /**
     * Returns silently when the view's params are not ConstraintLayout.LayoutParams; assigning
     * layoutParams back makes the view request a new layout.
     */
    private fun setViewWidth(view: View, width: Int) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /**
     * Left clicks go through setOnThrottleClickListener with 300L and right clicks through
     * singleClick. A side-specific listener, when set, takes the click and the general listener is
     * not called; groupRight2 has no specific listener and always reports ELEMENT_RIGHT_2 to the
     * general one.
     */
    private fun handleClick() {
        groupLeft.setOnThrottleClickListener({
            if (leftClickListener != null) {
                leftClickListener?.onLeftClick()
            } else if (clickListener != null) {
                clickListener?.onTitleBarClick(ELEMENT_LEFT)
            }
        }, 300L)
        groupRight.forbidAccessibility()
        groupRight.singleClick {
            if (rightClickListener != null) {
                rightClickListener?.onRightClick()
            } else clickListener?.onTitleBarClick(ELEMENT_RIGHT_1)
        }

        groupRight2.forbidAccessibility()
        groupRight2.forbidAccessibility()
        groupRight2.singleClick {
            clickListener?.onTitleBarClick(ELEMENT_RIGHT_2)
        }
        // The bar's own listener receives taps that no clickable child consumes and feeds them to
        // handleBarDoubleClick.
        setOnClickListener { handleBarDoubleClick() }
    }

    /**
     * Applies every stored field to the views; it is called only from init, so later setters must
     * update views themselves.
     */
    private fun refreshViews() {
        setBackgroundColor(backgroundColor)
        if (showTitle) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = titleText
            tvTitle.setTextColor(titleTextColor)
        } else {
            tvTitle.visibility = View.GONE
        }
        // Shown only when showSubtitle is set and isNullOrBlank() is false for subtitleText, so
        // with showSubtitle at its default of false a subtitle attribute alone stays hidden.
        tvSubtitle.visibility =
            if (showSubtitle && !subtitleText.isNullOrBlank()) View.VISIBLE else View.GONE
        if (tvSubtitle.visibility == View.VISIBLE) {
            tvSubtitle.setTextColor(subtitleTextColor)
            tvSubtitle.text = subtitleText
        }
        setLeftDisplay(leftDisplay)
        setRightDisplay(rightDisplay)
        setRightLeftDisplay(rightLeftDisplay)
    }

    fun getLeftView(): View = groupLeft

    /**
     * Returns the image view, not the clickable groupRight that getRightView returns.
     */
    fun getRightImgView(): View = imgRight

    fun getRightLeftImgView(): View = imgRight2

    fun getRightTextView(): TextView = tvRight

    fun getRightView(): View = groupRight

    /**
     * Checks the group's own visibility only; a VISIBLE group inside a hidden bar still gives
     * true.
     */
    fun getRightVisible(): Boolean {
        return groupRight.visibility == View.VISIBLE
    }

    open fun onRecycle() {}

    /**
     * un set to true dims tvRight to half opacity. The colour is not stored in rightTextColor, so
     * a later setRightDisplay(ELEMENT_DISPLAY_TEXT) restores the stored colour while the alpha
     * stays.
     */
    fun setRightTextStyle(@ColorInt color: Int, un: Boolean) {
        tvRight.setTextColor(color)
        tvRight.alpha = if (un) 0.5f else 1f
    }

    /**
     * Changes visibility only; rightDisplay and rightLeftDisplay keep their values, so a group
     * shown here keeps whichever child view was last chosen.
     */
    fun setRightGroupVisible(rVisible: Boolean, rLeftVisible: Boolean) {
        groupRight.visibility = if (rVisible) View.VISIBLE else View.GONE
        groupRight2.visibility = if (rLeftVisible) View.VISIBLE else View.GONE
    }

    /**
     * setTitleVisible and setSubtitleVisible each hide loadingGroup, so the loading visibility has
     * to be set after them. Turning loading off shows tvTitle and tvSubtitle even when showTitle
     * or showSubtitle is false or the subtitle is empty.
     */
    fun setLoadingVisible(show: Boolean) {
        setTitleVisible(!show)
        setSubtitleVisible(!show)
        loadingGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setRightRedPointVisible(isShow: Boolean) {
        rightRedPoint.isVisible = isShow
    }

    /**
     * Resolves a theme attribute, not a colour resource, and stores the result in backgroundColor.
     */
    fun setBgColor(@AttrRes colorAttr: Int) {
        backgroundColor = getThemeColor(colorAttr)
        setBackgroundColor(backgroundColor)
    }

    /**
     * Applies the given colour value as it is, without storing it in backgroundColor.
     */
    fun setBgColorResId(@ColorInt colorId: Int) {
        setBackgroundColor(colorId)
    }

    fun setBgResource(@DrawableRes resId: Int) {
        setBackgroundResource(resId)
    }

    fun setLeftClickable(clickable: Boolean) {
        groupLeft.isClickable = clickable
    }

    /**
     * The text case applies leftText and leftTextColor; the image case sets leftImage as the image
     * drawable, unlike the right-hand setters, which use the view background. Any other value
     * hides only the group and leaves the children's visibility unchanged. Example: 0 shows tvLeft
     * and hides imgLeft.
     */
    fun setLeftDisplay(display: Int) {
        leftDisplay = display

        when (leftDisplay) {
            ELEMENT_DISPLAY_TEXT -> {
                groupLeft.visibility = View.VISIBLE
                tvLeft.visibility = View.VISIBLE
                imgLeft.visibility = View.GONE

                tvLeft.setTextColor(leftTextColor)
                tvLeft.text = leftText
            }
            ELEMENT_DISPLAY_IMAGE -> {
                groupLeft.visibility = View.VISIBLE
                tvLeft.visibility = View.GONE
                imgLeft.visibility = View.VISIBLE

                imgLeft.setImageDrawable(leftImage)
            }
            else -> {
                groupLeft.visibility = View.GONE
            }
        }
    }

    /**
     * Id 0 is ignored. This overload updates leftText too, so the text survives a later
     * setLeftDisplay(ELEMENT_DISPLAY_TEXT).
     */
    fun setLeftText(@StringRes resId: Int) {
        if (resId == 0) return
        val text = context.getString(resId)
        leftText = text
        tvLeft.text = text
    }

    /**
     * Changes tvLeft only; leftText keeps its old value, which
     * setLeftDisplay(ELEMENT_DISPLAY_TEXT) puts back.
     */
    fun setLeftText(leftText: String) {
        tvLeft.text = leftText
    }

    /**
     * View-only as well: leftTextColor is reapplied by the next
     * setLeftDisplay(ELEMENT_DISPLAY_TEXT).
     */
    fun setLeftTextColor(@ColorInt color: Int) {
        tvLeft.setTextColor(color)
    }

    /**
     * Disabling passes ELEMENT_DISPLAY_NONE, which hides the left group, and also makes it
     * unclickable.
     */
    fun setLeftTextEnable(enable: Boolean) {
        if (enable) {
            setLeftDisplay(ELEMENT_DISPLAY_TEXT)
        } else {
            setLeftDisplay(ELEMENT_DISPLAY_NONE)
        }
        setLeftClickable(enable)
    }

    /**
     * leftDisplay is untouched, so showing the group here reveals whichever of tvLeft or imgLeft
     * was last chosen.
     */
    fun setLeftVisible(visible: Boolean) {
        groupLeft.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoadingText(text: String) {
        tvLoading.text = text
    }

    /**
     * Only one listener of each kind is kept; a new one replaces the old.
     */
    fun setOnTitleBarClickListener(onClickListener: OnTitleBarClickListener) {
        clickListener = onClickListener
    }

    /**
     * Once set, left clicks no longer reach the general listener.
     */
    fun setOnTitleBarLeftClickListener(onTitleBarLeftClickListener: OnTitleBarLeftClickListener) {
        leftClickListener = onTitleBarLeftClickListener
    }

    /**
     * Once set, groupRight clicks no longer reach the general listener.
     */
    fun setOnTitleBarRightClickListener(onTitleBarRightClickListener: OnTitleBarRightClickListener) {
        rightClickListener = onTitleBarRightClickListener
    }

    /**
     * This gives both the group and its text a size of SizeUtils.dp2px(50f) by SizeUtils.dp2px(30f). If
     * groupRight lacks ConstraintLayout params, nothing changes. If only tvRight lacks them, the
     * group is resized but background, colour and clickability are left as they were.
     */
    fun setRightBgClickable(clickable: Boolean) {
        val params1 = (groupRight.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        params1.width = SizeUtils.dp2px(50f)
        params1.height = SizeUtils.dp2px(30f)
        groupRight.layoutParams = params1
        val params = (tvRight.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        params.width = SizeUtils.dp2px(50f)
        params.height = SizeUtils.dp2px(30f)
        tvRight.layoutParams = params
        // Background and text colour follow clickable; the colour goes only to tvRight, not to
        // rightTextColor.
        groupRight.setBackgroundResource(if (clickable) R.drawable.btn_selected_labels_blue_gray else R.drawable.btn_selected_labels_gray)
        setRightTextColor(UiUtil.getColor(if (clickable) R.color.color_FFFFFF else R.color.color_66_A4AAB2))
        setRightClickable(clickable)
    }

    fun setRightClickable(clickable: Boolean) {
        groupRight.isClickable = clickable
    }

    /**
     * The text case applies rightText and rightTextColor; the image case puts rightImage as
     * imgRight's background, not its image drawable. Other values hide only groupRight.
     */
    fun setRightDisplay(@TitleDisplay display: Int) {
        rightDisplay = display
        when (rightDisplay) {
            ELEMENT_DISPLAY_TEXT -> {
                groupRight.visibility = View.VISIBLE
                tvRight.visibility = View.VISIBLE
                imgRight.visibility = View.GONE

                tvRight.setTextColor(rightTextColor)
                tvRight.text = rightText
            }
            ELEMENT_DISPLAY_IMAGE -> {
                groupRight.visibility = View.VISIBLE
                tvRight.visibility = View.GONE
                imgRight.visibility = View.VISIBLE

                imgRight.background = rightImage
            }
            else -> {
                groupRight.visibility = View.GONE
            }
        }
    }

    /**
     * View-only: rightImage is unchanged, so setRightDisplay(ELEMENT_DISPLAY_IMAGE) brings back
     * the stored drawable.
     */
    fun setRightImageBackground(draw: Drawable) {
        imgRight.background = draw
    }

    /**
     * Same scheme as setRightDisplay for groupRight2, using the rightLeft fields, which are set
     * only from XML attributes.
     */
    fun setRightLeftDisplay(@TitleDisplay display: Int) {
        rightLeftDisplay = display
        when (display) {
            ELEMENT_DISPLAY_TEXT -> {
                groupRight2.visibility = View.VISIBLE
                tvRight2.visibility = View.VISIBLE
                imgRight2.visibility = View.GONE

                tvRight2.setTextColor(rightLeftTextColor)
                tvRight2.text = rightLeftText
            }
            ELEMENT_DISPLAY_IMAGE -> {
                groupRight2.visibility = View.VISIBLE
                tvRight2.visibility = View.GONE
                imgRight2.visibility = View.VISIBLE

                imgRight2.background = rightLeftImage
            }
            else -> {
                groupRight2.visibility = View.GONE
            }
        }
    }

    fun setRightLeftVisible(visible: Boolean) {
        groupRight2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setLeftText(String), this stores the text as well, so
     * setRightDisplay(ELEMENT_DISPLAY_TEXT) keeps it.
     */
    fun setRightText(text: String) {
        this.rightText = text
        tvRight.text = text
    }

    fun setRightText(@StringRes resId: Int) {
        if (resId == 0) return
        val text = context.getString(resId)
        rightText = text
        tvRight.text = text
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRight.setTextColor(color)
    }

    fun setRightVisible(visible: Boolean) {
        groupRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Id 0 leaves everything unchanged; otherwise the view is made VISIBLE directly, without
     * checking showSubtitle.
     */
    fun setSubtitle(@StringRes resId: Int) {
        if (resId == 0) return

        tvSubtitle.visibility = View.VISIBLE
        subtitleText = context.getString(resId)
        tvSubtitle.text = subtitleText
    }

    /**
     * Shows the view even for an empty string, since no blank check is made here.
     */
    fun setSubtitleText(subtitleText: String) {
        tvSubtitle.visibility = View.VISIBLE
        this.subtitleText = subtitleText
        tvSubtitle.text = subtitleText
    }

    fun setSubtitleTextColor(@ColorInt color: Int) {
        tvSubtitle.setTextColor(color)
    }

    /**
     * Hides loadingGroup whichever way visible goes, so showing or hiding the subtitle always ends
     * a loading state.
     */
    fun setSubtitleVisible(visible: Boolean) {
        tvSubtitle.visibility = if (visible) View.VISIBLE else View.GONE
        loadingGroup.visibility = View.GONE
    }

    /**
     * Id 0 is ignored; titleText and tvTitle are updated together.
     */
    fun setTitle(@StringRes resId: Int) {
        if (resId == 0) return
        titleText = context.getString(resId)
        tvTitle.text = titleText
    }

    /**
     * State 0 removes the end drawable. setCompoundDrawables uses each drawable's bounds as they
     * are, so the bounds are set from the minimum size first; if getDrawable returns null the
     * previous drawable stays.
     */
    fun setTitleDrawableEnd(state: Int) {
        if (state == 0) {
            tvTitle.setCompoundDrawables(null, null, null, null)
            return
        }
        // 2 shows the female icon, any other non-zero state the male one
        ContextCompat.getDrawable(
            context,
            if (state == 2) R.mipmap.icon_me_female else R.mipmap.icon_me_male
        )?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
            tvTitle.setCompoundDrawables(null, null, this, null)
        }
    }

    fun setTitleEllipsize(where: TextUtils.TruncateAt) {
        tvTitle.ellipsize = where
    }

    fun setTitleGroupVisible(visible: Boolean) {
        groupTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleText(titleText: String) {
        tvTitle.text = titleText
        this.titleText = titleText
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    /**
     * As with setSubtitleVisible, loadingGroup is hidden in both cases.
     */
    fun setTitleVisible(visible: Boolean) {
        tvTitle.visibility = if (visible) View.VISIBLE else View.GONE
        loadingGroup.visibility = View.GONE
    }

    companion object {
        /**
         * The display attributes are read by getInt straight into the display fields, so XML
         * values are compared against these numbers.
         */
        const val ELEMENT_DISPLAY_NONE = 2
        const val ELEMENT_DISPLAY_TEXT = 0
        const val ELEMENT_DISPLAY_IMAGE = 1
        /**
         * Passed to onTitleBarClick to say which group was tapped.
         */
        const val ELEMENT_LEFT = 4097
        const val ELEMENT_RIGHT_1 = 4098
        const val ELEMENT_RIGHT_2 = 4099
    }

    /**
     * Two taps within 1000 ms fire onTitleBarDoubleClicked. Example with taps at T, T+300 and
     * T+600: T sets firstClickTime; T+300 sets secondClickTime, lies within 1000 of the first, so
     * the callback fires, and firstClickTime becomes T+300; T+600 lies within 5000 of
     * secondClickTime, so it only sets firstClickTime and returns. Taps keep being absorbed this
     * way until 5000 ms after the last secondClickTime, even when that second tap fired nothing.
     */
    private fun handleBarDoubleClick() {
        val currentTime = System.currentTimeMillis()
        // 判断第一次有效点击
        if (firstClickTime == 0L) {
            // 第一次有效点击
            firstClickTime = currentTime
            return
        }
        // 判断第二次有效点击
        if (secondClickTime == 0L) {
            // 第二次有效点击
            secondClickTime = currentTime
        } else if (currentTime - secondClickTime <= 5000) {
            // 如果第一次有效点击和第二次有效点击间隔小于5秒，则视为无效的三连击操作，便直接视作第一次有效点击，以便为后序判断三连击做准备
            firstClickTime = currentTime
            return
        }
        // 判断第三次有效点击
        if (currentTime - firstClickTime <= 1000) {
            // 第三次有效点击
            clickListener?.onTitleBarDoubleClicked()
            secondClickTime = currentTime
        }
        firstClickTime = currentTime
    }

    /**
     * In this class orientation receives ELEMENT_LEFT, ELEMENT_RIGHT_1 or ELEMENT_RIGHT_2 from the
     * group click handlers.
     */
    interface OnTitleBarClickListener {
        fun onTitleBarClick(orientation: Int)
        /**
         * Has an empty default body, so implementers may leave it out.
         */
        fun onTitleBarDoubleClicked() {}
    }

    interface OnTitleBarLeftClickListener {
        fun onLeftClick()
    }

    interface OnTitleBarRightClickListener {
        fun onRightClick()
    }

    /**
     * Repeats the empty default for onTitleBarDoubleClicked, so implementers need only
     * onTitleBarClick.
     */
    interface NoDoubleClickedListener : OnTitleBarClickListener {
        override fun onTitleBarDoubleClicked() {}
    }

}
