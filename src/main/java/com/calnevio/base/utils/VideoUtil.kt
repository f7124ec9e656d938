/*
 * Reads metadata and frames from local video files through MediaMetadataRetriever, turns frames
 * into saved cover images, looks videos up in MediaStore and sets up a player cache directory.
 * Each retriever-based method takes an optional retriever. When it is null, the method opens its
 * own from the path and releases it before returning. A retriever the caller passes in is left
 * open for the caller to reuse and release. getVideoThumb tries queryVideoPathFromResolver first
 * and only falls back to grabbing a frame and saving it through FileApiUtil when the lookup gives
 * nothing.
 */
package com.calnevio.base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import com.calnevio.base.BatApplication
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryOrKeep
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.Utils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.io.File

object VideoUtil {
    private const val AUDIO_BITRATE = 192_000 //音频比特率 CD音质 192 kbps
    private const val VIDEO_BITRATE = 2_000_000 //视频比特率 2M 2Mbps
    private const val FRAME_RATE = 30 //视频帧率 30 fps
    const val I_FRAME_INTERVAL = 15 //关键帧间隔

    private const val LONG_SIDE = 1280 //压缩后长边
    private const val SHORT_SIDE = 720 //压缩后短边

    private const val MAX_THUMB_SIZE = 274_000 //缩略图最大尺寸

    /**
     * H.264 (AVC) track type, read only through getVideoMime.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC //视频格式
    const val AUDIO_MIME = "audio/mp4a-latm" //音频格式
    const val MP4_MIME = "video/mp4" //视频容器格式

    /**
     * 判断是否为竖屏
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isPortrait(size: Size): Boolean {
        return size.width < size.height
    }

    /**
     * Uses the system display metrics, so the size is in raw pixels of the current orientation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getScreenSize(): Size {
        val displayMetrics = Resources.getSystem().displayMetrics
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun getVideoMime(): String {
        return VIDEO_MIME
    }

    /** 获取视频时长 */
    fun getVideoDuration(retriever: MediaMetadataRetriever?, videoPath: String?): Int {
        if (videoPath.isNullOrBlank()) {
            return 0
        }

        val r = retriever ?: MediaMetadataRetriever().apply { setDataSource(videoPath) }
        val duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        if (retriever == null) r.release()

        return if (duration.isNullOrEmpty()) {
            0
        } else {
            // Any parse failure of the metadata string is turned into 0 by tryOrKeep.
            tryOrKeep(0) { duration.toInt() }
        }
    }

    /** 获取视频指定的帧数数据 */
    fun getVideoFrame(retriever: MediaMetadataRetriever?, videoPath: String?, frameTime: Long = 1L): Bitmap? {
        if (videoPath.isNullOrBlank()) {
            return null
        }

        val r = retriever ?: MediaMetadataRetriever().apply { setDataSource(videoPath) }
        val frame = r.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST)
        if (retriever == null) r.release()
        return frame
    }

    /** 获取指定时间帧的封面 */
    fun getVideoThumbPath(videoPath: String, frameTime: Long = 1L): String {
        val vt = getVideoFrame(null, videoPath, frameTime) ?: return ""
        return FileApiUtil.saveBitmapToPictureDir(BatApplication.instance, vt) ?: ""
    }

    /** 获取默认封面宽高 */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun getDefaultThumbSize(): Size {
        // A square screen counts as landscape, because width < height is false, giving 1280x720.
        return when (isPortrait(getScreenSize())) {
            true -> Size(SHORT_SIDE, LONG_SIDE)
            false -> Size(LONG_SIDE, SHORT_SIDE)
        }
    }

    /** 获取视频尺寸 */
    fun getVideoSize(retriever: MediaMetadataRetriever?, videoPath: String): Size {
        if (videoPath.isNullOrBlank()) {
            return Size(0, 0)
        }
        val r = retriever ?: MediaMetadataRetriever().apply { setDataSource(videoPath) }

        val width = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).let {
            it?.toInt() ?: 0
        }
        val height = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).let {
            it?.toInt() ?: 0
        }

        // A zero width or height skips the rotation step, and the method returns Size(0, 0) after
        // releasing its own retriever.
        if (width != 0 && height != 0) {
            // Missing rotation metadata is treated as "90", so such videos come out in portrait
            // order.
            val rotation = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: "90"
            if (retriever == null) r.release()
            return if ("90" == rotation || "270" == rotation) {
                Size(Math.min(width, height), Math.max(width, height))
            } else {
                Size(Math.max(width, height), Math.min(width, height))
            }
        }

        if (retriever == null) r.release()
        return Size(0, 0)
    }

    /** 获取封面信息 */
    fun getVideoThumb(retriever: MediaMetadataRetriever?, videoPath: String?, frameTime: Long = 1L): Thumb? {
        if (videoPath.isNullOrBlank()) {
            return null
        }

        //尝试从ContentResolver中读取
        queryVideoPathFromResolver(Utils.getApp(), videoPath)?.takeIf { it.isNotEmpty() }?.let {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(it, options)
            return Thumb(it, options.outWidth, options.outHeight)
        }

        val r = retriever ?: MediaMetadataRetriever().apply { setDataSource(videoPath) }
        val frame = r.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST)
        if (retriever == null) r.release()
        if (frame == null) return null

        // A failed save gives an empty path, and the method then returns null instead of a Thumb.
        val thumbPath = FileApiUtil.saveBitmapToPictureDir(BatApplication.instance, frame) ?: ""
        return if (thumbPath.isEmpty()) null else Thumb(thumbPath, frame.width, frame.height)
    }

    data class Thumb(val path: String, val width: Int, val height: Int)

    /* 从ContentResolver中读取视频 */
    fun queryVideoPathFromResolver(context: Context, videoPath: String?): String? {
        if (videoPath.isNullOrBlank()) {
            return null
        }

        val contentResolver = context.contentResolver

        val proj = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID
        )

        //路径作为查询参数传入
        val selection = MediaStore.Video.Media.DATA + " = ?"
        /**
         * The path is bound as a selection argument, not concatenated into the query text.
         */
        val cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, selection, arrayOf(videoPath), null)

        if (cursor != null && cursor.count != 0) {
            val path = if (cursor.moveToFirst()) {
                val indexId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val indexPath = cursor.getColumnIndex(MediaStore.Video.Media.DATA)

                var dataPath: String
                // Walks every matching row, so with duplicates the last row's DATA value is the
                // one kept.
                do {
                    val id = cursor.getInt(indexId)

                    //EXTERNAL_CONTENT_URI下为视频文件路径
                    dataPath = cursor.getString(indexPath)
                } while (cursor.moveToNext())

                dataPath
            } else ""


            cursor.close()
            if (!path.isNullOrBlank())
                LogUtil.logWarning("==> Video thumb from ContentResolver. path:$path")

            // When moveToFirst fails, path is "" and the result rests on isValidFile for that
            // file.
            return when (FileApiUtil.isValidFile(File(path))) {
                true -> path
                false -> null
            }
        }

        cursor?.close()
        return null
    }

    /**
     * Turns on cache-while-playing and uses the per-url cache directory. If that directory is
     * missing and mkdirs fails, the cache path is set to null.
     */
    fun setupVideoCache(url: String, builder: GSYVideoOptionBuilder, context: Context) {
        val dir = File(FileApiUtil.getVideoCachePath(context, url))
        var hasDir = true
        if (!dir.exists()) {
            hasDir = dir.delete()
            hasDir = dir.mkdirs()
        }
        builder.setCacheWithPlay(true).setCachePath(if (hasDir) dir else null)
    }
}
