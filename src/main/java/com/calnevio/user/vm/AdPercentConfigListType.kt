/*
 * Gson TypeToken whose type is List<AdPercentConfigBeanItem>, used to deserialise JSON arrays.
 */
package com.calnevio.user.vm

import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem

class AdPercentConfigListType : TypeToken<List<AdPercentConfigBeanItem>>()
