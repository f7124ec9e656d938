package com.calnevio.base.view.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil

class MainBottomNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val HISTORY_TAB = "TAB_HISTORY"   //聊天
        const val CONTACT_TAB = "TAB_CONTACT"   //联系人
        const val MOMENT_TAB = "TAB_MOMENT"
        const val ME_TAB = "TAB_ME"             //个人主页
        const val DISCOVER_TAB = "TAB_DISCOVER"
        const val SEE_VIDEO_TAB = "TAB_SEE_VIDEO"  //看视频
        const val RECOMMEND_TAB = "TAB_RECOMMEND"  //群圈
    }

    /**
     * Default order of tabs. Each entry becomes one equally weighted child view.
     */
    private var tabs = arrayListOf(
            HISTORY_TAB,
            CONTACT_TAB,
            DISCOVER_TAB,
            ME_TAB
    )

    private var tabListener: OnNavigationTabSelectedListener? = null
    private var ignoreChecked = false
    private val tabViews = ArrayList<MainNavigationTabView>()
    private var secret = false

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.MainBottomNavigationView)
            secret = ta.getBoolean(R.styleable.MainBottomNavigationView_bnv_is_secret, false)
            // Secret mode is read only from the layout attributes. It replaces the default list
            // with just chat and contacts.
            if (secret) {
                tabs = arrayListOf(HISTORY_TAB, CONTACT_TAB)
            }
            ta.recycle()
        }

        setBackgroundColor(UiUtil.getAttrColor(context, R.attr.title_bar_background_color))
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        refreshTabs()
    }

    private fun createTab(tab: String) {
        // refreshTabs removes all children first, so this only trips if a tab is created outside a
        // rebuild.
        if (childCount >= tabs.size) {
            throw IllegalStateException("Navigation children more than tab count")
        }

        val tabView = MainNavigationTabView(context)
        val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                1.0f
        )

        tabView.tabTag = tab
        tabView.setOnClickListener(this)

        tabView.setOnBadgeDragListener(object : MainNavigationTabView.OnBadgeDragListener {
            override fun onBadgeDrag(tag: String) {
                tabListener?.onTabDragged(tag)
            }
        })
        if (tab == CONTACT_TAB) {
            tabView.forbidAccessibility()
        }

        // Kept in the same order as the child views, so getTab returns the first view with a
        // matching tag.
        tabViews.add(tabView)

        addView(tabView, layoutParams)

        // A tag with no branch here gets no style and no title.
        when (tab) {
            ME_TAB -> {
                tabView.setTabStyle(
                        R.drawable.ic_btn_home_med_24,
                        R.drawable.ic_btn_home_me_24,
                        R.color.color_007EFA,
                        R.color.color_A4AAB2,
                        UiUtil.getString2(R.string.main_me)
                )

            }

            DISCOVER_TAB -> {
                tabView.setTabStyle(
                    R.mipmap.btn_home_finded,
                    R.mipmap.btn_home_find,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.getString2(R.string.discover_str)
                )
            }

            MOMENT_TAB -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_momened_24,
                    R.drawable.ic_btn_home_momen_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.getString2(R.string.main_moment)
                )
            }

            HISTORY_TAB -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_chated_24,
                    R.drawable.ic_btn_home_chat_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.getString2(R.string.main_chat)
                )
            }

            CONTACT_TAB -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_contacted_24,
                    R.drawable.ic_btn_home_contact_24,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.getString2(R.string.main_contacts)
                )
            }

            RECOMMEND_TAB -> {
                tabView.setTabStyle(
                    R.mipmap.btn_home_quaned,
                    R.mipmap.btn_home_quan,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    UiUtil.getString2(R.string.group_circle)
                )
            }

            SEE_VIDEO_TAB -> {
                tabView.setTabStyle(
                    R.drawable.ic_btn_home_sel_video,
                    R.drawable.ic_btn_home_video,
                    R.color.color_007EFA,
                    R.color.color_A4AAB2,
                    SpHoldHelper.getSerSeTaNa()
                )
            }
        }
    }

    /**
     * Every rebuild creates new tab views, so checked state and badge counts are lost. Callers
     * must select a tab and set counts again afterwards.
     */
    private fun refreshTabs() {
        removeAllViews()
        tabViews.clear()
        // Each tab has weight 1, so with 4 tabs each one takes a quarter of the width.
        weightSum = tabs.size.toFloat()
        tabs.forEach { tabName -> createTab(tabName) }
    }

    /**
     * A duplicate tag is ignored. A negative index appends. Any other index must be between 0 and
     * the list size, or ArrayList.add throws.
     */
    fun addTab(tab: String, index: Int = -1) {
        if (tabs.contains(tab)) return
        if (index >= 0) {
            tabs.add(index, tab)
        } else {
            tabs.add(tab)
        }
        refreshTabs()
    }

    fun getTab(tab: String): MainNavigationTabView? {
        tabViews.forEach {
            if (it.tabTag == tab) {
                return it
            }
        }
        return null
    }

    /**
     * Only toggles the tab's red point. The tab itself stays shown.
     */
    fun setTabVisible(tab: String, isShow: Boolean) {
        val tabView: MainNavigationTabView? = getTab(tab)
        tabView?.setRedPointVisible(isShow)
    }

    fun getTagSize(): Int {
        return tabs.size
    }

    fun clearTabListener() {
        tabListener = null
    }


    /**
     * A tag that is not present causes no rebuild.
     */
    fun removeTab(tab: String) {
        if (tabs.remove(tab)) {
            refreshTabs()
        }
    }

    /**
     * Sets checked state only. It does not notify the listener or change the background. An
     * unknown tag leaves every tab unchecked.
     */
    fun selectTab(tab: String) {
        tabViews.forEach {
            it.setChecked(it.tabTag == tab)
        }
    }

    /**
     * With ignoreChecked set to true, tapping the tab that is already checked still reports
     * onTabSelected.
     */
    fun setTabSelectedListener(tabSelectedListener: OnNavigationTabSelectedListener, ignoreChecked: Boolean = false) {
        tabListener = tabSelectedListener
        this.ignoreChecked = ignoreChecked
    }

    fun setTabBadgeCount(tab: String, count: Int) {
        val tabView: MainNavigationTabView? = getTab(tab)
        tabView?.let {
            it.setBadgeCount(count)
            // Keeps the discover badge undraggable.
            if (tab == DISCOVER_TAB) {
                it.setBadgeDragAble(false)
            }
        }
    }

    override fun onClick(v: View?) {
        val tabView = v as? MainNavigationTabView ?: return
        if (tabView.isChecked()) {
            if (ignoreChecked) {
                tabListener?.onTabSelected(tabView.tabTag)
            }
        } else {
            // Uncheck all tabs first so exactly one tab ends up checked.
            tabViews.forEach {
                it.setChecked(false)
            }
            tabView.setChecked(true)
            tabListener?.onTabSelected(tabView.tabTag)
            // The video tab gets a black bar. Every other tab restores the theme's title bar
            // colour.
            if (tabView.tabTag == SEE_VIDEO_TAB){
                setBackgroundColor(Color.BLACK)
            }else{
                setBackgroundColor(UiUtil.getAttrColor(context, R.attr.title_bar_background_color))
            }
        }
    }

    /**
     * 刷新tabs
     */
    fun setTabs(tabs: ArrayList<String>) {
        // An empty list is ignored and the current tabs are kept.
        if (tabs.isEmpty()) return
        // Copies the entries, so later changes to the caller's list do not affect the bar.
        this.tabs.clear()
        this.tabs.addAll(tabs)
        refreshTabs()
    }

    interface OnNavigationTabSelectedListener {
        fun onTabSelected(tab: String)

        fun onTabDragged(tab: String)
    }

    open fun hook() {}
}
