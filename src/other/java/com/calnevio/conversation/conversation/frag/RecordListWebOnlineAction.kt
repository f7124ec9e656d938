package com.calnevio.conversation.conversation.frag

import com.calnevio.base.constants.Constants
import com.dorlarix.basic.bean.WebOnlineBean

/**
 * Saves a new web-online state where RecordListStateClickListener reads it, then shows it on the
 * state view.
 */
internal class RecordListWebOnlineAction(
    private val bean: WebOnlineBean,
    private val fragment: RecordListFragment,
) : () -> Unit {
    override fun invoke() {
        Constants.webOnline = bean
        // The safe call skips the view update when stateView is null, but the global state is
        // still saved.
        fragment.binding.stateView?.setDeviceData(bean)
    }
}
