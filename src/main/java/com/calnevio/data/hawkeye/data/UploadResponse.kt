/*
 * Wraps one Long dbId as a data class with value equality.
 */
package com.calnevio.data.hawkeye.data

data class UploadResponse(val dbId: Long)
