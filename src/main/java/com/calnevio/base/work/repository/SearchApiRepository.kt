/*
 * Wraps the app's search-related server calls (group and user search, nearby groups, group details
 * and member counts, user details, recommended groups) as suspend functions. Each request method
 * builds a protobuf query, turns it into a request body and hands the service call to requestApi,
 * which yields an ApiResponse. The list helpers call those request methods, unwrap the body on
 * success and then return the data list or null, or append the hits to a caller's list while
 * updating a SearchConfig. Paging uses SkipCountDesc with skip = pageNum * pageSize, so page 0 is
 * the first page.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.work.bean.SearchConfig
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroup.GroupInfosQuery
import com.dorlarix.im.PbGroup.GroupInfosQueryResponse
import com.dorlarix.im.PbGroup.GroupLocationInfo
import com.dorlarix.im.PbGroup.GroupLocationNearbyQuery
import com.dorlarix.im.PbGroup.GroupLocationNearbyQueryResponse
import com.dorlarix.im.PbGroup.GroupMembersCountQuery
import com.dorlarix.im.PbGroup.GroupMembersCountQueryResponse
import com.dorlarix.im.PbGroup.GroupSearchInfo
import com.dorlarix.im.PbGroup.GroupSearchQuery
import com.dorlarix.im.PbGroup.GroupSearchQueryResponse
import com.dorlarix.im.PbMoment.MomentUserGroupRecommendListQuery
import com.dorlarix.im.PbMoment.MomentUserGroupRecommendListQueryResponse
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes.IdCount
import com.dorlarix.im.PbTypes.Location
import com.dorlarix.im.PbTypes.SkipCountDesc
import com.dorlarix.im.PbUser.UserInfoQuery
import com.dorlarix.im.PbUser.UserInfoQueryResponse
import com.dorlarix.im.PbUser.UserSearchInfo
import com.dorlarix.im.PbUser.UserSearchQuery
import com.dorlarix.im.PbUser.UserSearchQueryResponse

abstract class SearchApiRepository : BaseRepository() {

  // 请求 群 会员数量
  private suspend fun obtainGroupsMemberCount(gIds: List<Long>): ApiResponse<GroupMembersCountQueryResponse> {
    // Only obtainGroupsMemberCountReturnList calls this, which is why it stays private.
    val body = GroupMembersCountQuery.newBuilder()
        .addAllGids(gIds)
        .build()
    return requestApi {
      BatRetrofitClient.getService().countGroupMembers(body.toRequestBody())
    }
  }

  suspend fun obtainGroupsInfo(gIds: List<Long>): ApiResponse<GroupInfosQueryResponse> {
    val body = GroupInfosQuery.newBuilder()
        .addAllGids(gIds)
        .build()
    return requestApi {
      BatRetrofitClient.getService().getGroupInfos(body.toRequestBody())
    }
  }

  suspend fun obtainGroupsMemberCountReturnList(gIds: List<Long>): MutableList<IdCount>? {
    val apiResponse = obtainGroupsMemberCount(gIds)
    // Returns null both on a failed call and on an empty result, so callers cannot tell the two
    // apart.
    if (apiResponse.success() && apiResponse.body!!.dataCount > 0) return apiResponse.body!!.dataList
    return null
  }

  // 请求 附近 群
  suspend fun queryGroupNearby(
      pageNum: Int,
      latitude: Double,
      longitude: Double,
      name: String,
      addr: String
  ): ApiResponse<GroupLocationNearbyQueryResponse> {
    // Page size is fixed here; page 2 skips 2 * 15 = 30 groups and asks for the next 15.
    val pageNumSize = 15
    val limit = SkipCountDesc.newBuilder()
        .setCount(pageNumSize)
        .setSkip(pageNum * pageNumSize)
        .setDesc(false)
        .build()
    val loc = Location.newBuilder()
        .setLatitude(latitude)
        .setLongitude(longitude)
        .setName(name)
        .setAddr(addr)
        .build()
    val body = GroupLocationNearbyQuery.newBuilder()
        .setDistance(false)
        .setLimit(limit)
        .setLoc(loc)
        .build()
    return requestApi {
      BatRetrofitClient.getService().getGroupNearby(body.toRequestBody())
    }
  }

  // 查询 附近 群
  suspend fun queryGroupNearbyList(
      pageNum: Int,
      latitude: Double,
      longitude: Double,
      name: String,
      addr: String,
      config: SearchConfig,
      itemList: MutableList<GroupLocationInfo>
  ) {
    val apiResponse = queryGroupNearby(pageNum, latitude, longitude, name, addr)
    if (apiResponse.success()) {
      if (apiResponse.body!!.dataList.size > 0) {
        // The 15 must match pageNumSize in queryGroupNearby: a full page of 15 means another may
        // follow. On a failed or empty response haveNext is left as it was and nothing is added.
        config.haveNext = apiResponse.body!!.dataList.size >= 15
        itemList.addAll(apiResponse.body!!.dataList)
      }
    }
  }

  suspend fun queryUsersInfo(ids: List<Long>): ApiResponse<UserInfoQueryResponse> {
    // An empty id list is rejected before any request is built or sent.
    if (ids.isEmpty()) throw IllegalArgumentException()
    val body = UserInfoQuery.newBuilder()
        .addAllUids(ids)
        .build()
    return requestApi {
      BatRetrofitClient.getService().getUserInfo(body.toRequestBody())
    }
  }

  // 请求 群
  private suspend fun searchGroupInfo(
      keyword: String,
      searchFlag: Int,
      pageNum: Int,
      pageNumSize: Int,
      sign: Sign?
  ): ApiResponse<GroupSearchQueryResponse> {
    // Same paging rule as the nearby query, but the caller picks the page size; with the default
    // 15, page 1 skips 15.
    val limit = SkipCountDesc.newBuilder()
        .setCount(pageNumSize)
        .setSkip(pageNum * pageNumSize)
        .setDesc(false)
        .build()
    val builder = GroupSearchQuery.newBuilder()
        .setFlagValue(searchFlag)
        .setLimit(limit)
        .setTxt(keyword)
    // The sign is only set when given, so the query otherwise keeps its protobuf default.
    sign?.let { builder.sign = it }
    return requestApi {
      BatRetrofitClient.getService().searchGroups(builder.build().toRequestBody())
    }
  }

  // 查询 群
  suspend fun searchGroupInfoReturnList(
      keyword: String,
      searchFlag: Int,
      pageNum: Int,
      pageNumSize: Int = 15,
      searchConfig: SearchConfig? = null,
      sign: Sign? = null
  ): MutableList<GroupSearchInfo>? {
    val apiResponse = searchGroupInfo(keyword, searchFlag, pageNum, pageNumSize, sign)
    if (apiResponse.success()) {
      // The remaining search count from captchaN is stored twice, through successSaveCaptcha under
      // the shared tag and in SpHoldHelper.searchTimes, and only on success.
      val captchaN = apiResponse.body!!.captchaN
      apiResponse.successSaveCaptcha("CODE_TAG_SEARCH_NET", captchaN)
      SpHoldHelper.searchTimes = captchaN
      // An empty result falls through to null, just like a failure.
      if (apiResponse.body!!.dataList.size > 0) {
        return apiResponse.body!!.dataList
      }
    } else {
      // Only a failure records the response code, and only if the caller passed a config.
      searchConfig?.code = apiResponse.code
    }
    return null
  }

  // 请求 用户
  private suspend fun searchUserInfo(
      pageNum: Int,
      pageNumSize: Int,
      searchFlag: Int,
      keyword: String,
      sign: Sign?
  ): ApiResponse<UserSearchQueryResponse> {
    val limit = SkipCountDesc.newBuilder()
        .setCount(pageNumSize)
        .setSkip(pageNum * pageNumSize)
        .setDesc(false)
        .build()
    val builder = UserSearchQuery.newBuilder()
        .setLimit(limit)
        .setFlagValue(searchFlag)
        .setTxt(keyword)
    // As with the group search, the sign is only attached when non-null.
    sign?.let { builder.sign = it }
    return requestApi {
      BatRetrofitClient.getService().searchUsers(builder.build().toRequestBody())
    }
  }

  // 查询 用户
  suspend fun searchUserInfoReturnList(
      keyword: String,
      searchFlag: Int,
      pageNum: Int,
      pageNumSize: Int = 20,
      searchConfig: SearchConfig? = null,
      sign: Sign? = null
  ): MutableList<UserSearchInfo>? {
    // The private request method takes its arguments in a different order (page first, keyword
    // last) than this public one.
    val apiResponse = searchUserInfo(pageNum, pageNumSize, searchFlag, keyword, sign)
    if (apiResponse.success()) {
      // User and group searches share the same captcha tag, so both update one stored count.
      val captchaN = apiResponse.body!!.captchaN
      apiResponse.successSaveCaptcha("CODE_TAG_SEARCH_NET", captchaN)
      SpHoldHelper.searchTimes = captchaN
      LogUtils.d("次数->$captchaN")
      if (apiResponse.body!!.dataList.size > 0) {
        return apiResponse.body!!.dataList
      }
    } else {
      searchConfig?.code = apiResponse.code
    }
    return null
  }

  /**
   * One page of the user search, with the search type read from [inputStr] as SimpleUtils does
   * for the password or code inputs. Hits go into [netList]; [searchConfig] gets the code and
   * whether a full page came back.
   */
  suspend fun searchGroupInfo(
      searchConfig: SearchConfig, page: Int, netList: MutableList<UserSearchInfo>, inputStr: String,
      byPassword: Boolean, byCode: Boolean, sign: Sign?
  ) {
    // Page size 20 is passed explicitly and matched by the check below. A null list, from failure
    // or no hits, returns at once with isHaveNext untouched; the error code has already been
    // written into searchConfig.
    val list = searchUserInfoReturnList(
        inputStr, SimpleUtils.getInputTypeCode(inputStr, byPassword, byCode), page, 20, searchConfig, sign
    ) ?: return
    // 20 hits set isHaveNext to true; 7 hits set it to false.
    searchConfig.isHaveNext = list.size >= 20
    netList.addAll(list)
  }

  // 请求 推荐 群
  suspend fun userGroupRecommendList(type: Int = 1): ApiResponse<MomentUserGroupRecommendListQueryResponse> {
    // The type defaults to 1 and is sent as its raw enum value. Unlike the other calls, this one
    // goes through MomentRetrofitClient.
    val body = MomentUserGroupRecommendListQuery.newBuilder()
        .setTypeValue(type)
        .build()
    return requestApi {
      MomentRetrofitClient.getService().listMomentRecommendGroups(body.toRequestBody())
    }
  }
}
