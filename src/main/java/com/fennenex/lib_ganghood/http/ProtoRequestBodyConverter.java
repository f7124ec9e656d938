/*
 * Serializes an outgoing protobuf message to bytes and sends them as the request body.
 */
package com.fennenex.lib_ganghood.http;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ProtoRequestBodyConverter<T extends MessageLite> implements Converter<T, RequestBody> {

    /**
     * Content type for every body this converter makes.
     */
    private static final MediaType mediaType = MediaType.get("application/x-protobuf");

    /**
     * 请求数据生成protobuf数据类型
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes = value.toByteArray();
        return RequestBody.create(mediaType, bytes);
    }
}
