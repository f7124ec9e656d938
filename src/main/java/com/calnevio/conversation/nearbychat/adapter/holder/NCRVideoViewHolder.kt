/*
 * Video message row that performs only the shared base binding and adds no video-specific views.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.view.View

import com.calnevio.base.bean.MessagePayload

/**
 *@desc   附近人页面：视频消息样式
 */
class NCRVideoViewHolder(view: View) : NCRBasicViewHolder(view) {

    override fun bind(data: MessagePayload) {
        super.bind(data)
    }
}
