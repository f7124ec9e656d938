/*
 * A BaseViewHolder subclass whose only constructor passes null to the parent.
 */
package com.calnevio.moment.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MomentViewHolder extends BaseViewHolder {
    protected MomentViewHolder() {
        super(null);
    }
}
