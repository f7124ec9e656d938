/*
 * Shared base for the contact list screens, with the concrete subclass choosing the list through
 * contactType. When the view is set up, it registers with ContactBroadcaster, wires the search box
 * and title bar, and builds the RecyclerView with a grouping decoration and ContactsAdapter.
 * showFriends loads a list into the decoration, the side index bar and the adapter, and sets the
 * subtitle count. User changes from the broadcaster go to the view model together with the
 * adapter's current data. The view model then posts index and item pairs that replace single rows.
 * The title-bar menu leads to a delete dialog, then a confirmation dialog, and only then to
 * viewModel.delSecret. The menu and both dialogs are created on first use, reused afterwards, and
 * dismissed in onDestroy.
 */
package com.calnevio.conversation.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.Friends
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.menu.ContactMenu
import com.calnevio.conversation.databinding.FragmentContactsBinding
import com.calnevio.conversation.ui.adapter.ContactItemCallBack
import com.calnevio.conversation.ui.contacts.adapter.ContactsAdapter
import com.calnevio.conversation.ui.model.ContactsViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.basic.view.SearchTagView
import com.dorlarix.basic.view.suspension.SuspensionDecoration

/**
 * 基本ContactsFragment
 */
@Suppress("SANITY_CHECK_INDEXED_ACCESS_WITH_OPERATORS")
abstract class BaseContactFragment : BaseMvvmFragment<FragmentContactsBinding>(), UserInfoBroadcast {

    @InjectVm
    protected lateinit var viewModel: ContactsViewModel

    /**
     * 列表分组悬停标题
     */
    private val mDecoration: SuspensionDecoration by lazy {
        // Lazy because requireContext needs an attached fragment, so construction waits until
        // setupRecyclerView first uses it.
        SuspensionDecoration(true, requireContext(), null)
    }

    /**
     * 联系人类型
     */
    abstract val contactType: Int

    /**
     * The first dialog only opens the second one, so the deletion runs only after two
     * confirmations.
     */
    private fun showDelSecretDialog(){
        if(delSecretDialog == null) {
            delSecretDialog = DialogUtils.createDelSecretDialog(requireContext()){
                showDelSureSecretDialog()
            }
        }
        delSecretDialog?.show()
    }

    private fun showDelSureSecretDialog(){
        if(delSureSecretDialog == null) {
            delSureSecretDialog = DialogUtils.createDelSecretSureDialog(requireContext()){
                viewModel.delSecret()
            }
        }
        delSureSecretDialog?.show()
    }

    private fun showMenu(anchor: View) {
        if (contactMenu == null) {
            // Type 24 builds the menu with variant 2 and every other type uses variant 1.
            val type = if(contactType == 24) 2 else 1
            contactMenu = ContactMenu(requireContext(), type).apply {
                loginCallback = {
                    showDelSecretDialog()
                }
            }
        }
        contactMenu?.show(anchor)
    }

    /**
     * These three stay null until first shown and are reset to null in onDestroy.
     */
    private var contactMenu: ContactMenu? = null
    private var delSecretDialog: TipsDialog? = null
    private var delSureSecretDialog: TipsDialog? = null

    override fun onInitView(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy, and onUserInfoChanged can run at any time between
        // the two.
        ContactBroadcaster.instance.register(this)
        binding.searchView.let {
            it.forbidAccessibility()
            it.setOnClickListener {view->
                val currentTime = System.currentTimeMillis()
                // Ignores taps less than 800 ms after the last accepted one, unless the view is
                // Checkable. For example, a tap at 1000 followed by one at 1500 opens search only
                // once.
                if (currentTime - view.getLastClickTime() > 800 || view is Checkable) {
                    view.setLastClickTime(currentTime)
                    view as SearchTagView
                    ArouterUtils.jumpToSearch(
                        requireActivity(),
                        binding.searchView.getSearchView(),
                        type = contactType
                    )
                }
            }
        }
        processTitleBarListener(binding.titleBar, {
            // For type 24 the back action does nothing, and initListener also leaves that left
            // icon unset.
            if (contactType != 24) {
                activity?.finish()
            }
        }, {
            showMenu(binding.titleBar.getRightView())
        })
    }

