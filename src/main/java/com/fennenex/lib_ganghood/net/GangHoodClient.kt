/*
 * Wraps NetApi in a singleton that builds protobuf requests and hands results back to callers.
 * Socket calls such as room entry, attacks, equipment, login, room roster and chat messages fill a
 * query, often with the room id and role from UserConfig. They pass NetApi an NOnRequestCallback
 * that forwards to optional lambdas. Suspend calls await NetApi and either pass the response to an
 * HttpCallBack or return it. Shared state is limited to UserConfig, which exitRoom writes the room
 * id into, and JhHelper, which stores the uid and token after a successful login.
 */
package com.fennenex.lib_ganghood.net

import com.calnevio.jh.PbjhAlias
import com.calnevio.jh.PbjhEquip
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhScene
import com.calnevio.jh.PbjhTypes
import com.calnevio.jh.PbjhUser
import com.calnevio.jh.PbjhUserInfo
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.socket.direct.surface.NClientApi
import com.calnevio.socket.direct.surface.NMessageResponse
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.utils.thread.ThreadUtils
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.http.ApiResponseNormal
import com.fennenex.lib_ganghood.http.HttpCallBack
import com.fennenex.lib_ganghood.http.HttpCallBackNormal
import com.fennenex.lib_ganghood.model.AccountModel
import com.fennenex.lib_ganghood.model.ResourcesModel
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.tools.loading.LoadingType
import com.fennenex.lib_ganghood.ui.CompleteInfoActivity
import com.fennenex.lib_ganghood.utils.JhHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The object is its own MainScope-backed CoroutineScope, so a bare launch here would run on
 * Dispatchers.Main; checkNetWork passes Dispatchers.IO explicitly for its retries.
 */
object GangHoodClient : CoroutineScope by MainScope() {

    /**
     * 检测网络，直到连接上为止
     */
    suspend fun checkNetWork(
        onNext: () -> Unit,
    ) {
        // Runs on IO, and every retry comes back through here, so reconnect is repeated before
        // each ping attempt.
        withContext(Dispatchers.IO) {
            NApiDelegate.getDelegate().apply {
                reconnect()
            }
            // Waits 200 ms after reconnect before sending the ping.
            delay(200)
            // onNext is called from inside pongResponse, on whatever thread delivers the pong,
            // rather than when this suspend function returns.
            NetApi.instance.sendPing(object : NClientApi.OnPingPongListener {
                override fun pongResponse(success: Boolean, code: Long, message: String) {
                    if (success) {
                        onNext.invoke()
                    } else {
                        // A failed pong starts a new coroutine that waits 500 ms and calls
                        // checkNetWork again. There is no retry limit, so the loop of reconnect,
                        // 200 ms, ping and 500 ms continues until a pong reports success.
                        this@GangHoodClient.launch(Dispatchers.IO){
                            delay(500)
                            checkNetWork(onNext)
                        }
                    }
                }
            })
        }
    }


