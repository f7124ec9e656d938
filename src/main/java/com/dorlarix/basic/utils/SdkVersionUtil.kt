/*
 * Answers questions about the running device by comparing Build.VERSION.SDK_INT with fixed API
 * levels and by scanning Build.SUPPORTED_ABIS.
 */
package com.dorlarix.basic.utils

import android.annotation.SuppressLint
import android.os.Build

object SdkVersionUtil {

    /** This object, for callers that write `SdkVersionUtil.instance` (Java: `SdkVersionUtil.getInstance()`). */
    @JvmStatic
    val instance: SdkVersionUtil get() = this


    /**
     * 是否始终支持;
     */
    fun isAlwaysSupported():Boolean{
        // Returns true no matter what the device is.
        return true;
    }

    /**
     * The checks compare the API level with N (24), P (28), Q (29), R (30), S (31) and TIRAMISU
     * (33). An API 30 device passes the 7, 9, 10 and 11 checks and fails the 12 and 13 checks.
     */
    fun isAndroid7OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    fun hasNoX86Abi():Boolean{
        // Returns false for a null or empty ABI list. It returns true only when the list has
        // entries and none of them is x86 or x86_64, ignoring case and skipping blank entries.
        // ["arm64-v8a"] gives true, and ["x86_64", "arm64-v8a"] gives false.
        val supportedAbis = Build.SUPPORTED_ABIS ?: return false
        if (supportedAbis.isEmpty()) {
            return false
        }
        for (abi in supportedAbis) {
            if (null == abi || abi.isEmpty()) {
                continue
            }
            if ("x86".equals(abi, ignoreCase = true)) {
                return false
            }
            if ("x86_64".equals(abi, ignoreCase = true)) {
                return false
            }
        }
        return true
    }
    @SuppressLint("AnnotateVersionCheck")
    fun isAndroid9OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAndroid10OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    @SuppressLint("AnnotateVersionCheck")
    fun isAndroid11OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
    @SuppressLint("AnnotateVersionCheck")
    fun isAndroid12OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
    @SuppressLint("AnnotateVersionCheck")
    fun isAndroid13OrLater():Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
