// Stand-in for FingerprintIdentify (the FingerprintIdentify library, repackaged by the app as
// com.calnevio.fingerprint and not served): fingerprint hardware is not rebuilt, so it reports
// no sensor and every identification fails to start, which sends the app lock to its password.
package com.calnevio.fingerprint;

import android.content.Context;

import com.calnevio.fingerprint.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    public void setExceptionListener(BaseFingerprint.ExceptionListener listener) {
    }

    public void setPromptTexts(String title, String subTitle, String negativeText) {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    public boolean isFingerprintEnable() {
        return false;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        listener.onStartFailed();
    }

    public void cancelIdentify() {
    }

    public void resumeIdentify() {
    }

    public void release() {
    }
}
