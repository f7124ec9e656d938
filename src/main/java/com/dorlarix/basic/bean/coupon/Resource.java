/*
 * Immutable pair of two int ids, icon and name, set only through the constructor and compared by
 * both values.
 */
package com.dorlarix.basic.bean.coupon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Resource {
    private final int iconRes;
    private final int nameRes;

    public Resource(final int iconRes, final int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        final Resource resource = (Resource)o;
        // Both ints must match; a null or non-Resource argument already fails the instanceof
        // check.
        return this.iconRes == resource.iconRes && this.nameRes == resource.nameRes;
    }

    @Override
    public int hashCode() {
        final int n2 = this.iconRes;
        // The hash is iconRes*31 + nameRes; for example (2, 3) gives 65, while the swapped pair
        // (3, 2) gives 95, so order matters.
        return n2 * 31 + this.nameRes;
    }

    @NotNull
    @Override
    public String toString() {
        return "Resource(iconRes=" + this.iconRes + ", nameRes=" + this.nameRes + ")";
    }
}
