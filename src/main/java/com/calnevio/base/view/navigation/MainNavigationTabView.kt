package com.calnevio.base.view.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView

class MainNavigationTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tabImage: AppCompatImageView
    private val tabNameView: AppCompatTextView
    private val redPointView: View

    /**
     * Built on first access and attached to badgeGuide. The border uses the bar's background
     * colour so the badge edge blends into the bar.
     */
    private val badgeLazy = lazy {
        val badge = QBadgeView(context).bindTarget(findViewById(R.id.badgeGuide))
        badge.setBadgeBackgroundColor(UiUtil.getColor(R.color.color_FE4A4B))
        badge.stroke(
                UiUtil.getAttrColor(context, R.attr.title_bar_background_color),
                1f,
                true
        )
        badge.setBadgeGravity(Gravity.TOP or Gravity.START)
        badge.setBadgeTextSize(11f, true)
        badge.setBadgeTextColor(Color.WHITE)
        badge.setGravityOffset(2f, -3f, true)
        badge.setShowShadow(false)
        return@lazy badge
    }
    private val tabBadge get() = badgeLazy.value

    var tabTag: String = ""
    private var checked = false

    private var selectedColorRes = 0
    private var unselectedColorRes = 0
    private var selectedIconRes = 0
    private var unselectedIconRes = 0
    private var badgeCount = 0
    private var badgeBound = false
    private var dragListener: OnBadgeDragListener? = null
    private var tabTitle = ""

    init {
        inflate(context, R.layout.main_nav_tab_view, this)
        tabImage = findViewById(R.id.tabImage)
        tabNameView = findViewById(R.id.tabName)
        redPointView = findViewById(R.id.redPoint)
    }

    private fun bindBadgeDrag() {
        if (badgeBound) {
            return
        }
        badgeBound = true
        // drag state 5 reports the badge drag to the listener
        tabBadge.setOnDragStateChangedListener { dragState: Int, badge: Badge?, _: View? ->
            if (badge == tabBadge && 5 == dragState) {
                dragListener?.onBadgeDrag(tabTag)
            }
        }

    }

    fun getTabImageView(): AppCompatImageView {
        return tabImage
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setRedPointVisible(isShow: Boolean) {
        redPointView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * setChecked reads these resource ids, so this must run before any checked state is applied.
     * Until then the ids are 0.
     */
    fun setTabStyle(@DrawableRes selectedIconRes: Int, @DrawableRes unSelectedIconRes: Int, @ColorRes selectedColorRes: Int, @ColorRes unSelectedColorRes: Int, tabNameStr: String) {
        this.selectedIconRes = selectedIconRes
        this.unselectedIconRes = unSelectedIconRes
        this.selectedColorRes = selectedColorRes
        this.unselectedColorRes = unSelectedColorRes
        this.tabTitle = tabNameStr
        // Re-applies the current checked state so a new style shows at once.
        setChecked(checked)
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        // Zero or negative hides the badge and its container. Any positive count is passed on as
        // it is, with no "99+" cap here.
        if (count <= 0) {
            (tabBadge.targetView.parent as? View)?.visibility = GONE
            tabBadge.hide(false)
        } else {
            (tabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
            tabBadge.setBadgeNumber(badgeCount)
        }
        // The drag listener is bound on the first count update only, unless
        // setBadgeDragAble(false) came before it.
        bindBadgeDrag()
    }

    fun setBadgeDragAble(able: Boolean) {
        if (!able) {
            tabBadge.setOnDragStateChangedListener(null)
            badgeBound = true
        } else {
            badgeBound = false
            bindBadgeDrag()
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            // The icon is set as the view's background, not its image source.
            tabImage.setBackgroundResource(selectedIconRes)
            tabNameView.setTextColor(ContextCompat.getColor(context, selectedColorRes))
        } else {
            tabImage.setBackgroundResource(unselectedIconRes)
            tabNameView.setTextColor(ContextCompat.getColor(context, unselectedColorRes))
        }
        // The title is set on every call, so a title from setTabStyle shows even while the checked
        // state is unchanged.
        tabNameView.text = tabTitle
    }

    fun setOnBadgeDragListener(dragListener: OnBadgeDragListener) {
        this.dragListener = dragListener
    }

    interface OnBadgeDragListener {
        fun onBadgeDrag(tag: String)
    }

    open fun hook() {}
}
