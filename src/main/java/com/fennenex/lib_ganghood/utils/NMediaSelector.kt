package com.fennenex.lib_ganghood.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.picture.glide.NGlideEngine
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureWindowAnimationStyle

object NMediaSelector {



    /**
     * Maps the app locale to a picker language. A null locale or an unmatched tag falls back to
     * Chinese, and any language starting with "en" (any case) gets English before the tag match.
     */
    private fun localeCode(): Int {
        val locale = Utils.getApp().resources.configuration.locale ?: return LanguageConfig.CHINESE
        if (locale.language.startsWith("en", true)) return LanguageConfig.ENGLISH
        return when ("${locale.language}_${locale.country}") {
            "zh_CN" -> LanguageConfig.CHINESE
            "zh_HK" -> LanguageConfig.TRADITIONAL_CHINESE
            "zh_TW" -> LanguageConfig.TRADITIONAL_CHINESE
            else -> LanguageConfig.CHINESE
        }
    }


    /**
     *打开相册。
     * @param isOriginalPic  是否打开原图
     * @param enableCrop    是否显示裁剪框
     * @param isHead 是否是头像；true头像，false非头像
     * @param isCompress true压缩，false不压缩
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openGallery2(
        activity: Activity,
        isOriginalPic: Boolean = false,
        enableCrop: Boolean = false,
        isShowCamera:Boolean = false,
        isHead: Boolean = true,
        isCompress: Boolean = true
    ) {
        // Single image pick. The picker has no crop or compress engine here, so enableCrop, isHead
        // and isCompress change nothing. Files over 10 MB are excluded. The result comes back in
        // onActivityResult with request code 188.
        PictureSelector.create(activity) // 如果是在Activity里使用就传Activity，如果在Fragment中使用就传Fragment
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(NGlideEngine.createGlideEngine())
            .setLanguage(localeCode())
            .setImageSpanCount(4)// 每行显示个数
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
            .isOriginalControl(isOriginalPic)
            .setSelectionMode(SelectModeConfig.SINGLE)// 多选or单选
            .isPreviewImage(true)// 是否可预览图片
            .isDisplayCamera(isShowCamera)// 是否显示拍照按钮
            .isPreviewZoomEffect(true)// 图片列表点击 缩放效果
            .isGif(false)// 是否显示gif
            .setFilterMaxFileSize(10L * 1024)//选择图片文件大小 单位KB
            .forResult(188)//结果回调onActivityResult code
    }


    /**
     * Both the gallery and the camera pickers use this enter/exit animation.
     */
    fun createWindowAnimationStyle(): PictureWindowAnimationStyle {
        return PictureWindowAnimationStyle(
            R.anim.picture_anim_up_in,
            R.anim.picture_anim_down_out
        )
    }

    /**
     * 获取地址
     * @param data Activity.onActivityResult 的data参数
     */
    fun getSelectedPath(data: Intent?): String {
        // A null Intent yields "" rather than null, so callers should test for empty.
        if (data == null) {
            return ""
        }
        val selectList = PictureSelector.obtainSelectorList(data)
        var path = ""
        // Only the first selected item is used. A null or empty list gives "".
        if (selectList != null && selectList.size > 0) {
            val media = selectList[0]
            path = getMediaPath(media)
        }
        return path
    }


    /**
     * Prefers the most processed file: the crop output, then the compressed output, else
     * realPath.
     */
    fun getMediaPath(media: LocalMedia): String {

        val mypath = (if(media.isCut){
            media.cutPath
        } else if (media.isCompressed) {
            media.compressPath
        } else {
            media.realPath
        })?:""

        // If that chain gives null or empty, falls back to originalPath, then path. The result is
        // never null.
        var path = if(mypath.isNotEmpty()) mypath else media.originalPath
        if (path.isNullOrEmpty()){
            path = media.path
        }
        return path?:""
    }

    /**
     *打开相册或相机。
     * @param isShowCamera    是否显示相机
     * @param isHead 是否是头像；true头像，false非头像
     */
    fun openGalleryWithCamera(activity: Activity, isShowCamera: Boolean = false, isHead: Boolean = true) {
        openGallery2(activity,enableCrop=true,isShowCamera=isShowCamera, isHead = isHead)
    }

    /**
     * 打开相机。
     * @param isHead 是否是头像；true头像，false非头像
     */
    fun openCamera3(activity: Activity, isHead: Boolean = true) {
        // Camera capture reports with request code 909, not 188, so onActivityResult must handle
        // both codes.
        PictureSelector
            .create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setLanguage(localeCode())
            .setOutputCameraDir(SDCardUtils.getSDCardPathByEnvironment())  // 拍照图片保存路径
            .forResultActivity(909)
    }
}
