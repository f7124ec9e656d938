/*
 * Creates a fresh string MutableLiveData on each call; it holds no value until one is set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 内部使用：不可见用户 LiveData
 */
private object InvisibleMemberLiveDataFactory : () -> MutableLiveData<String> {
  override fun invoke(): MutableLiveData<String> {
    return MutableLiveData()
  }
}
