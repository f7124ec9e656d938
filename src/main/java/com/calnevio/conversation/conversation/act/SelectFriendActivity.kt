/*
 * Shows the friend list loaded by SelectFriendViewModel and, depending on the mode read from the
 * routing extras, does one of four things: returns one picked contact, opens a conversation that
 * carries shared file paths, collects contacts for bulk sending within VIP limits, or returns a
 * multi-selected list. SelectFriendAdapter draws the view model's list. When multiple choice is
 * on, picks are forwarded to FriendsSelectedAdapter, which shows them in a horizontal strip next
 * to the Next button. The select-all title button and the results from search, group and label
 * screens change the isChecked flags and both adapters' lists directly. Everything reads extras,
 * which initView must fill first.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Contacts
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.intent.share.FileShareProcessReceiver
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.FriendsSelectedAdapter
import com.calnevio.conversation.conversation.adapter.OnVipUpdateListener
import com.calnevio.conversation.conversation.adapter.SelectFriendAdapter
import com.calnevio.conversation.conversation.viewmodel.SelectFriendViewModel
import com.calnevio.conversation.databinding.ActivitySelectFriendLayoutBinding
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.VipStatus
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.bean.serialize.UserModel
import com.dorlarix.basic.bean.serialize.UserModelList
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.suspension.SuspensionDecoration
import java.util.ArrayList
import kotlin.collections.lastIndex

/**
 * The route path is what ARouter callers use to open this screen; the extras must arrive as a
 * SelectFriendsExtras parcelable.
 */
@Route(path = "/conversation/SelectFriendActivity")
class SelectFriendActivity : BaseMvvmActivity<ActivitySelectFriendLayoutBinding>(), OnVipUpdateListener {

    // UI Components
    private lateinit var adapter: SelectFriendAdapter
    /**
     * Stays null unless extras.multipleChoice is set, so every use goes through a safe call.
     */
    private var selectedAdapter: FriendsSelectedAdapter? = null

    // Data
    private var conversationId = 0L
    /**
     * Copied from extras.type. In this code, 0 returns one contact and 1 opens a conversation. 2
     * is bulk sending with VIP-tiered limits, and the Next button in type 3 returns the selection
     * as a result.
     */
    private var mode = 0
    /**
     * Despite the name, this holds the shared file paths in mode 1 and stays null in every other
     * mode. Each Conversation built here passes it on as shareFiles.
     */
    private var selectedIds: ArrayList<String>? = null
    /**
     * Filled in initView. Any method that reads it depends on that step having found the
     * parcelable.
     */
    private lateinit var extras: ArouterUtils.SelectFriendsExtras

    // State
    private var selectAll = false

    // ViewModel
    @InjectVm
    private lateinit var viewModel: SelectFriendViewModel

