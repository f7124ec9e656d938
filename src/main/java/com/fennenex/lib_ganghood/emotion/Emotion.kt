package com.fennenex.lib_ganghood.emotion

/**
 * iconResId is a drawable resource id; a value of 0 or below never matches.
 */
data class Emotion(var iconResId: Int = 0, var displayName: String = "", var tag: Int = 0)
