/*
 * Base for login logic that keeps a synchronized list of auto-login listeners without duplicates.
 * Subclasses supply the login pack and the sending.
 */
package com.calnevio.socket.direct.surface

import java.util.ArrayList
import java.util.Collections

abstract class NLoginLogicBase: NLoginLogic {
    /**
     * 自动登陆的监听
     */
    private val autoLoginListeners: MutableCollection<NOnAutoLoginListener> =
        Collections.synchronizedCollection(ArrayList())

    /**
     * 登陆逻辑处理器。
     */
    private val handlers: MutableList<NLoginHandler.Handler> = ArrayList()

    override fun addAutoLoginListener(listener: NOnAutoLoginListener) {
        // Adding a listener that is already present does nothing.
        if (autoLoginListeners.contains(listener)) {
            return
        }
        autoLoginListeners.add(listener)
    }

    override fun removeAutoLoginListener(listener: NOnAutoLoginListener) {
        // Removing a listener that is absent does nothing.
        if (!autoLoginListeners.contains(listener)) {
            return
        }
        autoLoginListeners.remove(listener)
    }

}