    /**
     * The LiveData only carries whether the list is non-empty. The contacts themselves are read
     * from viewModel.friendsList in refreshContacts.
     */
    override fun observeLiveData() {
        viewModel.friendsLiveData.observe(this) { isNotEmpty ->
            if (isNotEmpty) {
                // The right title button (select all) is only revealed outside single-pick mode
                // and only when several contacts may be chosen.
                if (mode != 0 && extras.multipleChoice) {
                    binding.titleBar.setRightDisplay(View.VISIBLE)
                }
                binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                refreshContacts()
            } else {
                binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    override fun initView() {
        // The extras travel under the key "conversation_id". If they are missing, the activity
        // finishes and the non-local return skips the rest of initView.
        extras = (intent.getParcelableExtra<ArouterUtils.SelectFriendsExtras>("conversation_id") ?: run {
            finish()
            return
        }).also {
            conversationId = it.id
            mode = it.type
            viewModel.showSelf = it.isNeedFileHelper
            binding.titleBar.setRightVisible(it.multipleChoice)
        }

        // Handle file sharing
        if (mode == 1) {
            // These paths ride along as shareFiles on whichever conversation gets opened.
            // onDestroy clears them in the receiver.
            selectedIds = FileShareProcessReceiver.takeSharedPaths()
        }

        // Setup group visibility
        binding.itemGroup.visibility = if (extras.showGroup) View.VISIBLE else View.GONE
        // Each shortcut row (groups, friend groups) is shown or hidden by its own flag in the
        // extras.
        binding.itemFriendGroup.visibility = if (extras.showFriendGroup) View.VISIBLE else View.GONE

        // Setup RecyclerView
        val friendsList = viewModel.friendsList
        // The adapter is given the view model's own list object, so it shows new data once the
        // view model fills that list and notifyDataSetChanged is called.
        adapter = SelectFriendAdapter(this, mode, extras, friendsList, OnItemClickedListener { position, contacts ->
            onContactClicked(position, contacts)
        }).apply {
            vipUpdateListener = this@SelectFriendActivity
        }

        binding.rvFriends.apply {
            setHasFixedSize(true)
            // This first access creates the lazy SuspensionDecoration, and refreshContacts later
            // hands it the list.
            addItemDecoration(decoration)
            layoutManager = this@SelectFriendActivity.layoutManager
            adapter = this@SelectFriendActivity.adapter
        }

        // Setup selected friends list
        if (extras.multipleChoice) {
            // Starts empty. Later code reads the current selection through
            // selectedAdapter.contacts.
            val selectedLists = ArrayList<Contacts>()
            
            selectedAdapter = FriendsSelectedAdapter(
                this,
                selectedLists,
                binding.selectedList,
                binding.btnNext,
                adapter
            )
            
            // Clicking a row lets the main adapter pass the pick on to the selected-strip adapter
            // through this listener.
            adapter.selectedAdapterListener = selectedAdapter
            // The adapter calls this when a pick would go over its limit. Bulk mode shows the
            // bulk-limit error tip, and other modes show a fixed toast.
            adapter.limitReachedCallback = {
                if (mode == 2) {
                    showLimitTip()
                } else {
                    UiUtil.showToast("已超出最大限制")
                }
            }

            binding.selectedList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@SelectFriendActivity, LinearLayoutManager.HORIZONTAL, false)
                val spacing = UiUtil.dpToPx(10f)
                addItemDecoration(ItemDecoration(0, 0, spacing, 0))
                adapter = selectedAdapter
            }
        }
    }

    override fun initEvent() {
        // Show the bulk-send hint
        if (mode == 2) {
            binding.btnHint.apply {
                visibility = View.VISIBLE
                text = TipsUtils.getTipMessageByBulkFriends()
            }
        }

        // Title bar right button click
        setupTitleBar(binding.titleBar) {
            // In bulk mode, if the whole list is larger than the current tier's maximum, tapping
            // select all only shows the limit tip and changes nothing.
            if (mode == 2 && viewModel.friendsList.size > getMaxCount()) {
                showLimitTip()
                return@setupTitleBar
            }

            if (selectAll) {
                // Deselect all
                binding.titleBar.setRightText(R.string.select_all)
                binding.titleBar.setRightDisplay(View.VISIBLE)
                // The flags are cleared on the selected contacts before their list is cleared.
                // These are the same objects as the main list rows, so notifying the main adapter
                // redraws them unchecked. Clearing first would lose those references.
                selectedAdapter?.contacts?.forEach { it.isChecked = false }
                adapter.notifyDataSetChanged()
                selectedAdapter?.contacts?.clear()
                selectedAdapter?.notifyDataSetChanged()
                selectAll = false
                binding.btnNext.visibility = View.GONE
            } else {
                // Select all with limit check
                if (2 == mode) {
                    selectAllContactsAbove()
                } else {
                    selectAllContacts()
                }
            }
        }

        // Next button click
        binding.btnNext.singleClick {
            // Only multi-choice screens with at least one selected contact go on from here.
            if (!extras.multipleChoice) return@singleClick
            val selectedLists = selectedAdapter?.contacts
            if (selectedLists.isNullOrEmpty()) return@singleClick

            // Type 2 turns each contact into a UserModel for the bulk assistant. Type 3 returns
            // the contacts to the caller under result code 30583. Any other type does nothing on
            // tap.
            if (extras.type == 2) {
                val userModelList = selectedLists.map {
                    UserModel(it.id, it.name, it.alias, it.headImg)
                }
                ArouterUtils.openBulkAssistantCreate(UserModelList(userModelList))
                finish()
            } else if (extras.type == 3) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelableArrayList("extra_selete_firend_list", ArrayList(selectedLists))
                intent.putExtras(bundle)
                setResult(30583, intent)
                finish()
            }
        }

        // Search view click
        binding.searchView.singleClick {
            // Opens the directed search with request code 257. The result is handled in
            // onActivityResult.
            ArouterUtils.openDirectedSearch(this@SelectFriendActivity, binding.searchView.getSearchView(), 257)
        }

        // Group item click
        binding.itemGroup.singleClick {
            ArouterUtils.openGroupList(
                this@SelectFriendActivity,
                121,
                GroupListExtra(3)
            )
        }

        // Friend group item click
        binding.itemFriendGroup.singleClick {
            // Picks the label-choice limit by VIP tier: last entry for SVIP, second for VIP, first
            // otherwise. With limits [50, 100, 200] a VIP user gets 100. The list needs at least
            // two entries.
            val max = when (SpUserHelper.getVipStatus()) {
                VipStatus.SVIP -> extras.limits.last()
                VipStatus.VIP -> extras.limits[1]
                else -> extras.limits.first()
            }
            // The users already selected are passed along so the label screen can start from them.
            ArouterUtils.openFriendsLabelsChoice(this@SelectFriendActivity, max, ArrayList(adapter.getSelectedUsers()))
        }
    }

