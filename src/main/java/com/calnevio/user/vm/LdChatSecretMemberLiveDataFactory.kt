/*
 * Creates a new MutableLiveData for a mutable UserTable list on each invoke, so observers are not
 * notified until a value is set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

internal object LdChatSecretMemberLiveDataFactory : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<MutableList<UserTable>>> {
    override fun invoke(): MutableLiveData<MutableList<UserTable>> {
        return MutableLiveData<MutableList<UserTable>>()
    }
}
