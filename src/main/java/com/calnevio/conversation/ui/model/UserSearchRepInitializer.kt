/*
 * Function object that builds a new SearchRepository through its no-argument constructor per
 * invoke.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.work.repository.SearchRepository

internal object UserSearchRepInitializer : () -> SearchRepository {
    override fun invoke(): SearchRepository {
        return SearchRepository()
    }
}
