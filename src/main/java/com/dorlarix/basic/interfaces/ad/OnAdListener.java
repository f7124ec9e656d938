/*
 * Callback contract for ad events: every event arrives through onAdEvent with a numeric type, the
 * ad unit and optional extra data that may be null.
 */
package com.dorlarix.basic.interfaces.ad;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnAdListener {
    void onAdEvent(
            int type,
            @NotNull String unit,
            @Nullable Object extra
    );

    final class DefaultImpls {
    }
}
