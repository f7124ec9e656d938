/*
 * Gson type token that describes a list of AdConfigBeanItem for parsing.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.google.gson.reflect.TypeToken

class AdConfigTypeToken : TypeToken<List<AdConfigBeanItem>>()
