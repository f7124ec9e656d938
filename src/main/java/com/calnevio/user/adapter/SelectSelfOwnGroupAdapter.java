/*
 * Binds each group row in a single-choice list: the avatar, the name, a formatted id, and a
 * checkbox that mirrors the item's selected flag. Each bind attaches a ThrottledClickListener to
 * the row container. That listener changes the selected flags in this adapter's data and notifies
 * the changed positions, so the checkboxes update when those rows are bound again. getSelectedItem
 * reads the same flags back from the data list.
 */
package com.calnevio.user.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.bean.GroupSelectItem;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SelectSelfOwnGroupAdapter extends BaseQuickAdapter<GroupSelectItem, BaseViewHolder> {
    public SelectSelfOwnGroupAdapter() {
        // The base adapter inflates this one layout for every row.
        super(R.layout.item_selecet_self_group);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupSelectItem groupSelectItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(groupSelectItem, "item");
        SimpleUtils.INSTANCE.loadGroupAvatar(getContext(), groupSelectItem.getGroupInfo().getGid(), (ImageView) baseViewHolder.getView(R.id.ivAvatar), groupSelectItem.getGroupInfo().getGroupAvatar(), groupSelectItem.getGroupInfo().getGroupName(), true, null);
        baseViewHolder.setText(R.id.tvName, groupSelectItem.getGroupInfo().getGroupName());
        // The group_id_def format string gets the group's xid as its argument.
        baseViewHolder.setText(R.id.tvId, getContext().getString(R.string.group_id_def, groupSelectItem.getGroupInfo().getXid()));
        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getView(R.id.cLayoutItem);
        ((CheckBox) baseViewHolder.getView(R.id.cb)).setChecked(groupSelectItem.isSelected());
        ViewClickUtils.forbidAccessibility(constraintLayout);
        // A new listener is made on every bind, so it always holds the item currently shown in
        // this row. Clicks within 800 ms of the last one recorded for the row are dropped.
        constraintLayout.setOnClickListener(new ThrottledClickListener(constraintLayout, 800L, this, groupSelectItem));
    }

    /**
     * Scans the data in list order and returns the first selected item. It returns null when the
     * list is empty or nothing is selected.
     */
    public final GroupSelectItem getSelectedItem() {
        for (GroupSelectItem groupSelectItem : getData()) {
            if (groupSelectItem.isSelected()) {
                return groupSelectItem;
            }
        }
        return null;
    }
}
