/*
 * Lists a group's muted members and lifts the mute for the checked members, for a single deleted
 * row, or for a member picked on the local search page. Loading starts in initObservers through
 * getGroupSlientMember. userLiveData fills the list and delBanLiveData removes the unmuted uids,
 * and both update the title with the muted-count string. Every unmute path goes through
 * cancelMemSilent after showing the loading dialog.
 */
package com.calnevio.conversation.ui.selected.limit

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.selected.base.BaseSelectedActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/conversation/GroupSlientActivity")
class GroupSlientActivity : BaseSelectedActivity() {

    @InjectVm
    private lateinit var gpMemViewModel: GroupMembersViewModel

    override fun onSingleClick() {
        val uids = binding.slideView.getUids()
        // An empty selection shows a toast and returns before any request is made.
        if (uids.isNullOrEmpty()) {
            showToast(getString(R.string.add_group_managers_one))
            return
        }
        loadingDialog?.show()
        gpMemViewModel.cancelMemSilent(groupId, uids)
    }

    override fun onDeleteUser(udb: UserTable) {
        loadingDialog?.show()
        gpMemViewModel.cancelMemSilent(groupId, listOf(udb.uid))
    }

    override fun initData() {
        super.initData()
        val srl = binding.contactSrf
        bindRefreshLayout(srl, false)
        binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_TEXT)
        binding.titleBar.setRightVisible(false)
        // The per-row delete action is relabelled for this list, because removing a row here lifts
        // a mute.
        adapter.setDeleteTextRes(R.string.relieve_tag)
        showSlideView()
    }

    override fun initViews() {
        super.initViews()
        gpMemViewModel.errorLiveData.observe(this) { error ->
            dismissLoadingDialog()
            showViewError(error)
        }
        gpMemViewModel.userLiveData.observe(this) { guses ->
            setInitData(guses, R.string.slient_list_title_num)
        }
        // delBanLiveData delivers the uids that were unmuted, and delData drops them from the list
        // and recounts the title.
        gpMemViewModel.delBanLiveData.observe(this) { uids ->
            delData(uids, R.string.slient_list_title_num)
        }
    }

    override fun initObservers() {
        gpMemViewModel.getGroupSlientMember(groupId)
    }

    override fun onSearchClick() {
        ArouterUtils.instance.openSearchLocalGroup(
            this,
            binding.slideView.getSearchIcon(),
            adapter.getAllUidsJson(),
            groupId,
            18
        )
    }

    override fun onRightClick() {
        changeStyle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored for every request code, including a search page
        // closed without a choice.
        if (null == data) return
        when (requestCode) {
            // 本地搜索页返回的选中成员
            17,
            18 ->
                if (resultCode == RESULT_OK) {
                    // A missing extra yields 0L; the unmute is sent only if the adapter holds a
                    // row for that uid.
                    val uid = data.getLongExtra("search_local_selected_data", 0L)
                    val udb = adapter.getTableByUid(uid)
                    if (udb != null) {
                        loadingDialog?.show()
                        gpMemViewModel.cancelMemSilent(groupId, listOf(udb.uid))
                    }
                }
        }
    }
}
