/*
 * Calls SkinManager after the superclass's onCreate, onPostCreate and onDestroy, in that lifecycle
 * order. The empty onAfterCreate override means this class adds no work at that hook.
 */
package com.fennenex.lib_ganghood.base

import android.os.Bundle
import com.fennenex.lib_ganghood.widget.skin.SkinManager

abstract class BaseSkinActivity:BaseJhActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.onActivityCreated(this)
    }

    override fun onAfterCreate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        SkinManager.onActivityDestroyed(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        SkinManager.onActivityPostCreated(this)
    }
}
