package com.dorlarix.basic.view.tab

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import java.lang.ref.WeakReference

/**
 * A mediator to link a TabLayout with a ViewPager2. The mediator populates the TabLayout with
 * [SimpleTab] tabs, one per adapter item, configured through the [TabConfigurationStrategy]
 * callback, and selects the tab matching the ViewPager2's current item.
 */
class TabMediator internal constructor(
    private var mTabLayout: TabLayout,
    private var mViewPager: ViewPager2,
    private var mConfigurationStrategy: TabConfigurationStrategy
) {
    private var mAdapter: RecyclerView.Adapter<*>? = null

    init {
        mAdapter = mViewPager.adapter
        mAdapter?.registerAdapterDataObserver(PagerAdapterObserver())
        mViewPager.registerOnPageChangeCallback(TabLayoutOnPageChangeCallback(mTabLayout))
        mTabLayout.addOnTabSelectedListener(ViewPagerOnTabSelectedListener(mViewPager))
        refreshTabs()
    }

    /**
     * Rebuilds every tab from scratch, so state held in the old SimpleTab views, such as badge
     * counts, is lost. With no adapter, the layout is left empty.
     */
    fun refreshTabs() {
        mTabLayout.removeAllTabs()
        val adapter: RecyclerView.Adapter<*>? = mAdapter
        if (adapter != null) {
            val count = adapter.itemCount
            for (i in 0 until count) {
                val tab = mTabLayout.newTab()
                // The custom view is set before onConfigureTab, so the strategy can cast
                // customView to SimpleTab and configure it.
                mTabLayout.context.let { tab.customView = SimpleTab(it) }
                mConfigurationStrategy.onConfigureTab(tab, i)
                // false keeps addTab from selecting a tab. Selection is decided once below, after
                // all tabs exist.
                mTabLayout.addTab(tab, false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (count > 0) {
                val lastItem = mTabLayout.tabCount - 1
                // Clamped to the last tab. For example, a pager on item 5 with 3 tabs selects tab
                // 2.
                val currentItem = Math.min(mViewPager.currentItem, lastItem)
                // removeAllTabs leaves no tab selected, so this normally selects. It only skips
                // when the positions already match.
                if (currentItem != mTabLayout.selectedTabPosition) {
                    mTabLayout.selectTab(mTabLayout.getTabAt(currentItem))
                }
            }
        }
    }

    /**
     * A callback interface that must be implemented to set the text and styling of newly created
     * tabs.
     */
    interface TabConfigurationStrategy {
        /**
         * Called to configure the tab for the page at the specified position. Typically calls
         * [TabLayout.Tab.setText], but any form of styling can be applied.
         *
         * @param tab The Tab which should be configured to represent the title of the item at the given
         * position in the data set.
         * @param position The position of the item in the adapter's data set.
         */
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    /**
     * Every kind of change, including payload-only range changes, triggers a full rebuild.
     */
    private inner class PagerAdapterObserver : AdapterDataObserver() {
        override fun onChanged() {
            refreshTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            refreshTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            refreshTabs()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            refreshTabs()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            refreshTabs()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            refreshTabs()
        }
    }

    /**
     * A [ViewPager2.OnPageChangeCallback] class which forwards page scrolls and selections
     * to the provided [TabLayout] so that the tab position is kept in sync.
     */
    private class TabLayoutOnPageChangeCallback(tabLayout: TabLayout) : OnPageChangeCallback() {
        /**
         * Held weakly, so this callback registered on the pager does not keep the TabLayout alive.
         */
        private var mTabLayoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        private var mPreviousScrollState = ViewPager2.SCROLL_STATE_IDLE
        private var mScrollState = ViewPager2.SCROLL_STATE_IDLE
        /**
         * The previous state is kept so onPageScrolled can tell settling after a drag from
         * settling that starts from idle, as with a programmatic page change.
         */
        override fun onPageScrollStateChanged(state: Int) {
            mPreviousScrollState = mScrollState
            mScrollState = state
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val tabLayout = mTabLayoutRef.get()
            if (tabLayout != null) {
                // Only update the scroll position if the state is not settling, or it is settling
                // after the user dragged the pager.
                val updateScroll =
                    mScrollState != ViewPager2.SCROLL_STATE_SETTLING || mPreviousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
                // Update the selected tab indicator unless the pager is settling straight from idle.
                val updateIndicator =
                    !(mScrollState == ViewPager2.SCROLL_STATE_SETTLING && mPreviousScrollState == ViewPager2.SCROLL_STATE_IDLE)
                tabLayout.setScrollPosition(
                    position, positionOffset, updateScroll,
                    updateIndicator
                )
            }
        }

        override fun onPageSelected(position: Int) {
            val tabLayout = mTabLayoutRef.get()
            // position < tabCount guards against the pager having more pages than there are tabs.
            if (tabLayout != null && tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                // && binds tighter than ||, so this reads as IDLE, or SETTLING that started from
                // IDLE.
                val updateIndicator = (mScrollState == ViewPager2.SCROLL_STATE_IDLE || mScrollState == ViewPager2.SCROLL_STATE_SETTLING
                        && mPreviousScrollState == ViewPager2.SCROLL_STATE_IDLE)
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
            }
        }
    }

    /**
     * A [TabLayout.OnTabSelectedListener] class which contains the necessary calls back
     * to the provided [ViewPager2] so that the tab position is kept in sync.
     */
    private class ViewPagerOnTabSelectedListener(viewPager: ViewPager2) : OnTabSelectedListener {
        private var mViewPager: ViewPager2 = viewPager
        /**
         * Private and never set, so tab clicks always jump to the page without animation.
         */
        private var mSmoothScroll = false
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A tab whose custom view is not a SimpleTab is ignored completely, including the
            // pager update.
            val simpleTab = tab.customView as? SimpleTab ?: return
            simpleTab.setTextSelected(true)
            mViewPager.setCurrentItem(tab.position, mSmoothScroll)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val simpleTab = tab.customView as? SimpleTab ?: return
            simpleTab.setTextSelected(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
