/*
 * Holds an optional circle topic and an optional active entry, both defaulting to null.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.bean.serialize.CircleActive
import com.dorlarix.im.PbGroupCircle

data class CircleTopicBannerBean(
    val topic: PbGroupCircle.Topic? = null,
    val adBean: CircleActive? = null
)
