/*
 * Reads the VIP friend cap from a JSON array at an Int index. JSONArray.getInt throws when there
 * is no value at that index or the value cannot be read as an int.
 */
package com.calnevio.base.utils

import org.json.JSONArray

/**
 * 从多级会员好友上限数组中取值的函数类，用于 tryOrNull 惰性求值。
 */
internal class VipFriendsMaxLookup(
    private val vipArray: JSONArray,
    private val index: Int,
) : () -> Int? {
    override fun invoke(): Int? = vipArray.getInt(index)
}
