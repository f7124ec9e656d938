/*
 * Starts the join request for the group shown by GroupTipFindDetailActivity when its apply button
 * is tapped. The click only puts the activity's cached btnApply into its loading state; the
 * activity registers an OnLoadingListener on that button whose onStart sends applyJoin, and its
 * result and error observers later stop the loading.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.view.btn.LoadingButton;
import com.calnevio.conversation.R;

public final class ApplyButtonClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final GroupTipFindDetailActivity activity;

    public ApplyButtonClickListener(View view, long delayMills, GroupTipFindDetailActivity activity) {
        this.targetView = view;
        this.delayMillis = delayMills;
        this.activity = activity;

    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores repeated clicks within delayMillis
        if (currentTimeMillis - ViewClickUtils.getLastClickTime(targetView) > delayMillis || targetView instanceof Checkable) {
            ViewClickUtils.setLastClickTime(targetView, currentTimeMillis);
            LoadingButton loadingButton = (LoadingButton) targetView;
            // The button is fetched again through the activity's view cache and not from
            // targetView, so startLoading acts on whatever view R.id.btnApply resolves to in the
            // activity.
            LoadingButton btnApply = (LoadingButton) activity.findCachedViewById(R.id.btnApply);
            btnApply.startLoading();
        }
    }
}
