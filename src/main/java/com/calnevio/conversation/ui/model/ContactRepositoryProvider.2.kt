package com.calnevio.conversation.ui.model

import com.calnevio.base.http.repository.ContactRepository

import kotlin.jvm.functions.Function0

private object ContactRepositoryProvider : Function0<ContactRepository> {
    /**
     * Each call constructs a new repository instead of reusing one.
     */
    override fun invoke() = ContactRepository()
}
