/*
 * Holds one instance created when the class initializes; the private constructor blocks creation
 * elsewhere.
 */
package com.calnevio.base.work.bus;

import org.jetbrains.annotations.NotNull;

public final class GroupBusConstant {

    @NotNull
    public static final GroupBusConstant instance;

    private GroupBusConstant() {
    }

    static {
        instance = new GroupBusConstant();
    }
}
