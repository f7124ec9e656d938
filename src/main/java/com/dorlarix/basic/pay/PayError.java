/*
 * Payment failure kinds, each carrying a message string: some messages come from string resources
 * through UiUtil.getString2, others are fixed English literals.
 */
package com.dorlarix.basic.pay;

import com.dorlarix.basic.R;
import com.dorlarix.basic.utils.UiUtil;

import org.jetbrains.annotations.NotNull;

public enum PayError {
    NONE("none"),
    /**
     * These resource lookups run once, while the enum class initializes, so getException keeps
     * returning the text captured at that moment.
     */
    INTERNAL(UiUtil.INSTANCE.getString2(R.string.pay_unknow_err)),
    CONTEXT("Activity must be null."),
    DENIED(UiUtil.INSTANCE.getString2(R.string.pay_err_denied)),
    CANCEL(UiUtil.INSTANCE.getString2(R.string.pay_cancel)),
    REPEAT(UiUtil.INSTANCE.getString2(R.string.pay_err_repeat)),
    PAYING(UiUtil.INSTANCE.getString2(R.string.pay_err_paying)),
    FAILED(UiUtil.INSTANCE.getString2(R.string.pay_failed)),
    UNSUPPORT("unsupport error."),
    UNKOWN("Unkonw error.");

    @NotNull
    private final String exception;


    private PayError(String exception) {
        this.exception = exception;
    }

    @NotNull
    public final String getException() {
        return this.exception;
    }
}
