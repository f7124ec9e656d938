/*
 * Collects telephony identifiers for the device and bundles them with operator, country and
 * Android ID data into a PhoneInfo value. getImeiList and getMeidList return empty lists without
 * READ_PHONE_STATE or on Android 10 and above. Otherwise they choose a source by API level:
 * slot-indexed getters from Android 8, a reflected system property from Android 5 with a reflected
 * two-argument getDeviceId as fallback, and plain deviceId below that. getPhoneInfo calls both and
 * blanks the identifier fields unless the permission is held and the device is below Android 10.
 * PhoneInfo overrides equality so its arrays compare by content.
 */
package com.calnevio.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresPermission
import com.calnevio.base.ext.tryOrDefaultLogged
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import java.lang.reflect.InvocationTargetException

/**
 * Holds no state; every call reads the permission, API level and telephony values afresh, and
 * nothing is cached between calls.
 */
object PhoneUtil {
    // 通过反射的方式获取系统属性值
    private fun getSystemPropertyByReflect(key: String): String? {
        // Invokes the static two-argument SystemProperties.get with an empty default; the class
        // object passed as receiver is ignored because the method is static. Any reflection
        // failure goes to tryOrDefaultLogged with { "" } as the default, so callers get an empty
        // string instead of an exception.
        return tryOrDefaultLogged(
            {
                @SuppressLint("PrivateApi")
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val method =
                    systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
                method.invoke(systemPropertiesClass, key, "") as String
            },
            { "" }
        )
    }

