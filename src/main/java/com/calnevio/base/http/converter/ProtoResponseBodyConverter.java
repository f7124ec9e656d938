/*
 * Parses an OkHttp response body into a protobuf lite message, using the parser supplied by
 * ProtoConverterFactory and the extension registry only when one was given.
 */
package com.calnevio.base.http.converter;

import androidx.annotation.Nullable;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;

final class ProtoResponseBodyConverter<T extends MessageLite>
        implements Converter<ResponseBody, T> {
    private final @Nullable
    ExtensionRegistryLite extensionRegistry;
    private final Parser<T> parser;

    ProtoResponseBodyConverter(Parser<T> parser, @Nullable ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public T convert(@NotNull ResponseBody value) throws IOException {
        try {
            // value.bytes() reads the whole body into memory before parsing. Malformed bytes
            // become an unchecked RuntimeException that wraps InvalidProtocolBufferException,
            // while read failures still propagate as IOException.
            return extensionRegistry == null
                    ? parser.parseFrom(value.bytes())
                    : parser.parseFrom(value.bytes(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        } finally {
            // The body is closed whether or not parsing succeeded.
            value.close();
        }
    }
}
