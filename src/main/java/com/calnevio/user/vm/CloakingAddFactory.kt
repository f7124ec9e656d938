/*
 * Creates a new, empty MutableLiveData for UserTable lists on each invoke, holding no value until
 * set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

internal object CloakingAddFactory : Function0<MutableLiveData<List<UserTable>>> {
    override fun invoke(): MutableLiveData<List<UserTable>> {
        return MutableLiveData<List<UserTable>>()
    }
}
