/*
 * Shows a one-to-one secret conversation whose received messages can burn after being read. The
 * message list is viewModel.records, which getRecordList exposes to the base fragment.
 * onRecordsCleared runs on every resume. It copies the conversation ids into the view model and
 * then loads either a window around a search hit or the last read message, or a plain reload.
 * Messages sent from here come back through the view model's sent broadcast into appendPayloads.
 * Marking a received burn message read starts an ExpiringMessageManager countdown, and its
 * onBurnExpire callback removes the row. Listeners are added in registerListeners, and onDestroy
 * removes them and cancels the countdowns of read burn messages.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import androidx.annotation.MainThread
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationMeta
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.broadcast.setting.BurnSettingListener
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.ConversationActivity
import com.calnevio.conversation.conversation.act.SingleSecretConversationActivity
import com.calnevio.conversation.conversation.period.BurnExpireListener
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel
import com.calnevio.conversation.conversation.viewmodel.SingleSecretRecordViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * Registers this fragment under the given path so it can be created through ARouter lookup.
 */
@Route(path = "/conversation/SingleSecretConversationFragment")
class SingleSecretConversationFragment : ConversationFragment(), BurnExpireListener, BurnSettingListener {

    /**
     * Filled by the InjectVm mechanism before use; viewModel() hands the same instance to the base
     * class.
     */
    @InjectVm
    private lateinit var viewModel: SingleSecretRecordViewModel

    companion object{

        /**
         * Appends sent payloads to the list, notifies the adapter and normally scrolls to the
         * newest row. An empty array adds nothing, and then payloads.first() throws; the catch
         * only logs it.
         */
        private fun appendPayloads( fragment: SingleSecretConversationFragment, payloads: Array<out MessagePayload>) {
                fragment.dismissLoadingDialog()
                    LogUtils.d( "回馈界面密聊")
                try {
                    // Must be read before addAll, because adding rows moves lastIndex and the
                    // comparison would then always fail.
                    val scrolledToBottom =  fragment.layoutManager.findLastVisibleItemPosition() == fragment.records.lastIndex
                     fragment.records.addAll(payloads)
                    if (payloads.size == 1) {
                         fragment.adapter.notifyItemInserted( fragment.records.lastIndex)
                    } else {
                        // Example: with 10 rows and 3 new payloads, size becomes 13, so the range
                        // starts at 10 with a count of 3.
                        fragment.adapter.notifyItemRangeInserted( fragment.records.size - payloads.size, payloads.size)
                    }

                    val notif: NotificationContainer?= payloads.first().message.notification
                    val meta: NotificationMeta? = notif?.meta
                    // -101 is used when there is no notification or meta; it never equals 25 or
                    // 31, so such messages always scroll.
                    val notifFlag = if (notif != null && meta != null) meta.flag else -101

                    // Notifications with flag 25 or 31 only scroll when the list was already at the bottom
                    if ((25 == notifFlag || 31 == notifFlag) && !scrolledToBottom) {
                        return
                    }
                     // The 150 ms delay gives the RecyclerView time to lay out the inserted rows
                     // before scrolling to the last one.
                     fragment.binding.conversationList.postDelayed({ fragment.layoutManager.scrollToPosition( fragment.records.lastIndex) }, 150)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                }

        }


        /**
         * Called from onMessageRemoved on a background executor so the full-text delete stays off
         * the main thread.
         */
        private fun removeFtsIndex(messageId: Long) {
            FtsHelper.deleteSingleConversation(messageId)
        }
    }





    /**
     * Hides the new-message button once its target is on screen or the list reaches the bottom,
     * and hides the unread banner once the oldest unread message is visible.
     */
    override fun onSelectionChanged(position: Int) {

        if(position > 0 && binding.scrollNewMsg?.visibility == View.VISIBLE){
            if((scrollIndex > 0 && recordTimestamp > 0 && isMessageVisible(recordTimestamp))
                || layoutManager.findLastVisibleItemPosition() == records.lastIndex){
                scrollIndex = 0
                recordTimestamp = 0
                binding.scrollNewMsg?.visibility = View.GONE
            }
        }
        // When scrollUnread is null the let yields null and the comparison is false, so the unread
        // check still runs.
        if(binding.scrollUnread?.let { it.visibility != View.VISIBLE } == true){
            return
        }
        // The threshold of 20 matches the one used in onRecordsDetached and
        // loadRecordByConversationExtra.
        if(conversation.unreadCount > 20 && conversation.lastReadRecord > 0){
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
            if(!records.isIndexValidFor(firstVisibleItemPos)){
                return
            }
            // Message keys are compared as ordered values; a key at or below lastReadRecord means
            // the first unread message has scrolled into view.
            if(records[firstVisibleItemPos].message.key <= conversation.lastReadRecord){
                scrollIndex = 0
                recordTimestamp = 0
                binding?.scrollUnread?.visibility = View.GONE
            }

        }
    }

