/*
 * Callback for the burn switch and burn time; DefaultImpls supplies static no-op bodies for both
 * methods that an implementer can forward to.
 */
package com.calnevio.base.broadcast.setting;

import org.jetbrains.annotations.NotNull;

/**
 * 阅后即焚
 */
public interface BurnSettingListener {
    void onBurnAfterReadChanged(int switchBurn);
    void onBurnTimeChanged(long selfUID, int time);

    final class DefaultImpls {
        public static void onBurnAfterReadChanged(@NotNull BurnSettingListener listener, int switchBurn) {}

        public static void onBurnTimeChanged(@NotNull BurnSettingListener listener, long selfUID, int time) {}
    }
}
