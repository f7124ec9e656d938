package com.caltedor.libEdImage

import android.app.Activity
import com.calnevio.image.edit.ImageEditor
import java.io.File

/**
 * 打开图片编辑页编辑 file，结果通过 onActivityResult 以 requestCode 返回；无法打开时回调 onError。
 */
fun Activity.k(file: File, requestCode: Int, onError: (Exception) -> Unit) {
    val config = ImageEditor.EditConfig().withImagePath(file.absolutePath).withRequestCode(requestCode)
    ImageEditor.start(this, config) { error -> error?.let(onError) }
}
