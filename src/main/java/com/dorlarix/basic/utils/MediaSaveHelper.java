/*
 * Copies a local image or video file into shared media storage through MediaStore. Each save
 * method builds ContentValues and inserts a row to get a content Uri, then writeFileToUri streams
 * the file into that Uri, sets IS_PENDING to 0 and updates the row. When the insert gives no Uri,
 * both methods return null; a failed copy is only printed, and the Uri is still returned.
 */
package com.dorlarix.basic.utils;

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

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class MediaSaveHelper {
    /**
     * Title and display name get the same prefix from FeatureUtil.randomString(2), e.g. prefix
     * "ab" and photo.jpg give abphoto.jpg; the MIME type is always image/jpeg.
     */
    public static Uri saveImage(Context context, String fileName){
        ContentValues values = new ContentValues();
        File file = new File(fileName);
        String random = FeatureUtil.INSTANCE.randomString(2);
        String title = file.getName();
        title = random + title;
        // 设置文件标题
        values.put(MediaStore.Images.Media.TITLE, title);
        String displayName = random+file.getName();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // 设置媒体类型为 JPEG
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");// 图片类型

        ContentResolver resolver = context.getContentResolver();
        // Rows go to the primary external volume's image collection; a null Uri means no row
        // exists, so nothing is written.
        final Uri insertUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (insertUri == null) return null;

        writeFileToUri(context, fileName, values, resolver, insertUri);

        // Second update with the same values object, which by now also holds IS_PENDING 0 from
        // writeFileToUri.
        resolver.update(insertUri,values, null, null);

        return insertUri;
    }

    /**
     * Width, height and duration come from the file itself. extractMetadata returns null for a
     * missing key, and the matching columns are then left unset.
     */
    public static Uri saveVideo(Context context, String fileName){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(fileName);
        String height;
        String width;
        String duration;
        try {
            height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
            width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
            duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长单位为毫秒
        } finally {
            // A failing release is printed and swallowed so it does not stop the save.
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        long savedTime = System.currentTimeMillis();
        File file = new File(fileName);
        String random = FeatureUtil.INSTANCE.randomString(2);
        String title = file.getName();
        title = random + title;

        String displayName = random+file.getName();
        ContentValues values = new ContentValues(9);
        //视频标题
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // DATE_TAKEN is in milliseconds and DATE_MODIFIED in seconds, e.g. savedTime 12345 gives
        // 12.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, savedTime);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, savedTime / 1000);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // 视频宽高
        if (width != null && height != null) {
            int videoHeight = Integer.parseInt(height);
            int videoWidth = Integer.parseInt(width);
            values.put(MediaStore.Video.Media.WIDTH, videoWidth);
            values.put(MediaStore.Video.Media.HEIGHT, videoHeight);
            values.put(MediaStore.Video.Media.RESOLUTION, videoWidth + "x" + videoHeight );
        }
        values.put(MediaStore.Video.Media.SIZE, file.length());
        if (duration != null) {
            values.put(MediaStore.Video.Media.DURATION, Integer.parseInt(duration));
        }
        ContentResolver resolver = context.getContentResolver();
        // Unlike saveImage there is no update after the copy, so the row ends with the values
        // written inside writeFileToUri.
        final  Uri uri = resolver.insert(Uri.parse("content://media/external/video/media"),values);

        if (uri == null) return null;

        writeFileToUri(context, fileName, values, resolver, uri);
        return uri;
    }

    /**
     * Copies the whole file into the Uri with Okio, opened in "rw" mode. It then sets IS_PENDING 0
     * in the caller's ContentValues and updates the row. An IOException is printed and swallowed,
     * and if it happens before the update, IS_PENDING is never written.
     */
    private static void writeFileToUri(Context context, String fileName, ContentValues values, ContentResolver resolver, Uri uri) {
        try (OutputStream os = resolver.openOutputStream(uri, "rw")) {
            Sink sink = Okio.sink(os);
            //读取文件复制到相册中
            try (BufferedSource source = Okio.buffer(Okio.source(new File(fileName)))) {
                source.readAll(sink);
            }
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the new Uri is queried and the cursor is closed at once,
                // without reading any column.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null);
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
