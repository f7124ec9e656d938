/*
 * Creates a new, empty MutableLiveData for LocalSearch lists on each invoke, with no initial value
 * set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.work.bean.LocalSearch

internal object CloakSearchLiveDataFactory : Function0<MutableLiveData<List<LocalSearch>>> {
    override fun invoke(): MutableLiveData<List<LocalSearch>> {
        return MutableLiveData<List<LocalSearch>>()
    }
}
