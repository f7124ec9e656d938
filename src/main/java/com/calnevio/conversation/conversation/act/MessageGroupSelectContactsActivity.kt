/*
 * Lets the user pick contacts, or message groups when the intent flag is set, and returns the
 * picked list to the calling screen. initView reads the intent extras, seeds the view model and
 * builds two adapters: one for the vertical list and one for the horizontal strip of chosen
 * entries. Each adapter is given a reference to the other. initObservers starts loading with the
 * flag that initView set, and the friendLiveData observer switches between the content and empty
 * states. Results from the search screens and the group picker come back through onActivityResult
 * and are applied to both adapters.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Contacts
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.FriendsSelectedAdapter
import com.calnevio.conversation.conversation.adapter.SelectFriendAdapter
import com.calnevio.conversation.conversation.viewmodel.SelectContactsViewModel
import com.calnevio.conversation.databinding.ActivitySelectFriendLayoutBinding
import com.calnevio.conversation.search.ContactSearchResult
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.suspension.SuspensionDecoration

@Route(path = "/conversation/MessageGroupCreateSelected")
class MessageGroupSelectContactsActivity : BaseMvvmActivity<ActivitySelectFriendLayoutBinding>() {
    companion object

    // 适配器定义
    private lateinit var adapter: SelectFriendAdapter
    /**
     * Owns the horizontal strip of chosen entries; its contacts list is exactly what the Next
     * button returns.
     */
    private var selectedAdapter: FriendsSelectedAdapter? = null

    // 状态变量
    private var messageGroup = false

    /**
     * True only after selectAllContacts has run; the title bar's right action reads it to choose
     * between selecting all and clearing.
     */
    private var selectAll: Boolean = false

    /**
     * Created on first use and attached only in contact mode; refreshList feeds it the same
     * friendsList that the adapter shows.
     */
    private val decoration: SuspensionDecoration by lazy {
        SuspensionDecoration(
            true,
            this,
            null
        )
    }

    @InjectVm
    private lateinit var viewModel: SelectContactsViewModel

    override fun createBinding(): ActivitySelectFriendLayoutBinding {
        return ActivitySelectFriendLayoutBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        viewModel.loadContacts(messageGroup)
    }

    override fun initView() {
        // The flag set here decides the title, whether search and group entries show, whether the
        // decoration is used, and which empty hint appears.
        messageGroup =
            intent.getBooleanExtra("extra_select_type_is_message_group", false)

        // A missing extra becomes an empty list, so the addAll calls below add nothing.
        val selectList = intent.getParcelableArrayListExtra<Contacts>(
            "extra_selected_contacts"
        ) ?: emptyList()

        val deleteList = intent.getParcelableArrayListExtra<Contacts>(
            "extra_delete_contacts"
        ) ?: emptyList()
        viewModel.selectedList.addAll(selectList)
        // deleteQid is only forwarded unchanged to the group picker when itemGroup is clicked.
        viewModel.deleteQid.addAll(deleteList)

        // 标题栏设置
        binding.titleBar.setTitle(
            if (messageGroup) R.string.message_list else R.string.select_friend
        )

        // 根据不同场景调整UI元素
        binding.searchView.visibility =
            if (!messageGroup) View.VISIBLE else View.GONE
        binding.itemGroup.visibility =
            if (!messageGroup) View.VISIBLE else View.GONE
        binding.itemFriendGroup.visibility = View.GONE

        // Toggles select all. The strip items are unchecked before the strip is cleared, because
        // after selectAllContacts they are the same objects as the list items. Clearing first
        // would leave those list rows still checked.
        setupTitleBar(binding.titleBar) {
            if (selectAll) {
                binding.titleBar.setRightText(R.string.select_all)
                binding.titleBar.setRightDisplay(View.VISIBLE)
                selectedAdapter?.contacts?.forEach {
                    it.isChecked = false
                }
                adapter.notifyDataSetChanged()
                selectedAdapter?.contacts?.clear()
                selectedAdapter?.notifyDataSetChanged()
                selectAll = false
                binding.btnNext.visibility = View.GONE
            } else {
                selectAllContacts()
            }
        }

        // 下一步按钮设置
        binding.btnNext.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Debounce: a click counts only if more than 800 ms have passed since the last
                // recorded one, or if the view is Checkable. For example, clicks at 1000 and 1500
                // ms run only the first.
                if (currentTime - this.getLastClickTime() > 800L || this is Checkable) {
                    this.setLastClickTime(currentTime)
                    selectedAdapter?.let { adapter ->
                        val selectedList = adapter.contacts
                        // Nothing happens on an empty strip. Otherwise the list is copied into an
                        // ArrayList, which putParcelableArrayList requires, and returned with
                        // result code 30583 before finishing.
                        if (!selectedList.isNullOrEmpty()) {
                            setResult(30583, Intent().apply {
                                putExtras(Bundle().apply {
                                    this.putParcelableArrayList(
                                        "extra_selete_firend_list",
                                        ArrayList(selectedList)
                                    )
                                })
                            })
                            finish()
                        }
                    }
                }
            }
        }

        // Fixed configuration handed to the list adapter: multiple choice with an empty limits
        // array, matching selectMode 3 below.
        val selectFriendsExtras = ArouterUtils.SelectFriendsExtras(
            id = 0L,
            type = 3,
            multipleChoice = true,
            limits = intArrayOf(),
            showGroup = true,
            resultCode = 114,
            showFriendGroup = false
        )

        binding.selectedList.visibility = View.VISIBLE

        // The adapter shows viewModel.friendsList directly rather than a copy, so refreshList only
        // has to notify it once loading fills that list.
        adapter = SelectFriendAdapter(
            context = this,
            selectMode = 3,
            extras = selectFriendsExtras,
            contacts = viewModel.friendsList,
            clickedListener = OnItemClickedListener { position, contact ->
                onItemSelected(position, contact)
            }
        )
        binding.rvFriends.setHasFixedSize(true)
        if (!messageGroup) {
            binding.rvFriends.addItemDecoration(decoration)
        }
        // refreshList casts this layout manager to LinearLayoutManager, so it has to stay one.
        binding.rvFriends.layoutManager = LinearLayoutManager(this)
        binding.rvFriends.adapter = adapter

        // 设置选中列表
        selectedAdapter = FriendsSelectedAdapter(
            context = this,
            contacts = ArrayList(),
            recyclerView = binding.selectedList,
            titleBar = binding.btnNext,
            selectListener = adapter
        )

        adapter.selectedAdapterListener = selectedAdapter

        binding.selectedList.apply {
            // 设置固定尺寸
            setHasFixedSize(true)
            // 设置水平滚动，禁止换行
            layoutManager = LinearLayoutManager(
                this@MessageGroupSelectContactsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                ItemDecoration(
                    0,
                    0,
                    UiUtil.dpToPx(10f),
                    0
                )
            )
            adapter = selectedAdapter
        }
    }

    /**
     * Shows Next with the count filled into its label; with 12 entries the string is formatted
     * with 12.
     */
    private fun updateNextButton(selectedCount: Int) {
        binding.btnNext.visibility = View.VISIBLE
        binding.btnNext.text =
            UiUtil.getFormattedString(R.string.next_step_number, selectedCount)
    }

    /**
     * Called after a successful load. It refreshes the list, rebuilds the section decoration in
     * contact mode, and passes the index bar the list's layout manager and friendsList before
     * redrawing it.
     */
    private fun refreshList() {
        adapter.notifyDataSetChanged()
        if (!messageGroup) {
            decoration.setData(viewModel.friendsList)
        }
        binding.backBar.setIndexEnabled(true)// 更新索引显示
            .setLayoutManager(binding.rvFriends.layoutManager as LinearLayoutManager)
            .setContacts(viewModel.friendsList, false).invalidate()
    }

    /**
     * Checks every loaded entry and replaces the strip contents with those same objects, so both
     * adapters share the instances. It then scrolls the strip to the last item and shows the count
     * on Next.
     */
    private fun selectAllContacts() {
        binding.titleBar.setRightText(R.string.select_all_cancle)//设置控件
        binding.titleBar.setRightDisplay(View.VISIBLE)//控件显示出来
        viewModel.friendsList.forEach {
            it.isChecked = true
        }
        selectedAdapter?.contacts?.clear()
        selectedAdapter?.contacts?.addAll(viewModel.friendsList)
        adapter.notifyDataSetChanged()
        selectedAdapter?.notifyDataSetChanged()
        binding.selectedList.scrollToPosition(viewModel.friendsList.lastIndex)
        binding.selectedList.visibility = View.VISIBLE
        selectAll = true
        updateNextButton(viewModel.friendsList.size)
    }

    private fun onItemSelected(position: Int, item: Contacts) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every branch below reads extras, so a result without data is ignored.
        if (null == intent) {
            return
        }

        // Result from a search screen. A ContactSearchResult is turned into a Contacts marked as a
        // friend and passed to both adapters; any other extra type is ignored.
        if (109 == requestCode && 110 == resultCode) {
            val extras = intent.extras
            val friend = extras?.getSerializable("request_result")

            if (friend is ContactSearchResult) {
                val contact = Contacts().apply {
                    this.headImg = friend.avatar
                    this.name = friend.name
                    this.id = friend.id
                    this.batIdx = friend.batIdx
                    this.nickNamePinyin = friend.pinyin
                    isMyFriend = true
                }
                adapter.onFriendSelected(contact)
                selectedAdapter?.onFriendSelected(contact)
            }
        }
        // A second search request/result pair, handled with the same mapping as above.
        if (121 == requestCode && 122 == resultCode) {
            val extras = intent.extras
            val friend = extras?.getSerializable("request_result")

            if (friend is ContactSearchResult) {
                val contact = Contacts().apply {
                    this.headImg = friend.avatar
                    this.name = friend.name
                    this.id = friend.id
                    this.batIdx = friend.batIdx
                    this.nickNamePinyin = friend.pinyin
                    isMyFriend = true
                }
                adapter.onFriendSelected(contact)
                selectedAdapter?.onFriendSelected(contact)
            }
        }
        //消息组添加判断
        if (4882 == requestCode && 12562 == resultCode) {
            // Reconciles group entries with the group picker's answer. A missing bundle or list
            // returns without changes, and an empty list deselects every group currently chosen.
            intent.getBundleExtra("select_group")?.run {
                val selectedMsgGroups = getParcelableArrayList<Contacts>("group") ?: return
                // A snapshot taken before any removal, so the loops below do not iterate a list
                // they are changing.
                val selectedList = adapter.getSelectedUsers().filter { it.isGroup }
                if (selectedMsgGroups.isEmpty()) {
                    selectedList.forEach {
                        //清空列表
                        adapter.onFriendDeselected(it)
                        // Besides deselecting, the matching selected entry is found by id and
                        // removed from the adapter's selection.
                        adapter.getSelectedUsers().find { e -> it.id == e.id }?.let { e ->
                            adapter.removeSelected(e)
                        }
                        selectedAdapter?.onFriendDeselected(it)
                    }
                } else {
                    val ids = selectedMsgGroups.map { it.id }
                    val sIds = selectedList.map { it.id }
                    //先取消已经点击的项
                    val unSelectedIds = selectedList.filter { !ids.contains(it.id) }
                    unSelectedIds.forEach {
                        selectedAdapter?.onFriendDeselected(it)
                        adapter.onFriendDeselected(it)
                        adapter.getSelectedUsers().find { e -> it.id == e.id }
                            ?.let { e ->
                                adapter.removeSelected(e)
                            }
                    }
                    val needSelectIds = selectedMsgGroups.filter { !sIds.contains(it.id) }
                    needSelectIds.forEach {
                        // The list's own group instance is preferred when present, and
                        // return@forEach skips the fallback. Only groups absent from the list are
                        // added from the returned object.
                        adapter.contacts.find { e ->
                            e.isGroup && e.id == it.id
                        }?.let { e ->
                            adapter.onFriendSelected(e)
                            selectedAdapter?.onFriendSelected(e)
                            return@forEach
                        }
                        adapter.addSelected(it)
                        selectedAdapter?.onFriendSelected(it)
                    }
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // On success the content and title action are shown and the list refreshed. On failure the
        // empty state shows a hint chosen by mode.
        viewModel.friendLiveData.observe(this) { success ->
            if (success) {
                binding.titleBar.setRightDisplay(View.VISIBLE)
                binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                refreshList()
            } else {
                binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)// 显示空数据UI
                binding.mStatusView.setEmptyViewHint(if (messageGroup) R.string.empty_message_list else R.string.empty_contatcs)
            }
        }
    }

    override fun initEvent() {
        binding.searchView.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Same 800 ms debounce as the Next button; it opens the directed search with
                // request code 257.
                if (currentTime - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTime)
                    ArouterUtils.openDirectedSearch(
                        this@MessageGroupSelectContactsActivity,
                        binding.searchView.getSearchView(),
                        257
                    )
                }
            }
        }
        binding.itemGroup.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Opens the group picker with request code 4882, whose answer is handled in
                // onActivityResult. It passes the filtered groups to exclude, a copy of the
                // current selection, and deleteQid.
                if (currentTime - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTime)
                    ARouter.getInstance()
                        .build("/conversation/MessageGroupCreateGroupSelected")
                        .withParcelableArrayList(
                            "eliminate_group",
                            ArrayList(viewModel.filterUnselected(adapter.getSelectedUsers()))
                        ).withParcelableArrayList(
                            "extra_selected_contacts",
                            ArrayList(adapter.getSelectedUsers())
                        )
                        .withParcelableArrayList(
                            "extra_delete_contacts",
                            ArrayList(viewModel.deleteQid)
                        )
                        .navigation(
                            this@MessageGroupSelectContactsActivity,
                            4882
                        )
                }
            }
        }
    }
}
