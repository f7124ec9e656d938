/*
 * Configures and launches the PictureSelector gallery and camera screens from an Activity or
 * Fragment, and turns the selector's result back into a file path. Each launcher builds a selector
 * with a shared look from buildUiStyle, a language code from getPictureLanguage, the Glide image
 * engine, a compress engine and a permission interceptor from getPermissionListener. It then adds
 * its own limits and, when asked, a crop engine before calling forResult. Results arrive in the
 * caller under the given request code, or under the fixed codes 188 (openImageGallery,
 * openImageWithCrop) and 909 (openCamera2). getPathFromIntent reads the first selected item from
 * that result, and getMediaPath chooses which of its paths to return.
 */
package com.dorlarix.basic.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyOrNull

/**
 * Holds no state between calls; each launcher builds a new style object and a new permission
 * listener every time it runs.
 */
object MediaSelectorUtil {

    // Maps the app locale to the selector's language code: 0 simplified Chinese, 1 traditional Chinese, 2 English
    private fun getPictureLanguage(): Int {
        // A missing locale falls back to 0. Any English locale returns 2 whatever its country.
        // Otherwise language and country are joined, so "zh_TW" gives 1, and an unlisted pair such
        // as "ja_JP" gives 0.
        val locale = Utils.getApp().resources.configuration.locale ?: return 0
        if (locale.language.equals("en", ignoreCase = true)) return 2
        return when ("${locale.language}_${locale.country}") {
            "zh_CN" -> 0
            "zh_HK" -> 1
            "zh_TW" -> 1
            else -> 0
        }
    }

