/*
 * Backs a prize-wheel screen: it loads a group's prize catalogue, runs single, score and
 * multi-draw requests through LotteryRepository on a background coroutine, and reports each
 * outcome to the UI through LiveData. getLotteryPrizeList fills prizeInfos, keyed by prize id, and
 * every draw method looks its result up in that map, so the catalogue must be loaded before a draw
 * can be matched to a prize. prizeInfos is only touched inside synchronized blocks because loads
 * and draws run off the main thread. Failures go to errorLiveData with the server code, or -10000
 * when an exception was thrown.
 */
package com.calnevio.base.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.repository.LotteryRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSignIn

class LotteryVM : BaseViewModel() {
    private val rep: LotteryRepository by lazy { LotteryRepository() }
    private var hasDeadline = false
    private var tm = 0L
    /**
     * Holds 1000 until the first successful catalogue load replaces it with the server value.
     */
    private var score = 1000
    private var times = 0
    private var totalTimes = 0
    /**
     * Keeps the server's list order; callers reading it from outside should lock on the map
     * itself, as the methods here do.
     */
    val prizeInfos = LinkedHashMap<Long, PrizeInfoBean>()

    val ldLotteryPrize: MutableLiveData<List<PrizeInfoBean>> by lazy { MutableLiveData() }
    val ldGotLottery: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * First is false on any failure, and then the prize is null.
     */
    val ldLottery: MutableLiveData<Pair<Boolean, PrizeInfoBean?>> by lazy { MutableLiveData() }
    val ldScoreGotLottery: MutableLiveData<List<Pair<String, String>>> by lazy { MutableLiveData() }
    /**
     * First is a status: 1 for a draw result, -1 when the response carries a cycleId below 1, 0
     * for a request failure or exception.
     */
    val ldScoreLottery: MutableLiveData<Pair<Int, PrizeInfoBean?>> by lazy { MutableLiveData() }
    /**
     * Uses the same status codes as ldScoreLottery, but -1 also covers a partial result, where the
     * list is non-null.
     */
    val ldScoreLotteryCombo: MutableLiveData<Pair<Int, List<PrizeInfoBean>?>> by lazy { MutableLiveData() }
    /**
     * Holds totalTimes first and times second.
     */
    val ldLotteryCount: MutableLiveData<Pair<Int, Int>> by lazy { MutableLiveData() }

