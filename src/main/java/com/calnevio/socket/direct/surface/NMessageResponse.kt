package com.calnevio.socket.direct.surface

import com.google.protobuf.MessageLite
import kotlinx.coroutines.Deferred

/**
 * 返回数据的解析实体。
 *
 * @property code 返回码。
 * @property msg 返回信息。
 * @property data 需要的数据实体。T：继承自MessageLite的数据对象。
 * @property nextDeferred 下次请求的Deferred对象。
 * @property extra 额外数据。
 */
data class NMessageResponse<T : MessageLite> constructor(
    val code: Long,
    val msg: String,
    val data: T?,
    val nextDeferred: Deferred<NMessageResponse<T>>?,
    val extra: Any?,
) {

    companion object {

        /**
         * Error responses always have null data and nextDeferred, so only code, msg and extra
         * carry information.
         */
        @JvmStatic
        fun <T : MessageLite> create(
            code: Long,
            error: String,
            extra: Any?,
        ): NMessageResponse<T> {
            return NMessageResponse(
                code,
                error,
                null,
                null,
                extra
            )
        }
    }

}
