/*
 * Builds a horizontal bottom bar with one MainNavigationTabView per tag string in tabTags, and
 * passes tab clicks and badge drags to a single OnNavigationTabSelectedListener. Every change to
 * the tag list goes through refreshTabs, which drops all child views and rebuilds them from the
 * list. State set on the old views, such as the checked tab, badge counts and red points, is
 * therefore not copied to the new ones. tabViews holds the children in the same order, and it is
 * the list that findTabView, setSelectedTab and the badge setters search.
 */
package com.dorlarix.basic.view.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil

class MainBottomNavigationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    // Null until setOnTabSelectedListener is called, or again after clearTabSelectedListener;
    // every call through it is null-safe, so a click with no listener still changes which tab is
    // checked.
    private var tabSelectedListener: OnNavigationTabSelectedListener? = null
    // When true, a click on the tab that is already checked calls onTabSelected again; when false,
    // such a click does nothing.
    private var notifyOnReselect = false

    // The order of this list is the left-to-right order of the tabs. The default entries are the
    // same strings as the companion constants, so the when in addTabView matches them.
    private var tabTags = arrayListOf("TAB_HISTORY", "TAB_CONTACT", "TAB_DISCOVER", "TAB_ME")
    // Kept in the same order as tabTags and the child views; refreshTabs clears and refills it.
    private val tabViews = ArrayList<MainNavigationTabView>()
    private var isSecret = false

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomNavigationView)
            // Read only when the view is inflated with attributes; when the flag is true, the bar
            // starts with just the history and contact tabs.
            isSecret = typeArray.getBoolean(R.styleable.MainBottomNavigationView_bnv_is_secret, false)
            if (isSecret) {
                tabTags = arrayListOf("TAB_HISTORY", "TAB_CONTACT")
            }
            // The typed array must be recycled once the flag has been read.
            typeArray.recycle()
        }
        setBackgroundColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_background_color))
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        refreshTabs()
    }

    private fun addTabView(tabTag: String) {
        // refreshTabs removes every child before this loop runs, so this error is raised only if
        // tabs are added outside that rebuild.
        if (childCount >= tabTags.size) {
            error("Navigation children more than tab count")
        }
        val tabView = MainNavigationTabView(context)
        // Each tab has weight 1, and weightSum equals the tag count, so the tabs share the width
        // equally; with four tags, each tab gets a quarter.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.0f,
        )
        tabView.tabTag = tabTag
        tabView.setOnClickListener(this)
        // Passes on the drag with the tag that the tab view reports, so one listener can tell the
        // tabs apart.
        tabView.setOnBadgeDragListener(
            object : MainNavigationTabView.OnBadgeDragListener {
                override fun onBadgeDrag(tag: String) {
                    tabSelectedListener?.onBadgeDrag(tag)
                }
            },
        )
        if (tabTag == TAB_CONTACT) {
            tabView.forbidAccessibility()
        }
        tabViews.add(tabView)
        addView(tabView, params)
        // Each known tag gets its own checked and unchecked image, the same pair of text colors
        // and a label. A tag not listed here gets no style, and its resource fields stay 0. The
        // label for TAB_SEE_VIDEO is read from SpHoldHelper, not from a string resource.
        when (tabTag) {
            TAB_ME -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_med_24,
                    R.drawable.ic_btn_home_me_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.main_me),
                )
            }

            TAB_DISCOVER -> {
                tabView.setTabStyle(
                    R.mipmap.btn_home_finded,
                    R.mipmap.btn_home_find,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.discover_str),
                )
            }

            TAB_MOMENT -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_momened_24,
                    R.drawable.ic_btn_home_momen_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.main_moment),
                )
            }

            TAB_HISTORY -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_chated_24,
                    R.drawable.ic_btn_home_chat_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.main_chat),
                )
            }

            TAB_CONTACT -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_contacted_24,
                    R.drawable.ic_btn_home_contact_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.main_contacts),
                )
            }

            TAB_RECOMMEND -> {
                tabView.setTabStyle(
                    R.mipmap.btn_home_quaned,
                    R.mipmap.btn_home_quan,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.instance.getString2(R.string.group_circle),
                )
            }

            TAB_SEE_VIDEO -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_sel_video,
                    R.drawable.ic_btn_home_video,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    SpHoldHelper.instance.serviceTaName,
                )
            }
        }
    }

    private fun refreshTabs() {
        // Both the children and tabViews are emptied before refilling, which keeps them in step
        // and keeps the childCount guard in addTabView from firing.
        removeAllViews()
        tabViews.clear()
        weightSum = tabTags.size.toFloat()
        tabTags.forEach {
            addTabView(it)
        }
    }

    fun addTab(tabTag: String, index: Int) {
        // A tag that is already present is ignored, and the bar is not rebuilt.
        if (tabTags.contains(tabTag)) {
            return
        }
        // A negative index appends the tag; otherwise it is inserted there. For example, adding
        // TAB_MOMENT at 1 to [HISTORY, CONTACT] gives [HISTORY, MOMENT, CONTACT]. An index larger
        // than the list size makes ArrayList.add throw IndexOutOfBoundsException.
        if (index >= 0) {
            tabTags.add(index, tabTag)
        } else {
            tabTags.add(tabTag)
        }
        refreshTabs()
    }

    // Returns the first tab whose tag matches, or null if there is none.
    fun findTabView(tag: String): MainNavigationTabView? {
        tabViews.forEach {
            if (tag == it.tabTag) {
                return it
            }
        }
        return null
    }

    /**
     * 设置Tab的红点显示状态
     */
    fun setTabRedPointVisible(tag: String, visible: Boolean) {
        // An unknown tag is a no-op.
        tabViews.find { it.tabTag == tag }?.setRedPointVisible(visible)
    }

    fun removeTab(tabTag: String) {
        // The bar is rebuilt only when the tag was actually in the list.
        if (tabTags.remove(tabTag)) {
            refreshTabs()
        }
    }

    // Checks the matching tab and unchecks all the others. Unlike onClick, it neither calls the
    // listener nor changes the bar background. An unknown tag leaves every tab unchecked.
    fun setSelectedTab(tabTag: String) {
        tabViews.forEach {
            it.setChecked(it.tabTag == tabTag)
        }
    }

    fun setOnTabSelectedListener(listener: OnNavigationTabSelectedListener, notifyOnReselect: Boolean) {
        tabSelectedListener = listener
        this.notifyOnReselect = notifyOnReselect
    }

    override fun onClick(v: View?) {
        val tab = v as? MainNavigationTabView ?: return
        // A click on a tab that is already checked never changes the selection or the background.
        if (tab.isChecked()) {
            if (notifyOnReselect) {
                tabSelectedListener?.onTabSelected(tab.tabTag)
            }
            return
        }
        // Unchecking every tab first leaves exactly one tab checked.
        tabViews.forEach {
            it.setChecked(false)
        }
        tab.setChecked(true)
        tabSelectedListener?.onTabSelected(tab.tabTag)
        // The video tab turns the bar black, and any other tab restores the theme color; the
        // listener has already run by this point.
        if (tab.tabTag == TAB_SEE_VIDEO) {
            setBackgroundColor(Color.BLACK)
        } else {
            setBackgroundColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_background_color))
        }
    }

    fun setTabBadgeCount(tabTag: String, count: Int) {
        // An unknown tag is a no-op; a count of zero or less hides the badge, as handled in
        // setBadgeCount.
        tabViews.find { it.tabTag == tabTag }?.let {
            it.setBadgeCount(count)
            // Keeps the discover badge from being dragged.
            if (tabTag == TAB_DISCOVER) {
                it.setBadgeDragAble(false)
            }
        }
    }

    /**
     * 更新Tab
     */
    fun setTabs(tags: ArrayList<String>) {
        // An empty list is ignored, so this method never leaves the bar with no tabs.
        if (tags.isEmpty()) {
            return
        }
        // The tags are copied into the bar's own list, so later changes to the caller's list do
        // not affect the bar.
        tabTags.clear()
        tabTags.addAll(tags)
        refreshTabs()
    }

    fun clearTabSelectedListener() {
        tabSelectedListener = null
    }

    // After each rebuild, this equals the number of tab views.
    val tagSize: Int
        get() = tabTags.size

    // onTabSelected is called from onClick; onBadgeDrag is passed on from a tab's badge drag
    // callback.
    interface OnNavigationTabSelectedListener {
        fun onTabSelected(tag: String)
        fun onBadgeDrag(tag: String)
    }

    // Only the first four tags appear in the default list; the others appear only when added
    // through addTab or setTabs.
    companion object {
        const val TAB_HISTORY = "TAB_HISTORY"
        const val TAB_CONTACT = "TAB_CONTACT"
        const val TAB_DISCOVER = "TAB_DISCOVER"
        const val TAB_ME = "TAB_ME"
        const val TAB_MOMENT = "TAB_MOMENT"
        const val TAB_RECOMMEND = "TAB_RECOMMEND"
        const val TAB_SEE_VIDEO = "TAB_SEE_VIDEO"
    }
}
