/*
 * Group capacity and admin limits, read from ServiceConfigProxy.groupConfig when it is present and
 * otherwise taken from the constants here. getGroupCap is the core: getAddableCount and
 * getAdminCountForCap both call it. Its VIP and grade rules therefore decide how many members can
 * be added and how many admins a group may have.
 */
package com.calnevio.base.work.paging

import com.calnevio.base.ext.tryLogged
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper

object GConfig {

    const val MAX_CAP = 50_000
    const val DEFAULT_MIN_CAP = 20
    const val DEFAULT_NORMAL_CAP = 3_000
    const val DEFAULT_CREATE_MAX_MEM = 30
    const val DEFAULT_MAX_ADMIN = 25

    const val MAX_ADDABLE = 100

    fun getAddableCount(cap:Int, memNum:Int, vip:Long, grade:Int):Int {
        // Capped above at MAX_ADDABLE but not below: cap 200 with 250 members gives -50, and cap
        // 3000 with 10 members gives 100.
        val addCount =  getGroupCap(cap, vip, grade)  - memNum
        return if(addCount > MAX_ADDABLE) {
            MAX_ADDABLE
        } else addCount
    }



    /**
     * 群最小容量
     */
    fun getMinCap(): Int {
        return ServiceConfigProxy.groupConfig?.group?.capMin ?: DEFAULT_MIN_CAP
    }

    /**
     * 群普通用户默认容量
     */
    fun getNormalCap(): Int {
        return ServiceConfigProxy.groupConfig?.group?.capNormal ?: DEFAULT_NORMAL_CAP
    }

    /**
     * 群普通用户创建群的最大群人数，默认 30
     */
    fun getCreateMaxMem2(): Int {
        return ServiceConfigProxy.groupConfig?.group?.createMaxMem ?: DEFAULT_CREATE_MAX_MEM
    }

    /**
     * 获取群容量
     * 该等级直接返回 netCap
     * 如果不是vip,为 capNormals 第一项（默认 200）
     * 如果是vip,取 netCap 与 capNormals 第一项中较大者
     */
    fun getGroupCap(netCap:Int, vip:Long = SpUserHelper.vipExpireTime, grade: Int = 0): Int {
        // Grades passing isRightShiftedGrade keep netCap unchanged and bypass the VIP and config
        // checks.
        if (SimpleUtils.isRightShiftedGrade(grade)) {
            return netCap
        }
        var firstNormalCap = 200
        tryLogged {
            val config = ServiceConfigProxy.groupConfig
            if (config != null) {
                // Only the first capNormals entry is read; with no config the fallback of 200
                // stays.
                firstNormalCap = config.group.capNormals[0].toInt()
            }
        }
        return if (!SpUserHelper.hasVipOrHonor(vip)) {
            firstNormalCap
        } else {
            // A VIP or honor holder never gets less than the first normal cap: netCap 150 gives
            // 200, and netCap 2000 gives 2000.
            if (netCap <= firstNormalCap) firstNormalCap else netCap
        }
    }

    /**
     * 获取群容量对应的的最大管理员人数
     */
    fun getAdminCountForCap(netCap:Int, grade: Int): Int {
        val maxAdmin =  getMaxAdmin2()
        val cap =  getGroupCap(netCap, SpUserHelper.vipExpireTime, grade)

        // Large caps take the admin count from the config entry whose cap matches exactly. caps is
        // checked before honorCaps, and maxAdmin is the fallback.
        if (cap >= 10_000) {
            val config = ServiceConfigProxy.groupConfig ?: return maxAdmin
            return config.group.caps.find { it.cap == cap }?.admin
                ?: (config.group.honorCaps.find {
                    it.cap == cap
                }?.admin ?: maxAdmin)
        }

        // Below 10,000 a fixed table applies; any unlisted value, such as 500, gets 4.
        return when(cap) {
            3_000 -> 12
            2_000 -> 10
            1_000 -> 9
            200 -> 4
            else -> 4
        }
    }

    /**
     * 获取群最大管理员数量
     */
    fun getMaxAdmin2(): Int {
        return ServiceConfigProxy.groupConfig?.group?.maxAdmin ?: DEFAULT_MAX_ADMIN
    }

    /**
     * 获取荣誉最大容量
     */
    fun getMaxHonorCap(): Int {
        // The last honorCaps entry, or MAX_CAP when there is no config or the list is empty.
        return ServiceConfigProxy.groupConfig?.group?.honorCaps?.lastOrNull()?.cap ?: MAX_CAP
    }





}
