/*
 * Reads the honor friend cap from a JSON array at a Long index that is narrowed with toInt before
 * the lookup.
 */
package com.calnevio.base.utils

import org.json.JSONArray

/**
 * 从好友上限数组中取值的函数类，用于 tryOrNull 惰性求值。
 */
internal class HonorFriendsMaxLookup(
    private val honorArray: JSONArray,
    private val index: Long,
) : () -> Int? {
    override fun invoke(): Int? = honorArray.getInt(index.toInt())
}
