/*
 * Backs a coupon screen: it lists a user's coupons by state and kind and redeems, deletes or
 * recalls them. initSearchState must run before any list load, because loadCouponList and the
 * helpers read searchState to pick the query, its genres and the wrapper for each row. A list load
 * fetches user coupons, then their details by cid in a second request, joins the two and posts the
 * page to couponListData. The use, delete and recall methods each start one IO block that calls a
 * repository, updates local stores such as SpUserHelper, UserCache, GroupMemberCache or the Dao
 * tables on success, and reports through its own LiveData, errorLiveData or a BusProxy event. The
 * paging fields are shared by all loads, so a refresh must come before any load-more.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.repository.RaffleBenefitsRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.Coupon
import com.calnevio.base.utils.CouponStatus
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBottle.CouponStatusType
import com.dorlarix.im.PbBottle.MomentCouponRecoverQueryResponse
import com.dorlarix.im.PbBottle.MomentUserScoreQueryResponse
import com.dorlarix.im.PbCdk.CdkVipExchangeQueryResponse
import com.dorlarix.im.PbMoment.CouponItemCodeQueryResponse
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.CouponItemInfoQueryResponse
import com.dorlarix.im.PbPayment.CouponUserCoupon
import com.dorlarix.im.PbPayment.CouponUserCouponListQueryResponse
import com.dorlarix.im.PbPayment.GroupXidCouponUseQueryResponse
import com.dorlarix.im.PbPayment.NxCouponUseQueryResponse
import com.dorlarix.im.PbPayment.UserVipCouponListQueryResponse
import com.dorlarix.im.PbUserEx.UserPubInfoQueryResponse

/**
 * Open so subclasses can reuse the list and redemption flows; each public LiveData is a read-only
 * view of the private MutableLiveData declared beside it.
 */
open class CouponViewModel : BaseViewModel() {
    /**
     * Page index for the VIP list only: loadCouponList sets it to 0 on refresh and adds 1 on
     * load-more.
     */
    private var page: Int = 0
    /**
     * Passed to the VIP list query as its refresh flag; the general list query does not read it.
     */
    private var forceRefresh: Boolean = false
    /**
     * Reading it before initSearchState throws, whether through isExpiredOrUsed, loadCouponList or
     * any helper that reads it.
     */
    lateinit var searchState: SearchState
    /**
     * The Boolean is the isLoadMore flag of the request, so a receiver can tell a first page from
     * a further page; an empty list means no rows came back.
     */
    private val couponListLive = MutableLiveData<Pair<Boolean, List<CouponStatus>>>()
    val couponListData: LiveData<Pair<Boolean, List<CouponStatus>>> = couponListLive
    /**
     * Carries true and the adapter position passed to recallCoupon.
     */
    private val recallLive = MutableLiveData<Pair<Boolean, Int>>()
    val recallData: LiveData<Pair<Boolean, Int>> = recallLive
    /**
     * Carries the server message and the new VIP expiry value from a VIP exchange.
     */
    private val vipExchangeTime by lazy { MutableLiveData<Pair<String, Long>>() }
    val vipExchangeTimeData: LiveData<Pair<String, Long>> = vipExchangeTime

