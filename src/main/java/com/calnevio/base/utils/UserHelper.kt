/*
 * Keeps the signed-in user's session in step across login, logout and account switching, and works
 * out nickname colours from VIP state and stored colour settings. saveLoginData stores a login
 * response in preferences and in the account and user tables. setLoginSession and initAfterLogin
 * then start the connection and the login-time caches and queries. logout ends with logoutMustDo,
 * which empties caches and global flags, calls resetSession, closes the database and may open the
 * login screen. Constants.muted and BanDialog.showingBan are shared guards: while either is set,
 * the phone-check flow does nothing.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorInt
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Constants
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.constants.Router
import com.calnevio.base.database.DbRoom
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AccountManageTable
import com.calnevio.base.database.entity.HornCountTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.http.repository.WebRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.imp.PushTokenReporter
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.GroupVoteManager
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.mgroup.MessageGroupQueryer
import com.calnevio.base.notification.INotification
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.SingleCallProxy
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.secret.ConversationSecreterManager
import com.calnevio.base.utils.bubble.BubbleQueryer
import com.calnevio.base.utils.bubble.BubbleRepository
import com.calnevio.base.utils.dialog.BanDialog
import com.calnevio.base.utils.dialog.TokenFailDialog
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.file.filehandler.ImageLoadBuilder
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushBusiness
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorrinex.isis.Isis
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.isValidPhone
import com.dorlarix.basic.interf.OnLoginOutListener
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

/**
 * 用户相关业务辅助
 */
object UserHelper {


    /** This object, for callers that write `UserHelper.instance`. */
    @JvmField
    val instance: UserHelper = this

    /**
     * Set to true only after a successful bubble response in loadBubbleUse. A failed request
     * leaves it false so the next call asks again, and logoutMustDo resets it so the next account
     * loads its own data.
     */
    private var bubbleQueried = false // 是否已请求过用户气泡搭配

    /**
     * 结束相关页面并跳转
     */
    private fun finishActivitiesAndRelogin(check: PbUser.UserLoginStatusInfo, phone: String, checkActName: String) {
        // Checked again because this runs one second after checkPhoneVerify posted it, and another
        // flow may have muted the app or shown the ban dialog in that time.
        if (Constants.muted || BanDialog.showingBan) { // 正在约束中
            return
        }
        // The pages are closed and navigation starts only when a root activity exists and the app
        // is in the foreground. Otherwise the else branch keeps the status in
        // Constants.loginStatusInfo.
        val rootActivity = AppManager.findRootActivity() // 根Activity
        if (rootActivity != null && AppUtils.isAppForeground()) {
            try {
                // Matches are collected first and finished in a second loop, so finishing pages
                // never happens while the activity stack is being walked.
                val checkActs = ArrayList<Activity>() // 需要结束的Activity
                // 遍历所有已launch的Activity
                for (act in AppManager.getActivityStack()) {
                    // checkActName comes from Router.resolvePath in checkPhoneVerify and is
                    // compared with Activity.localClassName. Every open copy of that page is
                    // closed, not only the top one.
                    if (act != null && act.localClassName == checkActName) { // 以本地类名对比
                        checkActs.add(act)
                    }
                }
                // 结束需要结束的Activity
                for (act in checkActs) {
                    // Any exception while finishing pages is swallowed, and the finally block
                    // still runs, so navigation happens even when closing a page fails.
                    act.finish()
                }
            } catch (e: Exception) {
            } finally {
                // The guard is repeated inside finally so that only one navigation happens. The
                // first caller to get past it sets Constants.muted to true, and later calls then
                // return at the top of the method.
                if (Constants.muted || BanDialog.showingBan) {
                    return
                }
                Constants.muted = true
                Constants.loginStatusInfo = null
                // When isValidPhone() is true, openPhoneEmail(102) opens and the return skips
                // openAccountSecurity. Any other phone string leads to the account security page
                // with the status info.
                if (phone.isValidPhone()) {
                    ArouterUtils.openPhoneEmail(102)
                    // Without a usable phone, binding a phone opens and account security is skipped.
                    return
                }
                ArouterUtils.openAccountSecurity(check)
            }
        } else {
            // Without a root activity, or when AppUtils.isAppForeground() is false, the status is only stored.
            // The navigation path clears it to null instead.
            Constants.loginStatusInfo = check
        }

    }