    /**
     * Only counts of 5, 10 or 20 map to a request type; any other count returns without posting
     * anything.
     */
    fun scoreLotteryDoCombo(count: Int) {
        var type: PbSignIn.MomentDialTimesType? = null
        when (count) {
            5 -> type = PbSignIn.MomentDialTimesType.Five
            10 -> type = PbSignIn.MomentDialTimesType.Ten
            20 -> type = PbSignIn.MomentDialTimesType.Twenty
        }
        if (type == null) {
            return
        }

        launchOnIoTryCatch({
            val response = rep.scoreLotteryDoCombo(type)
            if (response.successExt()) {
                // Both conditions must hold for the -1 result with no list; a cycleId below 1 that
                // still has ids falls through to normal matching.
                if (response.body!!.cycleId < 1 && response.body!!.idsList.isNullOrEmpty()) {
                    ldScoreLotteryCombo.postValue(Pair(-1, null))
                    return@launchOnIoTryCatch
                }

                val prizeList = ArrayList<PrizeInfoBean>()
                for (inte in response.body!!.idsList) {
                    // Ids missing from the catalogue are skipped. The cached bean itself gets
                    // introduceStr, so the object in prizeInfos keeps the latest desc, and a
                    // repeated id adds the same object twice.
                    val prizeInfoBean = synchronized(prizeInfos) { prizeInfos[inte.id] }
                    if (prizeInfoBean != null) {
                        prizeInfoBean.introduceStr = inte.desc
                        prizeList.add(prizeInfoBean)
                    }
                }

                // For example, count 10 with 7 ids matched posts (-1, list of 7); with 10 matched
                // it posts (1, list).
                if (prizeList.isEmpty()) {
                    ldScoreLotteryCombo.postValue(Pair(0, null))
                } else if (prizeList.size < count) {
                    // fewer prizes came back than draws were requested
                    ldScoreLotteryCombo.postValue(Pair(-1, prizeList))
                } else {
                    ldScoreLotteryCombo.postValue(Pair(1, prizeList))
                }
            } else {
                ldScoreLotteryCombo.postValue(Pair(0, null))
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        },{
            ldScoreLotteryCombo.postValue(Pair(0, null))
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun getLotteryPrizeList(prizeType: PbSignIn.MomentDialGroup) {
        launchOnIoTryCatch({
            val response = rep.obtainLotteryDataList(prizeType)
            if (response.successExt()) {
                val loadedInfos = LinkedHashMap<Long, PrizeInfoBean>()
                // Is true only for ScorePrizeGroup; it changes the count display and the icon
                // choice below.
                val isScore = (if (prizeType == PbSignIn.MomentDialGroup.ScorePrizeGroup) 1 else 0) == 1
                score = response.body!!.score
                totalTimes = response.body!!.totalTimes
                times = response.body!!.times
                // Posts the count pair before tm and hasDeadline are updated.
                ldLotteryCount.postValue(Pair(totalTimes, times))
                tm = response.body!!.tm
                hasDeadline = response.body!!.hasDeadline
                for (data in response.body!!.dataList) {
                    val type = data.type
                    val prizeInfoBean = PrizeInfoBean(type = type)
                    prizeInfoBean.id = data.id
                    prizeInfoBean.explainStr = data.name
                    prizeInfoBean.exp = data.welfare
                    prizeInfoBean.prizeCount = data.nums
                    // Counts are shown only for score-group entries that are not NoneWelfareType.
                    prizeInfoBean.isShowPrizeCount = isScore && data.type != PbSignIn.MomentWelfareType.NoneWelfareType
                    // Types not listed in the when keep this default icon.
                    var resId: Int = R.mipmap.icon_mk_bgift
                    when (type) {
                        // In the score group an entry whose nums is 0 or less gets the first icon;
                        // otherwise, or outside the score group, it gets the second. For example,
                        // nums 0 with isScore true gives icon_mk_udhm.
                        PbSignIn.MomentWelfareType.WelfareVipExchange -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_udhm else R.mipmap.icon_mk_dhm
                        PbSignIn.MomentWelfareType.WelfareNxUserExchange -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_uiddh else R.mipmap.icon_mk_iddh
                        PbSignIn.MomentWelfareType.WelfareUserRecommend -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_tjg else R.mipmap.icon_mk_tj
                        PbSignIn.MomentWelfareType.WelfareGroupRecommend -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_tjg else R.mipmap.icon_mk_tj
                        PbSignIn.MomentWelfareType.WelfareExposure -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_exposb else R.mipmap.icon_mk_expos
                        PbSignIn.MomentWelfareType.WelfareUnBindingCard -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_cg else R.mipmap.icon_mk_change
                        PbSignIn.MomentWelfareType.WelfareUnDisabled -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_jie_1 else R.mipmap.icon_jie
                        PbSignIn.MomentWelfareType.WelfareModify -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_modh else R.mipmap.icon_mk_mod
                        PbSignIn.MomentWelfareType.WelfareRecover -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_relisth else R.mipmap.icon_mk_relist
                        PbSignIn.MomentWelfareType.WelfareScoreExchange -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_uexp else R.mipmap.icon_mk_exp
                        PbSignIn.MomentWelfareType.WelfareVip -> resId = if (isScore && data.nums <= 0) R.mipmap.img_mk_ubvip else R.mipmap.img_mk_bvip
                        PbSignIn.MomentWelfareType.WelfareNx -> resId = if (isScore && data.nums <= 0) R.mipmap.img_mk_uliang else R.mipmap.img_mk_liang
                        // WelfareScoreAdd and NoneWelfareType ignore nums and always use one icon.
                        PbSignIn.MomentWelfareType.WelfareScoreAdd -> resId = R.mipmap.icon_mk_50inte
                        PbSignIn.MomentWelfareType.WelfareVoucher -> resId = if (isScore && data.nums <= 0) R.mipmap.icon_mk_ucou else R.mipmap.icon_mk_cou
                        PbSignIn.MomentWelfareType.NoneWelfareType -> resId = R.mipmap.img_mk_empty
                        else -> {}
                    }

                    // Decodes one bitmap for each entry on the background thread, so a long list
                    // costs one decode per prize.
                    prizeInfoBean.imgBitmap = BitmapFactory.decodeResource(UiUtil.getResources2(), resId)
                    loadedInfos[prizeInfoBean.id] = prizeInfoBean
                }
                // The new catalogue is built in a local map and swapped in under the lock, so a
                // concurrent draw sees either the old map or the full new one.
                synchronized(prizeInfos) {
                    prizeInfos.clear()
                    prizeInfos.putAll(loadedInfos)
                }
                // Posts the freshly loaded values in server order, without reading prizeInfos
                // again.
                ldLotteryPrize.postValue(loadedInfos.map { e -> e.value })
            } else {
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        },{
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * On success it posts only when the returned id is found in the catalogue; an unknown id posts
     * nothing.
     */
    fun lotteryDo(type: PbSignIn.MomentDialGroup) {
        launchOnIoTryCatch({
            val response = rep.lotteryDo(type)
            if (!response.successExt()) {
                ldLottery.postValue(Pair(false, null))
                return@launchOnIoTryCatch
            }
            // Iterates a copy taken under the lock, so the preference, bus and database work below
            // runs without holding it.
            for (prizeInfo in synchronized(prizeInfos) { prizeInfos.toMap() }) {
                if (response.body!!.id == prizeInfo.value.id) {
                    val id = SpUserHelper.instance.userId
                    // A WelfareNx prize with a positive nxtm stores that expiry and broadcasts a
                    // refresh event; with nxtm at 0 only the LiveData result is posted.
                    if (prizeInfo.value.type == PbSignIn.MomentWelfareType.WelfareNx && response.body!!.nxtm > 0) {
                        SpUserHelper.instance.prettyExpireTime = response.body!!.nxtm
                        BusProxy.instance.post("me_refresh_pretty", null, true)
                    } else if (prizeInfo.value.type == PbSignIn.MomentWelfareType.WelfareVip && response.body!!.vip > 0) {
                        SpUserHelper.instance.vipExpireTime = response.body!!.vip
                        BusProxy.instance.post("me_refresh_vip", null, true)

                        // Updates the in-memory cached user's vip only if the local database
                        // returns that user; a null userDao or missing user skips it.
                        Dao.userDao?.getUserById(id)?.let { user ->
                            user.vip = response.body!!.vip
                            UserCache.putMemory(id, user)
                        }
                    }

                    ldLottery.postValue(Pair(true, prizeInfo.value))
                }
            }
        },{
            ldLottery.postValue(Pair(false, null))
        })
    }

    /**
     * Joins every entry into one string separated by four tabs. A non-success response posts
     * nothing and raises no error.
     */
    fun obtainGotLotteryList() {
        launchOnIoTryCatch({
            val response = rep.obtainGotLotteryList()
            if (response.successExt()) {
                val builder = StringBuilder()
                for (data in response.body!!.dataList) {
                    builder.append(
                            UiUtil.getFormattedString(R.string.someone_got_prize_at_time_def, SimpleUtils.formatTimeAgo(data.ctm),
                                    SimpleUtils.maskAccount(data.xid), data.name)).append("\t\t\t\t")
                }
                ldGotLottery.postValue(builder.toString())
            }
        },{
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Builds one (message, time) pair per entry, with ctm formatted as milliseconds in MM-dd
     * HH:mm:ss.
     */
    fun obtainGotLotteryListScore() {
        launchOnIoTryCatch({
            val response = rep.obtainGotLotteryListScore()
            if (response.successExt()) {
                val gotList = ArrayList<Pair<String, String>>()
                for (data in response.body!!.dataList) {
                    val maskedName = SimpleUtils.maskAccount(data.xid)
                    // TimeUtils.millis2String formats in the device's default time zone.
                    val time = TimeUtils.millis2String(data.ctm, "MM-dd HH:mm:ss")
                    gotList.add(
                            Pair(UiUtil.getFormattedString(R.string.some_one_score_lottery_prise_def, maskedName, data.prize), time))
                }
                ldScoreGotLottery.postValue(gotList)
            }
        },{
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Reports a status code as in ldScoreLottery.
     */
    fun scoreLotteryDo() {
        launchOnIoTryCatch({
            val response = rep.scoreLotteryDo()
            if (response.successExt()) {
                if (response.body!!.cycleId < 1) {
                    ldScoreLottery.postValue(Pair(-1, null))
                } else {
                    // The prize can be null if the catalogue was not loaded or lacks that id, even
                    // though the status is 1.
                    ldScoreLottery.postValue(Pair(1, synchronized(prizeInfos) { prizeInfos[response.body!!.id] }))
                }
            } else {
                ldScoreLottery.postValue(Pair(0, null))
                errorLiveData.postValue(ViewError(response.code, "${response.error}"))
            }
        },{
            ldScoreLottery.postValue(Pair(0, null))
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * The getters return the values from the last successful catalogue load, unless a setter
     * changed them since.
     */
    fun getHasDeadline(): Boolean {
        return hasDeadline
    }

    fun getTm(): Long {
        return tm
    }

    fun getScore(): Int {
        return score
    }

    fun getTimes(): Int {
        return times
    }

    fun getTotalTimes(): Int {
        return totalTimes
    }

    /**
     * The setters change only this local copy; the next successful getLotteryPrizeList overwrites
     * all five values.
     */
    fun setHasDeadline(hasDeadline: Boolean) {
        this.hasDeadline = hasDeadline
    }

    fun setTm(tm: Long) {
        this.tm = tm
    }

    fun setScore(score: Int) {
        this.score = score
    }

    fun setTimes(times: Int) {
        this.times = times
    }

    fun setTotalTimes(totalTimes: Int) {
        this.totalTimes = totalTimes
    }
}
