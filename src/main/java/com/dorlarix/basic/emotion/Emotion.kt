/*
 * Emoticon entry; icon holds the drawable id that matchEmoticon returns.
 */
package com.dorlarix.basic.emotion

data class Emotion(
    var icon: Int = 0,
    var name: String= "",
    var tag: Int = 0
)
