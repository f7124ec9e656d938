package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.Friends

/**
 * 联系人的更新
 */
private val notifyItemLiveDataFactory =
    { MutableLiveData<Pair<Int, Friends>>() }
