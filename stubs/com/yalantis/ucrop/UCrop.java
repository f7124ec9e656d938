package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop (not served). There is no crop screen: start copies the source image to the
 * destination whole and hands the fragment a RESULT_OK carrying the output Uri, as a crop would.
 */
public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private UCropImageEngine imageEngine;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int code = Activity.RESULT_CANCELED;
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            code = Activity.RESULT_OK;
        } catch (Exception ignored) {
        }
        fragment.onActivityResult(requestCode, code, result);
    }

    /** Crop settings: aspect ratio and frame. */
    public static class Options {
        private boolean showCropFrame;
        private float aspectRatioX;
        private float aspectRatioY;

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }
    }
}
