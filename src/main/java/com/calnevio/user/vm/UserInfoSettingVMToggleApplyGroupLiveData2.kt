package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

// Lazy initializer of the toggle-apply-group live data
internal val toggleApplyGroupLiveDataInitializer: () -> MutableLiveData<Boolean> = {
    MutableLiveData()
}
