/*
 * Pairs an encryption type with a message type and lazily caches an integer key encoded from them.
 */
package com.calnevio.base.message

/**
 * 消息类型键值类
 * 封装加密类型和消息类型，提供类型编码和比较功能
 */
data class Mt(
    val encryptType: Int,
    val msgType: Int
) {
    /**
     * Zero marks an uncomputed key. A non-positive encoded result is recomputed on every call.
     */
    private var cachedKey: Int = 0

    fun getKey(): Int {
        if (cachedKey <= 0) {
            cachedKey = IdUtils.encodeMt(this)
        }
        return cachedKey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mt) return false

        if (encryptType != other.encryptType) return false
        if (msgType != other.msgType) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, (1, 16) hashes to 47.
        return encryptType * 31 + msgType
    }

    override fun toString(): String = "Mt(encryptType=$encryptType, msgType=$msgType)"
}
