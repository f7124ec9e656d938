/*
 * A singleton function object whose invoke constructs a new MessageStickyRepository on every call,
 * with nothing cached.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.repositories.MessageStickyRepository

internal object SingleRecordViewModelMsgSticky : () -> MessageStickyRepository {
    override fun invoke(): MessageStickyRepository {
        return MessageStickyRepository()
    }
}
