/*
 * Looks up a user's ban reason and stores the results in Ref holders for later steps to read.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMoment
import kotlin.jvm.internal.Ref

/**
 * disposeBanReason 的协程块：查询封禁原因并写入 banReason 与 disableTm。
 */
internal class DisposeBanReasonFetcher(
    private val uid: Long,
    private val viewModel: RegisterLoginVM,
    private val banReason: Ref.ObjectRef<String>,
    private val disableTm: Ref.LongRef
) {
    suspend operator fun invoke() {
        // The user is marked before the request, so the mark stays even if the request throws.
        RegisterLoginVM.markBanChecked(uid)
        val request = viewModel.repository.obtainBanReason(uid, PbMoment.MomentUserReportType.U_TYPE)
        // A missing body leaves an empty reason here and an etm of 0 passed through maskLow48Bits
        // below.
        banReason.element = request.body?.reason ?: ""
        disableTm.element = SpUserHelper.instance.maskLow48Bits(request.body?.etm ?: 0)
    }
}