    protected val contactAdapter: ContactsAdapter by lazy {
        ContactsAdapter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactsBinding {
        return FragmentContactsBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        if (contactType != 24) {
            binding.titleBar.setLeftDisplay(GeneralTitleBar.DISPLAY_IMAGE)
        }
        setupRecyclerView()
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        viewModel.notifyItemLiveData.observe(this) {
            val index = it.first
            // Indices outside the current list are dropped, so a result computed against an older
            // list cannot write past the end.
            if (index >= 0 && index < contactAdapter.data.size) {
                contactAdapter.data[it.first] = it.second
                // Payload 101 asks the adapter for a partial rebind of that row rather than a full
                // one.
                contactAdapter.notifyItemChanged(it.first, 101)
            }
        }
    }

    override fun onDestroy() {
        // Dismissing and clearing each popup stops it from outliving the fragment and keeping its
        // context.
        ContactBroadcaster.instance.unregister(this)
        contactMenu?.let {
            it.dismiss()
            contactMenu = null
        }

        delSecretDialog?.let {
            it.dismiss()
            delSecretDialog = null
        }

        delSureSecretDialog?.let {
            it.dismiss()
            delSureSecretDialog = null
        }

        super.onDestroy()
    }

    /**
     * 设置布局
     */
    protected fun setupRecyclerView() {
        with(binding.contactRv) {
            // Without an animator, row replacements and list swaps redraw without change
            // animations.
            itemAnimator = null
            addOnScrollListener(pauseLoadImageListener)
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(mDecoration)
            adapter = contactAdapter
        }
        contactAdapter.setDiffCallback(ContactItemCallBack())
        contactAdapter.setOnContactsClickListener(object : ContactsAdapter.OnContactsClickListener {
            override fun onUidClick(uid: Long) {
                // Tapping your own entry opens the type 5 destination instead of the friend
                // profile.
                if (uid == ConversationHelper.getSelfUid()) {
                    contactAdapter.navigateByType(requireContext(), 5)
                } else {
                    ArouterUser.jumpFriendInfo(uid)
                }
            }

            override fun onTypeClick(type: Int) {
                contactAdapter.navigateByType(requireContext(), type)
            }
        })
    }

    /**
     * 显示朋友
     */
    protected fun showFriends(friendsList: List<Friends>) {
        // The decoration, the index bar and the adapter get the same list, so headers, index
        // letters and rows stay aligned.
        mDecoration.setData(friendsList)
        binding.contactBar.setIndexEnabled(true)
            .setLayoutManager(binding.contactRv.layoutManager as LinearLayoutManager)
            .setContacts(friendsList, true).refreshBar()
        contactAdapter.setList(friendsList)
        var totalCount : Int = 0
        try {
            // Removes the non-friend rows that getSpanSize reports from the count. For example, 30
            // entries with a result of 3 give a subtitle of 27. Type 25 passes true.
            totalCount = friendsList.size - contactAdapter.getSpanSize(contactType == 25)
        }catch (e : Exception){

        }

        // A zero count, including one left by a caught exception, hides both the subtitle and the
        // index bar.
        if (totalCount != 0) {
            binding.titleBar.setSubtitleText(UiUtil.getFormattedString(R.string.friend_num_all, totalCount))
            binding.contactBar.setBarVisible(true)
        } else {
            binding.titleBar.setSubtitleVisible(false)
            binding.contactBar.setBarVisible(false)
        }
    }

    override fun onUserInfoChanged(vararg users: UserTable) {
        // Passes the adapter's live list so the view model can find the changed users and post
        // their positions back through notifyItemLiveData.
        viewModel.onUserInfoChanged(contactAdapter.data, users.asList())
    }
}
