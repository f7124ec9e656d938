/*
 * Shows a one-to-one chat screen whose title bar carries the peer's name, mute state and online
 * status. onConversationBound sets a fixed title for special and self conversations. For any other
 * peer it launches a coroutine that binds the disk-cached user first, then a refreshed user with
 * online extra info, and then may show account dialogs and a risk banner. bindTitleBar and
 * bindOnlineInfo both store the latest user in userDatabase, which refreshOnlineTime reads when an
 * online broadcast for this peer arrives. Listeners registered in initListeners and the launched
 * job are released in onDestroy.
 */
package com.calnevio.conversation.conversation.act

import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.RiskBean
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.FriendOnlinePoster
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.frag.SingleConversationFragment
import com.calnevio.conversation.conversation.impl.Typewriter
import com.calnevio.conversation.view.RiskBannerView
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.Job

@Route(path = "/conversation/SingleConversationActivity")
//单聊
class SingleConversationActivity : ConversationActivity(), UserInfoBroadcast, FriendOnlinePoster.OnlineListener {

    /**
     * Latest peer record bound to the title bar; stays null for the self conversation or until the
     * first bind, and refreshOnlineTime falls back to plain text while it is null.
     */
    private var userDatabase: UserTable? = null

    //风险提示条，加到 fragmentContainer 中
    private fun showRiskBanner(table: UserTable) {
        val grade = table.riskGrade
        //对方等级高于配置的风险等级时不显示
        val myGrade = (ServiceConfigProxy.configFileMap[RiskBean::class.java]
          as VarPair<String, Any>?)?.second?.let { it as? RiskBean }
        // The gate compares the peer's grade field, not riskGrade, with the configured grade. With
        // a configured grade of 3, a peer grade of 5 returns early and a grade of 3 shows the
        // banner. With no config entry, the banner is always shown.
        if (myGrade != null && table.grade > myGrade.grade) return
        val banner = RiskBannerView(this)
        val params = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.fragmentContainer.addView(banner, params)
        // The close callback removes this same banner from the container, so each call adds its
        // own view and removes only that one.
        banner.showRiskBanner(conversationId, grade) { tryLogOnly { binding.fragmentContainer.removeView(banner) } }
        // The show time is saved after the banner is attached, and off the main thread.
        ThreadUtils.runOnWorkerThread { saveRiskShowTime(table) }
    }

    //记录风险提示的显示时间并写回缓存
    private fun saveRiskShowTime(user: UserTable) {
        // Mutates the passed record in place, then writes that same object back to the cache under
        // its uid.
        user.riskShowTm = ServerSync.getServerTime()
        UserCache.putUser(user.uid, user)
    }

    override fun initListeners() {
        super.initListeners()
        // Both registrations are undone in onDestroy.
        FriendOnlinePoster.addFriendOnlineListener(this)
        ContactBroadcaster.register(this)
        if (ConversationHelper.isSelf(conversation.id)) {
            binding.titleBar.hideRightImage()
            binding.inputLayout.setDoubleRecallButtonDisplay(false)
        }
        // The secret tab needs the switch to be on and the conversation to be neither self nor a
        // special recipient.
        if (SpHoldHelper.isMxSwitch && !ConversationHelper.isSelf(conversation.id) && !ConversationHelper.isSpecialRecipient(conversation.type, conversation.id)) {
            binding.titleBar.showSecretTab()
        }
    }

