/*
 * Throttles clicks on target, then passes Constants.webOnlineInfo to
 * ArouterUtils.openWebLoginDispose when it reports online, or otherwise hides the
 * viewWebLoginNotice view.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R

class WebLoginNoticeClickListener(
    private val target: View,
    private val delay: Long,
    private val fragment: RecordListFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within the delay; checkable views always pass
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > delay || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            // Online state is read from the shared Constants.webOnlineInfo at click time, so a
            // notice left visible after going offline is simply hidden.
            if (Constants.webOnlineInfo.isOnline()) {
                ArouterUtils.openWebLoginDispose(Constants.webOnlineInfo, null, fragment.activity)
            } else {
                fragment.view!!
                    .findViewById<View>(R.id.viewWebLoginNotice).visibility = View.GONE
            }
        }
    }
}
