package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.Friends

/**
 * 提供联系人列表的 LiveData，对应 [ContactsViewModel] 中的 [ContactsViewModel.contactsLiveData]。
 */
internal val ContactsLiveDataProvider: () -> MutableLiveData<List<Friends>> = { MutableLiveData() }
