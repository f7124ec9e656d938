/*
 * Function object that returns a newly constructed SecurityConfigProxy each time it is called.
 */
package com.calnevio.user.vm

import com.calnevio.user.proxy.SecurityConfigProxy

/**
 * 安全配置代理提供者
 */
internal object SecurityConfigProxyProvider : () -> SecurityConfigProxy {
    override fun invoke(): SecurityConfigProxy = SecurityConfigProxy()
}