    override fun initData() {
        super.initData()
        // Load friend list
        viewModel.loadFriendList(conversationId, extras.showFriendGroup)
    }

    /**
     * Handle contact item click
     */
    private fun onContactClicked(position: Int, contacts: Contacts) {
        // Taps in modes other than 0 and 1 do nothing here.
        when (mode) {
            0 -> finishWithContact(contacts)
            1 -> openConversation(contacts.type, contacts.id)
        }
    }

    /**
     * Finish activity with contact result
     */
    private fun finishWithContact(contacts: Contacts) {
        val intent = Intent()
        // When isAllowedWithVip returns true, the contact's batIdx is overwritten with a fixed
        // string resource before it is returned. This changes the object the adapter holds.
        if (SpUserHelper.isAllowedWithVip(contacts.userPubSet, contacts.vip)) {
            contacts.batIdx = UiUtil.getString2(R.string.hide_batId_with_start)
        }
        intent.putExtra("extra_contact", contacts)
        setResult(extras.resultCode, intent)
        finish()
    }

    /**
     * Open a conversation with a contact or group
     */
    private fun openConversation(type: Int, conversationId: Long) {
        // A type that is neither group nor private chat falls through and nothing happens.
        when {
            ConversationHelper.isGroupChat(type) -> {
                viewModel.launchOnUiTryCatch({
                    // Group rows are looked up by typeThreeId and private rows by generateId, so
                    // the same numeric id maps to different conversation-list keys.
                    val table = Dao.getConversationListDao()?.getConversation(IdUtils.typeThreeId(conversationId))
                    // With no stored group info, the group counts as mini, so the fourth
                    // Conversation argument becomes false.
                    val miniGroup = Dao.getGroupInfoDao()?.loadGroupInfo(conversationId)?.isMiniGroup ?: true
                    
                    // The unread count, last-read key and at-hash are copied into the Conversation
                    // before the stored row is reset, so the opened screen still gets them.
                    val conversation = Conversation(
                        type,
                        conversationId,
                        table?.count ?: 0,
                        !miniGroup,
                        lastReadRecord = table?.lastReadKey ?: 0,
                        remindMid = table?.atHash ?: 0,
                        shareFiles = selectedIds
                    )
                    
                    // The stored row's unread count and at-hash are zeroed and saved. With no row,
                    // nothing is written.
                    table?.apply {
                        count = 0
                        atHash = 0
                        Dao.getConversationListDao()?.updateSuspend(this)
                    }
                    
                    ARouter.getInstance()
                        .build("/conversation/GroupConversationActivity")
                        .withParcelable("conversation", conversation)
                        .navigation()
                    
                    // This screen closes right after navigation, and the record observers are then
                    // told this conversation changed. On any failure, the error branch only
                    // finishes.
                    finish()
                    ConversationMessageProcessor.getInstance()
                        .recordObservable
                        .onRecordUpdated(Qid(type, conversationId), false)
                }, {
                    finish()
                })
            }
            
            ConversationHelper.isPrivateChat(type) -> {
                viewModel.launchOnUiTryCatch({
                    val table = Dao.getConversationListDao()?.getConversation(IdUtils.generateId(conversationId))
                    val userTable = Dao.getUserDao()?.getUserByIdSuspend(conversationId)
                    
                    // A user with a non-empty bas goes through the secret-input screen. On that
                    // path the stored unread count is not reset here.
                    if (userTable != null && !userTable.bas.isEmptyText()) {
                        openConversationWithBas(conversationId, table?.count ?: 0, table?.lastReadKey ?: 0, userTable.bas)
                    } else {
                        val unreadCount = table?.count ?: 0
                        table?.apply {
                            count = 0
                            atHash = 0
                            Dao.getConversationListDao()?.updateSuspend(this)
                        }
                        openSingleConversation(conversationId, unreadCount, table?.lastReadKey ?: 0)
                    }
                    ConversationMessageProcessor.getInstance()
                        .recordObservable
                        .onRecordUpdated(Qid(type, conversationId), false)
                }, {
                    finish()
                })
            }
        }
    }

