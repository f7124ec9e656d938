/*
 * When invoked, closes the activity if finish was set at construction. All four arguments,
 * including the message, are ignored.
 */
package com.fennenex.lib_ganghood.ui

/**
 * 【进入帮派】 请求进入【进入场景结束】
 */
internal class EnterRoomFinishAction(
    private val finish: Boolean,
    private val activity: GHConversationActivity
) : Function4<Long, String, Any?, ByteArray?, Unit> {
    override fun invoke(p1: Long, msg: String, p3: Any?, p4: ByteArray?) {
        if (finish) {
            activity.finish()
        }
    }
}
