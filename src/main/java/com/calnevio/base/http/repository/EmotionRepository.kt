/*
 * Sends the sticker-favorite and sticker-package requests. Each method builds a protobuf query,
 * turns it into a request body with toRequestBody, and sends it through the BatRetrofitClient
 * service. Adding and removing favorites use the same addStickerFavorite endpoint, told apart only
 * by the remove flag. The suspend methods go through requestApi. The sync methods call execute()
 * and wrap the raw response with toApiResponse.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbSticker.StickerAddFavoriteQuery
import com.dorlarix.im.PbSticker.StickerAddFavoriteQueryResponse
import com.dorlarix.im.PbSticker.StickerInfo
import com.dorlarix.im.PbSticker.StickerMyFavoriteListQuery
import com.dorlarix.im.PbSticker.StickerMyFavoriteListQueryResponse
import com.dorlarix.im.PbSticker.StickerPackageListQuery
import com.dorlarix.im.PbSticker.StickerPackageListQueryResponse
import com.dorlarix.im.PbTypes.SkipCountDesc
import java.io.IOException

class EmotionRepository : BaseRepository() {

    /**
     * 往服务器创建表情收藏
     *
     * @param url 表情地址
     * @param width 表情宽度
     * @param height 表情高度
     */
    suspend fun addEmotion(url: String, width: Int, height: Int): ApiResponse<StickerAddFavoriteQueryResponse> {
        val emotionInfo = StickerInfo.newBuilder()
                .setUrl(url)
                .setW(width)
                .setH(height)
                .build()
        // Sends exactly one sticker with remove set to false, so the server treats it as an
        // addition.
        val emotionItem = StickerAddFavoriteQuery.newBuilder().setRemove(false).addStickers(emotionInfo).build()
        return requestApi<StickerAddFavoriteQueryResponse> { BatRetrofitClient.instance.service.addStickerFavorite(emotionItem.toRequestBody()) }
    }

    /**
     * 从表情收藏中移除，单纯操作服务器数据，不负责去操作聊天界面对应的表情
     *
     * @param keyList 被移除的表情地址
     */
    suspend fun removeEmotion(keyList: Collection<String>): ApiResponse<StickerAddFavoriteQueryResponse> {
        // Only the url is set on each StickerInfo, so the url alone identifies a favorite to
        // remove. Width and height are left unset.
        val list = mutableListOf<StickerInfo>()
        keyList.forEach {
            list.add(StickerInfo.newBuilder().setUrl(it).build())
        }
        val emotionItem = StickerAddFavoriteQuery.newBuilder()
                .setRemove(true)
                .addAllStickers(list)
                .build()
        // Goes to the same endpoint as addEmotion; remove=true decides the action. An empty
        // keyList still sends a request, just with no stickers.
        return requestApi<StickerAddFavoriteQueryResponse> { BatRetrofitClient.instance.service.addStickerFavorite(emotionItem.toRequestBody()) }
    }


    /**
     * 获取表情收藏列表
     */
    suspend fun queryFavoriteList(skip: Int, count: Int): ApiResponse<StickerMyFavoriteListQueryResponse> {
        // The mtm value comes from locally stored preferences rather than from the caller.
        val mtm = SpHoldHelper.getInstance().favoriteEmotion
        // Skip and count page the list: skip 20, count 20 asks for the 20 items after the first
        // 20. Desc is true here.
        val limit = SkipCountDesc.newBuilder().setSkip(skip).setCount(count).setDesc(true).build()
        val query = StickerMyFavoriteListQuery.newBuilder().setLimit(limit).setMtm(mtm).build()
        return requestApi<StickerMyFavoriteListQueryResponse> { BatRetrofitClient.instance.service.listFavoriteStickers(query.toRequestBody()) }
    }

    /**
     * 同步获取表情收藏列表（升序）
     */
    @WorkerThread
    @Throws(IOException::class)
    fun queryFavoriteListSync(skip: Int, count: Int): ApiResponse<StickerMyFavoriteListQueryResponse> {
        val mtm = SpHoldHelper.getInstance().favoriteEmotion
        // Desc is false, so this returns the list in the opposite (ascending) order to
        // queryFavoriteList.
        val limit = SkipCountDesc.newBuilder().setSkip(skip).setCount(count).setDesc(false).build()
        val query = StickerMyFavoriteListQuery.newBuilder().setLimit(limit).setMtm(mtm).build()

        // execute() blocks the calling thread, so this must run off the main thread. Network
        // errors surface as IOException.
        val response = BatRetrofitClient.instance.service.fetchFavoriteStickers(query.toRequestBody()).execute()
        return toApiResponse(response)
    }


    /**
     * 获取单个表情包所有表情
     */
    @Throws(IOException::class)
    fun queryPackageList(mtm: Long, type: String): ApiResponse<StickerPackageListQueryResponse> {
        // Asks for just the one named package. The caller supplies mtm instead of it being read
        // from preferences.
        val query = StickerPackageListQuery.newBuilder().setMtm(mtm).addNames(type).build()
        val response = BatRetrofitClient.instance.service.fetchStickerPackages(query.toRequestBody()).execute()
        return toApiResponse(response)
    }
}
