/*
 * Creates an unbuilt moment report file query preset with type value 5 and the avatar as its path.
 */
package com.dorlarix.basic.utils

import com.dorlarix.im.PbMoment

object ProtobufBuilderHelper {

    fun buildReportFileQuery(avatar: String): PbMoment.MomentReportFileQuery.Builder {
        return PbMoment.MomentReportFileQuery.newBuilder()
            //类型，5：用户头像
            .setTypeValue(5).setPath(avatar)
    }
}