    /**
     * 获取IMEI码（双卡手机可能会有两个）
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getImeiList(context: Context): List<String> {
        val imeiList: MutableList<String> = mutableListOf()

        // Both guards return the same empty list, so a caller cannot tell a missing permission
        // from an Android 10+ device by the result alone.
        if (!PermissionHelper.hasAllPermissions(Manifest.permission.READ_PHONE_STATE)) {
            return imeiList
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return imeiList
        }

        val tm = SystemServiceUtil.getTelephonyManager(context) ?: return imeiList
        // From Android 8 the getter is queried for slots 0 and 1. The second value is skipped when
        // it equals the first, so a single-SIM device or one reporting the same value twice yields
        // one entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val deviceId1 = tm.getImei(0)
            if (!deviceId1.isNullOrEmpty()) {
                imeiList.add(deviceId1)
            }
            val deviceId2 = tm.getImei(1)
            if (!deviceId2.isNullOrEmpty() && deviceId2 != deviceId1) {
                imeiList.add(deviceId2)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val imei = getSystemPropertyByReflect("ril.gsm.imei") // 使用反射获取属性
            if (!imei.isNullOrEmpty()) {
                // Splitting "A,B" gives two distinct parts, and both are kept if non-empty. "A,A",
                // a single "A", or three parts "A,B,C" all fall to the else branch, which keeps
                // only the first part.
                val imeiArray =
                    imei.split(",".toRegex())
                        .toTypedArray() // 双卡手机用","分隔,有的手机底层厂商直接写成一样的imei,我这里只简单的拿到imei数组,并没有区分第一(二)卡的imei
                if (imeiArray.size == 2 && imeiArray[0] != imeiArray[1]) {
                    if (imeiArray[0].isNotEmpty()) {
                        imeiList.add(imeiArray[0])
                    }
                    if (imeiArray[1].isNotEmpty()) {
                        imeiList.add(imeiArray[1])
                    }
                } else {
                    imeiList.add(imeiArray[0])
                }
            } else {
                // Reached when the property is empty. The public deviceId covers the first slot,
                // and getDeviceId(int) is looked up reflectively and called with index 1 for the
                // second. Any of the three caught reflection errors leaves deviceId2 as the empty
                // string.
                var deviceId: String? = tm.deviceId
                var deviceId2 = ""
                try {
                    // 反射调用隐藏方法获取第二个设备（双卡）的IMEI值
                    val method = tm.javaClass.getMethod("getDeviceId", Int::class.javaPrimitiveType)
                    deviceId2 = method.invoke(tm, 1) as? String ?: ""
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
                // Values shorter than 15 characters are discarded; for example, a 14-character id
                // is dropped. Unlike the Android 8 branch, two equal values that pass this check
                // are both added.
                if (deviceId == null || deviceId.length < 15) {
                    deviceId = ""
                }
                if (deviceId2.length < 15) {
                    deviceId2 = ""
                }
                if (deviceId.isNotEmpty()) {
                    imeiList.add(deviceId)
                }
                if (deviceId2.isNotEmpty()) {
                    imeiList.add(deviceId2)
                }
            }
        } else {
            // Below Android 5 only the single deviceId is read, with the same 15-character
            // minimum.
            val s = tm.deviceId
            if (s != null && s.length >= 15) {
                imeiList.add(s)
            }
        }

        return imeiList
    }


    /**
     * 获取MEID码（双卡手机可能会有两个）
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getMeidList(context: Context): List<String> {
        val meidList: MutableList<String> = mutableListOf()

        if (!PermissionHelper.hasAllPermissions(Manifest.permission.READ_PHONE_STATE)) {
            return meidList
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return meidList
        }

        val tm = SystemServiceUtil.getTelephonyManager(context) ?: return meidList
        // Follows getImeiList branch for branch, using getMeid and the "ril.cdma.meid" property;
        // only the length rules in the fallback paths differ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val deviceId1 = tm.getMeid(0)
            if (!deviceId1.isNullOrEmpty()) {
                meidList.add(deviceId1)
            }
            val deviceId2 = tm.getMeid(1)
            if (!deviceId2.isNullOrEmpty() && deviceId2 != deviceId1) {
                meidList.add(deviceId2)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val meid = getSystemPropertyByReflect("ril.cdma.meid") // 使用反射获取属性
            if (!meid.isNullOrEmpty()) {
                val meidArray =
                    meid.split(",".toRegex()).toTypedArray() // 双卡手机用","分隔,有的手机底层厂商直接写成一样的meid,我这里只简单的拿到imei数组,并没有区分第一(二)卡的imei
                if (meidArray.size == 2 && meidArray[0] != meidArray[1]) {
                    if (meidArray[0].isNotEmpty()) {
                        meidList.add(meidArray[0])
                    }
                    if (meidArray[1].isNotEmpty()) {
                        meidList.add(meidArray[1])
                    }
                } else {
                    meidList.add(meidArray[0])
                }
            } else {
                var deviceId: String? = tm.deviceId
                var deviceId2 = ""
                try {
                    // 反射调用隐藏方法获取第二个设备（双卡）的MEID值
                    val method = tm.javaClass.getMethod("getDeviceId", Int::class.javaPrimitiveType)
                    deviceId2 = method.invoke(tm, 1) as? String ?: ""
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
                // The MEID path keeps only values of exactly 14 characters, while the IMEI path
                // needs at least 15. In this branch the same deviceId can therefore land in at
                // most one of the two lists.
                if (deviceId == null || deviceId.length != 14) {
                    deviceId = ""
                }
                if (deviceId2.length != 14) {
                    deviceId2 = ""
                }
                if (deviceId.isNotEmpty()) {
                    meidList.add(deviceId)
                }
                if (deviceId2.isNotEmpty()) {
                    meidList.add(deviceId2)
                }
            }
        } else {
            val s = tm.deviceId
            // The exact-14 rule applies here too, so on pre-Android 5 devices the one deviceId
            // fills the IMEI list or the MEID list, never both.
            if (s != null && s.length == 14) {
                meidList.add(s)
            }
        }

        return meidList
    }

    /**
     * Lint is suppressed because the permission is checked at runtime. PhoneUtils.getIMSI() is only
     * reached in the branch where hasPhonePermission is true.
     */
    @SuppressLint("MissingPermission")
    fun getPhoneInfo(context: Context): PhoneInfo {
        val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // phoneNumber holds the readable phone-type name and imsi holds the SIM operator name,
        // falling back to the MNC-based operator when that is empty. They end up in phoneType and
        // operatorName respectively.
        var phoneNumber = PhoneUtils.getPhoneType().getPhoneTypeName()
        var imsi = PhoneUtils.getSimOperatorName() ?: ""
        if (imsi.isEmpty()) {
            imsi = PhoneUtils.getSimOperatorByMnc() ?: ""
        }
        val simCountry = SystemServiceUtil.getTelephonyManager(context)?.simCountryIso ?: ""
        val hasPhonePermission = PermissionHelper.hasAllPermissions(
            Manifest.permission.READ_PHONE_STATE
        )
        // Both lists are sorted, so the arrays do not depend on slot order. They are built on
        // every call, and the first branch below does not use them.
        val imeiArray = getImeiList(context).sorted().toTypedArray()
        val meidArray = getMeidList(context).sorted().toTypedArray()
        val androidId = DeviceUtils.getAndroidID()

        // Identifier fields stay empty unless the permission is held and the device is below
        // Android 10. Operator, country, Android ID and phone type are filled in both branches,
        // and phoneNumber is empty in both.
        return if (!hasPhonePermission || isAndroidQ) {
            PhoneInfo(
                androidQ = isAndroidQ,
                hasPermission = hasPhonePermission,
                imeiList = emptyArray(),
                meidList = emptyArray(),
                phoneNumber = "",
                androidId = androidId,
                simCountry = simCountry,
                imsi = "",
                operatorName = imsi,
                phoneType = phoneNumber
            )
        } else {
            PhoneInfo(
                androidQ = false,
                hasPermission = true,
                imeiList = imeiArray,
                meidList = meidArray,
                phoneNumber = "",
                androidId = androidId,
                simCountry = simCountry,
                imsi = PhoneUtils.getIMSI() ?: "",
                operatorName = imsi,
                phoneType = phoneNumber
            )
        }
    }

