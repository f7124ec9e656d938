/*
 * Passes the long value and reason currently held in the two refs to the callback.
 */
package com.calnevio.user.vm

import kotlin.jvm.internal.Ref

internal suspend fun disposeBanReasonDispatch(
    callback: (Long, String) -> Unit,
    tmHolder: Ref.LongRef,
    reasonHolder: Ref.ObjectRef<String>
) {
    callback.invoke(tmHolder.element, reasonHolder.element)
}
