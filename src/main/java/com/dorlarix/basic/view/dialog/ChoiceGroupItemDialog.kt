/*
 * Shows a bottom dialog whose wheel lists the names of the given chat groups, and reports the
 * group the user picks. initViews wires the confirm and cancel buttons, seeds selectedGroup with
 * the first group, fills the wheel and updates selectedGroup on each wheel selection by matching
 * the reported name back to the list. Confirm hands selectedGroup to onEvent and dismisses, while
 * cancel only dismisses. Both buttons ignore repeat clicks within 800 ms, tracked through the
 * view's lastClickTime.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.view.View
import android.widget.Checkable
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.databinding.DialogChoiceGroupItemBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.view.WheelView
import com.dorlarix.im.PbChatGroup

class ChoiceGroupItemDialog(
    context: Context,
    private val group: List<PbChatGroup.ChatGroup>,
    private val onEvent: OnEvent
) :
    BaseBottomDialog<DialogChoiceGroupItemBinding>(context) {


    //当前选中的项
    private lateinit var selectedGroup:  PbChatGroup.ChatGroup

    override fun initViews() {
        binding!!.run {
            with(btnConfirm) {
                forbidAccessibility(this)
                setOnClickListener( object : View.OnClickListener {
                    override fun onClick(view: View) {

                        val currentClickTime: Long = System.currentTimeMillis()
                        // A tap counts only when more than 800 ms have passed since the last
                        // accepted tap on this view, so taps at 1000 ms and 1500 ms fire once;
                        // Checkable views pass regardless.
                        if (currentClickTime - view.lastClickTime > 800 || view is Checkable) {
                            view.lastClickTime= currentClickTime
                            val group = requireSelectedGroup()
                            LogUtil.instance.logVerbose("==>MessageGroup return " + group.name)
                            // The group reaches the listener before dismiss is called, so the
                            // callback runs while the dialog is still open.
                            onEvent.onGroupChosen(group)
                            dismiss()

                        }
                    }
                })

            }
            with(btnCancel) {
                forbidAccessibility(this)
                setOnClickListener( object : View.OnClickListener {
                    override fun onClick(view: View) {

                        val currentClickTime: Long = System.currentTimeMillis()
                        if (currentClickTime - view.lastClickTime > 800 || view is Checkable) {
                            view.lastClickTime= currentClickTime

                            dismiss()
                        }
                    }
                })

            }

            //组列表
            selectedGroup = group.first()
            // selectedGroup was seeded with the first group before the wheel is filled, so
            // confirming without moving the wheel returns that group; first() throws if the list
            // is empty.
            wheelView.setItems(group.map { group -> group.name })
            wheelView.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {

                override fun onSelected(position: Int, groupName: String?) {
                    super.onSelected(position, groupName)
                    LogUtil.instance.logVerbose("==>MessageGroupCache selected " + groupName)



                    //找到选中项的index
                    val index: Int = group.indexOfFirst { it.name == groupName }
                    //根据索引判断selectedGroup
                    val isValidGroupIndex = index >= 0 && index < group.size
                    // The wheel reports a name, so it is matched back by name: with duplicate
                    // names the first match wins, and a name not found gives -1 and falls back to
                    // group 0.
                    if (isValidGroupIndex) {
                        selectedGroup= group[index]
                        val group = requireSelectedGroup()
                        LogUtil.instance.logVerbose("==>MessageGroupCache selected - " + index + " " + group.name)
                    } else {
                        selectedGroup= group[0]
                        val group = requireSelectedGroup()
                        LogUtil.instance.logVerbose("==>MessageGroupCache selected - defult $" + 0 + " " + group.name)
                    }



                }
            })



        }
    }

    override fun createBinding(): DialogChoiceGroupItemBinding =
        DialogChoiceGroupItemBinding.inflate(layoutInflater)




    interface OnEvent {

        fun onGroupChosen(group: PbChatGroup.ChatGroup)

    }

    private fun requireSelectedGroup(): PbChatGroup.ChatGroup =
        selectedGroup
}
