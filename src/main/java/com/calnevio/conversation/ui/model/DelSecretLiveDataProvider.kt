package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

/**
 * 提供删除密聊结果的 LiveData，对应 [ContactsViewModel] 中的 [ContactsViewModel.delSecretLiveData]。
 */
internal val DelSecretLiveDataProvider: () -> MutableLiveData<Boolean> = { MutableLiveData() }
