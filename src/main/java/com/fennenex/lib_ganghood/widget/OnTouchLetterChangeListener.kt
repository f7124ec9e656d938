/*
 * Single-callback interface that reports a touched letter as a non-null String.
 */
package com.fennenex.lib_ganghood.widget

interface OnTouchLetterChangeListener {
    //实现这个方法来监听触摸某个字母事件
    fun onLetterChanged(letter: String)
}
