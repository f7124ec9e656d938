/*
 * Shows the user's chat secrets in a list and keeps it in sync while the screen is open.
 * initObservers asks the view model for the list, and observeLiveData either fills the adapter or
 * shows the empty state. Deleting goes through a confirm dialog to delSecret, and the returned
 * position is removed from the adapter. Bus events tagged "secret_notity_all" change rows in
 * place, and contact callbacks either pass contacts to the view model or reload the list. The bus
 * and contact registrations made at setup are removed in onDestroy.
 */
package com.calnevio.user.activity.secret

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.ContactObserver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.ChatSecretAdapter
import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType
import com.calnevio.user.databinding.ActivitySetChatSecretBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.serialize.ChatSecretListBean
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.proxy.BusProxy
import com.calnevio.base.view.MultiStateView

/**
 * @description:聊天加密
 */
@Route(path = "/user/SetChatSecretActivity")
class ChatSecretActivity : BaseMvvmActivity<ActivitySetChatSecretBinding>(),
    BusProxy.OnBusEvent, ContactObserver {

    @InjectVm
    private lateinit var mViewModel: UserInfoSettingVM

    private val mAdapter by lazy {
        ChatSecretAdapter()
    }

    /**
     * 确认是否删除
     */
    private fun showSureDelDialog(secret: String, haveMember: Boolean, delPosition: Int) {
        // Dismiss any open dialog before the field is replaced, so an older dialog is not left
        // showing with no reference to it.
        vipTipsDialog?.dismiss()
        vipTipsDialog = DialogUtils.createConfirmDialog(
            this,
            getString(R.string.audio_notice),
            getString(R.string.are_you_sure_del_scret)
        ) {
            // The loading dialog stays up until secretDelAllLiveData or errorLiveData fires, since
            // both observers dismiss it.
            loadingDialog?.show()
            mViewModel.delSecret(secret, haveMember, delPosition)
        }
        vipTipsDialog?.show()
    }

    override fun createBinding(): ActivitySetChatSecretBinding {
        return ActivitySetChatSecretBinding.inflate(layoutInflater)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        mViewModel.secretListLiveData.observe(this) {
            dismissLoadingDialog()
            // A non-empty result replaces the adapter rows with a mutable copy. A null or empty
            // result only switches to the empty state and leaves the current rows in place.
            if (!it.isNullOrEmpty()) {
                binding.secretStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                mAdapter.setList(it.toMutableList())
            } else {
                binding.secretStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
        mViewModel.secretDelAllLiveData.observeInFront {
            dismissLoadingDialog()
            // The emitted value is used as the adapter index to remove. When the last row is
            // removed, the view switches to the empty state.
            mAdapter.removeAt(it)
            if (mAdapter.data.isNullOrEmpty()) {
                binding.secretStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    override fun initData() {
        // Events with this tag arrive in onEvent. The registration lasts until onDestroy.
        BusProxy.register(this, "secret_notity_all")
        binding.rvChatSecret.setLayoutManagerDefaults().adapter = mAdapter
    }

    override fun initObservers() {
        super.initObservers()
        // Starts the first load of the list, which arrives through secretListLiveData.
        mViewModel.getChatSecretList()
    }

    override fun initEvent() {
        super.initEvent()
        //监听联系人
        ContactObservable
            .addObserver(this)
        //右按钮监听
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openEditText(this, EditEnter(6))
        }
        //进入聊天加密详情
        mAdapter.onPwdClick = {
            ARouter.getInstance()
                .build("/user/ChatSecretDetailActivity")
                .withString("chat_secret_content", it)
                .navigation()
        }
        //删除加密
        mAdapter.onDeleteClick = { secret, haveMember, delPosition ->
            showSureDelDialog(secret, haveMember, delPosition)
        }
    }

    // 当设置完密钥返回时，adapter添加一个空数据项
    override fun onEvent(tag: String, event: Any?) {
        // event.type is an Int compared with enum ordinals, so the sender's value must match the
        // order of SecretChangeType.
        if (tag == "secret_notity_all" && event is SecretChange) {
            when (event.type) {
                SecretChangeType.CHANGE_SECRET.ordinal -> {
                    // Every row whose secretPwd equals oldPsd is updated, not only the first one.
                    mAdapter.data.forEachIndexed { index, chatSecretListBean ->
                        if (chatSecretListBean.secretPwd == event.oldPsd) {
                            chatSecretListBean.secretPwd = event.newPsd
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

                SecretChangeType.DEL_MEMBER.ordinal -> {
                    mAdapter.data.forEachIndexed { index, chatSecretListBean ->
                        if (chatSecretListBean.secretPwd == event.oldPsd) {
                            // Each DEL_MEMBER event lowers the count by exactly one.
                            chatSecretListBean.memberNum--
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

                SecretChangeType.SECRET_CREATE.ordinal -> {
                    // The state is set to content first because this create may add the first row
                    // to an empty list.
                    binding.secretStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                    val secrets = mAdapter.data.find { it.secretPwd == event.oldPsd }
                    // oldPsd holds the new secret here, and it is added only if no row already has
                    // it. A repeated event adds no second row.
                    if (secrets == null) {
                        mAdapter.addData(ChatSecretListBean(event.oldPsd))
                    }
                }

                SecretChangeType.ADD_MEMBER.ordinal -> {
                    mAdapter.data.forEachIndexed { index, chatSecretListBean ->
                        if (chatSecretListBean.secretPwd == event.oldPsd) {
                            // Adds the event's count to the row; for example, a row with 3 members
                            // plus memberNum 2 shows 5.
                            chatSecretListBean.memberNum += event.memberNum
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Both registrations are removed before super.onDestroy, so no contact or bus callback
        // reaches this activity after that point.
        ContactObservable
            .removeObserver(this)
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onContactsLoaded(contacts: List<UserTable>) {
        // Loaded contacts are handed to the view model to be matched by secret.
        mViewModel.matchContactBySecret(contacts)
    }

    override fun onContactsUpdated() {
        // Any contact change reloads the whole list, and the result replaces the adapter rows
        // through secretListLiveData.
        mViewModel.getChatSecretList()
    }
}
