/*
 * Marks the uid as requested, fetches its ban reason, and writes the reason and parsed disable
 * time into the holders.
 */
package com.calnevio.user.vm

import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.im.PbMoment
import kotlin.jvm.internal.Ref

internal suspend fun disposeBanReasonFetch(
    uid: Long,
    vm: RegisterLoginVM,
    reasonHolder: Ref.ObjectRef<String>,
    tmHolder: Ref.LongRef
) {
    RegisterLoginVM.markBanReasonRequested(uid)
    val resp = vm.getRegisterRepositoryOf().obtainBanReason(uid, PbMoment.MomentUserReportType.U_TYPE)
    // A missing body leaves an empty reason and parses an etm of 0.
    reasonHolder.element = resp.body?.reason ?: ""
    tmHolder.element = SpUserHelper.parseDisableTime(resp.body?.etm ?: 0L)
}
