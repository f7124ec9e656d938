package com.calnevio.base

import com.calnevio.base.utils.UserHelper
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.SpUserHelper

/**
 * Logs the account that is logged in out before another login, the way the app goes: its account
 * switch (`AccountManageActivity.switchAccount`) logs out first and logs in 1000 ms after the
 * logout's callback, and its login pages open only after a logout. The next login then starts from
 * a closed socket and database, with no request of the account before still waiting.
 */
fun logOutFirst() {
    if (SpUserHelper.uid == 0L && !ApiDelegate.isLoggedIn() && !ApiDelegate.isAutoLogin()) return
    var out = false
    UserHelper.logout(needGotoLogin = false) { out = true }
    idleUntil(20_000) { out && ApiDelegate.getConnectState() == ConnectSate.DISCONNECTION }
    check(out) { "no logout" }
    idleUntil(1000) { false }
}
