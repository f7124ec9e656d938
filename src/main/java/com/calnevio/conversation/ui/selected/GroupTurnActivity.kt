/*
 * Lets the user pick a group member and hand group ownership to them after a confirm dialog.
 * Members first come from local data in initData. The group info result sets the total count and
 * binds the refresh layout, and each member list then fills or extends the adapter and its item
 * decoration. More pages come from onLoadMore, which moves the shared page counter before asking
 * the view model. A successful transfer shows a toast and posts a group-info change event on the
 * bus.
 */
package com.calnevio.conversation.ui.selected

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GInfo
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.databinding.ActivityGroupTurnBinding
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter
import com.calnevio.conversation.ui.dialog.TurnGroupRootDialog
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.selected.base.BaseGpmProgressActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/conversation/GroupTurnActivity")
class GroupTurnActivity : BaseGpmProgressActivity<ActivityGroupTurnBinding>() {

    /**
     * Read in observeLiveData, initData and the member click handler, so injection has to happen
     * before any of those run.
     */
    @InjectVm
    private lateinit var viewModel: GroupMembersViewModel

    /**
     * Created on first use in initAdapter; the observers reuse this same instance for setList and
     * addData.
     */
    private val mMemberAdapter by lazy { GroupMemberAdapter() }

    override fun initView() {
        super.initView()
        setStateView(binding.stateView)
        // The title bar's action opens the transfer dialog rather than a member confirm.
        setupTitleBar(binding.titleBar) {
            showTurnGroupRootDialog()
        }
        initAdapter()
    }

    private fun showTurnGroupRootDialog() {
        TurnGroupRootDialog(this).show()
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) { info: ViewError ->
            showError(info)
        }
        // Only a true result acts; false leaves the page and list unchanged.
        viewModel.turnSuccessLiveData.observeInFront {
            if (it) {
                showToast(resources.getString(R.string.turn_success))
                BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.ROOT))
                // After a successful transfer, every page over the main screen but these two is
                // finished, this screen included, so the user lands back on the group screens.
                AppManager.finishAllExceptPair(
                    ConversationGroupSettingActivity::class.java,
                    GroupConversationActivity::class.java
                )
            }
        }
        viewModel.gInfoLiveData.observe(this) { info: GInfo ->
            total = info.count
            // A missing gpinfo counts as false for the ten-thousand flag that decides how the
            // refresh layout is bound.
            bindRefreshLayout(binding.groupMemSrf, info.gpinfo?.isTenThousand ?: false)
        }
        // isFail is true for a null or empty list; the refresh lambda replaces both the decoration
        // data and the adapter list, while loadMore only appends to the adapter.
        viewModel.userLiveData.observe(this) { list: List<GUser>? ->
            setSuccessData(isFail = list.isNullOrEmpty(), refresh = {
                binding.stateView.showContent()
                decoration.setData(list!!)
                mMemberAdapter.setList(list)
            }, loadMore = {
                mMemberAdapter.addData(list!!)
            }, null)
        }
        viewModel.progressLiveData.observe(this) {
            addProgress(it)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter advances before the request, so from page 1 the call asks for page 2.
        page += 1
        viewModel.thousandLoadMore(groupId, page)
    }

    override fun initData() {
        super.initData()
        viewModel.obtainGroupMembersLocalOnly(groupId, true)
    }

    private fun initAdapter() {
        // This decoration is the one given the member list in the refresh path, so it stays in
        // step with the rows.
        binding.turnSrfRv.addItemDecoration(decoration)
        val adapter = mMemberAdapter
        adapter.onMemberClick = {
            showTurnDialog(it)
        }
        binding.turnSrfRv.setLayoutManagerDefaults().setAdapterDefaults(adapter)
    }

    private fun showTurnDialog(user: GUser) {
        // The member's showName fills the confirm text; confirming sends their uid and nickname to
        // turnMemberToOther.
        tipsDialog = DialogUtils.createConfirmDialog(this, getString(R.string.group_root_turn), String.format(getString(R.string.group_root_turn_confirm), user.showName)) {
            viewModel.turnMemberToOther(groupId, user.uDb.uid, user.uDb.nickname)
        }
        tipsDialog?.show()
    }

    override fun onDestroy() {
        // The dialog is dismissed and cleared before super.onDestroy so it does not outlive this
        // activity's window.
        tipsDialog?.dismiss()
        tipsDialog = null
        super.onDestroy()
    }


    override fun createBinding(): ActivityGroupTurnBinding {
        return ActivityGroupTurnBinding.inflate(layoutInflater)
    }

}
