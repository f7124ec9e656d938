/*
 * Factory lambda yielding a new, empty MutableLiveData of user rows on each call.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

private val ChatSecretAddLiveDataInit = { MutableLiveData<List<UserTable>>() }
