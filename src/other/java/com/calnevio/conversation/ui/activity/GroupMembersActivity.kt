/*
 * Lists the members of one group beside a contacts bar, and lets the user search, open a member's
 * detail, or start adding or removing members. initView reads the group id, admin flag and help
 * flag from the intent and finishes when the id is missing. loadData asks the view model to
 * reload, and observeData turns its member, group-info and error streams into list content, the
 * empty state or an error. Group change events from the bus trigger a member refresh from
 * registration in initView until onDestroy. groupInfo and memberCount come from groupInfoLiveData
 * and set the add limit.
 */
package com.calnevio.conversation.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.inject.AutoWired
import com.calnevio.base.database.entity.GroupInfoDatabase
import com.calnevio.base.database.entity.GroupMemberDatabase
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.ext.ViewClickUtils
import com.calnevio.base.model.bean.serialize.GroupInfoEvent
import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.toast.ToastHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ImageLoader
import com.calnevio.base.event.bus.BusEventListener
import com.calnevio.base.event.bus.EventBus
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.decoration.ItemDecoration
import com.dorlarix.basic.view.tipview.TipView
import com.calnevio.base.work.ui.BaseGpmProgressActivity
import com.calnevio.base.work.view.SearchTagView
import com.calnevio.base.callback.ActivityCallback
import com.calnevio.conversation.R
import com.calnevio.conversation.data.bean.GroupMemberItem
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.view.bar.ContactsBar

@Route(path = "/conversation/GroupMembersActivity")
class GroupMembersActivity : BaseGpmProgressActivity(), ActivityCallback, BusEventListener {
    @AutoWired
    private lateinit var viewModel: GroupMembersViewModel
    /**
     * Read by GroupMemberDebounceListener for the search page. It stays 0 until initView sets it,
     * and -1 means the intent carried no group.
     */
    internal var groupId: Long = 0
    private var helpMode = false
    private var groupInfo: GroupInfoDatabase? = null
    /**
     * Count taken from groupInfoLiveData, not from the shown list. It is returned by getItemCount
     * and used for the add limit and for SelectedEnterData.
     */
    private var memberCount = 0
    private val memberAdapter: GroupMemberAdapter by lazy(AdapterFactory)
    /**
     * Set to -1 when the intent lacks the extra. It is only ever read through
     * GroupMemberType.isMember.
     */
    private var adminFlag = -1
    private val itemDecoration by lazy { ItemDecoration(true, this, null) }
    /**
     * Only member additions, removals and alias changes on this tag refresh the members. Other
     * event types and other payloads do nothing.
     */
    override fun onBusEvent(event: String, payload: Any?) {
        if (event == "bus_tag_group_info_change" && payload is GroupInfoEvent) {
            val config = payload
            when (config.eventType) {
                GroupInfoEventType.GPMM_ADD,
                GroupInfoEventType.GPMM_DEL,
                GroupInfoEventType.GPM_ADD,
                GroupInfoEventType.GPM_DEL,
                GroupInfoEventType.GPM_ALIAS -> viewModel.refreshMembers(groupId)
                else -> {}
            }
            return
        }
    }

    override fun getItemCount(): Int = memberCount
    override fun getStateView(): MultiStateView {
        return findViewById(R.id.mStatusView)
    }

    override fun onMembersLoaded(
        requestGid: Long,
        members: List<GroupMemberDatabase>,
        users: Map<Long, UserDatabase>
    ) {
        // A result for another group id, or one with no members or no users, shows the empty state
        // instead of reaching refreshMemberList.
        if (requestGid != groupId || members.isEmpty() || users.isEmpty()) {
            findViewById<MultiStateView>(R.id.mStatusView).showState(
                MultiStateView.ContentState.EMPTY
            )
        } else {
            viewModel.refreshMemberList(members, users)
        }
    }

    override fun showEmpty() {
        findViewById<MultiStateView>(R.id.mStatusView).showState(
            MultiStateView.ContentState.EMPTY
        )
    }

