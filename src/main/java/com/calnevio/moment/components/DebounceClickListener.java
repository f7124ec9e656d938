/*
 * Debounces clicks on one tag chip. The last click time is stored per view through ViewClickUtils,
 * and a click is accepted only when more than delayMillis have passed since then; a Checkable view
 * is accepted every time. An accepted click records the new time, then reads the layout's weakly
 * held listener and passes it the chip's current text. The View passed to onClick is ignored in
 * favour of the stored view.
 */
package com.calnevio.moment.components;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.ext.ViewClickUtils;

import java.lang.ref.WeakReference;

/* Forwards tag clicks to the layout's listener, ignoring repeats within the delay. */
public final class DebounceClickListener implements View.OnClickListener {

    final View view;
    final long delayMillis;
    final MomentTagLayout tagLayout;
    final AppCompatTextView textView;

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long lastTime = ViewClickUtils.getLastClickTime(this.view);
        // Example with the 800 ms delay that MomentTagLayout uses: clicks at 1000 and 1500 ms are
        // 500 ms apart, so the second one is dropped.
        if (currentTime - lastTime > this.delayMillis || (this.view instanceof Checkable)) {
            ViewClickUtils.setLastClickTime(this.view, currentTime);

            WeakReference listenerRef = MomentTagLayout.getClickListenerRef(this.tagLayout);
            if (listenerRef != null) {
                MomentTagLayout.OnTagClickListener listener = (MomentTagLayout.OnTagClickListener)listenerRef.get();
                if (listener != null) {
                    listener.onTagClick(this.textView.getText().toString());
                }
            }
        }

    }

    public DebounceClickListener(View view, long delayMillis, MomentTagLayout tagLayout, AppCompatTextView appCompatTextView) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.tagLayout = tagLayout;
        this.textView = appCompatTextView;
    }
}
