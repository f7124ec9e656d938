/*
 * Builds a new FileRepository on each invoke call, so no instance is shared between calls.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.http.repository.FileRepository

private object ForwardViewModelRepFile : kotlin.jvm.functions.Function0<com.calnevio.base.http.repository.FileRepository> {
    override fun invoke(): FileRepository = FileRepository()
}