    /**
     * Carries true, the user's remaining sTimes and maxScore when sTimes is below the score the
     * coupon needs.
     */
    private val expUseTimeIsOver by lazy { MutableLiveData<Triple<Boolean, Int, Int>>() }
    val expUseTimeOverData: LiveData<Triple<Boolean, Int, Int>> = expUseTimeIsOver
    private val expExchangeStatus by lazy { MutableLiveData<Boolean>() }
    val expExchangeStatusData: LiveData<Boolean> = expExchangeStatus
    /**
     * Holds true with an empty string on success, or false with the server error text.
     */
    private val relistUsedStatus by lazy { MutableLiveData<Pair<Boolean, String>>() }
    val relistUsedData: LiveData<Pair<Boolean, String>> = relistUsedStatus
    private val exposureUsedStatus by lazy { MutableLiveData<Pair<Boolean, String>>() }
    val exposureUsedData: LiveData<Pair<Boolean, String>> = exposureUsedStatus
    /**
     * Public and mutable; it gets the success flag of every count-lottery use, whether or not the
     * later score query succeeds.
     */
    val lotteryStatus by lazy { MutableLiveData<Boolean>() }
    private val relBanUsedStatus by lazy { MutableLiveData<Coupon>() }
    val relBanUsedData: LiveData<Coupon> = relBanUsedStatus
    private val idExchangeStatus by lazy { MutableLiveData<Boolean>() }
    val idExchangeStatusData: LiveData<Boolean> = idExchangeStatus
    /**
     * Holds the list position of a deleted coupon and true; failures go to errorLiveData instead.
     */
    private val deleteStatus by lazy { MutableLiveData<Pair<Int, Boolean>>() }
    val deleteStatusData: LiveData<Pair<Int, Boolean>> = deleteStatus
    private val clearStatus by lazy { MutableLiveData<Boolean>() }
    val clearStatusData: LiveData<Boolean> = clearStatus
    private val discountCode by lazy { MutableLiveData<String>() }
    val discountCodeData: LiveData<String> = discountCode
    /**
     * Shared success signal for the recommend, group-cap, grade, pretty-service and group-pretty
     * cards; it carries the coupon that was used.
     */
    val ldNormalCarUse by lazy { MutableLiveData<Coupon>() }
    /**
     * Holds the first coupon of the requested genre, or null when the request fails or returns no
     * coupons.
     */
    val ldOneCoupon by lazy { MutableLiveData<CouponUserCoupon?>() }

    /**
     * rep and repCoupon are two separate CouponRepository instances; obtainOneCoupon uses
     * repCoupon, every other call uses rep.
     */
    val rep by lazy { CouponRepository() }
    private val gradeRep by lazy { GradeRepository() }
    /**
     * Created eagerly, unlike the lazy repositories; only useCountLottery uses it.
     */
    private val raffleRepo = RaffleBenefitsRepository()
    val repCoupon by lazy { CouponRepository() }

    /**
     * Page size for the VIP list query; the general list query does not send it.
     */
    val pageSize = 10L

    // Paging cursor of the coupon list; the initial end time lets the first page start from the newest coupon
    private var couponUserCoupon: CouponUserCoupon =
        CouponUserCoupon.newBuilder().setEtm(Int.MAX_VALUE.toLong()).build()

    /**
     * True for the Used and Expired states and false for UnUsed.
     */
    val isExpiredOrUsed: Boolean
        get() = searchState is SearchState.Expired || searchState is SearchState.Used

    /**
     * Public view of forceRefresh, so a caller can make the next VIP list request ask for fresh
     * data.
     */
    var isForceRefresh: Boolean
        get() = forceRefresh
        set(value) {
            forceRefresh = value
        }

    /**
     * Maps two integer codes to a SearchState; for example initSearchState(1, 4) gives
     * UnUsed(ReList), and initSearchState(5, 0) gives Expired(Normal), because any unknown status
     * is Expired and any unknown type is Normal.
     */
    fun initSearchState(status: Int, typeCode: Int) {
        val searchType = when (typeCode) {
            -1 -> SearchType.All
            1 -> SearchType.Vip
            2 -> SearchType.Id
            3 -> SearchType.Exp
            4 -> SearchType.ReList
            5 -> SearchType.Modify
            6 -> SearchType.RelBan
            7 -> SearchType.CountLottery
            8 -> SearchType.GroupPretty
            9 -> SearchType.UNI
            10 -> SearchType.ModifyBind
            11 -> SearchType.Exposure
            12 -> SearchType.RecoUser
            13 -> SearchType.RecoGroup
            14 -> SearchType.PrettyService
            15 -> SearchType.GroupCap
            16 -> SearchType.Grade
            else -> SearchType.Normal
        }

        // Only 0 and 1 are matched, so every other status, negative ones included, selects
        // Expired.
        searchState = when (status) {
            0 -> SearchState.Used(searchType)
            1 -> SearchState.UnUsed(searchType)
            else -> SearchState.Expired(searchType)
        }
    }

