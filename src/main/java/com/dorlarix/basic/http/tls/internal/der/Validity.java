/*
 * Immutable pair of notBefore and notAfter long values with value-based equality: two instances
 * are equal exactly when both fields match, and toString prints both fields.
 */
package com.dorlarix.basic.http.tls.internal.der;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 有效期
 */
public  final class Validity {
    private final long notBefore;
    private final long notAfter;

    public Validity(long notBefore, long notAfter){
            this.notBefore = notBefore;
            this.notAfter = notAfter;
        }

    @Override
    public int hashCode() {
        // The hash mixes only the low 32 bits of each field, so Validity(1, 2) gives 31 × 1 + 2 =
        // 33. Equal instances always get the same hash.
        int result = 0;
        result = result * 31 + (int)this.notBefore;
        result = result * 31 + (int)this.notAfter;
        return result;
    }

    public final long getNotAfter() {
        return this.notAfter;
    }

    public final long getNotBefore() {
        return this.notBefore;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof Validity)) {
                return false;
            } else {
                Validity validity = (Validity)other;
                if (!(this.notBefore == validity.notBefore)) {
                    return false;
                } else {
                    return this.notAfter == validity.notAfter;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "Validity(notBefore=" + this.notBefore + ", notAfter=" + this.notAfter + ")";
    }
}
