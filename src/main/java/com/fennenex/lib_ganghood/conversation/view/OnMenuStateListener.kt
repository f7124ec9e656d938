package com.fennenex.lib_ganghood.conversation.view

/**
 * 菜单状态监听接口
 */
interface OnMenuStateListener {
    /**
     * 菜单显示回调
     */
    fun onMenuShown()
    
    /**
     * 菜单隐藏回调
     */
    fun onMenuHidden()
    
    /**
     * 菜单切换回调
     */
    fun onMenuToggled()
}