    /**
     * 根据VIP等级和昵称颜色返回真正的昵称颜色
     */
    fun getVipNameColor(
        context: Context, isPretty: Boolean, vipStatus: VipStatus, nmColor: Int,
        @ColorInt defaultColor: Int
    ): Int {
        // Local helper that picks the pretty_color theme attribute for pretty accounts and
        // vip_text_color for the rest. Both the SVIP fallback cases use it.
        fun getColor(): Int {
            return UiUtil.getThemeColor(context, if (isPretty) R.attr.pretty_color else R.attr.vip_text_color)
        }
        val nameColor: Int
        // SVIP is the only case that uses the stored nmColor as a real colour. VIP only compares
        // it with one constant, and every other status ignores it.
        when (vipStatus) {
            VipStatus.SVIP -> {
                nameColor = when (nmColor) {
                    // Zero means no colour is set, so the caller's default is used. This case
                    // comes before parseColor, which would otherwise turn 0 into Color.BLACK.
                    0 -> defaultColor
                    16711680 -> {
                        getColor()
                    }
                    else -> {
                        // Any value parseColor cannot turn into a colour returns -1 and falls back
                        // to the theme colour. For example, 255 becomes "#ff", which is too short
                        // to parse.
                        val color = parseColor(nmColor)
                        if (color == -1) getColor() else color
                    }
                }
            }
            VipStatus.VIP -> {
                // For a pretty VIP account, nmColor equal to 16754944 picks the VIP text colour
                // instead of the pretty colour. Any other nmColor picks the pretty colour, and a
                // VIP account that is not pretty always gets the VIP text colour.
                nameColor = if (isPretty && nmColor != 16754944) {
                    UiUtil.getThemeColor(context, R.attr.pretty_color)
                } else {
                    UiUtil.getThemeColor(context, R.attr.vip_text_color)
                }
            }
            else -> { // 无VIP
                // With no VIP status the stored colour is never used. Only the pretty flag decides
                // between the theme colour and defaultColor.
                nameColor = if (isPretty) {
                    UiUtil.getThemeColor(context, R.attr.pretty_color)
                } else {
                    defaultColor // 返回默认颜色
                }
            }
        }
        return nameColor
    }

