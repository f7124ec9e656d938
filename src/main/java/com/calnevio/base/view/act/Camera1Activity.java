/*
 * Runs a full-screen portrait camera screen that takes a photo, records a video, or lets the user
 * pick one item from the gallery, then hands the outcome back to the caller as a CameraExtra under
 * CAMERA_EXTRA_KEY and finishes. onPostInit reads the caller's intent extras to configure the
 * JCameraView, then calls onInitData to register the error, click and capture listeners. Each
 * outcome (photo, recording, gallery pick, permission error) builds a CameraExtra, sets the result
 * and finishes. The camera view follows the activity's pause and resume.
 */
package com.calnevio.base.view.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.R;
import com.calnevio.base.utils.FileApiUtil;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.view.components.camera.CameraExtra;
import com.calnevio.base.view.components.camera.ErrorListener;
import com.calnevio.base.view.components.camera.JCameraListener;
import com.calnevio.base.view.components.camera.JCameraView;
import com.dorlarix.basic.utils.GlideEngine;
import com.dorlarix.basic.utils.PicCompressEngin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@Deprecated
@Route(path = "/base/Camera1Activity")
public class Camera1Activity extends BaseActivity {

    /**
     * Intent extra keys: the first three configure the view in onPostInit, and CAMERA_EXTRA_KEY
     * also carries the CameraExtra back in the result intent.
     */
    public static final String MAX_DURATION_KEY = "max_duration_key";
    public static final String MIN_DURATION_KEY = "min_duration_key";
    public static final String CAMERA_EXTRA_KEY = "camera_extra_key";
    public static final String IS_NEED_INTO_ALBUM = "is_need_into_album";

    /**
     * Result codes for setResult; every result set in this class, the permission error included,
     * uses CAMERA_RESULT_OK.
     */
    public static final int CAMERA_RESULT_FAILED = 0xFFAA;
    public static final int CAMERA_RESULT_OK = 0xFFAB;

    /**
     * Assigned in initView; onPostInit, onPause and onResume all dereference it without a null
     * check.
     */
    private JCameraView cameraView;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        cameraView = findViewById(R.id.jcameraview);
    }

    @Override
    public void onPostInit() {
        cameraView.setSaveVideoPath(FileApiUtil.INSTANCE.getVideoDir(this));
        cameraView.setFeatures(259);
        cameraView.setTip(UiUtil.INSTANCE.getString2(R.string.string_camera_tips));
        cameraView.setMediaQuality(1600000);
        Intent intent = getIntent();
        // The defaults mark a missing extra: maxDuration is applied only when above 0 and
        // minDuration only when 0 or more, so with no extras both keep the view's own values,
        // while min 0 is still applied.
        int maxDuration = intent.getIntExtra(MAX_DURATION_KEY, 0);
        int minDuration = intent.getIntExtra(MIN_DURATION_KEY, -1);
        boolean isAlbum = intent.getBooleanExtra(IS_NEED_INTO_ALBUM, true);
        cameraView.setNeedIntoAlbum(isAlbum);
        if (0 < maxDuration) {
            cameraView.setMaxDuration(maxDuration);
        }
        if (-1 < minDuration) {
            cameraView.setMinDuration(minDuration);
        }
        // Listeners are registered here, after the view has been configured.
        onInitData();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        cameraView.setErrorListener(new ErrorListener() {
            @Override
            public void onPermissionError() {
                showToastRes(R.string.handle_need_permission, Toast.LENGTH_SHORT);
                // Code 103 tags the permission failure; no paths or size are sent, and the
                // activity finishes right after the toast.
                CameraExtra extra = new CameraExtra(103, null, null, 0, 0, 0);
                Intent intent = new Intent();
                intent.putExtra(CAMERA_EXTRA_KEY, extra);
                setResult(CAMERA_RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError() {

            }
        });

        // Close finishes without setResult, so the caller gets Android's default cancelled result
        // and no CameraExtra.
        cameraView.setOnCameraViewClickListener(new JCameraView.OnCameraViewClickListener() {
            @Override
            public void onAlbumClick() {
                startGallery(Camera1Activity.this);
            }

            @Override
            public void onCloseClick() {
                finish();
            }
        });
        cameraView.setJCameraListener(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The path is an empty string if writing the JPEG failed, and it is still returned
                // to the caller.
                String path = saveBitmapToFile(bitmap);
                // Code 101 tags a still image; width and height come from the captured bitmap.
                CameraExtra extra = new CameraExtra(101, path, null, 0, bitmap.getWidth(), bitmap.getHeight());
                Intent intent = new Intent();
                intent.putExtra(CAMERA_EXTRA_KEY, extra);
                setResult(CAMERA_RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long duration) {
                String path = FileApiUtil.INSTANCE.saveBitmapWithTimestamp(Camera1Activity.this, firstFrame);
                // Code 102 tags a video: the saved first frame is the image path, the recording
                // url comes next, and the duration is divided by 1000 with truncation, so 15999
                // becomes 15.
                CameraExtra extra = new CameraExtra(102, path, url, (int) (duration / 1000L),
                        firstFrame.getWidth(), firstFrame.getHeight());
                Intent intent = new Intent();
                intent.putExtra(CAMERA_EXTRA_KEY, extra);
                setResult(CAMERA_RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Static entry point so the anonymous click listener can reach the private
     * openPictureSelector.
     */
    static void startGallery(Camera1Activity activity) {
        activity.openPictureSelector();
    }


    private void openPictureSelector() {
        // The request code must match the check in onActivityResult, or the picked item is never
        // returned.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(true)
                .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .setCompressEngine(new PicCompressEngin())
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through untouched, leaving the camera open.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            // An empty selection returns without finishing, so the user stays on the camera
            // screen.
            if (images.isEmpty()) {
                return;
            }
            String path;
            // Single selection mode means only the first item matters.
            LocalMedia media = images.get(0);
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // A gallery pick uses the same code 101 as a captured photo, with the media's own
            // width and height.
            CameraExtra extra = new CameraExtra(101, path, null, 0, media.getWidth(), media.getHeight());
            Intent intent = new Intent();
            intent.putExtra(CAMERA_EXTRA_KEY, extra);
            setResult(CAMERA_RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named picture_ plus the current milliseconds in the
     * picture directory; on an IOException it prints the trace and returns an empty string instead
     * of throwing.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String pictureDir = FileApiUtil.INSTANCE.getPictureDir(this);
        long now = System.currentTimeMillis();
        String path = pictureDir + File.separator + "picture_" + now + ".jpg";
        try (FileOutputStream fileOutputStream = new FileOutputStream(path);
             BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Full-screen and portrait are requested before super.onCreate runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view is paused after the activity's own pause and resumed after its resume.
        cameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    protected void onStart() {
        // The flags are set again on every start, hiding the navigation and status bars; with
        // immersive sticky they come back briefly on a swipe and hide again.
        super.onStart();
        //隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
