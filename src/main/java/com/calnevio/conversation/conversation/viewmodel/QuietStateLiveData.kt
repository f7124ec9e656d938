package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.s

val QuietStateLiveData: () -> s<Boolean> = {
    s<Boolean>()
}
