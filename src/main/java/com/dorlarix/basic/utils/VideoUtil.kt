/*
 * Reads duration, a frame and display size from video files through MediaMetadataRetriever, saves
 * a frame as a thumbnail, and points a GSY player builder at a per-URL cache directory. Each
 * reader takes either a caller's retriever, which it leaves open, or creates its own from the path
 * and releases it after reading.
 */
package com.dorlarix.basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Size
import androidx.annotation.RequiresApi
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.isNullOrEmptyStr
import com.dorlarix.basic.ext.tryLogOrKeep
import java.io.File
import kotlin.math.max
import kotlin.math.min

object VideoUtil {
    /**
     * Equality and hash cover path, width and height together.
     */
    class Thumb(private var path: String, private var width: Int, private var height: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Thumb) return false
            if (path != other.path) return false
            if (width != other.width) return false
            if (height != other.height) return false
            return true
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            return "Thumb(path=$path, width=$width, height=$height)"
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val mimeTypeAvc = MediaFormat.MIMETYPE_VIDEO_AVC

    /**
     * Returns the duration metadata in milliseconds. It returns 0 for an empty path, for missing
     * metadata or when the value fails to parse as Int.
     */
    fun getVideoDuration(
        retriever: MediaMetadataRetriever?,
        path: String?,
    ): Int {
        if (path.isNullOrEmptyStr()) {
            return 0
        }
        val mmr = retriever ?: run {
            MediaMetadataRetriever().apply {
                setDataSource(path)
            }
        }
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Only a retriever created here is released; one passed in stays open for further reads.
        if (retriever == null) mmr.release()
        if (duration.isNullOrEmpty()) {
            return 0
        }
        return tryLogOrKeep(0) {
            duration.toInt()
        }
    }

    fun getVideoFrame(
        retriever: MediaMetadataRetriever?,
        path: String?,
        timeUs: Long = 1,
        ): Bitmap? {
        if (path.isNullOrEmptyStr()) {
            return null
        }
        val mmr = retriever ?: run {
            MediaMetadataRetriever().apply {
                setDataSource(path)
            }
        }
        // The default timeUs of 1 microsecond asks for the frame nearest the start, and
        // OPTION_CLOSEST may return a frame that is not a key frame.
        val frame = mmr.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
        if (retriever == null) mmr.release()
        return frame
    }

    fun getVideoThumbPath(
        videoPath: String,
        timeUs: Long = 1,
    ): String {
        // Returns an empty string when no frame is found or when saving gives null.
        val bitmap = getVideoFrame(null, videoPath, timeUs) ?: return ""
        return FileApiUtil.saveBitmapToPictureDir(BatApplication.getInstance(), bitmap) ?: ""
    }

    fun getVideoSize(retriever: MediaMetadataRetriever?, videoPath: String): Size {
        if (videoPath.isNullOrEmptyStr()) {
            return Size(0, 0)
        }
        val mmr = retriever ?: run {
            MediaMetadataRetriever().apply {
                setDataSource(videoPath)
            }
        }
        val width =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        val height =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        if (width == 0 || height == 0) {
            if (retriever == null) mmr.release()
            return Size(0, 0)
        }
        // Missing rotation metadata is treated as "90". For 90 or 270 the shorter side becomes the
        // width, otherwise the longer side does. So 1920x1080 with rotation 90 yields Size(1080,
        // 1920), and with rotation 0 it yields Size(1920, 1080).
        val degrees = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: "90"
        if (retriever == null) mmr.release()
        return if (degrees == "90" || degrees == "270"){
            Size(min(width, height), max(width, height))
        }else {
            Size(max(width, height), min(width, height))
        }
    }

    fun setupVideoCache(url: String, builder: GSYVideoOptionBuilder, context: Context) {
        File(FileApiUtil.getVideoCachePath(context, url)).let { file ->
            var cacheDir: File? = null
            // 创建缓存目录
            if (!file.exists()) {
                file.delete()
                // cacheDir stays null when mkdirs fails, and that null is passed to setCachePath.
                cacheDir = file.mkdirs().let { when { it -> file; else -> null } }
            } else {
                cacheDir = file
            }

            builder.setCacheWithPlay(true).setCachePath(cacheDir)
        }
    }
}