    /**
     * Holds the coroutine started in onConversationBound so onDestroy can cancel it and stop later
     * binds on a finished screen.
     */
    private var conversationJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        // All teardown runs inside one tryLogOnly block, after super.onDestroy.
        tryLogOnly {
            FriendOnlinePoster.removeFriendOnlineListener(this@SingleConversationActivity)
            ContactBroadcaster.unregister(this@SingleConversationActivity)
            conversationJob?.cancel()
            conversationJob = null
            typewriter.release()
        }
    }

    /**
     * For self, it sets the file-helper title and returns without storing the record. Otherwise it
     * stores it for refreshOnlineTime and binds mute state, name and name colour.
     */
    private fun bindTitleBar(table: UserTable) {
        if (ConversationHelper.isSelf(conversationId)) {
            binding.titleBar.titleText = UiUtil.getString2(com.calnevio.conversation.R.string.file_helper)
            binding.titleBar.official = true
            binding.inputLayout.setDoubleRecallButtonDisplay(false)
            return
        }
        userDatabase = table
        binding.titleBar.setMute(MuteConfigGetter.isMuted(table.uid))
        binding.titleBar.titleText = table.showName
        UserHelper.setNameColor(
          context = this,
          tvName = binding.titleBar.titleTextView,
          isPretty = table.isPretty(),
          vipStatus = SpUserHelper.getVipStatus(table.vip),
          nmColor = UserHelper.parseUserColor(table.sets),
          defaultColor = UiUtil.getThemeColor(this, com.calnevio.conversation.R.attr.title_color)
        )
        // Any nonzero official value marks the bar as uni.
        binding.titleBar.uni = table.official != 0L
    }

    private val typewriter by lazy { Typewriter(binding.titleBar) }

    private fun bindOnlineInfo(userTable: UserTable) {
        if (ConversationHelper.isSelf(conversationId)) {
            return
        }
        userDatabase = userTable
        val onlineStatus = SimpleUtils.getOnlineStatusText(userTable.loginInTime, userTable.loginOutTime, userTable.onlineFlag)
        // The bat id is shown only when isAllowedWithVip is false; when it is true an empty string
        // is passed instead.
        val bat = if (SpUserHelper.isAllowedWithVip(userTable.switches, userTable.vip)) "" else userTable.batId
        val onlineFlag = userTable.onlineFlag
        val showState = userTable.getUserState().first
        typewriter.showOnlineInfo(onlineStatus, SpUserHelper.getVipStatus(userTable.vip), onlineFlag, bat, showState)
    }

    override fun onConversationBound(conversationId: Long) {
        if (ConversationHelper.isSpecialRecipient(conversationType, conversationId)) {
            binding.titleBar.titleText = getString(com.calnevio.conversation.R.string.service_bat_title)
            binding.titleBar.official = true
            return
        }
        //文件助手会话
        if (ConversationHelper.isSelf(conversationId)) {
            binding.titleBar.titleText = UiUtil.getString2(com.calnevio.conversation.R.string.file_helper)
            binding.titleBar.official = true
            return
        }
        binding.titleBar.official = false

        // The disk-cached user is bound first for a quick display, then replaced by the fetched
        // one. If the fetch returns null, the cached values stay on screen and no dialog or banner
        // is shown.
        conversationJob = CoroutineTaskHelper.launch {
            //先用本地缓存显示
            UserCache.fromDiskCache(conversationId)?.let {
                bindTitleBar(it)
                bindOnlineInfo(it)
            }
            val userTable = UserCache.get(conversationId, true, 5L, 60 * 1000) ?: return@launch
            //更新在线状态信息
            val onlineInfoMap = UserCache.getOnlineInfo(listOf(conversationId)) // 加载在线信息
            // info becomes null when the online map has no entry for this id or its extraInfo is
            // null.
            userTable.info = onlineInfoMap[conversationId]?.extraInfo?.toByteArray()

            bindTitleBar(userTable)
            bindOnlineInfo(userTable)
            //对方账号已注销
            if (userTable.status > 0) {
                val dialog = DialogUtils.createSingleNoticeDialogWithDefaults(this@SingleConversationActivity, UiUtil.getString2(com.calnevio.conversation.R.string.opposite_account_destroy))
                dialog.show()
            }
            // 检查是否被封禁
            if (SpUserHelper.isTimestampValid(userTable.disable)) {
                val dialog = DialogUtils.createSingleNoticeDialogWithDefaults(
                  this@SingleConversationActivity,
                  UiUtil.getString2(com.calnevio.conversation.R.string.opposite_is_banned)
                )
                dialog.show()
            }
            //自己被风控时不提示
            val self = UserCache.getOrLoad(ConversationHelper.getSelfUid())
            // A missing self record counts as grade 0. With self grade 0 and peer riskGrade 2 the
            // banner is shown; with self grade 1 nothing is shown.
            val selfRisk = self?.riskGrade ?: 0
            if (selfRisk > 0) return@launch
            if (userTable.riskGrade <= 0) return@launch
            showRiskBanner(userTable)
        }
    }

    override fun createFragment(): ConversationFragment {
        return SingleConversationFragment()
    }

    override fun onExitRequested() {
        finish()
    }

    override fun onUserInfoChanged(vararg users: UserTable) {
        // Only the record whose uid matches this conversation is used, and only the title bar is
        // rebound, not the online line.
        val user = users.firstOrNull { it.uid == conversationId } ?: return
        bindTitleBar(user)
    }

    override fun onFriendOnline(friendUid: Long) {
        // Broadcasts are ignored before an id is bound, when the conversation type is not 1, or
        // when they are for another user.
        if (0L == conversationId || conversationType != 1) return
        if (friendUid != conversationId) return
        refreshOnlineTime()
    }

    private fun refreshOnlineTime() {
        if (ConversationHelper.isSelf(conversationId)) {
            return
        }
        // Uses the last stored record, which may be the disk-cached one if the fetch has not
        // finished.
        val userTable = userDatabase
        //如果User为空，只显示上次在线时间
        if (userTable == null) {
            typewriter.showOnlineInfo(getString(com.calnevio.conversation.R.string.user_online_time))
            return
        }
        val identityText = if (SpUserHelper.isAllowedWithVip(userTable.switches, userTable.vip)) "" else userTable.batId
        val currentState = userTable.getUserState().first
        typewriter.showOnlineInfo(
          getString(com.calnevio.conversation.R.string.user_online_time),
          SpUserHelper.getVipStatus(userTable.vip),
          userTable.onlineFlag,
          identityText,
          currentState
        )
    }

    override fun onInputStateChanged(isInputting: Boolean) {
        typewriter.setInputActive(isInputting)
    }
}
