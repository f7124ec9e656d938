/*
 * Runs when a reward is confirmed: it shows the fragment's loading dialog, then asks the view
 * model to give the score to the item, identified by its id and gid.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean

internal class RewardConfirmAction(
    private val fragment: CircleVideoFragment,
    private val item: CircleDynamicBean,
    private val score: Int
) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog?.show()
        fragment.vm.giveCircleScore(item.id, item.gid, score)
    }
}
