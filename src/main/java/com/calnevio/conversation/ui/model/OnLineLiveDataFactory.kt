package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.Friends

/**
 * 联系人界面在线状态更新后的好友列表
 */
private val onLineLiveDataFactory =
    { MutableLiveData<List<Friends>>() }
