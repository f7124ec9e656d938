package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

/**
 * The view model's own ban data: the banned uid first (0 when not known), then the ban reason.
 */
internal fun RegisterLoginVM.accountBanDataLiveData(): MutableLiveData<Pair<Long, String>> = ldAccountBanData
