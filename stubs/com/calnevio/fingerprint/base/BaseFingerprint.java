// Stand-in for BaseFingerprint of the FingerprintIdentify library that the app repackaged as
// com.calnevio.fingerprint; only its listener interfaces are called.
package com.calnevio.fingerprint.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailed();

        void onCanceled();
    }

    public interface ExceptionListener {
        void onException(Throwable exception);
    }
}
