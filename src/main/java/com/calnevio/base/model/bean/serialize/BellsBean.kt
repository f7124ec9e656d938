/*
 * Passes bellsName and bellsDuration to SingleSelectBean and adds bellsResId and tag.
 */
package com.calnevio.base.model.bean.serialize

class BellsBean(
    val bellsName: String,
    val bellsResId: Int,
    val bellsDuration: String,
    val tag: String
) : SingleSelectBean(bellsName, bellsDuration)
