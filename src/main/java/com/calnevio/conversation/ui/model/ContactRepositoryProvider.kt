package com.calnevio.conversation.ui.model

import com.calnevio.base.http.repository.ContactRepository

/**
 * 提供 ContactRepository，对应 [ContactsViewModel] 中的 contactRepository。
 */
internal val ContactRepositoryProvider: () -> ContactRepository = { ContactRepository() }