    // 将 TelephonyManager 的电话类型常量转换为可读名称
    private fun Int.getPhoneTypeName(): String {
        // Maps the phone-type codes 0 to 3 to names; any other value, including a negative one,
        // becomes "Unknown".
        return when (this) {
            0 -> "NONE"
            1 -> "GSM"
            2 -> "CDMA"
            3 -> "SIP"
            else -> "Unknown"
        }
    }

    /** 定义了获取 phone 状态的类 */
    data class PhoneInfo(
        val hasPermission: Boolean = false,
        val androidQ: Boolean = false,
        val imeiList: Array<String> = emptyArray(),
        val meidList: Array<String> = emptyArray(),
        val androidId: String = "",
        val phoneNumber: String = "",
        val imsi: String = "",
        val phoneType: String = "", // 手机类型
        val operatorName: String = "",
        val simCountry: String = "",
    ) {
        /**
         * Overridden because the generated data-class equality would compare the two arrays by
         * reference. contentEquals compares them element by element, so two instances built from
         * identical lists are equal.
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
         * Stays consistent with equals by hashing the arrays with contentHashCode and folding all
         * ten fields in declaration order with the multiply-by-31 scheme.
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

        /**
         * Builds a multi-line dump with one labelled line per field. Arrays are printed through
         * contentToString, for example imei：[A, B], and strings other than the flags are wrapped
         * in single quotes so empty values stay visible as ''.
         */
        fun describe(): String {
            return "PhoneInfo(" +
                    "\n是否授权：$hasPermission" +
                    "\n是否是Android 10：$androidQ" +
                    "\nimei：${imeiList.contentToString()}" +
                    "\nmeid：${meidList.contentToString()}" +
                    "\nandroid id：'$androidId'" +
                    "\n手机号码：'$phoneNumber'" +
                    "\nimsi：'$imsi'" +
                    "\ndevice type：'$phoneType'" +
                    "\n运营商：'$operatorName'" +
                    "\nsim 国家：'$simCountry'" +
                    "\n)"
        }
    }
}
