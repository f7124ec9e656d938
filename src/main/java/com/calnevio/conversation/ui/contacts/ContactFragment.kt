/*
 * A contacts fragment that loads the friend list through its view model and shows a loading state,
 * with a horizontal progress bar only for large loads, before it renders the list. initData
 * registers it with four singleton broadcasters and onDestroy removes it from them. Their
 * callbacks pass the adapter's current data to view model methods, whose LiveData results update
 * the adapter. A delayed task asks for contacts permission once the fragment is visible and the
 * list has contacts; onPostInit schedules it, and onHiddenChanged cancels or reschedules it. A
 * one-time label guide popup appears after the list first lays out.
 */
package com.calnevio.conversation.ui.contacts

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.FriendOnlinePoster
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.ContactObserver
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.proxycontact.online.IUserOnlineObserver
import com.calnevio.base.proxycontact.online.UserOnlineObservable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpecialPermissionHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.progress.HorizontalProgressBar

/**
 * 通讯录
 */
@Route(path = "/conversation/ContactFragment")
class ContactFragment : BaseContactFragment(), ContactObserver,
    IUserOnlineObserver, FriendOnlinePoster.OnlineListener, MsgUnreadCountBroadcaster.FriendCountBroadcast {

    private var loadProgress = 0
    private var horizontalProgressBar: HorizontalProgressBar? = null
    private var progressBar: ProgressBar? = null
    private var visibleFlag = false
    private var phoneContactSynced = false
    private var taskScheduled = false //标记任务是否已经被调度
    private var taskDelayMillis = 1500L //任务延迟时间
    /**
     * Runs on the UI thread after taskDelayMillis. It checks visibility and contacts again because
     * the fragment may have been hidden or emptied during the delay. Setting phoneContactSynced
     * limits the request to once per fragment instance.
     */
    private val showPhoneContactTask = Runnable {
        if (visibleFlag && !phoneContactSynced && canSyncPhoneContacts()) {
            SpecialPermissionHelper.requestContactsPermission(requireContext())
            phoneContactSynced = true
        }
    }

    /**
     * 设置进度条的可见性。
     *
     * @param visibility 进度条的可见性，可以是 [View.VISIBLE]、[View.INVISIBLE] 或 [View.GONE]。
     */
    private fun setProgressBarsVisibility(visibility: Int) {
        // Only the horizontal bar's state is compared, so the two bars always switch as a pair:
        // showing the horizontal bar hides the spinner, and hiding it shows the spinner.
        if (horizontalProgressBar?.visibility == visibility) {
            return  // 如果进度条可见性与当前状态相同，则直接返回
        }
        horizontalProgressBar?.visibility = visibility
        progressBar?.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * 初始化状态视图。设置加载状态的视图和监听器。
     *
     */
    private fun initStateView() {
        // The progress views exist only after the loading layout inflates, so they are captured
        // here. Until then both fields are null, and the safe calls on them do nothing.
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(code: Int, view: View) {
                if (code == binding.stateView.loadingResource) {
                    horizontalProgressBar = view.findViewById<HorizontalProgressBar>(R.id.progressView)
                    progressBar = view.findViewById(R.id.progressBar)
                }
            }
        })
        binding.stateView.showLoading()
    }

    /**
     * 同步通讯录
     *
     */
    private fun syncContactsIfNeeded() {
        // Online state is refetched only when the last login is stale and the adapter already has
        // contacts to update.
        if (SimpleUtils.isLastLoginStale() && contactAdapter.hasContacts()) {
            ContactProxy.getFriendsOnline()
        }
    }

    /**
     * 通讯录已显示时才提示读取手机通讯录权限
     */
    private fun canSyncPhoneContacts() = isAdded && contactAdapter.hasContacts()

    private fun showGuideOnLayout() {
        if (activity == null || requireActivity().isFinishing) return
        // guideShowLabels holds the server time at which the guide was shown, so any positive
        // value means it has already appeared.
        if (SpHoldHelper.instance.guideShowLabels > 0) return
        binding.contactRv?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the popup appears on the first layout pass
                // only, not on every relayout.
                binding.contactRv?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                contactAdapter.getLabelView()?.let {
                    UiUtil.instance.showPopupText(requireActivity(),UiUtil.instance.getString2(R.string.guide_labels),it)
                    SpHoldHelper.instance.guideShowLabels = ServerSync.instance.getServerTime()
                }
            }
        })
    }

    override fun onContactsRefreshed() {
        // A zero last-contacts time with an empty adapter means nothing has been loaded yet, so a
        // full load is requested instead of the online sync.
        if (SpUserHelper.instance.getLastContactsTime2() == 0L && !contactAdapter.hasContacts()) {
            viewModel.getFriendsByCreate()
        } else {
            syncContactsIfNeeded()
        }
    }


    override fun onContactCountChanged(currentProgress: Int, maxProgress: Int) {
        // Loads of 250 or fewer contacts skip the progress bar, as do events that arrive after
        // content is shown. currentProgress is added as an increment: chunks of 100, 100 and 100
        // with a max of 300 give 100, 200 and 300, and the bar hides only when the sum equals the
        // max exactly.
        if(maxProgress <= 250) return
        if(!binding.stateView.isLoading()) return
        setProgressBarsVisibility(View.VISIBLE)
        loadProgress += currentProgress
        horizontalProgressBar?.setProgress(loadProgress.toFloat(), maxProgress)
        if (loadProgress == maxProgress) {
            setProgressBarsVisibility(View.GONE)
        }
    }

    override fun onPostInit() {
        viewModel.getFriendsByCreate()
        visibleFlag = true
        ThreadUtils.instance.postToUiThreadDelayed(taskDelayMillis, showPhoneContactTask)
        taskScheduled = true
    }


    override fun initData() {
        super.initData()
        initStateView()
        ContactObservable.instance.addObserver(this)
        UserOnlineObservable.instance.addObserver(this)
        FriendOnlinePoster.instance.addFriendOnlineListener(this)
        MsgUnreadCountBroadcaster.instance.addFriendListener(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        // Each emission switches the state view from loading to content before the list is shown.
        viewModel.contactsLiveData.observe(this) { list ->
            binding.stateView.showContent()
            showFriends(list)
            showGuideOnLayout()
        }
        viewModel.onLineLiveData.observe(this) { list ->
            contactAdapter.setDiffNewData(list)
        }
        //监听数据改变
        viewModel.delSecretLiveData.observe(this) {
            showResourceToast(R.string.operate_success)
        }
    }

    override fun onContactsLoaded(userList: List<UserTable>) {
        // Reset here so the progress events of the next load start counting from zero.
        loadProgress = 0
        viewModel.refreshByNetList(userList)
    }

    fun onOnlineInfoChanged() {
        syncContactsIfNeeded()
        LogUtils.d("跟新在线信息")
    }

    override fun onDestroy() {
        // Removal mirrors the registrations in initData, so the singletons stop calling back into
        // this fragment after it is destroyed.
        FriendOnlinePoster.instance.removeFriendOnlineListener(this)
        ContactObservable.instance.removeObserver(this)
        UserOnlineObservable.instance.removeObserver(this)
        MsgUnreadCountBroadcaster.instance.removeFriendListener(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding cancels the pending permission task. Showing again reschedules it unless the
        // request has already been made.
        visibleFlag = !hidden
        if (hidden) {
            ThreadUtils.instance.removeFromUiThread(showPhoneContactTask)
            taskScheduled = false
            return
        }
        if (phoneContactSynced) return
        ThreadUtils.instance.postToUiThreadDelayed(taskDelayMillis, showPhoneContactTask)
        taskScheduled = true
    }

    override fun onContactsUpdated() {
        // A full reload happens only when the adapter is empty. Existing data is left to the
        // incremental add, delete and online callbacks.
        if (contactAdapter.data.size > 0) return
        viewModel.getFriendsByCreate()
    }

    override fun onUsersOnline(userDbList: MutableList<UserTable>) {
        viewModel.updateOnline(userDbList, contactAdapter.data.size)
    }

    override fun onFriendOnline(uid: Long) {
        viewModel.onUserOnlineChanged(contactAdapter.data, uid)
    }

    override fun onFriendCountChanged(friendCount: Int) {
        contactAdapter.updateFriendCount(friendCount, 0)
    }

    override val contactType: Int = 24

    override fun onContactAdded(userTable: UserTable?) {
        viewModel.notifyContactsByAdd(contactAdapter.data, userTable)
    }

    override fun onContactsDeleted(friendIds: List<Long>?) {
        viewModel.delFriends(contactAdapter.data, friendIds)
    }

    override fun onContactRemoved(model: UserTable?) {
        viewModel.delFriend(contactAdapter.data, model)
    }

}
