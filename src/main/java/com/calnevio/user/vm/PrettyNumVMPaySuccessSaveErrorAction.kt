/*
 * Accepts the failure throwable, then neither posts nor rethrows it.
 */
package com.calnevio.user.vm

internal class PrettyNumVMPaySuccessSaveErrorAction() {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(e: Throwable) {
        // 出错时不做处理
    }
}
