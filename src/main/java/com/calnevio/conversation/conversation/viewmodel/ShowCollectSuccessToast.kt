package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.favoriteEmotion
 * Function: Show collect success toast to the user
 */
internal object ShowCollectSuccessToast {
    /**
     * FavoriteEmotionAction runs this through switchMainThread, because Android toasts must be
     * shown from the main thread.
     */
    operator fun invoke() {
        UiUtil.showToast(R.string.collect_success)
    }
}
