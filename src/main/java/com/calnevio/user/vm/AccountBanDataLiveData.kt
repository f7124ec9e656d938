package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

/**
 * The pair holds the disable end time first, then the ban reason.
 */
internal fun RegisterLoginVM.accountBanDataLiveData(): MutableLiveData<Pair<Long, String>> = MutableLiveData()
