/*
 * Acts as a no-argument factory that returns a new, empty MutableLiveData of UserTable on each
 * invocation.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

private object UserInfoLiveDataInitializer : Function0<MutableLiveData<UserTable>>  {
    override fun invoke(): MutableLiveData<UserTable> {
        return MutableLiveData()
    }
}