    /**
     * page is moved before the searchState check, so a load-more that throws here still advances
     * it.
     */
    fun loadCouponList(isLoadMore: Boolean = false) {
        page = when (isLoadMore) {
            false -> 0
            else -> page + 1
        }

        if (!::searchState.isInitialized) {
            throw Exception("Search state must init before used!")
        }
        val state = searchState

        // Only an unused VIP search uses the page-numbered VIP query; used or expired VIP coupons,
        // and every other type, go through the cursor-based query.
        if (state.getSearchType() == SearchType.Vip) {
            if (state is SearchState.UnUsed) {
                obtainVipCouponList(isLoadMore)
                return
            }

            obtainCouponOtherList(isLoadMore)
            return
        }

        obtainCouponOtherList(isLoadMore)
    }

    /**
     * Dispatches on the Coupon subtype; gid only matters for the recommend and group-cap cards,
     * and subtypes not listed here do nothing.
     */
    fun useCoupon(coupon: Coupon, gid: Long = 0L) {
        when (coupon) {
            is Coupon.Vip -> useVipCoupon(coupon)
            is Coupon.Exp -> useExpCoupon(coupon)
            is Coupon.Id -> useIdCoupon(coupon)
            is Coupon.ReList -> useReListCoupon(coupon)
            is Coupon.CountLottery -> useCountLottery(coupon)
            is Coupon.Uni -> ArouterUtils.navigateToEdit(enter = EditEnter(8, id = coupon.userCoupon.id))
            is Coupon.ExposureBind -> useExposureCoupon(coupon)
            is Coupon.RecoUser, is Coupon.RecoGroup -> useRecommendCard(coupon, gid)
            is Coupon.PrettyService -> usePrettyServiceCard(coupon)
            is Coupon.GroupCap -> useGroupCapCard(coupon, gid)
            is Coupon.Grade -> useGradeCard(coupon)
            else -> Unit
        }
    }

