/*
 * Title bar listener whose actions are set as mutable properties: code 4097 runs onEditClick, any
 * other code runs onRightClick, onTitleBarDoubleClicked2 runs onBackClick, and unset actions do
 * nothing.
 */
package com.dorlarix.basic.view.frag

import com.dorlarix.basic.view.components.GeneralTitleBar

class BaseNoBindingTitleBarListener: GeneralTitleBar.OnTitleBarClickListener {

    var onEditClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null
    var onBackClick: (() -> Unit)? = null

    override fun onTitleBarClick(code: Int) {
        if (code == 4097){
            onEditClick?.invoke()
        }else {
            onRightClick?.invoke()
        }
    }

    override fun onTitleBarDoubleClicked2() {
        onBackClick?.invoke()
    }
}
