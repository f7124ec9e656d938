/*
 * Turns bitmaps, files and server data into what a share flow needs: PNG or size-capped JPEG
 * bytes, a downsampled (optionally centre-cropped) thumbnail, a byte range read from a file, a QR
 * code response, or an SMS compose screen. The companion functions do not call each other and
 * share only the log tag and the maxPixels cap. The QR query runs on an IO coroutine and reports
 * on the main thread through a listener. The other functions run synchronously on the caller's
 * thread.
 */
package com.calnevio.base.utils.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.core.util.Consumer

import com.calnevio.base.R
import com.calnevio.base.constants.HttpConstant
import com.dorlarix.basic.bean.ApiResponse
import com.calnevio.base.http.repository.QrCodeRepository
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.im.PbQrCode

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile

import kotlinx.coroutines.Job

class ShareUtil {
    companion object {
        private val tag = ShareUtil::class.java.simpleName

        /**
         * Pixel cap for decodeThumbnail: the sample size grows until the source pixel count
         * divided by it is at or below this value.
         */
        private val maxPixels = 2764800
        private var qrCodeListener : Consumer<Pair<PbQrCode.QrCodeSignQueryResponse?, ViewError?>>? = null

        /**
         * Encodes losslessly as PNG, so the quality argument has no effect. Returns the whole
         * encoded image as one array.
         */
        fun bitmapToPngBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
            val output = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output)

            // Recycling is safe here because compress has already written every byte to the
            // stream. The caller must not touch bmp afterwards when needRecycle is true.
            if (needRecycle) {
                bmp.recycle()
            }
            val result = output.toByteArray()
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Returns JPEG bytes no larger than maxByteSize where possible. It tries quality 100
         * first, then searches quality 0..100. If even quality 0 is too big, it returns the
         * quality-0 bytes, which exceed the limit.
         */
        fun compressToMaxSize(src: Bitmap, maxByteSize: Long, recycle: Boolean): ByteArray {
            var result: ByteArray
            val outputStream = ByteArrayOutputStream()
            var format = Bitmap.CompressFormat.JPEG
            var quality = 100
            src.compress(format, quality, outputStream)
            val srcSize = outputStream.size().toLong()
            // Fast path: a full-quality encode that already fits is returned with no further work.
            if (srcSize <= maxByteSize) {
                result = outputStream.toByteArray()
            } else {
                format = Bitmap.CompressFormat.JPEG
                outputStream.reset()
                quality = 0
                src.compress(format, quality, outputStream)
                // The search runs only when quality 0 is strictly below the limit. A quality-0
                // result exactly equal to the limit falls to the else branch and is returned as
                // is.
                if (outputStream.size() < maxByteSize) {
                    // binary search for the highest quality that fits into maxByteSize
                    var min = 0
                    var max = 100
                    // Example with limit 50000: quality 50 gives 40000, so min becomes 51. Quality
                    // 75 gives 60000, so max becomes 74. The loop keeps narrowing until min passes
                    // max, or stops at once on an exact size match.
                    while (min <= max) {
                        quality = (min + max) / 2
                        outputStream.reset()
                        src.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        val size = outputStream.size().toLong()
                        if (size == maxByteSize) {
                            break
                        } else if (size > maxByteSize) {
                            max = quality - 1
                        } else {
                            min = quality + 1
                        }
                    }
                    // When the last probe was too large, the stream holds an encoding that does
                    // not fit, so encode again at max.
                    if (max == quality - 1) {
                        outputStream.reset()
                        src.compress(Bitmap.CompressFormat.JPEG, max, outputStream)
                    }
                    result = outputStream.toByteArray()
                } else {
                    result = outputStream.toByteArray()
                }
            }
            if (recycle && !src.isRecycled) {
                src.recycle()
            }
            return result
        }

