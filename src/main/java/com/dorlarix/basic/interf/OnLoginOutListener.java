/*
 * Logout callback with a single no-argument method and no return value.
 */
package com.dorlarix.basic.interf;

/**
 * 登出监听器
 */
public interface OnLoginOutListener {
    void onLoginOut();
}
