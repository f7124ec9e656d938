/*
 * For VIP users, calls sendRoleChange with uid 0 and an empty nickname, passing the given isAdmin
 * flag. Otherwise it opens the buy-VIP screen.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils

internal class BilateralRecallAction(
    private val isVip: Boolean,
    private val fragment: GroupConversationFragment,
    private val isAdmin: Boolean
) : () -> Unit {

    override fun invoke() {
        if (isVip) {
            // When the network is unavailable, it returns quietly and nothing is sent.
            if (!SimpleUtils.checkNetworkAvailable()) {
                return
            }
            fragment.sendRoleChange(isAdmin, 0L, "", false)
        } else {
            ArouterUtils.openBuyVip()
        }
    }
}
