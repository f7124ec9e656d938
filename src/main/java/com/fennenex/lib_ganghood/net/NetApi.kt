package com.fennenex.lib_ganghood.net

import com.calnevio.jh.PbjhAlias
import com.calnevio.jh.PbjhEquip
import com.calnevio.jh.PbjhIds
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhScene
import com.calnevio.jh.PbjhSys
import com.calnevio.jh.PbjhTypes
import com.calnevio.jh.PbjhUser
import com.calnevio.jh.PbjhUserInfo
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.socket.direct.surface.NClientApi
import com.calnevio.socket.direct.surface.NMessageResponse
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.socket.direct.surface.NRequester
import com.fennenex.lib_ganghood.conversation.bean.NSendExtra
import com.fennenex.lib_ganghood.http.ApiResponse
import com.fennenex.lib_ganghood.http.ApiResponseNormal
import com.fennenex.lib_ganghood.http.ApiUtils
import com.fennenex.lib_ganghood.http.HttpClient
import com.fennenex.lib_ganghood.model.AccountModel
import com.fennenex.lib_ganghood.model.ResourcesModel
import com.fennenex.lib_ganghood.tools.loading.LoadingType
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The jh requests: scene, chat and login over the chat socket (client [CLIENT_ID]), the rest over
 * HTTP. Socket replies reach their callback on the UI thread.
 */
class NetApi private constructor() : NRequester(CLIENT_ID) {

    override fun sendPing(pingPongListener: NClientApi.OnPingPongListener) {
        val callback = object : NOnRequestCallback<PbjhSys.SysPingQueryResponse> {
            override fun onSuccess(code: Long, data: PbjhSys.SysPingQueryResponse?, hasNext: Boolean, extra: Any?) {
                pingPongListener.pongResponse(true, code, "")
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                pingPongListener.pongResponse(false, errorCode, msg)
            }
        }
        request(PbjhIds.Fids.Fids_SysPingQuery_VALUE, PbjhSys.SysPingQuery.getDefaultInstance(), callback, PbjhSys.SysPingQueryResponse::parseFrom)
    }

    fun login(query: PbjhUser.UserLoginQuery, callback: NOnRequestCallback<PbjhUser.UserLoginQueryResponse>) =
        request(PbjhIds.Fids.Fids_UserLoginQuery_VALUE, query, callback, PbjhUser.UserLoginQueryResponse::parseFrom)

    fun enterAndExitRoom(query: PbjhScene.SceneEnterQuery, callback: NOnRequestCallback<PbjhScene.SceneEnterQueryResponse>) =
        request(PbjhIds.Fids.Fids_SceneEnterQuery_VALUE, query, callback, PbjhScene.SceneEnterQueryResponse::parseFrom)

    fun attack(query: PbjhScene.AttackQuery, callback: NOnRequestCallback<PbjhScene.AttackQueryResponse>) =
        request(PbjhIds.Fids.Fids_AttackQuery_VALUE, query, callback, PbjhScene.AttackQueryResponse::parseFrom)

    fun queryRoomUserList(query: PbjhScene.SceneRolesListQuery, callback: NOnRequestCallback<PbjhScene.SceneRolesListQueryResponse>) =
        request(PbjhIds.Fids.Fids_SceneRolesListQuery_VALUE, query, callback, PbjhScene.SceneRolesListQueryResponse::parseFrom)

    fun queryDetailUserInfo(time: Long, callback: NOnRequestCallback<PbjhUser.UserInfoQueryResponse>) =
        request(PbjhIds.Fids.Fids_UserInfoQuery_VALUE, PbjhUser.UserInfoQuery.newBuilder().setTm(time).build(), callback, PbjhUser.UserInfoQueryResponse::parseFrom)

    fun useEquip(id: String, type: PbjhEquip.EQUIP_TYPE, callback: NOnRequestCallback<PbjhEquip.EquipUseQueryResponse>) =
        request(PbjhIds.Fids.Fids_EquipUseQuery_VALUE, PbjhEquip.EquipUseQuery.newBuilder().setId(id).setType(type).build(), callback, PbjhEquip.EquipUseQueryResponse::parseFrom)

