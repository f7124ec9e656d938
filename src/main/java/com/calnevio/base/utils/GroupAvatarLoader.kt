/*
 * Loads a group chat avatar into an ImageView through an AvatarLoader builder when invoked. The
 * conversation type is fixed at 3 and the group id is the conversation id. The group name is
 * passed as nickname only when it is not blank, and the listener only when it is present.
 */
package com.calnevio.base.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.calnevio.base.avatar.AvatarCreatedListener
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.utils.FileApiUtil

/**
 * 群聊头像加载函数。
 */
internal class GroupAvatarLoader(
    private val groupAvatar: String?,
    private val context: Context,
    private val gid: Long,
    private val groupName: String?,
    private val listener: AvatarCreatedListener?,
    private val isLoadWithCache: Boolean,
    private val imageView: ImageView,
) : () -> Unit {

    override fun invoke() {
        // A null avatar is resolved as an empty string. If the resolved URL is empty, the builder
        // switches to the QUERY load type instead of loading a path. Otherwise the resolved URL is
        // loaded as the path.
        val path = FileApiUtil.resolveAvatarUrl(groupAvatar.orEmpty())
        val builder = AvatarLoader.createBuilder(context)
            .setConversationType(3)
            .setConversationId(gid)
        if (!isBlankString(groupName)) {
            builder.setNickname(groupName.orEmpty())
        }
        if (listener != null) {
            builder.setCreatedListener(listener)
        }
        if (TextUtils.isEmpty(path)) {
            builder.setLoadType(LoadType.QUERY)
        } else {
            builder.setPath(path)
        }
        builder.setUseCache(isLoadWithCache)
        builder.into(imageView)
    }
}
