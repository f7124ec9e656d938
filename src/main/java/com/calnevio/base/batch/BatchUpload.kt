package com.calnevio.base.batch

import android.util.Size
import com.calnevio.base.message.upload.FileUsageType

/**
 * @desc: 批量上传
 */
data class BatchUpload(
    val mid: Long,
    val original: String = "",
    val extra: String = "",
    val size: Size? = null,
    val rotationAngle: Int = 0,
    val usageType: FileUsageType = FileUsageType.SINGLE_MSG,
    val isOriginal: Boolean,
)
