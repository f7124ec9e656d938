/*
 * Builds protobuf queries for friend, report, complaint, circle-notice and chum actions and sends
 * them through three Retrofit clients. Ten methods wrap the call in the inherited requestApi and
 * return its ApiResponse. One variant calls execute synchronously instead. Others combine calls:
 * delFriendsByPage recurses over delFriends, getFriendInfoByPage recurses over getFriendList, and
 * the unread-count methods turn a response into a success flag and a count. Paging state lives in
 * the caller's DelGpAConfig or list and is changed in place, so the caller reads results from
 * those objects and not from a return value.
 */
package com.calnevio.base.work.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.paging.DelGpAConfig
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbChum
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbSign
import java.io.IOException

class FriendRepository : UserApiRepository() {
  /*
  * 好友备注名
  * */
  suspend fun applyFriendRemarksName(
    applyId: Long,
    remarksName: String,
    requestCode: ByteArray?
  ): ApiResponse<PbFriend.FriendModifyNameQueryResponse> {
    val friendModifyNameQuery = PbFriend.FriendModifyNameQuery.newBuilder()
      .setFid(applyId)
      .setName(remarksName)
    // The sign is computed from requestCode, the friend id, the remark's length in chars (a
    // 4-character name gives 4) and two inputs fixed at 0, so the server can check it against the
    // fields it was built from.
    tryLogOnly {
      friendModifyNameQuery.setSign(
        PbSignHelper.buildSign(
          requestCode,
          friendModifyNameQuery.fid,
          friendModifyNameQuery.name.length.toLong(),
          0L,
          0L
        )
      )
    }
    return requestApi {
      BatRetrofitClient.instance.getService()
        .modifyFriendName(friendModifyNameQuery.build().toRequestBody())
    }
  }

  /*
  * 好友备注名
  * */
  @WorkerThread
  @Throws(IOException::class)
  fun applyFriendRemarksNameOnIoThread(
    applyId: Long,
    name: String,
    requestCode: ByteArray?
  ): ApiResponse<PbFriend.FriendModifyNameQueryResponse> {
    // Runs a blocking call on a different client, so it must not be called on the main thread, and
    // network failures surface as IOException from execute.
    val friendModifyNameQuery = PbFriend.FriendModifyNameQuery.newBuilder()
      .setFid(applyId)
      .setName(name)
    tryLogOnly {
      friendModifyNameQuery.setSign(
        PbSignHelper.buildSign(
          requestCode,
          friendModifyNameQuery.fid,
          friendModifyNameQuery.name.length.toLong(),
          0L,
          0L
        )
      )
    }
    // execute() sends the request on the calling thread, and toApiResponse then turns the raw
    // Retrofit Response into the same ApiResponse shape the suspend variant returns.
    val response = CouponRetrofitClient.instance.getService()
      .fetchModifyFriendName(friendModifyNameQuery.build().toRequestBody())
      .execute()
    return response.toApiResponse()
  }

