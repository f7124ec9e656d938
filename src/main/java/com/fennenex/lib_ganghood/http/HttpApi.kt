/*
 * Declares the service's endpoints as Retrofit suspend functions that return the raw Response, the
 * form that ApiUtils converts. Most endpoints post a prebuilt RequestBody and get back protobuf
 * messages, which ProtoConverterFactory decodes. queryGameConfig and thirdLogin return plain model
 * classes, which fall through to the Gson converter.
 */
package com.fennenex.lib_ganghood.http

import com.calnevio.jh.PbjhAlias
import com.calnevio.jh.PbjhEquip
import com.calnevio.jh.PbjhHttp
import com.calnevio.jh.PbjhUserInfo
import com.fennenex.lib_ganghood.model.AccountModel
import com.fennenex.lib_ganghood.model.ResourcesModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface HttpApi {
    /**
     * 文件上传
     */
    @Multipart
    @POST("/user/store/upload")
    suspend fun uploadFile(
        @Header("Files-Meta") header: String,
        @Part part: MultipartBody.Part,
        @Header("Accept") accept: String = "application/x-protobuf"
    ): Response<PbjhHttp.UploadFileQueryResponse>

    /**
     * 更新资源
     */
    @GET("/jh/gamecfg.json")
    suspend fun queryGameConfig(
        @QueryMap param: MutableMap<String, String>,
    ): Response<ResourcesModel>

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("/auth/thirdlogin")
    suspend fun thirdLogin(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Response<AccountModel>

    /**
     * 获取用户基础资料
     */
    @POST("/jh/user/basic/info")
    suspend fun queryUserBasicInfo(
        @Body body: RequestBody
    ): Response<PbjhUserInfo.UserBasicInfoQueryResponse>

    /**
     * 修改用户基础资料
     */
    @POST("/jh/user/basic/info/modify")
    suspend fun modifyUserBasicInfo(
        @Body body: RequestBody
    ): Response<PbjhUserInfo.UserBasicInfoModifyQueryResponse>

    /**
     * 全部装备
     */
    @POST("/jh/user/equip/list")
    suspend fun queryAllEquip(
        @Body body: RequestBody
    ): Response<PbjhEquip.AllEquipQueryResponse>

    /**
     * 切换使用装备
     */
    @Deprecated("该接口已经废弃，改为tcp协议了")
    @POST("/jh/user/equip/use")
    suspend fun useEquip(
        @Body body: RequestBody
    ): Response<PbjhEquip.EquipUseQueryResponse>

    /**
     * 别名列表
     */
    @POST("/jh/user/alias/list")
    suspend fun queryUserAliasList(): Response<PbjhAlias.UserAliasQueryResponse>


    /**
     * 启用别名
     */
    @POST("/jh/user/alias/use")
    suspend fun useUserAlias(
        @Body body: RequestBody
    ): Response<PbjhAlias.UserAliasUseResponse>


}
