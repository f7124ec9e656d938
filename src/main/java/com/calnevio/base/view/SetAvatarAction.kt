/*
 * Wraps a deferred avatar load as a function object. Invoking it resets the owner's VIP badge with
 * expiry 0, then loads the avatar for uid and nickname with LoadType.AUTO into the owner's
 * avatarView.
 */
package com.calnevio.base.view

import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType

internal class SetAvatarAction(val owner: ConversationAvatarView, val uid: Long, val nickname: String): () -> Unit {
        override fun invoke() {
            owner.setVipHonour(0)

            AvatarLoader.createBuilder(owner.context)
                .setConversationType(1)
                .setConversationId(uid)
                .setNickname(nickname)
                .setLoadType(LoadType.AUTO)
                .into(owner.avatarView)
        }
    }
