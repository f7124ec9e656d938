/*
 * Turns a scanned QR string into in-app navigation, and puts opening the scanner and taking photos
 * behind runtime permissions. disposeScanResult reads the string's URL query parameters on an IO
 * coroutine and takes one of three paths: direct "gId"/"cId" ids, a signed protobuf payload
 * checked by RsaUtil before dispatch on the main thread, or a short id resolved through
 * QrCodeRepository. Failures surface as an invalid-code toast. intentToScanActivity and
 * requestPermissionTakePhoto wrap PermissionHelper so their action runs only after the requested
 * permissions are granted.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.Fragment
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.http.repository.QrCodeRepository
import com.calnevio.base.view.act.CustomCaptureActivity
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.ActivityUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.QrCodeUtil
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.im.PbQrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScanUtils {
    
    /**
     * Shows a rationale dialog and runs function only when access is granted; a permanent denial
     * opens the permission settings page for the activity and also shows the toast.
     */
    private fun requestScanPermission(activity: Activity, function: () -> Unit) {
        PermissionHelper.requestRuntimePermissions(
            rationaleTitle = UiUtil.instance.getString2(R.string.user_permission_title),
            rationaleContent = UiUtil.instance.getString2(R.string.scan_qr_cord_perssion_notice),
            firstRequest = false,
            onGranted = function,
            onDenied = {
                UiUtil.instance.showToast(R.string.please_give_camera_perssion)
            },
            onDeniedForever = {
                PermissionHelper.openManufacturerPermissionSettings(activity)
                UiUtil.instance.showToast(R.string.please_give_camera_perssion)
            },
            permissions = *arrayOf("CAMERA")
        )
    }

    /**
     * 处理扫描结果
     */
    fun disposeScanResult(scanStr: String) {
        // Logged before the empty check, so every scan, even an empty one, appears in verbose
        // logs.
        LogUtil.instance.logVerbose("scan result==$scanStr")
        // Empty input returns silently, with no toast.
        if (scanStr.    isEmpty()) {
            return
        }

        // Parsing and the network lookup run on an IO coroutine; any exception thrown directly in
        // this block reaches the second lambda, which shows the invalid-code toast.
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val queryMap = SimpleUtils.parseUrlParams(scanStr)
            val gId = queryMap["gId"].orEmpty()
            val cId = queryMap["cId"].orEmpty()
            // Both "gId" and "cId" must be present, e.g. "?gId=12&cId=34" converts each through
            // QrCodeUtil.toLocalId and opens the circle detail, skipping the signed-code checks; a
            // non-numeric value makes toLong throw and ends in the error toast.
            if (gId.isNotEmpty() && cId.isNotEmpty()) {
                ArouterUtils.openGroupCircleDetail(QrCodeUtil.toLocalId(gId.toLong()) , QrCodeUtil.toLocalId(cId.toLong()), enterType = "cir_scan_enter")
                return@runIoThreadTryCatch
            }
            val quData = queryMap["sign"] ?:""
            val quId = queryMap["s"] ?:""
            // With neither "sign" nor "s" present, throwing routes the scan to the invalid-code
            // toast.
            if (quData.isEmptyString()&& quId.isEmptyString()) {
                throw Exception()
            }
            // With no "s", the payload itself is in "sign": it is padded to valid Base64, decoded
            // and parsed into a code body plus signature.
            if (quId.isEmptyString()) {
              val pbCode =  PbQrCode.QrCode.parseFrom(Base64.decode(SimpleUtils.toPaddedBase64(quData), Base64.DEFAULT))
                val qrCodeInfo = pbCode.code
                val qrCodeSign = pbCode.sign
                // The verification result arrives in the callback as it; that callback runs its
                // dispatch on the main thread, so exceptions there are caught by the inner try,
                // not the outer handler.
                RsaUtil.verifyWithServiceKey(qrCodeInfo.qc.toByteArray(),qrCodeSign.s.toByteArray(),qrCodeSign.k) {
                    UiUtil.instance.runOnMainThread {
                        try {
                            // A failed signature becomes an exception so it shares the
                            // invalid-code toast.
                            if (!it){
                                throw Exception("")
                            }

                            when(qrCodeInfo.t) {
                                // user code
                                1 -> {
                                    // The inner payload is parsed again on an IO coroutine, with
                                    // its own parse-failure toast.
                                    CoroutineTaskHelper.instance.runIoThreadTryCatch({
                                        val uid =    PbQrCode.UserQrCode.parseFrom(qrCodeInfo.qc).uid
                                        ArouterUser.jumpUserInfo(uid, 16)
                                    }, {
                                        UiUtil.instance.showToast(R.string.data_parese_fail)
                                    })
                                }
                                // group code
                                2 -> {
                                    val gid =    PbQrCode.GroupQrCode.parseFrom(qrCodeInfo.qc).gid
                                    ArouterUtils.openGroupApplyDetail(gid)
                                }
                                // The whole serialized code, signature included, is passed on to
                                // the web login screen.
                                16 -> ArouterUtils.openWebLoginDispose(qrCode = pbCode.toByteArray())
                                else -> {
                                    // Other types open in the system browser only when the raw
                                    // scan starts with the configured base URL.
                                    if (!scanStr.startsWith(HttpConstant.instance.baseUrl)) {
                                        throw Exception("")
                                    }
                                    ArouterUtils.gotoSystemWeb(ActivityUtils.getTopActivity(),scanStr)
                                }
                            }
                        }catch (e : Exception) {
                            UiUtil.instance.showToast(R.string.please_scan_bat_qrcode)
                        }
                    }
                }

        }else { //查询
        // With "s" present, the id is padded, decoded and sent to the server, which answers with
        // the target type and id.
        var qcUrl = quId
            qcUrl = SimpleUtils.toPaddedBase64(qcUrl)
            val httpResponse = QrCodeRepository().obtainQrSignResult(Base64.decode(qcUrl, Base64.DEFAULT))
            if (httpResponse.successExt()){
                // Non-null asserted because successExt reported success.
                val urlRes = httpResponse.body!!
                val urlInfo = urlRes.info
                when(urlInfo.t) {

                      PbQrCode.QrCodeUrlTypes.QCUT_Group -> {
                          ArouterUtils.openGroupApplyDetail(urlInfo.id)
                      }
                    PbQrCode.QrCodeUrlTypes.QCUT_User -> {
                        ArouterUser.jumpUserInfo(urlInfo.id, 16)
                    }

                    else -> {
                        // Same base-URL rule as the signed path; this throw goes to the outer
                        // error handler.
                        if (!scanStr.startsWith(HttpConstant.instance.baseUrl)) {
                            throw Exception("")
                        }
                        ArouterUtils.gotoSystemWeb(ActivityUtils.getTopActivity(),scanStr)
                    }
                }
                return@runIoThreadTryCatch
            }else {
                // The HTTP code prefixes the invalid-code text, e.g. code 500 gives "500:"
                // followed by the message.
                val message = httpResponse.code.toString() +":" + UiUtil.instance.getString2(R.string.please_scan_bat_qrcode)
                UiUtil.instance.showToast(message)
            }
        }


        }, {
            // Switches to Main before showing the fallback toast.
            withContext(Dispatchers.Main) {
                UiUtil.instance.showToast(R.string.please_scan_bat_qrcode)
            }
        })
    }
    /**
     * 跳转到二维码扫描界面
     */
    fun intentToScanActivity(con: Any, requestCode: Int) {
        // Accepts an Activity or a Fragment; any other type does nothing.
        if (con is Activity) {
            val activity: Activity = con
            // A finishing or destroyed activity is skipped, so no permission dialog or launch is
            // attempted on it.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            requestScanPermission(activity) {
                activity.startActivityForResult(Intent(activity, CustomCaptureActivity::class.java), requestCode)
                activity.overridePendingTransition(R.anim.slide_right_in, 0)
            }
        } else if (con is Fragment) {
            // A fragment with no context is not attached, and requireActivity below would throw,
            // so return early.
            if (con.context == null) {
                return
            }
            val fragment = con as Fragment
            val activity = fragment.requireActivity()
            requestScanPermission(activity) {
                // Launched from the fragment so the result comes back to the fragment with the
                // given requestCode.
                fragment.startActivityForResult(
                    Intent(
                        fragment.requireContext(),
                        CustomCaptureActivity::class.java
                    ), requestCode
                )
                fragment.activity?.overridePendingTransition(R.anim.slide_right_in, 0)
            }
        }
    }

    /**
     * 获取读写以及相机权限
     */
    fun requestPermissionTakePhoto(context: Activity, intent: () -> Unit) {
        // Requests camera plus media or storage access and runs intent only on grant; a permanent
        // denial opens the permission settings page.
        PermissionHelper.requestRuntimePermissions(
            rationaleTitle = UiUtil.instance.getString2(R.string.user_permission_title),
            rationaleContent = UiUtil.instance.getString2(R.string.read_cd_camera_permission_hint),
            firstRequest = false,
            onGranted = intent,
            onDenied = {
                UiUtil.instance.showToast(R.string.read_cd_camera_permission_hint)
            },
            onDeniedForever = {
                PermissionHelper.openManufacturerPermissionSettings(context)
                UiUtil.instance.showToast(R.string.always_read_sd_camera_permission)
            },
            permissions = *if (SdkVersionUtil.isAndroid13OrLater()) {
                // On Android 13 and later, the media image and video read permissions take the
                // place of the storage group.
                arrayOf(
                    "CAMERA",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )
            } else {
                arrayOf(
                    "CAMERA",
                    "STORAGE"
                )
            }
        )
    }
}
