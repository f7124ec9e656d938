/*
 * Selectable bells option whose name and duration are passed up to SingleSelectBean.
 */
package com.dorlarix.basic.bean.serialize

class BellsBean(
    val bellsName: String,
    val bellsResId: Int,
    val bellsDuration: String,
    val tag: String
) : SingleSelectBean(bellsName, bellsDuration)
