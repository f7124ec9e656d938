/*
 * Marks "no inviter" by posting a false flag paired with a null user.
 */
package com.calnevio.user.vm

internal fun PrettyNumVM.postNoInviter() {
    myInviterData.postValue(false to null)
}
