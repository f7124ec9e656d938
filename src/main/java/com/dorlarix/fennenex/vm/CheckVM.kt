/*
 * Holds two checks that report to the server. reportInstallAd sends an install ad callback only
 * for channels that are not "google" and differ from SpHoldHelper.lastUseChallenge. checkPackage,
 * inside the IO launcher, reads the CRC of each numbered classes dex entry in the given package
 * file and the MD5 of the single signing certificate, then sends both with the channel. It posts
 * true to checkShowLiveData only when the parsed response code is 406.
 */
package com.dorlarix.fennenex.vm

import android.os.Build
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.user.repository.AdCallBackRepository
import com.calnevio.utils.expand.longToBytes
import com.blankj.utilcode.util.ConvertUtils
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.ApiUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbMoment
import java.util.zip.ZipFile

//检查VM
class CheckVM : BaseViewModel() {

    //包校验返回406时发送true
    val checkShowLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    //上报ad：安装完成
    fun reportInstallAd() {
        val channel = VersionUpdateUtil.getChannel()
        //谷歌渠道以及与已记录渠道相同时不上报
        if (channel != "google"
            && channel != SpHoldHelper.lastUseChallenge) {
            // Nothing here updates lastUseChallenge, so any update that stops repeat reports has
            // to happen elsewhere.
            AdCallBackRepository().adCallBack(PbAppeal.AppealAdvertisingEvt.AAE_Install)
        }
    }


    /**
     * 检查crc和签名
     */
    fun checkPackage(packageCodePath: String) {
        launchOnIoTryCatchWithDefaults(block = {
            System.currentTimeMillis()
            val arrayList = arrayListOf<String>()
            ZipFile(packageCodePath).use { file ->
            for (i in 1..100) {
                // The first dex entry is classes.dex, then classes2.dex, classes3.dex and so on.
                // The loop stops at the first missing number, so at most 100 CRCs are collected,
                // in order.
                val entry = if (i == 1) {
                    file.getEntry("classes.dex")
                } else {
                    file.getEntry("classes$i.dex")
                }
                if (entry == null) {
                    break
                } else {
                    // ZipEntry.getCrc returns the stored CRC-32 as a Long, or -1 if it is unknown.
                    // It is turned into bytes by longToBytes and then into a hex string.
                    val crcValue = entry.crc

                    arrayList.add(
                        ConvertUtils.bytes2HexString(crcValue.longToBytes())
                    )
                }
            }
            }
            var md5 = ""
            UiUtil.instance.apply {
                val manager = getAppContext().packageManager
                try {
                    val packageName = getAppContext().packageName
                    // SDK_INT above 28 means API 29 or later, which uses GET_SIGNING_CERTIFICATES
                    // with signingInfo. Older levels use the deprecated GET_SIGNATURES.
                    val signatures = if (Build.VERSION.SDK_INT > 28) {
                        val packageInfo =
                            manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        packageInfo.signingInfo.apkContentsSigners
                    } else {
                        @Suppress("DEPRECATION")
                        val packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                        packageInfo.signatures
                    }
                    if (signatures != null) {
                        // singleOrNull yields null for zero signers or for more than one, so md5
                        // keeps its initial value in those cases and when the lookup throws.
                        signatures.singleOrNull()?.let {
                            md5 = MD5Helper.md5Bytes(it.toByteArray())
                        }
                    }
                } catch (e: Exception) {

                }
            }
            val query = PbMoment.MomentCheckPkgInfoQuery.newBuilder().addAllCrc(arrayList).setMd5Str(md5)
                .setChannel(VersionUpdateUtil.getChannel()).build()
            val response =
                MomentRetrofitClient.getApiMain().checkMomentPkgInfo(query.toRequestBody())
            val momentBaseVal = ApiUtils.parseResponse(response)
            if (momentBaseVal.code == 406) {
                // postValue is used because this runs off the main thread. Any code other than 406
                // posts nothing.
                checkShowLiveData.postValue(true)
            }

        }) {

        }
    }
}
