/*
 * Runs a full-screen capture screen on an otaliastudios CameraView that takes a photo snapshot or
 * a video of up to 15 seconds, previews it and returns it as a CameraResult extra named
 * "CameraResult" with RESULT_OK. A JPEG picked from the gallery is returned the same way. initView
 * checks the call state and permissions before initCamera, which registers cameraListener. A photo
 * flows from the capture tap through onPictureTaken to handlePictureResult. A video flows from
 * onRecordStart through the listener callbacks to handleVideoResult and playVideo. cameraResult,
 * the recording flag and cameraInitialized are shared across these paths, and the last one decides
 * when the camera may be reopened.
 */
package com.calnevio.conversation.camera

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ComponentCameraViewLayoutBinding
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.calnevio.base.bean.CameraResult
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import java.io.File

/**
 * Registered with ARouter under this path, so callers start it by path and read the "CameraResult"
 * extra from the returned intent.
 */
@Route(path = "/conversation/CameraActivity")
class CameraActivity : BaseMvvmActivity<ComponentCameraViewLayoutBinding>() {

    /**
     * Set only as the last step of initCamera; resetCaptureUi and onResume check it so the camera
     * is never opened before permissions lead to initCamera.
     */
    private var cameraInitialized = false
    /**
     * True from onVideoRecordingStart until onVideoTaken or stopRecordingIndicator, so stopVideo
     * is still called if the camera no longer reports that it is taking video.
     */
    private var recording = false
    private var recordStartTime: Long = 0L
    /**
     * Whole seconds recorded, truncated in onVideoRecordingEnd, then replaced by the player's
     * duration once the preview is prepared.
     */
    private var elapsedSeconds = 0
    /**
     * Stays null until a capture or gallery pick succeeds; confirm finishes without calling
     * setResult while it is null.
     */
    private var cameraResult: CameraResult? = null
    /**
     * Set only when pauseMusic actually broadcast a pause, so resumeMusic does nothing otherwise.
     */
    private var musicPaused = false

    /**
     * Owned by this activity together with previewSurface; both are released and nulled only in
     * releaseVideoPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var previewSurface: Surface? = null

    /**
     * Runs from 0 to 1 over 15 s, the same limit as setVideoMaxDuration, and drives the capture
     * button's progress; its listeners are attached in initView.
     */
    private val updateProgressAnimator by lazy {
        ValueAnimator
            .ofFloat(0f, 1f)
            .apply {
                duration = 15_000L
            }
    }

    override fun isFullscreen(): Boolean = true

    override fun createBinding(): ComponentCameraViewLayoutBinding = ComponentCameraViewLayoutBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        // Opens the gallery with CHOOSE_ALBUM as request code; the pick is handled in
        // onActivityResult.
        binding.tvAlbum.forbidAccessibility().singleClick {
            MediaSelectorUtil.openCropGallery(this, CHOOSE_ALBUM)
        }

        binding.backButton.forbidAccessibility().singleClick {
            releaseVideoPlayer()
            finish()
        }

        binding.flipButton.forbidAccessibility().singleClick {
            binding.camera?.toggleFacing()
        }

        // The result is dropped before the UI resets, so a later confirm cannot return the
        // discarded capture.
        binding.resetButton.forbidAccessibility().singleClick {
            clearResult()
            resetCaptureUi()
        }

