/*
 * Adds an image path to the favorite emotions. If the local table already has the path, a toast
 * says so. Otherwise the server is asked to add it, and on a positive count the row is stored
 * locally with server time, the favorite timestamp is saved, a toast is shown and
 * bus_emotion_changed is posted.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.conversation.R
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil

internal suspend fun favoriteEmotionTask(path: String, width: Int, height: Int) {
    // A null DAO counts as 0, so the server request still goes ahead.
    if ((Dao.getEmotionDao()?.countByUrl(path) ?: 0) >= 1) {
        UiUtil.instance.showToast(R.string.emotion_have_add)
    } else {
        val res = MessageSender.instance.emotionRepository.addEmotion(path, width, height)
        // checkNotNull throws if a successful response has no body; a failed or zero-count
        // response does nothing visible.
        if (res.success() && checkNotNull(res.body)
                .n > 0
        ) {
            val time = ServerSync.instance.serverTime
            Dao.getEmotionDao()
                ?.insertSuspend(EmotionTable(path, "", width, height, time, time))
            SpHoldHelper.instance.favoriteEmotion = time
            UiUtil.instance.showToast(R.string.collect_success)
            BusProxy.instance.post("bus_emotion_changed", null, true)
        }
    }
}
