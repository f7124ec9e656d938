/*
 * Forwards a click on the delete button to the stored EmotionActionListener's onDeleteClick and
 * ignores which view was clicked.
 */
package com.calnevio.base.view.components.emotion;

import android.view.View;

final class ConversationDeleteListener implements View.OnClickListener {
    final EmotionActionListener listener;

    @Override
    public final void onClick(View it) {
        this.listener.onDeleteClick();
    }

    ConversationDeleteListener(EmotionActionListener listener) {
        this.listener = listener;
    }
}
