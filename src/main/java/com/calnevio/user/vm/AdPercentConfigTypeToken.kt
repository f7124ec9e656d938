/*
 * Gson type token that describes a list of AdPercentConfigBeanItem for parsing.
 */
package com.calnevio.user.vm

import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem

class AdPercentConfigTypeToken : TypeToken<List<AdPercentConfigBeanItem>>()
