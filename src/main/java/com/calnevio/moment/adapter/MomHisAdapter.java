/*
 * Binds search history entries into rows that show each entry's name; the host handles taps
 * through the adapter's child click listener.
 */
package com.calnevio.moment.adapter;

import com.calnevio.base.database.entity.MomSearchHisTable;
import com.calnevio.moment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MomHisAdapter extends BaseQuickAdapter<MomSearchHisTable, BaseViewHolder> {
    public MomHisAdapter() {
        super(R.layout.item_mom_history_topic);
        // Both ids are registered, so the host tells a tap on the close icon from a tap on the row
        // by view id.
        addChildClickViewIds(R.id.imgHisClose, R.id.hisRoot);
    }

    @Override
    protected void convert(BaseViewHolder holder, MomSearchHisTable item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvHisName, item.getHisName());
    }

}