        // The looping preview player is released before finishing on both branches.
        binding.confirmButton.forbidAccessibility().singleClick {
            releaseVideoPlayer()
            if (cameraResult == null) {
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("CameraResult", cameraResult)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        binding.flashToggle.setOnFlashModeChangedListener(
            object : CameraXFlashToggleView.OnFlashModeChangedListener {
                override fun onFlashModeChanged(flashMode: Flash) {
                    binding.camera?.flash = flashMode
                }
            },
        )

        // A tap takes a snapshot with HDR off; any recording still running is stopped first so
        // that only the photo is produced.
        binding.captureButton.forbidAccessibility().singleClick {
            binding.optionGroup.isVisible = false
            binding.camera.hdr = Hdr.OFF
            if (binding.camera.isTakingVideo()) {
                binding.camera.stopVideo()
            }
            binding.camera.takePictureSnapshot()
        }

        binding.captureButton.setVideoCaptureListener(
            object : CameraButtonView.VideoCaptureListener {
                override fun onRecordProgress(progress: Float) {
                }

                // Stops the progress animation and the recording, which leads to
                // onVideoRecordingEnd and onVideoTaken.
                override fun onRecordEnd() {
                    stopRecordingIndicator()
                }

                // The output file is created before any UI or music change, so a failure only
                // shows a toast and leaves the screen as it was.
                override fun onRecordStart() {
                    val videoFile = FileApiUtil.createVideoFile(this@CameraActivity)
                    if (videoFile == null || !videoFile.exists()) {
                        LogUtils.d("拍照2")
                        showToast(R.string.error_occurred_try_again_later)
                        return
                    }
                    pauseMusic()
                    val audioManager = SystemServiceUtil.getAudioManager(this@CameraActivity)
                    // The audio mode is read but not used
                    audioManager?.mode
                    // HDR is switched on for video, while the photo path switches it off.
                    binding.camera.hdr = Hdr.ON
                    binding.optionGroup.isVisible = false
                    binding.tvHint.isVisible = false
                    binding.tvAlbum.isVisible = false
                    binding.backButton.isVisible = false
                    // A running recording is stopped before the new one starts; the 15000 ms cap
                    // matches the animator's duration.
                    if (binding.camera.isTakingVideo()) {
                        binding.camera.stopVideo()
                    }
                    binding.camera.setVideoMaxDuration(15000)
                    binding.camera.takeVideo(videoFile)
                }
            },
        )
    }

    /**
     * Leaves at once while an RTC peer-to-peer session is active; because of the early return, the
     * animator listeners are never attached and the camera is never set up.
     */
    override fun initView() {
        if (RTCConstants.p2pStatus != RTCConstants.P2pStatus.NONE) {
            UiUtil.instance.showToast(R.string.please_retry_by_rtc)
            finish()
            return
        }

        UiUtil.instance.hideSystemUi(window)

        // Every group starts hidden; initCamera calls resetCaptureUi, which shows the capture
        // controls.
        binding.takenGroup.isVisible = false
        binding.optionGroup.isVisible = false
        binding.captureLayout.isVisible = false
        binding.imagePreview.isVisible = false
        binding.videoPreview.isVisible = false

        // The extra defaults to true; false turns off video on the button and switches the
        // placeholder and hint to photo texts.
        val canShootVideo = intent.getBooleanExtra("extraCanShootVideo", true)
        binding.captureButton.setCanShootVideo(canShootVideo)
        if (!canShootVideo) {
            binding.placeholderText.setText(R.string.take_picture)
            binding.tvHint.setText(R.string.click_to_photo)
        }

        // Camera and microphone must both be granted. Otherwise a denial finishes the activity,
        // and a permanent denial shows a dialog whose cancel finishes and whose confirm opens the
        // system permission settings.
        if (PermissionHelper.areAllGranted("CAMERA", "MICROPHONE")) {
            initCamera()
        } else {
            PermissionHelper.requestRuntimePermissions(
                rationaleTitle = UiUtil.instance.getString(R.string.pass_permission_title),
                rationaleContent = UiUtil.instance.getString(R.string.enable_the_microphone_permission_to_capture_videos_with_sound),
                onGranted = {
                    initCamera()
                },
                onDenied = {
                    finish()
                },
                onDeniedForever = {
                    TipsDialog
                        .create(this)
                        .messageRes(R.string.needs_the_recording_permissions_to_capture_video)
                        .leftButtonRes(R.string.cancel) {
                            finish()
                        }.rightButtonRes(R.string.sure, color = getColor(R.color.color_007EFA)) {
                            PermissionHelper.openManufacturerPermissionSettings(this@CameraActivity)
                        }.build()
                        .show()
                },
                permissions = *arrayOf("CAMERA", "MICROPHONE"),
            )
        }

        // Linear, so the progress equals the elapsed share of 15 s: at 6 s the button shows 0.4.
        updateProgressAnimator.interpolator = LinearInterpolator()
        updateProgressAnimator.addUpdateListener {
            binding.captureButton.setProgress(it.animatedFraction)
        }
        updateProgressAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Fires at the natural 15 s end and also when a running animation is cancelled, so
                // stopRecordingIndicator may run again; its stopVideo call is guarded by recording
                // and isTakingVideo.
                override fun onAnimationEnd(animation: Animator) {
                    stopRecordingIndicator()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            },
        )
    }

