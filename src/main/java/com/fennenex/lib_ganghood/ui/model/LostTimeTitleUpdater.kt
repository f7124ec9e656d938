/*
 * Per-tick callback that stores the remaining seconds on the message bean and shows them in the
 * lucky message view's title.
 */
package com.fennenex.lib_ganghood.ui.model

import com.fennenex.lib_ganghood.databinding.ItemLuckyMessageLayoutBinding

class LostTimeTitleUpdater(private val data: GHConversationMode.LuckyMessageBean,
                           private val binding: ItemLuckyMessageLayoutBinding
                           ) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        data.lostTime = p1
        // The title is built from data.lostTime after assignment, so a tick of 5 renders
        // "你已经死亡(5s后 复活)".
        binding.luckyMessageView.setTitle("你已经死亡(" + data.lostTime + "s后 复活)")
    }
}
