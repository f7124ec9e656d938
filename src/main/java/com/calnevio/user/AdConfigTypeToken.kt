/*
 * Captures the generic list type so Gson can deserialize ad config lists.
 */
package com.calnevio.user

import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.google.gson.reflect.TypeToken

class AdConfigTypeToken : TypeToken<List<AdConfigBeanItem>>()