    /**
     * Reads the int as hex digits behind '#' and parses it with android.graphics.Color.parseColor.
     * -1 is both the "no colour" input and the failure result, and 0 maps straight to Color.BLACK.
     */
    @ColorInt
    fun parseColor(color: Int): Int {
        when (color) {
            -1 -> return -1
            0 -> return Color.BLACK
        }
        return try {
            // Color.parseColor takes 6 digits as an opaque RGB colour and 8 digits as ARGB, and
            // throws for any other length. For example, 1193046 becomes "#123456", an opaque
            // colour, while 255 becomes "#ff", which throws and yields -1.
            Color.parseColor("#${color.toString(16)}")
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 是否允许发小喇叭
     */
    suspend fun allowSendHorn(): Boolean {
        // Reads the daily horn count and may create or reset it. It never increments the count, so
        // whatever sends the horn must update the record's count for the limits below to take
        // effect.
        val myUid = ApiDelegate.getUid()
        if (!SpUserHelper.isHornAllowed()) { // 自己被禁止发小喇叭
            return false
        }
        val now = ServerSync.getServerTime()
        val hornCountDao = Dao.getGroupHornCountDao()
        var countObj = hornCountDao?.getByUid(myUid)
        // No record means no horn has been counted for this uid yet. A record with count 0 and the
        // current server time is stored and sending is allowed.
        if (countObj == null) {
            countObj = HornCountTable(uid = myUid, timestamp = now, count = 0)
            Dao.getGroupHornCountDao()?.insertSuspend(countObj)
            return true
        }
        // Days are compared with server time from ServerSync, not the device clock, so changing
        // the phone's date does not reset the count.
        if (DateUtil.isSameDay(countObj.timestamp, now)) { // 同一天
            val vip = SpUserHelper.getVipStatus()
            if (vip == VipStatus.VIP) {
                // For VIP the daily limit comes from the server config and defaults to 2 when the
                // config is missing. For example, count 1 with limit 2 allows sending and count 2
                // does not.
                if (countObj.count < (ServiceConfigProxy.groupTrans?.vip?.hornTimes ?: 2)) {
                    return true
                }
            }
            if (vip == VipStatus.SVIP) {
                if (countObj.count < (ServiceConfigProxy.groupTrans?.svip?.hornTimes ?: 3)) {
                    return true
                }
            }
            // Reached when a VIP or SVIP user is at their limit, and also for any other VIP status
            // on the same day. Only an account with no record yet, or the first call of a new day,
            // gets true without a VIP.
            return false
        }
        // 新一天，次数重置
        Dao.getGroupHornCountDao()?.resetCount(uid = myUid, timestamp = now)
        return true
    }

    /**
     * 处理登录失败
     */
    fun handleLoginError(code: Long, response: PbUser.UserLoginQueryResponse, action: (() -> Unit)?) {
        // Only 401 and 410 get their own dialogs. Any other code runs the caller's action, if
        // there is one, and 200 is not excluded here.
        when (code) {
            401L -> { // token失效
                TokenFailDialog.instance.show(UiUtil.getString2(R.string.token_fail_please_login_again))
            }
            410L -> { // 账号被禁用
                // The disable info from the response is passed to the ban dialog so it can show
                // why the account was disabled, with an empty second argument.
                val disable = response.getDisable()
                BanDialog.instance.showDialog(disable, "")
            }
            else -> action?.invoke()
        }
    }

    /**
     * 重置会话
     */
    fun resetSession(isSwitchAccount: Boolean) {
        // 断开长连接
        ApiDelegate.disconnect()
        // 禁止长连接
        ApiDelegate.setConnectEnabled(false)
        // 禁止自动登录
        ApiDelegate.setAutoLogin(false)
        // The uid, token and login flag are cleared after the connection is disabled, so the
        // delegate does not log in again with the old account.
        ApiDelegate.setLogin(false)
        ApiDelegate.setUid(0L)
        ApiDelegate.setToken("")
        // Switching account keeps the Isis state. Only a full logout clears the login state and
        // the private key.
        if (!isSwitchAccount) {
            Isis.setLoginState(false)
            Isis.cleanPriKey()
        }
    }

    /**
     * 构建用户搜索结果
     */
    fun buildSearchEntity(searchKey: String, userTable: UserTable): SearchUserGroupEntity {
        // 标签
        var tagLabels: List<String>? = null
        // Tags are stored as a JSON array of strings. An empty string, the literal "null" or "[]"
        // leave tagLabels null instead of being parsed.
        if (userTable.tags.isNotEmpty() && userTable.tags != "null" && userTable.tags != "[]") {
            // The parsed order is reversed. For example, tags "[\"a\",\"b\"]" produce ["b","a"]. A
            // malformed tags string makes fromJson throw out of this method.
            val labels = GsonUtils.getGson().fromJson(
                userTable.tags,
                Array<String>::class.java
            ).reversed()
            tagLabels = labels
        }

        // searchTag is filled with searchKey, not with userTable's uid.
        val userSearch = UserSearch(
            searchTag = searchKey,
            userLabels = tagLabels,
            userDb = userTable
        )
        // itemType 3 marks this result as a user entry for the search list that consumes
        // SearchUserGroupEntity.
        return SearchUserGroupEntity(itemType = 3, searchInput = searchKey, userData = userSearch)
    }

    /**
     * 解析用户设置中的昵称颜色
     */
    fun parseUserColor(sets: ByteArray?): Int {
        // Any parse failure, including bad or missing bytes, is caught and ends as -1, the same
        // "no colour" value that parseColor and getVipNameColor treat as unset.
        val userSets = try {
            PbUserEx.UserBasicSets.parseFrom(sets)
        } catch (e: Exception) {
            null
        }
        if (userSets == null) {
            return -1
        } else {
            // Bit 1 of flags says whether a custom colour is set. For example, flags 3 returns the
            // colour, and flags 1 returns -1 even when a colour value is stored.
            if (userSets.getFlags() and (1 shl 1) > 0) {
                return userSets.getColor()
            } else {
                return -1
            }
        }
    }

    /**
     * 跳转到登录选择页
     */
    fun gotoLoginSelect() {
        // showingBan is cleared here because the ban flow ends by returning to the login page.
        // Otherwise later checkPhoneVerify calls would still return early.
        BanDialog.showingBan = false
        VmInjector.clear()
        // handleLoginRedirect is asked first. The login choice page opens only when it returns
        // false.
        if (!ArouterUtils.handleLoginRedirect()) {
            LogUtil.logError( "this==b 跳转到登录选择页")
            ArouterUtils.openLoginChoose()
        }
        // The pages over the main screen are finished after the next page has been requested.
        AppManager.finishAll()
    }

    /**
     * 登录后初始化
     */
    fun initAfterLogin() {
        // 加载气泡数据
        loadBubbleUse()
        // 注册推送通道
        initPush()
        // The processor gets its secret manager and notifier before onResume, so both are set by
        // the time it starts working for the new session.
        val repository = ConversationMessageProcessor.getInstance()
        repository.secretManager = ConversationSecreterManager()
        repository.notification = INotification.createNotifier(110)
        repository.onResume()
        // Registers the listener that logoutMustDo later removes with unregisterAutoLoginListener,
        // then starts the contact-related loads for the new account.
        val contactProxy = ContactProxy
        contactProxy.registerAutoLoginListener()
        contactProxy.resetFriendsByLogin()
        contactProxy.querySecretStatus()
        contactProxy.getGroupConfig()
        contactProxy.getScoreConfig()
        contactProxy.getBlackListMain()
        contactProxy.getAllFriendsLabels()
        // The new-friends count, as the auto login's refresh asks it (a page login is no auto login).
        contactProxy.getFriendUnRedCount()
        BubbleQueryer.syncBubbleData()
        MessageGroupQueryer.load()
    }

    /**
     * 登录成功后保存数据
     *
     * @param response 登录请求结果
     * @param loginType 登录类型
     */
    suspend fun saveLoginData(response: PbUser.UserLoginQueryResponse, loginType: Int) {
        // Appeal state from any earlier account is cleared before the new user's data is written.
        val globalHolds = SpHoldHelper
        globalHolds.appealTextTo = ""
        globalHolds.appealTimeUser = 0L
        val loginUser = response.getUser()
        // The global uid and server time are set before any other data, from the response itself.
        // A missing user gives uid 0.
        BasicConstants.userId = loginUser?.getUid() ?: 0L
        ServerSync.setServerTime(response.getTm())
        val userHelper = SpUserHelper
        userHelper.token = response.getToken() ?: ""
        val user = response.getUser()
        if (user != null) {
            var lastLoginTime = 0L
            val phone = user.getPhone() ?: ""
            // The phone string is split into number and zone by parsePhoneAndZone. The two parts
            // are stored separately, while the account and user tables keep the full string.
            val phoneZone = userHelper.parsePhoneAndZone(phone)
            userHelper.phone = phoneZone.first
            userHelper.phoneZone = phoneZone.second
            userHelper.uid = user.getUid()
            userHelper.batIdx = user.getXid() ?: ""
            userHelper.nickname = user.getName() ?: ""
            userHelper.avatar = user.getAvatar() ?: ""
            userHelper.gender = user.getGender()
            userHelper.official = user.getOfficial()
            userHelper.birthday = user.getBirthday()
            userHelper.signature = user.getSignature() ?: ""
            userHelper.inviter = user.getInviter()
            userHelper.email = user.getEmail() ?: ""
            // Stored as the bitwise inverse of the server switches, so each bit has the opposite
            // meaning locally. For example, switches 0 are stored as -1 with every bit set.
            userHelper.userPubSet = user.getSwitches().inv()
            userHelper.prettyExpireTime = user.getNxtm()
            userHelper.vipExpireTime = user.getVip()
            userHelper.userTags = user.getLabels()
            userHelper.category = user.getCategory()
            userHelper.riskGrade = user.getGrade()
            // The colour is parsed from the raw sets bytes once at login. colorSetInt is -1 when
            // no custom colour flag is set or the bytes cannot be parsed.
            userHelper.colorSetInt = parseUserColor(user.getSets().toByteArray())
            userHelper.userRegisterTm = user.getCtm()
            userHelper.dataModifyTm = user.getMtm()
            // 登录成功的时候插入该账号信息到数据库
            var type = 101
            // type defaults to 101. BAT login stores 201, email stores 301, and the provisional
            // branch keeps 101. Any other login type becomes 201 only when the phone is no usable number.
            // Only the first three branches clear and replace the last-login record and set its
            // time.
            if (loginType == 201) {// bat登录
                globalHolds.clearLastLoginInfo()
                globalHolds.lastLoginIndex = user.getXid() ?: ""
                lastLoginTime = response.getTm()
                type = 201
            } else if (Constants.isProvisionalCode(loginType)) { // 手机登录
                globalHolds.clearLastLoginInfo()
                globalHolds.lastLoginPhone = user.getPhone() ?: ""
                lastLoginTime = response.getTm()
            } else if (Constants.isRedirectCode(loginType)) { // 邮箱登录
                globalHolds.clearLastLoginInfo()
                globalHolds.lastLoginEmail = user.getEmail() ?: ""
                lastLoginTime = response.getTm()
                type = 301
            } else {
                // In this branch type becomes 201 when isValidPhone() returns true and otherwise
                // stays 101, and no last-login record is cleared or replaced.
                type = if (user.getPhone().isValidPhone()) 201 else type
            }
            globalHolds.lastLoginAvatar = user.getAvatar() ?: ""
            globalHolds.lastLoginName = user.getName() ?: ""
            // Only the BAT, provisional and redirect branches set lastLoginTime, so other login
            // types keep the previously stored last-login time.
            if (lastLoginTime > 0L) {
                globalHolds.setLastLoginTime(lastLoginTime)
            }

            // 获取账号数据
            val userAccount = Dao.getAccountManageDao().getAccountByUid(response.getUser().getUid())
            if (userAccount != null) {
                userAccount.lastLoginTm = response.getTm()
                userAccount.token = response.getToken() ?: ""
                userAccount.hasUnlockPwd = userHelper.isSetUnlockPwd
                userAccount.batId = user.getXid() ?: ""
                userAccount.phone = user.getPhone() ?: ""
                userAccount.email = user.getEmail() ?: ""
                // A loginType of zero or below keeps the login type already stored on the account
                // row, so a login with no type does not overwrite it.
                userAccount.loginType = if (loginType > 0) type else userAccount.loginType
                userAccount.avatar = user.getAvatar() ?: ""
                userAccount.nickName = user.getName() ?: ""
                Dao.getAccountManageDao().updateSuspend(userAccount)
            } else {
                val accountData = AccountManageTable(
                    uid = response.getUser().getUid(),
                    lastLoginTm = response.getTm(),
                    token = response.getToken() ?: "",
                    hasUnlockPwd = userHelper.isSetUnlockPwd,
                    phone = user.getPhone() ?: "",
                    email = user.getEmail() ?: "",
                    batId = user.getXid() ?: "",
                    loginType = type,
                    avatar = user.getAvatar() ?: "",
                    nickName = user.getName() ?: ""
                )
                Dao.getAccountManageDao().insertSuspend(accountData)
            }
        }
        // 设置web在线状态
        val webOnline = if (response.getInfoList() != null && response.getInfoCount() > 0) {
            WebOnlineBean(true, "")
        } else {
            WebOnlineBean(false, "")
        }
        Constants.webOnline = webOnline
        // The user table write is in its own try block. A failure there is logged and does not
        // undo the preferences and account data already saved above.
        try {
            val userBean = response.getUser()
            // The update path writes the same server fields as the insert path, so the cached user
            // row matches the login response either way.
            val userTable = Dao.getUserDao()?.getUserByUid(userBean.getUid())
            if (userTable != null) {
                userTable.uid = userBean.getUid()
                userTable.batId = userBean.getXid() ?: ""
                userTable.nickname = userBean.getName() ?: ""
                userTable.avatar = userBean.getAvatar() ?: ""
                userTable.gender = userBean.getGender()
                userTable.birthday = userBean.getBirthday()
                userTable.signature = userBean.getSignature() ?: ""
                userTable.phone = userBean.getPhone() ?: ""
                userTable.email = userBean.getEmail() ?: ""
                userTable.prettyExpireTm = userBean.getNxtm()
                userTable.vip = userBean.getVip()
                userTable.riskGrade = userBean.getGrade()
                userTable.tags = userBean.getLabels()
                userTable.sets = userBean.getSets().toByteArray()
                userTable.official = userBean.getOfficial()
                Dao.getUserDao()?.updateSuspend(userTable)
            } else {
                val userData = UserTable(
                    uid = userBean.getUid(),
                    batId = userBean.getXid() ?: "",
                    nickname = userBean.getName() ?: "",
                    avatar = userBean.getAvatar() ?: "",
                    gender = userBean.getGender(),
                    birthday = userBean.getBirthday(),
                    signature = userBean.getSignature() ?: "",
                    phone = userBean.getPhone() ?: "",
                    email = userBean.getEmail() ?: "",
                    prettyExpireTm = userBean.getNxtm(),
                    vip = userBean.getVip(),
                    riskGrade = userBean.getGrade(),
                    tags = userBean.getLabels(),
                    sets = userBean.getSets().toByteArray(),
                    official = userBean.getOfficial()
                )
                Dao.getUserDao()?.insertSuspend(userData)
            }
        } catch (e: java.lang.Exception) {
            LogUtil.logErrorThrowable(e)
        }
    }

    /**
     * 登出
     * @param inCoroutine 是否在协程中调用
     */
    fun logout(inCoroutine: Boolean = true, isSwitchAccount: Boolean = false, needGotoLogin: Boolean = true, listener: OnLoginOutListener? = null) {
        // On the coroutine path, the web kick-out and signOut run first on an IO thread.
        // logoutMustDo then runs on the main thread whether those requests succeed or throw, so
        // local cleanup does not depend on the network.
        if (inCoroutine) { // 协程
            CoroutineTaskHelper.runIoThreadTryCatch({
                // The web client is only kicked out on a full logout while the long connection is
                // connecting. Switching accounts leaves it alone.
                if (!isSwitchAccount && ApiDelegate.isConnecting()) { // 长连接中
                    // 断开WEB客服端
                    WebRepository().kickOutWeb()
                }
                // 请求API退出登录
                MsgApi.getInstance().signOut()
                // 清除所有数据
                withContext(Dispatchers.Main) {
                    logoutMustDo(isSwitchAccount, needGotoLogin, listener)
                }
            }, { _, _ ->
                withContext(Dispatchers.Main) {
                    logoutMustDo(isSwitchAccount, needGotoLogin, listener)
                }
            })
        } else { // 主动创建线程调用
            // The non-coroutine path skips the web kick-out and the signOut request and only does
            // the local cleanup.
            UiUtil.runOnNewThread {
                logoutMustDo(isSwitchAccount, needGotoLogin, listener)
            }
        }
    }

    /**
     * 显示退出登录弹窗
     */
    fun showLogoutDialog(context: Context) {
        (if (!SpUserHelper.isSetLoginPwd) { // 未设置登录密码
            // Without a login password, the dialog asks the user to set one, and its action opens
            // the set-password page instead of logging out.
            DialogUtils.obtainNoticeSetPwdDialog(context) {
                ARouter.getInstance().build("/user/SetLoginPwdActivity").navigation()
            }
        } else {
            DialogUtils.obtainLoginOutDialog(context) {
                // logout() with its defaults: coroutine path, full logout, and the login page
                // afterwards.
                logout()
            }
        }).show()
    }

    /**
     * 登出必须做的事
     */
    private fun logoutMustDo(isSwitchAccount: Boolean, needGotoLogin: Boolean, listener: OnLoginOutListener?) {
        // Clearing the message group cache and stopping vote work happen on the IO thread.
        // Everything else is posted to the main thread, and any exception from the IO block shows
        // its message in a toast.
        CoroutineTaskHelper.runIoThreadTryCatch({
            MessageGroupCache.clear()
            GroupVoteManager.stopWork()
            CoroutineTaskHelper.runMainThread { // 确保都在主线程里执行
                UserCache.clearMemory()
                GroupCache.clearCache()
                GroupMemberCache.clear2()
                AvatarLoader.clearMemoryCache()
                ImageLoadBuilder.clearCache()
                AudioFetcher.unfreeze()
                FileFetcher.unfreeze()
                ConversationMediaUploader.cancelAll()
                Constants.adminKickoutQuery = null
                HttpConstant.token = ""
                HttpConstant.userId = 0L
                HttpConstant.basicInfo = null
                Constants.webOnline = WebOnlineBean(false, "")
                Constants.lastPollTime = 0L
                Constants.ready = false
                SpUserHelper.isTodaySendBatchMsg = false
                Constants.notifyEnabled = true
                Constants.lastNotice = Pair(0L, "")
                // Clears the check on every name-colour option and then checks the last one, so
                // the options start from the last entry for the next user. The cast assumes the
                // last element is a NameColorBean.
                UiUtil.getNameColorBeans().forEach {
                    it.isCheck = false
                }
                (UiUtil.getNameColorBeans().last() as NameColorBean).isCheck = true
                Constants.webOnline = WebOnlineBean(false, "")
                bubbleQueried = false
                Constants.pendingFlag = null
                Constants.selectedTag = ""
                Constants.collectConfig = null
                // resetSession runs before the database is closed and the processor released, so
                // the connection is already disabled while stored data goes away.
                resetSession(isSwitchAccount)
                DbRoom.closeDatabaseOnUiThread()
                ConversationMessageProcessor.release()
                ContactProxy.unregisterAutoLoginListener()
                RemindScheduler.resetScheduler()
                SingleCallProxy.reset(true) // 关闭实时语音
                NCRHelper.clearState(true) // the nearby rooms' socket, logged in as this user
                HttpImageCaptchaHelper.clearTagCounts()
                // Preferences are cleared after resetSession and the cache resets, so each reset
                // above still runs while the old user's preferences exist.
                SpUserHelper.clearPreference()
                MsgUnreadCountBroadcaster.getInstance().setMsgUnreadCount(0)
                MsgUnreadCountBroadcaster.getInstance().setFriendCount(0)
                // Only a full logout with needGotoLogin opens the login page. Switching accounts
                // leaves navigation to the caller, which the listener below can handle.
                if (!isSwitchAccount && needGotoLogin) {
                    UiUtil.runOnNewThread {
                        gotoLoginSelect()
                    }
                }
                // The listener is called after all resets and the unread counts have been zeroed.
                // The login page request may still be in progress on its own thread.
                listener?.onLoginOut()
            }
        }, { _, e ->
            UiUtil.showToast("e:${e.message}")
        })
    }

    /**
     * 设置登录成功后的session
     */
    fun setLoginSession(userId: Long, token: String) {
        // The connection is enabled, auto login turned on and the credentials set before
        // connect(), which comes last so the connection uses the new uid and token.
        ApiDelegate.setConnectEnabled(true)
        ApiDelegate.setAutoLogin(true)
        ApiDelegate.setLogin(true)
        ApiDelegate.setUid(userId)
        ApiDelegate.setToken(token)
        ApiDelegate.isAutoLogin()
        ApiDelegate.connect()
    }

    /**
     * 拉取收藏配置
     */
    fun loadCollectConfig() {
        // The config is fetched at most once per session. It is stored only on success, so a
        // failed request is tried again on the next call, and logoutMustDo sets it back to null.
        if (Constants.collectConfig != null) {
            return
        }
        CoroutineTaskHelper.runIoThread {
            val response = UserRepository().collectPwdConfig()
            if (response.successExt()) {
                Constants.collectConfig = response.body!!
            }
        }
    }

    /**
     * 加载气泡数据
     */
    fun loadBubbleUse() {
        if (bubbleQueried) {
            return
        }
        // The request runs on an IO thread, and bubbleQueried only changes once the response
        // arrives.
        CoroutineTaskHelper.runIoThread {
            val response = BubbleRepository().myBubbleUsed()
            if (!response.success()) {
                bubbleQueried = false
                return@runIoThread
            }
            bubbleQueried = true
            // The bubble meta from the response body is applied to the user's preferences.
            val body = response.body!!
            val meta = body.getMeta()
            SpUserHelper.applyBubbleMeta(meta)
        }
    }

    /**
     * 注册推送
     */
    fun initPush() {
        // With no supported push channel, neither registration nor the token report happens.
        if (!PushBusiness.isAnyPushSupported) {
            return
        }
        PushBusiness.getInstance().register()
        // 上报推送
        PushTokenReporter.obtain().handleLogin(null, null)
    }

    /**
     * 检测手机号辅助认证
     * @param check 认证信息
     */
    fun checkPhoneVerify(phone: String, check: PbUser.UserLoginStatusInfo) {
        if (Constants.muted || BanDialog.showingBan) { // 正在约束中
            return
        }
        // Opening the account security page itself should not start the check again, so nothing
        // happens when that page is already on top.
        val checkActName = Router.resolvePath("/user/AccountSecurityActivity") // 需要结束的Activity类名
        val localClassName = AppManager.getTopActivity()?.localClassName ?: ""
        if (localClassName == checkActName) {
            return
        }
        LogUtil.logVerbose( "this==  认证时间 ptn=${TimeUtils.millis2String(check.getPtn())}  ptv=${TimeUtils.millis2String(check.getPtv())}  pcs=${check.getPcsValue()}")
        val serverNow = ServerSync.getServerTime()
        // The check fires when ptn is a time from 1 up to the current server time, or when the
        // status is PCS_Notify or PCS_Verify. A ptn of 0 never matches the range, so only the
        // status decides then.
        if ((check.getPtn() in 1L..serverNow)
            || check.getPcs() == PbUser.PhoneCheckStatus.PCS_Notify
            || check.getPcs() == PbUser.PhoneCheckStatus.PCS_Verify) { // 到认证时间了

            // 延迟1秒后处理
            ThreadUtils.postToUiThreadDelayed(1000L) {
                // Posted to the UI thread one second later. Because of the delay,
                // finishActivitiesAndRelogin checks the muted and ban guards again itself.
                finishActivitiesAndRelogin(check, phone, checkActName)
            }
        }
    }

    /**
     * 更新界面上的昵称颜色
     */
    fun setNameColor(
        context: Context, tvName: TextView, isPretty: Boolean, vipStatus: VipStatus,
        nmColor: Int, @ColorInt defaultColor: Int, ignoreVip: Boolean = false
    ) {
        // With ignoreVip the stored colour is used almost as is. -1 means no colour, and opaque
        // black falls back to defaultColor, so only other values reach the TextView unchanged.
        if (ignoreVip) { // 忽略VIP颜色
            when (nmColor) {
                -1 -> {
                    tvName.setTextColor(if (isPretty) UiUtil.getThemeColor(context, R.attr.pretty_color) else defaultColor) // 默认颜色
                }
                -0x1000000 -> { // 黑色
                    tvName.setTextColor(defaultColor) // 默认颜色
                }
                else -> {
                    tvName.setTextColor(nmColor)
                }
            }
        } else {
            // Without ignoreVip the colour follows the VIP and pretty rules in getVipNameColor.
            tvName.setTextColor(getVipNameColor(context, isPretty, vipStatus, nmColor, defaultColor))
        }
    }

    /**
     * Reads the colour from the raw settings bytes with parseUserColor, then applies the same VIP
     * rules as getVipNameColor. Bytes without the colour flag give -1, which an SVIP account turns
     * into the theme colour.
     */
    fun getVipColorFromBytes(context: Context, isPretty: Boolean, vipStatus: VipStatus, sets: ByteArray?, @ColorInt defaultColor: Int): Int {
        return getVipNameColor(context, isPretty, vipStatus, parseUserColor(sets), defaultColor)
    }

}
