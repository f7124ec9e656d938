/*
 * Builds a tab view with a centered one-line title and, at its upper right, a red numeric badge
 * drawn by a QBadgeView bound to a 24dp tip view. setTextSelected switches the title between a
 * theme subtitle color and a fixed selected color, and setBadgeCount shows or hides the badge. The
 * init block comes after all property initializers because Kotlin runs them in declaration order,
 * so titleView and the colors already exist when it adds the children.
 */
package com.dorlarix.basic.view.tab

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView

class SimpleTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which is the addView call in init.
     */
    private val tipViewLazy: Lazy<View> = lazy {
        View(context).apply {
            id = generateViewId()
        }
    }

    private val subtitleColor: Int =
        ResHelper.instance.getThemeAttrValue(context, R.attr.subtitle_color)
    /**
     * Binds the badge to tipView, so creating it also creates tipView; init forces this through
     * setBadgeCount(0), so the badge exists from construction.
     */
    private val tabBadgeLazy = lazy {
        QBadgeView(context)
            .bindTarget(tipView)
            .also {
                it.setBadgeBackgroundColor(UiUtil.instance.getColor(R.color.color_FE4A4B))
                it.setBadgeGravity(Gravity.START or Gravity.TOP)
                it.setBadgeTextSize(11f, true)
                it.setBadgeTextColor(Color.WHITE)
                it.setGravityOffset(-2f, 0f, true)
                it.setShowShadow(false)
            }
    }
    private val selectedColor = UiUtil.instance.getColor(R.color.color_007EFA)
    /**
     * Shows subtitleColor until setTextSelected(true), and a long title is cut to one line ending
     * in an ellipsis.
     */
    private val titleView = AppCompatTextView(context).apply {
        id = generateViewId()
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        includeFontPadding = false
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(subtitleColor)
    }

    private val tipView: View
        get() {
            return tipViewLazy.value
        }
    private val tabBadge: Badge
        get() {
            return tabBadgeLazy.value
        }


    // A count of zero or less hides the badge together with its container
    fun setBadgeCount(count: Int) {
        when {
            count <= 0 -> {
                (tabBadge.targetView.parent as? View)?.visibility = View.GONE
                tabBadge.hide(false)
            }
            else -> {
                (tabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
                tabBadge.setBadgeNumber(count)
            }
        }
    }

    fun setTextSelected(selected: Boolean) {
        if (selected) {
            titleView.setTextColor(selectedColor)
        } else {
            titleView.setTextColor(subtitleColor)
        }
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    init {
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        val tipSize = UiUtil.instance.dpToPx(24f)
        addView(tipView, LayoutParams(tipSize, tipSize).apply {
            // Places the tip square right of the title and against the top edge, which puts the
            // badge at the title's upper right.
            addRule(RIGHT_OF, titleView.id)
            addRule(ALIGN_PARENT_TOP)
            setMargins(0, UiUtil.instance.dpToPx(2f), 0, 0)
        })
        // Every tab starts with no badge until a positive count is set.
        setBadgeCount(0)

    }
}
