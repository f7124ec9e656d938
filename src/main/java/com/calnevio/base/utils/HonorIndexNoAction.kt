/*
 * Decides whether an honor status is enabled by looking up a per-tier value in a list. The result
 * goes into a shared boolean reference.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.VipHonorStatus
import kotlin.jvm.internal.Ref

internal class HonorIndexNoAction(
    private val status: VipHonorStatus,
    private val list: List<Int>,
    private val enable: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        val i = when (status) {
            VipHonorStatus.G_VIP -> 1
            VipHonorStatus.P_VIP -> 2
            VipHonorStatus.D_VIP -> 3
            VipHonorStatus.GD_VIP -> 4
            VipHonorStatus.BD_VIP -> 5
            else -> 0
        }
        // Clamps to the last element: with three entries, BD_VIP's 5 becomes 2.
        val curIndex = if (i > list.size - 1) list.size - 1 else i
        // Enabled only when the looked-up value is positive.
        enable.element = list[curIndex] > 0
    }
}
