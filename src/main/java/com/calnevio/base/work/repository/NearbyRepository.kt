/*
 * Builds protobuf request messages for nearby-people search, greetings ("say hi"), location
 * updates, leave messages and image-code checks, and sends each through TextRetrofitClient's
 * service inside executeCall inherited from UserApiRepository, which returns an ApiResponse.
 * Gender, phone zone and phone are read from SpUserHelper rather than passed in, so they reflect
 * whatever the stored user state holds at call time. The nearby search widens its radius from 20
 * to 50 to 100 until enough people come back, appending results into a list the caller owns.
 * Greeting lists are paged 15 at a time and bounded by the server clock from ServerSync.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.TextRetrofitClient
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

class NearbyRepository : UserApiRepository() {

    //queryNearbyPeople：请求服务器api
    private suspend fun queryNearbyPeople(
        lat: Double,
        lng: Double,
        name: String,
        address: String,
        genderMask: Int,
        range: Int
    ): ApiResponse<PbGeo.GeoLocationNearbyListQueryResponse> {
        val loc = PbTypes.Location.newBuilder()
            .setAddr(address)
            .setLatitude(lat)
            .setLongitude(lng)
            .setName(name)
            .build()

        // The result cap is fixed at 1000, the radius is sent as given, and genderMask is passed
        // as a raw enum number without mapping.
        val nearbyList = PbGeo.GeoLocationNearbyListQuery.newBuilder()
            .setCount(1000)
            .setGenderValue(genderMask)
            .setLoc(loc)
            .setRadius(range)
            .build()

        return executeCall {
            TextRetrofitClient.getService().getLocationNearbyList(nearbyList.toRequestBody())
        }
    }

    //queryNearbyExit：发送退出请求
    suspend fun queryNearbyExit(): ApiResponse<PbGeo.GeoExitQueryResponse> {
        // Sends the stored gender number directly, unlike updateLocation, which maps it to a
        // Genders constant first.
        val body = PbGeo.GeoExitQuery.newBuilder().setGenderValue(SpUserHelper.getGenderValue())
            .build()
        return executeCall { TextRetrofitClient.getService().exitGeo(body.toRequestBody()) }
    }



    suspend fun queryImgCode(): ApiResponse<PbImgSign.ImgCodeQueryResponse>{
        // Zone and phone come from SpUserHelper, so they must be stored before calling;
        // verifyImgCode builds its query from the same two values.
        val q = PbImgSign.ImgCodeQuery.newBuilder()
            .setZone(SpUserHelper.phoneZone)
            .setPhone(SpUserHelper.phone)
            .build()
        return executeCall { TextRetrofitClient.getService().pullImgCodeAlt(q.toRequestBody()) }
    }

    /** Greets user [tuid] with [msg], sent from the given place. */
    suspend fun sayHi(
        tuid: Long, msg: String, locName: String, locAddr: String, lat: Double, lng: Double, sign: PbSign.Sign
    ): ApiResponse<PbGeo.SayHiQueryResponse> {
        // Every argument is set unconditionally, so sign must be non-null here, unlike
        // setLeaveMessage.
        val body = PbGeo.SayHiQuery.newBuilder().setTuid(tuid).setMsg(msg).setLocName(locName).setLocAddr(locAddr)
            .setLat(lat).setLng(lng).setSign(sign).build()
        return executeCall { TextRetrofitClient.getService().sayHi(body.toRequestBody()) }
    }

    suspend fun setLeaveMessage(message: String,sign:PbSign.Sign?): ApiResponse<PbGeo.GeoUserLeaveMessageQueryResponse> {
        // The sign field is set only when sign is non-null; a null sign sends the message without
        // it.
        val body = PbGeo.GeoUserLeaveMessageQuery.newBuilder()
            .setMsg(message)
            .apply { sign?.let { setSign(it) } }
            .build()
        return executeCall { TextRetrofitClient.getService().leaveGeoMessage(body.toRequestBody()) }
    }



    /**
     * 查找附近的人列表
     */
    suspend fun loadNearbyPeopleList(
        lat: Double,
        lng: Double,
        name: String,
        address: String,
        genderMask: Int,
        nearbyList: MutableList<PbGeo.GeoLocationInfo>,
        distance: Int,
    ) {
        // Returns Unit, so a failed request just returns and leaves nearbyList untouched, exactly
        // as if nothing was found.
        val remote = queryNearbyPeople(lat, lng, name, address, genderMask, distance)
        if (!remote.success()) {
            return
        }
        val dataCount = checkNotNull(remote.body).dataCount
        //递归搜索附近的人 至少要有指定多个坐标以上数据
        when (distance) {
            // Results from a step are added only when that step passes its threshold; smaller
            // result sets are dropped and the radius widened. Example: 15 people at 20 are
            // discarded, 40 at 50 are discarded, then whatever 100 returns is added. Any starting
            // distance other than 20 or 50 takes the final branch once, without widening, so
            // starting at 20 makes at most three requests.
            20 -> {
                if (dataCount > 20){
                    nearbyList.addAll(checkNotNull(remote.body).dataList)
                    return
                }
                //执行附近50km请求
                LogUtils.d("执行50km请求数据")
                loadNearbyPeopleList(lat, lng, name, address, genderMask, nearbyList, 50)
            }
            50 ->{
                if (dataCount > 50){
                    nearbyList.addAll(checkNotNull(remote.body).dataList)
                    return
                }
                //执行附近100km请求
                LogUtils.d("执行100km请求数据")
                loadNearbyPeopleList(lat, lng, name, address, genderMask, nearbyList, 100)
            }else -> {
              // The final radius accepts any non-zero count, however small.
              if (checkNotNull(remote.body).dataCount > 0){
                  nearbyList.addAll(checkNotNull(remote.body).dataList)
              }
            }
        }
    }


    //清空招呼
    suspend fun clearSayHi(): ApiResponse<PbGeo.SayHiInfoClearAllQueryResponse> {
        // The clear-all query carries no fields.
        val query = PbGeo.SayHiInfoClearAllQuery.newBuilder().build()
        return executeCall { TextRetrofitClient.getService().clearAllSayHiInfo(query.toRequestBody()) }
    }

    //分页获取招呼列表
    suspend fun listSayHi(page: Int): ApiResponse<PbGeo.SayHiInfoListQueryResponse> {
        // Pages are 1-based: page 1 skips 0 and page 3 skips 30, each returning up to 15 entries,
        // newest first since desc is true.
        val limit = PbTypes.SkipCountDesc.newBuilder()
            .setSkip((page - 1) * 15)
            .setCount(15)
            .setDesc(true)
            .build()
        // Restricts entries to those with mtm between 0 and the current server time; the builder
        // is passed to setMtm without calling build.
        val mtm = PbTypes.Int64Range.newBuilder()
            .setMin(0).setMax(ServerSync.currentServerTime())
        val body = PbGeo.SayHiInfoListQuery.newBuilder().setMtm(mtm).setLimit(limit).build()
        return executeCall { TextRetrofitClient.getService().getSayHiInfoList(body.toRequestBody()) }
    }

    //更改招呼状态
    suspend fun updateSayHiStatus(fid: Long, status: PbGeo.SayHiStatus): ApiResponse<PbGeo.SayHiInfoModifyStatusQueryResponse> {
        val body = PbGeo.SayHiInfoModifyStatusQuery.newBuilder()
            .setFid(fid).setStatus(status).build()
        return executeCall { TextRetrofitClient.getService().modifySayHiStatus(body.toRequestBody()) }
    }

    //更新当前位置
    suspend fun updateLocation(
        latitude: Double,
        longitude: Double,
        locName: String,
        address: String
    ): ApiResponse<PbGeo.GeoUpdateLocationQueryResponse> {
        val loc = PbTypes.Location.newBuilder().setAddr(address)
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setName(locName)
            .build()
        // Stored value 1 maps to male, 2 to female, and anything else, including unset values, to
        // G_None.
        val g = when (SpUserHelper.getGenderValue()) {
            1 -> PbTypes.Genders.G_Male
            2 -> PbTypes.Genders.G_Female
            else -> PbTypes.Genders.G_None
        }
        val body = PbGeo.GeoUpdateLocationQuery.newBuilder()
            .setGender(g)
            .setLoc(loc)
            .build()
        return executeCall {
            TextRetrofitClient.getService().updateGeoLocation(body.toRequestBody())
        }
    }

    //根据id列表去服务器获取对应用户信息
    //queryUserInfoByNet:拉取服务器数据
    suspend fun loadNearbyUserInfo(uIds: List<Long>): MutableList<PbGeo.GeoUser>? {
        val remote = queryUserInfoByNet(uIds)
        // Returns null both when the request fails and when it succeeds with no users, so a
        // non-null result always holds at least one entry.
        return when {
            remote.success() && checkNotNull(remote.body).dataCount > 0 -> {
                checkNotNull(remote.body).dataList
            }
            else -> {
                null
            }
        }
    }

    suspend fun queryUserInfoByNet(uIds: List<Long>): ApiResponse<PbGeo.GeoUserInfoQueryResponse> {
        // All ids go out in one query; an empty list sends a query with no uids.
        val query = PbGeo.GeoUserInfoQuery.newBuilder().addAllUids(uIds).build()
        return executeCall { TextRetrofitClient.getService().getGeoUserInfo(query.toRequestBody()) }
    }

    suspend fun verifyImgCode(): ApiResponse<PbImgSign.SignatureGenerateValidationQueryResponse> {
        val q = PbImgSign.SignatureGenerateValidationQuery.newBuilder()
            .setZone(SpUserHelper.phoneZone)
            .setPhone(SpUserHelper.phone)
            .build()
        return executeCall {
            TextRetrofitClient.getService().generateValidationImgCodeAlt(q.toRequestBody())
        }
    }



}
