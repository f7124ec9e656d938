/*
 * Keeps the user's favorite stickers in step between the local emotion table and the server, and
 * reports every outcome through three LiveData fields. A query first loads the database rows into
 * a map keyed by URL. It then pages through the server list 100 entries at a time, storing each
 * page and merging it into the map, and posts the merged list. Adding uploads the file, registers
 * the uploaded path, and stores a row. Removing sends the URLs and deletes the matching rows, and
 * both successful add and remove stamp SpHoldHelper.favoriteEmotion with server time.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.adapter.FavoriteEmotionAdapter
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbHttp
import java.io.File

class FavoriteEmotionViewModel : BaseViewModel() {

    /**
     * Number of server entries already fetched in the current query, reset by
     * queryFavoriteEmotions and advanced by each page's dataCount.
     */
    private var offset = 0
    private val emotionRepository by lazy { EmotionRepository() }
    private val fileRepository by lazy { FileRepository() }
    private val pageSize = 100

    val queryLiveData by lazy {
        MutableLiveData<List<FavoriteEmotionAdapter.FavoriteEmotion>>()
    }

    val addLiveData by lazy {
        MutableLiveData<Pair<ViewError, FavoriteEmotionAdapter.FavoriteEmotion?>>()
    }
    val removeLiveData by lazy {
        MutableLiveData<Pair<Boolean, List<FavoriteEmotionAdapter.FavoriteEmotion>>>()
    }

    /**
     * Keyed by url, so a later put for the same url replaces the value but keeps its original
     * position in iteration order.
     */
    private suspend fun queryFromDatabase(): LinkedHashMap<String, FavoriteEmotionAdapter.FavoriteEmotion> {
        val map = LinkedHashMap<String, FavoriteEmotionAdapter.FavoriteEmotion>()
        Dao.emotionDao?.getAllSuspend()?.forEach {
            map[it.url] = FavoriteEmotionAdapter.FavoriteEmotion(it)
        }
        return map
    }

    /**
     * Fetches one page at offset and recurses while pages are full. A failed or empty page posts
     * whatever the map holds so far, meaning database rows plus earlier pages. Example: with 230
     * entries, the pages hold 100, 100 and 30, and the short third page triggers the post; with
     * exactly 200, a third call returns dataCount 0 and posts.
     */
    private suspend fun startQueryEmotions(map: LinkedHashMap<String, FavoriteEmotionAdapter.FavoriteEmotion>) {

        val response = emotionRepository.queryFavoriteList(offset, pageSize)
        if (!response.success()) {
            postLiveDataValue(queryLiveData, map.values.toList())
            return
        }

        val result = response.body!!
        if (result.dataCount == 0) {
            postLiveDataValue(queryLiveData, map.values.toList())
            return
        }

        // Advanced before recursing so the next call requests the following page.
        offset += result.dataCount
        val dbList = mutableListOf<EmotionTable>()
        result.dataList.forEach {
            val dbEmotion = EmotionTable.fromProtocol(it)
            dbList.add(dbEmotion)
            // A server entry overwrites any database entry with the same url.
            map[it.url] = FavoriteEmotionAdapter.FavoriteEmotion(dbEmotion)
        }

        // Written as one batch per page, after the whole page is converted.
        Dao.emotionDao?.insertAllSuspend(dbList)

        // A full page means more entries may remain on the server
        if (result.dataCount == pageSize) {
            startQueryEmotions(map)
        } else {
            postLiveDataValue(queryLiveData, map.values.toList())
        }
    }

    fun queryFavoriteEmotions() {
        offset = 0
        launchOnIoTryCatchWithDefaults({
            val map = queryFromDatabase()
            startQueryEmotions(map)
        }, {
            LogUtil.e(it)
            val map = queryFromDatabase()
            postLiveDataValue(queryLiveData, map.values.toList())
        })
    }

    fun addEmotion(path: String, with: Int, height: Int) {

        launchOnIoTryCatchWithDefaults({

            // The upload uses the file returned by getBatFile, with the extension taken from that
            // file's path and prefixed by a dot.
            val correctFile = FileApiUtil.getBatFile(File(path))
            val end = "." + FileApiUtil.getFileExtension(correctFile.absolutePath)
            val uploadResponse = fileRepository.uploadFileByPath(
                correctFile.absolutePath, end,
                PbHttp.FileUsages.FU_Sticker
            )

            if (uploadResponse == null || uploadResponse.code != 200 || uploadResponse.body == null) {
                val viewError = ViewError(uploadResponse!!.code)
                postLiveDataValue(addLiveData, Pair(viewError, null))
                return@launchOnIoTryCatchWithDefaults
            }

            val uploadResult = uploadResponse.body as UploadFileResponseBean? ?: return@launchOnIoTryCatchWithDefaults
            val emotionUrl = uploadResult.realPath
            val response = emotionRepository.addEmotion(emotionUrl, with, height)
            // Needs both success() and a positive n. The stored row uses the server time for both
            // of its time fields.
            if (response.success() && response.body!!.n > 0) {
                val time = ServerSync.getServerTime()
                val favorite = EmotionTable(emotionUrl, "", with, height, time, time)
                Dao.emotionDao?.insertSuspend(favorite)
                val data = FavoriteEmotionAdapter.FavoriteEmotion(favorite)
                postLiveDataValue(addLiveData, Pair(ViewError(200), data))
                // Stamped only after the row is stored and the result is posted.
                SpHoldHelper.favoriteEmotion = time
            } else {
                postLiveDataValue(addLiveData, Pair(ViewError(response.code), null))
            }
        }, {
            LogUtil.e(it)
            // Any exception is reported as ViewError(-91) with no emotion.
            postLiveDataValue(addLiveData, Pair(ViewError(-91), null))
        })
    }

    /**
     * The same item list is echoed back on success and failure so the observer knows which items
     * the result refers to.
     */
    fun removeEmotions(urlList: List<FavoriteEmotionAdapter.FavoriteEmotion>) {

        launchOnIoTryCatchWithDefaults({
            val strings = mutableListOf<String>()
            urlList.forEach {
                strings.add(it.emotion.url)
            }
            val response = emotionRepository.removeEmotion(strings)
            if (response.success() && response.body!!.n > 0) {
                // Posted before the local rows are deleted, one deleteByUrl per URL.
                postLiveDataValue(removeLiveData, Pair(true, urlList))
                strings.forEach {
                    Dao.emotionDao?.deleteByUrl(it)
                }
                val time = ServerSync.getServerTime()
                SpHoldHelper.favoriteEmotion = time
            } else {
                postLiveDataValue(removeLiveData, Pair(false, urlList))
            }
        }, {
            LogUtil.e(it)
            postLiveDataValue(removeLiveData, Pair(false, urlList))
        })
    }
}
