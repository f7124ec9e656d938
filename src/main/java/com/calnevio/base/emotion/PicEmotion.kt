package com.calnevio.base.emotion

/**
 * The sticker bean; one class with basic's (type is one of its TYPE_ constants).
 */
typealias PicEmotion = com.dorlarix.basic.emotion.PicEmotion
