/*
 * Shows the members tied to one chat secret string passed in the intent, and lets the user add
 * members, remove them or change the secret. initData reads the secret into content and sets up a
 * five-column grid; the view model loads members from the database and reports each change through
 * LiveData. New members arrive as a bus event carrying chosen contacts. Deletions and secret edits
 * call the view model directly. Each result observer dismisses the loading dialog, updates the
 * adapter and refreshes the count label. content is the key for every view-model call and is
 * replaced when the secret changes.
 */
package com.calnevio.user.activity.secret

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CreateGroupBusBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.activity.secret.adapter.ChatSecretedAdapter
import com.calnevio.user.databinding.ActivityChatSecretDetailBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.withLayoutManager
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.rv.FullyGridLayoutManager

@Route(path = "/user/ChatSecretDetailActivity")
class ChatSecretDetailActivity : BaseMvvmActivity<ActivityChatSecretDetailBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var mViewModel: UserInfoSettingVM

    private val adapter: ChatSecretedAdapter by lazy { ChatSecretedAdapter(this) }

    private var content: String? = null

    /**
     * Only the add-member tag with a CreateGroupBusBean is handled. An empty selection sends
     * nothing and shows no dialog; otherwise the chosen contacts' uids are sent for the current
     * secret.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "busTag:add_chatsecret_member" -> {
                if (data is CreateGroupBusBean) {
                   if (data.contactCount > 0){
                       loadingDialog?.show()
                       mViewModel.chatSecretAdd(content!!, data.mutableList.map { it.uid })
                   }
                }
            }
        }
    }

    override fun createBinding(): ActivityChatSecretDetailBinding {
        return ActivityChatSecretDetailBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        // Relies on content having been read from the intent; if it is not set yet, null is
        // passed.
        mViewModel.loadSecretMemberByDb(content)
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        adapter.addClickListener = {
            mViewModel.jumpContactActivity(content)
        }
        // The item index travels with the delete request so the deletion result can name the row
        // to remove.
        adapter.indexedItemClickListener = { it, i ->
            loadingDialog?.show()
            mViewModel.chatSecretDel(content.orEmpty(), it.uid, i)
        }
        adapter.itemClickListener = { it ->
            ArouterUser.jumpUserInfoByTable(it)
        }
        // Tapping the secret opens a text editor with request code 7 and the current secret, and
        // onActivityResult handles the edited value.
        binding.tvChatSecretPwd.run {
            forbidAccessibility()
            singleClick {
                ArouterUtils.openEditText(this@ChatSecretDetailActivity, EditEnter(7, content.orEmpty()))
            }
        }
    }

    override fun initData() {
        BusProxy.register(this, "busTag:add_chatsecret_member")
        content = intent.getStringExtra("chat_secret_content")
        // A missing extra closes the screen.
        if (content == null) {
            finish()
        }
        binding.tvChatSecretPwd.text = content
        // Members are laid out five per row.
        binding.rvChatSecretUser.withLayoutManager(FullyGridLayoutManager(this, 5, 1, false))
            .setAdapterDefaults(adapter)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.errorLiveData.observe(this, {
            dismissLoadingDialog()
            toastError(it)
        })
        mViewModel.chatSecretMemberLiveData.observe(this, {
            // A null or empty list only shows a count of zero and leaves the adapter's users
            // unchanged.
            if (it.isNullOrEmpty()) {
                renderSelectedCount(0)
            } else {
                renderSelectedCount(it.size)
                adapter.setUsers(it)
            }
        })
        mViewModel.selectedMemberLiveData.observeInFront {
            ArouterUtils.openSelectContacts(this, SelectedEnterData(7, it))
        }
        // The value is the index sent with chatSecretDel. The count is re-read from the adapter
        // after removal.
        mViewModel.chatSecretDelLiveData.observeInFront {
            dismissLoadingDialog()
            adapter.removeUserAt(it)
            renderSelectedCount(adapter.getUserCount())
        }
        // Added users are appended, so the grid scrolls to its last item to show them.
        mViewModel.chatSecretAddLiveData.observe(this, {
            dismissLoadingDialog()
            adapter.addUsers(it)
            renderSelectedCount(adapter.getUserCount())
            scrollToLastPosition()
        })
        // The new secret replaces content, so later add, delete and edit calls use it.
        mViewModel.changeCurrentSecretLiveData.observeInFront {
            dismissLoadingDialog()
            binding.tvChatSecretPwd.text = it
            content = it
        }
    }

    private fun renderSelectedCount(count: Int) {
        binding.tvPersonCount.text = String.format(getString(R.string.selected_contacter_def), count)
    }

    private fun scrollToLastPosition() {
        // tryLogOnly keeps a failed cast or scroll from stopping the add flow.
        tryLogOnly {
            (binding.rvChatSecretUser.layoutManager as FullyGridLayoutManager).scrollToPosition(
                adapter.itemCount - 1
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // Code 7 matches the EditEnter request; the edited text replaces the secret for every
            // uid currently in the adapter.
            if (requestCode == 7) { //修改
                data.getStringExtra("ENTER_RESULT")
                    ?.let {
                        loadingDialog?.show()
                        mViewModel.changeSecretForUsers(content!!, it,
                            adapter.getUids()
                        )
                    }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so no bus events reach a destroyed activity.
        BusProxy.unregister(this)
    }
}
