/*
 * Confirm callback for bilateral recall: VIPs with network access trigger the fragment's
 * group-role recall for uid 0, and other users go to the VIP page.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils

private class BilateralRecallDialogAction(
	private val isVip: Boolean,
	private val fragment: GroupConversationFragment,
	private val isAdmin: Boolean
) : () -> Unit {
	override fun invoke() {
		if (isVip) {
			// Without network it returns with no feedback.
			if (!SimpleUtils.checkNetworkAvailable()) return
			fragment.sendGroupRole(isAdmin, 0, "", false)
		} else {
			ArouterUtils.openVipPage()
		}
	}
}
