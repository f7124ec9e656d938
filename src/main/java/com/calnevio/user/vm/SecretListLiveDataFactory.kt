/*
 * Creates a new MutableLiveData for a mutable list of ChatSecretListBean items on each call; it
 * holds no list until one is posted or set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.ChatSecretListBean

/**
 * 内部使用：密号关联用户 LiveData
 */
private object SecretListLiveDataFactory : () -> MutableLiveData<MutableList<ChatSecretListBean>> {
  override fun invoke(): MutableLiveData<MutableList<ChatSecretListBean>> {
    return MutableLiveData()
  }
}
