/*
 * Forwards the ban end time and reason to the dispose callback, reading both Ref holders when
 * invoked rather than when constructed.
 */
package com.calnevio.user.vm

import kotlin.jvm.internal.Ref

/**
 * disposeBanReason 的协程块：
 * 设置了 BanReason后的回调。
 */
internal class DisposeBanReasonDispatcher(
    private val dispose: (Long, String) -> Unit,
    private val disableTm: Ref.LongRef,
    private val banReason: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        dispose.invoke(disableTm.element, banReason.element)
    }
}
