/*
 * Hands invite and cost statistics to inviteCountData via postValue, so callers may run off the
 * main thread.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.serialize.PrettyNumInviteAndCostBean

internal fun PrettyNumVM.postInviteStatistics(bean: PrettyNumInviteAndCostBean) {
    inviteCountData.postValue(bean)
}
