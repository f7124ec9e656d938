/*
 * Rebuilds the full-text search index for one group in the background while a non-cancelable
 * loading dialog is shown. When the rebuild finishes, it dismisses the dialog and tells each
 * registered UI listener for that group to refresh.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.database.FtsHelper
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid

/** Runs the full-text index task for this group in the background, then refreshes the conversation UI listeners. */
class FtsRebuildTask(private val activity: ConversationGroupSettingActivity) : () -> Unit {
    override fun invoke() {
        // Made non-cancelable so the dialog stays up until the completion callback dismisses it.
        activity.loadingDialog?.setCancelable(false)
        activity.loadingDialog?.show()
        SimpleAsyncTask.instance.runWithLifecycle(
            activity,
            {
                // The index key and the listener lookup use ids built by different helpers from
                // the same groupId.
                FtsHelper.instance.rebuildIndex(Qid.createTypeThree(activity.groupId))
            },
            {
                activity.dismissLoadingDialog()
                // getUiListeners may return null, in which case no listener is refreshed.
                ConversationMessageProcessor.getProxy()
                    .getUiListeners(
                        IdUtils.instance.typeThreeId(activity.groupId)
                    )?.forEach { listener ->
                        listener.onRefresh()
                    }
            }
        )
    }
}
