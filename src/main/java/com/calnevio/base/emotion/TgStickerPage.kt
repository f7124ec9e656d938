/*
 * Builds a sticker grid page that, for its stickerType, copies a fixed set of numbered .tgs assets
 * into the sticker directory, unpacks each one with StickerUtils.ungzipFile and attaches a
 * LottieDrawable to a PicEmotion. initialize sets up the grid and a TgStickerAdapter over the
 * shared emotions list, then calls showEmotionPanel. That method clears the list, does the file
 * work in the first SimpleAsyncTask block and moves the results into the list in the second.
 * Unpacked files already present are reused, so only missing ones are copied and unpacked.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.calnevio.base.utils.StickerUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

@SuppressLint("ViewConstructor")
class TgStickerPage(
    val stickerType: Int,
    context: Context,
    private val clickListener: OnEmotionIconClickListener
) : EmotionLayout(context) {
    /**
     * The adapter reads this same list, and it is refilled only in the second task block after
     * loading.
     */
    private val emotions by lazy { ArrayList<PicEmotion>() }

    override fun initialize() {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
        addItemDecoration(GridSpaceItemDecoration(COLUMN_NUMBER, UiUtil.dpToPx(25f), true))
        adapter = TgStickerAdapter(context, emotions, clickListener)
        showEmotionPanel()
    }

    override fun showEmotionPanel() {
        // The list is emptied and the adapter notified first, so no stale stickers show while
        // loading runs.
        emotions.clear()
        adapter?.notifyDataSetChanged()
        updateState(1, true)
        // Results collect here so the adapter's list changes only in the second block.
        val loaded = ArrayList<PicEmotion>()
        // The first block copies and unpacks the files. The second fills the list, sets the state
        // and refreshes the adapter.
        SimpleAsyncTask.instance.run({
            val count: Int
            var namePrefix = ""
            // Each known type sets how many numbered files to load and their name prefix; any
            // other type gives a count of 0 and an empty page. For example, type 2054 loads
            // tg_sticker_cavy1.tgs through tg_sticker_cavy21.tgs.
            when (stickerType) {
                2054 -> {
                    count = 21
                    namePrefix = "tg_sticker_cavy"
                }
                2058 -> {
                    count = 22
                    namePrefix = "sticker_gun"
                }
                2055 -> {
                    count = 28
                    namePrefix = "tg_sticker_donut"
                }
                2056 -> {
                    count = 25
                    namePrefix = "tg_sticker_text"
                }
                2057 -> {
                    count = 30
                    namePrefix = "tg_sticker_cherry"
                }
                else -> count = 0
            }
            val s = UiUtil.dpToPx(80f)
            val assetsPath =
                if (stickerType == 2058) "gif_stickers" else "tg_stickers"
            for (i in 1..count) {
                val emotion = PicEmotion(
                    "$namePrefix$i.tgs",
                    namePrefix + i + ".tgs", s, s, assetsPath
                )
                val fileApi = FileApiUtil.instance
                val original = fileApi.getStickerDirPath(context) + emotion.name
                // The "unzip_" prefix keeps the unpacked file next to the copied asset in the same
                // directory without overwriting it.
                val sticker = fileApi.getStickerDirPath(context) + "unzip_" + emotion.name
                val originalFile = File(original)
                val stickerFile = File(sticker)
                // A readable unpacked file from an earlier load is reused without copying or
                // unpacking again.
                if (stickerFile.exists() && stickerFile.canRead()) {
                    setLottieDrawable(emotion, stickerFile)
                    loaded.add(emotion)
                    continue
                }

                // Copy the bundled asset out, then unpack it for the Lottie drawable
                val buffer = ByteArray(4096)
                var length: Int
                val ims = try {
                    context.assets.open(emotion.name)
                } catch (e: Exception) {
                    LogUtils.d("读取错误->$e")
                    // An asset that cannot be opened is skipped, so the final list can hold fewer
                    // than count entries.
                    continue
                }
                val reader = InputStreamReader(ims)
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(originalFile)
                    while (true) {
                        length = ims.read(buffer)
                        // read returns -1 at the end of the stream, which ends the copy.
                        if (length <= -1) {
                            break
                        }
                        fos.write(buffer, 0, length)
                    }
                } catch (e: Exception) {
                    // A failed copy is only logged; the checks after the finally block decide
                    // whether to go on.
                    LogUtils.d("读取错误->$e")
                } finally {
                    try {
                        fos?.flush()
                        fos?.close()
                        ims.close()
                        reader.close()
                    } catch (e: Exception) {
                        LogUtils.d("读取错误->$e")
                    }
                }
                // Unpacking runs only when the copied file is present and readable, and the entry
                // is dropped if ungzip fails or leaves no readable output.
                if (!originalFile.exists() || !originalFile.canRead()) continue
                val success = StickerUtils.ungzipFile(originalFile, stickerFile)
                if (!success || !stickerFile.exists() || !stickerFile.canRead()) continue
                setLottieDrawable(emotion, stickerFile)
                loaded.add(emotion)
            }
        }, {
            // The list contents are replaced with this load's results before the state is updated
            // and the adapter is notified.
            emotions.clear()
            emotions.addAll(loaded)
            updateState(8, true)
            adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Each drawable is sized 80 dp square, the same size passed to PicEmotion in showEmotionPanel.
     */
    private fun setLottieDrawable(emotion: PicEmotion, file: File) {
        emotion.stickerDraw =
            LottieDrawable(
                file,
                UiUtil.dpToPx(80f),
                UiUtil.dpToPx(80f),
                true, true
            )
    }
}
