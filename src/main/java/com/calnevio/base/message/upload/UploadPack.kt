/*
 * Describes one file to upload; remotePath, usage and isCompleted may change after creation.
 */
package com.calnevio.base.message.upload

data class UploadPack(
    val type: FileDataType, val filePath: String, val size: Long, var usage: FileUsageType,
    var remotePath: String = "", val notRename: Boolean = false, var isCompleted: Boolean = false
)
