/*
 * Each call of the provider lambda constructs a new ContactRepository.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.http.repository.ContactRepository

val couponRepositoryProvider: () -> ContactRepository = { ContactRepository() }
