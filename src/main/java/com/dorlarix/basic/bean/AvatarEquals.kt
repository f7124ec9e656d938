/*
 * Remembers only the previous call's key, so isDuplicateKey returns true only for back-to-back
 * identical calls; any differing call in between resets it.
 */
package com.dorlarix.basic.bean

class AvatarEquals {

    //上一次的key
    private var lastKey = ""

    //判重策略
    fun isDuplicateKey(
        avatarId: Long,
        nickname: String,
        url: String,
        hashCode: Int
    ): Boolean {
        val key = "$avatarId-$nickname-$url-$hashCode"
        if (lastKey.isNotEmpty() && lastKey == key) {
            return true
        }
        lastKey = key
        return false
    }
}
