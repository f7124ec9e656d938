/*
 * Generates letter avatars by drawing the first character of a name in white on one of ten
 * background images, chosen by the last digit of the id. Results are scaled to the requested size
 * and stored in LruCacheHelper under a key of letter, digit and size. Different ids that share a
 * letter and last digit therefore reuse one bitmap.
 */
package com.calnevio.base.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.toUnsignedInt
import com.blankj.utilcode.util.EncryptUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.Avatar
import com.dorlarix.basic.ext.isEmptyText
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern

object TextAvatarHelper {


    /** This object, for callers that write `TextAvatarHelper.instance`. */
    @JvmField
    val instance: TextAvatarHelper = this

    /**
     * Indexed by the id's last decimal digit, so the entries for 0 to 9 must keep this order and
     * count.
     */
    private val colorBackgroundArray: Array<Int> by lazy {
        arrayOf(
            R.mipmap.header_0, R.mipmap.header_1, R.mipmap.header_2,
            R.mipmap.header_3, R.mipmap.header_4, R.mipmap.header_5, R.mipmap.header_6,
            R.mipmap.header_7, R.mipmap.header_8, R.mipmap.header_9
        )
    }

    private fun buildCacheKey(firstLetter: String, colorIndex: Int): String {
        // The hash depends only on the letter and the digit; the caller appends the size.
        // For example, "A" with digit 3 hashes "text-A-3".
        return EncryptUtils.encryptMD5ToString("text-$firstLetter-$colorIndex")
    }

    private fun drawTextOnBitmap(context: Context, @DrawableRes bgResId: Int, text: String): Bitmap? {
        return try {
            // The first decode is read only for its config. The second is copied into a mutable
            // bitmap because Canvas needs one to draw on.
            val config = BitmapFactory.decodeResource(context.resources, bgResId).config ?: Bitmap.Config.ARGB_8888
            val bitmap = WeakReference(BitmapFactory.decodeResource(context.resources, bgResId)).get()
                ?.copy(config, true) ?: return null
            val bitmapWidth = bitmap.height.coerceAtMost(bitmap.width)
            //绘制如下属性的文字
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            // Text size is the shorter side divided by 2.3, so 120px gives about 52px.
            paint.textSize = bitmapWidth / 2.3f
            paint.isAntiAlias = true//去锯齿
            paint.isDither = true//防抖动
            paint.isFilterBitmap = true//过滤
            val x = (bitmap.width - paint.measureText(text)) / 2
            // The baseline sits below the centre by half of ascent minus descent, which centres
            // the glyph vertically.
            val y = (bitmap.height / 2f + (Math.abs(paint.fontMetrics.ascent) - paint.fontMetrics.descent) / 2f).toFloat()
            canvas.drawText(text, x, y, paint)
            bitmap
        } catch (e: OutOfMemoryError) {
            LogUtil.logErrorThrowable(e)
            null
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
            null
        }
    }

    private fun getLastDigit(uid: Long): Int {
        val uidStr = uid.toUnsignedInt().toString()
        // Takes the last character of the decimal string as a digit from 0 to 9.
        return uidStr.substring(uidStr.length - 1, uidStr.length).toInt()
    }

    private fun getLastDigitOf(uid: Long, isUnsign: Boolean): Int {
        return if (!isUnsign) {
            // On the signed path, the last character of a negative id such as -25 is still 5.
            uid.toString().substring(uid.toString().length - 1, uid.toString().length).toInt()
        } else getLastDigit(uid)
    }

    fun createAvatar(context: Context?, avatar: Avatar, bitmapSize: Int): Bitmap? {
        if (context == null || avatar.name.isEmptyText()) return null
        // For example, id 1234 picks digit 4 and background header_4.
        val lastDigit = getLastDigitOf(avatar.id, false)
        val firstCharacter = getFirstCharacter(avatar.name.trim(), true)
        val cacheKey = buildCacheKey(firstCharacter, lastDigit) + "-" + bitmapSize
        val cachedBitmap = LruCacheHelper.getBitmap(cacheKey)
        if (cachedBitmap != null) return cachedBitmap
        val rawBitmap = drawTextOnBitmap(context, colorBackgroundArray[lastDigit], firstCharacter)
        if (rawBitmap == null) return null
        // Only the scaled copy is cached and returned.
        val scaledBitmap = BitmapCompressHelper.scaleBitmap(rawBitmap, bitmapSize, bitmapSize)
        LruCacheHelper.putBitmap(cacheKey, scaledBitmap)
        return scaledBitmap
    }

    fun getFirstCharacter(string: String, isNeedUpCase: Boolean = true): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        var firstStr = ""
        val firstChar = string.toCharArray().first()
        if (isPrintableChar(firstChar)) {//首字符是表情符号等特殊字符时，取第一个完整码点
            return string.substring(0, string.offsetByCodePoints(0, 1))
        } else {
            firstStr = string.substring(0, 1)
            // Only ASCII letters are uppercased; other first characters are returned unchanged.
            if (isNeedUpCase && Pattern.compile("[a-zA-Z]").matcher(firstStr).matches()) {
                firstStr = firstStr.uppercase(Locale.getDefault())
            }
        }
        return firstStr
    }

    // 字符不在常规文本字符范围内（如代理对的一半）时返回 true
    private fun isPrintableChar(c: Char): Boolean {
        // Also returns true for codes below 0x20 other than these four, for 0xD800 to 0xDFFF, and
        // for 0xFFFE and 0xFFFF. A Char code never reaches 0x10000, so the last test always
        // passes.
        return c != '\u0000' && c != '\t' && c != '\n' && c != '\r' &&
                c.code !in 0x20 until 0xD800 &&
                c.code !in 0xE000 until 0xFFFE &&
                c.code !in 0x10000 until 0x110000
    }
}
