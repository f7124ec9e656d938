package com.fennenex.lib_ganghood.emotion

/**
 * icon is a drawable resource id; a value of 0 or below never matches.
 */
data class Emotion(var icon: Int = 0, var name: String = "", var tag: Int = 0)
