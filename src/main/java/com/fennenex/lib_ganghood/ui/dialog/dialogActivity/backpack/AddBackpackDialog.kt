/*
 * Confirmation dialog about spending points to enlarge the backpack. It is shown through
 * BaseDialog, and its views are looked up by id rather than through a binding. The message is
 * built with SpanUtils so that the two amounts use a resolved color while the surrounding words
 * stay black. The cancel and confirm buttons both run the same 800 ms debounce and then only
 * dismiss the dialog.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import android.graphics.Color
import android.widget.Checkable
import android.widget.TextView

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseDialog
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.resolveColor
import com.blankj.utilcode.util.SpanUtils

class AddBackpackDialog(context: Context): BaseDialog(context) {

    override fun getLayoutId()=R.layout.dialog_add_backpack_layout

    override fun initUI() {
        // SpanUtils applies each setForegroundColor to the segment appended just before it, so the
        // five segments come out black, accent, black, accent, black. create() then writes the
        // styled text into the TextView.
        SpanUtils.with(findViewById<TextView>(R.id.add_backpack_content)).append("消耗 ").setForegroundColor(Color.BLACK)
            .append("5000点")
            .setForegroundColor(context.resolveColor(R.color.complete_info_txt_color)).append("增加")
            .setForegroundColor(Color.BLACK).append("10个")
            .setForegroundColor(context.resolveColor(R.color.complete_info_txt_color)).append("背包空间")
            .setForegroundColor(Color.BLACK)
            .create()

        findViewById<TextView>(R.id.add_backpack_cancel)?.apply {
            forbidAccessibility(this)
            // Ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    dismiss()
                }
            }
        }

        findViewById<TextView>(R.id.add_backpack_confirm)?.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime(this) > 800L || this is Checkable) {
                    setLastClickTime(this, currentTimeMillis)
                    dismiss()
                }
            }
        }

    }
}
