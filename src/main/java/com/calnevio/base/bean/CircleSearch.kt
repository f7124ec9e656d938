/*
 * Pairs a protobuf GroupCircle with its CircleContent in one plain value.
 */
package com.calnevio.base.bean

import com.calnevio.base.bean.serialize.CircleContent
import com.dorlarix.im.PbGroupCircle

data class CircleSearch(
        val circle: PbGroupCircle.GroupCircle,
        val circleContent: CircleContent
)
