/*
 * Collects device identifiers (IMEI and MEID lists, IMSI, Android ID) and SIM details into a
 * PhoneInfo value. getPhoneInfo is the entry point: it reads carrier and device fields through the
 * utilcode helpers and calls getImeiList and getMeidList. Both list methods run the same cascade:
 * permission check, Android 10 cutoff, per-slot TelephonyManager queries on Android 8+, a
 * reflective system-property read below that, and finally getDeviceId. Each step returns as soon
 * as it applies, so the lists are empty without READ_PHONE_STATE or on Android 10 and above.
 */
package com.dorlarix.basic.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.dorlarix.basic.ext.tryLogOrElse
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object PhoneUtil {
    /**
     * Returns at most two IMEIs in slot order; the list is empty when the permission is missing,
     * on Android 10+, or when no TelephonyManager is available.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getImeiList(context: Context): List<String> {
        val result = ArrayList<String>()
        if (!PermissionHelper.areAllGranted(Manifest.permission.READ_PHONE_STATE)) {
            //没有权限
            return result
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上不再获取IMEI
            return result
        }

        val tm = SystemServiceUtil.getTelephonyManager(context) ?: return result
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //第一张sim卡的IMEI
            var imei = tm.getImei(0)
            if (!imei.isNullOrEmpty()) {
                result.add(imei)
            }
            //第二张sim卡的IMEI
            imei = tm.getImei(1)
            // Slot 1 is added only if it differs from the last entry, so "A","A" gives [A]; when
            // slot 0 was empty the comparison is against null and slot 1 is still added.
            if (!imei.isNullOrEmpty() && result.lastOrNull() != imei) {
                result.add(imei)
            }
            return result
        }
        // Below Android 8 the ril.gsm.imei property is read first; it may hold one value or two
        // comma-separated ones, and a non-empty read ends the method here.
        var result1: String = getSystemPropertyByReflect("ril.gsm.imei")
        if (!result1.isNullOrEmpty()) {
            val imeiArray: Array<String> = result1.split(",".toRegex()).toTypedArray()
            // With two different entries each non-empty one is kept: "A,B" gives [A, B] and ",B"
            // gives [B]; a single value or an equal pair such as "A,A" keeps only the first
            // element.
            if (imeiArray.size == 2 && imeiArray[0] != imeiArray[1]) {
                //双卡手机判断,避免出现取出双卡中,一卡有号一卡没号的情况
                if (imeiArray[0].isNotEmpty()) {
                    result.add(imeiArray[0])
                }
                if (imeiArray[1].isNotEmpty()) {
                    result.add(imeiArray[1])
                }
            } else {
                result.add(imeiArray[0])
            }
            return result
        }
        var result2: String

        // Reached only when the property is empty: the no-argument call covers the default slot
        // and the reflective getDeviceId(int) asks for slot 1; any of the caught reflection
        // failures leaves slot 1 as "".
        result1 = tm.getDeviceId() ?: ""
        try {
            result2 = tm.javaClass.getMethod("getDeviceId", Int::class.java).invoke(tm, 1) as? String ?: ""
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            result2 = ""
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            result2 = ""
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            result2 = ""
        }

        // Values shorter than 15 characters are cleared, so a 14-character value becomes "" and is
        // not added below.
        if (result1 != null && result1.length < 15) {
            result1 = ""
        }
        if (result2 != null && result2.length < 15) {
            result2 = ""
        }
        if (result1.isNotEmpty()) {
            result.add(result1)
        }
        if (result2.isNotEmpty()) {
            result.add(result2)
        }
        return result
    }

    /**
     * Same cascade as getImeiList but for MEIDs, using getMeid per slot on Android 8+ and the
     * ril.cdma.meid property below that.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getMeidList(context: Context): List<String> {
        val result = ArrayList<String>()
        if (!PermissionHelper.areAllGranted(Manifest.permission.READ_PHONE_STATE)) {
            //没有权限
            return result
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上不再获取MEID
            return result
        }

        val tm = SystemServiceUtil.getTelephonyManager(context) ?: return result

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //第一张sim卡的MEID
            var imei = tm.getMeid(0)
            if (!imei.isNullOrEmpty()) {
                result.add(imei)
            }
            //第二张sim卡的MEID
            imei = tm.getMeid(1)
            if (!imei.isNullOrEmpty() && result.lastOrNull() != imei) {
                result.add(imei)
            }
            return result
        }
        // The comma-split rules match the IMEI case: a distinct pair keeps its non-empty entries,
        // otherwise only the first element is kept.
        var result1: String = getSystemPropertyByReflect("ril.cdma.meid")
        if (!result1.isNullOrEmpty()) {
            val imeiArray: Array<String> = result1.split(",".toRegex()).toTypedArray()
            if (imeiArray.size == 2 && imeiArray[0] != imeiArray[1]) {
                //双卡手机判断,避免出现取出双卡中,一卡有号一卡没号的情况
                if (imeiArray[0].isNotEmpty()) {
                    result.add(imeiArray[0])
                }
                if (imeiArray[1].isNotEmpty()) {
                    result.add(imeiArray[1])
                }
            } else {
                result.add(imeiArray[0])
            }
            return result
        }
        var result2: String
        result1 = tm.getDeviceId() ?: ""

        try {
            // Same reflective lookup as for IMEI, queried for slot 1.
            result2 = tm.javaClass.getMethod("getDeviceId", Int::class.java).invoke(tm, 1) as? String ?: ""
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            result2 = ""
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            result2 = ""
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            result2 = ""
        }

        // Unlike the IMEI fallback, only values of exactly 14 characters survive; a 15-character
        // value is cleared here.
        if (result1 != null && result1.length != 14) {
            result1 = ""
        }
        if (result2 != null && result2.length != 14) {
            result2 = ""
        }
        if (result1.isNotEmpty()) {
            result.add(result1)
        }
        if (result2.isNotEmpty()) {
            result.add(result2)
        }
        return result
    }

    /**
     * Permission is checked at runtime through PermissionHelper, both here and inside the list
     * methods, which is why the missing-permission lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun getPhoneInfo(context: Context): PhoneInfo {
        val isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val androidId = DeviceUtils.getAndroidID()
        val phoneType = phoneTypeName(PhoneUtils.getPhoneType())
        // A null or empty SIM operator name falls back to the value from getSimOperatorByMnc.
        var operatorName = PhoneUtils.getSimOperatorName() ?: ""
        if (operatorName.isEmpty()) {
            operatorName = PhoneUtils.getSimOperatorByMnc() ?: ""
        }

        val simCountryIso = SystemServiceUtil.getTelephonyManager(context)?.simCountryIso

        val hasPermission = PermissionHelper.areAllGranted(Manifest.permission.READ_PHONE_STATE)

        // Both lists are computed before the permission branch, but they only reach the result
        // when the permission is granted and the device is below Android 10.
        val imeiList = getImeiList(context).toTypedArray()
        val meidList = getMeidList(context).toTypedArray()
        //如果已经取得权限则获取imsi信息
        if (hasPermission && !isQ) {
            // IMSI is queried only in this branch; phoneNumber is always passed as "".
            val imsi = PhoneUtils.getIMSI() ?: ""
            return PhoneInfo(
                hasPermission,
                isQ,
                imeiList,
                meidList,
                androidId,
                "",
                imsi,
                phoneType,
                operatorName,
                simCountryIso ?: ""
            )
        }
        // Without the permission or on Android 10+, identifiers are blank (empty IMEI and MEID
        // arrays, empty IMSI) while Android ID, phone type, operator and SIM country are still
        // filled in.
        return PhoneInfo(
            hasPermission,
            isQ,
            arrayOf(),
            arrayOf(),
            androidId,
            "",
            "",
            phoneType,
            operatorName,
            simCountryIso ?: ""
        )
    }


    /**
     * Maps TelephonyManager phone-type constants to labels; any other value becomes "Unknown".
     */
    private fun phoneTypeName(phoneType: Int): String {
        return when (phoneType) {
            TelephonyManager.PHONE_TYPE_NONE -> "NONE"
            TelephonyManager.PHONE_TYPE_GSM -> "GSM"
            TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
            TelephonyManager.PHONE_TYPE_SIP -> "SIP"
            else -> "Unknown"
        }
    }

    /**
     * Reads a hidden android.os.SystemProperties value by reflection, calling get(key, "") so an
     * unset key yields ""; if the lookup throws, the second lambda given to tryLogOrElse supplies
     * "".
     */
    private fun getSystemPropertyByReflect(key: String): String {
        return tryLogOrElse({
            var clz: Class<*> = Class.forName("android.os.SystemProperties")
            var get: Method = clz.getMethod("get", *arrayOf(String::class.java, String::class.java))
            // get is static, so the receiver passed to invoke is ignored.
            get.invoke(clz, key, "") as String
        }, { "" })
    }

    /**
     * Snapshot returned by getPhoneInfo; every field has a false or empty default, so a blank
     * instance can be built with no arguments.
     */
    data class PhoneInfo(
        val hasPermission: Boolean = false,
        val androidQ: Boolean = false,
        val imeiList: Array<String> = arrayOf(),
        val meidList: Array<String> = arrayOf(),
        val androidId: String = "",
        val phoneNumber: String = "",
        val imsi: String = "",
        val phoneType: String = "",
        val operatorName: String = "",
        val simCountry: String = "",
    ) {
        /**
         * Overridden because the generated data-class equals would compare the two arrays by
         * reference; contentEquals compares them element by element, so instances with equal IMEI
         * and MEID contents are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PhoneInfo

            if (hasPermission != other.hasPermission) return false
            if (androidQ != other.androidQ) return false
            if (!imeiList.contentEquals(other.imeiList)) return false
            if (!meidList.contentEquals(other.meidList)) return false
            if (androidId != other.androidId) return false
            if (phoneNumber != other.phoneNumber) return false
            if (imsi != other.imsi) return false
            if (phoneType != other.phoneType) return false
            if (operatorName != other.operatorName) return false
            if (simCountry != other.simCountry) return false

            return true
        }

        /**
         * Uses contentHashCode for the arrays so that instances equal under equals also share a
         * hash code, folding each field in with the usual 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = hasPermission.hashCode()
            result = 31 * result + androidQ.hashCode()
            result = 31 * result + imeiList.contentHashCode()
            result = 31 * result + meidList.contentHashCode()
            result = 31 * result + androidId.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + imsi.hashCode()
            result = 31 * result + phoneType.hashCode()
            result = 31 * result + operatorName.hashCode()
            result = 31 * result + simCountry.hashCode()
            return result
        }
    }
}
