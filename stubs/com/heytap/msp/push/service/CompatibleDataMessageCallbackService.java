// Stand-in for OPPO's CompatibleDataMessageCallbackService (heytap push SDK, not served): the service
// older OPPO push services bind to hand over pass-through messages; a subclass overrides processMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
