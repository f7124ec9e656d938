/*
 * Splits taps on the video view: a single tap calls the activity's onLikeClick3, the same method
 * the first throttled click listener calls, and a double tap opens the video screen for the bean.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.link.OnSingleDoubleClickListener

class CircleDynamicDetailBaseActivityVideoClickListener internal constructor(
    private val bean: CircleDynamicBean,
    private val activity: CircleDynamicDetailBaseActivity,
) : OnSingleDoubleClickListener {
    public override fun onSingleClick(view: View) {
        activity.onLikeClick3()
    }

    public override fun onDoubleClick(view: View) {
        ArouterUtils.openCircleVideo(bean)
    }
}
