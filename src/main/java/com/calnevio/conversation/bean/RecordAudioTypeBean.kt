/*
 * One selectable voice effect: drawable icon, name, tone, speed (default 1), and a mutable checked
 * state.
 */
package com.calnevio.conversation.bean

import androidx.annotation.DrawableRes

data class RecordAudioTypeBean(
    @DrawableRes
    val imageSrc: Int,
    val typeName: String,
    val tones: Float,
    val speed: Float = 1F,
    var isChecked: Boolean = false
)
