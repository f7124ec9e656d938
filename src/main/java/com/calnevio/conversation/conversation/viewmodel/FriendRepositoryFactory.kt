package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.work.repository.FriendRepository

/**
 * Friend repository.
 */
internal val friendRepositoryFactory: () -> FriendRepository = { FriendRepository() }
