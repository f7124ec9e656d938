/*
 * Creates a fresh, empty string MutableLiveData each time this factory function is invoked.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 内部使用：密号修改成功 LiveData
 */
private object ChangeCurrentSecretLiveDataFactory : () -> MutableLiveData<String> {
  override fun invoke(): MutableLiveData<String> {
    return MutableLiveData()
  }
}
