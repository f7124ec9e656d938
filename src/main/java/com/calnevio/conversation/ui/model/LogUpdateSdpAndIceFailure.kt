/*
 * Writes an Android error-log line reporting that the upload named by logStr failed, with the
 * exception message.
 */
package com.calnevio.conversation.ui.model

import android.util.Log
import kotlin.jvm.internal.Ref

private fun logUpdateSdpAndIceFailure(
    logStr: Ref.ObjectRef<String>,
    e: Throwable
) {
    Log.e("SingleCallVM", "上传" + logStr.element.toString() + "失败   exception=" + e.message)
}
