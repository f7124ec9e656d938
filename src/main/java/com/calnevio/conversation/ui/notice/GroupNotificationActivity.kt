/*
 * Shows the group notification list and lets the user accept, reject, blacklist, bulk-reject or
 * clear entries, and toggle mute for them. Each accept or reject goes to one of three view models
 * according to the item's meta type. Results for single items come back through LiveData carrying
 * the item's list position. The handlers then write the new status into the item's helper database
 * row on an IO coroutine and refresh only that adapter row on the main thread. viewModel.dataList
 * is both the adapter's data and the index space for these results, so a stored position points at
 * the right item only while the list is unchanged.
 */
package com.calnevio.conversation.ui.notice

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.GroupNotificationPoster
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.GnData
import com.calnevio.conversation.conversation.adapter.GroupNotificationAdapter
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.viewmodel.GroupNotificationViewModel
import com.calnevio.conversation.databinding.ActivityGroupNotificationLayoutBinding
import com.calnevio.conversation.ui.group.utils.ArouterGroup
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.im.PbGroup.GroupApplyStatus
import com.dorlarix.im.PbGroupEx

@Route(path = "/conversation/GroupNotificationActivity")
class GroupNotificationActivity : BaseMvvmActivity<ActivityGroupNotificationLayoutBinding>(),
    GroupNotificationAdapter.OnNotificationProcessListener, GroupNotificationPoster.OnDatabaseChangedListener,
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var viewModel: GroupNotificationViewModel

    @InjectVm
    private lateinit var applyViewModel: GpApplyViewModel

    @InjectVm
    private lateinit var memberVM: GroupMembersViewModel

    /**
     * The adapter wraps viewModel.dataList by reference, so later changes to that list show up
     * after a notify call. The lazy delays reading the lateinit view model until the adapter is
     * first used in initView.
     */
    private val adapterLazy = lazy { GroupNotificationAdapter(this, viewModel.dataList, this) }

    /**
     * Position of the problem-type item the user agreed to, kept so that the bus event coming back
     * from the question screen can update it; -1 means none is pending.
     */
    private var problemAgreeIndex = -1

    override fun onDatabaseChanged() {
    }

    /**
     * 处理各类群通知的同意或拒绝
     */
    private fun processJoinOrInvite(data: GnData, isAgree: Boolean) {
        // Dispatch is by the runtime meta type. Vicinity applies and any other type fall through
        // with no action.
        val itemMeta = data.meta
        if (itemMeta is GMJoinApplyMeta) {
            processJoinApply(data, isAgree, false)
        } else if (itemMeta is GMInviteMeta) {
            // Only agreeing goes to the server and shows the loading dialog. Declining an invite
            // is handled locally by marking the item ignored.
            if (isAgree)
                getLoadingDialog()?.show()
            if (isAgree) applyViewModel.inviteMeToGroupIAgreeOrDecline(data.meta, viewModel.dataList.indexOf(data))
            else resetStates(data, GmStatus.asStatus(GroupApplyStatus.GAS_Ignored).value)
        } else if (itemMeta is GMInviteApplyMeta) {
            processInviteApply(data, isAgree, false)
        } else if (itemMeta is GMVicinityApplyMeta) {
            //附近人申请不做处理
        } else if (itemMeta is GmAtoBProblemMeta){
            if (isAgree) {
                problemAgreeIndex = viewModel.dataList.indexOf(data)
                // Agreeing to a problem-type item opens the question screen instead of changing
                // the status here. The outcome arrives later in onEvent as a Boolean.
                ArouterGroup.navigateToApplyQuestion(itemMeta.group.id, itemMeta.executor.id)
            } else resetStates(data, GmStatus.asStatus(GroupApplyStatus.GAS_Ignored).value)
        }
    }

    private fun processInviteApply(data: GnData, isAgree: Boolean, isDelete: Boolean) {
        val itemMeta = data.meta
        // Invite applies and join applies follow the same steps but call different member view
        // model methods. Their results both arrive in ldDisposeGroupApply.
        if (itemMeta !is GMInviteApplyMeta) return
        val index = viewModel.dataList.indexOf(data)
        // indexOf gives -1 when the item is no longer in dataList, because equality finds no
        // match. The user then sees a data error toast and no request is sent.
        if (index < 0) {
            showToastRes(R.string.data_error)
            return
        }
        getLoadingDialog()?.show()
        memberVM.disposeGroupApply(
                itemMeta.group.id,
                itemMeta, index, if (isAgree) GroupApplyStatus.GAS_Agreed else GroupApplyStatus.GAS_Ignored, isDelete
        )
    }

    private fun resetStates(data: GnData, status: Int) {
        val itemMeta = data.meta
        val index = viewModel.dataList.indexOf(data)
        // A missing item is skipped silently here, unlike the toast shown by the apply paths.
        if (index < 0) return
        viewModel.launchOnIoTryCatchPrintTrack  {
            // Only a problem-type rejection also sends a reject invitation message to the executor
            // of that notification, carrying the group's id and name.
            if (null != itemMeta && itemMeta is GmAtoBProblemMeta){
                val group = PbGroupEx.IdNameAvatar.newBuilder()
                        .setId(itemMeta.group.id)
                        .setName(itemMeta.group.name)
                        .build()
                val sendInfo = SendInfo(1, itemMeta.executor.id, 0)

                MessageSender.sendRejectInvitation( sendInfo,group)
            }
            // The status is written to the stored helper row off the main thread. The row refresh
            // is then posted back, because the adapter must be touched on the UI thread.
            GroupHelpUtils.updateHelperStatus(itemMeta, data.db, status)
            viewModel.switchMainThread {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun processJoinApply(data: GnData, isAgree: Boolean, isDelete: Boolean) {
        val itemMeta = data.meta
        if (itemMeta !is GMJoinApplyMeta) return
        val index = viewModel.dataList.indexOf(data)
        if (index < 0) {
            showToastRes(R.string.data_error)
            return
        }
        getLoadingDialog()?.show()
        this.memberVM.disposeGroupApplyGroupNotify(
                itemMeta.group.id,
                itemMeta,
                index, if (isAgree) GroupApplyStatus.GAS_Agreed else GroupApplyStatus.GAS_Ignored, isDelete
        )
    }

    private val adapter: GroupNotificationAdapter
        get() = adapterLazy.value

    override fun createBinding(): ActivityGroupNotificationLayoutBinding {
        return ActivityGroupNotificationLayoutBinding.inflate(layoutInflater)
    }

    override fun observeLiveData() {
        applyViewModel.run {
            errorLiveData.observeInFront {
                dismissLoadingDialog()
                // An error code of 412 gets the fixed APPLY_GROUP tip. Any other error shows its
                // own message, or an empty string when it has none.
                if (it.code == 412) {
                    TipsUtils.showErrorTip(this@GroupNotificationActivity, ErrorTip.APPLY_GROUP)
                } else TipsUtils.showErrorTip(this@GroupNotificationActivity, content = it.error ?: "")

            }
            inviteMeToGroupIAgreeLiveData.observeInFront {
                dismissLoadingDialog()
                // it.second is the list position sent with the request. It is range-checked
                // because the list may have changed while the request was pending.
                if (it.second >= 0 && it.second < viewModel.dataList.size) {
                    val data = viewModel.dataList[it.second]
                    val status = GmStatus.asStatus(GroupApplyStatus.GAS_Agreed).value
                    resetStates(data, status)
                    // it.first chooses between the moderated-success message and the plain success
                    // message.
                    showToastRes(if (it.first) R.string.successful_operation_moderated else R.string.operate_success)
                }
            }
            // This one uses plain observe rather than observeInFront. It refreshes the row at
            // it.second without a range check.
            ldRefuseInviteGroup.observe(this@GroupNotificationActivity) {
                dismissLoadingDialog()
                adapter.notifyItemChanged(it.second)
            }
        }

        memberVM.run {
            errorLiveData.observeInFront {
                dismissLoadingDialog()
                showViewError(it)
            }
            ldDisposeGroupApply.observeInFront {
                dismissLoadingDialog()
                tryLogOnly {
                    // The Triple holds a blacklist flag, the applied status and the list position.
                    // When the flag is set, the status becomes HAVEBLACK whatever it.second holds.
                    // For other meta types the status stays 0.
                    if (it.third >= 0 && it.third < viewModel.dataList.size) {
                        viewModel.launchOnIoTryCatchPrintTrack {
                            val data = viewModel.dataList[it.third]
                            val meta = data.meta
                            var status = 0
                            if (meta is GMJoinApplyMeta) {
                                status = if (it.first) {
                                    GmStatus.HAVEBLACK.value
                                } else {
                                    GmStatus.asStatus(it.second).value
                                }
                            } else if (meta is GMInviteApplyMeta) {
                                status = if (it.first) {
                                    GmStatus.HAVEBLACK.value
                                } else {
                                    GmStatus.asStatus(it.second).value
                                }
                            }
                            GroupHelpUtils.updateHelperStatus(meta, data.db, status)
                            viewModel.switchMainThread {
                                adapter.notifyItemChanged(it.third)
                            }
                        }
                    }
                }

            }
        }

        viewModel.run {
            errorLiveData.observeInFront {
                dismissLoadingDialog()
                showViewError(it)
            }
            // false means nothing was loaded, so the empty state replaces the loading view shown
            // in initView. true redraws the whole list.
            refreshLiveData.observe(
                this@GroupNotificationActivity) {
                tryLogOnly {
                    if (!it) {
                        binding.stateView.showEmpty()
                    } else {
                        adapter.notifyDataSetChanged()
                        binding.stateView.showContent()
                    }
                }
            }
            clearLiveData.observeInFront {
                dismissLoadingDialog()
                tryLogOnly {
                    if (it) {
                        adapter.notifyDataSetChanged()
                        binding.stateView.showEmpty()
                    }
                }
            }
            // it is a list of positions rejected in bulk. Each position in range is marked ignored
            // in its stored row and refreshed on its own; out-of-range positions are skipped.
            rejectAllLiveData.observeInFront {
                dismissLoadingDialog()
                viewModel.launchOnIoTryCatchPrintTrack {
                    if (it.isNullOrEmpty()) return@launchOnIoTryCatchPrintTrack
                    for (index in it) {
                        if (index >= 0 && index < viewModel.dataList.size) {
                            val data = viewModel.dataList[index]
                            val status = GmStatus.asStatus(GroupApplyStatus.GAS_Ignored).value
                            GroupHelpUtils.updateHelperStatus(data.meta, data.db, status)
                            viewModel.switchMainThread {
                                adapter.notifyItemChanged(index)

                            }
                        }
                    }
                }

            }
            ldSwitchMute.observeInFront {
                showToastRes(R.string.operate_success)
            }
        }
    }

    override fun initEvent() {
        // The tag must match the branch in onEvent. Both this listener and the poster listener are
        // released in onDestroy.
        BusProxy.register(this, "BUS_GROUP_NOTIFICATION_CHANGE_STATE")
        setupTitleBar(binding.titleBar) {
            showMoreOperateDialog()
        }
        GroupNotificationPoster.setListener(this)
    }

    override fun onAddToBlack(data: GnData) {
        // Blacklisting reuses the apply paths with isAgree false and isDelete true. For other meta
        // types nothing happens.
        if (data.meta is GMJoinApplyMeta) processJoinApply(data, false, true)
        if (data.meta is GMInviteApplyMeta) processInviteApply(data, false, true)
    }

    private fun showMoreOperateDialog() {
        // The mute state is read once, when the dialog opens, so the toggle item sends the
        // opposite of that value.
        val isMute = MuteConfigGetter.isSelfMuted()
        BottomPushDialogV2.createBuilder(this)
            .addItem(BottomPushDialogBean(R.string.all_reject, callback = {
                getLoadingDialog()?.show()
                viewModel.rejectAll()
            }))
            .addItem(BottomPushDialogBean(R.string.all_clear, callback = {
                getLoadingDialog()?.show()
                viewModel.clearAll()
            }))
            .addItem(BottomPushDialogBean(if (isMute) R.string.close_mute else R.string.open_mute, callback =
            {
                viewModel.switchGroupNotifyMute(!isMute)
            }))
            .build()
            .show()
    }

    override fun initView() {
        // The loading view stays until refreshLiveData reports a result.
        binding.stateView.showLoading()
        binding.rvContent.run {
            setHasFixedSize(false)
            setLayoutManagerDefaults().adapter = this@GroupNotificationActivity.adapter
        }
    }

    override fun initData() {
        viewModel.queryAllNotifications()
    }

    override fun onReject(data: GnData) {
        processJoinOrInvite(data, false)
    }

    override fun onAccept(data: GnData) {
        processJoinOrInvite(data, true)
    }

    override fun onUserClick(userId: Long) {
        ArouterUser.jumpUserInfoByCheckForceHindSendMsg(userId)
    }

    override fun onGroupClick(groupId: Long) {
        ArouterUtils.jumpGroupDetail(groupId)
    }

    override fun onDestroy() {
        // Sets the record state for this fixed Qid to false before the listeners are released.
        ConversationMessageProcessor.instance.recordObservable.onRecordStateChanged(Qid(4, 6001L), false)

        // The poster listener is cleared so that the poster does not keep a reference to this
        // finished activity.
        GroupNotificationPoster.setListener(null)
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onEvent(eventTag: String, data: Any?) {
       when(eventTag){
           "BUS_GROUP_NOTIFICATION_CHANGE_STATE" ->{
               // data is true when the question flow succeeded and false when it failed. Any
               // payload that is not a Boolean is ignored.
               if (data is Boolean ){
                   val size = viewModel.dataList.size
                   if (problemAgreeIndex >=0 && problemAgreeIndex < size){
                       val gnData = viewModel.dataList[problemAgreeIndex]
                       val itemMeta = gnData.meta
                       if (itemMeta is GmAtoBProblemMeta){
                           itemMeta.status = if (data) GmStatus.APPROVED.value else GmStatus.PROBLEM_FAIL.value
                           // The stored row's meta is serialized again from the changed object, so
                           // the database update writes the new status too.
                           gnData.db.meta = itemMeta.convertMeta().serialize()
                           viewModel.launchOnIoTryCatchPrintTrack {
                               Dao.getGroupHelperDao()?.updateSuspend(gnData.db)
                           }
                           // The in-memory meta already has the new status, so the row is
                           // refreshed at once without waiting for the database write.
                           adapter.notifyItemChanged(problemAgreeIndex)
                       }
                   }

               }
           }
       }
    }
}
