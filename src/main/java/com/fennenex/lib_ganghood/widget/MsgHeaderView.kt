/*
 * Inflates a header layout into this ConstraintLayout and fills it from a UserInfo: a round avatar
 * image and a level badge whose background depends on the sex field. setUserInfo ignores null,
 * keeping the previous views and stored info.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.utils.FileApiUtils

import java.io.File

class MsgHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var userInfo: UserInfo? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_msg_header, this)
    }

    fun setUserInfo(info: UserInfo?) {
        if(info == null) return
        userInfo = info
        val header = findViewById<AppCompatImageView>(R.id.headImg)
        // For isMonster users the avatar is a .png file in the download cache directory named
        // after the avatar value; otherwise the path comes from FileApiUtils.resolvePath.
        val headerPath =if (info.isMonster) File(
            DownloadUtil.cacheDirPath + info.avatar + ".png"
        ) else FileApiUtils.resolvePath(info.avatar)
        header.loadImage(headerPath, isCircle = true)
        val level = info.ext?.level_2 ?: ""
        // sex 1 selects the man background; any other value, including a missing ext, selects the
        // woman background.
        if (info.ext?.sex == 1) findViewById<AppCompatTextView>(R.id.level).setBackgroundResource(
            R.drawable.bg_grade_man
        )
        else findViewById<AppCompatTextView>(R.id.level).setBackgroundResource(R.drawable.bg_grade_woman)

        findViewById<AppCompatTextView>(R.id.level).text = level

        // The badge is hidden when level_2 is missing or empty.
        findViewById<AppCompatTextView>(R.id.level).visibility = if (level.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun recycle() {
    }

    interface OnHeadViewClickListener {
        fun onHeadClick(info: UserInfo?)
        fun onHeadLongClick(info: UserInfo?)
    }

}
