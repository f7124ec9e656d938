/*
 * Turns one image upload into an ordered list of upload packs: a small JPEG thumbnail, a
 * compressed copy rotated by the upload's angle, and the original when the upload asks for it,
 * each built from the file that FileApiUtil.getBatFile returns. GIFs skip compression and yield a
 * single COMPRESS pack. If full compression fails, the original stands in as the COMPRESS pack and
 * the list ends there, with no ORIGINAL pack. Any exception is logged and the packs added so far
 * are returned, so callers can receive an empty or partial list.
 */
package com.calnevio.base.message.upload.compressor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.WorkerThread
import com.calnevio.base.message.upload.FileDataType
import com.calnevio.base.message.upload.Upload
import com.calnevio.base.message.upload.UploadPack
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.compressor.Compressor
import com.dorlarix.basic.compressor.constraint.addFormatConstraint
import com.dorlarix.basic.compressor.constraint.addQualityConstraint
import com.dorlarix.basic.compressor.constraint.addResolutionConstraint
import com.dorlarix.basic.compressor.constraint.addSizeConstraint
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import java.io.File

class ImageCompressor : MediaCompressor {
    @WorkerThread
    override fun compress(upload: Upload): ArrayList<UploadPack> {
        val result = ArrayList<UploadPack>()
        return try {
            val application = BatApplication.app
            val isGif = FileApiUtil.isGifUrl(upload.original)
            var originalFile = File(upload.original)
            if (isGif) {//gif只支持上传原图
                originalFile = FileApiUtil.getBatFile(originalFile)
                // The pack keeps the original path while its size is read from the file that
                // getBatFile returns.
                result += UploadPack(FileDataType.COMPRESS, upload.original, originalFile.length(), upload.usageType)
                return result
            }
            // 压缩上传缩略图
            val smallFile = Compressor.compress(application, File(upload.original), null) {
                addResolutionConstraint(320, 320)
                addQualityConstraint(10)
                addFormatConstraint(Bitmap.CompressFormat.JPEG)
                addSizeConstraint(1024)
            }
            if (smallFile.exists() && smallFile.isFile) {
                val smallBatFile = FileApiUtil.getBatFile(smallFile)
                result += UploadPack(FileDataType.SMALL, smallBatFile.absolutePath, smallBatFile.length(), upload.usageType)
            }
            //压缩原图文件
            var compressFile : File? = tryLogOrNull {
                // Null constraints and no block, so the compressor's defaults apply; a null result
                // takes the fallback below rather than the outer catch.
                Compressor.compress(BatApplication.app, originalFile, null)
            }
            if (compressFile == null || !FileApiUtil.isValidFile(compressFile)) {
                LogUtil.logError("==> 文件压缩失败！File path:" + upload.original)
                result += UploadPack(FileDataType.COMPRESS, originalFile.absolutePath, originalFile.length(), upload.usageType)
                return result
            }
            if (upload.rotationAngle != 0) {
                val target = BitmapFactory.decodeFile(compressFile.absolutePath)
                val matrix = Matrix()
                // Rotation pivots on the bitmap centre, and createBitmap sizes the result to the
                // rotated bounds, so a 400x300 image turned by 90 comes out 300x400; the decoded
                // source is recycled right after.
                matrix.setRotate(upload.rotationAngle.toFloat(), target.width / 2f, target.height / 2f)
                val rotationBitmap = Bitmap.createBitmap(target, 0, 0, target.width, target.height, matrix, true)
                target.recycle()
                // The unrotated compressed file is deleted only after the rotated copy is written. If
                // saving yields no path, compressFile keeps the unrotated compressed file.

                val rotationFilePath = FileApiUtil.saveBitmapToPictureDir(BatApplication.app, rotationBitmap) ?: ""
                if (!rotationFilePath.isBlankString()) {// 如果为空则使用之前的压缩图地址
                    compressFile.delete()
                    compressFile = File(rotationFilePath)
                }
            }
            // Checked again because compressFile may now be the newly saved rotated file.
            if (FileApiUtil.isValidFile(compressFile)) {
                val compressBatFile = FileApiUtil.getBatFile(compressFile)
                result += UploadPack(FileDataType.COMPRESS, compressBatFile.absolutePath, compressBatFile.length(), upload.usageType)
            }
            if (upload.isOriginal) {//添加原图
                originalFile = FileApiUtil.getBatFile(originalFile)
                result += UploadPack(FileDataType.ORIGINAL, originalFile.absolutePath, originalFile.length(), upload.usageType)
                LogUtil.logInfo("==> 添加原图")
            }
            result
        } catch (e: Exception) {
            LogUtil.logError("==> File path:" + upload.original)
            LogUtil.logDebugThrowable(e)
            result
        }
    }
}
