/*
 * Retrofit converter factory that wraps the next matching response converter, so that a body whose
 * declared length is zero yields null instead of reaching the delegate.
 */
package com.calnevio.base.http.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解决http返回为空时，抛出异常问题
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, Retrofit retrofit) {
        Converter.Factory factory = this;
        // Passing this factory as the one to skip keeps Retrofit from returning this wrapper again
        // as its own delegate.
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(factory, type, annotations);
        return (Converter<ResponseBody, Object>) body -> convertIfNotEmpty(delegate, body);
    }
    private static Object convertIfNotEmpty(Converter delegate, ResponseBody body) throws IOException {
        // Only a length of exactly 0 counts as empty, so an unknown length of -1 still goes to the
        // delegate.
        if (body.contentLength() == 0) return null;
        return delegate.convert(body);
    }
}
