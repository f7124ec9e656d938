/*
 * Value holder for maximum and minimum width and height, compared and hashed field by field in the
 * order maxWidth, maxHeight, minWidth, minHeight.
 */
package com.dorlarix.basic.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitSize {
    private int maxWidth;
    private int maxHeight;
    private int minWidth;
    private int minHeight;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof LimitSize)) {
            return false;
        }
        final LimitSize limitSize = (LimitSize)o;
        if (this.maxWidth != limitSize.maxWidth) {
            return false;
        }
        if (this.maxHeight != limitSize.maxHeight) {
            return false;
        }
        if (this.minWidth != limitSize.minWidth) {
            return false;
        }
        return this.minHeight == limitSize.minHeight;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier fold over the same four fields that equals checks, so
        // equal objects hash alike; for example fields 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        int n = this.maxWidth;
        n = 31 * n + this.maxHeight;
        n = 31 * n + this.minWidth;
        n = 31 * n + this.minHeight;
        return n;
    }

    @NotNull
    @Override
    public String toString() {
        return "LimitSize(maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + ", minWidth=" + this.minWidth + ", minHeight=" + this.minHeight + ")";
    }
}
