/*
 * Runs a one-to-one chat screen on the shared conversation base. It fills the view model's record
 * list either from a plain reload or from a page loaded around a target mid, then appends sent
 * messages and updates or inserts received ones. It removes records whose burn timer expires, and
 * it manages two dialogs for the peer's bilateral-recall and open-recall requests, which share one
 * pending payload. initData calls onRecordsCleared, which gives the view model its ids before the
 * first load. Listeners registered in registerSettingListeners are removed in onDestroy, and
 * onStop arms the read receipt that the next onResume sends.
 */
package com.calnevio.conversation.conversation.frag

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.broadcast.setting.BurnSettingListener
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.ConversationActivity
import com.calnevio.conversation.conversation.period.BurnExpireListener
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel
import com.calnevio.conversation.conversation.viewmodel.SingleRecordViewModel
import com.calnevio.logger.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isIndexValid
import com.fennenex.lib_ganghood.ext.runOnMainThread
import com.calnevio.base.utils.DateUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbMsg

/**
 * 单聊页面
 */
@Route(path = "/conversation/SingleConversationFragment")
class SingleConversationFragment(
) : ConversationFragment(),BurnExpireListener,BurnSettingListener{

    /**
     * Dialog answering the peer's bilateral-recall request. Its dismiss listener resets it to
     * null, and each new request dismisses and replaces it.
     */
    private var bilateralRecallDialog:TipsDialog?=null
    /**
     * Dialog for the peer's request to open bilateral recall. It is reset to null on dismiss, and
     * showBilateralRecallNoticeDialog closes it when a recall request arrives.
     */
    private var openRecallDialog:TipsDialog?=null
    /**
     * Latest open-recall request. It is kept even when no dialog can show it, so the bilateral
     * dialog's buttons can answer it when pair.second is null. It is cleared on that dialog's
     * dismiss and by either button of the open dialog.
     */
    private var pendingPayload:MessagePayload?=null


    /**
     * lateinit, so any use before the annotation-driven injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @InjectVm
    private lateinit var viewModel: SingleRecordViewModel



    override fun initObserver() {
        super.initObserver()
        // Sent messages arrive as an array and go to appendRecords, which decides whether to
        // scroll to them.
        viewModel.setMessageSentBroadcast {
            appendRecords(it)
        }

        viewModel.secretUnReadCountLiveData.observe(this) {
            titleBar?.setSecretUnReadCount(it)
        }

        // In front only: another chat opened next would show the last chat's recall request.
        viewModel.billRecallNoticeLiveData.observeInFront {
            showBilateralRecallNoticeDialog(it)
        }

        // The payload is stored by showOpenBrRecallNoticeDialog even when another recall dialog
        // blocks it from showing.
        viewModel.noticeOpenBilRecallLiveData.observeInFront {
            showOpenBrRecallNoticeDialog(it)

        }

    }

    /**
     * 标记最后一条对方已读消息（onResume 时调用）
     */
    private fun markLastReceivedRead() {
        // With receipts disabled, no read status is sent for any message.
        if (!SpUserHelper.isReadReceiptEnabled()) {
            return
        }
        // Walks from the newest record to the oldest and stops at the first message sent by self,
        // so nothing older than the user's own last message is acknowledged. Example: the list is
        // [peer X, peer Y, peer Z of type 8193]. Z is skipped, Y gets the read receipt, and the
        // walk ends.
        for (i in viewModel.records.size - 1 downTo 0) {
            val payload = viewModel.records[i]
            if (payload.message.uid==ConversationHelper.instance.getSelfUid())
                break
            if (payload.message.type == 60000
                || payload.message.type == 50001
                || payload.message.type == 50002
                || payload.message.type == 50003
                || payload.message.type == 50004
                || payload.message.type == 8193
                || payload.message.type == 8194
            ) {
                continue
            } else {
                // A receiptStatus of 2 (already read) suppresses the receipt but still ends the
                // search, so no older message is acknowledged in its place.
                if (payload.message.receiptStatus != 2) {
                    // Sends the MRS_Read status for the sender's uid and the message mid.
                    ConversationMessageProcessor.getInstance().receiptMsgStatus(
                        payload.conversationType, payload.message.uid,
                        PbMsg.MsgReceiptStatus.MRS_Read, payload.message.mid
                    )
                }
                break
            }
        }
    }

    /**
     * 根据会话扩展信息加载对应消息记录
     */
    private fun loadRecordByConversationExtra() {
        // A plain reload is used only when there is no target mid and at most 20 unread messages.
        // Otherwise records are loaded around a mid, and the search target (appointRecord) takes
        // priority over firstUnreadMid.
        if(conversation.appointRecord<=0L
            &&conversation.unreadCount<=20){
            reloadMessages()
        }else{
            // The search target wins over the first unread mid. For example, appointRecord 0 with
            // 35 unread loads around firstUnreadMid.
            val mid=if (conversation.appointRecord>0L)
                conversation.appointRecord
            else
                conversation.firstUnreadMid
            showLoading()
            // The load runs off the main thread, and the list changes only inside
            // switchMainThread. On failure the loader is hidden, the error is logged, and the list
            // is left as it was.
            viewModel.launchOnIoTryCatch({
                val records=viewModel.loadMessageByMid(mid)
                viewModel.switchMainThread {
                    // The loaded page replaces the whole list, hence notifyDataSetChanged rather
                    // than a ranged notify.
                    viewModel.records.clear()
                    viewModel.records.addAll(records)
                    dismissLoadingDialog()
                    adapter.notifyDataSetChanged()
                    // No more pages when nothing loaded or the last record has type 50002.
                    // Load-more is then disabled, and finishLoadMore is told there is no more
                    // data.
                    val noMore=records.isEmpty()
                            ||records.last().message.type==50002
                    binding.refreshLayout.setEnableLoadMore(!noMore)
                    binding.refreshLayout.finishLoadMore(0,true,noMore)
                    if (conversation.appointRecord>0L){
                        // Matches on message key. A found row is scrolled to the top, flagged
                        // isSearch and redrawn, and holdAtFound keeps settling layouts from
                        // jumping back to the end.
                        val index=records.indexOfFirst {
                            it.message.key==conversation.appointRecord
                        }
                        if (index>=0){
                            layoutManager.scrollToPositionWithOffset(index,0)
                            holdAtFound=true
                            viewModel.records[index].isSearch=true
                            adapter.notifyItemChanged(index)
                        }
                        // appointRecord is used once and cleared even if the message was not found,
                        // so a later load does not try to locate it again.
                        conversation.appointRecord=0L
                    }else if (conversation.unreadCount>20){
                        // The tip shows the unread count, formatted by DateUtil.formatCount.
                        // onSelectionChanged and onRecordsDetached hide it later.
                        binding.tvUnreadTip?.visibility=View.VISIBLE
                        binding.tvUnreadTip?.text=UiUtil.getString(R.string.unread_msg_count,
                            DateUtil.formatCount(conversation.unreadCount))
                        scrollToBottom()
                    }else{
                        scrollToBottom()
                    }
                }
            },{
                LogUtil.e(t = it)
                dismissLoadingDialog()
            })
        }

    }

    override fun showBilateralRecallNoticeDialog(pair: Pair<MessagePayload, MessagePayload?>) {
        // A showing open-recall dialog is closed and forgotten. Its request still stays in
        // pendingPayload, so this dialog's buttons can answer it.
        openRecallDialog?.also{
            if (it.isShowing){
                openRecallDialog?.dismiss()
                openRecallDialog=null
            }
        }
        bilateralRecallDialog?.dismiss()
        bilateralRecallDialog=null
        val r1=getString(R.string.br_recall_notice1)
        val r2=getString(R.string.br_recall_notice2)
        val r3=getString(R.string.br_recall_notice3)
        val result=r1+r2+r3
        val sb=SpannableString(result)
        val start= result.indexOf(r2)
        // Only the middle string r2 is coloured red. Its start is found by searching the joined
        // text.
        sb.setSpan(
           ForegroundColorSpan(UiUtil.getColor(R.color.color_FF0000)),
            start,
            start+r2.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bilateralRecallDialog=TipsDialog.BUILD.create(requireContext())
               .setCancelable3(false)
               .titleRes(R.string.bilateral_recall_title)
               .spanMessage(sb)
               .rightButtonRes(R.string.agree,UiUtil.getColor(R.color.color_007EFA),3L,
                       UiUtil.getAttrColor(requireContext(),R.attr.subtitle_color)){
                   // Each answer applies to the recall request in pair.first, and the same
                   // decision is sent for the open request in pair.second, or the pending one when
                   // that is null.
                   viewModel.agreeBilateralRecall(pair.first)
                   val second=pair.second?:pendingPayload
                   if (null!=second){
                       viewModel.disposeBrRecallRequestOpen(true,second)
                   }
               }
               .leftButtonRes(R.string.refuse_str,UiUtil.getColor(R.color.color_007EFA)){
                   viewModel.refuseBilateralRecall(pair.first)
                   val second=pair.second?:pendingPayload
                   if (null!=second){
                       viewModel.disposeBrRecallRequestOpen(false,second)
                   }
               }
               .setDismissListener {
                   // Clearing pendingPayload here stops a stale open request from being answered
                   // by a later recall dialog.
                   pendingPayload=null
                   bilateralRecallDialog=null
               }
           .build()
        bilateralRecallDialog?.show()

    }

    override fun showOpenBrRecallNoticeDialog(payload: MessagePayload) {
        // Stored before the early returns. While either dialog is showing, no new dialog appears,
        // but a showing bilateral dialog will answer this payload through its fallback.
        pendingPayload=payload
        openRecallDialog?.also{
            if (it.isShowing){
                return
            }
        }
        bilateralRecallDialog?.also{
            if (it.isShowing) return
        }

        val r1=getString(R.string.br_recall_request_open_notice1)
        val r2=getString(R.string.br_recall_request_open_notice2)
        val r3=getString(R.string.br_recall_request_open_notice3)
        val result=r1+r2+r3
        val sb=SpannableString(result)
        // The span runs from r1.length to result.length - r3.length, exactly the r2 part. Example:
        // parts of length 4, 6 and 5 give the span [4, 10).
        sb.setSpan(
            ForegroundColorSpan(
                UiUtil.getColor(R.color.color_FF0000)
            ),
            r1.length,
            result.length-r3.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        openRecallDialog=TipsDialog.BUILD.create(requireContext())
            .setCancelable3(false)
            .titleRes(R.string.bilateral_recall_title)
            .spanMessage(sb)
            .leftButtonRes(R.string.refuse_str,UiUtil.getColor(R.color.color_007EFA)){
                // Cleared before answering, so a bilateral dialog opened later does not answer the
                // same request a second time.
                pendingPayload=null
                viewModel.disposeBrRecallRequestOpen(false,payload)
            }
            .rightButtonRes(R.string.agree){
                pendingPayload=null
                viewModel.disposeBrRecallRequestOpen(true,payload)
            }.setDismissListener {
                openRecallDialog=null
            }.build()
        openRecallDialog?.show()

    }

    @MainThread
    override fun onOnVoipMsgReceiveOrRefresh(payload: MessagePayload) {
        super.onOnVoipMsgReceiveOrRefresh(payload)
        // Finds the record with the same mid and swaps in the new message object, so the row
        // redraws with fresh content. A mid not yet in the list is handled as a newly received
        // message.
        var thisPayloadPosition = -1
        for (i in 0 until records.size){
            val r=records[i]
            if (r.message.mid==payload.message.mid){
                r.message=payload.message
                thisPayloadPosition = i
                break
            }
        }
        if (thisPayloadPosition!=-1){
            runOnMainThread{
                adapter.notifyItemChanged(thisPayloadPosition)
            }
        }else{
            onMessageReceived(payload)
        }
    }

    @MainThread
    override fun onMessageRemoved(msgId: Long) {

    }

    override fun onSelectionChanged(selection: Int) {
        if(selection>0){
            // && binds tighter than ||. The bottom tip is hidden either when the remembered record
            // is on screen, or when the last row is visible.
            if (binding.tvBottomTip?.isVisible == true
                && (scrollIndex > 0 && recordTimestamp > 0L && isMessageVisible(recordTimestamp)
                        || layoutManager.findLastVisibleItemPosition() == records.lastIndex)
            ) {
                scrollIndex = 0
                recordTimestamp = 0L
                binding.tvBottomTip?.visibility = View.GONE
            }
        }
        if (binding.tvUnreadTip?.isVisible==false){
            return
        }
        // The unread tip hides once the first visible row is at or above the first unread message,
        // since its key is no greater than firstUnreadMid.
        if(conversation.unreadCount>20
            &&conversation.firstUnreadMid>0L){
            val firstIdx=layoutManager.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
            // laid out, so the index is checked before use.
            if(firstIdx !in records.indices)
                return
            val r=records[firstIdx]
            if(r.message.key<=conversation.firstUnreadMid){
                scrollIndex = 0
                recordTimestamp = 0L
                binding.tvUnreadTip?.visibility = View.GONE
            }
        }

    }

    override fun obtainBilateralRecallDialog(): TipsDialog {
        // VIP status is read once when the dialog is built. The right button's label and action
        // follow that value even if it changes while the dialog is open.
        val isVip = SpUserHelper.isVip()
        val contentRes=if (isVip)
            R.string.sure
        else
            R.string.use_with_vip
        return TipsDialog.BUILD.create(requireContext())
            .titleRes(R.string.bilateral_recall_title)
           .messageRes(R.string.bilateral_recall_single_conent)
           .leftButtonRes(R.string.close, UiUtil.getColor(R.color.color_007EFA))
           .rightButtonRes(
               contentRes,
               UiUtil.getColor(R.color.color_007EFA)
           ) {
            if (isVip){
                // Without a network, the click does nothing and no recall is sent.
                if(!SimpleUtils.checkNetworkAvailable())
                    return@rightButtonRes
                ConversationMessageProcessor.getInstance()
                    .bilateralRecall(Qid(viewModel.chatType,viewModel.targetId), false)
            }else{
                ArouterUtils.toVipPage()
            }


        }.build()
    }

    override fun onIndexChanged(index: Int) {

    }

    override fun onBurnAfterReadChanged(enable:Int) {
        viewModel.querySecretUnReadCount()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /** Set when the found text is shown; the list's settling layouts then leave it in sight until the user scrolls. */
    private var holdAtFound=false

    /**
     * While the found search result is held in view, the base class is told not to scroll to the
     * end.
     */
    override fun isScrollToEndEnabled()=!holdAtFound

    override fun onRecordsScrolled(dy: Int) {
        // Only a real scroll releases the hold. Layout passes reporting dy 0 keep it.
        if (dy!=0) holdAtFound=false
    }

    /** The pull at the list's top: here refreshRecords loads the page older than the oldest row shown. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.refreshRecords()
    }

    override fun getRecordList(): List<MessagePayload> {
        return viewModel.records
    }

    override fun onPayloadSelected(payload:MessagePayload) {
        val act=requireActivity() as ConversationActivity
        act.handlePayloadSelected(payload)
    }

    @MainThread
    override fun onEditRecord() {
        binding.tvBottomTip?.visibility = View.GONE
        // A bottom tip that does not read back_to_the_bottom marks a remembered record. The list
        // returns to that record and forgets the marker; otherwise it goes to the bottom.
        if(binding.tvBottomTip.text!=getText(R.string.back_to_the_bottom)
            &&recordTimestamp>0L){
            val index=findMessageIndexById(recordTimestamp)
            if(index in records.indices){
                layoutManager.scrollToPosition(index)
            }
            scrollIndex = 0
            recordTimestamp = 0L
        }else{
            scrollToBottom()
        }
    }


    override fun appendPayload(payload:MessagePayload) {
        records.add(payload)
        adapter.notifyItemInserted(records.size-1)
        scrollToBottom()
    }
    private fun appendRecords(array: Array<out MessagePayload>) {

        dismissLoadingDialog()
        try {

            // Measured before addAll, because adding rows moves lastIndex. Afterwards the check
            // would compare against the new last row.
            val isBottom=layoutManager.findLastVisibleItemPosition()==records.lastIndex
            records.addAll(array)
            // Example: appending 3 payloads to 10 records calls notifyItemRangeInserted(10, 3). An
            // empty array makes array.last() throw, and the catch logs it.
            if(array.size==1){
                adapter.notifyItemInserted(records.lastIndex)
            }else{
                adapter.notifyItemRangeInserted(records.size-array.size,array.size)
            }
            val lastMc=array.last()
            val meta=lastMc.message.notification?.meta
            // A last payload without notification meta gets -101, which matches neither 25 nor 31,
            // so the list always scrolls for it.
            val flag=if(null!=meta){
                meta.flag
            }else{
                -101
            }
            // For flags 25 and 31, the list only follows the new rows if the user was already at
            // the bottom. Every other flag scrolls after a 150 ms delay, once the insert has been
            // laid out.
            if(25==flag
                ||31==flag) {
                if (!isBottom)
                    return
            }
            binding.conversationList.postDelayed({
                layoutManager.smoothScrollToPositionEnd(records.lastIndex)
            }, 150L)
        }catch (e:Exception){
            LogUtil.e(t = e)
        }

    }

    override fun onBurnExpire(type: Int, conversationId: Long, mid: Long) {
        // Removes the last record whose key equals the expired mid. An index of -1 means the
        // record is not in the list, and nothing changes.
        val index = viewModel.records.indexOfLast {
            it.message.key == mid
        }
        if (index < 0 || index >= viewModel.records.size)
            return
        val payload = viewModel.records.removeAt(index)
        adapter.notifyItemRemoved(index)
        // When the removed message has type 4 and is the one the auto-looper is playing, playback
        // is stopped.
        if (4 == payload.message.type && audioAutoLooper.currentPlayingId == mid) {
            ConversationAudioPlayer.stopAndNotify()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load goes through onRecordsCleared, which sets the view model's ids before
        // fetching.
        onRecordsCleared()
    }

    override fun registerSettingListeners() {
        super.registerSettingListeners()
        // Both listeners stay registered until onDestroy removes them.
        ExpiringMessageManager.addExpireListener(this)
        ConversationSettingBroadcaster.addBurnSettingListener(this)
    }

    override fun onBindRecords() {
        //跳转至查看聊天设置
        ARouter.getInstance()
            .build("/conversation/ConversationFriendSettingActivity") // 目标Activity路由地址
            .withLong("conversation_id", conversation.id)              // 传递Long参数
            .navigation()
    }

    override fun onUnbindRecords() {

    }

    /**
     * Only a backlog above 20 triggers the jump, and the count is zeroed first so it happens
     * once. Example: with 250 records and the first unread at index 30, dis is 220, so the list
     * jumps instead of smooth-scrolling.
     */
    override fun onRecordsDetached() {
        binding.tvUnreadTip?.visibility = View.GONE
        // The backlog check reads unreadCount before it is zeroed, so a second detach returns
        // early here.
        if (conversation.unreadCount <= 20) return
        conversation.unreadCount = 0
        // If the first unread mid is unset or missing from the list, the jump goes to index 0.
        var index = if(conversation.firstUnreadMid>0L)
            records.indexOfFirst {
                it.message.key ==conversation.firstUnreadMid
            }
        else 0
        if(index<0)
            index=0
        val dis=records.size-index
        if (dis < 100) {
            binding.conversationList.smoothScrollToPosition(index)
        }else{
            layoutManager.scrollToPositionWithOffset(index,0)
        }

        // The back_to_the_bottom text tells onEditRecord to return to the bottom rather than to a
        // remembered record.
        binding.tvBottomTip?.visibility = View.VISIBLE
        binding.tvBottomTip?.setText(R.string.back_to_the_bottom)
    }



    override fun onAvatarClick(index: Int) {
        if(index !in records.indices)
            return
        val r=records[index]
        // Chat type 2 opens no profile.
        if(2==viewModel.chatType)
            return
        // A tap on the user's own message opens the user's own profile; any other row opens the
        // profile for the conversation id.
        if(r.message.uid == currentUserId()){
            goForwarding(r.message.uid)
            return
        }
        goForwarding(r.conversationId)
    }

    /** Opens the profile of [uid]. */
    private fun goForwarding(uid: Long) = ArouterUtils.openProfile(uid)

    override fun canRecall(payload: MessagePayload): Boolean {
       // Recall is offered only for the user's own messages, and never in a service chat.
       return !ConversationHelper.instance.isServiceChat(payload.conversationType,payload.conversationId)
               &&payload.message.uid==currentUserId()
    }

    override fun viewModel(): ConversationRecordViewModel = viewModel
    override fun toCircleDetail(gid: Long, cid: Long) {
        // The circle detail opens only after checkGroupInfo calls back, with source "cir_chat".
        checkGroupInfo(gid){
            ArouterUtils.toCircleDetail(gid, cid, source = "cir_chat")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listeners added in registerSettingListeners, so this destroyed fragment
        // receives no more expiry or burn-setting calls.
        ExpiringMessageManager.removeExpireListener(this)
        ConversationSettingBroadcaster.removeBurnSettingListener(this)
        runOnMainThread{
            val ts=ArrayList<Long>()
            // Collects the keys of read, non-tip messages from non-system senders with burnSeconds
            // above 0. Their burn timers are started as the screen goes away; with no such
            // message, startBurn is not called.
            records.asSequence().filter{i->
                !ConversationHelper.instance.isSystemUid(i.message.uid)
                        &&i.message.burnSeconds>0
                        &&!i.message.isTipMessage()
                        &&i.message.isRecordRead
            }.forEach {
                ts.add(it.message.key)
            }
            if (ts.isEmpty())
                return@runOnMainThread
            ExpiringMessageManager.startBurn(*ts.toLongArray())
        }
    }

     /**
      * Set by onStop, so only a resume after the screen was stopped sends a read receipt. The
      * first resume after creation does not.
      */
     private var refreshPending = false

    override fun onResume() {
        super.onResume()
        // 从其他页面返回恢复时，标记最后一条消息为已读
        if (refreshPending) {
            markLastReceivedRead()
        }
        // Reset on every resume, so each stop arms at most one receipt.
        refreshPending = false
    }

    override fun onStop() {
        super.onStop()
        refreshPending = true
    }

    override fun onRecordsCleared() {
        // The view model receives the ids and the search target before the load that follows,
        // which alone fills the list (the latest page, or the page at the target).
        viewModel.targetId = conversation.id
        viewModel.chatType = conversation.type
        // Read before loadRecordByConversationExtra, which may reset appointRecord to 0 after
        // locating it.
        viewModel.lastMessageId = conversation.appointRecord
        viewModel.querySecretUnReadCount()
        loadRecordByConversationExtra()
    }

    /** The offline pull stored this open chat's messages (it is left out of the chats' list): the latest page is read again. */
    override fun onSessionStart() = runOnMainThread { records.clear(); adapter.notifyDataSetChanged(); reloadMessages() }

    override fun onProblemKeyClick(payload: MessagePayload,clickKey:ProblemKey) {
        // Each problem-key click is passed to the view model as a customer-service question; the
        // payload is not used.
        viewModel.sendCustomerServiceQuestion(clickKey)
    }

}
