/*
 * Int codes 0 through 10, each used once, kept as constants on a holder that cannot be
 * instantiated and whose only instance is INSTANCE; declaration order does not follow value order,
 * so compare against the constants rather than positions.
 */
package com.calnevio.base.bean.serialize;

import org.jetbrains.annotations.NotNull;

public final class GpEnterType {
    public static final int RECO_GROUP = 9;
    public static final int GROUP_BAN = 5;
    public static final int DEL_NORMAL = 8;
    public static final int COMMON = 1;
    public static final int BUY = 7;
    public static final int SELECT_ROOT_ADMIN = 10;
    public static final int SHARE_CIRCLE = 6;
    public static final int FRIENDS_LABELS = 4;
    public static final int CARD = 3;
    public static final int FORWARD = 2;
    public static final int NONE = 0;
    @NotNull
    public static final GpEnterType INSTANCE = new GpEnterType();

    private GpEnterType() {
    }
}
