/*
 * Launches PictureSelector gallery and camera screens with a shared look, then turns the returned
 * result into one file path. Every launcher applies the same theme, getLanguageType and
 * getWindowAnimationStyle, and differs in media type, limits, crop, compression and request code.
 * Callers must check the code their launcher used: a parameter in some,
 * PictureConfig.CHOOSE_REQUEST in openImagePicker and openAvatarPicker, 909 in openCamera2.
 * getSelectedPath hands the first result item to getMediaPath.
 */
package com.calnevio.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calnevio.base.R
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.pictureselected.GlideEngine
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

object MediaSelectorUtil {


    /** This object, for callers that write `MediaSelectorUtil.instance`. */
    @JvmField
    val instance: MediaSelectorUtil = this

    /**
     * Maps the app locale to the selector's language code. Any English locale gives 2, only the
     * Taiwan or Hong Kong Chinese locales ("zh_TW", "zh_HK") give 1, and everything else gives 0,
     * including a missing locale.
     */
    private fun getLanguageType(): Int {
        val currentLan = Utils.getApp().resources.configuration.locale
                ?: return 0
        // Only the language part is compared for English, so "en_US" and "en_GB" both give 2
        // before the country is checked.
        val country = currentLan.language
        if (country.equals("en", ignoreCase = true)) {
            return 2
        }
        val locale = currentLan.toString()
        var languageType = 0
        if (locale.isEmpty()) {
            return languageType
        }

        // Cutting at "_#" drops a script suffix, so "zh_TW_#Hant" becomes "zh_TW" and gives 1; a
        // locale without "_#" is compared whole, and "zh_CN" or any unmatched value keeps 0.
        when (locale.substringBefore("_#")) {
            "zh_CN" -> languageType = 0
            "zh_TW", "zh_HK" -> languageType = 1
        }
        return languageType
    }


    /**
     * Opens the gallery for the given media type: maxNum caps the total, videos are capped at one
     * and not mixed with images, and single mode returns on the first tap. isCrop enables a fixed
     * 1:1 crop, pictures are compressed synchronously at quality 80, and selectData pre-checks
     * earlier picks. The result arrives under requestCode.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openSelector(
        isSingle: Boolean, maxNum: Int, activity: Activity, requestCode: Int,
        type: Int, selectData: List<LocalMedia>? = null,
        isGif: Boolean = true, isCamera: Boolean = false, isCrop: Boolean = false,
        ) {
        PictureSelector.create(activity)
                .openGallery(type)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_bat_style)
                .setLanguage(getLanguageType())
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .maxVideoSelectNum(1)
                .isWithVideoImage(false)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .selectionMode(if (isSingle) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .isPreviewImage(true)
                .isPageStrategy(true, true)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .isEnableCrop(isCrop)//裁剪
                .showCropFrame(true)//显示裁剪框
                .withAspectRatio(1, 1)//裁剪比例
                .compressQuality(80)//图片压缩
                .synOrAsy(true)//同步或者异步压缩 true 是同步
                .isCompress(true)
                .isGif(isGif)
                .queryMaxFileSize(30f)
                .selectionData(selectData)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(requestCode)
    }

    /**
     * Picks exactly one image, GIFs included, with no camera tile and cropping off. It always
     * reports under PictureConfig.CHOOSE_REQUEST, not a caller-chosen code.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openImagePicker(activity: Activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_bat_style)
                .setLanguage(getLanguageType())
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)//裁剪比例
                .compressQuality(80)//图片压缩
                .isCompress(true)
                .synOrAsy(true)//同步或者异步压缩
                .isGif(true)
                .queryMaxFileSize(6f)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 打开 图片 视频 混合页面
     * @param isSingle 是否单选
     * @param mediaList 已经选中的数据
     * @param maxNum 最大数
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openMultiPicker(isSingle: Boolean = false, mediaList: List<LocalMedia>? = null, maxNum: Int = 1, activity: Activity, requestCode: Int, isOriginalPic: Boolean = false, isSelectedAll: Boolean = false) {
        // isSelectedAll widens the gallery from images to all media; with isWithVideoImage(true)
        // images and videos may be picked together, still with at most one video. GIFs are
        // excluded, and isOriginalPic shows the original-image toggle.
        PictureSelector.create(activity)
                .openGallery(if (isSelectedAll) PictureMimeType.ofAll() else PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_bat_style)
                .setLanguage(getLanguageType())
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .maxVideoSelectNum(1)
                .isWithVideoImage(true)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(isOriginalPic)
                .selectionMode(if (isSingle) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .compressQuality(80)//图片压缩
                .synOrAsy(true)//同步或者异步压缩
                .isCompress(true)
                .isGif(false)
                .queryMaxFileSize(10f)
                .selectionData(mediaList)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(requestCode)
    }

    /**
     * 单选打开图片选择页面
     */
    fun openAllMedia(activity: Activity, requestCode: Int) {
        // Relies on openMultiPicker's defaults, so this is single selection of one image, GIFs and
        // videos excluded, returned under requestCode.
        openMultiPicker(true, activity = activity, requestCode = requestCode)
    }

