/*
 * Singleton holder: the private constructor leaves INSTANCE as its only instance.
 */
package com.calnevio.base.constants;

import org.jetbrains.annotations.NotNull;

public final class BusConstants {
    
    @NotNull
    public final static BusConstants INSTANCE = new BusConstants();
    
    private BusConstants() {
    
    }
}
