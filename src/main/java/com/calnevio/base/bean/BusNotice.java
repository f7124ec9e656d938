/*
 * Immutable value pairing an id with an agree flag; equality, hashing and text are all built from
 * both fields.
 */
package com.calnevio.base.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BusNotice {
    private final long fid;
    private final boolean agree;

    public BusNotice(long fid, boolean agree) {
        this.fid = fid;
        this.agree = agree;
    }

    public final boolean getAgree() {
        return this.agree;
    }

    public final long getFid() {
        return this.fid;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BusNotice)) {
            return false;
        } else {
            // Two notices are equal only when both fid and agree match.
            BusNotice notice = (BusNotice)other;
            if (this.fid != notice.fid) {
                return false;
            } else {
                return this.agree == notice.agree;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is Long.hashCode(fid) times 31 plus 1 when agree is true: fid 2 with agree true
        // gives 2*31+1 = 63, so equal notices always hash alike.
        int result = Long.hashCode(this.fid) * 31;
        byte agreeHash = (byte)(this.agree ? 1 : 0);
        if (agreeHash != 0) {
            agreeHash = 1;
        }

        return result + agreeHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "BusNotice(fid=" + this.fid + ", agree=" + this.agree + ')';
    }
}
