/*
 * Shows a group's member list, lets the user search it, and opens screens to add or remove members
 * or view one member's details. The view model first loads members from local data. Its LiveData
 * streams then fill the adapter, set the title count and the shared `total`, and switch on paging
 * for groups flagged `isTenThousand`. A member-change bus event resets `page` to 0 and reloads.
 * Scrolling to the end asks for the next page. The bus registration made in `initData` is paired
 * with the unregistration in `onDestroy`, which also clears this group's large-member cache.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.cache.GroupLargeMemberCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupMembersBinding
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.selected.base.BaseGpmProgressActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/conversation/GroupMembersActivity")
class GroupMembersActivity : BaseGpmProgressActivity<ActivityGroupMembersBinding>(),
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var viewModel: GroupMembersViewModel

    private var isHelpMode: Boolean = false
    private var groupInfo: GroupInfoTable? = null
    /**
     * Stays -1 when the intent carries no value. It is passed to `GroupMemberType.isMember`, which
     * decides whether the search bar, the masking and the edit buttons are shown.
     */
    private var seeMemberAdmin: Int = -1
    private val memberAdapter by lazy { GroupMemberAdapter() }

    override fun onEvent(tag: String, data: Any?) {
        // Only the add, delete and alias event types reload the list. Any other tag or payload is
        // ignored.
        if (tag == "bus_tag_group_info_change" && data is GroupInfoEvent) {
            if (
                data.eventType == GroupInfoEventType.GPMM_ADD
                || data.eventType == GroupInfoEventType.GPMM_DEL
                || data.eventType == GroupInfoEventType.GPM_ADD
                || data.eventType == GroupInfoEventType.GPM_DEL
                || data.eventType == GroupInfoEventType.GPM_ALIAS
            ) {
                // The loading dialog appears only for lists above 500 members. For example, a
                // total of 501 shows it and a total of 500 does not.
                if (total > 500) {
                    loadingDialog?.show()
                }
                // Resetting to page 0 makes the reload replace the list instead of appending a
                // later page.
                page = 0
                viewModel.obtainGroupMembersLocalOnly(groupId)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // `page` is increased before the request, so the first load-more after a reload asks for
        // page 1.
        page = page + 1
        viewModel.thousandLoadMore(groupId, page)
    }

    override fun initListeners() {
        super.initListeners()
        binding.searchView.apply {
            forbidAccessibility()
            setOnClickListener {
                // 800ms 内的重复点击不处理
                val curClickTime = System.currentTimeMillis()
                // A click counts only if more than 800 ms have passed since the last accepted one.
                // For example, a last click at 1000 and a new one at 1500 gives 500, which is
                // ignored. A view that is `Checkable` skips this check.
                if (curClickTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(curClickTime)
                    // Any exception thrown while opening search is logged rather than allowed to
                    // crash the screen.
                    tryLogOnly {
                        ArouterUtils.instance.openContactSearch(
                            this@GroupMembersActivity,
                            binding.searchView.getSearchView(),
                            gid = groupId,
                            code = 14
                        )
                    }
                }
            }
        }
        binding.titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(clickType: Int) {
                when (clickType) {
                    GeneralTitleBar.LEFT_BUTTON_CLICK -> finish()
                    GeneralTitleBar.RIGHT_BUTTON_CLICK -> {
                        // Missing group info falls back to a cap and grade of 0, and a missing
                        // owner falls back to a VIP level of 0. The remaining slot count comes
                        // from these values and the current `total`.
                        val cap = groupInfo?.cap ?: 0
                        val currentMemberCount = total
                        val owner = memberAdapter.findOwnerTable()
                        val vipLevel = owner?.vip ?: 0L
                        val grade = groupInfo?.grade ?: 0
                        val availableCount =
                            GConfig.getRemainingSlots(cap, currentMemberCount, vipLevel, grade)
                        // The add selector opens only when there is room, and its selection limit
                        // is the number of free slots.
                        if (availableCount > 0) {
                            openSelector(false, availableCount)
                        } else {
                            showToastMessage(R.string.group_mem_add_arrive_max)
                        }
                    }
                    // The delete selector always allows up to 100 selections.
                    GeneralTitleBar.RIGHT_BUTTON_CLICK_2 -> openSelector(true, 100)
                }
            }
        })
    }

    /**
     * The selector type is 5 for deletion and 4 for adding.
     */
    private fun openSelector(isDel: Boolean, maxSelectCount: Int) {
        val enterData = SelectedEnterData(
            type = if (isDel)
                5
            else
                4,
            gid = groupId,
            maxNum = maxSelectCount
        )
        ArouterUtils.instance.openSelectContacts(this@GroupMembersActivity, enterData)
    }

    override fun initData() {
        super.initData()
        setStateView(binding.stateView)
        BusProxy.instance.register(
            this@GroupMembersActivity,
            "bus_tag_group_info_change"
        )
        seeMemberAdmin = intent.getIntExtra("group_see_member_admin", -1)
        isHelpMode = intent.getBooleanExtra("group_detail_ishelp", false)
        // A plain member in help mode sees a tip in place of the search bar.
        if (isHelpMode && GroupMemberType.isMember(seeMemberAdmin)) {
            binding.searchView.visibility = View.GONE
            binding.tipTop.visibility = View.VISIBLE
        } else {
            binding.searchView.visibility = View.VISIBLE
            binding.tipTop.visibility = View.GONE
        }
        // Both right-side title actions stay hidden until `renderMembers` decides which ones to
        // show.
        binding.titleBar.setRightGroupVisible(false, false)
        initRecyclerView()
    }

    override fun initViews() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.userLiveData.observe(this) {
            // `setSuccessData` is given an empty flag and two callbacks. The first replaces the
            // whole list through `renderMembers`, and the second appends a page to the adapter.
            setSuccessData(it.isNullOrEmpty(), {
                renderMembers(it!!)
            }, {
                memberAdapter.addData(it!!)
            })
        }
        viewModel.gInfoLiveData.observe(this) { groupSimpleInfo ->
            total = groupSimpleInfo.count
            groupInfo = groupSimpleInfo.gpinfo
            binding.titleBar.setTitleText(
                getString(R.string.group_member_num_title, groupSimpleInfo.count.toString())
            )
            // Paging is turned on only for groups marked `isTenThousand`, and a missing group info
            // counts as false.
            bindRefreshLayout(binding.groupMemSrf, groupInfo?.isTenThousand ?: false)
        }
        viewModel.userNumLiveData.observe(this) {
            total = it
            binding.titleBar.setTitleText(
                getString(R.string.group_member_num_title, it.toString())
            )
        }
        viewModel.progressLiveData.observe(this) {
            addProgress(it)
        }
    }

    /**
     * The alphabetical index bar is built only when load-more is off, because a paged list would
     * give it only part of the members.
     */
    private fun renderMembers(it: List<GUser>) {
        decoration.setData(it)
        if (!isLoadMoreEnabled) {
            binding.contactBar.setIndexEnabled(true)
                .setLayoutManager(binding.groupList.layoutManager as LinearLayoutManager)
                .setContacts(it, false)
                .refreshBar()
        }
        memberAdapter.setList(it)
        binding.titleBar.setRightVisible(true)
        // 非普通成员才能编辑群成员
        binding.titleBar.setRightLeftVisible(!GroupMemberType.isMember(seeMemberAdmin))
        binding.stateView.showContent()
        dismissLoadingDialog()
    }

    override fun initObservers() {
        viewModel.obtainGroupMembersLocalOnly(groupId)
    }

    private fun initRecyclerView() {
        // Member rows are masked only for a plain member in help mode.
        memberAdapter.masked =
            if (GroupMemberType.isMember(seeMemberAdmin))
                isHelpMode
            else
                false
        binding.groupList.apply {
            // With no item animator, rows refresh without change animations when the whole list is
            // replaced.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@GroupMembersActivity)
            addItemDecoration(decoration)
            adapter = memberAdapter
        }
        memberAdapter.onMemberClick = { mem ->
            ArouterUtils.instance.openGroupMemberDetail(groupId, mem.uDb.uid)
        }
    }

    override fun onDestroy() {
        // Clears the cached members for this group before unregistering from the bus.
        GroupLargeMemberCache.instance.clearGroup(groupId)
        BusProxy.instance.unregister(this@GroupMembersActivity)
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupMembersBinding =
        ActivityGroupMembersBinding.inflate(layoutInflater)
}
