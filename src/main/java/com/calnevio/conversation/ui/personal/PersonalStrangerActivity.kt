/*
 * Shows the profile of a user who is not a friend, with a banner ad, the user's circle posts and,
 * when opened from a friend-application notice, the application thread with agree, reject and
 * reply actions. Launch extras are read into fields that the circle loading and the click handlers
 * later rely on, while the inherited conversationId identifies the shown user. Agree and reject
 * are not processed here: they post a bus event with the applicant id and close the screen.
 * Replies go through notifyVM, and its result re-renders the thread through showStatement.
 */
package com.calnevio.conversation.ui.personal

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.BusNotice
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.calnevio.conversation.databinding.ActivityPersonalStrangerBinding
import com.calnevio.conversation.ui.dialog.SimpleInputDialog
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.calnevio.conversation.ui.model.NotificationViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankStr
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbFriend.FriendApplyReply
import com.dorlarix.im.PbFriend.FriendApplyStatement

@Route(path = "/conversation/PersonalStrangerActivity")
class PersonalStrangerActivity : BaseUserActivity<ActivityPersonalStrangerBinding>() {

    /**
     * Notice passed under "NOTICE_POSITION"; null when the screen is opened elsewhere, and only
     * its friendDb switches on the application panel.
     */
    private var noticeEntity: NotificationCenterEntity? = null

    @InjectVm
    private lateinit var circleVm: UserCircleAllVM

    @InjectVm
    private lateinit var notifyVM: NotificationViewModel

    /**
     * When true, the circle list is never loaded and its item stays hidden.
     */
    private var isCircleForceHind = false

    /**
     * Forwarded to the add-friend page; 257 is used when the extra is absent.
     */
    private var searchType = 257

