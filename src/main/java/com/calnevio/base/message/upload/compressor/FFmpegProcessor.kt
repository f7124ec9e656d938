/*
 * Wraps an FFmpeg library task for shrinking videos: it builds one H.264 argument array from input
 * path, output path, size code and source dimensions, then runs it either as a suspending call or
 * blocking the calling thread. Each instance reserves one task id when constructed, and both run
 * methods and cancel pass that same id, so cancel reaches only work started through this instance.
 * A run that throws is logged and reported as false.
 */
package com.calnevio.base.message.upload.compressor

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Logg
import io.microshow.rxffmpeg.FFmpeg
import kotlin.coroutines.cancellation.CancellationException

class FFmpegProcessor {
    companion object {
        private const val SCALE_WIDTH = 1280
        private const val SCALE_HEIGHT = 960
    }

    /**
     * Fixed for the life of the instance and shared by compressVideo, compressVideoSync and
     * cancel.
     */
    private val taskId: Int = FFmpeg.requireUniqueTaskId()

    init {
        FFmpeg.allowPrintLog(false, false)
    }

    private fun buildCommand(input:String, output:String, resolution:Int, width: Int, height: Int): Array<String> {
        val list = mutableListOf<String>()
        list += "ffmpeg"
        list += "-y"    // 输出文件将被覆盖而不询问
        list += "-i"
        list += input
        list += "-b"
        list += "2049k"     // 码率
        list += "-r"
        list += "24"

        // If either dimension is zero or negative, no filter is added and the frame size is left
        // unchanged.
        if (width > 0 && height > 0) {
            // Code 1 or 0 gives 1280 and anything else 960; the two public methods only ever send
            // 1 or 2. Portrait sources (width < height) move the size onto the height, so
            // 1080x1920 with code 1 gives scale=-1:1280, while a square source counts as landscape
            // and gets scale=1280:-1.
            var scaleWidth = when (resolution) {
                1, 0 -> SCALE_WIDTH
                else -> SCALE_HEIGHT
            }
            var scaleHeight = -1
            if (width < height) {
                scaleHeight = scaleWidth
                scaleWidth = -1
            }
            list += "-vf"
            // 长边缩放到指定尺寸，另一边按比例缩放，pad 将宽高补齐为偶数
            list += "scale=$scaleWidth:$scaleHeight,pad=ceil(iw/2)*2:ceil(ih/2)*2"
        }

        list += "-vcodec"
        list += "libx264"   // H.264 编码
        list += "-preset"   // 指定输出的视频质量，会影响文件的生成速度，有以下几个可用的值 ultrafast, superfast, veryfast
        list += "superfast"  // faster, fast, medium, slow, slower, veryslow
        list += output

        return list.toTypedArray()
    }

    /**
     *
     * @param input     视频输入路径
     * @param output    视频输出路径
     * @param resolution 为 true 时长边缩放到 1280，否则缩放到 960
     */
    suspend fun compressVideo(input:String, output:String, resolution:Boolean, width: Int, height: Int) : Boolean {
        val resNumber = if (resolution) 1 else 2
        val command = buildCommand(input, output, resNumber, width, height)
        // Cancellation is rethrown before the generic catch so the coroutine still stops instead
        // of being reported as a failed compression.
        return try {
            FFmpeg.executeCmd(command, taskId).ok
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logg.error("视频压缩异常 ${e.message}")
            false
        }
    }

    /**
     * 同步压缩视频，阻塞线程
     */
    @WorkerThread
    fun compressVideoSync(input:String, output:String, resolution:Boolean, width: Int, height: Int) : Boolean {
        val resNumber = if (resolution) 1 else 2
        val command = buildCommand(input, output, resNumber, width, height)
        return try {
            FFmpeg.executeCmdIO(command, taskId).ok
        } catch (e: Exception) {
            LogUtil.logDebugThrowable(e)
            false
        }
    }

    fun cancel() = tryLogOnly {
        FFmpeg.cancel(taskId)
    }
}
