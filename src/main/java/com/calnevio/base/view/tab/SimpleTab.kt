/*
 * Builds a custom tab view that shows a centered one-line title and, to its top right, a small
 * square view that serves as the target for a numeric badge. setSelectedState swaps the title
 * color between the theme's subtitle color and a fixed selected color, and setTitle sets the text.
 * setBadgeCount shows or hides the badge. The badge is created lazily on first use and binds to
 * tipView, which init has already added to this layout by the time init's final setBadgeCount(0)
 * first touches the badge.
 */
package com.calnevio.base.view.tab

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView
import com.calnevio.utils.resource.ResHelper

class SimpleTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val tipView by lazy {
        View(context).apply {
            id = @Suppress("DEPRECATION")
            generateViewId()
        }
    }

    /**
     * Declared before titleView, whose initializer reads it. Kotlin runs property initializers in
     * order, so moving this below titleView would leave the starting text color unset.
     */
    private val normalColor = ResHelper.instance.getThemeAttrValue(context, R.attr.subtitle_color)
    private val selectedColor = UiUtil.instance.getColor(R.color.color_007EFA)

    private val tabBadge by lazy {
        QBadgeView(context).bindTarget(tipView).also { view: Badge ->
            view.setBadgeBackgroundColor(UiUtil.instance.getColor(R.color.color_FE4A4B))
            view.setBadgeGravity(Gravity.TOP or Gravity.START)
            view.setBadgeTextSize(TEXT_SIZE.toFloat(), true)
            view.setBadgeTextColor(Color.WHITE)
            view.setGravityOffset(-2f, 0f, true)
            view.setShowShadow(false)
        }
    }

    private val titleView = AppCompatTextView(context).apply {
        id = @Suppress("DEPRECATION")
        generateViewId()
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE.toFloat())
        includeFontPadding = false
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(normalColor)
    }

    init {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        params.addRule(CENTER_IN_PARENT)
        addView(titleView, params)
        //消息角标实现
        val tipSize = UiUtil.instance.dpToPx(TIP_VIEW_SIZE.toFloat())
        val tipLp = LayoutParams(tipSize, tipSize).apply {
            // Anchors the tip view to titleView's generated id, so it sits against the title's
            // right edge as the text width changes.
            addRule(RIGHT_OF, titleView.id)
            addRule(ALIGN_PARENT_TOP)
            setMargins(0, UiUtil.instance.dpToPx(TIP_VIEW_MARGIN_TOP.toFloat()), 0, 0)
        }
        addView(tipView, tipLp)
        // Every tab starts with no badge until setBadgeCount is called with a positive count.
        setBadgeCount(0)
    }

    fun setSelectedState(selected: Boolean) {
        titleView.setTextColor(if (selected) selectedColor else normalColor)
    }
    /**
     * 绘制消息定点数
     */
    fun setBadgeCount(count: Int) {
        // Zero and negative counts both hide the badge's container and the badge. A count of 3
        // makes the container visible and shows 3.
        if (count <= 0) {
            (tabBadge.targetView.parent as? View)?.visibility = View.GONE
            tabBadge.hide(false)
        } else {
            (tabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
            tabBadge.setBadgeNumber(count)
        }
    }

    fun setTitle(title: CharSequence){
        titleView.text = title
    }

    companion object {
        private const val TEXT_SIZE = 11
        private const val TITLE_SIZE = 14
        private const val TIP_VIEW_SIZE = 24
        private const val TIP_VIEW_MARGIN_TOP = 2
    }

}
