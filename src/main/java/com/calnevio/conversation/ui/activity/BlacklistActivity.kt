/*
 * Shows the user's blacklist as an indexed, sectioned list and lets them move an entry back to
 * friend status. FriendViewModel.getBlackListMain fills mBlackListLiveData; each UserTable is
 * wrapped as a BlackEntity and passed to loadData, which keeps the adapter, section decoration and
 * index bar in step. mCancelBlackLiveData delivers a uid whose row is then dropped locally. While
 * the activity exists it listens on FriendSettingObservable and reloads the list after a
 * successful status change.
 */
package com.calnevio.conversation.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObserver
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.conversation.databinding.ActivityBlacklistBinding
import com.calnevio.conversation.ui.adapter.BlackListAdapter
import com.calnevio.conversation.ui.entity.BlackEntity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.view.suspension.SuspensionDecoration
import com.dorlarix.im.PbFriend

@Route(path = "/conversation/BlacklistActivity")
class BlacklistActivity : BaseMvvmActivity<ActivityBlacklistBinding>(), FriendSettingObserver {

    @InjectVm
    private lateinit var viewModel: FriendViewModel
    private val adapter by lazy { BlackListAdapter() }
    private val decoration by lazy { SuspensionDecoration(false, this, null) }

    private fun initAdapter() {

        // Move the user back to friend status
        adapter.deleteListener = { uid ->
            if (uid != 0L) {
                // A uid of 0 never triggers the loading dialog or a request.
                loadingDialog?.show()
                viewModel.delOrBlackFriends(uid, PbFriend.FriendInfoStatus.FIS_Friend, true)
            }
        }

        adapter.itemClickListener = {
            if (it != 0L) {
                ArouterUser.jumpUserInfo(it)
            }
        }

        binding.backRv.addItemDecoration(decoration)
        binding.backRv.setLayoutManagerDefaults()
            .setAdapterDefaults(adapter)
    }

    /**
     * Only a successful change to FIS_Friend or FIS_Removed reloads the list; any other status or
     * a failure leaves it unchanged.
     */
    override fun onStatusChanged(success: Boolean, state: PbFriend.FriendInfoStatus) {
        if (state != PbFriend.FriendInfoStatus.FIS_Friend &&
            state != PbFriend.FriendInfoStatus.FIS_Removed
        ) {
            return
        }
        if (!success) return
        viewModel.getBlackListMain()
    }

    override fun initData() {
        binding.stateView.showLoading()
        initTitleBar(binding.backTitle)
        initAdapter()
    }

    override fun initViews() {
        super.initViews()

        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        //这是一个订阅，订阅被删除的好友ID，然后处理UI列表
        viewModel.mCancelBlackLiveData.observe(this) { uid ->
            dismissLoadingDialog()
            // The filtered list goes back through loadData, so decoration and index bar drop the
            // row too. Removing the last entry switches to the empty state.
            val filterList = adapter.filterOutUid(uid)
            loadData(filterList)
        }

        viewModel.mBlackListLiveData.observe(this) { list: List<UserTable>? ->
            loadData(list?.map { item ->
                BlackEntity(item)
            })
        }
    }

    private fun loadData(list: List<BlackEntity>?) {
        // A null or empty list empties the adapter too, so the last unblocked row goes.
        if (list.isNullOrEmpty()) {
            adapter.setList(null)
            binding.stateView.showEmpty()
        } else {
            binding.stateView.showContent()
            decoration.setData(list)
            // The cast needs the LinearLayoutManager that setLayoutManagerDefaults installs in
            // initAdapter, so loadData relies on initAdapter having already run.
            binding.backBar.setIndexEnabled(true)
                .setLayoutManager(binding.backRv.layoutManager as LinearLayoutManager).setContacts(list, true).invalidate()
            adapter.setList(list)
        }
    }

    override fun createBinding() = ActivityBlacklistBinding.inflate(layoutInflater)

    override fun initObservers() {
        // This makes the first blacklist request. The same request is repeated in onStatusChanged.
        viewModel.getBlackListMain()
    }

    override fun initListeners() {
        // The matching removeObserver call is in onDestroy. It runs before super.onDestroy so that
        // no callback reaches a destroyed activity.
        FriendSettingObservable.addObserver(this)
    }
    override fun onDestroy() {
        FriendSettingObservable.removeObserver(this)
        super.onDestroy()
    }

}
