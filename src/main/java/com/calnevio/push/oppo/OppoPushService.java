/*
 * Receives HeyTap push data messages, lets the base class handle each one first, then reads its
 * content and returns early when the message is null or the content is empty.
 */
package com.calnevio.push.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * Oppo推送服务
 */
public final class OppoPushService extends DataMessageCallbackService {


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        if (dataMessage == null) {
            return;
        }
        String content = dataMessage.getContent();
        if (TextUtils.isEmpty(content)) return;

    }
}
