/*
 * Builds QR code bitmaps through the zxing CodeUtils helpers, converting sizes from dp to pixels
 * with UiUtil.dpToPx. It also builds share and invite URLs whose ids are forced into 32 bits, and
 * reads a QR code from a local image file.
 */
package com.dorlarix.basic.utils

import android.graphics.Bitmap
import android.webkit.URLUtil

import com.king.zxing.util.CodeUtils

import java.io.File

object QrCodeUtil {


    /**
     * The edge length in pixels is centerLogoResId read as a dp value. radiusDp has no effect on
     * the result.
     */
    fun createQrCode(content: String, centerLogoResId: Int, radiusDp: Int): Bitmap? {
        val qrSize = UiUtil.dpToPx(centerLogoResId.toFloat())

        // 生成不带 Logo 的普通二维码
        return CodeUtils.createQRCode(content, qrSize)//构建二维码
    }

    /**
     * 生成二维码
     */
    fun createQrBitmap(content: String, qrSize: Int): Bitmap? {
        return CodeUtils.createQRCode(content, UiUtil.dpToPx(qrSize.toFloat()))
    }


    /**
     * 取 id 的低 31 位
     */
    fun toLocalId(id: Long): Long {
        // Keeps the low 31 bits. For example, 0x180000005 becomes 0x80000005 after the 32-bit mask
        // and then 5 after the 31-bit mask.
        return 0x7fffffffL and (0xffffffffL and id)
    }

    /**
     * 置第 32 位并取 id 的低 32 位
     */
    fun toSignedId(id: Long): Long {
        // The literal 0x80000000 does not fit in an Int, so it is a Long. toSignedId(5) gives
        // 0x80000005, which is 2147483653.
        return 0xffffffffL and (0x80000000 or id)
    }

    /**
     * 生成群分享二维码内容
     */
    fun buildGroupShareUrl(groupId: Long, convId: Long, shareUrl: String): String {
        // shareUrl is used as given, so a query string that is already in it would end up with a
        // second "?".
        return (shareUrl
                + "?gId=" + toSignedId(groupId)
                + "&cId=" + toSignedId(convId))
    }


    /**
     * 构建邀请链接
     */
    fun buildInviteUrl(content: String, shareUrl: String, fromUserId: Long): String {
        return (shareUrl + "?s=" + UiUtil.toUrlSafeBase64(content)
                + "&inviter=" + toSignedId(fromUserId))
    }

    fun decodeQrFile(url: String): String? {
        // Network URLs return null without being fetched. For a file path that exists, any parse
        // exception is swallowed and the method returns null.
        if (URLUtil.isNetworkUrl(url)) {
            return null
        } else {
            val file = File(url)
            if (file.exists()) {
                try {
                    return CodeUtils.parseQRCode(url)
                } catch (e: Exception) {
                }
            }
            return null
        }

    }

}
