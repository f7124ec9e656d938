/*
 * Callbacks from the emotion pages; only onEmotionClick must be implemented, and the others
 * default to doing nothing.
 */
package com.calnevio.base.emotion

import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.PicEmotion

interface OnEmotionIconClickListener {
    fun onEmotionClick(emotion: Emotion)
    fun onEmotionLongClick(emotion: Emotion) {}
    fun onSendButtonClicked() {}
    fun onDeleteButtonClicked() {}
    fun onPicEmotionClick(emotion: PicEmotion) {}
}
