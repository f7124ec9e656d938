/*
 * Creates a new Boolean MutableLiveData on each invocation, initially holding no value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 内部使用：信息修改 LiveData
 */
private object UserInfoSettingLiveDataFactory : () -> MutableLiveData<Boolean> {
  override fun invoke(): MutableLiveData<Boolean> {
    return MutableLiveData()
  }
}
