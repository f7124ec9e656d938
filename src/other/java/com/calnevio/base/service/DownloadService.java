/*
 * Registers an Android Service under the ARouter path /base/DownloadService and exposes it as a
 * DownloadTransmit provider. Binding returns null, so clients cannot bind to it, and init does
 * nothing.
 */
package com.calnevio.base.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.utils.download.DownloadTransmit;

import org.jetbrains.annotations.Nullable;

@Route(path = "/base/DownloadService")
public final class DownloadService extends Service implements DownloadTransmit {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void init(@Nullable Context context) {

    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
