/*
 * Wraps a single PbGroupCircle.Topic so it can travel as one value.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbGroupCircle

data class TopicTagSelectBean(
    val topic: PbGroupCircle.Topic
)
