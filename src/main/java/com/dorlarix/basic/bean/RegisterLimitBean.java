/*
 * Mutable pair of a long time and an int count, with value equality and a matching hash over both
 * fields.
 */
package com.dorlarix.basic.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegisterLimitBean {
    private long time;
    private int count;

    public RegisterLimitBean(long time, int count) {
        this.time = time;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterLimitBean)) {
            return false;
        }
        final RegisterLimitBean registerLimitBean = (RegisterLimitBean)o;
        // Changing either field through a setter changes equality and hash, which matters while
        // the bean is a set or map key.
        if (this.time != registerLimitBean.time) {
            return false;
        }
        return this.count == registerLimitBean.count;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits by XORing its high and low halves, then mixes in
        // count; for example time 1L<<32 folds to 1, and count 2 gives 1*31+2 = 33.
        final int n3 = (int)(this.time ^ this.time >>> 32);
        return n3 * 31 + this.count;
    }

    @NotNull
    @Override
    public String toString() {
        return "RegisterLimitBean(tm=" + this.time + ", count=" + this.count + ")";
    }
}
