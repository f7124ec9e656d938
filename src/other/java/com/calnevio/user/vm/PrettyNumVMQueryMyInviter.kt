/*
 * Clears the inviter result by posting false paired with a null value.
 */
package com.calnevio.user.vm

internal fun PrettyNumVM.postMyInviterCleared() {
    inviterResult.postValue(Pair(false, null))
}
