/*
 * Parses text as a CustomerServiceAutoMsgBean and writes its title into the shared ref, so the
 * caller reads ref.element after invoke. A null text, a null parse result or a null title all
 * leave an empty string.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.serialize.CustomerServiceAutoMsgBean
import com.blankj.utilcode.util.GsonUtils
import kotlin.jvm.internal.Ref

internal class MessageTitleLoader(private val ref: Ref.ObjectRef<String>, private val text: String?) : () -> Unit {
    override fun invoke() {
        ref.element = GsonUtils.fromJson(
            text ?: "",
            CustomerServiceAutoMsgBean::class.java
        )?.title ?: ""
    }
}
