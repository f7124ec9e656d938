package com.fennenex.lib_ganghood.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Must be registered before the converter it wraps, since nextResponseBodyConverter returns the
 * factory after this one. A body whose contentLength() is 0 yields null without reaching it.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, Retrofit retrofit) {

        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

        return body -> NullOnEmptyConverterFactory.convertNullOnEmpty(delegate, body);
    }

    private static Object convertNullOnEmpty(Converter<ResponseBody, Object> delegate, ResponseBody body) throws IOException {
        if (body.contentLength() == 0) return null;
        return delegate.convert(body);
    }
}
