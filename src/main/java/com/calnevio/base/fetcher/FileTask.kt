package com.calnevio.base.fetcher

/**
 * 本地资源下载 (one bean with basic's FileTask)
 */
typealias FileTask = com.dorlarix.basic.bean.FileTask
