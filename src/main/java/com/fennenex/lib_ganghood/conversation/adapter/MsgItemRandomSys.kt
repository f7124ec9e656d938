/*
 * Binds a random-event row: the coloured title and content, plus one button per RandomBtnEvent
 * while the item is unhandled. A tap must pass an 800 ms debounce and a dead-user check.
 * handleBtnRandomSys then marks the item handled and rebinds it, so the buttons disappear, and
 * sends the request that matches the button's BtnTypeEvent. Any request failure goes through
 * restoreOnFail, which clears the flag on the UI thread and rebinds, bringing the buttons back.
 * The MsgRandomSys instance is the shared state, and its isHandle field drives button visibility.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemMsgRandomLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task.TaskAcceptDialog
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils

class MsgItemRandomSys(val ids: Int)
    : BaseBinder<MsgRandomSys, ItemMsgRandomLayoutBinding>(ids) {

    override fun onItemBound(bd: ItemMsgRandomLayoutBinding, item: MsgRandomSys, position: Int) {
        // SpanUtils styles the most recently appended text, so only the title and its full-width
        // colon turn blue; an empty title appends nothing visible.
        SpanUtils.with(bd.descriptionText)
            .append(if (item.title.isEmpty()) "" else (item.title + "："))
            .setForegroundColor(ColorUtils.getColor(R.color.color_007EFF)) // 设置颜色
            .append(item.content.toColoredSpannable())
            .create()

        // The buttons are hidden once the item is handled, or when btns is null or empty. For
        // example, two buttons with isHandle false show the row, while isHandle true hides it.
        bd.mContainerBtn.isVisible = if (item.isHandle) {
            false
        } else {
            item.btns?.isNotEmpty() ?: false
        }

        // Each bind, including the rebinds triggered by notifyItemChanged, adds fresh buttons, so
        // old ones are cleared first to avoid stacking duplicates.
        bd.mContainerBtn.removeAllViews()
        item.btns?.takeIf { it.isNotEmpty() }?.forEachIndexed { buttonIndex, button ->
            val buttonView = View.inflate(AppGangHood.getApplication(), R.layout.layout_task_lucky_button, null)
            // Equal weights split the row evenly, and 2.5 dp on each side leaves 5 dp between
            // neighbouring buttons.
            buttonView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                setMargins(2.5.dpToPx().toInt(), 0, 2.5.dpToPx().toInt(), 0)
            }
            buttonView.findViewById<AppCompatTextView>(R.id.confirm_tv).text = button.eventName
            buttonView.forbidAccessibility()
            buttonView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted one are dropped unless the view is
                // Checkable. If a tap is accepted at 1000, a tap at 1500 (gap 500) is ignored and
                // one at 1900 (gap 900) passes.
                if (currentTimeMillis - buttonView.getLastClickTime() > 800 || buttonView is Checkable) {
                    buttonView.setLastClickTime(currentTimeMillis)
                    // The click time is already recorded at this point, so a refused tap from a
                    // dead user still starts the 800 ms window.
                    if (UserConfig.isDead()){
                        // 用户是死亡状态
                        RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.txt_dead_desc))
                        return@setOnClickListener
                    }
                    handleBtnRandomSys(position, buttonIndex, button, item)
                }
            }
            bd.mContainerBtn.addView(buttonView)
        }

        SkinManager.applySkin(bd.root)
    }

    /**
     * position is the one captured when the row was bound. Clearing isHandle makes the next bind
     * show the buttons again.
     */
    private fun restoreOnFail(position: Int, target: MsgRandomSys, message: String) {
        // A send that fails at once reports from the socket's worker thread.
        ThreadUtils.runOnUiThread {
            target.isHandle = false
            adapter?.notifyItemChanged(position)
            RexToast.showTip(ActivityUtils.getTopActivity(), message)
        }
    }

    private fun handleBtnRandomSys(position: Int, buttonIndex: Int, btn: RandomBtnEvent, target: MsgRandomSys)  {
        // The item is marked handled before any request, so the buttons vanish at once; a failed
        // request restores them.
        target.isHandle = true
        adapter?.notifyItemChanged(position)
        // RANDOM and NPCS send the button's index in btns, while the mission kinds send
        // btn.missId. On success the item stays handled, and only MISSION acts on the response.
        when(btn.eventType){
            BtnTypeEvent.RANDOM -> {
                NetApiGame.getInstance().selectRevtItem(target.id, buttonIndex, object  : MsgResCallBack{
                    override fun requestFailed(message: String) {
                        restoreOnFail(position, target, message)
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                    }
                })
            }
            BtnTypeEvent.NPCS -> {
                NetApiGame.getInstance().selectNpcItem(btn.eventId, target.npcType, buttonIndex, object  : MsgResCallBack{
                    override fun requestFailed(message: String) {
                        restoreOnFail(position, target, message)
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                    }
                })
            }
            BtnTypeEvent.MISSION -> {
                NetApiGame.getInstance().openTask(btn.missId, object : MsgResCallBack{
                    override fun requestFailed(message: String) {
                        restoreOnFail(position, target, message)
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                        // The dialog receives the button's eventId and the opentask part of the
                        // response.
                        TaskAcceptDialog(map = mapOf("id" to btn.eventId , "data" to msgRes.opentask)).show()
                    }
                })
            }
            BtnTypeEvent.MISSION_WORK -> {
                NetApiGame.getInstance().npcDoMission(btn.missId, object : MsgResCallBack{
                    override fun requestFailed(message: String) {
                        restoreOnFail(position, target, message)
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {

                    }
                })
            }
            BtnTypeEvent.HIDE_MISSION -> {
                NetApiGame.getInstance().acceptMission(btn.missId, btn.eventId, object : MsgResCallBack{
                    override fun requestFailed(message: String) {
                        restoreOnFail(position, target, message)
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {

                    }
                })
            }
        }
    }
}
