/*
 * Singleton with a private constructor and no members beyond INSTANCE.
 */
package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class BarHelper {
    @NotNull
    public static final BarHelper INSTANCE = new BarHelper();

    private BarHelper(){

    }
}
