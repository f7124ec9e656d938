/*
 * Exposes one shared, stateless instance; the private constructor stops other instances being
 * created.
 */
package com.calnevio.base.proxycontact;

import org.jetbrains.annotations.NotNull;

public final class ChangeLabelType {
    @NotNull
    public final static ChangeLabelType instance = new ChangeLabelType();
    private ChangeLabelType(){
    }
}
