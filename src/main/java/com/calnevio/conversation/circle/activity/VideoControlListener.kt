package com.calnevio.conversation.circle.activity

import android.view.View
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.view.link.OnVideoControlListener

/**
 * Double tap likes the post; single tap opens the video of the bean captured here.
 */
class VideoControlListener(private val bean: CircleDynamicBean, private val activity: CircleDynamicDetailBaseActivity) : OnVideoControlListener {
    override fun onDoubleTap(view: View) {
        activity.onLike()
    }

    override fun onSingleTap(view: View) {
        ArouterUtils.openCircleVideo(bean)
    }
}
