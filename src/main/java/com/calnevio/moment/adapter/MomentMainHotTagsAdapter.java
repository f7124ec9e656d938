/*
 * Binds hot topic rows: a flag picks an optional badge, and an empty tag turns the row into a
 * see-more entry. Each bind attaches a new ThrottledTagClickListener, which looks up onTagClick
 * only when a click happens, so a listener set after binding still gets the clicks.
 */
package com.calnevio.moment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MomentMainHotTagsAdapter extends BaseQuickAdapter<MomentTagBean, BaseViewHolder> {
    public MomentMainHotTagsAdapter() {
        super(R.layout.item_moment_main_hot_tag);
    }

    /**
     * Null until setOnTagClick is called; while it is null, clicks on titles do nothing.
     */
    private Function1<? super MomentTagBean, Unit> onTagClick;

    @Override
    protected void convert(BaseViewHolder holder, MomentTagBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        TextView title=holder.getView(R.id.tvHotTitle);
        TextView tvTag=holder.getView(R.id.tvTag);
        // Types 1, 2 and 4 show the badge with their own text and background here. Any other
        // type hides it.
        tvTag.setVisibility(item.getFlag()>0?View.VISIBLE:View.GONE);
        // Flag 3, flag 5 or any other value falls to default and hides the badge again; for
        // example, flag 2 leaves it visible with the green background and the new-tag text.
        switch (item.getFlag()){
            case 1:
                //热
                tvTag.setBackgroundResource(R.drawable.bg_corners_red2_2dp);
                tvTag.setText(R.string.mom_hot_tag);
                break;
            case 2:
                //最新
                tvTag.setBackgroundResource(R.drawable.bg_corners_green_2dp);
                tvTag.setText(R.string.mom_new_tag);
                break;
            case 4:
                //推荐
                tvTag.setBackgroundResource(R.drawable.bg_corners_blue_2dp);
                tvTag.setText(R.string.recommend_tag_str);
                break;
            default:
                tvTag.setVisibility(View.GONE);
                break;
        }
        // A null or empty tag shows the see-more text in a fixed color; any other tag is shown as
        // is in the theme's title bar text color.
        if (TextUtils.isEmpty(item.getTag())){
            title.setTextColor(ResourceUtils.INSTANCE.getColor(R.color.color_007EFA));
            title.setText(ResourceUtils.INSTANCE.getString(R.string.see_more_hot_tag));
        }else{
            title.setTextColor(UiUtil.INSTANCE.getThemeColor(getContext(),R.attr.title_bar_text_color));
            title.setText(item.getTag());
        }
        ViewClickUtils.forbidAccessibility(title);
        // Clicks within 800 ms of the last accepted click on this title are dropped; an accepted
        // click passes the bound item to onTagClick.
        title.setOnClickListener(new ThrottledTagClickListener(title, 800, this, item));
    }

    public final Function1<MomentTagBean, Unit> getOnTagClick() {
        return (Function1<MomentTagBean, Unit>) this.onTagClick;
    }

    public final void setOnTagClick(Function1<? super MomentTagBean, Unit> listener) {
        this.onTagClick = listener;
    }
}