    /**
     * The type is fixed at 1 here, matching the private-chat branch that is the only caller.
     */
    private fun openConversationWithBas(conversationId: Long, count: Int, lastReadKey: Long, bas: String) {
        val conversation = Conversation(
            1,
            conversationId,
            count,
            lastReadRecord = lastReadKey,
            shareFiles = selectedIds
        )
        ArouterUtils.openInputSecret(conversation, bas)
        finish()
    }

    /**
     * Builds the same private Conversation as the bas path but opens the chat screen directly.
     */
    private fun openSingleConversation(conversationId: Long, count: Int, lastReadKey: Long) {
        val conversation = Conversation(
            1,
            conversationId,
            count,
            lastReadRecord = lastReadKey,
            shareFiles = selectedIds
        )
        ARouter.getInstance()
            .build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", conversation)
            .navigation()
        finish()
    }

    /**
     * Update the next button state
     */
    private fun updateNextButton(count: Int) {
        // Shows the Next button with the given number in its text, e.g. 12 gives the formatted
        // "next step" string with 12.
        binding.btnNext.apply {
            visibility = View.VISIBLE
            text = UiUtil.getFormattedString(R.string.next_step_number, count)
        }
    }

    /**
     * Refresh the contact list
     */
    private fun refreshContacts() {
        // The main adapter, the sticky header decoration and the index bar all read the same
        // friendsList. The cast works because initView set a LinearLayoutManager.
        adapter.notifyDataSetChanged()
        decoration.setData(viewModel.friendsList)

        binding.backBar
            .setIndexEnabled(true)
            .setLayoutManager(binding.rvFriends.layoutManager as LinearLayoutManager)
            .setContacts(viewModel.friendsList, false)
            .invalidate()
    }

    /**
     * Select all contacts
     */
    private fun selectAllContacts() {
        // The title button now reads as cancel, which makes the next tap take the deselect branch
        // in initEvent.
        binding.titleBar.setRightText(R.string.select_all_cancle)
        binding.titleBar.setRightDisplay(View.VISIBLE)
        
        viewModel.friendsList.forEach { contact ->
            contact.isChecked = true
        }
        
        // The selection is replaced with every friend, using the same objects as the main list.
        selectedAdapter?.contacts?.apply {
            clear()
            addAll(viewModel.friendsList)
        }
        
        adapter.notifyDataSetChanged()
        selectedAdapter?.notifyDataSetChanged()
        
        binding.selectedList.apply {
            // The strip holds every friend here, so the last friend index is also the strip's last
            // position.
            scrollToPosition(viewModel.friendsList.lastIndex)
            visibility = View.VISIBLE
        }
        
        selectAll = true
        updateNextButton(viewModel.friendsList.size)
    }

    /**
     * Select all contacts for bulk sending, limited by the user's VIP status
     */
    private fun selectAllContactsAbove() {
        // Non-VIP users are limited by the first limit and VIP users by the second, and either
        // gets the limit tip when over it. SVIP users over the last limit get the first limit's
        // worth of contacts selected. For example, with limits [50, 100, 200] and 150 friends, a
        // VIP user sees the tip and an SVIP user selects all 150.
        val friendCount = viewModel.friendsList.size
        
        if (!SpUserHelper.isVip()) {
            // Regular user
            if (friendCount <= extras.limits.first()) {
                selectAllContacts()
            } else {
                onVipStatusRefreshed()
            }
        } else {
            // VIP user
            val vipStatus = SpUserHelper.getVipStatus(SpUserHelper.getVipExpireTime2())
            if (VipStatus.VIP == vipStatus) {
                if (friendCount <= extras.limits[1]) {
                    selectAllContacts()
                } else {
                    onVipUpdated()
                }
            } else if (VipStatus.SVIP == vipStatus) {
                if (friendCount <= extras.limits.last()) {
                    selectAllContacts()
                } else {
                    selectContactsUpTo(extras.limits.last())
                }
            }
        }
    }

    /**
     * Select the first [maxCount] contacts
     */
    private fun selectContactsUpTo(maxCount: Int) {
        binding.titleBar.setRightText(R.string.select_all_cancle)
        binding.titleBar.setRightDisplay(View.VISIBLE)
        binding.selectedList.visibility = View.VISIBLE
        selectAll = true
        selectedAdapter?.contacts?.clear()
        
        // Stops at maxCount or at the end of the list, whichever comes first. With 250 friends and
        // maxCount 200, indexes 0 to 199 are checked.
        for (i in 0 until viewModel.friendsList.size) {
            if (i == maxCount) break
            val contacts = viewModel.friendsList[i]
            contacts.isChecked = true
            selectedAdapter?.contacts?.add(contacts)
        }
        
        adapter.notifyDataSetChanged()
        selectedAdapter?.notifyDataSetChanged()
        
        binding.selectedList.apply {
            scrollToPosition(viewModel.friendsList.lastIndex)
            visibility = View.VISIBLE
        }
        
        selectAll = true
        // The button shows maxCount, not the loop's actual count.
        updateNextButton(maxCount)
    }

