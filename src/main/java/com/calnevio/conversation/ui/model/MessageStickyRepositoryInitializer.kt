/*
 * Function object that constructs a new MessageStickyRepository with its no-argument constructor
 * on every invoke.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.repositories.MessageStickyRepository

internal object MessageStickyRepositoryInitializer : () -> MessageStickyRepository {
    override fun invoke(): MessageStickyRepository {
        return MessageStickyRepository()
    }
}
