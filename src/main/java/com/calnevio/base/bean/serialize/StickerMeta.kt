package com.calnevio.base.bean.serialize

/**
 * A sticker message's scheme/host/path meta; one bean with basic's.
 */
typealias StickerMeta = com.dorlarix.basic.bean.serialize.StickerMeta
