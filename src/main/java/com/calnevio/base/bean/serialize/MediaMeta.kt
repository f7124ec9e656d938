package com.calnevio.base.bean.serialize

/**
 * The location / media / card meta of a message; one bean with basic's.
 */
typealias MediaMeta = com.dorlarix.basic.bean.serialize.MediaMeta
