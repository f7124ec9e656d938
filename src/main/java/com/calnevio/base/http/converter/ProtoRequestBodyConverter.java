/*
 * Serializes a protobuf lite message to its byte array and wraps those bytes in an OkHttp request
 * body tagged with the application/x-protobuf media type.
 */
package com.calnevio.base.http.converter;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ProtoRequestBodyConverter<T extends MessageLite>
        implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] body = value.toByteArray();
        return RequestBody.create(MEDIA_TYPE, body);
    }
}