    fun sendMessageByText(query: PbjhMsg.MsgMessageToQuery, callback: NOnRequestCallback<PbjhMsg.MsgMessageToQueryResponse>) =
        request(PbjhIds.Fids.Fids_MsgMessageToQuery_VALUE, query, callback, PbjhMsg.MsgMessageToQueryResponse::parseFrom)

    /**
     * Sends a chat message to the live room bundle.rId, under the message's local id.
     */
    fun sendConversationMessage(bundle: NSendExtra, callback: NOnRequestCallback<PbjhMsg.MsgMessageToQueryResponse>) {
        val content = bundle.content.toBuilder().setMid(ByteString.copyFrom(bundle.localMid.original)).build()
        val query = PbjhMsg.MsgMessageToQuery.newBuilder()
            .setMsg(content)
            .setIdt(PbjhTypes.IdTypes.IT_Live)
            .setTid(bundle.rId)
            .build()
        sendMessageByText(query, callback)
    }

    suspend fun updateRoleInfo(query: PbjhScene.RoleInfoModifyQuery): Deferred<NMessageResponse<PbjhScene.RoleInfoModifyQueryResponse>> =
        postSync(PbjhIds.Fids.Fids_RoleInfoModifyQuery_VALUE, PbjhScene.RoleInfoModifyQueryResponse::class.java, query)

    suspend fun queryOfflineMessages(query: PbjhMsg.SceneMsgOfflineQuery): Deferred<NMessageResponse<PbjhMsg.SceneMsgOfflineQueryResponse>> =
        postSync(PbjhIds.Fids.Fids_SceneMsgOfflineQuery_VALUE, PbjhMsg.SceneMsgOfflineQueryResponse::class.java, query)

    suspend fun getResource(params: MutableMap<String, String>): ApiResponseNormal<ResourcesModel> =
        ApiUtils.apiCallNormal { HttpClient.getService().queryGameConfig(params) }

    suspend fun loginFirst(params: Map<String, Any?>): ApiResponseNormal<AccountModel> =
        ApiUtils.apiCallNormal { HttpClient.getService().thirdLogin(params) }

    suspend fun queryUserInfo(query: PbjhUserInfo.UserBasicInfoQuery, loadingType: LoadingType): ApiResponse<PbjhUserInfo.UserBasicInfoQueryResponse> =
        ApiUtils.apiCall(loadingType) { HttpClient.getService().queryUserBasicInfo(query.toBody()) }

    suspend fun updateUserInfo(query: PbjhUserInfo.UserBasicInfoModifyQuery, loadingType: LoadingType): ApiResponse<PbjhUserInfo.UserBasicInfoModifyQueryResponse> =
        ApiUtils.apiCall(loadingType) { HttpClient.getService().modifyUserBasicInfo(query.toBody()) }

    suspend fun getEquipList(loadingType: LoadingType): ApiResponse<PbjhEquip.AllEquipQueryResponse> =
        ApiUtils.apiCall(loadingType) { HttpClient.getService().queryAllEquip(PbjhEquip.AllEquipQuery.getDefaultInstance().toBody()) }

    suspend fun getDesignationList(loadingType: LoadingType): ApiResponse<PbjhAlias.UserAliasQueryResponse> =
        ApiUtils.apiCall(loadingType) { HttpClient.getService().queryUserAliasList() }

    suspend fun useDesignation(aid: Long, loadingType: LoadingType): ApiResponse<PbjhAlias.UserAliasUseResponse> =
        ApiUtils.apiCall(loadingType) { HttpClient.getService().useUserAlias(PbjhAlias.UserAliasUse.newBuilder().setAid(aid).build().toBody()) }

    private fun <T : MessageLite> request(fid: Int, query: MessageLite, callback: NOnRequestCallback<T>, parse: (ByteArray) -> T) {
        post(callback, fid, query) { pack, resultCode, status, extra ->
            postResponse(pack, resultCode, status, callback, extra) { parse(it.body) }
        }
    }

    private fun MessageLite.toBody(): RequestBody = toByteArray().toRequestBody(PROTOBUF)

    companion object {
        /** Id of the jh chat socket client: the socket layer's default client. */
        const val CLIENT_ID = NApiDelegate.defaultClientId

        private val PROTOBUF = "application/x-protobuf".toMediaType()

        val instance by lazy { NetApi() }

        fun getRequester(): NRequester = instance
    }
}
