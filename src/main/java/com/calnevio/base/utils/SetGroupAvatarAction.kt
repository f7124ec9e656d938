/*
 * Configures an avatar loader for a group conversation and loads the avatar into an image view.
 * The stored avatar is resolved to a URL, and the group id and optional name and listener are
 * passed on. The loader reads from that path, or queries when no path results.
 */
package com.calnevio.base.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.calnevio.base.avatar.AvatarCreatedListener
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.calnevio.base.ext.isNullOrBlank

internal class SetGroupAvatarAction(
    private val groupAvatar: String?,
    private val context: Context,
    private val gid: Long,
    private val groupName: String,
    private val listener: AvatarCreatedListener?,
    private val isLoadWithCache: Boolean,
    private val imageView: ImageView
) : () -> Unit {

    override fun invoke() {
        // A null avatar is resolved as an empty string.
        val s = FileApiUtil.resolveAvatarUrl(groupAvatar.orEmpty())
        val builder = AvatarLoader.createBuilder(context)
            .setConversationType(3)
            .setConversationId(gid)
        if (!groupName.isNullOrBlank()) {
            builder.setNickname(groupName)
        }
        if (listener != null) {
            builder.setCreatedListener(listener)
        }
        // An empty resolved URL switches to QUERY; otherwise the path is set and loaded as PATH.
        if (TextUtils.isEmpty(s)) {
            builder.setLoadType(LoadType.QUERY)
        } else {
            builder.setPath(s)
            builder.setLoadType(LoadType.PATH)
        }
        builder.setUseCache(isLoadWithCache)
        // Comes last so every option above is applied before loading starts.
        builder.into(imageView)
    }
}
