/*
 * Keeps a FIFO list of page classes with parameters and, when a page finishes, builds the next one
 * by reflection inside the shared CommonDialog. onDialogDismissed treats the head entry as the
 * page being closed: it removes it, then opens the new head or dismisses the dialog when nothing
 * is left.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.content.Context
import kotlin.reflect.KClass

object DialogTask {
    /**
     * 弹窗队列
     */
    private val pendingDialogs: ArrayList<DialogBean> = ArrayList()

    private data class DialogBean(val clazz: KClass<out DialogActivity<*>>, val param: Map<String, Any?>? = null)


    fun enqueue(clazz: KClass<out DialogActivity<*>>, param: Map<String, Any?>? = null) {
        // Appends at the tail. For example, enqueue A then B gives [A, B].
        pendingDialogs.add(DialogBean(clazz, param))
    }

    /**
     * Calls each constructor taking two parameters with (context, param) and each taking one with
     * (context), showing every result sliding in from the left; exceptions are printed and
     * swallowed.
     */
    private fun showActivities(context: Context, objDialog: KClass<out DialogActivity<*>>, param: Map<String, Any?>? = null) {
        try {
            objDialog.constructors.forEach {
                when {
                    it.parameters.size == 2 -> {
                        val dialog = it.call(context, param)
                        dialog.show3(2)
                    }
                    it.parameters.size == 1 -> {
                        val dialog = it.call(context)
                        dialog.show3(2)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun size2(): Int {
        return pendingDialogs.size
    }

    fun clear() {
        pendingDialogs.clear()
    }

    /**
     * <p>功能描述：某个DialogActivity被关闭，从留队列中拿去下一个弹窗</p>
     */
    fun onDialogDismissed(dialog: CommonDialog) {
        // With [A, B], removing A leaves [B], so B is shown; with [A] the list becomes empty and
        // the dialog closes.
        if (pendingDialogs.isEmpty()) {
            dialog.dismiss()
        } else {
            pendingDialogs.removeAt(0)
            if (pendingDialogs.isEmpty())
                dialog.dismiss()
            else
                showActivities(dialog.context, pendingDialogs[0].clazz, pendingDialogs[0].param)
        }
    }


}
