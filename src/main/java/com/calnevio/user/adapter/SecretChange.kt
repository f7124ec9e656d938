/*
 * Immutable holder of an old and a new password with a type and a member count, each defaulting to
 * empty or zero.
 */
package com.calnevio.user.adapter

data class SecretChange(
    val oldPsd: String = "",
    val newPsd: String = "",
    val type: Int = 0,
    val memberNum: Int = 0
)
