package com.calnevio.base.avatar

/**
 * [id] - Avatar identifier.
 * [name] - Avatar name.
 * [path] - Avatar source path.
 * [isHash] - Identifies if the avatar comes from a hash.
 */
data class Avatar(
    val id: Long,
    val name: String,
    var path: String,
    val isHash: Boolean
)
