/*
 * Adds the sticker at path to the user's favorites unless the local emotion table already counts
 * it. A new path is sent to the repository's addEmotion with its width and height. Only a
 * successful response whose n is positive leads to the rest: a local EmotionTable row stamped with
 * server time, the favorite time saved through SpHoldHelper, a success toast and a
 * bus_emotion_changed event.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.conversation.R
import com.dorlarix.im.PbSticker

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.favoriteEmotion
 * Function: Favorite emotion by path and size
 */
internal class FavoriteEmotionAction(
    private val path: String,
    private val viewModel: ConversationRecordViewModel,
    private val width: Int,
    private val height: Int
) {
    suspend fun invoke() {
        // A null DAO yields a count of 0, so the path is then sent to the server.
        val emotionCount: Int = Dao.getEmotionDao()?.countEmotion(path) ?: 0

        if (emotionCount >= 1) {
            UiUtil.showToast(R.string.emotion_have_add)
        } else {
            val emotionRepository2: EmotionRepository = viewModel.repository
            val stickerAddFavoriteQueryResponseResponse =
                emotionRepository2.addEmotion(path, width, height)

            if (stickerAddFavoriteQueryResponseResponse.success()) {
                // A successful response without a body throws IllegalStateException here.
                val body = checkNotNull(stickerAddFavoriteQueryResponseResponse.body)
                // Nothing is stored locally unless the response's n is positive
                if ((body as PbSticker.StickerAddFavoriteQueryResponse).n > 0L) {
                    val serverTime = ServerSync.currentServerTime()
                    // One server timestamp fills both time columns.
                    val emotionTable = EmotionTable(path, "", this.width, this.height, serverTime, serverTime)
                    Dao.getEmotionDao()?.insertSuspend(emotionTable)
                    SpHoldHelper.setFavoriteEmotion(serverTime.toLong())
                    viewModel.switchMainThread { ShowCollectSuccessToast() }
                    BusProxy.postEvent("bus_emotion_changed", null, true)
                }
            }
        }
    }
}
