/*
 * Marker type for conversation item views, with a nested factory whose factory() creates one.
 */
package com.calnevio.conversation.view.components.recorditems

/**
 *  type tag
 */
interface ConversationItemView {
    /**
     * 创建
     */
    interface ConversationItemViewFactory {
        fun factory(): ConversationItemView
    }
}
