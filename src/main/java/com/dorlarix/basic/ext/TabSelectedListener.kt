/*
 * Handles only tab selection, passing the selected tab's position to an optional callback;
 * reselect and unselect events, and null tabs, are ignored.
 */
package com.dorlarix.basic.ext

import com.google.android.material.tabs.TabLayout

class TabSelectedListener : TabLayout.OnTabSelectedListener {
    var onTabSelectedCallback: ((pos: Int) -> Unit)? = null

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { onTabSelectedCallback?.invoke(it.position) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
