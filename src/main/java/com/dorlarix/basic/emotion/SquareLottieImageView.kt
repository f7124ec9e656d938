/*
 * Plays a sticker animation in a view whose height follows its width. loadEmotion first reuses a
 * drawable already cached on the emotion. Otherwise it looks in the sticker directory for an
 * "unzip_" file. If that file is missing, a background task copies the asset of the same name
 * there, gunzips the copy, and hands the result back. showFile builds the LottieDrawable, caches
 * it on the emotion and starts a repeating playback.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.util.AttributeSet
import com.calnevio.emotion.tgs.tgslib.LottieDrawable
import com.calnevio.emotion.tgs.tgslib.LottieImageView
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.utils.FileApiUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

class SquareLottieImageView(context: Context, attributeSet: AttributeSet? = null) :
    LottieImageView(context, attributeSet) {
    /**
     * Last emotion passed to loadEmotion; background results for any earlier request are dropped
     * by the identity check in the callback.
     */
    private var currentEmotion: PicEmotion? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions makes the measured height match the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
    private fun showFile(file: File?, emotion: PicEmotion) {
        // A null or missing file clears the image instead of animating.
        if (file?.exists() == true) {
            // A width or height of 0 on the emotion falls back to 80dp converted to pixels.
            val stickerDraw =
                LottieDrawable(
                    file, if (emotion.width == 0) dpToPx(80f) else emotion.width, if (emotion.height == 0) dpToPx(80f) else emotion.height,
                    true,
                    true
                )
            // Caching the drawable lets a later loadEmotion for this emotion skip the copy, unzip
            // and decode.
            emotion.stickerDraw = stickerDraw
            startAnimation(stickerDraw)
        } else {
            setImageDrawable(null)
        }
    }
    fun startAnimation(stickerDraw: LottieDrawable) {
        // Repeat is set before the animation is attached and played.
        setAutoRepeat(true)
        setAnimation(stickerDraw)
        playAnimation()
    }
    fun loadEmotion(emotion: PicEmotion) {
        currentEmotion = emotion
        val drawable = emotion.stickerDraw
        if (drawable != null) {
            startAnimation(drawable)
        } else {
            val assetPath =
                FileApiUtil.instance.getStickerDirPath(context) + emotion.name
            val unzipPath =
                FileApiUtil.instance.getStickerDirPath(context) + "unzip_" + emotion.name
            val assertFile = File(assetPath)
            val unzipFile = File(unzipPath)
            // Work is done only when no readable unzipped file exists; otherwise the existing file
            // is shown directly.
            if (!unzipFile.exists() || !unzipFile.canRead()) {
                SimpleAsyncTask.instance.run({
                    // Copies the asset in 2 KB chunks until read returns -1 at end of stream.
                    val buffer = ByteArray(2 * 1024)
                    val inputStream = context.assets.open(emotion.name)
                    val isr =  InputStreamReader(inputStream)
                    var fos: FileOutputStream?= null
                    try {
                        fos = assertFile.outputStream()
                        while (true) {
                            val readCount = inputStream.read(buffer)
                            if (readCount > -1) {
                                fos.write(buffer, 0, readCount)
                            } else {
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // a failed copy is caught by the file checks below
                    } finally {
                        try {
                            fos?.run {
                                flush()
                                close()
                            }
                            inputStream.close()
                            isr.close()
                        } catch (ignored: Exception) {
                        }
                    }
                    // The task yields null when the copy left no readable file or gunzip failed,
                    // and showFile then clears the image.
                    if (assertFile.exists() && assertFile.canRead()) {
                        val unZipSuc =
                            FileApiUtil.instance.unGzipFile(assertFile, unzipFile)
                        if (unZipSuc && unzipFile.exists() && unzipFile.canRead()) {
                            return@run unzipFile
                        } else null
                    } else null
                }, { file ->
                    if (currentEmotion === emotion) {
                        // Shown only if the view still holds the same emotion object, so a
                        // recycled view never displays a stale sticker.
                        showFile(file, emotion)
                    }
                })
            } else {
                showFile(unzipFile, emotion)
            }
        }
    }
    }
