/*
 * Prepares one video upload: a thumbnail made from the cover image at upload.extra becomes a SMALL
 * pack, then a new FFmpegProcessor re-encodes the video into a path from FileApiUtil, blocking the
 * thread. The re-encoded file becomes the COMPRESS pack only when it exists and is strictly
 * smaller than the source; otherwise, or when encoding fails, the source file is added as
 * ORIGINAL. Exceptions from the thumbnail step are not caught here.
 */
package com.calnevio.base.message.upload.compressor

import androidx.annotation.WorkerThread
import com.calnevio.base.message.upload.FileDataType
import com.calnevio.base.message.upload.Upload
import com.calnevio.base.message.upload.UploadPack
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.compressor.Compressor
import com.dorlarix.basic.utils.FileApiUtil
import java.io.File

class VideoCompressor : MediaCompressor {
    @WorkerThread
    override fun compress(upload: Upload): ArrayList<UploadPack> {
        val result = ArrayList<UploadPack>()
        val application = BatApplication.app
        //。。。。压缩视频封面。。。。。
        val videoUriFile = File(upload.extra)
        if (videoUriFile.exists() && videoUriFile.isFile) {
            //压缩上传缩略图
            val compressVideoFile = Compressor.compress(application, File(upload.extra), null)
            if (compressVideoFile.exists() && compressVideoFile.isFile) {
                val compressBatVideoFile = FileApiUtil.getBatFile(compressVideoFile)
                result += UploadPack(FileDataType.SMALL, compressBatVideoFile.absolutePath, compressBatVideoFile.length(), upload.usageType)
            }
        }
        //。。。。压缩视频文件。。。。
        val original = File(upload.original)
        val compressDest = FileApiUtil.getCreatedVideoDirPathForCompress(application)
        val ffProcessor = FFmpegProcessor()
        val beginTime = System.currentTimeMillis()
        LogUtil.logError("this==压缩还视频 start")
        // isOriginal picks the 1280 long edge over 960, and a missing size passes 0 by 0, which
        // skips scaling.
        val isCompressSuccess = ffProcessor.compressVideoSync(upload.original, compressDest, upload.isOriginal, upload.size?.width ?: 0, upload.size?.height ?: 0)
        if (!isCompressSuccess) {
            if (original.exists() && original.isFile) {
                result += UploadPack(FileDataType.ORIGINAL, upload.original, original.length(), upload.usageType)
            }
            ffProcessor.cancel()
            return result
        }
        val compressFile = File(compressDest)
        // Integer division reports whole seconds, so 2500 ms shows as 2s.
        LogUtil.logError("this==压缩还视频 花费时间：${(System.currentTimeMillis() - beginTime)/1000}s  压缩大小：${FileApiUtil.getFormatSize(compressFile.length())}")
        LogUtil.logInfo("==> Original:${FileApiUtil.getFormatSize(original.length())}, Compress:${FileApiUtil.getFormatSize(compressFile.length())}")
        // Example: a 50 MB source that encodes to 60 MB is kept as an ORIGINAL pack.
        if (compressFile.exists() && compressFile.isFile && compressFile.length() < original.length()) {
            result += UploadPack(FileDataType.COMPRESS, compressDest, compressFile.length(), upload.usageType)
        } else {
            if (original.exists() && original.isFile) {
                result += UploadPack(FileDataType.ORIGINAL, upload.original, original.length(), upload.usageType)
            }
        }
        // Called on the success path just as on the failure path above, with this processor's own
        // task id.
        ffProcessor.cancel()
        return result
    }
}
