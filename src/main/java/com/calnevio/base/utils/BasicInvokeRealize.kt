/*
 * Implements the BasicInvokeListener callbacks, which the basic library reaches through
 * BasicInvoke.call, mostly by forwarding to SimpleUtils and to this app's repositories and
 * helpers. The assignment happens in the object's init block, so something must touch the object,
 * such as init(), before the library relies on BasicInvoke.call. Advert reporting, the zone lookup
 * and the notification count update run on CoroutineTaskHelper's IO thread. The zone result comes
 * back on the main thread. Image and avatar loading pass straight through to SimpleUtils.
 */
package com.calnevio.base.utils

import android.app.Notification
import android.content.Context
import android.widget.ImageView
import com.calnevio.base.http.repository.AdRecordRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.repository.IpZoneRepository
import com.calnevio.file.filehandler.OnImageReadyListener
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.interfaces.BasicInvokeListener
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbSms

object BasicInvokeRealize : BasicInvokeListener {

    init {
        BasicInvoke.call = this
    }

    // Calling this only forces the object to load, which registers it in the init block.
    fun init(){

    }

    override fun getText(code: Int, text: CharSequence?): CharSequence {
        return SimpleUtils.getErrorMessage(code, text)
    }

    override fun reportAdvert(type: PbEncrypt.AdvertSource, channel: PbEncrypt.AdvertPlatformSource) {
        CoroutineTaskHelper.instance.runIoThread {
            // For APS_None the coroutine exits before a repository is built, so no record is sent.
            if(channel == PbEncrypt.AdvertPlatformSource.APS_None){
                return@runIoThread
            }
            val repository = AdRecordRepository()
            repository.adRecord(type, channel)
        }
    }

    override fun loadImage(
        context: Context,
        url: String,
        iv: ImageView,
        placeholder: Int,
        errorRes: Int,
        mode: Int,
        listener: OnImageReadyListener?
    ) {
        SimpleUtils.loadImageWithSpinner(context,url,iv,placeholder,errorRes,mode,listener)
    }

    override fun getZoneByIP(call: (code: Int) -> Unit) {
        CoroutineTaskHelper.instance.runIoThread {
            val repository = IpZoneRepository()
            val result = repository.getZoneByIp()
            // The callback fires only for a successful response with a positive zone, after the
            // switch to the main thread; a null result, a failed one or a zone of 0 ends without
            // any call, so callers get no signal on failure.
            if (result == null || !result.successExt()) return@runIoThread
            CoroutineTaskHelper.instance.switchMain {
                val zone = (result.body!! as PbSms.RegionCountryCodeQueryResponse).zone
                if(zone > 0){
                    call(zone)
                }
            }
        }
    }

    override fun setUserAvatar(
        context: Context,
        avatar: String,
        name: String,
        iv: ImageView,
        userId: Long,
        flag: Boolean
    ) {
        SimpleUtils.loadAvatar(context,avatar, name, iv,userId, flag)
    }

    override fun showNotification(count: Int, notification: Notification?) {
        CoroutineTaskHelper.instance.runIoThread {
            tryOrNull {
                // A notification passed in by the caller is used first; otherwise one is built
                // from the conversation processor's notification, and if neither exists nothing is
                // updated.
                val badgeNotification = notification ?: ConversationMessageProcessor.instance.notification?.buildNotification()
                if(badgeNotification == null)return@tryOrNull
                // getDeclaredField searches only the runtime class itself and throws
                // NoSuchFieldException when the field is absent, so on classes without it the
                // exception goes to the enclosing tryOrNull block rather than to the null check
                // below.
                val extraNotificationField = badgeNotification.javaClass.getDeclaredField("extraNotification")
                if(extraNotificationField == null)return@tryOrNull
                val extraNotification = extraNotificationField[badgeNotification]
                if(extraNotification == null)return@tryOrNull
                // The method is found by name with a single int parameter and is invoked with
                // count on the extra object.
                val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
                method.invoke(extraNotification, count)
            }
        }
    }

    /** callBack gets the unread message count each time it changes, on the main thread. */
    override fun setCountObserver(callBack: (Int) -> Unit) {
        MsgUnreadCountBroadcaster.addMsgCountListener(object : MsgUnreadCountBroadcaster.MsgCountBroadcast {
            override fun onMsgCountChanged(num: Int) = callBack(num)
        })
    }

    override fun isVip(): Boolean = SpUserHelper.isVip()

    override fun isAvailable(): Boolean {
        return false
    }

    override fun loadImageWithFlags(
        context: Context,
        url: String,
        iv: ImageView,
        circle: Boolean,
        blur: Boolean,
        corner: Int,
        listener: OnImageReadyListener?,
        fitXY: Boolean
    ) {
        // fitXY picks the last argument, 14 when set and -1 otherwise; the value goes to
        // SimpleUtils.loadImage as it is.
        SimpleUtils.loadImage(context,url, iv, circle, blur, corner, listener,
            if(fitXY) 14 else -1
        )
    }

    override fun reportEvent(tag: String, count: Int) {
        // Only the captcha helper's attempt count is updated from the tag and count; nothing else
        // is reported.
        HttpImageCaptchaHelper.setAttemptCount(tag, count)
    }
}