        /**
         * Decodes the file scaled toward width x height. With forceCrop it fills the box and cuts
         * the centre; without it, the whole image fits inside the box. Returns null when decoding
         * fails or memory runs out. Other exceptions propagate to the caller.
         */
        fun decodeThumbnail(path: String, height: Int, width: Int, forceCrop: Boolean): Bitmap? {
            var re: Bitmap? = null
            val opts = BitmapFactory.Options()
            try {
                // Bounds-only pass: it fills opts.outWidth and outHeight without allocating
                // pixels. The recycle call only matters if a bitmap comes back anyway.
                opts.inJustDecodeBounds = true
                re = BitmapFactory.decodeFile(path, opts)
                if (re != null) {
                    re.recycle()
                }
                Log.d(tag, "extractThumbNail: round=" + width + "x" + height
                        + ", crop=" + forceCrop)

                val beY = (opts.outHeight * 1.0) / height
                val beX = (opts.outWidth * 1.0) / width
                Log.d(tag, "extractThumbNail: extract beX = " + beX
                        + ", beY = " + beY)
                // Crop mode takes the smaller of the two ratios so the image still covers the box;
                // fit mode takes the larger. For a 4000x2000 source and a 400x400 box, beY is 5
                // and beX is 10. Crop uses 5, fit uses 10.
                opts.inSampleSize = ((if (if (forceCrop) beY > beX else beY < beX) beX else beY)).toInt()
                if (opts.inSampleSize <= 1) {
                    opts.inSampleSize = 1
                }

                // Example: a 4000x3000 source at sample 4 gives 3,000,000, which is above the cap,
                // so the sample rises to 5 (2,400,000).
                while (opts.outHeight * opts.outWidth / opts.inSampleSize > maxPixels) {
                    opts.inSampleSize++
                }

                var desWidth: Int
                var desHeight: Int
                // Continuing the 4000x2000 into 400x400 case: crop gives 800x400, while fit gives
                // 400x200. Aspect ratio is kept in both.
                if (forceCrop) {
                    if (beY > beX) {
                        desWidth = width
                        desHeight = (opts.outHeight * 1.0 * desWidth / opts.outWidth).toInt()
                    } else {
                        desHeight = height
                        desWidth = (opts.outWidth * 1.0 * desHeight / opts.outHeight).toInt()
                    }
                } else {
                    if (beY < beX) {
                        desWidth = width
                        desHeight = (opts.outHeight * 1.0 * desWidth / opts.outWidth).toInt()
                    } else {
                        desHeight = height
                        desWidth = (opts.outWidth * 1.0 * desHeight / opts.outHeight).toInt()
                    }
                }
                opts.inJustDecodeBounds = false
                Log.i(tag, "bitmap required size=" + desWidth + "x"
                        + desHeight + ", orig=" + opts.outWidth + "x" + opts.outHeight
                        + ", sample=" + opts.inSampleSize)

                val sampledSrcBitmap = BitmapFactory.decodeFile(path, opts)
                if (sampledSrcBitmap == null) {
                    LogUtil.logDebug(tag, "bitmap decode failed")
                    return null
                }
                Log.i(tag, "bitmap decoded size=" + sampledSrcBitmap.width + "x" + sampledSrcBitmap.height)
                // The sampled decode is only roughly the target size, so this scale sets the exact
                // desWidth x desHeight. The intermediate bitmap is recycled only when a new one
                // was created.
                val scale = Bitmap.createScaledBitmap(sampledSrcBitmap, desWidth, desHeight, true)
                if (scale != null && scale !== sampledSrcBitmap) {
                    re = scale
                    sampledSrcBitmap.recycle()
                } else {
                    re = sampledSrcBitmap
                }

                if (forceCrop) {
                    // Offsets centre the crop. For an 800x400 image cut to 400x400, x = (800-400)
                    // shr 1 = 200 and y = 0.
                    val cropped = Bitmap.createBitmap(re, (re.width - width) shr 1,
                            (re.height - height) shr 1, width, height)
                    if (cropped != null && cropped !== re) {
                        if (re != null) {
                            re.recycle()
                        }
                        re = cropped
                        Log.i(tag, "bitmap croped size=" + re.width + "x" + re.height)
                    }
                }
            } catch (e: OutOfMemoryError) {
                // Only OutOfMemoryError is caught here. It turns a large-image failure into a null
                // result instead of a crash.
                LogUtil.logDebug(tag, "decode bitmap failed: " + e.message)
                return null
            }

            return re
        }