    /**
     * Despite its name, it keeps the row: it drops the message's full-text index entry, marks it
     * read and resets diceEnd.
     */
    @MainThread
    override fun onMessageRemoved(messageKey: Long) {
        AsyncTaskExecutors.instance.unboundedExecutor.execute {
            removeFtsIndex(messageKey)
        }

        val position = findMessageIndexById(messageKey)
        // findMessageIndexById gives a negative value for an unknown key, so nothing is updated in
        // that case.
        if (position < 0 || position >= records.size) return
        val content = records[position].message
        content.recordRead = true
        content.diceEnd = false
        // Start the burn countdown for received burn-after-read messages
        if (!ConversationHelper.instance.hasBurnFlag(content.metaFlag) && content.burnSeconds > 0 && !ConversationHelper.instance.isSelf(content.uid)) {
            // burnEnd is passed along with the duration so the manager can resume an already
            // running countdown instead of restarting it.
            ExpiringMessageManager.tryStartExpiring(conversation.type, conversation.id, messageKey, content.burnSeconds, content.burnEnd)
        }
        adapter.notifyItemChanged(position)
    }


    /**
     * Searches by message key in a linear scan, swaps in the new message object and redraws that
     * row. An unknown key is treated as a newly received message.
     */
    @MainThread
    override fun onPayloadUpdated(messageInfo: MessagePayload) {
        super.onPayloadUpdated(messageInfo)
        var changedIndex = -1
        for (index in 0 until records.size) {
            val payload = records[index]
            if (payload.message.key == messageInfo.message.key) {
                changedIndex = index
                payload.message = messageInfo.message
                break
            }
        }
        if (changedIndex != -1) {
            val index = changedIndex
            // tryLogOnly only logs an adapter failure, so a bad notify cannot crash the update.
            tryLogOnly {
                adapter.notifyItemChanged(index)
            }
        } else {
            onMessageReceived(messageInfo)
        }
    }

    /**
     * isVip is read once when the dialog is built, so the button label and the click action always
     * agree.
     */
    override fun obtainBilateralRecallDialog(): TipsDialog {
        val isVip = SpUserHelper.instance.isVip()
        val confirmRes = if (isVip) R.string.sure else R.string.use_with_vip
        return TipsDialog.builder.create(requireContext())
            .titleRes(R.string.bilateral_recall_title)
            .messageRes(R.string.bilateral_recall_single_conent)
            .leftButtonRes(R.string.close, getColorCompat(R.color.color_007EFA))
            .rightButtonRes(confirmRes, getColorCompat(R.color.color_007EFA)) {
                // Without network the VIP recall does nothing and gives no feedback; non-VIP users
                // are sent to the VIP page instead.
                if (isVip) {
                    if (SimpleUtils.checkNetworkAvailable())
                        // Targets the conversation held in the view model, which onRecordsCleared
                        // filled from the current conversation.
                        ConversationMessageProcessor.instance.bilateralRecall(Qid(viewModel.chatType, viewModel.targetId), false)
                } else {
                    ArouterUtils.toVipPage()
                }
            }
            .build()
    }

    /**
     * Reloads the conversation state and records every time the fragment resumes.
     */
    override fun onResume2() {
        super.onResume2()
        onRecordsCleared()
    }


    override fun onPayloadCleared(payload: MessagePayload) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * Forwards the scroll delta to the view model's resendMessage.
     */
    override fun onRecordsScrolled(dy: Int) {
        viewModel.resendMessage(dy)
    }

    override fun onUnreadCountChanged(unreadCount: Int) {

    }

