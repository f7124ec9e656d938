/*
 * A tab view that inflates view_secret_tab, starts out GONE, and shows a red numeric badge
 * anchored to the badgeGuide view. The count is kept in badgeCount. addBadgeCount changes it by a
 * delta, but only while SpHoldHelper reports secret notifications as open. setBadgeCount replaces
 * the count without checking that setting. Both methods hide the badge and its target's parent
 * when the count is zero or less, and show the number otherwise. The tab becomes visible only when
 * setTabImageState is called.
 */
package com.calnevio.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.QBadgeView

class ConversationExtraTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnBadgeDragListener {

    }

    private var badgeDragListener: OnBadgeDragListener? = null
    private var badgeCount = 0
    /**
     * The badge is built on first access, which happens after init has inflated the layout, so
     * findViewById can resolve badgeGuide inside this tab.
     */
    private val tabBadgeLazy =
        lazy {
            QBadgeView(context)
                .bindTarget(findViewById(R.id.badgeGuide) as View)
                .apply {
                    setBadgeBackgroundColor(UiUtil.instance.getColor(R.color.color_FE4A4B))
                    setBadgeGravity(Gravity.START or Gravity.TOP)
                    setBadgeTextSize(9f, true)
                    setBadgeTextColor(Color.WHITE)
                    setShowShadow(false)
                }
        }
    private val tabBadge by tabBadgeLazy

    private var tabImageView: AppCompatImageView? = null

    init {
        View.inflate(context, R.layout.view_secret_tab, this)
        tabImageView = findViewById(R.id.tabImage)
        visibility = View.GONE
    }

    fun addBadgeCount(add: Int) {
        if(!SpHoldHelper.instance.isOpenSecretNotify()){
            return
        }
        // Negative totals are kept: a count of 2 plus -3 gives -1 and takes the hide branch, and a
        // later add of 1 gives 0, which still hides the badge.
        badgeCount += add

        if (badgeCount <= 0) {
            (tabBadge.targetView.parent as? View)?.visibility = View.GONE
            tabBadge.hide(false)
        } else {
            (tabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
            tabBadge.setBadgeNumber(badgeCount)
        }
    }

    /**
     * Only the value 1 swaps in the ic_qhy image, and every call makes the tab visible.
     */
    fun setTabImageState(qhyAjdb: Int) {
        if (qhyAjdb == 1) {
            tabImageView?.setImageResource(R.mipmap.ic_qhy)
            visibility = View.VISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun setBadgeCount(count: Int) {
        // Unlike addBadgeCount, this is not gated by the notification setting, and it calls
        // onBadgeChanged afterwards.
        badgeCount = count

        if (badgeCount <= 0) {
            (tabBadge.targetView.parent as? View)?.visibility = View.GONE
            tabBadge.hide(false)
        } else {
            (tabBadge.targetView.parent as? View)?.visibility = View.VISIBLE
            tabBadge.setBadgeNumber(badgeCount)
        }

        onBadgeChanged()
    }

    private fun onBadgeChanged() {

    }

    fun setOnBadgeDragListener(dragListener: OnBadgeDragListener) {
        badgeDragListener = dragListener
    }

    companion object
}
