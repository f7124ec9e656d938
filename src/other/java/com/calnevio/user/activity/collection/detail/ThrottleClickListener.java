/*
 * Handles taps on the collection detail view, dropping any that come within intervalMillis of the
 * last accepted tap on the same view unless that view is Checkable. An accepted tap records its
 * time through ViewClickUtils and then acts on the host activity's item by type. Text does
 * nothing, audio starts playback through the view model on the detail view's audio icon, and any
 * other type is opened by the view model.
 */
package com.calnevio.user.activity.collection.detail;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnevio.base.bean.serialize.CollectSerializable;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.view.collection.CollectionDetailView;
import com.calnevio.user.R;

public final class ThrottleClickListener implements View.OnClickListener {
    final View clickView;
    final long intervalMillis;
    final CollectionDetailActivity hostActivity;

    public ThrottleClickListener(View clickView, long intervalMillis, CollectionDetailActivity hostActivity) {
        this.clickView = clickView;
        this.intervalMillis = intervalMillis;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The gap must be strictly greater: with 800 ms and a last tap at 1000, a tap at 1800 is
        // ignored, and one at 1900 is accepted and becomes the new reference.
        if (currentTime - ViewClickUtils.getLastClickTime(this.clickView) > this.intervalMillis
                || this.clickView instanceof Checkable) {
            ViewClickUtils.setLastClickTime(this.clickView, currentTime);
            // clickView has to be a CollectionDetailView, or this cast throws.
            CollectionDetailView detail = (CollectionDetailView) this.clickView;
            CollectSerializable collect = CollectionDetailActivity.getCollectInfo(this.hostActivity);
            if (collect != null) {
                switch (collect.getType()) {
                    case MT_Text:
                        break;
                    case MT_Audio:
                        CollectionDetailViewModel viewModel = CollectionDetailActivity.getViewModel(
                                this.hostActivity);
                        CollectionDetailActivity it = this.hostActivity;
                        AppCompatImageView iv = ((CollectionDetailView) it.getView(R.id.detail)).audioImageView();
                        viewModel.startAudio(it, iv);
                        break;
                    default:
                        CollectionDetailActivity.getViewModel(this.hostActivity).openCollect(collect);
                        break;
                }
            }
        }
    }
}
