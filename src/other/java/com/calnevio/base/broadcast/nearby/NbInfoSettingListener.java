package com.calnevio.base.broadcast.nearby;

/**
 * 附近的人权限设置
 */
public interface NbInfoSettingListener {
}
