/*
 * Turns a membership tier into a position in a per-tier list of numbers and returns the number at
 * that position. It falls back to 0 when the list is null, the tier is NONE or the position is
 * past the list's end. Two functions take the tier as an argument, while the ByMyself variants
 * read the honor flag and VIP level from SpUserHelper and index into Caps lists.
 */
package com.calnevio.conversation.utils

import com.calnevio.base.bean.serialize.Caps
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.SpUserHelper

object GroupUpgradeUtils {

    /**
     * @param [list] 按身份排列的数字
     * @param [status] 当前用户的身份
     * @return 对应身份的数字，下标越界时为0
     */
    fun getVipCapsNum(list: List<Int>?, status: VipStatus): Int {
        if (list != null && status != VipStatus.NONE) {
            // Statuses not listed below keep index 0 and read the first entry.
            var index = 0
            when (status) {
                VipStatus.VIP -> {
                    // The mapping is VIP to 1 and SVIP to 2, so the list [5, 10, 20] with SVIP
                    // returns 20.
                    index = 1
                }
                VipStatus.SVIP -> {
                    index = 2
                }
                else -> {}
            }
            var num = 0
            tryLogOnly {
                // The bounds check leaves num at 0 for a short list: SVIP with [5, 10] returns 0.
                if (index >= 0 && index < list.size) num = list[index]
            }
            return num

        }
        return 0
    }

    /**
     * 根据自己身份获取对应数字
     */
    fun getCapsNumByMyself(caps: Caps) = if (SpUserHelper.instance.hasHonor()) {
        // Honor holders read caps.honors at their VIP level, and a null honors list ends in 0
        // through the elvis fallback.
        tryOrNull {
            caps.honors?.get(SpUserHelper.instance.getVipLevel().toInt())
        } ?: 0
    } else {
        // Other users index counts by VIP level.
        tryOrNull {
            caps.counts[SpUserHelper.instance.getVipLevel().toInt()]
        } ?: 0
    }


    /**
     * @param [list] 按身份排列的数字
     * @param [status] 当前用户的身份
     * @return 对应身份的数字，下标越界时为0
     */
    fun getHonorVipCapsNum(list: List<Int>?, status: VipHonorStatus): Int {
        if (list != null && status != VipHonorStatus.NONE) {
            var index = 0
            when (status) {
                // Honor tiers map in order from G_VIP to 1 up to BD_VIP to 5, so P_VIP with [0, 2,
                // 4, 6] returns 4.
                VipHonorStatus.G_VIP -> {
                    index = 1
                }
                VipHonorStatus.P_VIP -> {
                    index = 2
                }
                VipHonorStatus.D_VIP -> {
                    index = 3
                }
                VipHonorStatus.GD_VIP -> {
                    index = 4
                }
                VipHonorStatus.BD_VIP -> {
                    index = 5
                }
                else -> {}
            }
            var num = 0
            tryLogOnly {
                if (index >= 0 && index < list.size) num = list[index]
            }
            return num

        }
        return 0
    }

    /**
     * 根据自己身份获取对应数字
     */
    fun getHonorCapsNumByMyself(caps: Caps): Int {
        // Reads caps.counts at the stored VIP level, the same lookup as the non-honor branch of
        // getCapsNumByMyself, and falls back to 0 on a null result.
        return tryOrNull {
            caps.counts[SpUserHelper.instance.getVipLevel().toInt()]
        } ?: 0
    }
}