    /**
     * resetCaptureUi runs before cameraInitialized is set, so it does not open the camera itself.
     * Binding to the lifecycle lets the view follow the activity, and VIDEO mode is kept, which is
     * why photos use snapshots.
     */
    private fun initCamera() {
        resetCaptureUi()

        binding.camera.setLifecycleOwner(this)
        binding.camera.audio = Audio.ON
        binding.camera.whiteBalance = WhiteBalance.AUTO
        binding.camera.engine = Engine.CAMERA2

        binding.camera.facing = Facing.BACK
        binding.camera.mode = Mode.VIDEO
        binding.camera.pictureFormat = PictureFormat.JPEG
        binding.camera.previewFrameRate = 23f
        binding.camera.addCameraListener(cameraListener)
        cameraInitialized = true
    }

    // Asks music players to pause while a video is being recorded
    private fun pauseMusic() {
        // Returns quietly when no AudioManager is available, and broadcasts the pause only while
        // music is active.
        val audioManager =
            SystemServiceUtil.getAudioManager(
                this,
            ) ?: return

        if (audioManager.isMusicActive) {
            musicPaused = true
            val intent = Intent("com.android.music.musicservicecommand.pause")
            intent.putExtra("command", "pause")
            sendBroadcast(intent)
        }
    }

    /**
     * Sends the play command only if pauseMusic sent a pause; it is called from onDestroy.
     */
    private fun resumeMusic() {
        if (!musicPaused) return
        val intent = Intent("com.android.music.musicservicecommand")
        intent.putExtra("command", "play")
        sendBroadcast(intent)
    }

    private fun clearResult() {
        cameraResult = null
    }

    /**
     * Each resource is nulled after release, so repeated calls from back, confirm, reset and
     * onDestroy stop nothing twice.
     */
    private fun releaseVideoPlayer() {
        mediaPlayer?.run {
            stop()
            release()
        }
        mediaPlayer = null
        previewSurface?.release()
        previewSurface = null
        binding.videoPreview.isVisible = false
    }

    /**
     * Returns to live capture: it reopens the camera only once initialized and if it was closed
     * after a capture, shows the controls, zeroes progress and drops the preview player. It does
     * not touch cameraResult; callers clear it.
     */
    private fun resetCaptureUi() {
        if (cameraInitialized && !binding.camera.isOpened()) {
            binding.camera.open()
        }
        if (!binding.camera.isVisible) {
            binding.camera.isVisible = true
        }
        binding.optionGroup.isVisible = true
        binding.captureLayout.isVisible = true
        binding.imagePreview.isVisible = false
        binding.videoPreview.isVisible = false
        binding.takenGroup.isVisible = false
        binding.backButton.isVisible = true
        binding.captureButton.setProgress(0f)
        elapsedSeconds = 0
        releaseVideoPlayer()
    }

    /**
     * Swaps the capture controls for the reset and confirm group once a result preview is shown.
     */
    private fun showTakenState() {
        binding.optionGroup.isVisible = false
        binding.captureLayout.isVisible = false
        binding.takenGroup.isVisible = true
    }

