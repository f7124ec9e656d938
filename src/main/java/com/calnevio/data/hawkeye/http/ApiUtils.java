/*
 * Holds one eagerly created instance of a class that has no other members.
 */
package com.calnevio.data.hawkeye.http;

import org.jetbrains.annotations.NotNull;

public final class ApiUtils {

    private ApiUtils() {
    }

    @NotNull
    public static final ApiUtils INSTANCE = new ApiUtils();

}
