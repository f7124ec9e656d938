/*
 * Supplies empty bodies for all three TabLayout tab callbacks, so subclasses override only the
 * events they need.
 */
package com.calnevio.base.view.tab

import com.google.android.material.tabs.TabLayout

abstract class OnTabSelectedListenerAdapter: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
