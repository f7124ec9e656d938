/*
 * Binds each GroupInfoDatabase entry into the item_group_list layout: the name view shows the
 * group name with its expiry time, the icon shows the group avatar, and the child container gets a
 * throttled click listener. Callers store a click callback through the getter and setter. Each
 * row's listener receives this adapter together with its item.
 */
package com.calnevio.conversation.ui.group.list;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.database.entity.GroupInfoDatabase;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ImageLoader;
import com.calnevio.base.view.wight.PrettyVipNameView;
import com.calnevio.conversation.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import i.f0.d.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupListAdapter extends BaseQuickAdapter<GroupInfoDatabase, BaseViewHolder> {
    /**
     * Stays null until setClickCallback is called; rows bound before then still get listeners.
     */
    private Function1<? super GroupInfoDatabase, Unit> clickCallback;

    public GroupListAdapter() {
        // Only the item layout is given; the data list is left at its default.
        super(R.layout.item_group_list, null, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupInfoDatabase item) {
        l_2.e(holder, "holder");
        l_2.e(item, "item");
        ((PrettyVipNameView) holder.getView(R.id.tvName)).setNameAndExpire(item.getGroupName(), item.getPrettyExpireTm());
        // Loads the avatar into the icon view with the shared list filters, passing the group id
        // along with the image source.
        ImageLoader.loadImage(ImageLoader.listFilters, getContext(), item.getGid(), (ImageView) holder.getView(R.id.iv), item.getGroupAvatar(), null, false, null, 112, null);
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.clChild);
        ViewClickUtils.prepareClickThrottle(constraintLayout);
        ViewClickUtils.prepareClickThrottle(constraintLayout);
        // A new listener is built on every bind with the current item, so a recycled view carries
        // the row it now shows; 800 ms is the window handed to the listener.
        constraintLayout.setOnClickListener(new ThrottledClickListener(constraintLayout, 800L, this, item));
    }

    public final Function1<GroupInfoDatabase, Unit> getClickCallback() {
        // Narrows the stored wildcard type to the exact function type; returns null when no
        // callback was set.
        return (Function1<GroupInfoDatabase, Unit>) this.clickCallback;
    }

    public final void setClickCallback(Function1<? super GroupInfoDatabase, Unit> clickCallback) {
        this.clickCallback = clickCallback;
    }

}
