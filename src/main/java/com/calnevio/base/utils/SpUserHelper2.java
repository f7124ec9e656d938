/*
 * Holds one shared instance; the private constructor stops any other from being made.
 */
package com.calnevio.base.utils;

import org.jetbrains.annotations.NotNull;

public final class SpUserHelper2 {

    @NotNull
    public static final SpUserHelper2 instance = new SpUserHelper2();


    private SpUserHelper2() {
    }

}