    /**
     * Single-image picker whose crop ratio is 1:1 when isHead is true and 1:2 otherwise; crop,
     * camera tile, original toggle and compression are each set by the caller. The result always
     * comes back under PictureConfig.CHOOSE_REQUEST.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openAvatarPicker(activity: Activity, isOriginalPic: Boolean = false, enableCrop: Boolean = false, isShowCamera: Boolean = false, isHead: Boolean = true, isCompress: Boolean = true) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_bat_style)
                .setLanguage(getLanguageType())
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(isOriginalPic)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(isShowCamera)
                .isZoomAnim(true)
                .isEnableCrop(enableCrop)
                .withAspectRatio(1, if (isHead) 1 else 2)
                .compressQuality(80)//图片压缩
                .isCompress(isCompress)
                .synOrAsy(true)//同步或者异步压缩
                .isGif(false)
                .queryMaxFileSize(10f)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Created from the fragment, so the result goes to that fragment. One to nine items may be
     * picked, videos also up to nine, with the original toggle shown, GIFs allowed and crop off;
     * no isCompress call is made here.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openFromFragment(fragment: Fragment, requestCode: Int, type: Int = PictureMimeType.ofAll()) {
        PictureSelector.create(fragment)
                .openGallery(type)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_bat_style)
                .setLanguage(getLanguageType())
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .maxSelectNum(9)
                .maxVideoSelectNum(9)
                .minSelectNum(1)
                .isPageStrategy(true, true)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isGif(true)
                .queryMaxFileSize(30f)
                .minimumCompressSize(100)
                .forResult(requestCode)
    }


    /**
     * A new style is built per call, applying picture_anim_up_in and picture_anim_down_out to all
     * selector windows via ofAllAnimation.
     */
    fun getWindowAnimationStyle(): PictureWindowAnimationStyle {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        return windowAnimationStyle
    }

    /**
     * Gives an empty string for a null Intent or an empty selection; with several picks only the
     * first one's path is returned.
     */
    fun getSelectedPath(data: Intent?): String {
        data ?: return ""
        var path = ""
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList != null && selectList.size > 0) {
            val media = selectList[0]
            path = getMediaPath(media)
        }
        return path
    }

    /**
     * Takes the first source that applies: crop output, compressed file, the non-blank
     * androidQToPath on SDK 29 and up, then realPath. A blank result falls back to originalPath
     * and then path. Example: isCut true with a null cutPath yields "", so originalPath is used
     * even if a compressed file exists.
     */
    fun getMediaPath(media: LocalMedia): String {
        var path = when {
            media.isCut -> {
                media.cutPath ?: ""
            }
            media.isCompressed -> {
                media.compressPath ?: ""
            }
            Build.VERSION.SDK_INT >= 29 && !media.androidQToPath.isNullOrBlank() -> {
                media.androidQToPath ?: ""
            }
            else -> {
                media.realPath ?: ""
            }
        }
        if (path.isNullOrBlank()) {
            path = media.originalPath ?: ""
        }
        if (path.isNullOrBlank()) {
            path = media.path ?: ""
        }
        return path
    }

    /**
     * openAvatarPicker with crop forced on and the original toggle off, so the result comes under
     * PictureConfig.CHOOSE_REQUEST with a 1:1 or 1:2 crop.
     */
    fun openGalleryWithCamera(activity: Activity, isShowCamera: Boolean = false, isHead: Boolean = true) {
        openAvatarPicker(activity, isOriginalPic = false, enableCrop = true, isShowCamera = isShowCamera, isHead = isHead)
    }

    /**
     * Opens the camera for one photo, always crops it at 1:1 when isHead is true and 1:2
     * otherwise, and compresses it. The crop screen uses color_000000, one fixed hex color and
     * white. Output goes to the directory from SDCardUtils.getSDCardPathByEnvironment and the
     * result returns under request code 909.
     */
    fun openCamera2(activity: Activity, isHead: Boolean = true) {
        val mCropParameterStyle = PictureCropParameterStyle(
                ContextCompat.getColor(activity, R.color.color_000000),
                ContextCompat.getColor(activity, R.color.color_000000),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(activity, R.color.white),
                false)
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_bat_style)
            .setLanguage(getLanguageType())
            .setPictureCropStyle(mCropParameterStyle)
            .setPictureWindowAnimationStyle(getWindowAnimationStyle())
            .isPreviewImage(true)//是否可预览图片
            .isEnableCrop(true)
            .isCompress(true)
            .withAspectRatio(1, if (isHead) 1 else 2)//裁剪比例
            .compressQuality(80)//图片压缩
            .cutOutQuality(90)
            .setOutputCameraPath(SDCardUtils.getSDCardPathByEnvironment()) //自定义相机输出目录
            .forResult(909)
    }

}
