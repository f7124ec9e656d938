package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.s

val ProgressLiveData: () -> s<Boolean> = {
    s<Boolean>()
}
