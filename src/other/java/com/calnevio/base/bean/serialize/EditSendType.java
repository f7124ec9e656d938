/*
 * Int codes for kinds of edit sends, kept as constants on a holder with a private constructor and
 * a single INSTANCE; values run from 0 for NONE to 9, and 2 and 3 are not assigned.
 */
package com.calnevio.base.bean.serialize;

import org.jetbrains.annotations.NotNull;

public final class EditSendType {
    public static final int MEMO = 9;
    public static final int GROUP_ANNOUNCEMENT = 8;
    public static final int GROUP_CIRCLE = 7;
    public static final int GROUP_NAME_COLOR = 6;
    public static final int GROUP_MSG_TOP = 5;
    public static final int SIGNATURE = 4;
    public static final int GP_INFO_EDIT = 1;
    public static final int NONE = 0;
    @NotNull
    public static final EditSendType INSTANCE = new EditSendType();

    private EditSendType() {
    }
}
