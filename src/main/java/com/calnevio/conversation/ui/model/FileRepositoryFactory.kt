/*
 * Produces a new FileRepository on every invocation, usable as a plain factory function.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.http.repository.FileRepository

internal object FileRepositoryFactory : () -> FileRepository {
    override fun invoke(): FileRepository {
        return FileRepository()
    }
}
