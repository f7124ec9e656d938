/*
 * Shows every vote in one group chat as a message list, using the shared conversation adapter.
 * `initData` decodes the group id from the intent and hands the view model's vote list to the
 * adapter. `initObservers` shows a loading dialog and asks the view model for all the group's
 * votes. `initViews` watches the error and result LiveData, closes the dialog, and redraws the
 * list on success. Most adapter callbacks do nothing here.
 */
package com.calnevio.conversation.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.adapter.ConversationAdapter.OnConversationAdapterItemListener
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.databinding.ActivityGroupVoteRecordBinding
import com.calnevio.conversation.ui.model.VoteVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.utils.Qid

@Route(path = "/conversation/GroupVoteRecordActivity")
class GroupVoteRecordActivity :
    BaseMvvmActivity<ActivityGroupVoteRecordBinding>(), OnConversationAdapterItemListener  {
    @InjectVm
    private lateinit var vm: VoteVM
    private lateinit var qid: Qid
    /**
     * Created lazily because it reads `vm.viewModelScope`, so `vm` must already be injected when
     * the adapter is first used; work started in that scope ends when the view model is cleared.
     */
    private val adapter by lazy { ConversationAdapter(this, this.glideRequestManager, vm.viewModelScope) }

    override fun createBinding(): ActivityGroupVoteRecordBinding = ActivityGroupVoteRecordBinding.inflate(layoutInflater)

    override fun initObservers() {
        // If `loadingDialog` is null, no dialog appears, but the query is still sent.
        loadingDialog?.show()
        // `qid` is lateinit, so `initData` must have set it before this runs, or the access
        // throws.
        vm.queryGroupAllVotes(qid)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        adapter.setConversationAdapterItemListener(this)
    }
    override fun onStatusClick(position: Int) {}
    override fun onProblemKeyClick(payload: MessagePayload, key: ProblemKey) {
        super.onProblemKeyClick(payload, key)
    }

    /**
     * On this screen the delete callback opens the vote details page instead, passing the message
     * under the key `msgContent`.
     */
    override fun onMessageDelete(payload: MessagePayload) {
        ARouter.getInstance()
            .build("/conversation/VoteDetailsActivity")
            .withParcelable("msgContent", payload.message)
            .navigation()
    }

    override fun onMessageForward(payload: MessagePayload) {
        super.onMessageForward(payload)
    }

    override fun onMessageSelect(payload: MessagePayload) {}

    override fun onReadClick(position: Int) {}

    override fun onCreateGroupNote(payload: MessagePayload, quote: Quote?) {}

    override fun onCommentGroupNote(payload: MessagePayload, quote: Quote?) {}

    override fun onNotificationUserClick(payload: MessagePayload, user: NotificationUser) {}

    override fun onMediaClick(position: Int, meta: MediaMeta) {}

    override fun onSelectClick(position: Int) {}

    override fun onContentClick(position: Int) {}

    override fun onContentDoubleClick(position: Int) {}

    override fun onMessageLongClick(payload: MessagePayload) {
        super.onMessageLongClick(payload)
    }

    override fun onItemLongClick(position: Int) {}

    override fun onAvatarClick(position: Int) {}

    override fun onContentViewClick(position: Int, anchor: View, viewHolder: MessageContentViewHolder) {}

    override fun onSelectedCountChanged(selectedCount: Int) {}

    override fun onMessageReply(payload: MessagePayload) {}

    override fun initData() {
        // A missing extra gives 0L, which is decoded like any other value.
        qid = Qid.fromEncoded(intent.getLongExtra("conversation_qid", 0L))
        binding.voteRecordList.adapter = adapter
        // The success observer below only calls `notifyDataSetChanged`, so the display depends on
        // this same collection being filled rather than replaced.
        adapter.contents = vm.allVotes
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        // The result is a Boolean; false closes the dialog but leaves the list unchanged.
        vm.ldGroupAllVotes.observe(this) {
            dismissLoadingDialog()
            if (it) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
