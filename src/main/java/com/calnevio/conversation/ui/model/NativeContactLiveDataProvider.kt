package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.work.bean.LocalSearch

/**
 * 提供原生联系人的 LiveData，对应 [ContactsViewModel] 中的 nativeContactLiveData。
 */
internal val NativeContactLiveDataProvider: () -> MutableLiveData<List<LocalSearch>> = { MutableLiveData() }