    /**
     * Builds a fresh style per call. It applies the same color resource to the title bar, bottom
     * bar, album list and selection text, uses numbered selection badges in the grid and in
     * preview, and sets fade animations for entering and leaving the selector activity.
     */
    private fun buildUiStyle(): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle().apply {
            titleBarStyle = TitleBarStyle().apply {
                titleCancelTextColor = UiUtil.getColor(R.color.color_007EFA)
                titleLeftBackResource = R.mipmap.btn_login_backb0
            }
            bottomBarStyle = BottomNavBarStyle().apply {
                bottomPreviewSelectTextColor = UiUtil.getColor(R.color.color_007EFA)
                bottomPreviewNormalTextColor = UiUtil.getColor(R.color.color_007EFA)
                bottomSelectNumResources = R.drawable.num_oval_blue
            }
            albumWindowStyle = AlbumWindowStyle().apply {
                albumAdapterItemTitleColor = UiUtil.getColor(R.color.color_007EFA)
                albumAdapterItemSelectStyle = R.drawable.selector_check_gou_circle_gray
            }
            selectMainStyle = SelectMainStyle().apply {
                previewSelectTextColor = UiUtil.getColor(R.color.color_007EFA)
                mainListBackgroundColor = UiUtil.getColor(R.color.color_40_FFFFFF)
                selectNormalTextColor = UiUtil.getColor(R.color.color_007EFA)
                selectTextColor = UiUtil.getColor(R.color.color_007EFA)
                selectBackground = R.drawable.checkbox_num_selector
                isSelectNumberStyle = true
                isPreviewSelectNumberStyle = true
            }
            windowAnimationStyle = PictureWindowAnimationStyle().apply {
                activityEnterAnimation = R.anim.ps_anim_fade_in
                activityExitAnimation = R.anim.ps_anim_fade_out
            }
        }
        return selectorStyle
    }

    /**
     * Routes the selector's permission checks and requests through PermissionHelper, and reports
     * each outcome back to the library through OnRequestPermissionListener.onCall.
     */
    private fun getPermissionListener() = object : OnPermissionsInterceptListener {
        override fun hasPermissions(fragment: Fragment?, permissions: Array<String>?): Boolean {
            // A null or empty array counts as not granted, so the selector goes on to call
            // requestPermission.
            if (permissions.isNullOrEmpty()) return false
            return PermissionHelper.areAllGranted(*permissions)
        }

        override fun requestPermission(fragment: Fragment?, permissions: Array<String>?, requestPermissionListener: OnRequestPermissionListener?) {
            // With nothing to request, denial is reported at once, passing the same array, which
            // may be null.
            if (permissions.isNullOrEmpty()) {
                requestPermissionListener?.onCall(permissions, false)
                return
            }
            // Any array that contains READ_EXTERNAL_STORAGE goes entirely through the storage
            // flow, so this code makes no separate request for the other entries. On grant the
            // original array is reported; on denial, the list PermissionHelper hands back is
            // reported instead.
            if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionHelper.requestStoragePermission(onGranted = {
                    requestPermissionListener?.onCall(permissions, true)
                }, onDenied = {
                    requestPermissionListener?.onCall(it.toTypedArray(), false)
                }, onDeniedForever = {
                    requestPermissionListener?.onCall(it.toTypedArray(), false)
                })
                // Returning here keeps the generic request below from running for the same array.
                return
            }
            // Every other permission set is requested as a whole. Both denial callbacks report the
            // list that PermissionHelper returns, converted to an array.
            PermissionHelper.requestRuntimePermissions(
                "", "", true, {
                    requestPermissionListener?.onCall(permissions, true)
                }, {
                    requestPermissionListener?.onCall(it.toTypedArray(), false)
                }, {
                    requestPermissionListener?.onCall(it.toTypedArray(), false)
                },
                *permissions
            )
        }
    }

    /**
     * Picks the most processed file first: the cropped path, then the compressed one, then the
     * real path, then the available path, but only on Android 10 (Q) or later. If that pick is
     * empty, originalPath, availablePath and path are tried in turn. For example, when
     * isCompressed is true but compressPath is null, the result is "", so originalPath is used
     * next. The result is "" if every candidate is empty.
     */
    fun getMediaPath(media: LocalMedia): String {
        var path: String = if (media.isCut) {
            media.cutPath ?: ""
        } else if (media.isCompressed) {
            media.compressPath ?: ""
        } else if (!media.realPath.isEmptyOrNull()) {
            media.realPath
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !media.availablePath.isEmptyOrNull()) {
            media.availablePath ?: ""
        } else {
            ""
        }
        if (path.isEmptyOrNull()) {
            path = media.originalPath ?: ""
        }
        if (path.isEmptyOrNull()) {
            path = media.availablePath ?: ""
        }
        if (path.isEmptyOrNull()) {
            path = media.path ?: ""
        }
        // A content URI is turned into a file path through FileApiUtil; a plain file path is
        // returned unchanged.
        if (path.startsWith("content://")) {
            path = FileApiUtil.getPathFromUri(Uri.parse(path))
        }
        return path
    }

    /**
     * Only the first selected item is read, even after a multiple selection. A null intent, a null
     * list or an empty list each return "".
     */
    fun getPathFromIntent(data: Intent?): String {
        if (data == null) return ""
        return PictureSelector.obtainSelectorList(data)?.let {
            if (it.size > 0) getMediaPath(it[0]) else ""
        } ?: ""
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun openMediaGallery(isCrop: Boolean = false, selectData: List<LocalMedia>? = null, selectionMode: Int = SelectModeConfig.SINGLE, activity: Activity, requestCode: Int,
                         openCamera: Boolean = false, isWithVideoImage: Boolean = false, isHaveCrop: Boolean = false, ratio: Float = 1f, maxCropTotal: Float = 1f) {
        // Shows images only unless isWithVideoImage is set. isCrop switches to single selection
        // that returns as soon as one item is picked; otherwise selection is multiple. The size
        // filter hides files over 10 * 1024 * 1024 = 10,485,760 bytes. openCamera only toggles the
        // original-image control, since the camera tile is turned off.
        val selectModel = PictureSelector.create(activity).openGallery(if (isWithVideoImage) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                .setImageEngine(GlideEngine)
                .setSelectorUIStyle(buildUiStyle())
                .setLanguage(getPictureLanguage())
                .setMaxSelectNum(selectionMode)
                .setImageSpanCount(4)
                .setMaxVideoSelectNum(1)
                .isWithSelectVideoImage(true)
                .isEmptyResultReturn(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalControl(openCamera)
                .isOriginalSkipCompress(true)
                .setSelectionMode(if (isCrop) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDirectReturnSingle(isCrop)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(PicCompressEngin())
                .isGif(false)
                .setFilterMaxFileSize((10 * 1024 * 1024).toLong())
                .setSelectedData(selectData)
                .setPermissionsInterceptListener(getPermissionListener())
        // Cropping is controlled by isHaveCrop, not isCrop. ratio and maxCropTotal are passed as
        // the aspect pair, so the defaults 1f and 1f give a square crop.
        if (isHaveCrop) {
            val engine = PicCropEngin()
            engine.options.setShowCropFrame(true)
            engine.options.withAspectRatio(ratio, maxCropTotal)
            selectModel.setCropEngine(engine)
        }
        selectModel.forResult(requestCode)
    }

    /**
     * Selects a single image, with GIFs allowed. Files over 6 * 1024 * 1024 = 6,291,456 bytes are
     * filtered out. The result always comes back under request code 188, so the caller must check
     * for that value.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openImageGallery(activity: Activity) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine)
                .setSelectorUIStyle(buildUiStyle())
                .setLanguage(getPictureLanguage())
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalControl(false)
                .isOriginalSkipCompress(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(PicCompressEngin())
                .isGif(true)
                .setFilterMaxFileSize((6 * 1024 * 1024).toLong())
                .setPermissionsInterceptListener(getPermissionListener())
                .forResult(188)
    }

    /**
     * type is passed straight to openGallery, and totle caps how many items can be picked. Items
     * larger than 2L * 1024 * 1024 * 1024 = 2,147,483,648 bytes cannot be selected. The 2L keeps
     * the product in Long, because that value is one past Int.MAX_VALUE.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openGallery2(isSingle: Boolean, totle: Int, activity: Activity, requestCode: Int, type: Int,
                             selectData: List<LocalMedia>? = null, gif: Boolean = true, showCamera: Boolean = false,
                             isCut: Boolean = false) {
        val selectModel = PictureSelector.create(activity).openGallery(type)
                .setImageEngine(GlideEngine)
                .setSelectorUIStyle(buildUiStyle())
                .setLanguage(getPictureLanguage())
                .setMaxSelectNum(totle)
                .setImageSpanCount(4)
                .setMaxVideoSelectNum(1)
                .isWithSelectVideoImage(false)
                .isEmptyResultReturn(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalControl(false)
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDirectReturnSingle(isSingle)
                .isPreviewImage(true)
                .isPageStrategy(true, true)
                .isDisplayCamera(showCamera)
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(PicCompressEngin())
                .isGif(gif)
                .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
                .setSelectedData(selectData)
                .setPermissionsInterceptListener(getPermissionListener())
        // isCut attaches a fixed 1:1 crop with the crop frame shown.
        if (isCut) {
            val engine = PicCropEngin()
            engine.options.setShowCropFrame(true)
            engine.options.withAspectRatio(1f, 1f)
            selectModel.setCropEngine(engine)
        }
        selectModel.forResult(requestCode)
    }

    /**
     * Launches from a Fragment, so the result is delivered to that fragment. Between 1 and 9 items
     * can be picked, and up to 9 of them may be videos. Once the limit is reached, the remaining
     * items are masked. The 2 GiB filter uses the same Long arithmetic as openGallery2.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openGalleryFromFragment(fragment: Fragment, requestCode: Int, allType: Int = SelectMimeType.ofAll()) {
        PictureSelector.create(fragment).openGallery(allType)
                .setImageEngine(GlideEngine)
                .setSelectorUIStyle(buildUiStyle())
                .setLanguage(getPictureLanguage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(9)
                .setMinSelectNum(1)
                .isPageStrategy(true, true)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .isOriginalControl(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .isOriginalSkipCompress(true)
                .isGif(true)
                .setFilterMaxFileSize(2L * 1024 * 1024 * 1024)
                .setPermissionsInterceptListener(getPermissionListener())
                .forResult(requestCode)
    }

    /**
     * Selects a single image with no GIFs, and blocks files over 10,485,760 bytes. The result
     * always comes back under request code 188.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun openImageWithCrop(activity: Activity, openCamera: Boolean = false, isCrop: Boolean = false,
                                  centerGravity:Boolean = false, isCircl: Boolean = true, showCropFrame: Boolean = true) {
        val selectModel = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine)
                .setSelectorUIStyle(buildUiStyle())
                .setLanguage(getPictureLanguage())
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalControl(openCamera)
                .isOriginalSkipCompress(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(PicCompressEngin())
                .isGif(false)
                .setSelectMaxFileSize((10 * 1024 * 1024).toLong())
                .setPermissionsInterceptListener(getPermissionListener())
        // The crop frame is always shown. isCircl picks the aspect pair: true gives 1f to 1f, and
        // false gives 1f to 2f.
        if (isCrop) {
            val engine = PicCropEngin()
            engine.options.setShowCropFrame(true)
            engine.options.withAspectRatio(1f, if (isCircl) 1f else 2f)
            selectModel.setCropEngine(engine)
        }
        selectModel.forResult(188)
    }

    /**
     * Always crops, passing isCircl through to choose the aspect pair.
     */
    fun openSingleImage(activity: Activity, centerGravity:Boolean, isCircl: Boolean) {
        openImageWithCrop(activity, false, true, centerGravity, isCircl)
    }


    /**
     * Always passes isCrop = true to openMediaGallery, which fixes single selection with direct
     * return. The caller's isCrop only decides whether a crop engine is attached, through
     * isHaveCrop. For example, openCropGallery(a, 5) opens a single-pick gallery with no crop
     * under request code 5.
     */
    fun openCropGallery(activity: Activity, requestCode: Int, isCrop: Boolean = false, ratio: Float = 1f, maxCropTotal: Float = 1f) {
        openMediaGallery(isCrop = true, selectionMode = SelectModeConfig.SINGLE, activity = activity, requestCode = requestCode, openCamera = false, isWithVideoImage = false,
                isHaveCrop = isCrop, ratio = ratio, maxCropTotal = maxCropTotal)
    }

    /**
     * Opens the camera directly, without the shared UI style. The shot photo is always cropped, as
     * a square when isCircl is true and at 1f to 2f otherwise.
     */
    fun openCamera2(activity: Activity, isCircl: Boolean) {
        val cameraModel = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setLanguage(getPictureLanguage())
                .setCompressEngine(PicCompressEngin())
                .isOriginalControl(true)
                .setPermissionsInterceptListener(getPermissionListener())
        val engine = PicCropEngin()
        engine.options.setShowCropFrame(true)
        engine.options.withAspectRatio(1f, if (isCircl) 1f else 2f)
        cameraModel.setCropEngine(engine)
        // Uses forResultActivity instead of forResult, and the result comes back under the fixed
        // request code 909.
        cameraModel.forResultActivity(909)
    }
}
