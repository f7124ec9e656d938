/*
 * Scans QR codes through the zxing CaptureActivity base, which uses the layout and view ids this
 * subclass returns, and can also decode a QR code from an image picked in the album. onCreate
 * tunes the capture helper, wires the debounced back and album buttons and, after a short delay,
 * resizes the camera preview once. A picked image comes back through onActivityResult and is
 * parsed with CodeUtils. When a code is found, it is returned to the caller as SCAN_RESULT with
 * RESULT_OK.
 */
package com.calnevio.base.view.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.Checkable
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.UiUtil
import com.king.zxing.CaptureActivity
import com.king.zxing.camera.FrontLightMode
import com.king.zxing.util.CodeUtils

/**
 * 二维码扫描页面
 * */
class CustomCaptureActivity : CaptureActivity() {

    /**
     * Set once the surface view has been resized, so adjustPreviewSize never resizes it twice.
     */
    private var previewSized = false

    override fun getViewfinderViewId(): Int {
        return R.id.viewfinderView
    }

    override fun getLayoutId(): Int {
        // you can customize content layout id
        return R.layout.activity_custom_capture
    }

    override fun getSurfaceViewId(): Int {
        return R.id.surfaceView
    }

    override fun getIvTorchId(): Int {
        return R.id.ivTorch
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the album picker opened from tvPhotoAlbum
        if (Activity.RESULT_OK == resultCode && 188 == requestCode) {
            // An empty path and a path with no readable QR code each show their own toast and
            // leave the scanner open.
            val selectedPath = MediaSelectorUtil.getPathFromIntent(data)
            if (selectedPath.isNullOrBlank()) {
                UiUtil.showToast(R.string.data_error)
                return
            }
            val parseCode = CodeUtils.parseQRCode(selectedPath)
            if (parseCode.isNullOrBlank()) {
                UiUtil.showToast(R.string.qrCode_not_find)
                return
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", parseCode))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the beep and vertical codes and turns on vibration, automatic front light and
        // scanning over the whole preview. It also sets light thresholds of 45 and 100 lux and
        // makes the scan stop after one result.
        captureHelper.playBeep(false).vibrate(true).supportVerticalCode(false).frontLightMode(FrontLightMode.AUTO)
            .fullScreenScan(true).tooDarkLux(45.0f).brightEnoughLux(100.0f).continuousScan(false)
        findViewById<View>(R.id.ivBack).apply {
            // Waits 200 ms before sizing the preview and skips the step if the activity is already
            // finishing.
            postDelayed({
                if (isFinishing) {
                    return@postDelayed
                }
                runOnUiThread {
                    adjustPreviewSize()
                }
            }, 200)
            forbidAccessibility()
            // ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click counts only if more than 800 ms have passed since the time stored by
                // setLastClickTime, or if the view is Checkable. For example, clicks at 1000 and
                // 1500 ms finish only on the first one.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    finish()
                }
            }
        }
        findViewById<View>(R.id.tvPhotoAlbum).apply {
            forbidAccessibility()
            // ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // The picker opens only after storage permission is granted, and its result
                    // comes back in onActivityResult.
                    PermissionHelper.requestStoragePermission(granted = {
                        MediaSelectorUtil.openImageWithCrop(
                            this@CustomCaptureActivity,
                            openCamera = false, isCrop = false, isCircl = true
                        )
                    })
                }
            }
        }
    }

    /**
     * Resizes the surface view to the camera resolution with its axes swapped, but only when that
     * resolution does not fit inside the screen in its own orientation. Example: a 1280x720 camera
     * on a 1080x2340 screen passes 1280<2340 and 720<1080, so nothing changes. A 1920x1080 camera
     * fails 1080<1080, so the view becomes 1080 wide and 1920 high.
     */
    private fun adjustPreviewSize() {
        if (previewSized) {
            return
        }
        try {
            val cameraResolution = captureHelper.cameraManager.cameraResolution
            val screenResolution = captureHelper.cameraManager.screenResolution
            // Null resolutions return without setting previewSized, and since the only caller is
            // the single delayed post, no retry follows.
            if (cameraResolution == null || screenResolution == null) {
                return
            }
            if (!(cameraResolution.x > cameraResolution.y && cameraResolution.x < screenResolution.y && cameraResolution.y < screenResolution.x || cameraResolution.x < cameraResolution.y && cameraResolution.x < screenResolution.x && cameraResolution.y < screenResolution.y)) {
                // Zero dimensions are skipped, so the view is never given a zero width or height.
                if (cameraResolution.x != 0 && cameraResolution.y != 0) {
                    previewSized = true
                    val surfaceView = findViewById<SurfaceView>(R.id.surfaceView)
                    val lp = surfaceView.layoutParams
                    lp.width = cameraResolution.y
                    lp.height = cameraResolution.x
                    surfaceView.layoutParams = lp
                }
            }
        } catch (e: Exception) {
        }
    }

    fun onCaptureReady() {
    }
}
