/*
 * Mutable selection cursor holding a row, a column and a screen point, with reset to all zeros, an
 * independent copy that gets its own PointF, and an all-zero emptiness test.
 */
package com.dorlarix.basic.selection;

import android.graphics.PointF;

import org.jetbrains.annotations.NotNull;

public final class Cursor {
    private int row;
    private int column;
    /**
     * getPoint returns this live object and there is no setter, so callers move the point by
     * writing its x and y.
     */
    @NotNull
    private PointF point = new PointF();

    public final void reset() {
        this.row = 0;
        this.column = 0;
        this.point.x = 0.0F;
        this.point.y = 0.0F;
    }

    @NotNull
    public final Cursor copy() {
        Cursor cp = new Cursor();
        cp.row = this.row;
        cp.column = this.column;
        cp.point.x = this.point.x;
        cp.point.y = this.point.y;
        return cp;
    }

    @NotNull
    public final PointF getPoint() {
        return this.point;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    /**
     * A cursor deliberately placed at row 0, column 0, point (0,0) also counts as empty.
     */
    public final boolean isEmpty() {
        return this.row == 0 && this.column == 0 && this.point.x == 0.0F && this.point.y == 0.0F;
    }

    public final void setColumn(int i) {
        this.column = i;
    }

    public final void setRow(int i) {
        this.row = i;
    }
}
