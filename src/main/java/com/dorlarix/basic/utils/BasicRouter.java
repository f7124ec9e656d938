/*
 * Single shared AbsRouter subclass; the private constructor and the static initializer make
 * INSTANCE its only instance.
 */
package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class BasicRouter extends AbsRouter {

    @NotNull
    public static final BasicRouter INSTANCE;

    private BasicRouter() {
    }

    static {
        BasicRouter instance = new BasicRouter();
        INSTANCE = instance;
    }
}
