package com.calnevio.base.proxycontact

import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.proxy.BaseProxy
import com.calnevio.base.view.dialog.BottomReportInfoDialog
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.base.work.repository.NewsReps
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.calnevio.utils.common.Stopwatch
import com.google.protobuf.MessageLite
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Job
import org.json.JSONObject

object ContactProxy : BaseProxy(), OnAutoLoginListener {

    /** The object itself, for callers that write ContactProxy.instance. */
    @JvmField
    val instance: ContactProxy = this

    private var loginFlag = false
    private val contactRepository by lazy { ContactRepository() }
    private val friendRep by lazy { FriendRepository() }
    private val repReport by lazy { ReportRepository() }
    private val mNewsReps by lazy { NewsReps() }

    fun updateLoginFlag(flag: Boolean) {
        loginFlag = flag
    }

    fun registerAutoLoginListener() {
        ApiDelegate.addAutoLoginListener(this)
    }

    fun unregisterAutoLoginListener() {
        ApiDelegate.removeAutoLoginListener(this)
    }

    private var circleUnRedJob: Job? = null
    private var friendUnRedJob: Job? = null
    private var groupConfigJob: Job? = null
    private var resetFriendsJob: Job? = null
    private val stopWatch: Stopwatch by lazy { Stopwatch() }


    override fun onAutoLogin(type: Int, msgId: Long, errMsg: String?, body: MessageLite?) {
        // Only this type and msgId with a non-null body trigger the refresh. Other callbacks are
        // ignored.
        if (2 == type && 200L == msgId && null != body) {
            (stopWatch.elapsedTime).let {
                // 首次或距上次超过 5 分钟
                if (it == 0L || it > 300000L) {
                    getBlackListMain()
                    appClickStatic()
                }
            }
            getGroupConfig()
            getScoreConfig()
            getFriendUnRedCount()
            getCircleUnRedCount(0)
            querySecretStatus()
            getAllFriendsLabels()
            ContactObservable.notifyRefreshed()
        }
    }

    fun getBlackListMain() {
        launchOnIoTryCatch(
            request = { contactRepository.getBlackListMain() },
            loadCatch = { }
        )
    }

    private fun sendVerificationMsg(
        uid: Long,
        type: Int,
        sendMsg: String,
        remark: String,
        sign: PbSign.Sign // 验证 sign
    ) {
        launchOnIoTryCatch(
            request = { contactRepository.sendVerificationMsg(uid, sendMsg, type, sign, remark) },
            loadCatch = { sendVerificationMsg2(it) }
        )
    }

    suspend fun getSingleUserOnline(user: UserTable) {
        val dataDB = contactRepository.queryUsersOnlineInfo(mutableListOf(user.uid))
        if (dataDB.success()) {
            // Only the first entry is applied, since just one uid was queried.
            if (dataDB.body!!.dataCount > 0) {
                DbConverter.updateUserOnline(dataDB.body!!.dataList[0], user)
            }
        }
    }

    // 获取好友是否在线

    /**
     * 查询好友是否在线
     * @param posUModels       当前分页好友列表信息
     */
    fun getFriendsOnline(posUModels: List<UserTable>? = null) {
        launchOnIoTryCatch(
            request = { contactRepository.getFriendsOnline(posUModels) },
            loadCatch = { }
        )
    }

    fun getScoreConfig() {
        launchOnIoTryCatchPrintTrack(request = { fetchScoreConfig(contactRepository) })
    }

    // 举报信息
    fun reportInfo(db: Any, tag: List<BottomReportInfoDialog.ReportTag>) {
        // Only user or group rows can be reported. Any other value is dropped silently.
        if (db !is UserTable && db !is GroupInfoTable) {
            return
        }
        launchOnIoTryCatchPrintTrack(request = { repReport.reportInfo(tag, db) })
    }

    fun querySecretStatus() {
        launchOnIoTryCatchPrintTrack(request = { fetchSecretStatus(friendRep) })
    }

    fun reportAvatar(any: Any?) {
        launchOnIoTryCatchPrintTrack(request = { repReport.reportAvatar(any) })
    }

    fun getGroupConfig() {
        // Cancels the previous request so only the latest one writes its result.
        tryLogOnly { groupConfigJob?.cancel() }
        groupConfigJob = launchOnIoTryCatchPrintTrack(request = {
            // The group activity and game settings, each read by its own task.
            val cs = contactRepository.getGroupNumConfig().takeIf { it.success() }
                ?.body?.dataList?.firstOrNull()?.cs ?: return@launchOnIoTryCatchPrintTrack
            val obj = JSONObject(cs)
            tryLogOnly(GroupActiveConfigTask(obj))
            tryLogOnly(GroupGameConfigTask(obj))
        })
    }

    fun getFriendUnRedCount() {
        tryLogOnly { friendUnRedJob?.cancel() } // 更新好友申请 红点信息
        friendUnRedJob = launchOnIoTryCatchPrintTrack(request = {
            friendRep.getFriendUnRedCount().let { if (it.first) MsgUnreadCountBroadcaster.setFriendCount(it.second) }
        })
    }

