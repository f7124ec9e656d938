/*
 * Gesture listener for the video area: a double tap likes the dynamic through the activity, while
 * a single tap opens the bean in the circle video screen via ArouterUtils.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.link.OnSingleDoubleClickListener

class VideoControlListener(private val bean: CircleDynamicBean, private val activity: CircleDynamicDetailBaseActivity) : OnSingleDoubleClickListener {
    override fun onDoubleClick(view: View) {
        activity.onLike()
    }

    override fun onSingleClick(view: View) {
        ArouterUtils.openCircleVideo(bean)
    }
}
