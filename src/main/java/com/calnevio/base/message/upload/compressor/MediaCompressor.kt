/*
 * Contract that turns one Upload into a list of UploadPack results.
 */
package com.calnevio.base.message.upload.compressor

import androidx.annotation.WorkerThread
import com.calnevio.base.message.upload.Upload
import com.calnevio.base.message.upload.UploadPack

interface MediaCompressor {
    /**
     * Lint expects callers to invoke this off the main thread.
     */
    @WorkerThread
    fun compress(upload: Upload): ArrayList<UploadPack>
}
