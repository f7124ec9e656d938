// Stand-in for Pangle's TTCustomController (com.pangle.cn:ads-sdk-pro, not served): the privacy
// switches an app hands the SDK. Each default allows the access, as the SDK's does.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseMobileData() {
        return true;
    }

    public boolean isCanShowNotification() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public boolean getStoragePermission() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public LocationProvider getTTLocation() {
        return null;
    }
}
