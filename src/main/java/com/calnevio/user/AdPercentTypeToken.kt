/*
 * Captures the generic list type so Gson can deserialize ad-percent config lists.
 */
package com.calnevio.user

import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem

class AdPercentTypeToken : TypeToken<List<AdPercentConfigBeanItem>>()
