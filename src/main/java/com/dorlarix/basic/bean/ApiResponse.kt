/*
 * Wraps a status code, error text and an optional protobuf body, and offers success checks that
 * differ in which codes they accept and whether they need a body; the captcha checks also call
 * BasicInvoke.call.reportEvent in some cases, among them code 492.
 */
package com.dorlarix.basic.bean

import com.google.protobuf.MessageLite
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.utils.BasicInvoke

data class ApiResponse<out T : MessageLite>(
    var code: Int,
    var error: String,
    val body: T?
) {
    fun success(): Boolean = code == 200 && body != null

    //部分接口.code为成功,但Body为null
    fun successCode(): Boolean = code == 200

    /**
     * Also accepts code 0, so code 0 with a body counts as success here but not in success().
     */
    fun successExt(): Boolean = (code == 200 || code == 0) && body != null

    fun assertBody(): T = checkNotNull(body)

    /**
     * Keeps code and error but swaps in a body of another message type.
     */
    fun <R : MessageLite>  copy(lite: R?): ApiResponse<R> = ApiResponse(code, error, lite)

    /**
     * 是否需要图片验证码
     */
    fun isNeedImgCaptcha(tag: String): Boolean {
        if (code == 492 && !isEmptyStr(tag)) BasicInvoke.call.reportEvent(tag, 1)
        return code == 492
    }

    /**
     * 请求成功且tag非空,或code==492时,保存验证码数据
     */
    fun successSaveCaptcha(tag :String,type:Int?):Boolean{
        val isSuccess = code == 200 && body != null
        if ((isSuccess && !isEmptyStr(tag)) ||
            code == 492) {
            BasicInvoke.call.reportEvent(tag,type ?: 1)
        }
        return isSuccess
    }

    /**
     * 请求成功(code为200或0)且tag非空,或code==492时,保存验证码数据
     */
    fun successWithZeroSaveCaptcha(tag :String,type:Int?):Boolean{
        val isSuccess = successExt()
        if ((isSuccess && !isEmptyStr(tag)) ||
            code == 492) {
            BasicInvoke.call.reportEvent(tag,type ?: 1)
        }
        return isSuccess
    }
}
