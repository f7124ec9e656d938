/*
 * Compression engine for the picture picker. Gif inputs are reported back with their resolved path
 * and skip compression. Every other Uri goes to Luban, and each Luban success or error is reported
 * to the same key-value listener.
 */
package com.dorlarix.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import org.jetbrains.annotations.Nullable;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public final class PicCompressEngin implements CompressFileEngine {
    @Override
    public void onStartCompress(@Nullable Context context, @Nullable final ArrayList< Uri> source, @Nullable final OnKeyValueResultCallbackListener listener) {
        List original = new ArrayList();
        if (source != null) {
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                Uri uri = (Uri)iterator.next();
                // The .gif test is case-sensitive and runs only when context is non-null, so with
                // a null context gifs also go to Luban.
                String realPath = FileApiUtil.INSTANCE.getPathFromUri(uri);
                // gif files are handed back unchanged
                if (context != null && realPath.endsWith(".gif")) {
                    if (listener != null) {
                        listener.onCallback(uri.toString(), realPath);
                    }
                    continue;
                }

                // With a null source list this stays empty, yet Luban is still built and launched
                // below.
                original.add(uri);
            }
        }

        // ignoreBy(200) leaves files under 200 KB uncompressed, and setFocusAlpha(true) keeps
        // transparency.
        Luban.with(context).load(original).ignoreBy(200).setFocusAlpha(true).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@Nullable String source, @Nullable File file) {
                OnKeyValueResultCallbackListener callback;
                if (listener != null) {
                    callback = listener;
                    String key = source;
                    String compressPath;
                    if (file != null) {
                        compressPath = file.getAbsolutePath();
                    } else {
                        compressPath = null;
                    }

                    // Reports the key Luban passes with the compressed file's absolute path, or
                    // null when no file came back.
                    callback.onCallback(key, compressPath);
                }

            }

            @Override
            public void onError(@Nullable String source, @Nullable Throwable t) {
                OnKeyValueResultCallbackListener callback;
                if (listener != null) {
                    callback = listener;
                    String key = source;
                    String compressPath = (String)null;
                    // An error reports the key with a null path, so the listener cannot tell it
                    // apart from a success without a file.
                    callback.onCallback(key, compressPath);
                }

            }
        }).launch();
    }
}
