/*
 * Loads "hot" or "fight" sticker lists on a bounded background executor and delivers them through
 * a callback that always runs on the main thread. Each load first reports what the local sticker
 * table holds. Then, unless this type already had a successful remote query in this process, it
 * asks the repository for packages changed since the stored mtm. A remote result is deduped by
 * url, saved as a StickerTable and reported again, so one callback can fire twice. The file also
 * holds helpers that copy a stream to a file and ungzip a file with a size cap.
 */
package com.calnevio.base.utils

import android.util.Log
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.Sticker
import com.calnevio.base.database.entity.StickerPackage
import com.calnevio.base.database.entity.StickerTable
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipException

object StickerUtils {
    private val repository by lazy { EmotionRepository() }
    /**
     * Set only after a successful remote response, so a failed query is retried on the next load
     * of that type.
     */
    private var hotLoaded = false
    private var fightLoaded = false

    // Whether the remote package of this type was already fetched; unknown types count as fetched
    private fun isTypeLoaded(type: String): Boolean {
        return if (type == "hot") hotLoaded
        else if (type == "fight") fightLoaded
        else true
    }

    private fun setTypeLoaded(type: String, loaded: Boolean) {
        if (type == "hot") hotLoaded = loaded
        else if (type == "fight") fightLoaded = loaded
    }

    /**
     * The notify helpers only forward a list; the empty-list variants differ just by the case they
     * mark.
     */
    private fun notifyNoPackage(callback: (List<PicEmotion>) -> Unit) {
        callback(emptyList())
    }

    private fun notifyNoStickers(callback: (List<PicEmotion>) -> Unit) {
        callback(emptyList())
    }

    private fun notifyLocalStickers(
        callback: (List<PicEmotion>) -> Unit,
        emotions: ArrayList<PicEmotion>
    ) {
        callback(emotions)
    }

    private fun notifyRemoteStickers(callback: (List<PicEmotion>) -> Unit, emotions: ArrayList<PicEmotion>) {
        callback(emotions)
    }

    private fun notifyError(callback: (List<PicEmotion>) -> Unit) {
        callback(emptyList())
    }

