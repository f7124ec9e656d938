/*
 * Parses a response body stream straight into a protobuf message with the given parser, adding the
 * extension registry only when one was supplied.
 */
package com.fennenex.lib_ganghood.http;

import androidx.annotation.Nullable;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;

final class ProtoResponseBodyConverter<T extends MessageLite> implements Converter<ResponseBody, T> {
    private final Parser<T> parser;
    @Nullable
    private final ExtensionRegistryLite extensionRegistry;

    ProtoResponseBodyConverter(Parser<T> parser, @Nullable ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    /**
     * 返回数据反序列化成protobuf数据类型
     */
    @Override
    public T convert(@NotNull ResponseBody body) throws IOException {
        try {
            return extensionRegistry == null ? parser.parseFrom(body.byteStream()) : parser.parseFrom(body.byteStream(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Malformed protobuf data surfaces as an unchecked exception wrapping the parse error;
            // other IO errors still propagate as IOException.
            throw new RuntimeException(e);
        } finally {
            // The body is closed whether parsing succeeds or fails.
            body.close();
        }
    }
}