    /**
     * Searches from the end for the expired message key and removes that row from the list and the
     * adapter.
     */
    override fun onBurnExpire(messageType: Int, conversationId: Long, messageId: Long) {
        val index = viewModel.records.indexOfLast { it.message.key == messageId }
        // An expired key that is no longer in the list, for example one already removed, is
        // ignored.
        if (index < 0 || index >= viewModel.records.size) return
        val payload = viewModel.records.removeAt(index)
        adapter.notifyItemRemoved(index)
        // Stop voice playback when the expired voice message is the one playing
        if (4 == payload.message.type && audioAutoLooper.currentPlayingId == messageId) {
            ConversationAudioPlayer.stopAndNotify()
        }
    }

    /**
     * The qualified super call picks BurnSettingListener's implementation, since more than one
     * supertype can supply this member.
     */
    override fun onBurnAfterReadChanged(switchBurn: Int) {
        super<BurnSettingListener>.onBurnAfterReadChanged(switchBurn)
    }

    /**
     * When the button reads back-to-bottom, or no target is stored, it scrolls to the bottom.
     * Otherwise it jumps to the message whose key is stored in recordTimestamp.
     */
    override fun onEditRecord() {
        binding?.scrollNewMsg?.visibility = View.GONE
        if(binding.scrollNewMsg.text == getText(R.string.back_to_the_bottom) || recordTimestamp <= 0){
            scrollToBottom()
            return
        }
        val position = findMessageIndexById(recordTimestamp)
        if (position in records.indices) {
            layoutManager.scrollToPosition(position)
        }
        // Only this path clears the stored target; the early return above leaves scrollIndex and
        // recordTimestamp unchanged.
        scrollIndex = 0
        recordTimestamp = 0
    }


    /**
     * Both listeners added here are removed again in onDestroy.
     */
    override fun registerListeners() {
        super.registerListeners()
        ExpiringMessageManager.addExpireListener(this)
        ConversationSettingBroadcaster.addBurnSettingListener(this)
    }

    override fun initObserver() {
        super.initObserver()
        // Every sent batch reported by the view model is shown through appendPayloads.
        viewModel.setMessageSentBroadcast {
            appendPayloads(this,it)
        }
    }

    /**
     * Opens the friend settings screen for this conversation, passing its id.
     */
    override fun onBindRecords() {
        ARouter.getInstance().build("/conversation/ConversationFriendSettingActivity")
            .withLong("conversation_id", conversation.id)
            .navigation()
    }

    override fun viewModel(): ConversationRecordViewModel = viewModel

    override fun getRecordList(): List<MessagePayload> = viewModel.records


    override fun onBurnTimeSelected(burnSeconds: Int) {
    }

    /**
     * Ignores changes for other users and stores the new burn duration in viewModel.type.
     */
    override fun onBurnTimeChanged(userId: Long, burnSeconds: Int) {
        if (viewModel.targetId != userId) return
        viewModel.type = burnSeconds
    }

    override fun onProblemKeyClick(payload: MessagePayload, key: ProblemKey) {
        viewModel.buildCustomerServiceQuesAndAns(key)
    }

    /**
     * Jumps to the last read message when more than 20 messages are unread. Setting unreadCount to
     * 0 means this happens only once.
     */
    override fun onRecordsDetached() {
        binding?.scrollUnread?.visibility = View.GONE
        if (conversation.unreadCount <= 20) {
            return
        }
        conversation.unreadCount = 0

        var messageIdPos = 0
        if (conversation.lastReadRecord > 0) {
            messageIdPos = records.indexOfFirst { it.message.key == conversation.lastReadRecord }
        }
        conversation.lastReadRecord = 0
        // indexOfFirst returns -1 when the last read key is not loaded, so the jump falls back to
        // the top row.
        if (messageIdPos < 0) {
            messageIdPos = 0
        }

        //计算距离底部多少条数据，数据过大会直接使用位置移动
        if (records.size - messageIdPos < 100) {
            binding.conversationList.smoothScrollToPosition(messageIdPos)
        } else {
            layoutManager.scrollToPositionWithOffset(messageIdPos, 0)
        }
        binding?.scrollNewMsg?.visibility = View.VISIBLE
        binding?.scrollNewMsg?.setText(R.string.back_to_the_bottom)
    }

