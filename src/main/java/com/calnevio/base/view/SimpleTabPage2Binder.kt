/*
 * Keeps a TabLayout and a ViewPager2 in step: choosing a tab moves the pager, and selecting a page
 * selects the tab at the same index. Both listeners are attached in init, and unbind detaches them
 * again. Either view may be null, and its side is then skipped.
 */
package com.calnevio.base.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class SimpleTabPage2Binder(
    private val tabLayout: TabLayout?,
    private val viewPager: ViewPager2?
) {

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab sends the pager to page 0.
            viewPager?.setCurrentItem(tab?.position ?: 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    private val pagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabLayout?.apply {
                selectTab(getTabAt(position))
            }
        }
    }

    init {
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        viewPager?.registerOnPageChangeCallback(pagerListener)
    }

    fun unbind() {
        tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        viewPager?.unregisterOnPageChangeCallback(pagerListener)
    }
}
