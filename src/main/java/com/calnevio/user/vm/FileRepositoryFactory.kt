/*
 * Supplies a new FileRepository each time the factory is called as a function.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.repository.FileRepository

/**
 * 内部使用：文件仓库
 */
private object FileRepositoryFactory : () -> FileRepository {
  override fun invoke(): FileRepository {
    return FileRepository()
  }
}
