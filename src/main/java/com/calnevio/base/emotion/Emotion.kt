package com.calnevio.base.emotion

/**
 * The emoticon entry; one bean with basic's (an icon of 0 is never reported as a match by matchEmoticon).
 */
typealias Emotion = com.dorlarix.basic.emotion.Emotion
