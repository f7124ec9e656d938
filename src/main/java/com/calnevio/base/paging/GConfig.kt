/*
 * Computes group member caps and admin limits from the group config in ServiceConfigProxy, and
 * falls back to built-in numbers whenever that config or a field is missing. getGroupCap picks a
 * group's cap based on VIP access, and getAdminCap and getRemainingSlots build on its result.
 */
package com.calnevio.base.paging

import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper

object GConfig {

    /**
     * Fallback for getCapNormal2 when the config has no capNormal.
     */
    private val default = 3000

    fun getCapMin2(): Int {
        return ServiceConfigProxy.instance.groupConfig?.group?.capMin ?: 20
    }

    fun getCapNormal2(): Int {
        return ServiceConfigProxy.instance.groupConfig?.group?.capNormal ?: default
    }

    fun getCreateMaxMem2(): Int {
        return ServiceConfigProxy.instance.groupConfig?.group?.createMaxMem ?: 30
    }

    fun getGroupCap(
        originalCap: Int,
        vipExpireTime: Long = SpUserHelper.instance.vipExpireTime,
        seriesId: Int = 0
    ): Int {
        // Groups whose seriesId passes isRightShiftedGrade keep the cap they were given.
        if (SimpleUtils.isRightShiftedGrade(seriesId)) return originalCap
        var firstNormalCap = 200
        // tryLogOnly keeps the 200 fallback if reading the first capNormals entry throws, for
        // example on an empty list.
        tryLogOnly { firstNormalCap = ServiceConfigProxy.instance.groupConfig?.group?.capNormals?.get(0) ?: 200 }
        // Without VIP the cap is the first normal cap; with VIP it is the larger of that and
        // originalCap. For example, originalCap 1000 with a first normal cap of 200 gives 1000
        // with VIP and 200 without.
        val calculatedCap = when {
            !SpUserHelper.instance.hasVipAccess(vipExpireTime) -> firstNormalCap
            originalCap > firstNormalCap -> originalCap
            else -> firstNormalCap
        }
        return calculatedCap
    }

    fun getAdminCap(originalCap: Int, seriesId: Int, forSuper: Boolean = false): Int {
        var defaultForNoVip: Int = getAdminLimit(forSuper)
        val group = getGroupCap(originalCap, seriesId = seriesId)
        // Below 10000, the non-super count comes from a fixed table keyed on the cap: 3000 gives
        // 12, and any unlisted cap gives 4. Super-admin counts keep the getAdminLimit(true) value.
        if (group < 10000) {
            if (!forSuper) {
                defaultForNoVip = when (group) {
                    200 -> 4
                    1000 -> 9
                    2000 -> 10
                    3000 -> 12
                    else -> 4
                }
            }
            return defaultForNoVip
        } else {
            // From 10000 up, the counts come from the matching caps entry, then from honorCaps,
            // and otherwise from the getAdminLimit value.
            val config = ServiceConfigProxy.instance.groupConfig ?: return defaultForNoVip
            val cap = config.group.caps.firstOrNull { it.cap == group }
            if (cap != null) {
                return if (forSuper) cap.superAdmin else cap.admin
            }
            val honorcap = config.group.honorCaps.firstOrNull { it.cap == group }
            if (honorcap != null) {
                return if (forSuper) honorcap.superAdmin else honorcap.admin
            }
            return defaultForNoVip
        }
    }

    /**
     * 所能拥有的管理员数量上限
     */
    fun getAdminLimit(forSuper: Boolean = false): Int {
        // Used only when there is no groupConfig.
        val default = if (forSuper) 1 else 25
        val limit = ServiceConfigProxy.instance.groupConfig?.let {
            if (forSuper) it.group.superAdmin else it.group.maxAdmin
        }
        return limit ?: default
    }

    /**
     * 群拉人每次限制只能100个人
     */
    fun getRemainingSlots(originalCap: Int, remain: Int, vipEndTime: Long, seriesId: Int): Int {
        val calculatedCap = getGroupCap(originalCap, vipEndTime, seriesId)
        val would = calculatedCap - remain
        // The cap minus remain is limited to 100. For example, cap 200 and remain 50 gives 150,
        // which is returned as 100; cap 200 and remain 150 gives 50.
        if (would > 100) {
            return 100
        }
        return would
    }
}
