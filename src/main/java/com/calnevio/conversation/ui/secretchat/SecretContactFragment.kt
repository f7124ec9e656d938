/*
 * Lists secret contacts using the shared contact-list fragment with contactType 25, switching
 * stateView between loading, empty and content. viewModel.getSecretUsers feeds contactsLiveData,
 * which fills the adapter. SecretObservable pushes changes into the two callbacks, which hand the
 * current adapter data to the view model. A long press stores the contact's uid in userId, and the
 * bottom dialog's callback later reads that value to remove the contact. The fragment registers as
 * an observer in initData and unregisters in onDestroy.
 */
package com.calnevio.conversation.ui.secretchat

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.secret.SecretObservable
import com.calnevio.base.proxycontact.secret.SecretObserver
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.contacts.BaseContactFragment
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.dorlarix.basic.view.dialog.BottomPushDialog

@Route(path = "/conversation/SecretContactFragment")
class SecretContactFragment : BaseContactFragment(), SecretObserver {
    private var bottomDialog: BottomPushDialog? = null
    private var userId = 0L

    override val contactType = 25

    override fun observeLiveData() {
        super.observeLiveData()


        // Each emission ends the loading dialog and picks the empty page when the list has no
        // items.
        viewModel.contactsLiveData.observe(this) {
            dismissLoadingDialog()
            showFriends(it)
            if (it.isEmpty()) {
                binding.stateView.showEmpty() // 显示空页面
            } else {
                binding.stateView.showContent() // 显示内容
            }
        }


    }

    override fun onPostInit() {
        viewModel.getSecretUsers()
    }

    override fun initListener() {
        super.initListener()
        // The empty layout is inflated lazily, so its text is replaced only when the empty
        // resource is inflated.
        binding.stateView?.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(layoutResId: Int, view: View) {
                if (layoutResId == binding.stateView?.emptyResource) {
                    view.findViewById<AppCompatTextView>( R.id.tvNoData)?.setText(R.string.str_empty_secret_contact)
                }
            }
        })
        // The loading view stays up until the first contacts emission switches it.
        binding.stateView?.showLoading()
    }
    override fun initData() {
        super.initData()
        SecretObservable.addObserver(this)
        // 列表长按事件
        contactAdapter.setOnItemLongClickListener(OnItemLongClickListener { adapter, _, position: Int ->
            if (position < 0 || position >= adapter.data.size) {
                return@OnItemLongClickListener false
            }
            val friend = adapter.data[position] as Friends
            val item = friend.userTable
            // A Friends entry without a userTable sets userId to 0.
            userId = item?.uid ?: 0
            showBottomDialog()
            return@OnItemLongClickListener true
        })
    }


     /**
      * A single updated user is passed to delFriend, while a list of users goes to
      * notifyContactsByAdd.
      */
     override fun onUserSecretUpdated(user: UserTable) {
        viewModel.delFriend(contactAdapter.data, user)
    }

    override fun onUsersSecretUpdated(users: List<UserTable>) {
        viewModel.notifyContactsByAdd(contactAdapter.data, users)
    }

    private fun showBottomDialog() {
        // The dialog is built only once and reused, so its callback always reads the current
        // userId.
        if (bottomDialog == null) {
            bottomDialog = DialogUtils.createBottomListDialogWithDefaults(
                requireContext(),
                arrayRes = R.array.bottom_secret_remove
            ) { result ->
                getOrCreateLoadingDialog()?.show()
                bottomDialog?.dismiss()
                // The last argument is true only when result.first equals 1.
                viewModel.removeSecretUser(contactAdapter.data, userId, result.first == 1)
            }
        }
        bottomDialog?.show()
    }

    override fun onDestroy() {
        // Dismissing the dialog avoids leaking its window, and removing the observer stops
        // callbacks into a destroyed fragment.
        bottomDialog?.dismiss()
        bottomDialog = null
        SecretObservable.removeObserver(this)
        super.onDestroy()
    }
}
