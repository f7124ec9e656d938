/*
 * Throttles clicks against target's stored lastClickTime, then opens global search through
 * ArouterUtils with the search icon view when the fragment has an activity, or otherwise navigates
 * straight to the GlobalSearchActivity route.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R

class SearchIconClickListener(
    private val target: View,
    private val delay: Long,
    private val fragment: RecordListFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within the delay; checkable views always pass
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > delay || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            // requireActivity throws when no activity is attached, so the route navigation below
            // covers that case.
            if (fragment.activity != null) {
                ArouterUtils.openGlobalSearch(fragment.requireActivity(), fragment.requireView().findViewById(R.id.searchIcon))
            } else {
                ARouter.getInstance().build("/conversation/GlobalSearchActivity").navigation()
            }
        }
    }
}
