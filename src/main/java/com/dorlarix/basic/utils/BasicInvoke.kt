package com.dorlarix.basic.utils

import com.dorlarix.basic.interfaces.BasicInvokeListener

object BasicInvoke {

    /**
     * This must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var call: BasicInvokeListener
}
