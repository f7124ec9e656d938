/*
 * Binds liked users into avatar and name rows, and falls back to a placeholder name and an empty
 * avatar URL when a row has no user.
 */
package com.calnevio.moment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.bean.LikedUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MomentLikeAdapter extends BaseQuickAdapter<LikedUserBean, BaseViewHolder> {
    public MomentLikeAdapter() {
        super(R.layout.item_avatar_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikedUserBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ImageView avatarView=holder.getView(R.id.ivAvatar);
        TextView nameView=holder.getView(R.id.tvName);
        // A null user shows the unknown string; the name must be set here because the avatar call
        // below reads it back from the view.
        nameView.setText(item.getUser()!=null?item.getUser().getShowName(): ResourceUtils.INSTANCE.getString(R.string.unKnow));
        String avatar = item.getUser()!=null?item.getUser().getAvatar():null;
        // The avatar URL is passed as an empty string rather than null when absent, together with
        // the name text just shown.
        SimpleUtils.INSTANCE.loadAvatar(getContext(),avatar!=null?avatar:"",nameView.getText().toString(), avatarView,0L,true,false);

    }
}
