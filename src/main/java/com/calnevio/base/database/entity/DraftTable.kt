/*
 * Room entity for draft text per conversation, keyed by the pair id and type, plus helpers that
 * render mention tokens inside a draft. matchDraft scans text for @at:{...}@ tokens and parses
 * each into an Appoint. It takes a display name from the in-memory user cache, or from the token
 * itself, and covers the token with an AppointSpan that draws a bitmap of "@name ". The optional
 * ats column holds AppointIndex entries, each an Appoint with start and end offsets, stored
 * through AppointDraftConverter.
 */
package com.calnevio.base.database.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ImageSpan
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.AppointDraftConverter
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.Appoint
import java.util.regex.Pattern

/**
 * The composite key lets one id keep a separate draft for each type value.
 */
@Entity(tableName = "draft_box", primaryKeys = ["id", "type"])
data class DraftTable(var id: Long,//roomId
                      var type: Int,//会话类型
                      var draft: String,//存入草稿
                      @TypeConverters(AppointDraftConverter::class) var ats: AICollection? = null) {

    @Ignore
    @JvmOverloads
    constructor() : this(0, 0, "")

    data class AICollection(val ais: ArrayList<AppointIndex>? = null)

    data class AppointIndex(val appoint: Appoint,//不准修改bean,因为转化为jsonString后，会存入数据库
                            val start: Int,//开始下标
                            val end: Int)//结束下标

    companion object Regex {

        const val AT_REGEX_1 = "@\\{\"ats\":\\[\\{.*?\\}\\]\\}@"

        // The .*? is non-greedy, so "@at:{a}@x@at:{b}@" yields two separate matches instead of one
        // match spanning both tokens.
        const val AT_REGEX_2 = "@at:\\{.*?\\}@"

        fun matchDraft(draft: CharSequence, size: Float,
                       color: Int = UiUtil.getColor(R.color.color_007EFA)): Spannable {
            // The matcher runs over the original draft while spans go on this Spannable copy;
            // offsets stay aligned because setSpan never changes the text.
            val spannable = Spannable.Factory.getInstance().newSpannable(draft)
            val pattern = Pattern.compile(AT_REGEX_2)
            val matcher = pattern.matcher(draft)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val regex = spannable.subSequence(start, end).toString()
                // A token that fails to parse stays as raw text with no span.
                val appoint = Appoint.CREATOR.parseAppoint(regex)
                if (appoint != null) {
                    val user = UserCache.getFromMemory(appoint.uid)
                    var name = user?.showName
                    // The cached user's showName wins; if it is empty, the name stored in the
                    // token is used, and if both are empty the token stays unstyled.
                    if (TextUtils.isEmpty(name)) {
                        name = appoint.name
                    }
                    if (!TextUtils.isEmpty(name)) {
                        val bitmap = UiUtil.bitmapFromText("@$name ", size, color)
                        // The span covers the whole token, so the bitmap hides the raw JSON on
                        // screen while the underlying text still contains it.
                        spannable.setSpan(AppointSpan(bitmap), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            return spannable
        }

        // Holds two tokens matching AT_REGEX_2, with extra @ characters between them.
        const val TEST_STR = "这是在测试群聊@人的草稿。@at:{\"name\":\"张三\",\"uid\":131092}@@@Hello,world!!!@@at:{\"name\":\"张三\",\"uid\":131092}@嘿嘿！"

        fun getTestMatchDraft(size: Float): Spannable {
            return matchDraft(TEST_STR, size)
        }


        class AppointSpan(private val bmp: Bitmap) : ImageSpan(BatApplication.getInstance(), bmp) {

            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
                try {
                    val drawable = drawable
                    canvas.save()
                    // Centers the bitmap vertically in the line with integer division, e.g. top 0,
                    // bottom 40 and bitmap height 20 give (40 - 0 - 20) / 2 + 0 = 10.
                    val transY = ((bottom - top - drawable.bounds.bottom) / 2 + top).toFloat()
                    canvas.translate(x, transY)
                    drawable.draw(canvas)
                    canvas.restore()
                } catch (e: Exception) {
                    LogUtil.e(e)
                    // On any failure it falls back to the default ImageSpan drawing.
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint)
                }
            }

            override fun getDrawable(): Drawable {
                // Each call builds a new drawable, so draw and getSize each make their own,
                // bounded to the full bitmap size.
                val drawable = BitmapDrawable(BatApplication.getInstance().resources, bmp)
                drawable.setBounds(0, 0, bmp.width, bmp.height)
                return drawable
            }

            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
                try {
                    val drawable = drawable
                    val rect = drawable.bounds
                    if (fm != null) {
                        val fmInt = paint.fontMetricsInt
                        val fontHeight = fmInt.bottom - fmInt.top
                        val drHeight = rect.bottom - rect.top
                        // Reshapes line metrics around the bitmap: drawable height 40 and font
                        // height 20 give ascent and top -(20 + 5) = -25 and descent and bottom 20
                        // - 5 = 15, a 40px line.
                        val centerY = drHeight / 2 - fontHeight / 4
                        fm.ascent = -(drHeight / 2 + fontHeight / 4)
                        fm.top = fm.ascent
                        fm.bottom = centerY
                        fm.descent = centerY
                    }
                    // The span's width is the bitmap width.
                    return rect.right
                } catch (e: Exception) {
                    LogUtil.e(e)
                    return super.getSize(paint, text, start, end, fm)
                }
            }
        }

    }

}
