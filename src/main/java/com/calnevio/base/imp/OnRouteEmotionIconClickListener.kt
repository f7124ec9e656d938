package com.calnevio.base.imp

import com.calnevio.base.emotion.OnEmotionIconClickListener

/**
 * Declares no members of its own beyond OnEmotionIconClickListener.
 */
interface OnRouteEmotionIconClickListener: OnEmotionIconClickListener {
}
