package com.calnevio.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView

class SecretTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var dragListener: OnBadgeDragListener? = null
    private var badgeCount = 0

    /**
     * Lazy, so badgeGuide is looked up only after init has inflated the layout. The badge is built
     * on the first count update.
     */
    private val tabBadge: Badge by lazy {
        val badge = QBadgeView(context)
            .bindTarget(findViewById(R.id.badgeGuide))
        badge.setBadgeBackgroundColor(UiUtil.getColor(R.color.color_FE4A4B))
        badge.setBadgeGravity(Gravity.START or Gravity.TOP)
        badge.setBadgeTextSize(9f, true)
        badge.setBadgeTextColor(Color.WHITE)
        badge.setShowShadow(false)
        return@lazy badge
    }

    init {
        inflate(context, R.layout.view_secret_tab, this)
        // Starts hidden, and nothing in this class makes the tab itself visible.
        visibility = GONE
    }

    fun addBadgeCount(count: Int) {
        // While secret notifications are off, increments are dropped rather than accumulated.
        // setBadgeCount has no such check.
        if (!SpHoldHelper.isOpenSecretNotify()) {
            return
        }
        // A negative count lowers the total, which is not clamped. For example, 3 + (-5) leaves -2
        // and hides the badge, so a later +3 shows 1.
        this.badgeCount += count
        if (this.badgeCount <= 0) {
            // The parent of badgeGuide is hidden along with the badge, and shown again once the
            // total is positive.
            tabBadge.targetView.parent.let {
                if (it is View) {
                    it.visibility = View.GONE
                }
            }
            tabBadge.hide(false)
        } else {
            tabBadge.targetView.parent.let {
                if (it is View) {
                    it.visibility = View.VISIBLE
                }
            }
            tabBadge.setBadgeNumber(badgeCount)
        }
    }

    fun setBadgeCount(count: Int) {
        // Replaces the running total outright, whatever the notification setting.
        this.badgeCount = count
        if (this.badgeCount <= 0) {
            tabBadge.targetView.parent.let {
                if (it is View) {
                    it.visibility = View.GONE
                }
            }
            tabBadge.hide(false)
        } else {
            tabBadge.targetView.parent.let {
                if (it is View) {
                    it.visibility = View.VISIBLE
                }
            }
            tabBadge.setBadgeNumber(badgeCount)
        }
        refreshState()
    }

    fun setOnBadgeDragListener(dragListener: OnBadgeDragListener) {
        this.dragListener = dragListener
    }
    
    private fun refreshState() {
    }

    fun onCleared() {

    }

    interface OnBadgeDragListener {
        fun onBadgeDrag()
    }
}
