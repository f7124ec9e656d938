/*
 * Creates a new Int MutableLiveData on each invocation, with no initial value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 内部使用：删除全部密号 LiveData
 */
private object SecretDelAllLiveDataFactory : () -> MutableLiveData<Int> {
  override fun invoke(): MutableLiveData<Int> {
    return MutableLiveData()
  }
}
