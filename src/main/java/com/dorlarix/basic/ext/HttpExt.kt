/*
 * Converts a Retrofit raw response into an HttpProbufBaseBean. A successful response with a
 * positive content length is parsed with the message class's protobuf parser, found by reflection,
 * and gets code 200 with an empty message. Any other response takes its code from the "Code"
 * header, defaulting to -1, and its message from the "Error" header, defaulting to empty.
 */
package com.dorlarix.basic.ext

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import com.dorlarix.basic.bean.HttpProbufBaseBean
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.InvocationTargetException

@Suppress("UNCHECKED_CAST")
fun <T : MessageLite> Response<ResponseBody>.toProbufResult(
    response: Response<ResponseBody>,
    c: Class<T>
): HttpProbufBaseBean<T> {
    return if (response.isSuccessful && response.body() != null) {
        val body = response.body()
        // OkHttp reports -1 when the length is unknown, so such bodies fall to the header branch.
        if (body!!.contentLength() > 0) {
            // look up the generated parser: parser() method first, PARSER field as fallback
            val parser = try {
                // The static parser() is invoked with a null receiver; an exception it throws is
                // rethrown wrapped around its cause.
                c.getDeclaredMethod("parser").invoke(null) as Parser<MessageLite>
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            } catch (e: NoSuchMethodException) {
                try {
                    c.getDeclaredField("PARSER").get(null) as Parser<MessageLite>
                } catch (e: NoSuchFieldException) {
                    throw IllegalArgumentException("Found a protobuf message but ${c.name} had no parser() method or PARSER field.")
                } catch (e: IllegalAccessException) {
                    throw IllegalArgumentException("Found a protobuf message but ${c.name} had no parser() method or PARSER field.")
                }
            } catch (e: IllegalAccessException) {
                try {
                    c.getDeclaredField("PARSER").get(null) as Parser<MessageLite>
                } catch (e: NoSuchFieldException) {
                    throw IllegalArgumentException("Found a protobuf message but ${c.name} had no parser() method or PARSER field.")
                } catch (e: IllegalAccessException) {
                    throw IllegalArgumentException("Found a protobuf message but ${c.name} had no parser() method or PARSER field.")
                }
            }
            try {
                HttpProbufBaseBean(
                    200,
                    "",
                    parser.parseFrom(body.bytes()) as T
                )
            } catch (e: ClassCastException) {
                // A parsed message that is not of type T yields code -93 and a null payload.
                HttpProbufBaseBean(
                    -93, " result ClassCastException", null
                )
            }
        } else {
            // A non-numeric "Code" header makes toInt throw NumberFormatException out of this
            // function.
            val retCodeError = (response.headers()["Code"] ?: "-1").toInt()
            val msg = response.headers()["Error"].orEmpty()
            HttpProbufBaseBean(retCodeError, msg, null)
        }
    } else {
        val retCodeError = (response.headers()["Code"] ?: "-1").toInt()
        val msg = response.headers()["Error"].orEmpty()
        HttpProbufBaseBean(retCodeError, msg, null)
    }
}