    /**
     * Any exception from cancel or stopVideo is only logged, so the error and end paths that call
     * this keep going.
     */
    private fun stopRecordingIndicator() {
        try {
            updateProgressAnimator.cancel()
            if (recording || binding.camera.isTakingVideo()) {
                binding.camera.stopVideo()
            }
            recording = false
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
        }
    }

    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            handlePictureResult(result)
        }

        // The recording flag, progress animation and start time all begin when the camera confirms
        // recording, not when the button is pressed.
        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            recording = true
            updateProgressAnimator.start()
            recordStartTime = System.currentTimeMillis()
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            recording = false
            handleVideoResult(result)
        }

        // Stops any recording, shows an error and returns to live capture; cameraResult is left as
        // it was.
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            stopRecordingIndicator()
            LogUtils.d("拍照1")
            showToast(R.string.error_occurred_try_again_later)
            resetCaptureUi()
        }

        // Elapsed time is taken before stopping. For example, a start at 1000 ms and an end at
        // 8900 ms gives 7900 / 1000 = 7 seconds.
        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            elapsedSeconds =
                ((System.currentTimeMillis() - recordStartTime) / 1000).toInt()
            stopRecordingIndicator()
        }
    }

    /**
     * Writes the snapshot to a new image file. A missing file or a null callback file resets the
     * UI and clears the result; on success the camera is hidden and closed, and a type 1 result is
     * built with the snapshot's size.
     */
    private fun handlePictureResult(result: PictureResult) {
        val imageFile = FileApiUtil.createImageFile(this)
        if (imageFile == null || !imageFile.exists()) {
            LogUtils.d("拍照5")
            showToast(R.string.error_occurred_try_again_later)
            resetCaptureUi()
            clearResult()
            return
        }

        result.toFile(imageFile) { file: File? ->
            if (file == null) {
                LogUtils.d("拍照4")
                showToast(R.string.error_occurred_try_again_later)
                resetCaptureUi()
                clearResult()
                return@toFile
            }
            binding.imagePreview.isVisible = true
            binding.videoPreview.isVisible = false
            binding.camera.isVisible = false
            binding.camera.close()
            Glide.with(this).load(file).into(binding.imagePreview)
            showTakenState()
            cameraResult =
                CameraResult(
                    type = 1,
                    fileUrl = imageFile.absolutePath,
                    width = result.size.width,
                    height = result.size.height,
                )
        }
    }

    /**
     * Builds a type 2 result whose duration comes first from elapsedSeconds. Playback starts now
     * if the TextureView surface exists, or else when it becomes available.
     */
    private fun handleVideoResult(result: VideoResult) {
        val videoFile = result.file
        if (!videoFile.exists()) {
            LogUtils.d("拍照3")
            showToast(R.string.error_occurred_try_again_later)
            resetCaptureUi()
            clearResult()
            return
        }
        cameraResult =
            CameraResult(
                type = 2,
                fileUrl = videoFile.absolutePath,
                width = result.size.width,
                height = result.size.height,
                duration = elapsedSeconds,
            )
        binding.imagePreview.isVisible = false
        binding.videoPreview.isVisible = true
        if (binding.videoPreview.isAvailable) {
            playVideo(videoFile)
        } else {
            binding.videoPreview.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                        playVideo(videoFile)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                    }

                    // Returning false leaves releasing the SurfaceTexture to the app instead of
                    // the TextureView.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }
        }
    }

    /**
     * Reuses an existing player and replaces any earlier Surface after releasing it. Work that
     * needs the prepared video is deferred to the prepared listener, and prepareAsync keeps
     * preparation off the main thread.
     */
    private fun playVideo(file: File) {
        mediaPlayer = mediaPlayer ?: MediaPlayer()
        mediaPlayer?.run {
            setDataSource(file.absolutePath)
            previewSurface?.release()
            previewSurface = Surface(binding.videoPreview.surfaceTexture)
            setSurface(previewSurface)
            isLooping = true
            setOnPreparedListener {
                showTakenState()
                // The player's millisecond duration replaces the timer value: 7450 ms becomes 7.
                cameraResult?.setDuration(this.duration / 1000)
                binding.camera.isVisible = false
                binding.camera.close()
                it.start()
                // Fit the preview height to the video's aspect ratio
                val ratio = (it.videoWidth * 1f) / it.videoHeight
                val width = binding.videoPreview.width
                // Height follows the video's aspect ratio. For example, a 720x1280 video gives a
                // ratio of 0.5625, so a view 1080 wide becomes 1920 high.
                binding.videoPreview.layoutParams.height = (width / ratio).toInt()
            }
            prepareAsync()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for this activity's gallery request are handled. Only the first
        // item is used, and anything other than image/jpeg is ignored.
        if (RESULT_OK == resultCode && CHOOSE_ALBUM == requestCode) {
            val localMedias = PictureSelector.obtainSelectorList(data)
            if (localMedias.isNullOrEmpty()) {
                return
            }
            val localMedia = localMedias[0]
            if (localMedia.mimeType != "image/jpeg") {
                return
            }
            val path = MediaSelectorUtil.getMediaPath(localMedia)
            releaseVideoPlayer()
            // A picked image is returned at once as a type 1 result, without the preview step.
            cameraResult = CameraResult(1, path, localMedia.width, localMedia.height)
            val intent = Intent()
            intent.putExtra("CameraResult", cameraResult)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before close and destroy, so no camera callback reaches the
        // torn-down UI.
        binding.camera?.removeCameraListener(cameraListener)
        binding.camera?.close()
        binding.camera?.destroy()
        releaseVideoPlayer()
        resumeMusic()
    }

    /**
     * The camera is released whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.camera?.close()
    }

    override fun onResume() {
        super.onResume()
        // Reopens only after initCamera, so resuming while permissions are still pending does not
        // open it.
        if (cameraInitialized) {
            binding.camera?.open()
        }
    }

    companion object {
        /**
         * Request code shared by openCropGallery and the check in onActivityResult.
         */
        private const val CHOOSE_ALBUM = 188
    }
}
