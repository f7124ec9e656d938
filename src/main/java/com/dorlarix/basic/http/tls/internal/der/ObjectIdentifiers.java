/*
 * Holds a single shared instance behind a private constructor and declares no other members.
 */
package com.dorlarix.basic.http.tls.internal.der;

import org.jetbrains.annotations.NotNull;

/**
 * 对象标识符
 */
public final class ObjectIdentifiers {
    @NotNull
    public static final ObjectIdentifiers INSTANCE = new ObjectIdentifiers();

    private ObjectIdentifiers() {
    }
}
