package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class IM {
    @NotNull
    public static final IM INSTANCE = new IM();

    private IM() {

    }

}
