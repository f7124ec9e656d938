/*
 * Publishes the inviter as a (found, user) pair on myInviterData; a null user is routed to
 * postNoInviter instead.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.entity.UserTable

internal fun PrettyNumVM.postMyInviter(userDb: UserTable?) {
    if (userDb == null) this.postNoInviter() else myInviterData.postValue(true to userDb)
}
