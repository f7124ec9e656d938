/*
 * Gson type token for parsing a list of AdPercentConfigBeanItem.
 */
package com.calnevio.conversation.ui.model

import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem

internal class AdPercentTypeToken : TypeToken<List<AdPercentConfigBeanItem>>()
