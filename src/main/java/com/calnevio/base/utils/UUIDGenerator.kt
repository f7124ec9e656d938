package com.calnevio.base.utils

import java.util.UUID

/**
 * UUID 生成器。
 *
 * 提供 UUID 生成功能，支持紧凑格式和带连字符的标准格式。
 */
object UUIDGenerator {

    /**
     * 生成紧凑格式的 UUID（去掉连字符）。
     *
     * @return 去掉连字符后的 UUID 字符串。
     */
    fun generateCompactUuid(): String {
        val uuid = UUID.randomUUID().toString()
        // Drops the four hyphens, so 36 characters become 32 lowercase hex digits.
        return uuid.replace(Regex("-"), "")
    }

    /**
     * 生成标准格式的 UUID。
     *
     * @return 带连字符的标准格式 UUID 字符串。
     */
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
