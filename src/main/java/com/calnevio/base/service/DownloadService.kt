package com.calnevio.base.service

import android.app.Service
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.download.DownloadTransmit

@Route(path = "/base/DownloadService")
class DownloadService : Service(), DownloadTransmit {

    override fun onCreate() {
        super.onCreate()
    }

    override fun init(context: Context?) {

    }

    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun startDownload(fileName: String, servicePath: String, localPath: String) {

    }
}
