/*
 * Maps an approval outcome, given as a flag or a status code, to the localized approved or
 * rejected text.
 */
package com.calnevio.base.bean.serialize;

import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.R;

import org.jetbrains.annotations.NotNull;

public final class GroupManagementKt {

    @NotNull
    public static final String getOpinionString(boolean approved) {
        return approved
                ? UiUtil.instance.getString2(R.string.approved)
                : UiUtil.instance.getString2(R.string.rejected);
    }

    /**
     * Only a status equal to GmStatus.APPROVED's value yields approved; every other int, unknown
     * ones included, yields rejected.
     */
    @NotNull
    public static final String getOpinionString(int status) {
        return GmStatus.APPROVED.getValue() == status
                ? UiUtil.instance.getString2(R.string.approved)
                : UiUtil.instance.getString2(R.string.rejected);
    }
}
