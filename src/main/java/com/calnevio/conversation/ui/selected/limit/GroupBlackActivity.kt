/*
 * Shows a group's blacklisted members in the shared selection screen and edits that list through
 * GroupMembersViewModel. initObservers asks for the list, and initViews routes each LiveData
 * result into the adapter and the title count. Bulk confirm, single delete, typed additions and
 * delete-mode bus events show the loading dialog and then call the view model. The error and add
 * observers dismiss that dialog. The bus registration made in initData is released in onDestroy.
 */
package com.calnevio.conversation.ui.selected.limit

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.selected.base.BaseSelectedActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/conversation/GroupMemberRestrictedActivity")
class GroupBlackActivity : BaseSelectedActivity(), BusProxy.OnBusEvent {


    @InjectVm
    private lateinit var viewModel: GroupMembersViewModel

    override fun onSingleClick() {
        val uids = binding.slideView.getUids()
        // An empty selection stops here with a toast, so no removal request is sent for zero uids.
        if (uids.isNullOrEmpty()) {
            showToast(getString(R.string.add_group_managers_one))
            return
        }
        loadingDialog?.show()
        viewModel.removeGroupRestrictedMember(groupId, uids)
    }

    override fun onDeleteUser(udb: UserTable) {
        loadingDialog?.show()
        viewModel.removeGroupRestrictedMember(groupId, listOf(udb.uid))
    }

    override fun initData() {
        super.initData()
        val srl = binding.contactSrf
        bindRefreshLayout(srl, false)
        // Registers under the same tag that onEvent matches; onDestroy unregisters it.
        BusProxy.instance.register(this, "group_black_event")
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_IMAGE)
        binding.titleBar.setRightVisible(false)
        showSlideView()
    }

    override fun initViews() {
        super.initViews()
        viewModel.errorLiveData.observe(this) { error ->
            dismissLoadingDialog()
            showViewError(error)
        }
        // On a successful add, the returned user is appended to the existing list rather than the
        // list being reloaded, and the title count is refreshed.
        viewModel.addUserToBlackLiveData.observeInFront { user ->
            dismissLoadingDialog()
            showToast(getString(R.string.add_group_black_success, user.uDb.batId))
            binding.stateView.showContent()
            val adapter = adapter
            adapter.addData(user)
            updateTitle(R.string.group_member_limit)
        }
        viewModel.delMemberLiveData.observe(this) { uids ->
            delData(uids, R.string.group_member_limit, true)
        }
        viewModel.userLiveData.observe(this) { guses ->
            setInitData(guses, R.string.group_member_limit, true)
        }
    }

    override fun initObservers() {
        viewModel.queryGroupBlackMember(groupId)
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "group_black_event" -> {
                // Only a Long uid payload is handled; any other payload type is ignored.
                if (data !is Long) {
                    return
                }
                // In delete mode the event removes that member at once, otherwise it only toggles
                // the member's check mark; a uid not present in the adapter does nothing.
                if (adapter.isDelMode()) {
                    val udb = adapter.getTableByUid(data)
                    if (udb != null) {
                        loadingDialog?.show()
                        viewModel.removeGroupRestrictedMember(groupId, listOf(udb.uid))
                    }
                } else {
                    adapter.toggleCheckByUid(data)
                }
            }
        }
    }

    override fun onSearchClick() {
        ArouterUtils.instance.openSearchLocalGroup(
            this,
            binding.slideView.getSearchIcon(),
            adapter.getAllUidsJson(),
            groupId,
            16
        )
    }

    override fun onRightClick() {
        showOperationDialog()
    }

    override fun onAddBlack(inputStr: String) {
        loadingDialog?.show()
        // The raw input and the current rows go to the view model; the outcome returns through
        // addUserToBlackLiveData or errorLiveData.
        viewModel.addToGroupBlack(groupId, inputStr, adapter.data)
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so no further bus events reach this screen.
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }
}
