package com.calnevio.base.bean.serialize

/**
 * Mention list sent through a Parcel as a typed list; one bean with basic's.
 */
typealias AtCollection = com.dorlarix.basic.bean.serialize.AtCollection
