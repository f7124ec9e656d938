package com.calnevio.conversation.conversation.holder

import com.calnevio.base.bean.MessageContent

/**
 * The bubble gates of the text and voice holders. A message carries only [MessageContent.bubbleId],
 * so a positive id means a custom bubble background, and no id means the custom bubble is off.
 */
internal fun MessageContent.hasBubbleBackground() = bubbleId > 0

internal fun MessageContent.isBubbleDisabled() = bubbleId <= 0
