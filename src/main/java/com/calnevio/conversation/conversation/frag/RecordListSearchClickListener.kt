/*
 * Opens global search on click, using the same time-based guard against repeated taps as the other
 * record list listeners.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class RecordListSearchClickListener(
    private val target: View,
    private val delayMs: Long,
    private val fragment: RecordListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - target.getLastClickTime() > delayMs || target is Checkable) {
            target.setLastClickTime(now)
            // With an attached activity, search opens through ArouterUtils with that activity and
            // the fragment's search view. Without one, it falls back to a plain route to
            // "/conversation/GlobalSearchActivity".
            when {
                // requireActivity cannot throw here because the branch already checked that
                // activity is non-null.
                fragment.activity != null -> ArouterUtils.openGlobalSearch(fragment.requireActivity(), fragment.binding.searchView.getSearchView())
                else -> ARouter.getInstance()
                    .build("/conversation/GlobalSearchActivity")
                    .navigation()
            }
        }
    }
}
