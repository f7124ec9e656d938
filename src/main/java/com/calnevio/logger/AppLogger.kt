package com.calnevio.logger

/**
 * The name some callers give LogUtil.
 */
typealias AppLogger = LogUtil