    /**
     * Fetches coupons of one genre and posts only the first.
     */
    fun obtainOneCoupon(genre: CouponGenre) {
        launchOnIoTryCatch({
            val result = repCoupon.obtainOneCoupon(genre)
            if (!result.successExt()) {
                ldOneCoupon.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            val couponUserCouponList = (result.body!!
                    as CouponUserCouponListQueryResponse).dataList
            // getOrNull(0) turns an empty dataList into null instead of throwing.
            ldOneCoupon.postLiveDataValue(couponUserCouponList.getOrNull(0))
        }, {
            handleException(it)
        })
    }

    /**
     * Requests the discount code of a coupon and posts it to discountCodeData.
     */
    fun obtainCouponCode(id: Long) {
        launchOnIoTryCatch({
            val response = rep.obtainDiscountCouponCode(id)
            if (response.code != 200) {
                errorLiveData.postValue(ViewError(response.code, response.error))
                return@launchOnIoTryCatch
            }

            (response.body as CouponItemCodeQueryResponse?)
                ?.code
                ?.let {
                    // A successful response with a code returns here, so the -10001 error below is
                    // posted only when the body or its code is null.
                    discountCode.postValue(it)
                    return@launchOnIoTryCatch
                }

            errorLiveData.postValue(ViewError(-10001))
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Applies a pretty-number coupon to the group in db and then syncs the local group row, the
     * conversation and the UI.
     */
    fun useGroupPrettyCoupon(db: GroupInfoTable, coupon: Coupon) {
        launchOnIoTryCatch({
            val result = rep.useGroupPrettyCoupon(
                db.gid,
                coupon.userCoupon.id
            )
            if (!disposeSimpleResult(result, true)) return@launchOnIoTryCatch

            // The stored group row gets the new xid and its expiry xtm from the response; if no
            // row exists for this gid, nothing is written.
            Dao.groupInfoDao?.loadGroupInfo(db.gid)?.apply {
                xid = (result.body!! as GroupXidCouponUseQueryResponse).xid
                prettyExpireTm = (result.body!! as GroupXidCouponUseQueryResponse).xtm

                Dao.groupInfoDao?.insertSuspend(this)
            }

            ldNormalCarUse.postValue(coupon)
            // The conversation is found by the checksum of the Qid built from the group id, and
            // its lastTimestamp is set to 0 before it is saved.
            val qId = Qid.createTypeThree(db.gid)
            Dao.conversationListDao?.getConversation(qId.checksum)?.apply {
                lastTimestamp = 0
                Dao.conversationListDao?.updateSuspend(this)
            }

            // The refresh event is posted on the main thread and carries the same Qid, so
            // listeners can tell which group changed.
            switchMainThread { BusProxy.post("me_refresh_pretty", qId) }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Deletes all coupons of the current search type's genres in the current status with one
     * request.
     */
    fun clearExpiredCoupon() {
        launchOnIoTryCatch({
            // genres is a collection, so SearchType.All or a multi-genre type clears every genre
            // it covers.
            val genres = searchState.getSearchType().genres
            val type = searchState.getStatusType()

            val response = rep.deleteCouponByGenre(genres, type)
            if (response.success()) {
                clearStatus.postValue(true)
                return@launchOnIoTryCatch
            }

            errorLiveData.postValue(ViewError(response.code, response.error))
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Deletes one coupon; position is passed back unchanged so the screen can remove that row.
     */
    fun deleteExpiredCoupon(
        position: Int,
        id: Long,
        genre: Int,
        couponType: CouponStatusType
    ) {
        launchOnIoTryCatch({
            val response = rep.deleteCouponById(id, genre, couponType)
            if (response.success()) {
                deleteStatus.postValue(Pair(position, true))
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Recalls a coupon; success is judged by HTTP code 200 here, not by success().
     */
    fun recallCoupon(coupon: Coupon, position: Int) {
        launchOnIoTryCatch({
            val response = rep.recallCoupon(coupon.userCoupon.id)
            if (response.code == 200) {
                recallLive.postValue(Pair(true, position))
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000))
        })
    }

    /**
     * After the server accepts the ban-release card, the current user's cached membership for gid
     * has silentEndTime set to 0 and is put back into the memory cache.
     */
    fun useRelBanCard(gid: Long, coupon: Coupon) {
        launchOnIoTryCatch({
            if (!disposeSimpleResult(rep.usedRelBan(coupon.userCoupon.id, gid), true)) {
                return@launchOnIoTryCatch
            }
            // If no bundle is cached for this user and group, only the coupon is posted.
            GroupMemberCache.getBundleSync(gid, SpUserHelper.uid)
                ?.let {
                    it.silentEndTime = 0
                    GroupMemberCache.putToMemoryCache(gid, SpUserHelper.uid, it)
                }

            relBanUsedStatus.postValue(coupon)
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /****************
     * PRIVATE  START
     ****************/

    private fun obtainCouponOtherList(isLoadMore: Boolean) {
        // Cursor-paged list: each request sends the last coupon of the previous page as
        // couponUserCoupon.
        launchOnIoTryCatch({
            // A refresh resets the cursor to an end time of Int.MAX_VALUE, so the first page
            // starts from the newest coupon; a load-more keeps the cursor.
            if (!isLoadMore) {
                couponUserCoupon = CouponUserCoupon.newBuilder().setEtm(Int.MAX_VALUE.toLong()).build()
            }
            val results = ArrayList<CouponStatus>()

            val listResponse = rep.couponList(
                searchState.getStatus(),
                couponUserCoupon,
                searchState.isUsedFlag(),
                searchState.getSearchType().genres
            )
            if (!listResponse.success()) {
                sendError(listResponse.code, listResponse.error)
                return@launchOnIoTryCatch
            }
            // An empty page leaves the cursor as it was, so a further load-more sends the same
            // cursor again.
            val bodyList = (listResponse.body!! as CouponUserCouponListQueryResponse).dataList
            if (bodyList.isEmpty()) {
                couponListLive.postLiveDataValue(Pair(isLoadMore, results))
                return@launchOnIoTryCatch
            }
            // The last row becomes the cursor; for example a page of ten coupons makes the tenth
            // one the starting point of the next request.
            couponUserCoupon = bodyList.last()

            // Details are asked for in one request with every cid of the page, in page order.
            val detailResponse = rep.couponDetail(bodyList.map { it.cid })
            if (!detailResponse.success()) {
                sendError(detailResponse.code, detailResponse.error)
                return@launchOnIoTryCatch
            }
            val detailResBodyList = (detailResponse.body!! as CouponItemInfoQueryResponse).dataList
            // Rows are kept in server order; a coupon with no matching detail cid is dropped, so a
            // page can hold fewer rows than the server sent.
            bodyList.forEach { bodyCoupon ->
                detailResBodyList.find { it.cid == bodyCoupon.cid }
                    ?.apply {
                        results.add(toCouponStatus(searchState, Coupon.create(bodyCoupon, detail)))
                    }
            }
            // Posted only after every detail was joined, so the observer gets one list per
            // request.
            couponListLive.postLiveDataValue(Pair(isLoadMore, results))
        }, {
            handleException(it)
        })
    }

    /**
     * Page-numbered list for unused VIP coupons: page and pageSize come from the fields, with
     * isForceRefresh as the refresh flag.
     */
    private fun obtainVipCouponList(isLoadMore: Boolean) {
        launchOnIoTryCatch({
            val results = ArrayList<CouponStatus>()

            // With page 2 and pageSize 10 this is the third request of ten; page was set by
            // loadCouponList before this call.
            val vipResponse =
                rep.vipCouponList(page, pageSize, isForceRefresh)
            if (!vipResponse.success()) {
                sendError(vipResponse.code, vipResponse.error)
                return@launchOnIoTryCatch
            }
            val bodyList = (vipResponse.body!! as UserVipCouponListQueryResponse).dataList
            // 如果为空，代表没有更多数据
            if (bodyList.isEmpty()) {
                couponListLive.postLiveDataValue(Pair(isLoadMore, results))
                return@launchOnIoTryCatch
            }

            // As in the general list, details are joined by cid and coupons without a detail are
            // left out.
            val detailResponse = rep.couponDetail(bodyList.map { it.cid })
            if (detailResponse.success()) {
                val detailResBodyList = (detailResponse.body!! as CouponItemInfoQueryResponse).dataList
                bodyList.forEach { bodyCoupon ->
                    detailResBodyList.find { it.cid == bodyCoupon.cid }
                        ?.apply {
                            val coupon = Coupon.create(bodyCoupon, detail)
                            results.add(toCouponStatus(searchState, coupon))
                        }
                }
                couponListLive.postLiveDataValue(Pair(isLoadMore, results))
                return@launchOnIoTryCatch
            }
            sendError(detailResponse.code, detailResponse.error)
        }, {
            handleException(it)
        })
    }

    /**
     * Chooses the row wrapper from the search state; an unused coupon whose gtm is after the
     * synced server time is shown as Giving instead of NotUsed.
     */
    private fun toCouponStatus(
        state: SearchState,
        coupon: Coupon
    ) = when (state) {
        is SearchState.Expired -> CouponStatus.Expired(coupon)
        is SearchState.UnUsed -> {
            // For example gtm 1000 with serverTime 900 gives Giving; at serverTime 1000 or later
            // it gives NotUsed.
            if (coupon.userCoupon.gtm > ServerSync.serverTime) {
                CouponStatus.Giving(coupon)
            } else {
                CouponStatus.NotUsed(coupon)
            }
        }
        is SearchState.Used -> CouponStatus.Used(coupon)
    }

    /**
     * Checks the user's remaining sTimes before spending an experience coupon, so a coupon is
     * never used when it cannot be applied.
     */
    private fun useExpCoupon(coupon: Coupon) {
        launchOnIoTryCatch({
            var response: ApiResponse<*> = rep.getExpUsedTime()
            if (response.code != 200) {
                sendError(response.code, response.error)
                return@launchOnIoTryCatch
            }

            val body = response.body as MomentUserScoreQueryResponse?
                ?: return@launchOnIoTryCatch

            // For example sTimes 2 and a coupon score of 3 posts Triple(true, 2, maxScore) and
            // never calls useExp.
            if (body.sTimes < coupon.detailV2.score) {
                expUseTimeIsOver.postValue(
                    Triple(true, body.sTimes, body.maxScore)
                )
                return@launchOnIoTryCatch
            }

            // The same response variable is reused for the exchange call; success here is HTTP
            // code 200.
            response = rep.useExp(coupon.userCoupon.id)
            if (response.code == 200) {
                expExchangeStatus.postValue(true)
                return@launchOnIoTryCatch
            }

            sendError(response.code, response.error)
        }, {
            handleException(it)
        })
    }

    /**
     * Uses an id coupon and stores the returned expiry and xid in SpUserHelper before telling the
     * UI.
     */
    private fun useIdCoupon(coupon: Coupon) {
        launchOnIoTryCatch({
            val response = rep.useId(coupon.userCoupon.id)
            if (response.code == 200) {
                val body = response.body as NxCouponUseQueryResponse? ?: return@launchOnIoTryCatch

                // A successful response with a null body returns early, so no status and no error
                // are posted in that case.
                SpUserHelper.prettyExpireTime = body.xTm
                SpUserHelper.batIdx = body.xid
                BusProxy.post("me_refresh_pretty", async = true)
                idExchangeStatus.postValue(true)
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000))
        })
    }

    /**
     * Refreshes the user's public info before using a relist coupon.
     */
    private fun useReListCoupon(coupon: Coupon) {
        launchOnIoTryCatch({
            val userInfoResponse = gradeRep.obtainUserPubInfo(SpUserHelper.uid)
            if (!userInfoResponse.success()) {
                sendError(userInfoResponse.code, userInfoResponse.error)
                return@launchOnIoTryCatch
            }
            val userInfo = userInfoResponse.body as UserPubInfoQueryResponse?
            if (userInfo == null) {
                postViewError(ViewError(-10001))
                return@launchOnIoTryCatch
            }
            // The switches value from the server is stored before isOpenUnlockPwd is read; when it
            // is false the coupon is not used and -9393 is posted.
            SpUserHelper.gradeRankingSwitch = userInfo.data.switches.toInt()
            if (!SpUserHelper.isOpenUnlockPwd) {
                postViewError(ViewError(-9393))
                return@launchOnIoTryCatch
            }
            // Failure is reported through relistUsedData with the server text, not through
            // errorLiveData.
            val response = rep.usedNormalMore(coupon.userCoupon.id)
            if (response.success()) {
                relistUsedStatus.postValue(Pair(true, ""))
                return@launchOnIoTryCatch
            }
            relistUsedStatus.postValue(Pair(false, response.error))
        }, {
            handleException(it)
        })
    }

    /**
     * Two levels of checks: the HTTP response must succeed, then the body's own code must be 200,
     * or its msg is sent as the error.
     */
    private fun useVipCoupon(coupon: Coupon) {
        launchOnIoTryCatch({
            val response = rep.vipExchange(coupon.userCoupon.id)
            if (!response.success()) {
                sendError(response.code, response.error)
                return@launchOnIoTryCatch
            }

            val body = response.body as CdkVipExchangeQueryResponse?
            if (body == null) {
                errorLiveData.postValue(ViewError(-10001))
                return@launchOnIoTryCatch
            }

            // A body code other than 200 means the exchange was refused even though the request
            // succeeded.
            if (body.code != 200) {
                sendError(body.code, body.msg)
                return@launchOnIoTryCatch
            }

            vipExchangeTime.postValue(Pair(body.msg, body.vip))
            SpUserHelper.vipExpireTime = body.vip

            // A zero official value leaves the stored official value as it was.
            if (body.official != 0L) {
                SpUserHelper.official = body.official
            }

            BusProxy.post("me_refresh_vip", async = true)
        }, {
            handleException(it)
        })
    }

    /**
     * Same request as the relist coupon, without the user-info and unlock checks.
     */
    private fun useExposureCoupon(coupon: Coupon) {
        launchOnIoTryCatch({
            val response = rep.usedNormalMore(coupon.userCoupon.id)
            if (response.success()) {
                exposureUsedStatus.postValue(Pair(true, ""))
                return@launchOnIoTryCatch
            }
            exposureUsedStatus.postValue(Pair(false, response.error))
        }, {
            handleException(it)
        })
    }

    /**
     * Shared by the user and group recommend cards; gid is sent with the request and is 0 when the
     * caller leaves it at its default.
     */
    private fun useRecommendCard(coupon: Coupon, gid: Long) {
        launchOnIoTryCatch({
            if (!disposeSimpleResult(rep.usedNormalMore(coupon.userCoupon.id, gid), true)) {
                return@launchOnIoTryCatch
            }
            ldNormalCarUse.postValue(coupon)
        }, {
            handleException(it)
        })
    }

    /**
     * Uses a grade card and applies the returned score to SpUserHelper, the cached user and the
     * grade display.
     */
    private fun useGradeCard(coupon: Coupon) {
        launchOnIoTryCatch({
            val response = rep.usedNormalMore(coupon.userCoupon.id)
            if (!disposeSimpleResult(response)) {
                return@launchOnIoTryCatch
            }
            ldNormalCarUse.postValue(coupon)
            // The body is read only after disposeSimpleResult accepted the response.
            val result = response.body!! as MomentCouponRecoverQueryResponse
            val score = result.score
            // SpUserHelper.exp gets the score rounded up as a float, while the cached user's grade
            // gets the score clamped by ScoreGradeUtils.
            SpUserHelper.exp = SimpleUtils.toFloatRoundUp(score)
            UserCache.getUser(SpUserHelper.uid)?.run {
                grade = ScoreGradeUtils.clampedScore(score)
                UserCache.saveUser(uid, this)
            }
            BusProxy.post("me_refresh_grade", async = true)
        }, {
            handleException(it)
        })
    }

    /**
     * Uses a pretty-service card with gid 0 and extends the pretty-number expiry from the returned
     * nxtm.
     */
    private fun usePrettyServiceCard(coupon: Coupon) {
        launchOnIoTryCatch({
            val response = rep.usedNormalMore(coupon.userCoupon.id, 0)
            if (!disposeSimpleResult(response)) {
                return@launchOnIoTryCatch
            }
            ldNormalCarUse.postValue(coupon)
            val result = response.body!! as MomentCouponRecoverQueryResponse
            val newTm = result.nxtm
            // A non-positive nxtm still counts as a used card, since ldNormalCarUse was already
            // posted, but stores nothing and sends no refresh event.
            if (newTm <= 0) {
                return@launchOnIoTryCatch
            }
            SpUserHelper.prettyExpireTime = newTm
            UserCache.getUser(SpUserHelper.uid)?.run {
                prettyExpireTm = newTm
                UserCache.saveUser(uid, this)
            }
            BusProxy.post("me_refresh_pretty", async = true)
        }, {
            handleException(it)
        })
    }

    /**
     * Uses a group-cap card for the given group; gid is sent with the coupon id.
     */
    private fun useGroupCapCard(coupon: Coupon, gid: Long) {
        launchOnIoTryCatch({
            if (!disposeSimpleResult(rep.usedNormalMore(coupon.userCoupon.id, gid), true)) {
                return@launchOnIoTryCatch
            }
            ldNormalCarUse.postValue(coupon)
        }, {
            handleException(it)
        })
    }

    /**
     * Uses a count-lottery coupon, then reads the current score from the raffle repository.
     */
    private fun useCountLottery(lottery: Coupon.CountLottery) {
        launchOnIoTryCatch({
            val response = rep.usedNormalMore(lottery.userCoupon.id)
            // The result is posted before the score query, so the screen learns the use outcome
            // even when that query later fails.
            lotteryStatus.postLiveDataValue(response.success())

            if (!response.success()) {
                return@launchOnIoTryCatch
            }

            val result = raffleRepo.getScore()
            if (!result.success()) {
                return@launchOnIoTryCatch
            }

            // These events are posted from the main thread, with the score body and with the new
            // lottery count the raffle and merge screens show. The other refresh events here are
            // posted from the IO block, to their listeners on the main thread.
            switchMainThread {
                BusProxy.post("me_refresh_lottery", result.body)
                updateCouponUseLottery(result)
            }
        }, {
            handleException(it)
        })
    }

    /****************
     * PRIVATE  END
     ****************/
}