        /**
         * Creates a fresh repository per call and queries on an IO coroutine. The listener is
         * always invoked on the main thread, with exactly one of the pair set. The returned Job
         * lets the caller cancel the request.
         */
        fun obtainQrCodeText(type: Int, guid: Long, listener: Consumer<Pair<PbQrCode.QrCodeUrlQueryResponse?, ViewError?>>? ) : Job {
            val respository = QrCodeRepository()
            return CoroutineTaskHelper.instance.runIoThreadTryCatch({
                val result: ApiResponse<PbQrCode.QrCodeUrlQueryResponse> = respository.obtainQrcodeSignV256(
                    type, guid
                )
                CoroutineTaskHelper.instance.switchMain {
                    if (listener != null) {
                        // An HTTP-style code other than 200, a missing body, or a body without
                        // data all count as failure. The server code and error text are passed on.
                        if (result.code != 200 || result.body == null || result.body!!.data == null) {
                            val error = ViewError(result.code, "" + result.error)
                            listener.accept(Pair(null, error))
                        } else {
                            listener.accept(Pair(result.body, null))
                        }
                    }
                }
            }, { e ->
                CoroutineTaskHelper.instance.switchMain {
                    // An exception from the request maps to code -10000, which separates it from
                    // server-reported codes.
                    val error = ViewError(-10000, "" + e.message)
                    listener?.accept(Pair(null, error))
                }
            })
        }

        // return byte[]: file data, or null fileName is null
        // offset: data offset in file
        // len: -1: read all data from offset to end of file, positive num: read required data length

        fun readBytesFromFile(fileName: String?, offset: Int, len: Int): ByteArray? {

            // Every invalid case returns null rather than throwing: a missing file, a negative
            // offset, a non-positive length, or a range past the end.
            var dataLen = len
            var data: ByteArray? = null

            if (fileName == null) {
                return data
            }

            val file = File(fileName)
            if (!file.exists()) {
                Log.i(tag, "readFromFile: file not found")
                return data
            }

            // -1 becomes the length from offset to the end of the file.
            if (dataLen == -1) {
                dataLen = file.length().toInt() - offset
            }

            LogUtil.logDebug(tag, "readFromFile : offset = " + offset + " len = " + dataLen + " offset + len = " + (offset + dataLen))

            if (offset < 0) {
                LogUtil.logDebug(tag, "readFromFile invalid offset:$offset")
                return data
            }

            if (dataLen <= 0) {
                LogUtil.logDebug(tag, "readFromFile invalid len:$dataLen")
                return data
            }

            // Example: in a 1000-byte file, offset 900 with len 200 ends at 1100 and is rejected.
            // Offset 200 with len -1 becomes 800 bytes and passes.
            if (offset + dataLen > file.length().toInt()) {
                LogUtil.logDebug(tag, "readFromFile invalid file len:" + file.length())
                return data
            }

            try {
                val raf = RandomAccessFile(fileName, "r")
                try {
                    data = ByteArray(dataLen)
                    raf.seek(offset.toLong())
                    raf.readFully(data)
                } finally {
                    raf.close()
                }
            } catch (error: Exception) {
                // A read or open failure discards any partly filled buffer, so callers see null,
                // never short data.
                LogUtil.logDebug(tag, "readFromFile : errMsg = " + error.message)
                error.printStackTrace()
                data = null
            }

            return data
        }

        /**
         * Opens the SMS compose screen with no recipient filled in. Any exception, such as a
         * missing SMS app, is logged and swallowed.
         */
        fun shareBySms(context: Context, smsBody: String?) {
            try {
                val uri = Uri.parse("smsto:")
                val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
                // A null or empty body is replaced by default text. It joins the first string
                // resource, the user's batIdx, and the second resource formatted with the share
                // URL.
                val body = if (TextUtils.isEmpty(smsBody))
                    context.resources.getString(R.string.add_friend_by_eamil_1) + SpUserHelper.instance.batIdx + context.resources.getString(R.string.add_friend_by_eamil_2, HttpConstant.shareUrl)
                else smsBody
                sendIntent.putExtra("sms_body", body)
                context.startActivity(sendIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Round-trips the bitmap through JPEG at quality 50 to shed detail. The input is recycled, so
     * callers must use only the returned bitmap.
     */
    private fun recompressBitmap(bm: Bitmap): Bitmap {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val bytes = baos.toByteArray()
        bm.recycle()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
