package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.google.gson.reflect.TypeToken

/**
 * 广告配置
 */
internal class AdConfigTypeToken : TypeToken<List<AdConfigBeanItem>>()
