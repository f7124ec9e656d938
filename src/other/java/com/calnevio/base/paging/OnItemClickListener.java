/*
 * Item click callbacks by list position with an optional clicked view. DefaultImpls offers a no-op
 * onItemSelected that implementations may delegate to.
 */
package com.calnevio.base.paging;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnItemClickListener {

    void onItemSelected(int position);

    void onItemClick(int position, @Nullable View view);

    /**
     * 默认实现
     */
    public static final class DefaultImpls {
        public static void onItemSelected(@NotNull OnItemClickListener $this, int position) {
        }
    }
}
