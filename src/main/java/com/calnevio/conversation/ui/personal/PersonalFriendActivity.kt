/*
 * Shows another user's profile as a friend page: identity, phones, remark, online status, a circle
 * preview and a send button whose action depends on its state. initView reads two intent flags
 * that initData and onUserTableLoaded later consult, and it shows loading until onUserTableLoaded
 * swaps in content or an error. initEvent registers the screen with FriendSettingObservable so
 * alias edits made elsewhere reach onAliasChanged, and onDestroy unregisters it. Online status is
 * fetched on an IO coroutine and written to the views on the main dispatcher.
 */
package com.calnevio.conversation.ui.personal

import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObserver
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.calnevio.conversation.databinding.ActivityPersonalFriendBinding
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.gone
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Route path used by ARouter to open this screen.
 */
@Route(path = "/conversation/PersonalFriendActivity")
class PersonalFriendActivity : BaseUserActivity<ActivityPersonalFriendBinding>(), FriendSettingObserver {
    /**
     * Kept in a field so the dialog's own click callback and onDestroy can dismiss it; each
     * showVideoDialog call replaces it.
     */
    private var bottomDialog2: BottomPushDialog? = null
    @InjectVm
    private lateinit var circleVm: UserCircleAllVM
    /**
     * Both flags stay false unless initView reads them from the intent before initData and
     * onUserTableLoaded run.
     */
    private var forceHideSend = false
    private var forceHideCircle = false
    /**
     * Option index 0 requests call permission with 1 and index 1 with 2; any other index only
     * dismisses the dialog.
     */
    private fun showVideoDialog() {
        bottomDialog2 = DialogUtils.createBottomPushDialog(this) {
            when (it.first) {
                0 -> {
                    SimpleUtils.requestCallPermission(conversationId, 1)
                }

                1 -> {
                    SimpleUtils.requestCallPermission(conversationId, 2)
                }
            }
            bottomDialog2?.dismiss()
        }
        bottomDialog2?.show()
    }

    override fun initData() {
        super.initData()
        // The circle id must be set before loadList so the list is fetched for this conversation's
        // user.
        circleVm.circleId = conversationId
        if (!forceHideCircle) {
            circleVm.loadList(true, false)
        } else {
            binding.itemCircle.gone()
        }
        friendViewModel.launchOnIoTryCatchPrintTrack {
            // getOnlineInfo returns a map keyed by user id; if this id has no entry, the status
            // row is left unchanged.
            UserCache.getOnlineInfo(listOf(conversationId))[conversationId]?.let { info ->
                val state = SimpleUtils.getUserStatusPair(info.extraInfo.toByteArray())
                // The pair is computed on the IO coroutine, but the views may only be touched on
                // the main thread.
                withContext(Dispatchers.Main) {
                    binding.statusItem.apply {
                        setContent(state.first)
                        // Shows the pair's second value as a 23dp drawable at the end of the row,
                        // next to the first value as text.
                        setContentDrawable(state.second, Gravity.END, SizeUtils.dp2px(23f))
                    }
                }
            }
        }
    }

    override fun initEvent() {
        binding.phoneView.setOnItemClickListener { phone ->
            showPhoneActionDialog(phone)
        }
        // Paired with removeObserver in onDestroy so the finished screen no longer receives alias
        // updates.
        FriendSettingObservable.addObserver(this)
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onUserClick(userId: Long) {
                // Users cannot report themselves, so the click is ignored on their own profile.
                if (isSelfUser()) {
                    return
                }
                showReportDialog(BottomType.REPORT_FRIEND, binding.personalView.userDb)
            }


            override fun onMoreClick2() {
                finish()
            }
        })
        binding.sendButton.singleClick {
            // The button state decides between adding the friend and opening the chat
            when (binding.sendButton.state) {
                // State 4 shows the loading dialog and calls delOrBlackFriends with FIS_Friend.
                // State 1 opens the single chat. Any other state does nothing.
                4 -> {
                    loadingDialog?.show()
                    friendViewModel.delOrBlackFriends(
                        conversationId,
                        PbFriend.FriendInfoStatus.FIS_Friend
                    )
                }

                1 -> {
                    ArouterUtils.jumpSingleChatByBas(conversationId)
                }
            }
        }
        binding.btnMore.singleClick {
            ArouterUser.jumpFriendInfoSetting(conversationId)
        }
        binding.itemVideo.singleClick {
            showVideoDialog()
        }
        binding.itemCircle.singleClick {
            ArouterUtils.jumpUserCircle(conversationId)
        }
        binding.ivsRemark.singleClick {
            // The links come from the title view's user, which is null until a user has been
            // loaded.
            openEditMarks(binding.ivsRemark.getRightText(), binding.personalTitle.userDb?.links)
        }
    }

    override fun initView() {
        super.initView()
        forceHideSend = intent.getBooleanExtra("FRIEND_FORCE_HIND_SEND", false)
        forceHideCircle = intent.getBooleanExtra("CIRCLE_FORCE_HIND", false)
        // Stays on loading until onUserTableLoaded shows either content or an error.
        binding.stateView.showLoading()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        circleVm.contentListLive.observe(this) {
            // Only the second part of the emitted pair is passed on, as a mutable copy.
            binding.itemCircle.showCircleList(it.second.toMutableList())
        }
    }

    override fun onUserTableLoaded(userDb: UserTable?) {
        // The title's right-hand action is shown only for a loaded user who is not the current
        // user.
        binding.personalTitle.setRightVisible(userDb != null && !isSelfUser())
        if (userDb == null) {
            binding.stateView.showError()
            return
        }

        // On the user's own profile, the friend-source row, remark row and more button are hidden,
        // but the rows below are still bound.
        if (isSelfUser()) {
            binding.ivsFriendFrom.gone()
            binding.ivsRemark.gone()
            binding.btnMore.gone()
        }
        binding.ivsRemark.setRightContentText(userDb.showName)
        bindApplyStatement(userDb, binding.ivsFriendFrom)
        binding.personalView.bindUser(userDb)
        binding.phoneView.setPhones(userDb.links)
        binding.personalTitle.setUser(userDb)
        binding.sendButton.updateByUserDb(userDb, forceHideSend)
        // Video calls are hidden for killed or disabled accounts and for the user's own profile.
        if (userDb.isKill() || userDb.isDisable() || isSelfUser()) {
            binding.itemVideo.gone()
        }
        binding.stateView.showContent()
    }

    override fun onDestroy() {
        // Dismissing before nulling the field keeps a showing dialog from outliving the activity.
        bottomDialog2?.dismiss()
        bottomDialog2 = null
        FriendSettingObservable.removeObserver(this)
        binding.personalView?.cancelGradeJob()
        super.onDestroy()
    }

    private fun isSelfUser(): Boolean {
        // The page belongs to the signed-in user when the conversation id equals the stored user
        // id.
        return conversationId == SpUserHelper.getUserId()
    }

    override fun onAliasChanged(alias: CharSequence, phones: ByteArray?) {
        binding.personalTitle.updateAlias(alias, phones) { table ->
            binding.ivsRemark.setRightContentText(table?.showName ?: "")
            binding.phoneView.setPhones(table?.links)
        }
    }

    override fun createBinding(): ActivityPersonalFriendBinding {
        return ActivityPersonalFriendBinding.inflate(layoutInflater)
    }
}