    /**
     * 进入房间
     * @param roomId 房间id，默认取本地保存的房间id
     */
    fun enterRoom(
        roomId: Long = UserConfig.roomId,
        onSuccess: ((statusCode: Long?, responseBody: PbjhScene.SceneEnterQueryResponse?, hasNext: Boolean, extra: Any?) -> Unit)? = null,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
    ) {
        // SEO_Enter is the only thing separating this request from exitRoom's; both go through
        // enterAndExitRoom with the same id and role fields.
        val builderEnterQuery = PbjhScene.SceneEnterQuery.newBuilder()
            .setOpt(PbjhScene.SceneEnterOpts.SEO_Enter)//进入
        // The default roomId reads UserConfig.roomId at call time. Entering does not write the id
        // back to UserConfig; only exitRoom does that.
        builderEnterQuery.id = roomId
        // The role is rebuilt from UserConfig on each call, so it reflects the current local role
        // info.
        builderEnterQuery.role = UserConfig.buildRoleInfo()

        NetApi.instance.enterAndExitRoom(builderEnterQuery.build(), object :
            NOnRequestCallback<PbjhScene.SceneEnterQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhScene.SceneEnterQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
            }

            // The caller's onError runs first and the message is logged afterwards.
            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                onError?.invoke(errorCode, msg, extra, data)
                LogUtils.d(msg)
            }
        })
    }


    //关闭房间
    fun exitRoom(
        roomId: Long = UserConfig.roomId,
        onSuccess: ((statusCode: Long?, responseBody: PbjhScene.SceneEnterQueryResponse?, hasNext: Boolean, extra: Any?) -> Unit)? = null,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
    ) {
        val builderEnterQuery = PbjhScene.SceneEnterQuery.newBuilder()
            .setOpt(PbjhScene.SceneEnterOpts.SEO_Leave)//关闭落座房间
        builderEnterQuery.id = roomId
        builderEnterQuery.role = UserConfig.buildRoleInfo()

        NetApi.instance.enterAndExitRoom(builderEnterQuery.build(), object :
            NOnRequestCallback<PbjhScene.SceneEnterQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhScene.SceneEnterQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
                // UserConfig.roomId is updated only after the caller's onSuccess has run, so that
                // callback still reads the previous value. With the default argument the stored
                // value is rewritten unchanged.
                UserConfig.roomId = roomId
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                onError?.invoke(errorCode, msg, extra, data)
                LogUtils.d(msg)
            }
        })
    }


    /**
     * Unlike the room calls, onError comes before onSuccess and neither has a default, so callers
     * must pass both, ideally by name.
     */
    fun attackingSinglePlayer(
        userId: Long,
        roomId: Long = UserConfig.roomId,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)?,
        onSuccess: ((statusCode: Long?, responseBody: PbjhScene.AttackQueryResponse?, hasNext: Boolean?, extra: Any?) -> Unit)?,
    ) {
        // The request nests one player target with a fixed damage of 20 inside AttackTargets. A
        // single skill with id 1 goes alongside it in the AttackQuery, keyed by the room id.
        val attackTarget = PbjhScene.AttackTarget.newBuilder().apply {
            role = PbjhUser.RoleTypes.RT_Player
            id = userId//玩家id
            damage = 20//攻击值
        }
        val attackTargets = PbjhScene.AttackTargets.newBuilder().apply {
            att = PbjhScene.AttackTargetTypes.ATT_Player
            addTargets(attackTarget)
        }
        val attackSkill = PbjhScene.AttackSkill.newBuilder().apply {
            id = 1//技能id
        }

        val attackQuery = PbjhScene.AttackQuery.newBuilder().apply {
            id = roomId//房间id
            target = attackTargets.build()//目标对象
            addSkills(attackSkill)//添加技能
        }

        // Errors are forwarded to the caller without logging, unlike enterRoom and exitRoom.
        NetApi.instance.attack(attackQuery.build(), object : NOnRequestCallback<PbjhScene.AttackQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhScene.AttackQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                onError?.invoke(errorCode, msg, extra, data)
            }
        })
    }

    /**
     * 使用装备
     * @param id 装备id
     * @param type 装备类型
     */

    fun useEquip(
        id: String = "-1",
        type: PbjhEquip.EQUIP_TYPE = PbjhEquip.EQUIP_TYPE.none,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
        onSuccess: ((statusCode: Long?, responseBody: PbjhEquip.EquipUseQueryResponse?, hasNext: Boolean, extra: Any?) -> Unit)? = null,
    ) {
        // The id default "-1" and type none are sent as given; nothing here rejects them.
        NetApi.instance.useEquip(id, type, object : NOnRequestCallback<PbjhEquip.EquipUseQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhEquip.EquipUseQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                // A toast with the numeric error code is shown for every failure, before the
                // caller's onError runs.
                showToast("操作失败$errorCode")
                onError?.invoke(errorCode, msg, extra, data)
            }
        })
    }

    /**
     * 获取装备列表
     */
    suspend fun getEquipList(
        loadingType: LoadingType = LoadingType.NONE,
        callback: HttpCallBack<PbjhEquip.AllEquipQueryResponse>,
    ) {
        // No dispatcher switch happens here, so the callback runs in the caller's coroutine
        // context. getResource and loginFirst, by contrast, post their callbacks to the UI thread.
        val response = NetApi.instance.getEquipList(loadingType)
        callback.onResponse(response)
    }

    /**
     * 获取称号列表
     */
    suspend fun getDesignationList(
        loadingType: LoadingType = LoadingType.NONE,
        callback: HttpCallBack<PbjhAlias.UserAliasQueryResponse>,
    ) {
        val response = NetApi.instance.getDesignationList(loadingType)
        callback.onResponse(response)
    }


    /**
     * 使用称号
     * @param aid 使用称号ID
     */
    suspend fun useDesignation(
        aid: Long = -1,
        loadingType: LoadingType = LoadingType.NONE,
        callback: HttpCallBack<PbjhAlias.UserAliasUseResponse>,
    ) {
        // aid defaults to -1 and is passed through unchanged.
        val response = NetApi.instance.useDesignation(aid, loadingType)
        callback.onResponse(response)
    }

    /**
     * 更新用户信息
     * @param name 姓名
     * @param genre 性别
     * @param avatar 头像
     */
    suspend fun updateUserInfo(
        name: String = "",
        genre: Int = -1,
        avatar: String = "",
        loadingType: LoadingType = LoadingType.NONE,
        callback: HttpCallBack<PbjhUserInfo.UserBasicInfoModifyQueryResponse>,
    ) {
        val builder = PbjhUserInfo.UserBasicInfoModifyQuery.newBuilder()
        // Blank name or avatar leaves that field unset, so only the supplied fields go into the
        // modify query.
        if (name.isNotBlank()) builder.name = name
        // Because && binds tighter than ||, this reads (genre != -1 && genre == 1) || genre == 0
        // and is true only for 0 or 1. For example, genre 2 or -1 leaves gender unset, while 0
        // sets it.
        if (genre != -1 && genre == 1 || genre == 0) builder.gender = genre
        if (avatar.isNotBlank()) builder.avatar = avatar
        val response = NetApi.instance.updateUserInfo(builder.build(), loadingType)
        callback.onResponse(response)
    }

    /**
     * 更新角色名称
     * @param name 名称
     */
    suspend fun updateRoleName(name: String): Deferred<NMessageResponse<PbjhScene.RoleInfoModifyQueryResponse>> {
        // The current room id and role come from UserConfig, and the role is copied with only its
        // name replaced.
        val builder = PbjhScene.RoleInfoModifyQuery.newBuilder()
        builder.id = UserConfig.roomId
        builder.role = UserConfig.buildRoleInfo().toBuilder().setName(name).build()
        // Returns the Deferred itself, so the caller must await it to get the response.
        return NetApi.instance.updateRoleInfo(builder.build())
    }

    /**
     * 获取服务器资源指定值对
     */
    suspend fun fetchResources(): ApiResponseNormal<ResourcesModel> {
        val params = mutableMapOf<String, String>()
        // An empty parameter map is sent; exceptions propagate to the caller, unlike getResource.
        return NetApi.instance.getResource(params)
    }

    suspend fun getResource(callback: HttpCallBackNormal<ResourcesModel>) {
        // Work runs on IO and the callback is posted to the UI thread. An exception is only
        // printed and the callback is never invoked, so a caller waiting on it receives nothing.
        withContext(Dispatchers.IO) {
            try {
                val params = mutableMapOf<String, String>()
                val response = NetApi.instance.getResource(params)
                ThreadUtils.runOnUiThread { callback.onResponse(response) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 登录操作
     * @param loginTime 登录时间
     * @param loginType 登录类型
     */
    fun login(
        loginTime: Long = System.currentTimeMillis(),
        loginType: PbjhUser.UserLoginTypes = PbjhUser.UserLoginTypes.ULT_UserLoginJiangHuSign,
        gangHoodInfo: PbjhUser.CreateRoleInfo? = null,//登录的角色游戏信息，可以为空，不为空是创建新的角色
        onSuccess: ((statusCode: Long, responseBody: PbjhUser.UserLoginQueryResponse?, hasNext: Boolean, extra: Any?) -> Unit)? = null,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
    ) {
        // The query carries device info, the login time and basic user info, plus a fixed version
        // string "1.0.0".
        val builder = PbjhUser.UserLoginQuery.newBuilder().apply {
            lt = loginType
            di = MessageTools.loginDeviceInfo()//设备信息
            tm = loginTime //用户登录时间
            user = MessageTools.basicInfo()
            ver = "1.0.0"

            // Sign login adds bs and jhs, UidAutoCode login adds uac derived from loginTime, and
            // other login types send neither.
            if (loginType == PbjhUser.UserLoginTypes.ULT_UserLoginJiangHuSign) {
                bs = MessageTools.batSignInfo()
                jhs = MessageTools.jiangHuSignInfo()//用户江湖签名
            }

            if (loginType == PbjhUser.UserLoginTypes.ULT_UidAutoCode) {
                uac = MessageTools.uidAutoCodeInfo(loginTime)
            }

            // cri is set only when role info is given, which the parameter comment ties to
            // creating a new role.
            if (gangHoodInfo != null) {
                cri = gangHoodInfo
            }
        }

        NetApi.instance.login(builder.build(), object : NOnRequestCallback<PbjhUser.UserLoginQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhUser.UserLoginQueryResponse?, hasNext: Boolean, extra: Any?) {
                // The caller's onSuccess runs before JhHelper.login caches the credentials, so it
                // cannot read them from the cache yet. A missing body or user yields uid 0 and
                // token "".
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
                //登录成功，缓存token
                JhHelper.login(
                    responseBody?.user?.uid ?: 0L,
                    responseBody?.token ?: ""
                )
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                // Error 412 opens CompleteInfoActivity instead of reporting failure. For that code
                // the caller's onError is not called and nothing is logged.
                if (errorCode == 412L) {//前往完善信息页面
                    ActivityUtils.startActivity(CompleteInfoActivity::class.java)
                } else {
                    onError?.invoke(errorCode, msg, extra, data)
                    LogUtils.d("errorCode==" + errorCode + " : msg==" + msg)
                }
            }
        })
    }

    /**
     * 获取离线消息
     */
    suspend fun getOfflineMessages(): Deferred<NMessageResponse<PbjhMsg.SceneMsgOfflineQueryResponse>> {
        // Requests up to 100 offline messages for the room currently stored in UserConfig.
        val builder =
            PbjhMsg.SceneMsgOfflineQuery.newBuilder().setGid(UserConfig.roomId)//当前房间id
                .setN(100)
        return NetApi.instance.queryOfflineMessages(builder.build())
    }

    /**
     * 查询房间用户列表信息
     * @param id 房间id
     */
    fun queryRoomUserList(
        id: Long = UserConfig.roomId,
        onSuccess: ((statusCode: Long, responseBody: PbjhScene.SceneRolesListQueryResponse?, hasNext: Boolean?, extra: Any?) -> Unit)? = null,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
    ) {
        // Only the room id is set; by default that is UserConfig.roomId at call time.
        val builder = PbjhScene.SceneRolesListQuery.newBuilder().setId(id)

        NetApi.instance.queryRoomUserList(builder.build(), object : NOnRequestCallback<PbjhScene.SceneRolesListQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhScene.SceneRolesListQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                onError?.invoke(errorCode, msg, extra, data)
            }
        })
    }

    suspend fun loginFirst(data: String, callback: HttpCallBackNormal<AccountModel>) {
        // Follows the same pattern as getResource: IO work, the callback posted to the UI thread,
        // and any exception printed with no callback.
        withContext(Dispatchers.IO) {
            try {
                val params = linkedMapOf<String, Any>()
                // from "9" marks this data login; registerAccount sends "0" to the same loginFirst
                // endpoint.
                params["from"] = "9"
                params["data"] = data
                val response = NetApi.instance.loginFirst(params)
                ThreadUtils.runOnUiThread { callback.onResponse(response) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun registerAccount(loginName: String, loginPwd: String, sex: Int): ApiResponseNormal<AccountModel> {
        // The profile extras reuse loginName as the nickname with an empty logo, and are
        // serialized to a JSON string before being put in params.
        val extra = linkedMapOf<String, Any>()
        extra["nickname"] = loginName
        extra["logo"] = ""
        extra["sex"] = sex
        val params = linkedMapOf<String, Any>()
        params["from"] = "0"
        params["name"] = loginName
        params["password"] = loginPwd
        // A fresh random UUID is generated per call, so repeated registrations from one device
        // send different imei values. The UUID object goes into the Any map, and its wire form
        // depends on NetApi.
        params["imei"] = UUID.randomUUID()
        params["extra"] = GsonUtils.toJson(extra)
        return NetApi.instance.loginFirst(params)
    }

    /**
     * Matches loginFirst's parameters plus a random imei, but returns the response directly and
     * lets exceptions reach the caller.
     */
    suspend fun loginWithData(data: String): ApiResponseNormal<AccountModel> {
        val params = linkedMapOf<String, Any>()
        params["from"] = "9"
        params["data"] = data
        params["imei"] = UUID.randomUUID()
        return NetApi.instance.loginFirst(params)
    }

    /**
     * 查询用户信息
     */
    fun queryUserInfo(
        time: Long = System.currentTimeMillis(),
        tcpCallBack: TcpCallBack<PbjhUser.UserInfoQueryResponse>,
    ) {
        // The TcpCallBack is adapted into a request callback; time defaults to the current clock.
        NetApi.instance.queryDetailUserInfo(time, tcpCallBack.asRequestCallback())
    }

    /**
     * 查询用户基本信息
     */
    suspend fun queryUserInfo(
        callback: HttpCallBack<PbjhUserInfo.UserBasicInfoQueryResponse>,
        loadingType: LoadingType = LoadingType.NONE,
    ) {
        // Sends an empty query; the response goes to the callback in the caller's context.
        val build = PbjhUserInfo.UserBasicInfoQuery.newBuilder().build()
        val response = NetApi.instance.queryUserInfo(build, loadingType)
        callback.onResponse(response)
    }


    /**
     * 发送文本消息
     */
    fun sendTextMessage(
        content: String,
        onSuccess: ((statusCode: Long?, responseBody: PbjhMsg.MsgMessageToQueryResponse?, hasNext: Boolean?, extra: Any?) -> Unit)? = null,
        onError: ((statusCode: Long, message: String, extra: Any?, data: ByteArray?) -> Unit)? = null,
    ) {
        // The text and the current role are wrapped in MsgContentJh, then serialized to a
        // ByteString that becomes the outer message's mc payload.
        val mcJh = PbjhMsg.MsgContentJh.newBuilder()
        mcJh.mt = PbjhMsg.MsgContentJhMts.MCJM_Txt
        mcJh.txt = content
        mcJh.role = UserConfig.getMcJhRole()

        val openContent = mcJh.build().toByteString()

        val messageBean = PbjhMsg.MsgMessageToQuery.newBuilder()

        val msg = PbjhMsg.MsgMessageContent.newBuilder().apply {
            // os and mt are both fixed at 18 for text messages.
            os = 18
            mt = 18
            mc = openContent//这里是转为bytestring二进制数据
        }

        messageBean.msg = msg.build()
        //对话类型
        messageBean.idt = PbjhTypes.IdTypes.IT_Live
        // With idt IT_Live the target id is the room in UserConfig at send time, so messages go to
        // the current room.
        messageBean.tid = UserConfig.roomId

        NetApi.instance.sendMessageByText(messageBean.build(), object : NOnRequestCallback<PbjhMsg.MsgMessageToQueryResponse> {
            override fun onSuccess(statusCode: Long, responseBody: PbjhMsg.MsgMessageToQueryResponse?, hasNext: Boolean, extra: Any?) {
                onSuccess?.invoke(statusCode, responseBody, hasNext, extra)
            }

            // Failures are forwarded without a toast or log.
            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                onError?.invoke(errorCode, msg, extra, data)
            }
        })
    }
}
