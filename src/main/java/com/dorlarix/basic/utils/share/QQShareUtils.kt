/*
 * Shares images to QQ through the Tencent SDK. Each QQShareUtils builds its own Tencent client
 * from the alternate QQ app id and the file provider authority. shareBitmap writes the bitmap to a
 * file under the app's external files directory, then shareImageByPath sends that local path as an
 * image-type share. Every share result goes to one lazily created listener that logs completion or
 * cancellation and shows a toast on error.
 */
package com.dorlarix.basic.utils.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.calnevio.advertising.utils.AdTools
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorlarix.basic.constans.SdkConfig
import com.dorlarix.basic.utils.FileApiUtil
import java.io.File

/**
 * Description: QQ 分享
 */
class QQShareUtils(context: Context) {

    /**
     * Created with the application context rather than the passed context, so keeping this client
     * does not hold on to an Activity.
     */
    private val tencent: Tencent

    /**
     * Created on the first share and reused by every later share from this instance.
     */
    private var listener: UiListener? = null
    private val defaultText: String = ""

    init {
        tencent = Tencent.createInstance(
            SdkConfig.INSTANCE.tencentAppIdAlt,
            context.applicationContext,
            FileApiUtil.getProviderAuthority()
        )
    }

    /**
     * 创建分享监听
     */
    private fun ensureListener() {
        if (listener == null) {
            listener = UiListener()
        }
    }

    /**
     * 执行QQ分享
     */
    private fun shareToQq(activity: Activity, params: Bundle) {
        // 创建分享监听
        ensureListener()

        // ensureListener has just run, so listener is non-null here.
        tencent.shareToQQ(activity, params, listener)
    }

    /**
     * QQ 分享图片
     */
    fun shareBitmap(activity: Activity?, bitmap: Bitmap?): String? {
        // Returns "" without sharing when the activity or bitmap is null, the bitmap is recycled,
        // or no external directory path is available.
        if (activity != null && bitmap != null && !bitmap.isRecycled) {
            val util = FileApiUtil
            val externalImageDir = util.getExternalFilesDirPath(activity, null)
            if (externalImageDir != null && !externalImageDir.isEmpty()) {
                // No separator is inserted before "FenneNex", so this relies on the directory path
                // already ending with one.
                val cachePath = externalImageDir + "FenneNex" + File.separator + "picture" + File.separator
                // The file is stored under the base name "QQShare" in cachePath, and whatever path
                // the helper reports is what gets shared and returned.
                val bitmapToFileStorePath = util.saveBitmapToFile(
                    cachePath, "QQShare",
                    bitmap
                )
                Log.e("this", " img share local path \t$bitmapToFileStorePath")
                shareImageByPath(activity, bitmapToFileStorePath)
                return bitmapToFileStorePath
            }
        }
        return ""
    }

    /**
     * 使用路径 分享图片
     */
    fun shareImageByPath(activity: Activity, path: String?) {
        val params = Bundle()
        // Only the type and local image path are set; no title, summary or target URL goes with
        // the share.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path)
        shareToQq(activity, params)
    }

    /**
     * 手机是否安装QQ
     */
    fun isQqInstalled(context: Context?): Boolean {
        return tencent.isQQInstalled(context)
    }


    private inner class UiListener : IUiListener {
        override fun onComplete(o: Any) {
            Log.e("TAG", "分享完成")
        }

        override fun onError(uiError: UiError) {
            Log.e("TAG", "分享失败")
            // The toast reads "code: message", so error code -6 with message "x" shows as "-6: x".
            AdTools
                .showToast(uiError.errorCode.toString() + ": " + uiError.errorMessage, Toast.LENGTH_SHORT)
        }

        override fun onCancel() {
            Log.e("TAG", "分享取消")
        }

        /**
         * Warnings are ignored.
         */
        override fun onWarning(i: Int) {
        }
    }
}
