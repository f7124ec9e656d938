package com.calnevio.socket.client.surface

/**
 * 自动登录状态定义
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AutoLoginState
