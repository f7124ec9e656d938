package com.calnevio.conversation.ui.driftbottle.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.constants.BusConstants
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BottleListTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.model.bean.serialize.Bottle
import com.calnevio.base.model.bean.serialize.BottleChangeType
import com.calnevio.base.model.bean.serialize.BottleChatEvent
import com.calnevio.base.model.bean.serialize.BottleCoupon
import com.calnevio.base.model.bean.serialize.BottleGetEntity
import com.calnevio.base.model.bean.serialize.BottleOperation
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.ui.driftbottle.repository.BottleRepository
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbBottle.BottleType
import com.dorlarix.im.PbBottle.MomentBottleGetV2QueryResponse
import com.dorlarix.im.PbBottle.MomentBottleListQueryResponse
import com.dorlarix.im.PbHttp.FileUsages
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMoment.MomentTimesQueryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BottleMsgViewModel : BaseViewModel() {

    private val bottleRep by lazy { BottleRepository() }

    private val fileRep by lazy { FileRepository() }

    private var page: Int = 1

    private val mBottleNetListLiveData by lazy { MutableLiveData<List<BottleListTable>?>() }

    private val mBottleCreateLiveData by lazy { MutableLiveData<Pair<Boolean, MomentTimesQueryResponse?>>() }    //创建漂流瓶

    private val mBottleFromNetLiveData by lazy { MutableLiveData<Pair<BottleGetEntity?, MomentTimesQueryResponse?>>() }//捞取漂流瓶

    private val mBottleCouponGetLiveData by lazy { MutableLiveData<Boolean>() }//领取优惠券

    private val mAddBottleNumLiveData by lazy { MutableLiveData<Pair<BottleOperation, MomentTimesQueryResponse?>>() }//创建漂流瓶&捞取漂流瓶：增加次数

    private val mCheckNumLiveData by lazy { MutableLiveData<Pair<Boolean, MomentTimesQueryResponse?>>() }//获取当前剩余漂流瓶次数

    private val mBottleClearLiveData by lazy { MutableLiveData<Int>() }//删除单个漂流瓶

    private val mBottleClearAllLiveData by lazy { MutableLiveData<Boolean>() }//清空所有漂流瓶

    private val mBottleClearNoneLiveData by lazy { MutableLiveData<Boolean>() }//无漂流瓶可清空

    val addBottleNumLiveData get() = mAddBottleNumLiveData

    val clearAllLiveData get() = mBottleClearAllLiveData

    val bottleClearLiveData get() = mBottleClearLiveData

    val clearNoneLiveData get() = mBottleClearNoneLiveData

    val couponGetLiveData get() = mBottleCouponGetLiveData

    val bottleCreateLiveData get() = mBottleCreateLiveData

    val bottleFromNetLiveData get() = mBottleFromNetLiveData

    val bottleListLiveData get() = mBottleNetListLiveData

    val checkNumLiveData get() = mCheckNumLiveData

    /** Total unread messages over all bottles; set by [unreadSumOnMain], lowered by [clearBottleOnMain]. */
    val unreadSumLiveData by lazy { MutableLiveData(0) }

    /** Tells the bottle chat list that [bottle] changed ([BottleChatEvent] on the bus). */
    private fun postBottleChange(bottle: BottleListTable?, type: BottleChangeType) =
        BusProxy.instance.post(BusConstants.BUS_BOTTLE_CHAT_ITEM_CHANGE, BottleChatEvent(bottle, type))

    /** A bottle went back to the sea: its row leaves the list. */
    private fun returnBottleOnMain(bottle: BottleListTable) = postBottleChange(bottle, BottleChangeType.DEL)

    /** All bottles were cleared: the list empties and nothing stays unread. */
    private fun clearAllBottleOnMain() {
        postBottleChange(null, BottleChangeType.DEL)
        unreadSumLiveData.value = 0
    }

    /** A bottle with [unReadNum] unread messages was cleared. */
    private fun clearBottleOnMain(unReadNum: Int) {
        unreadSumLiveData.value = (unreadSumLiveData.value ?: 0) - unReadNum
    }

    /** A bottle the user threw was stored. */
    private fun bottleToCreateOnMain(bottle: BottleListTable) = postBottleChange(bottle, BottleChangeType.ADD)

    /** A bottle fished from the sea was stored. */
    private fun bottleByNetOnMain(bottle: BottleListTable) = postBottleChange(bottle, BottleChangeType.ADD)

    /** The list was loaded again with [sum] unread messages in all. */
    private fun unreadSumOnMain(sum: Int) {
        unreadSumLiveData.value = sum
    }

    /**查询漂流瓶次数*/
    fun obtainMomentTimes() {
        launchOnIoTryCatch(
            {
                val responseBeanApiResponse = bottleRep.obtainMomentTimes()
                if (200 == responseBeanApiResponse.code && responseBeanApiResponse.body != null) {
                    checkNumLiveData.setValueSafely(true to responseBeanApiResponse.body!!)
                } else {
                    errorLiveData.postValue(ViewError(responseBeanApiResponse.code, responseBeanApiResponse.error))
                    checkNumLiveData.setValueSafely(false to null)
                }
            },
            { e ->
                checkNumLiveData.setValueSafely(false to null)
                // -91 marks an exception raised locally, as opposed to an error code returned by
                // the server.
                errorLiveData.postValue(ViewError(-91, toErrorMessage(e)))
            })
    }

    /**查询漂流瓶次数，仅返回结果*/
    suspend fun obtainMomentTimesOnly(): MomentTimesQueryResponse? {
        val responseBeanApiResponse = bottleRep.obtainMomentTimes()
        return if (200 == responseBeanApiResponse.code && responseBeanApiResponse.body != null) {
            responseBeanApiResponse.body
        } else {
            null
        }
    }

    /**上传音频文件*/
    suspend fun uploadAudio(pathLocal: String): String {
        val responseBeanApiResponse = fileRep.uploadFileByPath(pathLocal, ".amr", FileUsages.FU_Moment)
        if (responseBeanApiResponse != null && responseBeanApiResponse.code == 200 && responseBeanApiResponse.body != null) {
            // An empty string is the failure value, and callers check for it with `isEmpty()`.
            return responseBeanApiResponse.body?.realPath ?: ""
        }
        return ""
    }

    /**仍回海里*/
    fun bottleBackSea(id: Long) {
        launchOnIoTryCatchPrintTrack(
            {
                val responseBeanApiResponse = bottleRep.bottleBackSea(id)
                if (200 != responseBeanApiResponse.code) {
                    errorLiveData.setValueSafely(ViewError(responseBeanApiResponse.code, responseBeanApiResponse.error))
                    return@launchOnIoTryCatchPrintTrack
                }
                LogUtils.d("仍回海里成功")
                // The row is read before it is deleted so the main-thread handler still receives
                // it. If no local row exists, nothing is deleted or reported.
                val byBid = Dao.instance.getBottleListDao()?.findByBid(id) ?: return@launchOnIoTryCatchPrintTrack
                switchMainThread {
                    returnBottleOnMain(byBid)
                }
                Dao.instance.getBottleListDao()?.deleteByBid(id)
            })
    }

    /**清空所有漂流瓶*/
    fun clearAllBottle() {
        launchOnIoTryCatch({
            val allBottles = Dao.instance.getBottleListDao()?.getAllBottles()
            if (allBottles == null || allBottles.isEmpty()) {
                clearNoneLiveData.postValue(true)
                return@launchOnIoTryCatch
            }
            // The ids to delete come from the local cache, not the server. Bottles that are not
            // cached are not sent.
            val map = allBottles.map { it.bid }
            val responseBeanApiResponse = bottleRep.bottleClear(map)
            // The local table is cleared only after the server accepts the delete, so a failed
            // request leaves the cache intact.
            if (!responseBeanApiResponse.success()) {
                errorLiveData.postValue(ViewError(responseBeanApiResponse.code, responseBeanApiResponse.error))
                return@launchOnIoTryCatch
            }
            Dao.instance.getBottleListDao()?.clearBottles()
            withContext(Dispatchers.Main) {
                clearAllBottleOnMain()
            }
            clearAllLiveData.postValue(true)
        },
            { e ->
                errorLiveData.postValue(ViewError(-91, toErrorMessage(e)))
            }
        )
    }

    /**清空单个漂流瓶, unReadUnm > 0 表示有未读*/
    fun clearBottle(bid: Long, postion: Int, unReadUnm: Int) {
        launchOnIoTryCatch({
            val responseBeanApiResponse = bottleRep.bottleClear(listOf(bid))
            if (!responseBeanApiResponse.success()) {
                errorLiveData.postValue(
                    ViewError(
                        responseBeanApiResponse.code,
                        responseBeanApiResponse.error
                    )
                )
                return@launchOnIoTryCatch
            }

            // The local row is deleted, and the position posted, in every successful case. The
            // unread handler runs only when the bottle has unread messages.
            Dao.instance.getBottleListDao()?.deleteByBid(bid)
            if (unReadUnm > 0) {
                withContext(Dispatchers.Main) {
                    clearBottleOnMain(unReadUnm)
                }
            }
            mBottleClearLiveData.setValueSafely(postion)
        },
            { e ->
                errorLiveData.postValue(ViewError(-91, toErrorMessage(e)))
            }
        )
    }

    /**
     * 创建漂流瓶
     */
    fun createBottle(
        bottleType: BottleType,
        content: String = "",
        audioLocalPath: String = "",
        audioTime: Long = 0L
    ) {
        launchOnIoTryCatch({
            // `uploadAudio` returns "" on any failure. The bottle is then still created, with no
            // audio URL, instead of the call failing.
            val audioUrl = if (audioLocalPath.isEmpty()) "" else {
                uploadAudio(audioLocalPath)
            }
            val bottle = buildBottle(bottleType, content, audioUrl, audioTime)
            val responseBeanApiResponse = bottleRep.bottleCreate(bottleType, GsonUtils.toJson(bottle))
            if (responseBeanApiResponse.code == 200 && responseBeanApiResponse.body != null) {
                val bottleDatabase = DbConverter.toBottleListTable(responseBeanApiResponse.body!!)
                Dao.instance.getBottleListDao()?.insertSuspend(bottleDatabase)
                switchMainThread {
                    bottleToCreateOnMain(bottleDatabase)
                }
                // Remaining counts are fetched again after a successful create. If that query
                // fails, the success result carries a null counts value.
                val momentTimesQueryResponse = obtainMomentTimesOnly()
                //回调漂流瓶数据
                bottleCreateLiveData.setValueSafely(true to momentTimesQueryResponse)
            } else {
                bottleCreateLiveData.setValueSafely(false to null)
                errorLiveData.setValueSafely(ViewError(responseBeanApiResponse.code, responseBeanApiResponse.error))
            }
        }, { e ->
            errorLiveData.setValueSafely(ViewError(-91, toErrorMessage(e)))
        })
    }

    /**
     * 增加一次创建漂流瓶或捞漂流瓶次数
     */
    fun createBottleAdSawFinish(type: BottleOperation) {
        launchOnIoTryCatch({
            val responseBeanApiResponse = bottleRep.userSawAdFinish(
                if (type == BottleOperation.CREATE) PbMoment.MomentVideoFlag.BOTTLE_CREATE_FLAG else
                    PbMoment.MomentVideoFlag.BOTTLE_GET_FLAG
            )

            // Only the status code is checked here. A 200 reply with no body still counts as
            // success.
            if (200 == responseBeanApiResponse.code) {
                val momentTimesQueryResponse = obtainMomentTimesOnly()
                mAddBottleNumLiveData.setValueSafely(type to momentTimesQueryResponse)
            } else {
                errorLiveData.setValueSafely(ViewError(responseBeanApiResponse.code, responseBeanApiResponse.error))
                mAddBottleNumLiveData.setValueSafely(type to null)
            }
        }, { e ->
            mAddBottleNumLiveData.setValueSafely(type to null)
            errorLiveData.setValueSafely(ViewError(-91, toErrorMessage(e)))
        })
    }

    /**
     * 漂流瓶捞取
     */
    fun getBottleByNet() {
        launchOnIoTryCatch({
            val beanApiResponse = bottleRep.bottleGetFromSea()
            if (!beanApiResponse.success()) {
                //404时仍需要拿到当前次数
                if (beanApiResponse.code == 404) {
                    val momentTimesQueryResponse = obtainMomentTimesOnly()
                    mBottleFromNetLiveData.setValueSafely(null to momentTimesQueryResponse)
                } else {
                    errorLiveData.setValueSafely(ViewError(beanApiResponse.code, beanApiResponse.error))
                }
                return@launchOnIoTryCatch
            }
            val bottleResponse = beanApiResponse.body as MomentBottleGetV2QueryResponse
            val path = bottleResponse.path
            val detail = bottleResponse.detail
            // An empty `path` or `detail` gives a null bottle or coupon rather than a parse
            // attempt.
            val bottle = if (path.isNullOrEmpty()) {
                null
            } else {
                GsonUtils.fromJson(path, Bottle::class.java)
            }
            val bottleCoupon = if (detail.isNullOrEmpty()) {
                null
            } else {
                GsonUtils.fromJson(detail, BottleCoupon::class.java)
            }
            val of = BottleGetEntity().apply {
                id = bottleResponse.id
                type = bottleResponse.type
                uid = bottleResponse.uid
                bottles = bottle
                coupon = bottleCoupon
                createdAt = bottleResponse.createdAt
            }
            val momentTimesQueryResponse = obtainMomentTimesOnly()
            //优惠瓶或者空瓶子立即返回
            if (bottleResponse.type == BottleType.Coupon || bottleResponse.type == BottleType.NoneType) {
                mBottleFromNetLiveData.setValueSafely(of to momentTimesQueryResponse)
                return@launchOnIoTryCatch
            }
            val bottleListTable = DbConverter.toBottleListTableFromEntity(of)
            Dao.instance.getBottleListDao()?.insertSuspend(bottleListTable)

            switchMainThread {
                bottleByNetOnMain(bottleListTable)
            }

            mBottleFromNetLiveData.setValueSafely(of to momentTimesQueryResponse)

        }, { e ->
            errorLiveData.setValueSafely(ViewError(-91, toErrorMessage(e)))
        })
    }

    /**领取优惠券*/
    fun getBottleCoupon(bid: Long) {
        launchOnIoTryCatch({
            val beanApiResponse = bottleRep.bottleCouponGetFromSea(bid)
            if (beanApiResponse.success()) {
                couponGetLiveData.setValueSafely(true)
            } else {
                couponGetLiveData.setValueSafely(false)
                errorLiveData.setValueSafely(ViewError(beanApiResponse.code, beanApiResponse.error))
            }
        }, { e ->
            couponGetLiveData.setValueSafely(false)
            errorLiveData.setValueSafely(ViewError(-91, toErrorMessage(e)))
        })
    }

    /**从服务器获取漂流瓶列表并缓存入数据库*/
    fun getBottleListData() {
        launchOnIoTryCatch({
            val mutableList = mutableListOf<BottleListTable>()
            // Paging always restarts from the first page because `getBottleListFromNet` continues
            // from the current `page` value.
            page = 1
            getBottleListFromNet(mutableList, false)

            // An empty result, including a failure on the first page, leaves the cached table
            // untouched and posts null.
            if (mutableList.size <= 0) {
                bottleListLiveData.setValueSafely(null)
            } else {
                //清空旧的所有数据
                Dao.instance.getBottleListDao()?.clearBottles()
                Dao.instance.getBottleListDao()?.insertAllSuspend(mutableList)
                bottleListLiveData.setValueSafely(mutableList)
                //计算总的未读
                var unReadUnm = 0
                // The total unread count is the sum over all rows. For example, counts 3, 0 and 2
                // give 5.
                mutableList.forEach { unReadUnm += it.unReadNum }
                switchMainThread {
                    unreadSumOnMain(unReadUnm)
                }
            }

        }, { e ->
            bottleListLiveData.setValueSafely(null)
            errorLiveData.postValue(ViewError(-91, toErrorMessage(e)))
        })
    }

    /**创建漂流瓶Body*/
    private fun buildBottle(bottleType: BottleType, content: String = "", audio: String = "", audioTime: Long = 0L): Bottle {
        val infoDb = SpUserHelper.instance
        return Bottle(bottleType.number, infoDb.bottleNickname,
            infoDb.bottleAvatar, content, audio, audioTime)
    }

    /**从服务器获取漂流瓶列表，带分页*/
    private suspend fun getBottleListFromNet(bottleDatabaseList: MutableList<BottleListTable>, isMe: Boolean) {
        // This recurses once per full page and reads and advances the shared `page` field, so
        // callers must reset it to 1 first. A non-200 reply or a null body stops paging but keeps
        // the rows already gathered. That partial list is then treated as the whole list.
        val responseBeanApiResponse = bottleRep.bottleList(page)
        if (responseBeanApiResponse.code != 200 || responseBeanApiResponse.body == null) {
            return
        }
        val body = responseBeanApiResponse.body as MomentBottleListQueryResponse
        // An exactly full final page leads to one more request. That request ends the loop when
        // `dataCount` is 0.
        if (body.dataCount > 0) {
            body.dataList.forEach {
                bottleDatabaseList.add(DbConverter.toBottleListTable(it))
            }

            //不足一页说明已到最后一页
            if (body.dataList.size < 15) {
                return
            }

            page++
            getBottleListFromNet(bottleDatabaseList, isMe)
        }
    }
}
