/*
 * Wraps the WeChat Open SDK for image shares, webpage shares and mini-program launches. The
 * instance getter lazily creates one WeChatUtils, first registering the IWXAPI kept in the
 * companion, and every request is sent through that shared api. shareImage builds its message on
 * the caller's thread, while webpage shares run in WeChatShareUrlThread because the thumbnail may
 * be fetched over the network. Both choose the session or timeline scene from a flag and fall back
 * to a time-based transaction id when none is given.
 */
package com.dorlarix.basic.utils.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.constans.SdkConfig
import com.dorlarix.basic.utils.UiUtil
import java.io.IOException
import java.net.URL

class WeChatUtils private constructor() {

    private val callbacks: MutableMap<String, OnWeChatResultCallback> = HashMap()

    private val loginLogoResId: Int = R.mipmap.img_login_logo

    companion object {
        @Volatile
        private var cachedInstance: WeChatUtils? = null
        @Volatile
        private var api: IWXAPI? = null
        private val TAG: String = WeChatUtils::class.java.simpleName

        @get:JvmName("instance")
        val instance: WeChatUtils?
            get() {
                // Double-checked locking: the volatile field lets later callers skip the lock, and
                // api is registered before cachedInstance is set, so any thread that sees an
                // instance also sees a registered api.
                if (cachedInstance == null) {
                    synchronized(WeChatUtils::class.java) {
                        if (cachedInstance == null) {
                            registerApi()
                            cachedInstance = WeChatUtils()
                        }
                    }
                }
                return cachedInstance
            }

        /** [instance] in the call form most callers use. */
        fun getInstance(): WeChatUtils? = instance

        private fun registerApi() {
            api = WXAPIFactory.createWXAPI(BatApplication.instance, SdkConfig.INSTANCE.wechatAppId, true)
        }
    }

    private fun registerCallback(transaction: String, callback: OnWeChatResultCallback?) {
        if (!TextUtils.isEmpty(transaction) && callback != null) {
            // Empty transactions and null callbacks are skipped; registering the same transaction
            // again replaces the earlier callback.
            callbacks.put(transaction, callback)
        }
    }

    fun ensureApi(): IWXAPI? {
        // Registers the api again if it is null, then returns the shared api.
        if (api == null) {
            registerApi()
        }
        return api
    }

    fun launchMiniProgram(miniProgramId: String, miniPath: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramId // 填小程序原始id
        req.path = miniPath                 ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        instance!!.ensureApi()!!.sendReq(req)
    }

    /**
     * 分享图片
     *
     * @param resources   资源文件
     * @param toSession   分享到会话
     * @param bitmapResId bitmap 资源id
     * @param bitmap      bitmap
     * @param transaction 事务
     * @return WeChatUtil
     */
    fun shareImage(
        resources: Resources,
        toSession: Boolean,
        bitmapResId: Int,
        bitmap: Bitmap?,
        transaction: String,
        callback: OnWeChatResultCallback?
    ): WeChatUtils? {
        var `object`: Bitmap? = null
        registerCallback(transaction, callback)
        // A non-zero resource id takes priority over the bitmap argument. With id 0 and a null
        // bitmap the method returns null without sending, although the callback has already been
        // registered.
        if (bitmapResId != 0) {
            `object` = BitmapFactory.decodeResource(resources, bitmapResId)
        } else {
            if (bitmap == null) {
                return null
            }
            `object` = bitmap
        }
        //创建基于wxapi的对象
        val WXImage = WXImageObject(`object`)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = WXImage
        // The thumbnail is always 120x120 whatever the source shape, so a 1080x1920 image is
        // squashed to a square.
        val thumbBitmap = Bitmap.createScaledBitmap(`object`!!, 120, 120, true)
        // This recycles the source bitmap, including a caller-supplied one, so callers must not
        // draw or reuse it afterwards.
        `object`.recycle()
        wxMediaMessage.thumbData = UiUtil.instance.bitmapToPngBytes(thumbBitmap, true)
        val req = SendMessageToWX.Req()
        req.transaction = makeTransaction(transaction)
        req.message = wxMediaMessage
        req.scene = if (toSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api!!.sendReq(req)
        return this
    }

    private fun makeTransaction(type: String): String {
        // An empty type becomes the current time in milliseconds as a decimal string; any other
        // value is used unchanged.
        return if (TextUtils.isEmpty(type)) System.currentTimeMillis().toString() else type
    }

    fun isWeChatInstalled(): Boolean {
        return api!!.isWXAppInstalled
    }

    /**
     * 在子线程中加载缩略图并分享网页
     */
    class WeChatShareUrlThread : Thread() {
        /**
         * Every lateinit field must be assigned before start(), because run reads each one and an
         * unassigned field throws UninitializedPropertyAccessException on this worker thread.
         */
        lateinit var resources: Resources
        lateinit var url: String
        lateinit var title: String
        lateinit var description: String
        lateinit var thumbUrl: String
        internal var toSession: Boolean = false
        lateinit var utils: WeChatUtils
        lateinit var transaction: String

        override fun run() {

            val webpage = WXWebpageObject()
            webpage.webpageUrl = url
            val msg = WXMediaMessage(webpage)
            msg.title = title
            if (!TextUtils.isEmpty(description)) {
                // Descriptions longer than 20 characters are cut to their first 20, so a
                // 25-character description loses its last 5.
                if (description.length > 20) {
                    val tmpDesc = description.substring(0, 20)
                    msg.description = tmpDesc
                } else {
                    msg.description = description
                }
            } else {
                msg.description = ""
            }
            // A malformed URL, a failed connection and an undecodable image all end up as
            // IOException, and the message is then sent without thumbData.
            try {
                val thumbBmp: Bitmap
                if (!TextUtils.isEmpty(thumbUrl)) {
                    val widthBitmap = URL(thumbUrl).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("Thumbnail could not be decoded")
                    thumbBmp = Bitmap.createScaledBitmap(widthBitmap, 120, 120, true)
                    widthBitmap.recycle()
                } else {
                    // The bundled logo is decoded at its own size and not scaled to 120x120.
                    thumbBmp = BitmapFactory.decodeResource(resources, utils.loginLogoResId)
                }
                msg.thumbData = UiUtil.instance.bitmapToPngBytes(thumbBmp, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val req = SendMessageToWX.Req()
            req.transaction = utils.makeTransaction(transaction)
            req.message = msg
            if (toSession) {
                req.scene = SendMessageToWX.Req.WXSceneSession
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            // Uses the companion's api directly, so the singleton must already have been created
            // through instance before this thread runs.
            WeChatUtils.api!!.sendReq(req)
        }
    }

}
