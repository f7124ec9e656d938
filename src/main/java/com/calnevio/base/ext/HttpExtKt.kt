/*
 * Converts a Retrofit response with a raw body into an HttpProbufBaseBean that holds a protobuf
 * message. If the response succeeded and has a body of positive length, it finds the message
 * class's parser by reflection, parses the body stream and wraps the result with code 200.
 * Otherwise the code and message come from the response's Code and Error headers, with no payload.
 */
package com.calnevio.base.ext

import com.calnevio.base.model.bean.serialize.HttpProbufBaseBean
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.InvocationTargetException

fun <T : MessageLite> Response<ResponseBody>.toProbufResult(
    response: Response<ResponseBody?>,
    c: Class<T>
): HttpProbufBaseBean<T> {
    // OkHttp reports -1 from contentLength() when the length is unknown, so a body of unknown
    // length also goes to the header branch.
    if (response.isSuccessful && response.body() != null && response.body()!!
            .contentLength() > 0
    ) {
        // Look up the generated parser: first the parser() method, then the PARSER field
        val parser: Parser<MessageLite>
        parser = try {
            val parserMethod = c.getDeclaredMethod("parser")
            parserMethod.invoke(null) as Parser<MessageLite>
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e.cause)
        } catch (e: NoSuchMethodException) {
            try {
                val parserField = c.getDeclaredField("PARSER")
                parserField[null] as Parser<MessageLite>
            } catch (e1: NoSuchFieldException) {
                throw IllegalArgumentException(
                    "Found a protobuf message but " + c.name
                            + " had no parser() method or PARSER field."
                )
            } catch (e1: IllegalAccessException) {
                throw IllegalArgumentException(
                    "Found a protobuf message but " + c.name
                            + " had no parser() method or PARSER field."
                )
            }
        } catch (e: IllegalAccessException) {
            try {
                val parserField = c.getDeclaredField("PARSER")
                parserField[null] as Parser<MessageLite>
            } catch (e1: NoSuchFieldException) {
                throw IllegalArgumentException(
                    "Found a protobuf message but " + c.name
                            + " had no parser() method or PARSER field."
                )
            } catch (e1: IllegalAccessException) {
                throw IllegalArgumentException(
                    "Found a protobuf message but " + c.name
                            + " had no parser() method or PARSER field."
                )
            }
        }
        return try {
            val result = parser.parseFrom(response.body()!!.byteStream()) as T
            HttpProbufBaseBean(200, "", result)
        } catch (e: ClassCastException) {
            // A failed cast to T gives code -93 and no payload instead of throwing.
            HttpProbufBaseBean(-93, " result ClassCastException", null)
        }
    }
    // A missing Code header gives -1 and a missing Error header gives an empty message; a
    // non-numeric Code makes toInt() throw NumberFormatException.
    return HttpProbufBaseBean(
        response.headers()["Code"]?.toInt() ?: -1,
        response.headers()["Error"] ?: "",
        null
    )
}
