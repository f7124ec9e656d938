/*
 * Reads a whole asset file into memory as a byte array. The stream is copied in 2048-byte chunks
 * into a growing buffer and closed by use. A read error is logged and gives the result of
 * emptyBytes() instead of an exception.
 */
package com.calnevio.socket.client.kit

import android.content.Context
import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.emptyBytes
import java.io.ByteArrayOutputStream
import java.io.IOException

object FileUtils {
    @WorkerThread
    fun readAsset(context: Context, assetPath: String) :ByteArray {
        return try {
            context.resources.assets.open(assetPath).use { inputStream ->
                val buffer = ByteArray(2048)
                ByteArrayOutputStream().run {
                    var sort = 0
                    // The loop stops when read returns 0 or -1, so a zero-length read also ends
                    // the copy.
                    while (inputStream.read(buffer).also { sort = it } > 0) {
                        write(buffer, 0, sort)
                    }
                    toByteArray()
                }
            }
        }catch (ioe: IOException){
            LogUtil.instance.logErrorThrowable(ioe)
            emptyBytes()
        }
    }
}
