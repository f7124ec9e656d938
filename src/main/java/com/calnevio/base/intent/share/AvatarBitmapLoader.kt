/*
 * A callable that builds a conversation avatar from its path, type, id and nickname, with null
 * path or name passed as empty strings.
 */
package com.calnevio.base.intent.share

import android.graphics.Bitmap
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.database.entity.ConversationListTable

private class AvatarBitmapLoader(
    val service: FileShareTargetService,
    val avatarUrl: String?,
    val history: ConversationListTable,
    val name: String?
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // get() blocks the calling thread until the asynchronous load finishes.
        return AvatarLoader.createBuilder(service)
            .setPath(avatarUrl.orEmpty())
            .setConversationType(history.type)
            .setConversationId(history.id)
            .setNickname(name.orEmpty())
            .loadAsync().get()
    }
}
