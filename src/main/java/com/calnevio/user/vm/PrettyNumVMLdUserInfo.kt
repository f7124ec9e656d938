/*
 * A factory object: each invoke returns a fresh MutableLiveData for a nullable user row.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

/**
 * @describe 用户信息
 */
object PrettyNumVMLdUserInfo : () -> MutableLiveData<UserTable?>{

   override fun invoke(): MutableLiveData<UserTable?> {
      return MutableLiveData()
   }
}