  /*
* 投诉客服
* */
  suspend fun complainCustomerService(
    cid: Long, rid: Long, content: String, images: MutableList<String>,
    forword: PbMsg.MsgMessageForword?,
  ): ApiResponse<PbBottle.MomentComplainQueryResponse> {
    val builder = PbBottle.MomentComplainQuery.newBuilder()
      .setType(PbBottle.ComplainType.Cs)
      .setCid(cid)
      .setRid(rid)
      .setContent(content)
    // Protobuf builder setters reject null, so the forwarded message is attached only when one
    // exists.
    if (forword != null) {
      builder.msg = forword
    }
    if (images.isNotEmpty()) {
      builder.addAllImages(images)
    }
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .complainMoment(builder.build().toRequestBody())
    }
  }


  /**
   * 删除好友分页
   */
  suspend fun delFriendsByPage(pageData: DelGpAConfig, delList: MutableList<Long>) {
    // A refresh restarts from the first slice of delList, whatever page an earlier run reached.
    if (pageData.isRefresh) {
      pageData.page = 0
    }
    // Example: 45 ids with pageSize 20 give slices of 20, 20 and 5. The short third slice ends the
    // recursion at the size check below. With exactly 40 ids the third slice is empty and the
    // method returns here.
    val requestList = SimpleUtils.paginate(delList, pageData.page, pageData.pageSize)
    if (requestList.isNullOrEmpty()) {
      return
    }
    val delRes = delFriends(requestList)
    // On failure the error is stored on pageData and the page is not advanced, so a later call
    // without refresh retries the same slice.
    if (!delRes.success()) {
      pageData.viewError = ViewError(delRes.code, delRes.error)
      return
    }
    if (requestList.size != pageData.pageSize) {
      return
    }
    //请求成功重置刷新状态
    pageData.page++
    pageData.isRefresh = false
    // Each full page recurses into the next, so one call deletes every remaining page until a
    // short page, an empty page or an error.
    delFriendsByPage(pageData, delList)
  }

  suspend fun delFriends(fids: List<Long>): ApiResponse<PbFriend.FriendModifyInfoStatusQueryResponse> {
    val build = PbFriend.FriendModifyInfoStatusQuery.newBuilder()
      .addAllFids(fids)
      .setStatus(PbFriend.FriendInfoStatus.FIS_Removed).build()
    return requestApi {
      BatRetrofitClient.instance.getService()
        .modifyFriendStatus(build.toRequestBody())
    }
  }

  suspend fun delOrBlackFriends(
    fid: Long,
    status: PbFriend.FriendInfoStatus
  ): ApiResponse<PbFriend.FriendModifyInfoStatusQueryResponse> {
    val build = PbFriend.FriendModifyInfoStatusQuery.newBuilder()
      .setFid(fid)
      .setStatus(status).build()
    return requestApi {
      BatRetrofitClient.instance.getService()
        .modifyFriendStatus(build.toRequestBody())
    }
  }

  /*
* 客服投诉理由
* */
  suspend fun getCSComplaintReason(): ApiResponse<PbBottle.MomentComplainReasonQueryResponse> {
    val build = PbBottle.MomentComplainReasonQuery.newBuilder()
      .setType(PbBottle.ComplainType.Cs)
      .build()
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .getMomentComplainReasons(build.toRequestBody())
    }
  }

  /**
   * 好友圈朋友类型
   * @param type
   * 1 --> 评论
   * 2 --> 点赞
   * 3 --> 系统通知
   */
  suspend fun getCircleUnRedCount(type: Int): Pair<Boolean, Int> {
    val typeList = mutableListOf<PbGroupCircle.GroupCircleNoticeType>()
    // Types 1 to 3 pick two notice types plus the stored time the user last saw that kind of
    // notice. Any other value asks for all six types and uses the current server time as the
    // cut-off instead.
    val lastTime = when (type) {
      1 -> {
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ComCircleType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ReplyComType)
        SpHoldHelper.instance.seeCircleNoticeTimesCom
      }

      2 -> {
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ZanCircleType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ZanComType)
        SpHoldHelper.instance.seeCircleNoticeTimesLike
      }

      3 -> {
        typeList.add(PbGroupCircle.GroupCircleNoticeType.SysType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.CircleAuditType)
        SpHoldHelper.instance.seeCircleNoticeTimesSys
      }

      else -> {
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ComCircleType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ReplyComType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ZanCircleType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.ZanComType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.SysType)
        typeList.add(PbGroupCircle.GroupCircleNoticeType.CircleAuditType)
        ServerSync.instance.getServerTime()
      }
    }

    val countRes = groupCircleMsgNums(lastTime, typeList)
    return if (countRes.success()) {
      // A successful response is assumed to carry a body. Failure reports zero, and callers tell
      // it apart from a real zero by the first flag.
      Pair(true, countRes.body!!.nums.toInt())
    } else {
      Pair(false, 0)
    }
  }

  /**
   *  获取好友数据
   */
  suspend fun getFriendInfoByPage(mtm: Long, firendList: MutableList<UserTable>) {
    val friendListRes = getFriendList(mtm)
    if (!friendListRes.success()) {
      return
    }

    val body = friendListRes.body!!
    // An empty page ends the fetch. Results accumulate in firendList across the recursive calls.
    if (body.dataList.size <= 0) {
      return
    }
    val dataList = body.dataList
    firendList.addAll(DbConverter.instance.friendsInfoToDbList(dataList, false))
    LogUtils.i("好友数量-->" + dataList.size)
    // A page of 200 or more is taken as a sign that more may follow, and the next request starts
    // from the largest mtm seen. Example: a page of 200 whose newest mtm is 5000 makes the next
    // call with mtm 5000.
    if (dataList.size >= 200) {
      //分页获取,从最大的时间戳开始
      val next = dataList.maxOf { it.mtm }
      getFriendInfoByPage(next, firendList)
    }
  }

  /**
   * 获取好友申请人数
   */
  suspend fun getFriendUnRedCount(): Pair<Boolean, Int> {
    val countRes = friendMsgCount()
    return if (countRes.success()) {
      Pair(true, countRes.body!!.n.toInt())
    } else {
      Pair(false, 0)
    }
  }

  /**
   * 举报理由
   */
  suspend fun getReportReason(): ApiResponse<PbMoment.MomentReportReasonQueryResponse> {
    val build = PbMoment.MomentReportReasonQuery.newBuilder()
      .build()
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .getMomentReportReasons(build.toRequestBody())
    }
  }

  /**
   * 是否已经举报过了
   */
  suspend fun reportExists(
    friendCircleId: Long,
    type: PbMoment.MomentUserReportType
  ): ApiResponse<PbMoment.MomentReportExistsQueryResponse> {
    val build = PbMoment.MomentReportExistsQuery.newBuilder()
      .setRid(friendCircleId)
      .setUtype(type)
      .build()
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .checkMomentReportExists(build.toRequestBody())
    }
  }

  /**
   * 举报附近的群
   */
  suspend fun reportNearbyGroup(
    gid: Long, rid: Long, content: String, images: MutableList<String>,
    forword: PbMsg.MsgMessageForword?,
  ): ApiResponse<PbMoment.MomentNearbyGroupReportQueryResponse> {
    val builder = PbMoment.MomentNearbyGroupReportQuery.newBuilder()
      .setGid(gid)
      .setRid(rid)
      .setContent(content)
    if (forword != null) {
      builder.msg = forword
    }
    if (images.isNotEmpty()) {
      builder.addAllImages(images)
    }
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .reportNearbyGroup(builder.build().toRequestBody())
    }
  }

  /*
  * 举报用户、 机器人,
  * */
  suspend fun reportUserGroup(
    rid: Long,
    rbatId: String,
    content: String,
    ctype: Long? = null,
    images: MutableList<String>? = null,
    reportType: PbMoment.MomentUserReportType? = null,
    forword: PbMsg.MsgMessageForword? = null,
    relationshipFriend: Boolean = false,
    isSecret: Boolean = false,
    audit: PbSign.Sign? = null
  ): ApiResponse<PbMoment.MomentUserReportQueryResponse> {
    val builder = PbMoment.MomentUserReportQuery.newBuilder()
      .setBatId(SpUserHelper.instance.batIdx)
      .setRid(rid)
      .setRbatId(rbatId)
      .setContent(content)
    if (reportType != null) {
      builder.setUtype(reportType)
    }
    if (ctype != null) {
      builder.setCtype(ctype)
    }
    if (forword != null) {
      builder.msg = forword
    }
    if (!images.isNullOrEmpty()) {
      builder.addAllImages(images)
    }
    // abs is a bit mask: friend sets bit 1 and secret sets bit 2, so both give 3. With neither
    // flag set, the field is left untouched.
    if (relationshipFriend || isSecret) {
      var result = 0L
      if (relationshipFriend) {
        result = result or 1L
      }
      if (isSecret) {
        result = result or 2L
      }
      builder.abs = result
    }
    if (audit != null) {
      builder.sign = audit
    }
    return requestApi {
      MomentRetrofitClient.instance.getService()
        .reportUser(builder.build().toRequestBody())
    }
  }

  /**
   * 登录后从服务器重新拉取好友列表并重写本地好友
   */
  suspend fun resetFriendsByLogin() = ContactProxy.resetFriends()

  /**
   * 拉取全部好友标签，转成标签表的行返回
   */
  suspend fun getAllFriendsLabels(): List<FriendLabelsTable> {
    val tags = mutableListOf<PbFriend.FriendTagInfo>()
    // labelsPull is handed this empty list and its contents are then converted, so the result is
    // empty if nothing is added.
    labelsPull(tags)
    return DbConverter.instance.tagsToLabels(tags)
  }

  /*
  * 查询密友状态
  * */
  suspend fun secretStatus(): ApiResponse<PbChum.ChumStatusQueryResponse> {
    val build = PbChum.ChumStatusQuery.newBuilder()
      .build()
    return requestApi {
      BatRetrofitClient.instance.getService()
        .queryChumStatus(build.toRequestBody())
    }
  }
}
