/*
 * Shows a dialog that reports an earned amount of experience and silver, both passed in through
 * the constructor. initUI writes the two amounts into one text view and gives the close image and
 * the confirm text the same time-limited tap handler, each of which dismisses the dialog.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.bubblePoint

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseDialog
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime

class BubblePointAwardDialog constructor(context: Context,  private val totalExp:Int, private val totalSliver:Int): BaseDialog(context) {

    override fun getLayoutId(): Any = R.layout.dialog_bubble_point_award_layout

    override  fun initUI() {
        // Example: totalExp 120 and totalSliver 30 produce "经验: 120", then "银两: 30" on a second
        // line. Nothing is written if the layout has no tv_total.
        findViewById<TextView>(R.id.tv_total)?.text = "经验: $totalExp\n银两: $totalSliver"
        findViewById<ImageView>(R.id.btn_mk_colse)?.let {  view ->
            view.forbidAccessibility()
            view.setOnClickListener {
                // ignore taps within 800 ms of the previous one; checkable views always pass
                val currentTimeMillis = System.currentTimeMillis()
                // Example: if the last accepted tap was at 1000 ms, a tap at 1700 ms is dropped
                // because 700 is not over 800, and a tap at 1801 ms dismisses. The time is stored
                // only when a tap passes.
                if (currentTimeMillis - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.confirm_tv)?.let {  view ->
            view.forbidAccessibility()
            view.setOnClickListener {
                // ignore taps within 800 ms of the previous one; checkable views always pass
                val currentTimeMillis = System.currentTimeMillis()
                // This is the same check as the close image, reading and storing the click time
                // through this view.
                if (currentTimeMillis - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

}
