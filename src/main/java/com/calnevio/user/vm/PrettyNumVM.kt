/*
 * ViewModel for the pretty-number (xid) screens: it loads the config, exchanges or pays for an
 * xid, checks WeChat payment results, follows xids, binds an inviter, and reads invitation lists,
 * statistics and user info. Each public request runs on an IO coroutine through
 * launchOnIoTryCatchWithDefaults, calls the repository, checks the reply with disposeSimpleResult,
 * success() or the status code, then posts to one LiveData. Thrown exceptions mostly become
 * ViewError(-10000, message). The attention list and the invitee list read and advance the same
 * offset/pageSize fields. The order response posted by getWxPayOrderInfo has the type that
 * queryPaySuccessFact takes.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.serialize.InvitedFriendsBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.bean.serialize.PrettyNumInviteAndCostBean
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbXid

import kotlinx.coroutines.delay

/**
 * 靓号ViewModel
 */
class PrettyNumVM : PrettyBaseVM() {

    /**
     * The first value is whether a cached user was found for the stored inviter uid; the whole
     * value is null when the lookup throws.
     */
    val ldMyInviter: MutableLiveData<Pair<Boolean, UserTable?>?> by lazy { MutableLiveData<Pair<Boolean, UserTable?>?>() }
    /**
     * The first value tells whether the request started at offset 0; the list is null when the
     * request or its body fails.
     */
    val ldInviteList: MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>?>?> by lazy { MutableLiveData<Pair<Boolean, List<InvitedFriendsBean>?>?>() }
    /**
     * Set only to true, and only once the server reports n == 1.
     */
    val ldBindInviter: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }
    val ldExchangeXid: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }
    val ldInviteCount: MutableLiveData<PrettyNumInviteAndCostBean?> by lazy { MutableLiveData<PrettyNumInviteAndCostBean?>() }
    /**
     * Carries the follow state the caller asked for, posted only after the server accepts it.
     */
    val ldIsAttentionPrettyNum: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Holds the order reply (possibly null) that is later passed to queryPaySuccessFact.
     */
    val ldWeChatOrderData: MutableLiveData<PbXid.PayNewOrderXchXidQueryResponse?> by lazy { MutableLiveData<PbXid.PayNewOrderXchXidQueryResponse?>() }
    /**
     * True once payment and ownership are confirmed; false for every failed or unconfirmed
     * outcome.
     */
    val ldWeChatOrderStatus: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    /**
     * Either the cached user or one built from search fields; null when nothing matches or the
     * request throws.
     */
    val ldUserInfo: MutableLiveData<UserTable?> by lazy { MutableLiveData<UserTable?>() }

    /**
     * 处理配置数据
     */
    private fun handleConfigLoaded(data: PrettyNumConfigBean) {
        // config is assigned before the flag is posted, so observers woken by configLiveData read
        // the new data.
        config = data
        configLiveData.postValue(true)
    }

    /**
     * 加载靓号配置数据
     */
    fun obtainPrettyNumConfig() {
        // Errors from the config load go to the shared errorLiveData, like every other request
        // here.
        val errorConsumer = Consumer<ViewError> {
            this.postError(it)
        }
        val successConsumer = Consumer<PrettyNumConfigBean> {
            this.handleConfigLoaded(it)
        }
        // A cached config is delivered at once; otherwise it is fetched from the server.
        ServiceConfigProxy.obtainServiceConfig(successConsumer, errorConsumer)
    }

    private fun postError(error: ViewError) {
        this.errorLiveData.postValue(error)
    }

    /**
     * 绑定邀请人
     * @param inviterUid 邀请人uid
     */
    fun bindInviter(inviterUid: Long) {
        // The reply count n decides the result: only 1 counts as bound, and any other value is
        // posted as ViewError(-99) carrying n.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response1 = repository.bindInviter(inviterUid)
            if (!response1.disposeSimpleResult(needToast = true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            val response: PbUser.UserInvitationBindInviterQueryResponse = response1.body!!
            if (response.n == 1L) {
                // The inviter uid is saved before true is posted, so queryMyInviter reads the new
                // value.
                SpUserHelper.inviter = inviterUid
                ldBindInviter.postValue(true)
                return@launchOnIoTryCatchWithDefaults
            }
            errorLiveData.postValue(ViewError(-99, "n=${response1.body!!.n}"))
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 兑换靓号
     */
    fun exchangeBatId(xid: String, grade: Int, cost: Long) {
        // Any n other than 1 posts ViewError(-15001) with an empty message; n == 1 posts true to
        // ldExchangeXid.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response1 = repository.exchangeXid(xid, grade, cost)
            if (!response1.disposeSimpleResult(needToast = true)) {
                return@launchOnIoTryCatchWithDefaults
            }

            val response: PbXid.XidXchQueryResponse = response1.body!!
            if (response.n != 1L) {
                // 兑换失败
                errorLiveData.postValue(ViewError(-15001, ""))
                return@launchOnIoTryCatchWithDefaults
            }


            val xchXidResponse: PbXid.XidXchQueryResponse = response1.body!!
            if (xchXidResponse.n == 1L) {
                ldExchangeXid.postValue(true)
            }

        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 请求微信支付单号
     */
    fun getWxPayOrderInfo(
        xid: String,
        grade: Int,
        coin: Long,
        couponUser: PbPayment.CouponUserCoupon?
    ) {
        // The body is posted unchanged, even when null; failures are already reported by
        // disposeSimpleResult with a toast.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response1 = repository.payNewOrderXchXid(xid, grade, coin, couponUser)
            if (!response1.disposeSimpleResult(needToast = true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            val response: PbXid.PayNewOrderXchXidQueryResponse? = response1.body
            ldWeChatOrderData.postValue(response)
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 关注或者取消关注靓号
     */
    fun isAttentionBatId(xid: String, isAttention: Boolean) {
        // The collect reply is checked without the toast flag, and nothing is posted when it
        // fails.
        this.launchOnIoTryCatchWithDefaults(block = {

            val response1 = repository.collectXid(xid, isAttention)
            if (response1.disposeSimpleResult()) {
                switchMainThread {
                    ldIsAttentionPrettyNum.postValue(isAttention)
                }
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 查询关注靓号列表
     */
    fun obtainAttentionPrettyNumList(isNeedAll: Boolean, isNeedGrade: Boolean) {
        // A non-200 code is posted with the server's own code; a missing data list is posted as
        // -10001.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response = repository.listCollectXid(offset, pageSize)
            if (response.code != 200) {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
                return@launchOnIoTryCatchWithDefaults
            }

            val listBean: PbMoment.MomentCollectXidListQueryResponse? = response.body
            val data: List<PbMoment.MomentCollectXid>? = listBean?.dataList
            if (data == null) {
                errorLiveData.postValue(ViewError(-10001, "${response.error}"))
                return@launchOnIoTryCatchWithDefaults
            }

            val xidList = mutableListOf<String>().apply {
                data.forEach {
                    add(it.xid)
                }
            }
            attentionIds.addAll(xidList)

            if (xidList.size in 0..<pageSize) {
                offset = 0
            } else if (xidList.size >= pageSize) {
                offset += pageSize
                if (isNeedAll) {
                    // The recursive call starts a new coroutine and returns at once, so only the
                    // last page posts the list and queries grades.
                    obtainAttentionPrettyNumList(isNeedAll, isNeedGrade)
                    return@launchOnIoTryCatchWithDefaults
                }
            }

            attentionListLiveData.postValue(attentionIds)

            if (isNeedGrade) {
                // With isNeedAll every page read (all of attentionIds) goes to the grade query.
                obtainPrettyNumGradeList(if (isNeedAll) attentionIds.toList() else xidList, PbTypes.IdTypes.IT_Uid)
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 加载靓号列表
     */
    fun loadPrettyNumsByType(
        priceType: Int,
        enterType: PrettyNumEnterType,
        t: Int = 0
    ) {
        // The price type and t go to obtainPrettyNumList with IT_Uid as the id type.
        obtainPrettyNumList(priceType, PbTypes.IdTypes.IT_Uid, t)
    }

    fun paySuccessSavePrettyData(nxtm: Long) {
        launchOnIoTryCatchWithDefaults({
            // Stores nxtm, the expiry time from the order reply, as the owned number's expiry;
            // errors go to PrettyNumVMPaySuccessSaveErrorAction.
            savePrettyExpireTime(nxtm)
        }, {
            PrettyNumVMPaySuccessSaveErrorAction()(it)
        })
    }

    /**
     * 查询我邀请的用户列表
     */
    fun queryInvitedUsers() {
        // The third argument is always 0L here; paging comes only from offset and pageSize.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response1 = repository.listMyInvitees(
                offset,
                pageSize,
                0L
            )
            val isFirstPage = offset == 0
            if (!response1.disposeSimpleResult(needToast = true)) {
                ldInviteList.postLiveDataValue(Pair(isFirstPage, null))
                return@launchOnIoTryCatchWithDefaults
            }

            val response: PbUser.UserInvitationListMyInviteesQueryResponse = response1.body!!
            val inviteesList: List<Long>? = response.inviteesList
            if (inviteesList == null) {
                ldInviteList.postValue(Pair(isFirstPage, null))
                return@launchOnIoTryCatchWithDefaults
            }

            if (inviteesList.size in 0..<pageSize) {
                offset = 0
            } else {
                offset += pageSize
            }

            val invitedFriends = ArrayList<InvitedFriendsBean>()
            for (uid in inviteesList) {
                // If the cache lookup throws, the friend is still listed by uid alone.
                val friend = try {
                    InvitedFriendsBean(0, uid, UserCache.getUserWithExpiry(uid))
                } catch (ignore: Exception) {
                    InvitedFriendsBean(0, uid)
                }
                invitedFriends.add(friend)
            }

            ldInviteList.postValue(Pair(isFirstPage, invitedFriends))
        }, error = {
            switchMainThread {
                // On an exception the list is marked as not first page and null.
                ldInviteList.postValue(Pair(false, null))
            }
        })
    }

    /**
     * 查询我邀请好友的数量和累计消费
     */
    fun queryMyInviteStatistics() {
        // The counts are converted with toInt, which truncates values outside the Int range.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response1 = repository.queryInviteeCountAndCost()
            if (!response1.disposeSimpleResult(needToast = true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            val inviteBean1: PbUser.UserInvitationInviteeCountAndCostQueryResponse = response1.body!!
            val inviteBean = PrettyNumInviteAndCostBean(
                inviteBean1.cnt.toInt(),
                inviteBean1.cost.toInt(),
                (inviteBean1.cnt - inviteBean1.cost).toInt(),
            )
            switchMainThread {
                ldInviteCount.postValue(inviteBean)
            }

        }, error = {
            switchMainThread {
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        })
    }

    /**
     * 查询我的邀请人
     */
    fun queryMyInviter() {
        // Reads the inviter uid saved by bindInviter and looks it up in the user cache.
        this.launchOnIoTryCatchWithDefaults(block = {
            // 我的邀请人uid
            val myInviter = SpUserHelper.inviter
            val user = UserCache.getUserWithExpiry(myInviter)
            switchMainThread {
                ldMyInviter.postValue(Pair(user != null, user))
            }
        }, error = {
            switchMainThread {
                ldMyInviter.postValue(null)
            }
        })
    }

    /**
     * 微信付款状态查询
     */
    fun queryPaySuccessFact(
        xid: String,
        data: PbXid.PayNewOrderXchXidQueryResponse
    ) {
        // Waits 2000 ms before querying the order by data.oid, then settles the outcome in order:
        // reported ownership count, trade state, then xid owner.
        this.launchOnIoTryCatchWithDefaults(block = {

            delay(2000)

            val orderStatus = repository.queryPayOrderInfo(data.oid)
            if (orderStatus.success()) {
                val payOrderInfo: PbXid.PayOrderInfoQueryResponse = orderStatus.body!!
                // n > 0 counts as success at once: the expiry time is saved, the xid is recorded
                // and true is posted.
                if (payOrderInfo.n > 0) {
                    // 处理靓号拥有数据
                    paySuccessSavePrettyData(orderStatus.body!!.nxtm)
                    // 记录兑换的靓号
                    SpUserHelper.batIdx = xid
                    ldWeChatOrderStatus.postValue(true)
                    return@launchOnIoTryCatchWithDefaults
                }
                // Status 128, or a trade state other than "SUCCESS" (case ignored), ends with
                // false without searching for the xid.
                if (orderStatus.body!!.status == 128L || !orderStatus.body!!.data.tradeState.equals(
                        "SUCCESS",
                        true
                    )
                ) {
                    ldWeChatOrderStatus.postValue(false)
                    return@launchOnIoTryCatchWithDefaults
                }


                // 查询 xid 对应的uid
                val xidResponse = repository.searchUser(xid)
                // The search runs only when the trade succeeded but n was 0; the xid counts as
                // bought only if its first result's uid equals the current user's.
                if (xidResponse.success()) {
                    val searchResponse: PbUser.UserSearchQueryResponse = xidResponse.body!!
                    if (searchResponse.dataCount > 0) {
                        // xid对应的uid跟当前用户uid比较是否一致
                        if (xidResponse.body!!.dataList[0].uid == SpUserHelper.uid) {
                            // 处理靓号拥有数据
                            paySuccessSavePrettyData(orderStatus.body!!.nxtm)
                            // 记录兑换的靓号
                            SpUserHelper.batIdx = xid
                            ldWeChatOrderStatus.postValue(true)
                            return@launchOnIoTryCatchWithDefaults
                        }
                        // 靓号和uid不匹配
                        ldWeChatOrderStatus.postValue(false)
                        // A first result with another uid means the xid belongs to someone else.
                        return@launchOnIoTryCatchWithDefaults
                    }
                    // xid 无效
                    ldWeChatOrderStatus.postValue(false)
                    // No search results means no user holds this xid.
                    return@launchOnIoTryCatchWithDefaults
                }

                // A failed search is posted as false without an error.
                ldWeChatOrderStatus.postValue(false)
                return@launchOnIoTryCatchWithDefaults
            }

            ldWeChatOrderStatus.postValue(false)

            errorLiveData.postValue(ViewError(orderStatus.code, "${orderStatus.error}"))

        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 加载靓号列表
     */
    fun loadPrettyNumByEnterType(
        enterType: PrettyNumEnterType
    ) {
        queryPrettyNumList(enterType, PbTypes.IdTypes.IT_Uid)
    }

    /**
     * 通过xid查询用户信息
     */
    fun queryUserInfo(xid: String) {
        // Searches users by xid and uses only the first result.
        this.launchOnIoTryCatchWithDefaults(block = {
            val response0 = repository.searchUser(xid)
            if (!response0.disposeSimpleResult(true)) {
                return@launchOnIoTryCatchWithDefaults
            }

            val response: PbUser.UserSearchQueryResponse = response0.body!!

            val dataList: List<PbUser.UserSearchInfo>? = response.dataList
            if (dataList == null || dataList.size == 0) {
                // An empty or missing result list posts null rather than an error.
                ldUserInfo.postValue(null)
                return@launchOnIoTryCatchWithDefaults
            }
            val infoBean: PbUser.UserSearchInfo = dataList[0]

            val tmpUid = infoBean.uid
            val user = try {
                // A cached user is preferred; if the lookup throws or returns null, a UserTable is
                // built from uid, xid, name and phone of the search result.
                UserCache.getUserWithExpiry(tmpUid)
            } catch (ignore: Exception) {
                null
            }

            ldUserInfo.postValue(user ?: UserTable(
                uid = infoBean.uid,
                batId = infoBean.xid,
                nickname = infoBean.name,
                phone = infoBean.phone
            ))
        }, error = {
            ldUserInfo.postValue(null)
        })
    }

    /**
     * Searches the number with IT_Uid as the id type.
     */
    fun loadPrettyNumByXid(xid: String) {
        searchPrettyNum(xid, PbTypes.IdTypes.IT_Uid)
    }
}