    override fun initView() {
        EventBus.register(this, "bus_tag_group_info_change")
        // EventBus registers before this check, so an activity finished for a missing id is still
        // unregistered in onDestroy.
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        adminFlag = intent.getIntExtra("group_see_member_admin", -1)
        helpMode = intent.getBooleanExtra("group_detail_ishelp", false)
        if (groupId == -1L) {
            finish()
            return
        }
        // A plain member in help mode gets the tip instead of search. Every other combination
        // shows search.
        if (helpMode && GroupMemberType.isMember(adminFlag)) {
            findViewById<SearchTagView>(R.id.searchView).visibility = View.GONE
            findViewById<TipView>(R.id.tipTop).visibility = View.VISIBLE
        } else {
            findViewById<SearchTagView>(R.id.searchView).visibility = View.VISIBLE
            findViewById<TipView>(R.id.tipTop).visibility = View.GONE
        }
        // Both right actions stay hidden until showMembers receives a non-empty list.
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(false)
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightLeftVisible(false)
        setupRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_members
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    override fun loadData() {
        viewModel.reloadMembers(groupId)
    }

    override fun initListener() {
        super.initListener()
        val searchView = findViewById<SearchTagView>(R.id.searchView)
        ViewClickUtils.enableDebounce(searchView)
        // 800 ms is the minimum gap between accepted taps on the search view.
        searchView.setOnClickListener(GroupMemberDebounceListener(searchView, 800L, this))
        setupTitleBar(
            findViewById(R.id.titleBar),
            {
                finish()
            },
            {
                // The limit is the larger of the group's cap and the default cap
                val defaultCap = ImageLoader.getDefaultCap()
                // Without groupInfo or its cap from groupInfoLiveData, the default cap is used.
                val limit = if ((groupInfo?.cap ?: defaultCap) <= defaultCap) {
                    defaultCap
                } else {
                    groupInfo?.cap ?: defaultCap
                }
                // With cap 500, default cap 200 and memberCount 498, available is 2. At 500 or
                // more members it is zero or below and the max-reached toast shows.
                val available = limit - this.getItemCount()
                if (available > 0) {
                    // This path passes isAdd false, so SelectedEnterData gets 4. The third action
                    // passes true with a fixed capacity of 100 and gets 5.
                    this.openSelectedEnter(false, available)
                } else {
                    ToastHelper.show(this, R.string.group_mem_add_arrive_max)
                }
            },
            {
                this.openSelectedEnter(true, 100)
            }
        )
    }

    override fun observeData() {
        viewModel.errorEvents().observe(this) {
            // Loading is hidden before the error shows, so a failed load does not leave the
            // progress indicator up.
            hideLoading()
            showError(it)
        }
        viewModel.memberLiveData().observe(this) {
            // A null or empty list shows the empty state but leaves the title bar actions as they
            // were.
            if (it == null || it.isEmpty()) {
                findViewById<MultiStateView>(R.id.mStatusView).showState(
                    MultiStateView.ContentState.EMPTY
                )
            } else {
                showMembers(it)
            }
        }
        viewModel.groupInfoLiveData().observe(this) {
            if (it == null) return@observe
            // first is the member count and second the group info. Null emissions keep the
            // previous values.
            memberCount = it.first
            groupInfo = it.second
        }
    }

    private fun setupRecyclerView() {
        // Admin mode is on only when a plain member is in help mode. It is off for every other
        // flag.
        memberAdapter.setAdminMode(if (GroupMemberType.isMember(adminFlag)) helpMode else false)
        findViewById<RecyclerView>(R.id.groupsRv).apply {
            // With no item animator, replacing the list in setList does not animate row changes.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@GroupMembersActivity)
            addItemDecoration(itemDecoration)
            adapter = memberAdapter
        }
        memberAdapter.setOnItemClickListener {
            // The detail page gets the group id and the clicked item's user id.
            ArouterUtils.openMemberDetail(groupId, it.uDb.uid)
        }
    }

    /**
     * The page receives the memberCount field, not the size of the displayed list.
     */
    private fun openSelectedEnter(isAdd: Boolean, capacity: Int) {
        val data = SelectedEnterData(
            if (isAdd) 5 else 4,
            groupId = groupId,
            groupCapacity = capacity,
            groupCount = memberCount
        )
        ArouterUtils.openSelectedEnterPage(this, data)
    }

    private fun showMembers(itemList: List<GroupMemberItem>) {
        // The decoration, the contacts bar and the adapter all receive the same list, so they stay
        // in step.
        itemDecoration.setItems(itemList)
        findViewById<ContactsBar>(R.id.contactBar).also { contactsBar ->
            contactsBar.setSearchable(true)
            // The cast holds because setupRecyclerView installs a LinearLayoutManager. Calling
            // this before setupRecyclerView runs would fail.
            contactsBar.bindLayoutManager(((findViewById<RecyclerView>(R.id.groupsRv)).layoutManager) as LinearLayoutManager)
            contactsBar.setContacts(itemList, false)
            contactsBar.refresh()
        }
        memberAdapter.setList(itemList)
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(true)
        // The second right action is shown only when isMember is false for adminFlag.
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightLeftVisible(!GroupMemberType.isMember(adminFlag))
        // The title counts the items in the list, which can differ from memberCount.
        findViewById<GeneralTitleBar>(R.id.titleBar).setTitleText(
            getString(R.string.group_member_num_title, itemList.size.toString())
        )
        findViewById<MultiStateView>(R.id.mStatusView).showState(
            MultiStateView.ContentState.CONTENT
        )
    }
}
