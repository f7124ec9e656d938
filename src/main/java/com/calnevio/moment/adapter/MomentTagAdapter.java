/*
 * Binds custom topic rows that show each tag and its formatted total count; a tap anywhere on the
 * row passes that row's item to onTagClick. The listener is read when the click happens, so it can
 * be set or swapped after rows are bound, and taps do nothing while it is null.
 */
package com.calnevio.moment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MomentTagAdapter extends BaseQuickAdapter<MomentTagBean, BaseViewHolder> {
    public MomentTagAdapter() {
        super(R.layout.item_custom_moment_tag);
    }

    /**
     * Null until setOnTagClick is called.
     */
    private Function1<? super MomentTagBean, Unit> onTagClick;

    @Override
    protected void convert(BaseViewHolder holder, MomentTagBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ConstraintLayout pRoot=holder.getView(R.id.parentTag);
        TextView tvName=holder.getView(R.id.tvTagName);
        // The total count fills the moment_num format string, so its wording comes from resources.
        holder.setText(R.id.tvTagHint,UiUtil.INSTANCE.getString(R.string.moment_num,item.getTotalCount()));
        tvName.setText(item.getTag());

        // These row clicks are not throttled, so each tap reaches the listener.
        pRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<MomentTagBean, Unit> listener = getOnTagClick();
                if (listener != null) {
                    Unit invoke = listener.invoke(item);
                }
            }
        });

    }

    public final Function1<MomentTagBean, Unit> getOnTagClick() {
        return (Function1<MomentTagBean, Unit>) this.onTagClick;
    }

    public final void setOnTagClick(Function1<? super MomentTagBean, Unit> listener) {
        this.onTagClick = listener;
    }
}
