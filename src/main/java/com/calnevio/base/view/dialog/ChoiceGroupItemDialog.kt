/*
 * Shows a bottom dialog with a wheel of chat group names and reports the chosen group. The wheel
 * listener keeps selectedGroup in step with the scrolled item, starting from the first group. The
 * confirm button hands that group to OnEvent.onSelected and then dismisses, while cancel only
 * dismisses. Both buttons drop taps that come within 800 ms of the last accepted one.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.dorlarix.basic.view.WheelView
import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbChatGroup

class ChoiceGroupItemDialog(context: Context, private val groups: List<PbChatGroup.ChatGroup>, private val onEvent: OnEvent) :
    BaseBottomDialog(context) {

    /**
     * Assigned in doSomething after the button listeners are set; the confirm handler only reads
     * it once a tap is delivered.
     */
    private lateinit var selectedGroup: PbChatGroup.ChatGroup

    override fun getLayoutId(): Int {
        return R.layout.dialog_choice_group_item
    }

    override fun doSomething() {
        val btnConfirm = findViewById<AppCompatTextView>(R.id.btnConfirm)
        btnConfirm.forbidAccessibility()
        btnConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 800 ms
            if (currentTimeMillis - btnConfirm.getLastClickTime() > 800L || btnConfirm is Checkable) {
                btnConfirm.setLastClickTime(currentTimeMillis)
                val group = selectedGroup
                LogUtil.logDebug("==>MessageGroup return " + group.name);
                onEvent.onSelected(group)
                dismiss();
            }
        }
        val btnCancel = findViewById<AppCompatTextView>(R.id.btnCancel)
        btnCancel.forbidAccessibility()
        btnCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnCancel.getLastClickTime() > 800L || btnCancel is Checkable) {
                btnCancel.setLastClickTime(currentTimeMillis)
                dismiss();
            }
        }

        // first() throws on an empty list, so groups must hold at least one entry.
        this.selectedGroup = groups.first()
        val wheelView = findViewById<WheelView>(R.id.wheelView)
        val items = groups.map { group ->
            group.name
        }
        wheelView.setItems(items)
        wheelView.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {

            override fun onSelected(position: Int, item: String?) {
                super.onSelected(position, item)
                LogUtil.logDebug("==>MessageGroupCache selected " + item);

                // Wheel items are matched back by name, so with duplicate names the first match
                // wins: for groups A, B, A, picking the third item selects groups[0].
                val index = groups.indexOfFirst { group ->
                    group.name == item
                }
                if (index >= 0 && index <= groups.size - 1) {
                    selectedGroup = groups[index]
                    LogUtil.logDebug("==>MessageGroupCache selected - $index ${selectedGroup.name}");
                } else {
                    selectedGroup = groups[0]
                    LogUtil.logDebug("==>MessageGroupCache selected - defult \$0 ${selectedGroup.name}");
                }

            }
        })
    }

    interface OnEvent {
        fun onSelected(selected: PbChatGroup.ChatGroup)
    }

}
