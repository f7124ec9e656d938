/*
 * Shows one tab inflated from main_nav_tab_view: an image whose background switches between a
 * checked and an unchecked drawable, a label whose color switches the same way, a red point and a
 * number badge. setTabStyle stores the resources, and setChecked is the only place they are
 * applied. The badge is created the first time it is used and is bound to the badgeGuide view. The
 * drag callback is installed at most once through initBadgeDrag, and it reports this tab's tabTag
 * to the OnBadgeDragListener.
 */
package com.dorlarix.basic.view.navigation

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
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.badgeview.Badge
import com.dorlarix.basic.view.components.badgeview.QBadgeView

class MainNavigationTabView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Built on first access through tabBadge, including from setBadgeCount(0) or setBadgeDragAble.
    // The stroke uses the bar background color, and the badge is anchored to the top-start of the
    // guide view with a small offset.
    private val tabBadgeLazy = lazy {
        val badge = QBadgeView(context).bindTarget(findViewById<View>(R.id.badgeGuide))
        badge.setBadgeBackgroundColor(UiUtil.instance.getColor(R.color.color_FE4A4B))
        badge.stroke(
            UiUtil.instance.getThemeColor(context, R.attr.title_bar_background_color),
            1f,
            true,
        )
        badge.setBadgeGravity(Gravity.TOP or Gravity.START)
        badge.setBadgeTextSize(11f, true)
        badge.setBadgeTextColor(Color.WHITE)
        badge.setGravityOffset(2f, -3f, true)
        badge.setShowShadow(false)
        badge
    }

    // Every read returns the same lazily built instance.
    private val tabBadge: Badge
        get() {
            return tabBadgeLazy.value
        }
    private var badgeDragListener: OnBadgeDragListener? = null
    private var badgeCount = 0
    private var checkedBackgroundRes = 0
    private var uncheckedBackgroundRes = 0
    private var checkedTextColor = 0
    private var uncheckedTextColor = 0
    private var tabName = ""
    val tabImageView: AppCompatImageView

    private val tabNameView: AppCompatTextView
    private val redPoint: View
    // Stored so that setTabStyle can redraw the current state after the resources change.
    private var checked = false
    // Guards initBadgeDrag. setBadgeDragAble(false) also sets it to true, so later count updates
    // do not install the callback again.
    private var badgeDragInitialized = false
    var tabTag = ""

    init {
        View.inflate(context, R.layout.main_nav_tab_view, this)
        tabImageView = findViewById(R.id.tabImage)
        tabNameView = findViewById(R.id.tabName)
        redPoint = findViewById(R.id.redPoint)
    }

    private fun initBadgeDrag() {
        if (badgeDragInitialized) {
            return
        }
        badgeDragInitialized = true
        // Passes on the event only when it comes from this tab's own badge and the state equals 5.
        // The tag is read when the callback runs, so it reflects any later change to tabTag.
        tabBadge.setOnDragStateChangedListener { state, badge, _ ->
            if (badge == tabBadge && 5 == state) {
                badgeDragListener?.onBadgeDrag(tabTag)
            }
        }
    }

    /**
     * 设置是否显示RedPoint
     */
    fun setRedPointVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden point takes no layout space.
        redPoint.visibility = if (visible) VISIBLE else GONE
    }

    fun setTabStyle(
        @DrawableRes
        checkedBackgroundRes: Int,
        @DrawableRes
        uncheckedBackgroundRes: Int,
        @ColorRes
        checkedTextColor: Int,
        @ColorRes
        uncheckedTextColor: Int,
        tabName: String,
    ) {
        this.checkedBackgroundRes = checkedBackgroundRes
        this.uncheckedBackgroundRes = uncheckedBackgroundRes
        this.checkedTextColor = checkedTextColor
        this.uncheckedTextColor = uncheckedTextColor
        this.tabName = tabName
        // Redraws right away with the new resources, keeping whatever checked state the tab
        // already has.
        setChecked(checked)
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        // A count of zero or less hides both the badge and the parent of its target view; a
        // positive count shows them and sets the number. For example, setBadgeCount(3) shows "3",
        // and a later setBadgeCount(0) hides it again.
        if (count <= 0) {
            (tabBadge.targetView.parent as? View)?.visibility = GONE
            tabBadge.hide(false)
        } else {
            (tabBadge.targetView.parent as? View)?.visibility = VISIBLE
            tabBadge.setBadgeNumber(count)
        }
        // The drag listener is installed here on the first count update only, unless drag was
        // turned off before it.
        initBadgeDrag()
    }

    // False removes the drag callback and marks drag as set up. True clears the flag and installs
    // the callback at once, creating the badge if it does not exist yet.
    fun setBadgeDragAble(canDrag: Boolean) {
        if (!canDrag) {
            tabBadge.setOnDragStateChangedListener(null)
            badgeDragInitialized = true
        } else {
            badgeDragInitialized = false
            initBadgeDrag()
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            tabImageView.setBackgroundResource(checkedBackgroundRes)
            tabNameView.setTextColor(ContextCompat.getColor(context, checkedTextColor))
        } else {
            tabImageView.setBackgroundResource(uncheckedBackgroundRes)
            tabNameView.setTextColor(ContextCompat.getColor(context, uncheckedTextColor))
        }
        // The label is set again on every call, so a name change in setTabStyle shows up here.
        tabNameView.text = tabName
    }

    fun isChecked() = checked

    // Called only from the badge drag callback installed by initBadgeDrag.
    fun setOnBadgeDragListener(listener: OnBadgeDragListener) {
        badgeDragListener = listener
    }

    interface OnBadgeDragListener {
        fun onBadgeDrag(tag: String)
    }
}
