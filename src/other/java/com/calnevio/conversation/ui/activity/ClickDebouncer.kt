/*
 * Filters repeated taps on the group member search view and, for a tap it accepts, opens the group
 * search page for the activity's group. The last accepted click time is read from and written to
 * ViewClickUtils for the target view. The page launch is posted through AppExecutor instead of
 * running inside onClick.
 */
package com.calnevio.conversation.ui.activity

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.AppExecutor
import com.calnevio.base.ext.ViewClickUtils
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.work.view.SearchTagView
import com.calnevio.conversation.R

class GroupMemberDebounceListener(
    private val target: View,
    private val interval: Long,
    private val activity: GroupMembersActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val lastClick = ViewClickUtils.getLastClickTime(target)

        // Clicks arriving within the interval are ignored, except on checkable views
        if (current - lastClick > interval || target is Checkable) {
            // The time is stored only for accepted clicks. With interval 800 and a tap accepted at
            // t=1000, a tap at t=1500 is dropped (500 is not above 800) and a tap at t=1900 passes
            // (900).
            ViewClickUtils.setLastClickTime(target, current)
            AppExecutor.post {
                ArouterUtils.openGroupSearch(
                    activity,
                    activity.findViewById<SearchTagView>(R.id.searchView).searchView,
                    gid = activity.groupId,
                    requestCode = 14
                )
            }
        }
    }
}
