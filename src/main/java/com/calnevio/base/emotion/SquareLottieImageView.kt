/*
 * Plays an animated sticker in a view whose height follows its width. setEmotion looks for a ready
 * drawable first: one cached on the PicEmotion, then an unzipped file in the sticker directory.
 * Failing both, it copies the asset named by emotion.name and unzips it on a background task.
 * loadFromFile then builds a looping LottieDrawable from that file, stores it on the emotion and
 * plays it. currentEmotion ties each background result to the latest setEmotion call.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.util.AttributeSet
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.StickerUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.calnevio.emotion.tgs.tgslib.LottieImageView
import com.calnevio.utils.concurrent.SimpleAsyncTask
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

class SquareLottieImageView(context: Context, attrs: AttributeSet? = null) : LottieImageView(context, attrs) {
    private var currentEmotion: PicEmotion? = null
    private fun loadFromFile(file: File?, emotion: PicEmotion) {
        // A null or missing file, such as after a failed copy or unzip, clears the view instead of
        // keeping the previous sticker.
        if (file == null || !file.exists()) {
            this.setImageDrawable(null)
            return
        }

        // A zero size on the emotion falls back to 80dp, so width 0 with height 120 gives
        // dpToPx(80f) by 120.
        val drawable = LottieDrawable(
            file,
            if (emotion.width == 0) UiUtil.dpToPx(80f) else emotion.width,
            if (emotion.height == 0) UiUtil.dpToPx(80f) else emotion.height,
            true,
            bIsFromFile = true
        )
        // Caching the drawable on the emotion lets later setEmotion calls skip the disk and asset
        // work.
        emotion.stickerDraw = drawable
        playAnimation(drawable)
    }

    fun playAnimation(drawable: LottieDrawable) {
        this.setAutoRepeat(true)
        this.setAnimation(drawable)
        this.startPlayback()
    }

    fun setEmotion(emotion: PicEmotion) {
        currentEmotion = emotion
        if (emotion.stickerDraw != null) {
            playAnimation(emotion.stickerDraw!!)
        } else {
            val context = context
            val emotionPath = FileApiUtil.getTgStickerDir(context) + emotion.name
            val emotionUnzipPath = FileApiUtil.getTgStickerDir(context) + "unzip_" + emotion.name
            val file = File(emotionPath)
            val zipFile = File(emotionUnzipPath)
            // An unzipped file left by an earlier call is reused, so the asset is copied and
            // unzipped once per name.
            if (zipFile.exists() && zipFile.canRead()) {
                loadFromFile(zipFile, emotion)
            } else {
                // copy the asset to disk in the background, then unzip it
                SimpleAsyncTask.runFunction({
                    val buffer = ByteArray(2 * 1024)
                    val inputStream: InputStream = context.assets.open(emotion.name)
                    val inputStreamReader = InputStreamReader(inputStream)
                    var os: FileOutputStream? = null
                    try {
                        os = FileOutputStream(file)
                        var length: Int
                        // read returns -1 at end of stream, so each pass writes at most 2048 bytes
                        // until the asset is fully copied.
                        while (inputStream.read(buffer).also { length = it } > -1) {
                            os.write(buffer, 0, length)
                        }
                    } catch (ignored: Exception) {
                    } finally {
                        try {
                            os?.flush()
                            os?.close()
                            inputStream.close()
                            inputStreamReader.close()
                        } catch (ignored: Exception) {
                        }
                    }
                    // Copy errors are swallowed above, so the file is checked again before
                    // unzipping.
                    if (file.exists() && file.canRead()) {
                        if (!StickerUtils.ungzipFile(file, zipFile)) return@runFunction null
                        return@runFunction if (zipFile.exists() && zipFile.canRead()) zipFile else null
                    }
                    return@runFunction null
                }, { zip: File? ->
                    if (currentEmotion === emotion) {
                        // A later setEmotion call replaces currentEmotion, so a slow background
                        // result for an older sticker is dropped here.
                        loadFromFile(
                            zip,
                            emotion
                        )
                    }
                })
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions makes the measured height match the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }


    override fun release() {

    }
}
