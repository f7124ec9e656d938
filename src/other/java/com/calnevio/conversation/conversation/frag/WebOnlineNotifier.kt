/*
 * Stores the given web-online state globally even without a view, and shows or hides the web-login
 * notice group to match it.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import androidx.constraintlayout.widget.Group
import com.calnevio.base.constants.Constants
import com.calnevio.base.model.bean.serialize.WebOnlineBean
import com.calnevio.conversation.R

class WebOnlineNotifier(private val bean: WebOnlineBean, private val fragment: RecordListFragment) {
    operator fun invoke() {
        Constants.webOnlineInfo = bean
        fragment.view
            ?.findViewById<Group>(R.id.groupWebLoginNotice)?.visibility = if (bean.isOnline()) View.VISIBLE else View.GONE

    }

}
