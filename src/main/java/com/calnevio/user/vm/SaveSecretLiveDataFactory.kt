/*
 * Creates a new Boolean MutableLiveData per call; observers receive nothing until a value is set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 内部使用：保存密号 LiveData
 */
private object SaveSecretLiveDataFactory : () -> MutableLiveData<Boolean> {
  override fun invoke(): MutableLiveData<Boolean> {
    return MutableLiveData()
  }
}
