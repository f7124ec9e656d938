/*
 * Runs the screen that creates a new message group or edits an existing one, with the mode taken
 * from the is_create extra. In edit mode, intent extras seed the view model with the old name,
 * group id and members. The title bar's right action saves through the view model, and its
 * LiveData results set the activity result and close the screen. Members picked in a selector
 * screen come back through onActivityResult, are held in the adapter, and are pushed to the view
 * model as id/flag pairs. The count label is refreshed after contacts are added, removed or moved.
 */
package com.calnevio.conversation.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.calnevio.base.bean.Contacts
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.viewmodel.MessageGroupCreateViewModel
import com.calnevio.conversation.databinding.ActivityMessageGroupCreateBinding
import com.calnevio.conversation.ui.adapter.MessageGroupCreateAdapter
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.ChatGroupDetailParcelable
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.ChoiceGroupItemDialog
import com.dorlarix.im.PbChatGroup

@Route(path = "/conversation/MessageGroupCreateActivity")
class MessageGroupCreateActivity : BaseMvvmActivity<ActivityMessageGroupCreateBinding>(),
    MessageGroupCreateAdapter.OnEvent {

    companion object {
        /**
         * onActivityResult matches this code, so it handles only results from the selector that
         * launchSelector starts.
         */
        private const val REQUEST_CODE = 113
    }
    private lateinit var mAdapter: MessageGroupCreateAdapter

    @InjectVm
    private lateinit var vm: MessageGroupCreateViewModel

    /**
     * 是否是新建群
     */
    private var isCreate = true

    override fun initEvent() {
        super.initEvent()
        binding.tvAdd.forbidAccessibility()
        // Both add buttons open the same selector screen and differ only in the
        // extra_select_type_is_message_group flag.
        binding.tvAdd.singleClick {
            launchSelector(isMessageGroup =false)
        }
        binding.tvAddByRecent.forbidAccessibility()
        binding.tvAddByRecent.singleClick {
            launchSelector(isMessageGroup=true)
        }
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit, including clearing the field to empty, sends the whole current text to
            // the view model rather than the change alone.
            override fun afterTextChanged(s: Editable?) {
                val name = s?.toString().orEmpty()
                vm.setGroupName(name)
            }
        })
    }

    override fun initView() {
        // The lambda reads isCreate at click time, so it sees the value loaded from the intent a
        // few lines below.
        setupTitleBar(binding.titleBar) {
            if (isCreate) vm.createMessageGroup() else vm.updateMessageGroup()
        }
        binding.titleBar.setOnTitleBarLeftClickListener(object : GeneralTitleBar.OnTitleBarLeftClickListener {
            override fun onLeftClick() = handleBack()
        })
        binding.groupNumber.visibility = View.GONE
        // Create mode is the default when the extra is absent.
        isCreate = intent.getBooleanExtra("is_create", true)
        val currentCount = intent.getIntExtra("current_group_count", 0)
        binding.titleBar.setTitle(if (isCreate) R.string.message_group_create else R.string.message_group_modify)

        if (!isCreate) {
            val oldName = intent.getStringExtra("group_name").orEmpty()
            // The group id falls back to 0 when the extra is missing.
            val groupId = intent.getLongExtra("group_id", 0)
            binding.edtName.setText(oldName)
            vm.setGroupName(oldName)
            val uidList = intent.getParcelableArrayListExtra<ChatGroupDetailParcelable>("uid_list").orEmpty()
            val pairs = uidList.map { it.id to it.isSingle }
            // Existing members are passed as id/isSingle pairs with initMembers set, and
            // queryContactById then loads their contact data, which arrives through contactList
            // and fills the adapter.
            vm.setMembers(pairs, initMembers = true)
            vm.queryContactById()
            vm.initUpdateInfo(false, oldName, groupId)
        } else {
            vm.initUpdateInfo(true)
        }
        // The last argument is true only when editing and current_group_count is above 1; for
        // example, a count of 1 gives false.
        mAdapter = MessageGroupCreateAdapter(this, arrayListOf(), this, !isCreate && currentCount > 1)
        binding.memberRv.adapter = mAdapter
        // 群名不允许输入空格，最多 5 个字符
        val filters = arrayOf<InputFilter>(
            object : InputFilter {
                // The filter drops the whole inserted chunk when it holds a space, so pasting "a
                // b" inserts nothing. Returning null accepts the input unchanged.
                override fun filter(
                    source: CharSequence?, start: Int, end: Int,
                    dest: Spanned?, dstart: Int, dend: Int
                ): CharSequence? = if (source?.contains(" ") == true) "" else null
            },
            InputFilter.LengthFilter(5)
        )
        // These filters are installed after the old name was set, so they apply only to later
        // input.
        binding.edtName.filters = filters
        // The keyboard opens automatically only for a new group.
        if (isCreate) KeyboardUtils.showSoftInput(binding.edtName)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront { showError(it) }
        vm.createSuccess.observeInFront {
            if (it) {
                // A new group reports the create result; edits and moves report the edit result instead.
                setResult(MessageGroupActivity.RESULT_CODE_CREATE_SUCCESS)
                finish()
            }
        }
        vm.contactList.observeInFront {
            mAdapter.addContacts(it)
            updateNumberHint()
        }
        // Always closes the screen; the edit result is set only when the save went through.
        vm.updateSuccess.observeInFront {
            if (it) {
                setResult(MessageGroupActivity.RESULT_CODE_EDIT_SUCCESS)
            }
            finish()
        }
        // A successful move counts as an edit for the caller. The contact leaves both the adapter
        // and the view model's member list, and the count label is updated.
        vm.moveMemberSuccess.observeInFront { (success, contact) ->
            if (success) {
                setResult(MessageGroupActivity.RESULT_CODE_EDIT_SUCCESS)
                mAdapter.removeContact(contact)
                removeContact(contact)
            }
        }
        vm.hasName.observeInFront {
            if (it) showToast(R.string.change_name_isready)
        }
        // Unlike the other observers this one uses plain observe, and it reads only the pair's
        // second value: true tints the right text color_007EFA, and false tints it a fixed grey.
        vm.saveSuccess.observe(this) {
            val color = if (it.second) getColor(R.color.color_007EFA) else Color.parseColor("#B9B9B9")
            binding.titleBar.setRightTextColor(color)
        }
    }

    /**
     * 处理返回逻辑
     */
    private fun handleBack() {
        // In edit mode with pending changes, back saves first; the screen then closes through the
        // updateSuccess observer.
        if (!isCreate && vm.isReady()) {
            vm.updateMessageGroup()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code, such as a cancelled selector, leaves the members
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 30583) {
            data?.getParcelableArrayListExtra<Contacts>("extra_selete_firend_list")?.also {
                mAdapter.addContacts(it.toList())
                // The view model receives the full merged list from the adapter, not only the
                // newly picked contacts, so the adapter's list is what gets saved.
                vm.setMembers(mAdapter.getIdAndFlagPairs())
                updateNumberHint()
            }
        }
    }

    private fun updateNumberHint() {
        // The label is hidden when the adapter holds no contacts.
        binding.groupNumber.setVisibility(if(mAdapter.getContactsSnapshot().isNotEmpty())View.VISIBLE else View.GONE)
        binding.groupNumber.text =
            getString(com.calnevio.conversation.R.string.meesage_group_number_hint).format(mAdapter.getContactsSnapshot().size)
    }

    override fun createBinding(): ActivityMessageGroupCreateBinding {
        return ActivityMessageGroupCreateBinding.inflate(layoutInflater)
    }

    /**
     * This path updates only the view model and the label and does not call the adapter's
     * removeContact.
     */
    override fun onContactRemoved(item: Contacts) {
        removeContact(item)
    }

    override fun onContactMoved(item: Contacts, position: Int) {
        // The move happens only after a group is picked in the dialog, and its outcome returns
        // through moveMemberSuccess.
        showGroupChoiceDialog(vm.toChatTypeDetail(item), item)
    }

    private fun removeContact(contacts: Contacts) {
        vm.removeMember(contacts.id)
        updateNumberHint()
    }

    private fun launchSelector(isMessageGroup: Boolean) {
        // The keyboard is hidden before leaving so it does not stay open over the selector.
        KeyboardUtils.hideSoftInput(binding.edtName)
        // The selector receives vm.addedMembers as extra_delete_contacts and the adapter's current
        // contacts as extra_selected_contacts, each copied into a new ArrayList. Its result
        // returns to onActivityResult under REQUEST_CODE.
        ARouter.getInstance().build("/conversation/MessageGroupCreateSelected")
            .withBoolean("extra_select_type_is_message_group", isMessageGroup)
            .withParcelableArrayList("extra_delete_contacts", ArrayList(vm.addedMembers))
            .withParcelableArrayList("extra_selected_contacts", ArrayList(mAdapter.getContactsSnapshot()))
            .navigation(this, REQUEST_CODE)
    }

    private fun showGroupChoiceDialog(chatTypeDetail: PbChatGroup.ChatTypeDetail, contact: Contacts) {
        ChoiceGroupItemDialog(this, vm.getOtherGroups(), object : ChoiceGroupItemDialog.OnEvent {
            override fun onGroupChosen(chatGroup: PbChatGroup.ChatGroup) {
                vm.moveMember(chatGroup.id, chatTypeDetail, contact)
            }
        }).show()
    }
}