    private fun loadRecordByConversationExtra() {
        // A plain reload is enough when there is neither a search target nor a large unread
        // backlog.
        if (conversation.record <= 0 && conversation.unreadCount <= 20) {
            reloadMessages()
            return
        }
        // A search target in conversation.record takes priority over the last read position.
        val lastMessageKey = if (conversation.record > 0) conversation.record else conversation.lastReadRecord
        getLoadingDialog()?.show()
        // The load runs on the IO side and the list is replaced on the main thread. A failure is
        // logged and the loading dialog is closed.
        viewModel.launchOnIoTryCatch({
            val payloads = viewModel.loadMessagesByMid(lastMessageKey)
            viewModel.switchMainThread {
                viewModel.records.clear()
                viewModel.records.addAll(payloads)
                dismissLoadingDialog()

                adapter.notifyDataSetChanged()
                // With SmartRefreshLayout, the third argument of finishRefresh marks that no more
                // data exists. Here that holds when nothing was loaded or the last message has
                // type 50002, which also turns off choiceEnabled.
                val disabled = payloads.isEmpty() || payloads.last().message.type == 50002
                choiceEnabled = !disabled
                binding.refreshLayout.finishRefresh(0, true, disabled)
                if (conversation.record > 0) {
                    //预览双方的聊天信息（搜索大量的消息）
                    val position = payloads.indexOfFirst { it.message.key == conversation.record }
                    if (position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                        // Flags the hit row so the adapter can show it as the search result.
                        viewModel.records[position].isSearch = true
                        adapter.notifyItemChanged(position)
                    }
                    // Cleared so the next resume does a normal load instead of jumping to the
                    // search hit again.
                    conversation.record = 0
                } else {
                    // Both branches scroll to the bottom; a backlog of more than 20 also shows the
                    // unread banner with the formatted count.
                    if (conversation.unreadCount > 20) {
                        binding?.scrollUnread?.visibility = View.VISIBLE
                        binding?.scrollUnread?.text = UiUtil.instance.getFormattedString(R.string.unread_msg_count, DateUtil.instance.formatUnreadCount(conversation.unreadCount))
                        scrollToBottom()
                    } else {
                        scrollToBottom()
                    }
                }
            }
        }, { t ->
            LogUtil.e(t)
            dismissLoadingDialog()
        })
    }

    /**
     * Besides removing listeners, cancels the countdowns of received burn messages that are
     * already read and carry no burn flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        ExpiringMessageManager.removeExpireListener(this)
        ConversationSettingBroadcaster.removeBurnSettingListener(this)
        tryLogOnly {
            val messageIdList = records.asSequence()
                .filter {
                    !ConversationHelper.instance.isSelf(it.message.uid)
                            && it.message.burnSeconds > 0
                            && !ConversationHelper.instance.hasBurnFlag(it.message.metaFlag)
                            && it.message.isRecordRead//阅后即焚标记为已读时取消当前倒计时
                }
                .map { it.message.key }
                .toMutableList()
            if (messageIdList.isNotEmpty()) {
                ExpiringMessageManager.cancelExpiring(*messageIdList.toLongArray())
            }
        }
    }

    /**
     * The view model's target, type and last message id are set first, because the queries and the
     * load that follow read them.
     */
    override fun onRecordsCleared() {
        viewModel.targetId = conversation.id
        viewModel.chatType = conversation.type
        viewModel.lastMessageId = conversation.record
        viewModel.queryBurnTime()
        viewModel.checkConversationListHasThisId()
        loadRecordByConversationExtra()
    }

    /**
     * Requires the host to be SingleSecretConversationActivity; any other host makes this cast
     * throw.
     */
    override fun onBanned() {
        (activity as SingleSecretConversationActivity).showBuyVipDialog()
    }

    /**
     * Only the current user's own messages can be recalled, and never in a conversation with a
     * special recipient.
     */
    override fun canRecall(payload: MessagePayload): Boolean {
        val isSpecialRecipient = ConversationHelper.instance.isSpecialRecipient(payload.conversationType, payload.conversationId)
        return !isSpecialRecipient && payload.message.uid == currentUserId()
    }

    override fun onBindRecordsEmpty() {
    }

    /**
     * Hands the selected payload to the hosting ConversationActivity.
     */
    override fun onPayloadSelected(payload: MessagePayload) {
        (requireActivity() as ConversationActivity)?.apply {
            handlePayloadSelected(payload)
        }
    }

}
