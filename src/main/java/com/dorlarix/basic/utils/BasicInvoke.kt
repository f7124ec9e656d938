package com.dorlarix.basic.utils

import com.dorlarix.basic.interfaces.BasicInvokeListener

object BasicInvoke {

    /** This object, for callers that write `BasicInvoke.instance` or `BasicInvoke.getInstance()`. */
    @JvmField
    val instance: BasicInvoke = this

    @JvmStatic
    fun getInstance(): BasicInvoke = this

    /**
     * This must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var call: BasicInvokeListener
}
