/*
 * Backs the user settings screens. Most public actions run their work through launchOnIoTryCatch,
 * call a repository or the local Dao, update cached values in SpUserHelper, and report the result
 * through one of the LiveData fields below. Server-backed toggles follow one order: send the
 * request, change the cached userPubSet bits only on success, then post a flag or a pair. Local
 * user rows are read and written through Dao.userDao; when it is null, those local steps are
 * skipped without error. After the server accepts a delete, the delete actions reuse the suspend
 * helpers updateUserAbi and updateUserAbs.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.InfoModifyBean
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.repository.UserSetRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.LocalSearch
import com.calnevio.logger.LogUtil
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponRepository
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.ChatSecretListBean
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

class UserInfoSettingVM : DeviceBaseViewModule() {
    /**
     * Repositories are built lazily on first use, so a screen that never triggers an action never
     * creates them.
     */
    val userSetRepository by lazy { UserSetRepository() }
    private val userRepository by lazy { UserRepository() }
    private val fileRepository by lazy { FileRepository() }
    private val groupRepository by lazy { GroupRepository() }
    val couponRepository by lazy { CouponRepository() }

    /**
     * 用户信息设置事件
     */
    val userInfoSettingLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 设置用户各种开关
     */
    val openUserSetLiveData by lazy { MutableLiveData<Pair<Boolean, Long>>() }

    /**
     * 群通知
     */
    val groupNotificationLiveData by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }

    /**
     * 保存秘密
     */
    val saveSecretLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 秘密列表
     */
    val secretListLiveData by lazy { MutableLiveData<List<ChatSecretListBean>?>() }

    /**
     * 聊天秘密人员刷新
     */
    val chatSecretMemberLiveData by lazy { MutableLiveData<List<UserTable>?>() }
    val secretDelAllLiveData by lazy { MutableLiveData<Int>() }

    /**
     * 删除秘密
     */
    val chatSecretDelLiveData by lazy { MutableLiveData<Int>() }

    /**
     * 添加秘密
     */
    val chatSecretAddLiveData by lazy { MutableLiveData<List<UserTable>>() }

    /**
     * 添加隐身通知
     */
    val cloakingAddLiveData by lazy { MutableLiveData<List<UserTable>>() }

    /**
     * 删除隐身通知
     */
    val cloakingDelLiveData by lazy { MutableLiveData<Int>() }

    /**
     * 隐身成员
     */
    val chatInvisibleMemberLiveData by lazy { MutableLiveData<List<UserTable>?>() }

    /**
     * 选择的成员
     */
    val selectedMemberLiveData by lazy { MutableLiveData<String>() }

    /**
     * invisible
     */
    val invisibleMemberIdsLiveData by lazy { MutableLiveData<String>() }

    /**
     * 切换密码
     */
    val changeCurrentSecretLiveData by lazy { MutableLiveData<String>() }

    /**
     * 隐私设置
     */
    val privacySetLiveData by lazy { MutableLiveData<Pair<Boolean, PbUser.UserPrivSetsFlags>>() }

    /**
     * 全球通知
     */
    val globeNoticeLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 客服token
     */
    val tokenLiveData by lazy { MutableLiveData<String>() }

    /**
     * 入群方式-允许群主或管理员邀请您入群
     */
    val toggleInviteGroupLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 入群方式-允许成员申请入群
     */
    val toggleApplyGroupLiveData by lazy { MutableLiveData<Boolean>() }
    val canModifyByCardLiveData by lazy { MutableLiveData<InfoModifyBean>() }

    /**
     * Holds the cached hasAnswer flag after checkHasSafeAnswer, or 1 when the check throws.
     */
    val hasSafeAnswerLiveData by lazy { MutableLiveData<Int>() }

    /**
     * 搜索分身结果
     */
    val cloakSearchLiveData by lazy { MutableLiveData<List<LocalSearch>?>() }

    /**
     * Applies only the non-null fields of infoBean, first to the cached preferences and then to
     * the local row for SpUserHelper.uid. A bean with just a nickname therefore leaves avatar,
     * gender, birthday and signature untouched in both places. The settings event is posted as
     * true on every path that returns normally.
     */
    suspend fun saveModifyInfo(infoBean: InfoModifyBean) {
        infoBean.avatar?.let {
            SpUserHelper.avatar = it
        }

        infoBean.nickName?.let {
            SpUserHelper.nickname = it
        }

        infoBean.gender?.let {
            // The gender code is stored as given. The user row at the gender update below uses
            // the same value so the two stay equal.
            SpUserHelper.gender = it
            // Only a gender change records this wall-clock time in milliseconds.
            SpHoldHelper.setModifyGenderTime(System.currentTimeMillis())
        }

        infoBean.birthday?.let {
            SpUserHelper.birthday = it
        }

        infoBean.signature?.let {
            SpUserHelper.signature = it
        }

        val user = Dao.userDao?.getUserByIdAsync(SpUserHelper.uid)
        // Preferences are already updated here. A missing local row still reports success and
        // requests the task report, but nothing is broadcast.
        if (user == null) {
            userInfoSettingLiveData.postValue(true)
            SimpleUtils.requestTaskReport()
            return
        }
        infoBean.avatar?.let {
            user.avatar = it
        }

        infoBean.nickName?.let {
            user.nickname = it
            // The pinyin field is recomputed from the new nickname, so the two fields never
            // disagree after this update.
            user.nicknamePinyin = PinYinUtil.toPinyin(it, true)
        }
        infoBean.birthday?.let {
            user.birthday = it
        }
        infoBean.gender?.let {
            user.gender = it
        }
        infoBean.signature?.let {
            user.signature = it
        }

        Dao.userDao?.updateSuspend(user)
        // The broadcast carries the same object that was just written to the database.
        ContactBroadcaster.notifyUserInfo(arrayOf(user))

        userInfoSettingLiveData.postValue(true)
        SimpleUtils.requestTaskReport()
    }

    /**
     * Sets the same password as the chat secret for each listed user, one request at a time. A
     * failed request skips only that user, and only users with a local row get their abs column
     * and memory cache updated. An exception from any request stops the loop and leaves earlier
     * users already changed.
     */
    suspend fun chatSecretAddAll(password: String, mIds: List<Long>) {
        for (index in mIds.indices) {
            val uid = mIds[index]
            val abs = password

            val userRes = userSetRepository.userSetChatSecret(uid, abs)
            if (userRes.success()) {
                val localUser = Dao.userDao?.getUserByIdAsync(uid)
                localUser?.let {
                    it.abs = abs
                    Dao.userDao?.updateSuspend(it)
                    // The memory cache gets the same object, so reads through UserCache match the
                    // stored row.
                    UserCache.putMemory(it.uid, it)
                }
            }
        }
    }

    /**
     * Returns without change when no row exists. The lists in this class treat abi 1 as
     * membership, and delUserInvisible resets it to 0.
     */
    suspend fun updateUserAbi(uid: Long, abi: Int) {
        val user = Dao.userDao?.getUserByIdAsync(uid) ?: return
        user.abi = abi
        Dao.userDao?.updateSuspend(user)
    }

    /**
     * Same lookup-then-write as updateUserAbi, but for the abs column; chatSecretDel passes an
     * empty string to clear it.
     */
    suspend fun updateUserAbs(uid: Long, abs: String) {
        val user = Dao.userDao?.getUserByIdAsync(uid) ?: return
        user.abs = abs
        Dao.userDao?.updateSuspend(user)
    }

    /**
     * 密码找到了接触人
     */
    fun loadSecretMemberByDb(password: String?) {
        // A thrown error posts null to the member list, so observers get an answer even when the
        // lookup fails.
        launchOnIoTryCatch({ getSecretMemberByDb(password, this@UserInfoSettingVM) }, { postLiveDataValue(chatSecretMemberLiveData, null) })
    }

    /**
     * 检查是否有设置安全答案
     */
    fun checkHasSafeAnswer() {
        launchOnIoTryCatch({
            val res = userRepository.hasSafeAnswer()
            // The cached flag changes only on success (to 1) or on code 406 (to 0). Any other
            // failed response reposts whatever value is already cached.
            if (res.success()) {
                SpUserHelper.hasAnswer = 1
            } else if (res.code == 406) {
                SpUserHelper.hasAnswer = 0
            }
            postLiveDataValue(hasSafeAnswerLiveData, SpUserHelper.hasAnswer)
        }, {
            // A thrown error posts 1 and leaves the cached flag unchanged.
            postLiveDataValue(hasSafeAnswerLiveData, 1)
        })
    }

    /**
     * 跳转到联系人页面
     */
    fun jumpContactActivity(password: String?) {
        // A failure posts an empty string, the same value jumpContactActivityByAbi posts when no
        // users match.
        launchOnIoTryCatch({ jumpContactActivity(password, this@UserInfoSettingVM) }, { selectedMemberLiveData.postValue("") })
    }

    /**
     * 跳转联系人界面
     */
    fun jumpContactActivityByAbi() {
        launchOnIoTryCatch({
            val users = Dao.userDao?.getByAbi(1)

            if (users.isNullOrEmpty()) {
                invisibleMemberIdsLiveData.postValue("")
                return@launchOnIoTryCatch
            }

            val checkList = ArrayList<Long>()
            for (item in users) {
                checkList.add(item.uid)
            }
            // Posts the uids of every abi 1 user as a JSON array, for example [12,34]. An empty
            // table or a failure posts an empty string rather than [].
            invisibleMemberIdsLiveData.postValue(GsonUtils.toJson(checkList.toTypedArray()))
        }, {
            invisibleMemberIdsLiveData.postValue("")
        })
    }

    /**
     * 匹配秘密的联系人
     */
    fun matchContactBySecret(userList: List<UserTable>) {
        launchOnIoTryCatch({ matchContactBySecretWork(userList) }, { errorLiveData.postValue(ViewError(-10000, it.message ?: "")) })
    }

    /**
     * 修改用户信息 通过名片
     */
    fun modifyUserInfoByCard(info: InfoModifyBean) {
        launchOnIoTryCatch({ modifyUserInfoByCardWork(info) }, { handleException(it) })
    }

    /**
     * 保存秘密
     */
    fun saveSecretByDb(password: String) {
        launchOnIoTryCatch({ saveSecretByDbWork(password) }, { handleException(it) })
    }

    /**
     * 搜索分身消息
     */
    fun searchCloaking(keyword: String) {
        launchOnIoTryCatch({ searchCloakingWork(keyword) }, { postLiveDataValue(cloakSearchLiveData, null) })
    }

    /**
     * 设置全球通知
     */
    fun setGlobeNotice(isOn: Boolean) {
        launchOnIoTryCatch({ setGlobeNoticeWork(isOn) }, { errorLiveData.postValue(ViewError(-10000, it.message ?: "")) })
    }

    /**
     * 设置头像
     */
    fun setUserAvatar(path: String, extName: String = "jpg") {
        launchOnIoTryCatch({
            // The profile changes only after the upload succeeds. A null response or a null body
            // both post -11003, while a non-200 code is forwarded with the server's error text.
            val response = fileRepository.uploadFileByPath(path, extName, PbHttp.FileUsages.FU_Avatar)
            if (response == null) {
                errorLiveData.postValue(ViewError(-11003, ""))
                return@launchOnIoTryCatch
            }

            if (response.code != 200) {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
                return@launchOnIoTryCatch
            }
            val bodyData = response.body ?: run {
                errorLiveData.postValue(ViewError(-11003, ""))
                return@launchOnIoTryCatch
            }
            // This goes through launchOnIoTryCatch again via setUserInfo, so errors from that step
            // reach setUserInfo's handler, not the one below.
            setUserInfo(avatar = bodyData.realPath)
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message ?: ""))
        })
    }

    /**
     * 添加隐身好友
     */
    fun addInvisibleUser(uidList: List<Long>) {
        launchOnIoTryCatch({ addInvisibleUser(uidList, this@UserInfoSettingVM) }, {
            postLiveDataValue(errorLiveData, ViewError(-10000, it.message ?: ""))
        })
    }

    /**
     * 修改密码
     */
    fun changeSecret(newPsd: String, index: Long) {
        launchOnIoTryCatch({ changeSecretForUser(newPsd, index) }, { handleException(it) })
    }

    /**
     * 修改用户信息
     */
    fun setUserInfo(avatar: String? = null, nickName: String? = null, gender: Int? = null, birthday: Long? = null, signature: String? = null, flag: Long = -1) {
        // Arguments are reordered here: the work function takes flag first, then nickName before
        // avatar. Callers that leave flag out pass -1.
        launchOnIoTryCatch({ setUserInfoWork(flag, nickName, avatar, gender, birthday, signature) }, { handleException(it) })
    }

    /**
     * 修改所有隐私开启的密码
     */
    fun changeSecretForUsers(oldPsd: String, newPsd: String, uids: List<Long>) {
        launchOnIoTryCatch({ changeSecret(oldPsd, newPsd, this@UserInfoSettingVM, uids) }, { handleException(it) })
    }

    /**
     * 添加密码组
     */
    fun chatSecretAdd(psd: String, uidList: List<Long>) {
        launchOnIoTryCatch({ chatSecretAdd(uidList, this@UserInfoSettingVM, psd) }, { handleException(it) })
    }

    /**
     * 设置用户开关
     */
    fun setUserIsOpenSet(type: Long, switch: Boolean) {
        launchOnIoTryCatch({
            // Every outcome posts a pair of success and the same type. On failure the cached bits
            // stay as they were, and a server failure also goes to postApiError.
            val response = userSetRepository.userIsOpenSetPositive(type, switch)
            if (response.success()) {
                // Sets the stored bit when switch is true and clears it otherwise, so the cached
                // set matches the requested state. Example: userPubSet 0b0110 with type 0b0010 and
                // switch false gives 0b0100.
                SpUserHelper.userPubSet = if (switch) SpUserHelper.userPubSet or type else SpUserHelper.userPubSet and type.inv()
                postLiveDataValue(openUserSetLiveData, Pair(true, type))
            } else {
                postLiveDataValue(openUserSetLiveData, Pair(false, type))
                postApiError(response)
            }
        }, {
            postLiveDataValue(openUserSetLiveData, Pair(false, type))
            handleException(it)
        })
    }

    fun setUserIsOpenSetHighBit(type: Long, isOpen: Boolean, sign: PbSign.Sign? = null) {
        // A failure posts the same (false, type) pair as setUserIsOpenSet; the success path is
        // left to the work function.
        launchOnIoTryCatch({ setUserIsOpenSetHighBitWork(type, isOpen, sign) }, {
            openUserSetLiveData.postValue(Pair(false, type))
            errorLiveData.postValue(ViewError(-10000, it.message ?: ""))
        })
    }

    /**
     * 删除分身用户
     */
    fun delSecret(secret: String, deleteOrSet: Boolean, position: Int) {
        // Unlike most actions here, any thrown error maps to code -91 with a localized message
        // instead of the exception text.
        launchOnIoTryCatch({ delSecret(deleteOrSet, secret, this@UserInfoSettingVM, position) }, { postLiveDataValue(errorLiveData, ViewError(-91, UiUtil.getString2(R.string.del_secret_error))) })
    }

    /**
     * 删除秘密
     */
    fun chatSecretDel(psd: String, uid: Long, index: Int) {
        launchOnIoTryCatch({
            // Clearing is sent as an empty secret for the uid. Only after the server accepts it is
            // the local abs cleared, the psd change announced on the main thread, and the row
            // index posted.
            val response = userSetRepository.userSetChatSecret(uid, "")
            if (!response.success()) {
                errorLiveData.postValue(ViewError(response.code, response.error))
            } else {
                updateUserAbs(uid, "")
                switchMainThread { chatSecretDelNotify(psd) }
                postLiveDataValue(chatSecretDelLiveData, index)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, toErrorMessage(it)))
        })
    }

    /**
     * 删除分身
     */
    fun delUserInvisible(uid: Long, index: Int) {
        launchOnIoTryCatch({
            // Same empty-secret request with two further arguments, 0 and 1. disposeSimpleResult
            // decides success, and only then is abi reset to 0 locally and the index posted.
            val response = userSetRepository.userSetChatSecret(uid, "", 0, 1)
            val result = disposeSimpleResult(response, true)
            if (result) {
                updateUserAbi(uid, 0)
                postLiveDataValue(cloakingDelLiveData, index)
            }
        }, {
            postLiveDataValue(errorLiveData, ViewError(-10000, toErrorMessage(it)))
        })
    }

    /**
     *  设置用户隐私
     */
    fun setUserPrivacy(type: PbUser.UserPrivSetsFlags, isOpen: Boolean) {
        // On failure the pair (false, type) is posted before the error.
        launchOnIoTryCatch({ setUserPrivacyWork(type) }, {
            privacySetLiveData.postValue(Pair(false, type))
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * 获取客服token
     */
    fun fetchAdviceToken() {
        launchOnIoTryCatch({
            val result = userSetRepository.getAdviceToken()
            if (disposeSimpleResult(result, true, false)) {
                // The body is read with !! only after disposeSimpleResult reports success. Every
                // other outcome, including a thrown error, posts an empty token.
                val data = result.body!!
                tokenLiveData.postValue(data.token)
            } else {
                tokenLiveData.postValue("")
            }
        }, {
            tokenLiveData.postValue("")
        })
    }

    fun toggleGroupSystemNotification(close: Boolean) {
        launchOnIoTryCatch({ toggleGroupSystemNotificationWork(close) }, {
            // Errors are logged, then reported as false paired with the requested close value.
            LogUtil.logErrorThrowable(it)
            postLiveDataValue(groupNotificationLiveData, Pair(false, close))
        })
    }

    /**
     * 入群方式-允许群主或管理员邀请您入群
     */
    fun toggleInviteGroup(open: Boolean) {
        launchOnIoTryCatch({
            // A single bit, 1 shl 40.
            val pubSetType = 1099511627776L
            // The request sends !open, the inverse of the UI state, and the same inversion decides
            // the cached bit below.
            val response = userSetRepository.userIsOpenSetPositive(pubSetType, !open)
            if (response.success()) {
                // A success whose body has n below 1 is handled as a failure: nothing is cached,
                // and -99 carries n in its text, for example "n=0".
                if (checkNotNull(response.body).n < 1L) {
                    toggleInviteGroupLiveData.postValue(false)
                    postViewError(ViewError(-99, "n=${response.body!!.n}"))
                } else {
                    // Sets the cached bit to the state asked for once the server confirms (clear
                    // when open, as the page reads it inverted).
                    SpUserHelper.userPubSet = if (open) SpUserHelper.userPubSet and pubSetType.inv() else SpUserHelper.userPubSet or pubSetType
                    toggleInviteGroupLiveData.postValue(true)
                }
            } else {
                toggleInviteGroupLiveData.postValue(false)
                sendError(response.code, response.error)
            }
        }, {
            handleException(it)
        })
    }

    /**
     * 入群方式-允许成员申请入群
     */
    fun toggleInviteGroupApplyMe(open: Boolean) {
        launchOnIoTryCatch({
            // Same flow as toggleInviteGroup with its own mask: open clears the bit and closed
            // sets it, and only after n is at least 1.
            val pubSetType = 8796093022208L
            val response = userSetRepository.userIsOpenSetPositive(pubSetType, !open)
            if (response.success()) {
                if (checkNotNull(response.body).n < 1L) {
                    toggleApplyGroupLiveData.postValue(false)
                    postViewError(ViewError(-99, "n=${response.body!!.n}"))
                } else {
                    SpUserHelper.userPubSet = if (open) SpUserHelper.userPubSet and pubSetType.inv() else SpUserHelper.userPubSet or pubSetType
                    toggleApplyGroupLiveData.postValue(true)
                }
            } else {
                toggleApplyGroupLiveData.postValue(false)
                sendError(response.code, response.error)
            }
        }, {
            handleException(it)
        })
    }

    /**
     * 获取秘密
     */
    fun getChatSecretList() {
        launchOnIoTryCatch({
            // 清除空密码的记录
            Dao.secretDao?.deleteByPassword("")
            // With no local secrets left, the status is requested from ContactProxy and nothing is
            // posted here.
            val localSecrets = Dao.secretDao?.getAllSecrets()
            if (localSecrets.isNullOrEmpty()) {
                ContactProxy.instance.querySecretStatus()
                return@launchOnIoTryCatch
            }
            // Each entry pairs a password with the number of friends getFriendsByAbs returns for
            // it; a null Dao counts as 0. Example: two secrets with 3 and 0 matching friends post
            // two beans, (p1, 3) and (p2, 0).
            val chatList = ArrayList<ChatSecretListBean>(localSecrets.size)
            localSecrets.forEach { secret ->
                val password = secret.password
                val users = Dao.userDao?.getFriendsByAbs(password)
                chatList.add(ChatSecretListBean(password, users?.size ?: 0))
            }
            postLiveDataValue(secretListLiveData, chatList)
        }, {
            postLiveDataValue(secretListLiveData, null)
        })
    }

    fun updateSelfVipOrPretty(busTag: String) {
        // Uses launchOnIo with no error block, unlike the other actions here.
        launchOnIo { updateSelfVipOrPrettyWork(busTag) }
    }

    /**
     * 数据库加载隐身用户列表
     */
    fun loadInvisibleUserListByDb() {
        launchOnIoTryCatch({
            val users = Dao.userDao?.getByAbi(1)
            // An empty or missing result is posted as null, so observers see null both for no
            // members and for a failure; only the failure path also posts an error.
            if (!users.isNullOrEmpty()) {
                postLiveDataValue(chatInvisibleMemberLiveData, users)
            } else {
                postLiveDataValue(chatInvisibleMemberLiveData, null)
            }
        }, {
            postLiveDataValue(chatInvisibleMemberLiveData, null)
            postLiveDataValue(errorLiveData, ViewError(-10000, toErrorMessage(it)))
        })
    }
}