    /**
     * Runs on an executor thread, so the DAO reads and the repository call happen off the main
     * thread.
     */
    private fun loadPackage(type: String, callback: (List<PicEmotion>) -> Unit) {
        try {
            val pack = Dao.stickerDao?.getPackByType(type)
            var mtm: Long
            if (pack == null) {
                UiUtil.runOnMainThread { notifyNoPackage(callback) }
                // The local result is already posted; the remote step is skipped for a type that
                // already loaded, and for any type other than hot or fight.
                if (isTypeLoaded(type)) return
                // Falls back to 0 when the DAO or the stored mtm is null.
                mtm = Dao.stickerDao?.getMtmByType(type) ?: 0L
            } else {
                val stickers = pack.stickers
                if (stickers.isNullOrEmpty()) {
                    UiUtil.runOnMainThread { notifyNoStickers(callback) }
                    if (isTypeLoaded(type)) return
                    mtm = Dao.stickerDao?.getMtmByType(type) ?: 0L
                } else {
                    val emotions = ArrayList<PicEmotion>()
                    dedupeByUrl(stickers).forEach {
                        emotions.add(it.forEmotion())
                    }
                    UiUtil.runOnMainThread { notifyLocalStickers(callback, emotions) }
                    if (isTypeLoaded(type)) return
                    mtm = Dao.stickerDao?.getMtmByType(type) ?: 0L
                }
            }

            val response = repository.queryPackageList(mtm, type)
            if (response.success()) {
                setTypeLoaded(type, true)
                // A missing body throws IllegalStateException, which the catch below turns into an
                // empty-list callback.
                val spl = checkNotNull(response.body)
                if (spl.dataCount == 0) return
                val list = spl.dataList
                if (list.isNullOrEmpty()) return
                // Only the first package in the list is used; any others are ignored.
                val packageInfo = list.first()
                // The package's stickers field holds UTF-8 JSON bytes that parse into a whole
                // StickerPackage.
                val pack = GsonUtils.fromJson(packageInfo.stickers.toStringUtf8(), StickerPackage::class.java)
                val stickers = pack.stickers
                if (stickers.isNullOrEmpty()) return
                val cleanedStickers = dedupeByUrl(stickers)
                val stickerEntities = ArrayList<Sticker>()
                val resultList = ArrayList<PicEmotion>()
                cleanedStickers.forEach {
                    // Each sticker is rebuilt from width, height, name and url only, so no other
                    // parsed field is stored.
                    val sticker = Sticker(it.width, it.height, it.name, it.url)
                    resultList.add(sticker.forEmotion())
                    stickerEntities.add(sticker)
                }

                val stickerPackage =
                    StickerPackage(packageInfo.name, packageInfo.ver, stickerEntities)
                val pkg =
                    StickerTable(
                        type,
                        packageInfo.id,
                        packageInfo.ctm,
                        packageInfo.mtm,
                        packageInfo.name,
                        packageInfo.ver,
                        stickerPackage
                    )
                // The package is stored before the callback is posted, so the next process start
                // finds it locally.
                Dao.stickerDao?.insert2(pkg)
                UiUtil.runOnMainThread { notifyRemoteStickers(callback, resultList) }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            // This can follow an earlier local notification, so the callback may get local
            // stickers and then an empty list.
            UiUtil.runOnMainThread { notifyError(callback) }
        }
    }

    // Keeps one sticker per url, the last one wins
    private fun dedupeByUrl(list: List<Sticker>): List<Sticker> {
        // associateBy keeps each url at its first position but with its last sticker: [a(u1),
        // b(u2), c(u1)] becomes [c, b].
        return list.associateBy { it.url }.values.toList()
    }

    fun loadFightStickers(callback: (List<PicEmotion>) -> Unit) =
        loadAsync("fight", callback)

    fun loadHotStickers(callback: (List<PicEmotion>) -> Unit) =
        loadAsync("hot", callback)

    private fun loadAsync(type: String, callback: (List<PicEmotion>) -> Unit) {
        AsyncTaskExecutors.boundedExecutor.execute {
            loadPackage(type, callback)
        }
    }

    // Stops once at least maxLen bytes were copied; a maxLen below 1 copies everything
    @Throws(IOException::class)
    fun copyStream(sourceFile: InputStream, file: File?, maxLen: Int): Boolean {
        val fos = FileOutputStream(file)
        try {
            val buf = ByteArray(4096)
            var len: Int
            var sum = 0
            // A read of -1 at end of stream, or of 0, ends the loop.
            while (sourceFile.read(buf).also { len = it } > 0) {
                Thread.yield()
                fos.write(buf, 0, len)
                sum += len
                // The cap is checked after each whole buffer, so the copy can overshoot: with
                // maxLen 5000 and full 4096-byte reads, it stops at 8192.
                if (maxLen in 1..sum) break
            }
            // Syncs the file to the device before closing, so the data is on disk when true is
            // returned.
            fos.fd.sync()
        } finally {
            fos.close()
        }
        // Never returns false; failures surface only as exceptions.
        return true
    }

    fun ungzipFile(gzipFile: File, unGzipFile: File): Boolean {
        try {
            val gis = GZIPInputStream(FileInputStream(gzipFile))
            try {
                // The output is capped at 2097152 bytes, plus at most one buffer of overshoot.
                copyStream(gis, unGzipFile, 2097152)
            } finally {
                gis.close()
            }
        } catch (e: ZipException) {
            Log.e("StickerUtils", Log.getStackTraceString(e))
            return false
        } catch (t: Throwable) {
            Log.e("StickerUtils", Log.getStackTraceString(t))
            return false
        }
        return true
    }
}
