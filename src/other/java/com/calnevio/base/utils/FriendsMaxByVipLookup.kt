/*
 * Chooses the friend cap from the honor caps array when honor caps are enabled, and from the VIP
 * caps array otherwise. The element lookup runs inside tryOrNull, and a failed lookup falls back
 * to getFriendCreateMax2. The JSONArray constructors run outside tryOrNull.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.SpUserHelper
import org.json.JSONArray

/**
 * 根据用户会员等级 / 荣耀等级 获取好友上限的 getter 函数类。
 */
internal object FriendsMaxByVipLookup : () -> Int? {
    override fun invoke(): Int? {
        return if (SpUserHelper.isHonorCapsEnabled()) {
            val honorArray = JSONArray(SpUserHelper.getHonorFriendsCaps())
            val index = SpUserHelper.honorIndex()
            tryOrNull(HonorFriendsMaxLookup(honorArray, index)) ?: SpUserHelper.getFriendCreateMax2()
        } else {
            val vipArray = JSONArray(SpUserHelper.getVipFriendsCaps())
            var index = SpUserHelper.getVipLevelCode()
            // With the offset bit set, the offset is added to the level code. For example, level 2
            // plus offset 1 reads element 3.
            if (SpUserHelper.hasVipOffsetBit()) {
                index += SpUserHelper.getVipOffset()
            }
            tryOrNull(VipFriendsMaxLookup(vipArray, index)) ?: SpUserHelper.getFriendCreateMax2()
        }
    }
}
