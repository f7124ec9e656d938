package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.s

val ErrorStateLiveData: () -> s<Boolean> = {
    s<Boolean>()
}
