/*
 * Picks SDK app ids and keys once, when the class initializes, from two build flags read through
 * FeatureUtil. It serves them through getters on the INSTANCE singleton. The fields are static
 * final, so the choice is fixed for the life of the process.
 */
package com.dorlarix.basic.constans;

import com.dorlarix.basic.utils.FeatureUtil;

import org.jetbrains.annotations.NotNull;

public final class SdkConfig {
    @NotNull
    public static final SdkConfig INSTANCE = new SdkConfig();

    @NotNull
    private static final String xiaomiAppId;
    @NotNull
    private static final String xiaomiAppKey;
    @NotNull
    private static final String tencentAppId;
    @NotNull
    private static final String tencentAppIdAlt;
    @NotNull
    private static final String wechatAppId;
    static {
        FeatureUtil featureUtil = FeatureUtil.INSTANCE;
        // The channel-specific Xiaomi and Tencent values apply only when the build is not overseas
        // and is on the alt channel. An overseas build takes the default value even if
        // isAltChannel is true.
        xiaomiAppId = !featureUtil.isOverseasBuild(null)
            && featureUtil.isAltChannel(null)
            ? "YOUR_XIAOMI_APP_ID_CHANNEL"
            : "YOUR_XIAOMI_APP_ID";
        xiaomiAppKey = !featureUtil.isOverseasBuild(null)
            && featureUtil.isAltChannel(null)
            ? "YOUR_XIAOMI_APP_KEY_CHANNEL"
            : "YOUR_XIAOMI_APP_KEY";
        tencentAppId = !featureUtil.isOverseasBuild(null)
            && featureUtil.isAltChannel(null)
            ? "YOUR_TENCENT_APP_ID_CHANNEL"
            : "YOUR_TENCENT_APP_ID";
        // Here the overseas flag wins over the channel: an overseas build with the alt channel set
        // still yields the OVERSEAS value, and with neither flag set the default is used.
        wechatAppId = featureUtil.isOverseasBuild(null)
            ? "YOUR_WECHAT_APP_ID_OVERSEAS"
            : featureUtil.isAltChannel(null)
            ? "YOUR_WECHAT_APP_ID_CHANNEL"
            : "YOUR_WECHAT_APP_ID";
        tencentAppIdAlt = featureUtil.isOverseasBuild(null)
            ? "YOUR_TENCENT_ALT_APP_ID_OVERSEAS"
            : featureUtil.isAltChannel(null)
            ? "YOUR_TENCENT_ALT_APP_ID_CHANNEL"
            : "YOUR_TENCENT_ALT_APP_ID";
    }

    private SdkConfig() {
    }

    @NotNull
    public final String getTencentAppId() {
        return tencentAppId;
    }

    @NotNull
    public final String getXiaomiAppId() {
        return xiaomiAppId;
    }

    @NotNull
    public final String getXiaomiAppKey() {
        return xiaomiAppKey;
    }

    @NotNull
    public final String getTencentAppIdAlt() {
        return tencentAppIdAlt;
    }

    @NotNull
    public final String getWechatAppId() {
        return wechatAppId;
    }
}
