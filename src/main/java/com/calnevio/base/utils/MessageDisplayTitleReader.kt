/*
 * Writes the title of a customer-service auto-message, parsed from JSON text, into the caller's
 * shared reference.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.serialize.CustomerServiceAutoMsgBean
import com.blankj.utilcode.util.GsonUtils
import kotlin.jvm.internal.Ref

internal class MessageDisplayTitleReader(
    val result: Ref.ObjectRef<String>,
    val text: String?
) : () -> Unit {
    override fun invoke() {
        // A null parse result or a null title stores an empty string rather than null.
        result.element = GsonUtils.fromJson(
            text ?: "",
            CustomerServiceAutoMsgBean::class.java
        )?.title.orEmpty()
    }
}
