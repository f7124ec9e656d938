package com.dalsanor.webrtclib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Tells the call in progress when the phone rings or a phone call starts, so it can give way.
 * Declared in the manifest for android.intent.action.PHONE_STATE.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Static, so the call service that sets it hears the broadcasts of any receiver instance; null
     * means nobody listens.
     */
    public static PhoneStateListener listener;

    public interface PhoneStateListener {
        void onPhoneCall();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        PhoneStateListener current = listener;
        if (null != current && (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state))) {
            current.onPhoneCall();
        }
    }
}
