/*
 * Immutable pair of flags from a version check, whether an update is needed and whether the check
 * was initiative; equality and hashing use both.
 */
package com.calnevio.base.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionCheckResultEntity {
    private final boolean isInitiative;
    private final boolean isNeedUpdate;

    /**
     * Argument order is isNeedUpdate then isInitiative, the reverse of the field declarations, so
     * swapped arguments still compile without error.
     */
    public VersionCheckResultEntity(boolean isNeedUpdate, boolean isInitiative) {
        this.isNeedUpdate = isNeedUpdate;
        this.isInitiative = isInitiative;
    }

    public final boolean isInitiative() {
        return this.isInitiative;
    }

    public final boolean isNeedUpdate() {
        return this.isNeedUpdate;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionCheckResultEntity)) {
            return false;
        }
        VersionCheckResultEntity versionCheckResultEntity = (VersionCheckResultEntity)obj;
        if (this.isNeedUpdate != versionCheckResultEntity.isNeedUpdate) {
            return false;
        }
        return this.isInitiative == versionCheckResultEntity.isInitiative;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1 and the result is need*31 + initiative, so the four states hash
        // to 0, 1, 31 and 32; need true with initiative false gives 31.
        byte b = (byte)(this.isNeedUpdate  ? 1 : 0);
        if (b != 0) {
            b = 1;
        }
        byte b2 = (byte)(this.isInitiative ? 1 : 0);
        if (b2 == 0) {
            b2 = 0;
        } else {
            b2 = 1;
        }
        return (b * 31) + b2;
    }

    @Override
    @NotNull
    public String toString() {
        return "VersionCheckResultEntity(isNeedUpdate=" + this.isNeedUpdate + ", isInitiative=" + this.isInitiative + ")";
    }
}
