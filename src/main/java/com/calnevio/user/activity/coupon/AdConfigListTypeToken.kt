/*
 * Carries the full generic type List<AdConfigBeanItem> so that Gson can parse an ad config JSON
 * array.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.google.gson.reflect.TypeToken

class AdConfigListTypeToken : TypeToken<List<AdConfigBeanItem>>()
