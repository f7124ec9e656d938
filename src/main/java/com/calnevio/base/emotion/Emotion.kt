package com.calnevio.base.emotion

/**
 * An icon of 0 is never reported as a match by matchEmoticon.
 */
data class Emotion(
    var icon: Int = 0,
    var name: String = "",
    var tag: Int = 0
)