    override fun createBinding() = ActivityPersonalStrangerBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        binding.stateView.showLoading()
        noticeEntity = intent.getParcelableExtra("NOTICE_POSITION")
        searchType = intent.getIntExtra("STRANGE_SEARCH_TYPE", 257)
        isCircleForceHind = intent.getBooleanExtra("CIRCLE_FORCE_HIND", false)
        val showAddBtn = intent.getBooleanExtra("STRANGE_SHOW_ADD_BUTTON", true)
        // The add button is hidden on the user's own profile or when the caller turns it off.
        if (conversationId == SpUserHelper.getUserId() || !showAddBtn) {
            binding.addFriend.isVisible = false
        }
        if (conversationId == SpUserHelper.getUserId()) {
            binding.personalTitle.setRightVisible(false)
        }
        if (!AdProxy.isAdSuppressed()) {
            AdProxy.showBannerAd(this, binding.fLayoutAd)
        }
        // An attached application replaces the add button with the message panel.
        noticeEntity?.friendDb?.let { table ->
            binding.addFriend.isVisible = false
            binding.cLayoutMsg.isVisible = true
            // statuses 2, 4 and 3 hide the agree, reject and reply actions
            val didEnd = table.status == 2 || table.status == 4 || table.status == 3

            // Agree and reject also need a positive fid; a negative fid is labelled as the current
            // user in showStatement, so only reply can remain.
            binding.btnAgree.isVisible = !didEnd && table.fid > 0
            binding.btnReject.isVisible = !didEnd && table.fid > 0
            binding.tvReplyMsg.isVisible = !didEnd
            showStatement(noticeEntity!!, table)
        }
    }

    /**
     * With fewer than five replies, the text is the opening statement followed by every reply;
     * with five or more, only the last five replies are shown and the statement is dropped.
     * Nothing changes when userPb is null.
     */
    private fun showStatement(entity: NotificationCenterEntity, table: NoticeTable) {
        val userPb = entity.userPb ?: return
        // table.sm holds the serialized protobuf statement; parseFrom throws on bytes it cannot
        // parse.
        val statement = FriendApplyStatement.parseFrom(table.sm)
        val sb = StringBuilder()
        val showName = userPb.showName
        val msgs = ArrayList<FriendApplyReply>()
        if (statement.repliesCount < 5) {
            if (table.fid < 0) {
                sb.append(getString(R.string.is_me)).append("：")
            } else {
                sb.append(showName).append(":")
            }
            val msgContent = statement.statement ?: ""
            // A blank statement falls back to the default request text.
            if (msgContent.isBlankStr()) {
                sb.append(getString(R.string.request_to_add_as_a_friend))
            } else {
                sb.append(msgContent)
            }
            if (statement.repliesCount > 0) {
                sb.append("\n")
                msgs.addAll(statement.repliesList)
            }
        } else {
            val size = statement.repliesList.size
            // Example: with 7 replies the loop takes indices 2 through 6.
            for (i in size - 5 until size) {
                msgs.add(statement.repliesList[i])
            }
        }
        // Each reply is labelled as the current user when its fid matches the stored user id,
        // otherwise with the other user's name; newlines go between lines, never after the last.
        msgs.forEachIndexed { i, msg ->
            sb.append(if (msg.fid == SpUserHelper.getUserId()) getString(R.string.is_me) else showName).append("：").append(msg.content)
            if (i < msgs.size - 1) {
                sb.append("\n")
            }
        }
        binding.tvMsgs.text = sb.toString()
    }

    override fun initObservers() {
        super.initObservers()
        if (!isCircleForceHind) {
            //朋友圈
            circleVm.circleId = conversationId
            circleVm.loadList(true, false)
        } else {
            binding.itemCircle.isVisible = false
        }
    }

    override fun initViews() {
        super.initViews()
        notifyVM.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        circleVm.contentListLive.observe(this) {
            // The list is the second element of the emitted pair, copied into a mutable list.
            binding.itemCircle.showCircleList(it.second.toMutableList())
        }
        notifyVM.ldReplyMsg.observeInFront {
            dismissLoadingDialog()
            // noticeEntity is non-null here because a reply can only be sent when the notice
            // carries an application.
            showStatement(noticeEntity!!, it)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onUserClick(userId: Long) {
                // Opens the report dialog for the user row bound to the profile view.
                this@PersonalStrangerActivity.showReportDialog(BottomType.REPORT_USER_NORMAL, binding.personalView.userDb)
            }

            override fun onMoreClick2() {
                this@PersonalStrangerActivity.finish()
            }
        })
        binding.addFriend.forbidAccessibility()
        binding.addFriend.singleClick {
            // Opens the add-friend page, then finishes so this profile does not stay underneath.
            ArouterUtils.toAddFriendPage(conversationId, searchType)
            finish()
        }
        binding.itemCircle.singleClick {
            ArouterUtils.toUserCirclePage(conversationId)
        }

        binding.btnAgree.singleClick {
            // true means agree; fid falls back to 0 when no application is attached, and the
            // screen closes without waiting for the outcome.
            BusProxy.post("bus_notice_center_user", BusNotice(noticeEntity?.friendDb?.fid ?: 0, true))
            finish()
        }
        binding.btnReject.singleClick {
            BusProxy.post("bus_notice_center_user", BusNotice(noticeEntity?.friendDb?.fid ?: 0, false))
            finish()
        }
        binding.tvReplyMsg.singleClick {
            // The typed text is sent with the application row; the outcome arrives through
            // ldReplyMsg or errorLiveData, both of which dismiss the loading dialog.
            noticeEntity?.friendDb?.let { data ->
                SimpleInputDialog(
                    this,
                    getString(R.string.reply_content),
                    getString(R.string.please_input_more)
                ) {
                    notifyVM.replyApplyFriendMsg(data, it)
                }.show()
            } ?: toast(R.string.data_error)
        }
    }

    /**
     * A null row shows the empty state; a killed or disabled user gets a disabled, greyed add
     * button labelled with that status.
     */
    override fun onUserTableLoaded(table: UserTable?) {
        if (table != null) {
            binding.stateView.showContent()
            binding.personalView.bindUser(table)
            binding.personalTitle.setUser(table)
            if (table.isKill() || table.isDisable()) {
                binding.addFriend.isEnabled = false
                binding.addFriend.text = getString(if (table.isKill()) R.string.user_kill_tag else R.string.user_is_diable_subm)
                binding.addFriend.setTextColor(ContextCompat.getColor(this, R.color.color_A8B1B3))
            }
        } else {
            binding.stateView.showEmpty()
        }
    }

    override fun onDestroy() {
        AdProxy.closeAd(null)
        // A failure while cancelling the grade job is logged instead of interrupting destruction.
        tryLogOrNull {
            binding.personalView.cancelGradeJob()
        }
        super.onDestroy()
    }
}
