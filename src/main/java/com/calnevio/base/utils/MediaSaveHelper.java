/*
 * Copies a local image or video file into the shared MediaStore. Each save method builds
 * ContentValues whose title and display name are the file name prefixed with
 * FeatureUtil.INSTANCE.randomString(2), inserts a row, and returns null without copying if the
 * insert gives no Uri. It then hands the same ContentValues object to copyFileToUri, which streams
 * the file bytes into the new entry with Okio, adds IS_PENDING = 0 to those values and updates the
 * row. The image path updates the row once more afterwards.
 */
package com.calnevio.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import okio.Okio;
import okio.Sink;
import okio.Source;

public class MediaSaveHelper {
    /**
     * Videos are inserted into this external video table, while images use
     * MediaStore.Images.Media.getContentUri("external_primary").
     */
    private static final String VIDEO_CONTENT_URI = "content://media/external/video/media";

    /**
     * 保存图片到相册
     */
    public static Uri saveImageToGallery(Context context, String newName) {
        ContentValues contentValues = new ContentValues();
        File file = new File(newName);

        //random String
        String ra = FeatureUtil.INSTANCE.randomString(2);

        //设置显示在应用收集分类的名称
        String str = ra + file.getName();
        contentValues.put(MediaStore.MediaColumns.TITLE, str);

        //真实文件名
        String displayName = ra + file.getName();

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri;
        uri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
        if (uri == null) {
            return null;
        }
        copyFileToUri(context, newName, contentValues, contentResolver, uri);
        //更新记录
        contentResolver.update(uri, contentValues, null, null);
        return uri;
    }

    /**
     * 保存视频到相册
     */
    public static Uri saveVideoToGallery(Context context, String newName) {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(newName);
        // extractMetadata returns null when a key is absent, and the matching columns are then
        // left unset.
        String width;
        String height;
        String duration;
        // Releasing in finally frees the retriever even when a metadata lookup throws.
        try {
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long date = System.currentTimeMillis();

        File file = new File(newName);

        //random String
        String ra = FeatureUtil.INSTANCE.randomString(2);

        //设置显示在应用收集分类的名称
        String str = ra + file.getName();
        //真实文件名
        String displayName = ra + file.getName();

        final ContentValues values = new ContentValues(9);
        values.put(MediaStore.Video.Media.TITLE, str);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.DATE_TAKEN, date);
        // DATE_TAKEN is stored in milliseconds and DATE_MODIFIED in seconds, so 5,999 ms is stored
        // here as 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, date / 1000);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Width and height are written only when both are present, and RESOLUTION takes the form
        // "1920x1080".
        if (width != null && height != null) {
            values.put(MediaStore.Video.Media.WIDTH, Integer.parseInt(width));
            values.put(MediaStore.Video.Media.HEIGHT, Integer.parseInt(height));
            values.put(MediaStore.Video.Media.RESOLUTION,
                    Integer.parseInt(width) + "x" + Integer.parseInt(height));
        }
        values.put(MediaStore.Video.Media.SIZE, file.length());
        if (duration != null) {
            values.put(MediaStore.Video.Media.DURATION, Integer.parseInt(duration));
        }
        ContentResolver contentResolver = context.getContentResolver();
        Uri uriTarget = contentResolver.insert(Uri.parse(VIDEO_CONTENT_URI), values);

        if (uriTarget == null) {
            return null;
        }
        // Unlike saveImageToGallery, no further update is made after the copy.
        copyFileToUri(context, newName, values, contentResolver, uriTarget);

        return uriTarget;
    }

    private static void copyFileToUri(Context context, String newName, ContentValues contentValues, ContentResolver contentResolver, Uri uri) {
        // The "rw" stream is closed by try-with-resources, and that also ends the Okio sink that
        // wraps it.
        try (OutputStream os = contentResolver.openOutputStream(uri, "rw")) {
            Sink sink = Okio.sink(os);

            try (Source source = Okio.source(new File(newName))) {
                // readAll drains the whole file into the sink, then the inner try closes the file
                // source.
                Okio.buffer(source).readAll(sink);
            }
            // This changes the caller's own ContentValues, so any later update the caller makes
            // with them also carries IS_PENDING = 0.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentResolver.update(uri, contentValues, null, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //查询一次新记录后关闭
                Cursor cursor = context.getContentResolver().query(
                        uri, null, null, null);
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
