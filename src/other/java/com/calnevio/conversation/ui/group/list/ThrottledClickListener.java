package com.calnevio.conversation.ui.group.list;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.database.entity.GroupInfoDatabase;
import com.calnevio.base.ext.ViewClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final GroupListAdapter adapter;
    final GroupInfoDatabase database;

    // Ignores clicks that come within delayMillis of the previous one, unless the view is Checkable.
    @Override
    public final void onClick(View clickedView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewClickUtils.getLastClickTime(this.view) > this.delayMillis || (this.view instanceof Checkable)) {
            ViewClickUtils.setLastClickTime(this.view, currentTimeMillis);
            ConstraintLayout layout = (ConstraintLayout) this.view;
            Function1<GroupInfoDatabase, Unit> clickCallback = this.adapter.getClickCallback();
            if (clickCallback != null) {
                Unit result = clickCallback.invoke(this.database);
            }
        }
    }

    public ThrottledClickListener(View view, long delayMillis, GroupListAdapter adapter, GroupInfoDatabase groupInfoDatabase) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.database = groupInfoDatabase;
    }

}
