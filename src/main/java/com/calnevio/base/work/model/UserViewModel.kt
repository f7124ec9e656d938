/*
 * Exposes user actions as LiveData for the UI: accepting a greeting as a friend application,
 * reading the cached status and auto-relay config, and fetching VIP upgrade points. Each action
 * runs on the IO coroutine and posts its result. Errors go to postThrowable, except the status
 * read, which passes no catch block.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbSign

class UserViewModel : BaseViewModel() {

    private val userRep by lazy { UserRepository() }

    /**
     * 用户vip升级积分
     */
    val ldUserVipPoint by lazy { MutableLiveData<Long>() }

    /**
     * 获取最新状态及自动转发配置
     */
    val ldSelfStatus by lazy { MutableLiveData<AutoConfig>() }

    /**
     * 接受招呼的结果：是否成功；失败时 412 为你限制了对方，426 为对方限制了你
     */
    val resultLiveData by lazy { MutableLiveData<Pair<Boolean, UserLimitStatus?>>() }

    /**
     * 接受招呼：带着招呼里的申请语和签名向 [user] 发起好友申请
     */
    fun acceptSayHi(user: UserTable, content: String, sign: ByteArray) {
        launchOnIoTryCatch({
            // The greeting text is turned into a FriendApplyStatement and the raw bytes are parsed
            // as a Sign; malformed bytes make parseFrom throw, which ends in the catch block.
            val query = PbFriend.FriendApplyQuery.newBuilder().setUid(user.uid)
                .setSm(PbFriend.FriendApplyStatement.parseFrom(ListFilters.parseApplyStatement(content, false)))
                .setCaptcha(PbSign.Sign.parseFrom(sign)).build()
            val resp = userRep.requestApi { BatRetrofitClient.apiService.applyFriend(userRep.toRequestBody(query)) }
            // For example, response code 412 posts (resp.success(), FRIENDLIMIT), and any code
            // other than 412 or 426 posts a null limit.
            val limit = when (resp.code) {
                412 -> UserLimitStatus.FRIENDLIMIT
                426 -> UserLimitStatus.OTHERLIMIT
                else -> null
            }
            resultLiveData.postValue(resp.success() to limit)
        }, {
            postThrowable(it)
        })
    }


    /**
     * Reads the auto status for the current uid from UserCache rather than the network.
     */
    fun getSelfStatusAndAutoRelay() {
        launchOnIoTryCatchPrintTrack(
            tryBlock = {
                val autoConfig = UserCache.getAutoStatus(SpUserHelper.uid)
                ldSelfStatus.postValue(autoConfig)
            }
        )
    }

    /**
     * On success the points are stored in SpUserHelper.svipPoint before being posted; the code
     * relies on the body being non-null whenever disposeSimpleResult passes.
     */
    fun getUserVipPoint() {
        launchOnIoTryCatch(
            tryBlock = {
                val apiResp = userRep.getSelfVipUpPoint()
                if (!disposeSimpleResult(apiResp,true)) return@launchOnIoTryCatch

                val point = apiResp.body!!.point
                SpUserHelper.svipPoint = point
                ldUserVipPoint.postValue(point)
            }, {
                postThrowable(it)
            }
        )
    }
}
