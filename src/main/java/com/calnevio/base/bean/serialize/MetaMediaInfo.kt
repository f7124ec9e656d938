package com.calnevio.base.bean.serialize

/**
 * The media part of a message meta (类型, size, thumb, media, original); one bean with basic's.
 */
typealias MetaMediaInfo = com.dorlarix.basic.bean.serialize.MetaMediaInfo
