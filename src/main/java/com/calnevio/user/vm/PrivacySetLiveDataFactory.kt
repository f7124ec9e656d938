/*
 * Creates a new MutableLiveData for a pair of a Boolean and privacy-setting flags on each call; it
 * starts with no value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbUser

/**
 * 内部使用：隐私设置 LiveData
 */
private object PrivacySetLiveDataFactory : () -> MutableLiveData<Pair<Boolean, PbUser.UserPrivSetsFlags>> {
  override fun invoke(): MutableLiveData<Pair<Boolean, PbUser.UserPrivSetsFlags>> {
    return MutableLiveData()
  }
}
