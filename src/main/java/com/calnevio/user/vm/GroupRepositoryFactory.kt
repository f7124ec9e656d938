/*
 * Supplies a new GroupRepository each time the factory is called as a function.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.repository.GroupRepository

/**
 * 内部使用：群组
 */
private object GroupRepositoryFactory : () -> GroupRepository {
  override fun invoke(): GroupRepository {
    return GroupRepository()
  }
}
