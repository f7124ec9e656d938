/*
 * Retrofit converter factory for protobuf lite messages. It accepts only request and response
 * types that are plain classes implementing MessageLite, and returns null for all others so that
 * Retrofit tries later factories. Requests are serialized by ProtoRequestBodyConverter. For
 * responses, the message class's parser is found by reflection, first through a static parser()
 * method and then through a static PARSER field, and is handed to ProtoResponseBodyConverter
 * together with the optional extension registry.
 */
package com.calnevio.base.http.converter;

import androidx.annotation.Nullable;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProtoConverterFactory extends Converter.Factory {
    /**
     * Create an instance without an {@link ExtensionRegistryLite}.
     */
    public static ProtoConverterFactory createDefault() {
        // The registry stays null, so responses are parsed without extensions.
        return new ProtoConverterFactory(null);
    }
    /**
     * Passed unchanged to every response converter this factory creates.
     */
    private final @Nullable ExtensionRegistryLite extensionRegistry;

    private ProtoConverterFactory(@Nullable ExtensionRegistryLite extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations,
                                       @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        // Parameterized types such as List<Msg> are not Class instances, so they are left to other
        // factories.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        if (!MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new ProtoRequestBodyConverter<>();
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        final Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        Parser<MessageLite> parser;
        try {
            // Prefer the generated message's static parser() method.
            Method staticParserMethod = c.getDeclaredMethod("parser");
            @SuppressWarnings("unchecked")
            Parser<MessageLite> _parser = (Parser<MessageLite>) staticParserMethod.invoke(null);
            parser = _parser;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // Fall back to the static PARSER field.
            try {
                final Field parserField = c.getDeclaredField("PARSER");
                @SuppressWarnings("unchecked")
                final Parser<MessageLite> _parser = (Parser<MessageLite>) parserField.get(null);
                parser = _parser;
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                // Reached only when both lookups fail, so the error surfaces when Retrofit asks
                // for a converter for this type.
                throw new IllegalArgumentException(
                        "Found a protobuf message but " + c.getName() + " had no " + "parser() method or PARSER field.");
            }
        }
        // The parser resolved above is stored in a new converter and reused for each body it
        // parses.
        return new ProtoResponseBodyConverter<>(parser, extensionRegistry);
    }
}
