/*
 * Lets the user pick entries from a list loaded by the view model and returns the picks to the
 * caller. Intent extras seed the view model's exclusion, preselection and elimination lists before
 * the adapter is built over the view model's friendsList. initObservers shows a loading dialog and
 * requests the list. When friendsLiveData reports, initViews refreshes the adapter and reselects
 * contacts whose ids match the preselected ones. The left title-bar action sends the current
 * selection back as the activity result.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.Contacts
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.OnFriendSelectListener
import com.calnevio.conversation.conversation.adapter.SelectFriendAdapter
import com.calnevio.conversation.conversation.viewmodel.MessageGroupSelectGroupViewModel
import com.calnevio.conversation.databinding.ActivityMessageGroupSelectedGroupBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.dialog.LoadingDialog

/**
 * 选择-> 群聊 - 显示的好友列表
 */
@Route(path = "/conversation/MessageGroupCreateGroupSelected")
class MessageGroupSelectGroupActivity : BaseMvvmActivity<ActivityMessageGroupSelectedGroupBinding>() {
    /**
     * Built on first use in initObservers and dismissed by the friendsLiveData observer on both
     * success and failure.
     */
    private val progressDialog by lazy { LoadingDialog(this, false) }
    private lateinit var adapter: SelectFriendAdapter

    @InjectVm
    private lateinit var viewModel: MessageGroupSelectGroupViewModel
    override fun initObservers() {
        progressDialog.show()
        viewModel.obtainGroupList()
    }

    override fun initData() {
        // The left action returns the selection instead of only closing: result code 12562, with a
        // bundle under "select_group" whose "group" entry holds the selected contacts, copied into
        // an ArrayList as putParcelableArrayList requires.
        setupTitleBarListeners(binding.titleBar, onLeftClick = {
            val list = adapter.getSelectedUsers()
            val intent = Intent().apply {
                val bundle = Bundle().apply {
                    putParcelableArrayList("group", ArrayList(list))
                }
                putExtra("select_group", bundle)
            }
            setResult(12562, intent)
            finish()
        })
        val intent = getIntent()
        val deleteContacts = intent.getParcelableArrayListExtra<Contacts>("extra_delete_contacts")
        // The extras are nested: selected contacts are read only when delete contacts exist, and
        // eliminate_group only when selected contacts also exist. Each list is cleared first so it
        // holds exactly the intent's contents.
        if (deleteContacts != null) {
            viewModel.deleteQid.clear()
            viewModel.deleteQid.addAll(deleteContacts)
            val selectedContacts = intent.getParcelableArrayListExtra<Contacts>("extra_selected_contacts")
            if (selectedContacts != null) {
                viewModel.selectedList.clear()
                viewModel.selectedList.addAll(selectedContacts)
                val eliminateGroup = intent.getParcelableArrayListExtra<Contacts>("eliminate_group")
                if (eliminateGroup != null) {
                    viewModel.eliminateList.clear()
                    viewModel.eliminateList.addAll(eliminateGroup)
                }
            }
        }
        // The adapter wraps viewModel.friendsList directly, so once the view model fills that
        // list, notifyDataSetChanged is enough to show it.
        adapter = SelectFriendAdapter(
            this,
            3,
            ArouterUtils.SelectFriendsExtras(0L, 3, true, intArrayOf(), false, 114, false),
            viewModel.friendsList
        ) { _, _ ->
            // item clicks are not handled here; selection goes through the select listener
        }
        adapter.selectedAdapterListener = object : OnFriendSelectListener {
            override fun onFriendSelected(contact: Contacts) {
                binding.titleBar.setRightVisible(true)
                // The count is re-read from the adapter on every change. On deselect the right
                // text stays visible, so it can show zero.
                binding.titleBar.setRightText(String.format(getString(R.string.sure_count), adapter.getSelectedUsers().size))
            }

            override fun onFriendDeselected(contact: Contacts) {
                binding.titleBar.setRightText(String.format(getString(R.string.sure_count), adapter.getSelectedUsers().size))
            }
        }
        binding.groupList.setAdapter(adapter)
    }

    override fun initViews() {
        super.initViews()
        viewModel.friendsLiveData.observe(this) {
            progressDialog.dismiss()
            // A false result only dismisses the dialog and leaves the list unchanged.
            if (it) {
                adapter.notifyDataSetChanged()
                if (viewModel.selectedList.isNotEmpty()) {
                    binding.titleBar.setRightVisible(true)
                    // The count comes from selectedList, not from the matches below. With two
                    // preselected contacts of which only one id appears in the adapter, the title
                    // shows 2 while one item is selected.
                    binding.titleBar.setRightText(String.format(getString(R.string.sure_count), viewModel.selectedList.size))
                    adapter.contacts.forEach { contacts ->
                        if (viewModel.selectedList.firstOrNull { it.id == contacts.id } != null) {
                            adapter.addSelected(contacts)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding() = ActivityMessageGroupSelectedGroupBinding.inflate(layoutInflater)

    companion object
}
