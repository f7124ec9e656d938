package com.fennenex.lib_ganghood.ext

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.fennenex.lib_ganghood.tools.DownloadUtil
import java.io.File
import java.nio.ByteBuffer

/** The time of the view's last accepted click (see [lastClickTime]). */
fun getLastClickTime(view: View): Long = view.lastClickTime

fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}

@JvmName("lastClickTimeOf")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("updateLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/** Click listener that ignores clicks within 800 ms of the previous one. */
fun <T : View> T.click(block: (T) -> Unit) = singleClick(800L, block)

fun <T : View> T.setOnSingleClick(time: Long, block: (T) -> Unit) = singleClick(time, block)

fun <T : View> T.forbidDoubleClick(block: (T) -> Unit = {}) = singleClick(800L, block)

fun View.hide() {
    visibility = View.GONE
}

fun View.appear() {
    visibility = View.VISIBLE
}

fun CharSequence?.isEmptyText(): Boolean = this == null || this.trim().isEmpty()

@JvmName("isEmptyTextOf")
fun isEmptyText(text: CharSequence?): Boolean = text.isEmptyText()

/** The downloaded resource image of a logo name. */
fun resolveLogo(logo: String): File = File(DownloadUtil.cacheDirPath + logo + ".png")

/** Runs block, ignoring what it throws. */
fun runBlock(block: () -> Unit) {
    try {
        block()
    } catch (ignore: Throwable) {
    }
}

fun safeRun(block: () -> Unit) = runBlock(block)

/** Runs block and gives its result, or null when it throws. */
fun <T> runSafely(block: () -> T): T? = try {
    block()
} catch (ignore: Throwable) {
    null
}

fun runOnMainThread(block: () -> Unit) {
    ThreadUtils.runOnUiThread(block)
}

/** Splits list into pages of at most pageSize items. */
fun <T> splitIntoPages(list: List<T>, pageSize: Int): List<MutableList<T>> = list.chunked(pageSize) { it.toMutableList() }

/** The 8 big-endian bytes of this value. */
fun Long.toBytes(): ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(this).array()

/** The big-endian int in the first 4 bytes, or 0 when there are fewer. */
fun bytesToInt(bytes: ByteArray): Int = if (bytes.size < Int.SIZE_BYTES) 0 else ByteBuffer.wrap(bytes).int
