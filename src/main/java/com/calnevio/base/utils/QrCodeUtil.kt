/*
 * Builds share, invite and group links by adding query parameters to HttpConstant.shareUrl, with
 * ids passed through toNegativeId. It also draws QR bitmaps sized in dp through CodeUtils and
 * reads QR text back from local image files.
 */
package com.calnevio.base.utils

import android.graphics.Bitmap
import android.webkit.URLUtil
import com.calnevio.base.constants.HttpConstant
import com.king.zxing.util.CodeUtils
import java.io.File

object QrCodeUtil {

    fun buildShareLink(content: String): String {
        return buildInviteLink(content)
    }

    fun buildInviteLink(content: String): String {
        return HttpConstant.shareUrl + "?" +
                "s=${SimpleUtils.stripBase64Chars(content)}&inviter=${toNegativeId(SpUserHelper.uid)}"
    }

    fun buildGroupLink(gid: Long, cid: Long): String {
        return HttpConstant.shareUrl + "?" +
                "gId=${toNegativeId(gid)}&cId=${toNegativeId(cid)}"
    }

    fun createQrBitmap(content: String, height: Int, state: Int): Bitmap? {
        return CodeUtils.createQRCode(content, UiUtil.dpToPx(height.toFloat()))
    }

    fun createSizedQrBitmap(content: String, height: Int): Bitmap? {
        return CodeUtils.createQRCode(content, UiUtil.dpToPx(height.toFloat()))
    }

    /**
     * Yields null for http or https URLs, for paths with no file behind them, and when parsing
     * throws, so callers see one failure value for all three.
     */
    fun decodeQrFromFile(url: String): String? {
        if (URLUtil.isNetworkUrl(url)) {
            return null
        }
        if (!File(url).exists()) {
            return null
        }
        return try {
            CodeUtils.parseQRCode(url)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 清除uid低32位中的最高位
     */
    fun toPositiveId(uid: Long): Long {
        return uid and 0xFFFFFFFF and Int.MAX_VALUE.toLong()
    }

    /**
     * 将uid低32位中的最高位置为1
     */
    fun toNegativeId(uid: Long): Long {
        // Infix or and and share one precedence and run left to right; Int.MIN_VALUE.toLong() is
        // sign-extended, so the trailing mask drops the upper 32 bits again. E.g. uid 5 gives
        // 0x80000005, i.e. 2147483653, which toPositiveId maps back to 5.
        return uid or Int.MIN_VALUE.toLong() and 0xFFFFFFFF
    }
}
