package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.serialize.ChatSecretListBean

//绝密暗号解析列表
val ldSecretListLiveData: MutableLiveData<List<ChatSecretListBean>> by lazy {
    // This is top-level, so it is created on first access and shared by every caller.
    MutableLiveData<List<ChatSecretListBean>>()
}
