package com.calnevio.base.bean.serialize

/**
 * A mention (name, uid, anonymous); one bean with basic's.
 */
typealias Appoint = com.dorlarix.basic.bean.serialize.Appoint
