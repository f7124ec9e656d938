/*
 * Loads chat-bubble data from the server through BubbleRepository and publishes it to observers
 * through LiveData: the bubble catalogue, the initial comment bubbles, the user's own bubbles, and
 * the result of restoring the default bubble. Each public call runs its work in launchOnIoTryCatch
 * and hands failures to a second lambda, which posts an error or null. Both catalogue loaders pass
 * the server response through convertDatabase. That method merges in locally cached nine-patch
 * paths from the bubble DAO and can optionally write each row back.
 */
package com.calnevio.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.bubble.BubbleRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.BubbleUseController
import com.calnevio.user.activity.bubble.MyBubble
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.BubbleDetail
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBubble

class BubbleShopVM : BaseViewModel() {
    private val repository by lazy { BubbleRepository() }

    private val bubbleListData = MutableLiveData<List<BubbleTable>>()

    /**
     * Read-only view of bubbleListData, so only this class can post to the list.
     */
    val bubbleList: LiveData<List<BubbleTable>> = bubbleListData

    /**
     * Receives true or false after each restoreDefault call, whether it succeeds or fails.
     */
    val operationResult = MutableLiveData<Boolean>()


    /**
     * 将服务端返回的气泡列表转换为 BubbleTable 列表，本地缓存的九宫格图路径沿用数据库中的记录，writeDB 为 true 时写入数据库
     */
    private suspend fun convertDatabase(
        data: PbBubble.MomentBubbleListQueryResponse,
        writeDB: Boolean = false
    ): List<BubbleTable> {
        val bubbleListTemp = mutableListOf<BubbleTable>()
        // The cache is read once, before the loop. If the DAO is null, the list is empty and every
        // local path falls back to "".
        val cacheList = Dao.getBubbleDao()?.getAllBubbles() ?: mutableListOf()
        // Flattens tags into bubbles, keeping the order of tags and then of items. Each bubble
        // carries its tag's id and name.
        data.dataList.forEach { bubbleTagEntry ->
            val tagId = bubbleTagEntry.id
            val tagName = bubbleTagEntry.name
            bubbleTagEntry.dataList.forEach { bubbleItem ->
                val bubbleId = bubbleItem.id
                val bubbleName = bubbleItem.name
                val bubbleCost = bubbleItem.price
                // The detail field is a JSON string. A parse failure throws out of convertDatabase
                // to the caller.
                val detail = GsonUtils.fromJson(bubbleItem.detail, BubbleDetail::class.java)
                // A linear search for each item. Matching by id keeps the stored local nine-patch
                // paths, because the server response holds only remote paths.
                val cacheItem = cacheList.firstOrNull { it.id == bubbleId }
                val bubbleTable = BubbleTable(
                    id = bubbleId,
                    name = bubbleName,
                    backColor = detail.bgColor,
                    fontColor = detail.fontColor,
                    useGrade = detail.grade,
                    canUseCoupon = detail.useCoupon,

                    tag = tagName,
                    tagId = tagId,

                    pid = detail.pid,
                    remoteReceiveNinePatchPath = detail.androidLeft,

                    localReceiveNinePatchPath = cacheItem?.localReceiveNinePatchPath ?: "",
                    remoteSendNinePatchPath = detail.androidRight,

                    localSendNinePatchPath = cacheItem?.localSendNinePatchPath ?: "",
                    price = bubbleCost
                )
                // Rows are inserted one at a time, and only when the caller asks for it.
                if (writeDB) {
                    Dao.getBubbleDao()?.insertSuspend(bubbleTable)
                }
                bubbleListTemp.add(bubbleTable)
            }
        }
        return bubbleListTemp
    }



    /**
     * 获取气泡初始评论
     */
    public fun obtainBubbleComment(bubbleId: Long, tagId: Long) {
        launchOnIoTryCatch({
            val response = repository.obtainBubbleComment(bubbleId, tagId)
            // When disposeSimpleResult rejects the response, nothing is posted to the list here.
            if (!disposeSimpleResult(response, true)) {
                return@launchOnIoTryCatch
            }
            // writeDB is false, so this query never changes the cached table. The body!! assertion
            // throws into the error lambda if the body is null.
            val bubbleList = convertDatabase(response.body!!, writeDB = false)
            bubbleListData.postValue(bubbleList)
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * 获取气泡列表
     */
    public fun obtainBubbleList() {
        launchOnIoTryCatch({
            val response = repository.bubbleShop()
            // Non-200 codes are forwarded with the server's error text, and the list is left
            // unchanged.
            if (response.code != 200) {
                errorLiveData.postValue(ViewError(response.code, response.error))
                return@launchOnIoTryCatch
            }
            val body = response.body
            if (body == null) {
                errorLiveData.postValue(ViewError(-10001))
                return@launchOnIoTryCatch
            }
            // Only the catalogue load persists its rows to the database.
            val bubbleList = convertDatabase(body, true)
            bubbleListData.postValue(bubbleList)
        }, {
            errorLiveData.postValue(ViewError(-91, it.message))
        })
    }


    /**
     * 获取我自己的气泡列表
     */
    val myBubbleList by lazy {
        // Null means the request failed, threw, or returned no bubbles.
        MutableLiveData<List<MyBubble>?>()
    }

    /**
     * 查询我的气泡列表
     */
    fun queryBubbleMyselfList() {
        launchOnIoTryCatch({
            val result = repository.bubbleMySelf()
            // An empty or null list is handled like a failure and posts null.
            if (result.success()
                && !result.body!!.dataList.isNullOrEmpty()
            ) {
                val bubbleTemps = mutableListOf<MyBubble>()
                result.body!!.dataList.forEach { pbApplyBubble ->
                    val table = BubbleUseController.toBubbleTableWithVerify(pbApplyBubble)
                    bubbleTemps.add(MyBubble(table, pbApplyBubble.etm))
                }
                // Bubbles whose id passes SpUserHelper.isBubbleIdValid come first, and each group
                // keeps server order. For example, [A invalid, B valid, C valid] becomes [B, C,
                // A].
                val bubbles = mutableListOf<MyBubble>()
                bubbles.addAll(
                    bubbleTemps.filter {
                        SpUserHelper.isBubbleIdValid(it.bubble.id)
                    }
                )

                bubbles.addAll(
                    bubbleTemps.filterNot {
                        SpUserHelper.isBubbleIdValid(it.bubble.id)
                    }
                )
                myBubbleList.postLiveDataValue(bubbles)
            } else {
                myBubbleList.postLiveDataValue(null)
            }
        }, {
            myBubbleList.postLiveDataValue(null)
        })
    }

    /**
     * 恢复默认气泡
     */
    fun restoreDefault() {
        launchOnIoTryCatch({
            // Passes -1 and an empty string to bubbleUse to request the default bubble.
            val response = repository.bubbleUse(-1, "")
            if (response.success()) {
                operationResult.postLiveDataValue(true)
            } else {
                sendError(response.code, response.error)
                operationResult.postLiveDataValue(false)
            }
        }, {
            // Both failure paths report an error and then post false.
            sendError(-91, toErrorMessage(it))
            operationResult.postLiveDataValue(false)
        })
    }


}
