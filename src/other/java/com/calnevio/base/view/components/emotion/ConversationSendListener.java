/*
 * Forwards a click on the send button to the stored EmotionActionListener's onSendClick and
 * ignores which view was clicked.
 */
package com.calnevio.base.view.components.emotion;

import android.view.View;

final class ConversationSendListener implements View.OnClickListener {
    final EmotionActionListener listener;

    @Override
    public final void onClick(View it) {
        this.listener.onSendClick();
    }

    ConversationSendListener(EmotionActionListener listener) {
        this.listener = listener;
    }
}
