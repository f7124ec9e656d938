/*
 * Loads paged moment feeds and handles liking, reporting, deleting, detail lookup, publish-count
 * and ad-tag queries, and greeting requests and replies, reporting every outcome through the
 * LiveData fields below. Network failures and non-success codes go to errorLiveData from the
 * inherited base, with code -10000 for thrown exceptions in most paths. Paging state (pageOffset,
 * lastMomentId, hasMore) is shared by both feed queries: loadMoments reads it, disposeResultDatas
 * advances it, and resetPaging restores it, so filters such as momentType, tag, genderCode and
 * location should be set before loadMoments. Greeting calls that need an image captcha loop
 * through HttpImageCaptchaHelper and back into the private request method with a sign.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.work.repository.NearbyRepository
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.mapper.MsgEntityMapper
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.R
import com.calnevio.moment.repository.MomentRepository2
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign

class MomentVM : BaseViewModel() {
    internal val momentRepo by lazy { MomentRepository2() }
    private val sayHiRepo by lazy { NearbyRepository() }
    internal val httpService by lazy { UserRepository() }
    /**
     * Blank input, including whitespace-only, is stored as the R.string.null_str resource text
     * instead.
     */
    var keyword: String = ""
        set(value) {
            field = if (value.isBlank()) {
                UiUtil.getString(R.string.null_str)
            } else {
                value
            }
        }
    /**
     * Moves forward by pageSize after each full page and returns to 0 on a short page or
     * resetPaging; a value of 0 marks the result as a first page.
     */
    var pageOffset = 0
        private set
    var latitude = 0.0
    var longitude = 0.0
    var genderCode = 0
    var distanceRange = 0
    var pageSize = 10
        private set
    /**
     * Set to the id of the last moment in each page; for momentType 1, 3 and 4 it is sent in place
     * of pageOffset unless ignoreCursor is true.
     */
    var lastMomentId = Long.MAX_VALUE
        private set
    /**
     * When true, the typed feed always sends pageOffset, even for momentType 1, 3 or 4.
     */
    var ignoreCursor = false
    /**
     * Passed to MomentGetType.forNumber; 3 also triggers the user-cache lookup for remark names,
     * and 4 drops the PASS review filter.
     */
    var momentType = 0
    var tag = ""
    /**
     * Read only by the tag search.
     */
    var latestFirst = true
    /**
     * Written only by the tag search, from the response total.
     */
    var totalCount = 0L
    /**
     * Set to false after a short page; only resetPaging sets it back to true.
     */
    var hasMore = true
        private set
    val accuseLiveData by lazy { MutableLiveData<Pair<String, MomentBean>>() }
    val momentTimesLiveData by lazy { MutableLiveData<PbMoment.MomentTimesQueryResponse>() }
    /**
     * First value is true when the page was loaded at pageOffset 0.
     */
    val momentListLiveData by lazy { MutableLiveData<Pair<Boolean, List<MomentBean>>>() }
    val sayHiSuccessLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Second value is null when the list is empty, the call fails or it throws.
     */
    val sayHiListLiveData by lazy { MutableLiveData<Pair<Boolean, List<SayHiBean>?>>() }
    /**
     * Carries the caller's cursor back with the status that was applied.
     */
    val sayHiCallLiveData by lazy { MutableLiveData<Pair<Int, PbMoment.MomentCallStatus>>() }
    /**
     * (true, null) means the server returned no moment; (false, bean) carries the built detail.
     */
    val momentDetailLiveData by lazy { MutableLiveData<Pair<Boolean, MomentBean?>>() }
    val momentLiveData by lazy { MutableLiveData<MomentBean>() }
    val momentTagsLiveData by lazy { MutableLiveData<List<MomentTagBean>>() }
    val countDownLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * One-based page number for the greeting list, kept apart from the feed paging.
     */
    private var pageIndex = 1

    /**
     * Sends a greeting on a moment; the tag is the same key retryMomSayHi passes, so captcha state
     * saved and checked here lines up with that retry path.
     */
    private fun momSayHi(
        tag: String, toUid: Long, content: String, momentId: Long, comId: Long, sign: PbSign.Sign
    ) {
        launchOnUiTryCatch({
            val result = momentRepo.momentSayHi(toUid, content, momentId, comId, sign)
            var n = 1
            val body = result.body as PbMoment.MomentCallQueryResponse?
            if (body != null) {
                val unsafeN = body.captchaN
                // captchaN falls back to 1 when the body is missing or the field is null.
                n = unsafeN ?: 1
            }
            if (result.successSaveCaptcha(tag, n)) {
                sayHiSuccessLiveData.postValue(true)
            } else {
                if (result.isNeedImgCaptcha(tag)) {
                    // Goes back through the captcha dialog, whose success callback calls this
                    // method again with a sign.
                    retryMomSayHi(toUid, content, momentId, comId)
                } else {
                    errorLiveData.postValue(ViewError(result.code, result.error))
                }
            }
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, e.message ?: ""))
        })
    }

    fun retryMomSayHi(toUid: Long, content: String, momentId: Long, comId: Long) {
        // On a successful check, the sign is passed back into momSayHi. On a failed check,
        // an empty error is posted and no request is sent.
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(SpUserHelper.uid, "momSayHi", { sign ->
            momSayHi("momSayHi", toUid, content, momentId, comId, sign ?: PbSign.Sign.getDefaultInstance())
        }
        ) {
            sendEmptyError()
        }

    }

    /**
     * Only after the server accepts does it flip isLike and shift likeCounts by one on the same
     * bean, then repost it; for example isLike false with 5 likes becomes true with 6.
     */
    fun momentIsLike(bean: MomentBean) {
        launchOnUiTryCatch({
            val result = momentRepo.momentZan(PbMoment.MomentZanType.MomentZan, bean.getId())
            if (result.successExt()) {
                if (bean.isLike) {
                    bean.likeCounts = bean.likeCounts - 1
                } else {
                    bean.likeCounts = bean.likeCounts + 1
                }
                bean.isLike = !bean.isLike
                LiveDataUtils.postValue(momentLiveData, bean)
            } else {
                errorLiveData.postValue(ViewError(result.code, "" + result.error))
            }
        },  {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Sends a nearby greeting; n and r in the response select which message is shown after a
     * success code.
     */
    private fun nearbySayHi(
        tuid: Long,
        msg: String,
        locName: String,
        locAddr: String,
        lat: Double,
        lng: Double,
        tag: String,
        sign: PbSign.Sign
    ) {
        launchOnUiTryCatch({
            val result = sayHiRepo.sayHi(tuid, msg, locName, locAddr, lat, lng, sign)
            var n = 1
            val body = result.body as PbGeo.SayHiQueryResponse?
            if (body != null) {
                val unsafeN = body.captchaN
                n = unsafeN ?: 1
            }
            if (result.successSaveCaptcha(tag, n)) {
                val pbResult = result.body as PbGeo.SayHiQueryResponse
                // A positive n is success; otherwise r at or below zero reports the daily limit
                // before n equal to 0 reports an earlier greeting, so n 0 with r 0 shows the limit
                // message.
                if (pbResult.n > 0) {
                    sayHiSuccessLiveData.postValue(true)
                } else if (pbResult.r <= 0) {
                    errorLiveData.postValue(
                        ViewError(
                            result.code, UiUtil.getString(R.string.say_hi_limit_today)
                        )
                    )
                } else if (pbResult.n == 0L) {
                    errorLiveData.postValue(
                        ViewError(
                            result.code, UiUtil.getString(R.string.say_hi_already)
                        )
                    )
                }
            } else {
                if (result.isNeedImgCaptcha(tag)) {
                    nearbySayHiWithCaptcha(tuid, msg, locName, locAddr, lat, lng)
                } else {
                    errorLiveData.postValue(ViewError(result.code, result.error))
                }
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, toErrorMessage(it)))
        })
    }

    /**
     * Public entry for nearby greetings; it always goes through the captcha helper, and a null
     * sign is replaced by the default Sign instance.
     */
    fun nearbySayHiWithCaptcha(tuid: Long, msg: String, locName: String, locAddr: String, lat: Double, lng: Double) {
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(SpUserHelper.uid, "nearbySayHiWithCaptcha", { sign -> nearbySayHi(tuid, msg, locName, locAddr, lat, lng, "nearbySayHiWithCaptcha", sign ?: PbSign.Sign.getDefaultInstance()) }
        ) {
            sendEmptyError()
        }
    }

    /**
     * Uses the view model's latitude and longitude both in the request and for the distance, so
     * they should be set before calling.
     */
    fun obtainMomentDetail(momentId: Long, comId: Long) {
        launchOnUiTryCatch({
            val result = momentRepo.queryMomentDetail(momentId, latitude, longitude)
            // When disposeSimpleResult returns false the coroutine stops here and nothing is
            // posted to momentDetailLiveData.
            if (!disposeSimpleResult(result, true)) return@launchOnUiTryCatch
            val body = result.body!!
            val res = body as PbMoment.MomentOneQueryResponse
            if (!res.hasData()) {
                momentDetailLiveData.postValue(Pair(true, null))
                return@launchOnUiTryCatch
            } else {
                val dataBean = res.getData()
                // A comment id of 0 or below skips the name lookup and uses an empty name.
                val otherMoment = if (comId <= 0) "" else momentRepo.getCommentName(comId)
                val info = UserCache.getUser(dataBean.uid)
                var name = ""
                // The cached show name is used only for users marked as friends; others get an
                // empty name.
                if (info != null && info.isFriend == true) {
                    name = info.showName
                }
                val bean = buildMomentBean(dataBean, showName = name, otherName = otherMoment)
                momentDetailLiveData.postValue(Pair(false, bean))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Pages pass one shared currentTime so every bean in a page gets the same timestamp.
     */
    private fun buildMomentBean(moment: PbMoment.Moment, currentTime: Long = System.currentTimeMillis(), showName: String = "", otherName: String = ""): MomentBean {
        return MomentBean().apply {
            serviceBean2This(moment, showName, otherName)
            setCurrentTime(currentTime)
            // This measures from the view model's own location to the moment's lat/lon. Latitude
            // is passed before longitude for both points.
            distance = SimpleUtils.calcDistanceMeters(latitude, longitude, this.lat, this.lon).toFloat()
        }
    }

    /**
     * A blank tag loads the typed feed; any other tag runs the tag search. The bean is inserted
     * into the resulting page by disposeResultDatas.
     */
    fun loadMoments(bean: MomentBean?) {
        if (tag.isBlank()) {
            queryMomentListOnlyWithType(bean)
        } else {
            queryMomentListByTag(bean)
        }
    }

    private fun queryMomentListByTag(adBean: MomentBean?) {
        launchOnUiTryCatch( {
            val type = PbMoment.MomentGetType.forNumber(momentType)
            // Tag search pages by pageOffset only and never sends lastMomentId.
            val result = momentRepo.searchMomentsByTag(type, tag, pageOffset.toLong(), pageSize, latestFirst)
            if (result.successExt()) {
                val body = result.body
                val response = body as PbMoment.MomentSearchListQueryResponse
                totalCount = response.getTotal()
                val list = response.getDataList()
                disposeResultDatas(list, adBean)
            } else {
                errorLiveData.postValue(ViewError(result.code, "" + result.error))
            }
        },  {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    private fun queryMomentListOnlyWithType(adBean: MomentBean?) {
        launchOnUiTryCatch( {
            // The load time is saved before the request, so it is recorded even when the call
            // fails.
            SpUserHelper.momentLoadTime = System.currentTimeMillis()
            val gender = toMomentGenderCode(genderCode)
            val dis = distanceRange.toDouble()
            // For example momentType 1 on a first page sends Long.MAX_VALUE, while momentType 2
            // sends the current pageOffset.
            val offsetType = if (ignoreCursor) pageOffset.toLong() else {
                if (momentType == 1 || momentType == 3 || momentType == 4) lastMomentId else pageOffset.toLong()
            }
            val pageSize = pageSize
            val lat = latitude
            val lng = longitude
            val type = PbMoment.MomentGetType.forNumber(momentType)
            val promoteMomentId = RandomNameUtils.getPromoteMomentId()
            // Type 4 sends no review status; every other type asks for PASS moments only.
            val reviewStatus = if (momentType == 4) null else PbMoment.MomentReviewStatus.PASS
            val result = momentRepo.queryMomentList(gender, dis, offsetType, pageSize, lat, lng, type, promoteMomentId, reviewStatus)
            if (result.successExt()) {
                val body = result.body
                val response = body as PbMoment.MomentListV3QueryResponse
                val list = response.getDataList()
                disposeResultDatas(list, adBean)
            } else {
                errorLiveData.postValue(ViewError(result.code, "" + result.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * A null bean ends the coroutine without a request.
     */
    fun sayHiDispose(bean: SayHiBean?, status: PbMoment.MomentCallStatus, cursor: Int) {
        launchOnUiTryCatch({
            val target = bean ?: return@launchOnUiTryCatch
            val result = momentRepo.disposeSayHi(target.id, status)
            if (result.successExt()) {
                sayHiCallLiveData.postValue(Pair(cursor, status))
                // After success, an ViewError with code 0 and an empty message is also posted.
                errorLiveData.postValue(ViewError(0, ""))
            } else {
                errorLiveData.postValue(ViewError(result.code, "" + result.error))
            }
        }, {
            // Thrown failures are posted with toErrorMessage rather than the raw exception
            // message.
            LiveDataUtils.postValue(errorLiveData, ViewError(-10000, toErrorMessage(it)))
        })
    }

    /**
     * 同意对方的打招呼
     *
     * @param bean 打招呼的消息
     */
    fun sayHiDisposeAgree(bean: SayHiBean?, cursor: Int = 0) {
        // Unlike sayHiDispose, the null check runs before launching, and success posts no code-0
        // error.
        if (bean == null) {
            return
        }else{
            launchOnUiTryCatch({
                val result = momentRepo.disposeSayHi(bean.id, PbMoment.MomentCallStatus.AGREE)
                if (result.successExt()) {
                    LiveDataUtils.postValue(sayHiCallLiveData, Pair(cursor, PbMoment.MomentCallStatus.AGREE))
                } else {
                    LiveDataUtils.postValue(errorLiveData, ViewError(result.code, "" + result.error))
                }
            }, {

                LiveDataUtils.postValue(errorLiveData, ViewError(-10000, it.message ?: ""))
            }
            )
        }

    }

    /**
     * 处理结果数据
     *
     * @param list 数据
     */
    suspend fun disposeResultDatas(list: List<PbMoment.Moment>, bean: MomentBean?) {
        // Only for momentType 3 are the authors looked up in bulk so their show names can be used
        // as remark names.
        val pairs: Map<Long, UserTable?>? = if (momentType == 3) {
            val uids: MutableList<Long> = mutableListOf<Long>()
            // map is used here only to fill uids; its own result is discarded.
            list.map {
                uids.add(it.uid)
            }
            UserCache.gets(uids, false)
        } else {
            null
        }
        val currentTime = System.currentTimeMillis()
        val resultList: MutableList<MomentBean> = list.mapIndexed { index, moment ->
            if (index == list.size - 1) {
                // The cursor is taken from the server list before the extra bean is inserted, so
                // that bean never becomes lastMomentId.
                lastMomentId = moment.getId()
            }
            if (pairs != null) {
                val remarkName = pairs[moment.getUid()]?.showName ?: ""
                buildMomentBean(moment, currentTime, remarkName)
            } else {
                buildMomentBean(moment, currentTime)
            }
        }.toMutableList()
        // On a first page the bean goes second, or last when there are fewer than two moments; on
        // later pages it goes first. With 10 moments it sits at index 1; with none it is the only
        // item.
        if (bean != null) {
            if (pageOffset == 0) {
                if (resultList.size <= 1) {
                    resultList.add(bean)
                } else {
                    resultList.add(1, bean)
                }
            } else {
                resultList.add(0, bean)
            }
        }
        // Posted before pageOffset changes, so the first-page flag reflects the offset this page
        // was loaded with.
        LiveDataUtils.postValue(momentListLiveData, Pair(pageOffset == 0, resultList))
        // The server list size decides paging, not resultList, which may hold one extra bean. With
        // pageSize 10, seven moments reset paging and end it, while ten move pageOffset from 0 to
        // 10.
        if (list.size < pageSize) {
            resetPaging()
            // Must follow resetPaging, which would otherwise leave hasMore true.
            hasMore = false
        } else {
            pageOffset += pageSize
        }
    }

    fun sayHiList(isRefresh: Boolean) {
        // Off the main thread, as the greeters' lookup may load them into the user table.
        launchOnIoTryCatch( {
            // pageIndex is changed before the request is sent: refresh sets it to 1, otherwise it
            // grows by one.
            if (isRefresh) {
                pageIndex = 1
            } else {
                pageIndex += 1
            }
            val response = momentRepo.queryMomentCallList(pageIndex)
            if (response.success()) {
                if ((response.body as PbMoment.MomentCallListQueryResponse).getDataCount() > 0) {
                    val pbList = (response.body as PbMoment.MomentCallListQueryResponse).getDataList()
                    val dbList = MsgEntityMapper.toSayHiBeans(pbList)
                    LiveDataUtils.postValue(sayHiListLiveData, Pair(isRefresh, dbList))
                } else {
                    LiveDataUtils.postValue(sayHiListLiveData, Pair(isRefresh, null))
                }
            } else {
                LiveDataUtils.postValue(sayHiListLiveData, Pair(isRefresh, null))
            }
        }, {
            // Thrown failures post both an empty list result and a ViewError with code -91.
            LiveDataUtils.postValue(sayHiListLiveData, Pair(isRefresh, null))
            val error = ViewError(-91, toErrorMessage(it))
            LiveDataUtils.postValue(errorLiveData, error)
        })
    }

    /**
     * The same ("accuseMoment", bean) pair is posted whether the call returns or throws.
     */
    fun accuseMoment(bean: MomentBean) {
        launchOnUiTryCatch({
            val result = momentRepo.accuseMoment(bean.getId(), bean.getUid())
            accuseLiveData.postValue(Pair("accuseMoment", bean))
        },  {
            accuseLiveData.postValue(Pair("accuseMoment", bean))
        })
    }

    /**
     * 检测朋友圈发布的数量
     */
    fun checkMomentPublishCount() {
        // When disposeSimpleResult returns false nothing is posted to momentTimesLiveData.
        launchOnUiTryCatch( {
            val res = momentRepo.queryMomentTimes()
            if (!disposeSimpleResult(res, true)) return@launchOnUiTryCatch
            val body = res.body
            momentTimesLiveData.postValue(body)
        },  {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Uses launch without a failure handler, and nothing is posted to any LiveData.
     */
    fun createMomentAdSawFinish() {
        launch({
            val flag = PbMoment.MomentVideoFlag.MOMENT_FLAG
            momentRepo.momentAdSawFinish(flag)
        })
    }

    /**
     * 获取朋友圈广告标签
     */
    fun foregroundCountDown() {
        // Maps each returned tag to a MomentTagBean with id 0; a non-success code or a thrown
        // error posts nothing.
        launchOnUiTryCatch({
            val response = momentRepo.queryMomentAdTags()
            if (response.successExt()) {
                val res = response.body as PbBottle.MomentAdTagsQueryResponse
                momentTagsLiveData.postValue(res.dataList.map {
                    MomentTagBean(0L, it.tag)
                })
            }
        },  { })
    }

    /**
     * 删除指定朋友圈
     */
    fun deleteMoment(bean: MomentBean) {
        launchOnUiTryCatch({
            val result = momentRepo.deleteMoment(bean.getId())
            if (result.successExt()) {
                // Shares accuseLiveData with accuseMoment; the first value tells the observer
                // which action finished.
                accuseLiveData.postValue(Pair("deleteMoment", bean))
            } else {
                errorLiveData.postValue(ViewError(result.code, "" + result.error))
            }
        },{
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Leaves pageIndex alone, since the greeting list pages separately.
     */
    fun resetPaging() {
        pageOffset = 0
        lastMomentId = Long.MAX_VALUE
        hasMore = true
    }

    /**
     * For example 1 gives MALE, 2 gives FEMALE, and 0 or any other value gives UN_USE_GENDER.
     */
    private fun toMomentGenderCode(i: Int): PbMoment.MomentGender {
        when (i) {
            1 -> return PbMoment.MomentGender.MALE
            2 -> return PbMoment.MomentGender.FEMALE
            else -> return PbMoment.MomentGender.UN_USE_GENDER
        }
    }
}
