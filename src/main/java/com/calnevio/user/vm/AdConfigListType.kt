/*
 * Gson TypeToken whose type is List<AdConfigBeanItem>, used to deserialise JSON arrays.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.google.gson.reflect.TypeToken

class AdConfigListType : TypeToken<List<AdConfigBeanItem>>()
