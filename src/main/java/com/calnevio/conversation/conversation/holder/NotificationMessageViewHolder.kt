/*
 * Abstract base for notification items whose initViews looks up no views.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope

/**
 * 消息通知
 */
abstract class NotificationMessageViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : MessageContentViewHolder(glideManager, itemView, coroutineScope) {

    override fun initViews(isSent: Boolean) {
        // no-ops
    }
}
