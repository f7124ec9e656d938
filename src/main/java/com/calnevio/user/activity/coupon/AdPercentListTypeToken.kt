/*
 * Carries the full generic type List<AdPercentConfigBeanItem> so that Gson can parse an ad percent
 * JSON array.
 */
package com.calnevio.user.activity.coupon

import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem

class AdPercentListTypeToken : TypeToken<List<AdPercentConfigBeanItem>>()
