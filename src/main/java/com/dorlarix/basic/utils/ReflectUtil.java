package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton with no members; the private constructor blocks other instances.
 */
public final class ReflectUtil {
    @NotNull
    public static final ReflectUtil INSTANCE = new ReflectUtil();

    private ReflectUtil() {
    }
}