    /**
     * Show the bulk user limit tip
     */
    private fun showLimitTip() {
        TipsUtils.showErrorTip(this, ErrorTip.BULK_USER_MAX)
    }

    /**
     * Get the maximum count based on VIP status
     */
    private fun getMaxCount(): Int {
        return when (SpUserHelper.getVipStatus()) {
            // Unlike the label-choice limit, this reads index 2 directly, so limits needs at least
            // three entries here.
            VipStatus.SVIP -> extras.limits[2]
            VipStatus.VIP -> extras.limits[1]
            else -> extras.limits.first()
        }
    }

    /**
     * Both listener callbacks just show the bulk-limit tip. selectAllContactsAbove also calls them
     * directly.
     */
    override fun onVipStatusRefreshed() {
        showLimitTip()
    }

    override fun onVipUpdated() {
        showLimitTip()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared paths held by the receiver when this screen goes away, whether or not
        // a conversation was opened.
        FileShareProcessReceiver.clearSharedPaths()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored, whatever its request or result code.
        data ?: return
        
        when (requestCode) {
            // Search result handling. Mode 0 returns it as a private contact (type 1), and mode 1
            // opens a private chat. Mode 2 adds the matching row to both adapters only if it is in
            // the list and not already selected.
            109 -> {
                if (110 == resultCode) {
                    val result = data.extras?.getSerializable("request_result")
                    if (result is ContactSearchResult) {
                        when (mode) {
                            0 -> {
                                finishWithContact(
                                    Contacts(
                                        headImg = result.avatar,
                                        name = result.name,
                                        type = 1,
                                        id = result.id,
                                        batIdx = result.batIdx,
                                        nickNamePinyin = result.pinyin
                                    )
                                )
                            }
                            1 -> {
                                openConversation(1, result.id)
                            }
                            2 -> {
                                val contacts = Contacts(
                                    headImg = result.avatar,
                                    name = result.name,
                                    type = 1,
                                    id = result.id,
                                    batIdx = result.batIdx,
                                    nickNamePinyin = result.pinyin
                                )
                                val selectedContact = selectedAdapter?.contacts?.firstOrNull {
                                    it.id == result.id && it.type == contacts.type
                                }
                                if (selectedContact == null) {
                                    adapter.contacts.firstOrNull { it.id == result.id }?.let {
                                        adapter.onFriendSelected(it)
                                        selectedAdapter?.onFriendSelected(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Group-list result handling. Mode 0 returns it flagged as a group with its own type,
            // and mode 1 opens a conversation by that type. Other modes ignore it.
            121 -> {
                if (122 == resultCode) {
                    val result = data.extras?.getSerializable("request_result")
                    if (result is ContactSearchResult) {
                        when (mode) {
                            0 -> {
                                finishWithContact(
                                    Contacts(
                                        headImg = result.avatar,
                                        name = result.name,
                                        id = result.id,
                                        type = result.type,
                                        batIdx = result.batIdx,
                                        nickNamePinyin = result.pinyin,
                                        group = true
                                    )
                                )
                            }
                            1 -> {
                                openConversation(result.type, result.id)
                            }
                        }
                    }
                }
            }

            // Label-choice result handling. Each listed contact whose id is in the returned uid
            // list is added and passed to both adapters. Ids not in the list are dropped.
            39321 -> {
                if (39320 == resultCode) {
                    val uids = data.extras?.getParcelable<Uids>("res_labels")
                    LogUtil.logVerbose("selectUid => $uids")
                    uids?.uidList?.let { uidList ->
                        val selectedUids = uidList.map { uid -> uid.uid }
                        val preSelectList = adapter.contacts.filter { contact ->
                            contact.id in selectedUids
                        }
                        
                        preSelectList.forEach { contact ->
                            adapter.addSelected(contact)
                            adapter.onFriendSelected(contact)
                            selectedAdapter?.onFriendSelected(contact)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first use in initView. refreshContacts reads it back through the
     * RecyclerView for the index bar.
     */
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val decoration by lazy {
        SuspensionDecoration(true, this, null)
    }

    /**
     * The binding inflated here is what every binding reference in this class uses.
     */
    override fun createBinding(): ActivitySelectFriendLayoutBinding {
        return ActivitySelectFriendLayoutBinding.inflate(
            layoutInflater
        )
    }
}
