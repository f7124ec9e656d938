/*
 * Field-less singleton with a private constructor and one eagerly created INSTANCE.
 */
package com.dorlarix.basic.bean;

import org.jetbrains.annotations.NotNull;

public final class EType {

    @NotNull
    public static final EType INSTANCE = new EType();

    private EType() {
    }

}
