/*
 * Value pair of an encrypt type and a message type, with an id computed lazily by IdUtils.pack and
 * then cached.
 */
package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Mt {
    private final int encryptType;
    private final int msgType;
    /**
     * Zero or below means not yet computed, so a pack result of 0 or less is recomputed on every
     * getId call.
     */
    private int id;

    public final int getId() {
        if (this.id <= 0) {
            this.id = IdUtils.INSTANCE.pack(this);
        }

        return this.id;
    }

    /** Same as {@link #getId()}. */
    public final int getKey() {
        return getId();
    }

    public Mt(int encryptType, int msgType) {
        this.encryptType = encryptType;
        this.msgType = msgType;
    }

    public final int getEncryptType() {
        return this.encryptType;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    @NotNull
    public String toString() {
        return "Mt(encryptType=" + this.encryptType + ", msgType=" + this.msgType + ")";
    }

    @Override
    public int hashCode() {
        // Equality and hash use only the two types, never id; e.g. Mt(1, 2) hashes to 1 * 31 + 2 =
        // 33.
        return this.encryptType * 31 + this.msgType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Mt) {
                Mt mt = (Mt)other;
                if (this.encryptType == mt.encryptType && this.msgType == mt.msgType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
