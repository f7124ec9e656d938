/*
 * Answers runtime questions about the device: whether Build.VERSION.SDK_INT reaches a given API
 * level, and whether any supported ABI is x86 or x86_64. Every check reads the Build fields again
 * on each call, and the object keeps no state.
 */
package com.calnevio.base.utils

import android.annotation.SuppressLint
import android.os.Build

object SdkVersionUtil {


    /** This object, for callers that write `SdkVersionUtil.instance`. */
    @JvmField
    val instance: SdkVersionUtil = this

    @SuppressLint("AnnotateVersionCheck")
    fun isAtLeastApi25(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAtLeastApi26(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAtLeastApi28(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun isAtLeastApi23(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isAtLeastApi24(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAtLeastApi29(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAtLeastApi30(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private const val abiX86 = "x86"
    private const val abiX86_64 = "x86_64"

    fun isNotX86(): Boolean {
        val supportedAbis = Build.SUPPORTED_ABIS
        // A null or empty ABI list returns false, so an unknown ABI list is treated the same as an
        // x86 device.
        if (supportedAbis.isNullOrEmpty()) {
            return false
        }
        supportedAbis.forEach {
            // return@forEach only skips this blank entry. The plain return false below leaves the
            // whole function at the first x86 or x86_64 match, compared without regard to case.
            if (it.isNullOrEmpty()) {
                return@forEach
            }
            if (it.equals(abiX86, true)) {
                return false
            }
            if (it.equals(abiX86_64, true)) {
                return false
            }
        }
        return true
    }


}