    // 获取圈子是否有新帖子
    fun getCircleHasNew() {
        launchOnIoTryCatchPrintTrack(request = { mNewsReps.getCircleHasNew() })
    }

    fun getCircleUnRedCount(tag: Int) {
        circleUnRedJob = launchOnIoTryCatchPrintTrack(request = { friendRep.getCircleUnRedCount(tag) })
    }


    /**
     * 用户登录后刷新用户好友列表
     */
    fun resetFriendsByLogin() {
        resetFriendsJob = launchOnIoTryCatchPrintTrack(
            request = { friendRep.resetFriendsByLogin() }
        )
    }

    suspend fun resetFriends(frdList: List<UserTable>? = null) {
        // Cancels a pending login refresh so it cannot overwrite the table while this rewrite
        // runs.
        resetFriendsJob?.takeIf { it !== kotlin.coroutines.coroutineContext[Job] }?.cancel()
        val fxRespond = if (frdList != null && frdList.isNotEmpty()) {
             ArrayList<UserTable>().apply { addAll(frdList) }
        } else {
             // With no list given, page 0 is fetched from the server and SecretFriends is cleared.
             arrayListOf<UserTable>().also { friendRep.getFriendInfoByPage(0, it) }.apply { SecretFriends.clear3() }
        }
        // An empty list returns before the table is touched, so the stored friends are kept.
        if (fxRespond.size <= 0) {
            switchIoThread { resetFriendsFinish(fxRespond) }
            return
        }
        // queryUserInfo writes each fetched info into the matching row of fxRespond, by uid.
        contactRepository.queryUserInfo(fxRespond)
        // The table is emptied and refilled so it holds exactly fxRespond. Memory is filled from
        // the same list afterwards.
        Dao.userDao?.clearAllSuspend()
        Dao.userDao?.insertAllSuspend(fxRespond)
        for (element in fxRespond) {
            UserCache.putMemory(element.uid, element)
        }
        switchIoThread { UserCache.updateMemorys(fxRespond); resetFriendsFinish(fxRespond) }
    }

    fun checkFNumAndSave(fdbList: List<UserTable>) {
        launchOnIoTryCatchPrintTrack {
            val serverList = ArrayList<UserTable>()
            friendRep.getFriendInfoByPage(0, serverList)
            SecretFriends.clear3()
            // A different count means friends were added or removed, which needs a full rewrite.
            // Equal counts only update the existing rows.
            if (fdbList.size != serverList.size) {
                resetFriends(serverList)
            } else {
                UserCache.updateMemorys(serverList)
                Dao.userDao?.updateAllSuspend(serverList)
            }
        }
    }

    fun sendVerificationMsgWithCaptcha(
        uid: Long,
        info: String = "",
        type: Int = 257
    ) {
        // The captcha is keyed to the logged-in user, while the request goes to the target uid.
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            uid = SpUserHelper.uid,
            tag = "applyFriendWithCaptcha",
            onSuccess = { sign -> sign?.let { sendVerificationMsg(uid, type, info, "applyFriendWithCaptcha", it) } },
            onCancel = { }
        )
    }

    // 获取所有好友的标签列表
    fun getAllFriendsLabels() {
        launchOnIoTryCatch(
            request = {
                val labelsDbs = friendRep.getAllFriendsLabels()
                switchIoThread { FriendsLabelsObservable.notifyLabelsLoaded(labelsDbs) }
            },
            loadCatch = { }
        )
    }

    fun appClickStatic() {
        launchOnIoTryCatchPrintTrack {
            val appClicks = Dao.appStaticDao?.getAll()
            if (appClicks.isNullOrEmpty()) {
                return@launchOnIoTryCatchPrintTrack
            }
            val clicks = arrayListOf<Long>()
            for (item in appClicks) {
                item.aclCollection?.aclList?.let {
                    // Each click is packed into one Long: id shifted left by 44, the first-time
                    // flag at bit 40, ctm in the low bits. For example, id 2, first time, ctm 1000
                    // gives 2·2^44 + 2^40 + 1000. ctm must stay below 2^40 and id below 2^19, or
                    // the fields overlap or reach the sign bit.
                    for (index in it) {
                        // id 占高位，第 40 位为是否首次，低位为时间
                        clicks.add((item.id shl 44) or ((if (index.isFirst) 1L else 0L) shl 40) or index.ctm)
                    }
                }
            }
            if (clicks.isEmpty()) {
                return@launchOnIoTryCatchPrintTrack
            }
            val request = mNewsReps.appClickStatic(clicks)
            // Collections are cleared only after the server accepts them, so a failed upload is
            // sent again on the next run.
            if (request.success()) {
                for (item in appClicks) {
                    item.aclCollection = null
                }
                Dao.appStaticDao?.updateAllSuspend(appClicks)
            }
        }
    }
}
