/*
 * Closes the secret channel through FriendsHelper and publishes no LiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.FriendsHelper

/**
 * 删除密聊时执行的协程体，对应 [ContactsViewModel.delSecret]。
 */
suspend fun delSecretChannel() {
    FriendsHelper.closeSecretChannel()
}
