package com.calnevio.conversation.ui.model

import com.calnevio.conversation.ui.secretchat.repository.SecretRepository

/**
 * 提供 SecretRepository，对应 [ContactsViewModel] 中的 mSecretRep。
 */
internal val SecretRepositoryProvider: () -> SecretRepository = { SecretRepository() }
