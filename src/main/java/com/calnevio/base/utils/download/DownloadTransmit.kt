package com.calnevio.base.utils.download

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 文件下载的暴露接口，供其它模块调用
 */
interface DownloadTransmit : IProvider {

    /**
     * 启动文件下载
     *
     * @param fileName 文件名
     * @param servicePath 文件所在服务器的路径
     * @param localPath 文件保存的本地路径
     */
    fun startDownload(fileName: String, servicePath: String, localPath: String)
}
