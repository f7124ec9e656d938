/*
 * Renders a random-event chat row: a description plus one button per RandomBtnEvent. A tap on a
 * button passes an 800 ms debounce and a dead-player check, then reaches handleBtnRandomSys. That
 * method marks the message handled and rebinds the row, which hides the buttons. It then posts
 * UpdateRandomEventState and sends the server request that matches the button's eventType. The
 * isHandle flag on the shared NMessageContent is the only state linking a click to later binds.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.conversation.adapter.BtnTypeEvent
import com.fennenex.lib_ganghood.conversation.adapter.RandomBtnEvent
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateRandomEventState
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task.TaskAcceptDialog
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RandomMessageProvider : BaseItemProvider<NMessageContent>() {
    override val itemViewType: Int
        get() = JhChatAdapter.TYPE_RANDOM

    override val layoutId: Int
        get() = R.layout.item_msg_random_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val descTv = helper.getView<AppCompatTextView>(R.id.tv_desc)
        val containerBtn = helper.getView<LinearLayout>(R.id.mContainerBtn)
        descTv.text = item.randomDesc
        // A handled message never shows buttons; an unhandled one shows them only when btns is
        // non-empty.
        if (item.isHandle) {
            containerBtn.visibility = View.GONE
        } else {
            containerBtn.visibility =
                if (!item.btns.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // Rows are recycled, so old buttons must be cleared before adding new ones, or they would
        // pile up on each bind.
        containerBtn.removeAllViews()
        // The buttons are still created when the container is GONE; a null btns list adds none.
        item.btns?.forEachIndexed { index, randomBtnEvent ->
            //生成按钮
            val btn = View.inflate(AppGangHood.getApplication(), R.layout.layout_task_lucky_button, null)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // With WRAP_CONTENT width and weight 1, leftover width is shared equally among the
            // buttons.
            lp.weight = 1f
            // 2.5 dp on each side gives a 5 dp gap between neighbours and 2.5 dp at the row edges.
            lp.setMargins(dpToPx(2.5).toInt(), 0, dpToPx(2.5).toInt(), 0)
            btn.layoutParams = lp
            btn.findViewById<AppCompatTextView>(R.id.confirm_tv).text = randomBtnEvent.eventName

            btn.forbidAccessibility()
            btn.setOnClickListener {
                val now = System.currentTimeMillis()
                // A second tap within 800 ms of the last accepted one is ignored, unless the view
                // is Checkable, in which case every tap passes.
                if (now - btn.getLastClickTime() > 800 || btn is Checkable) {
                    btn.setLastClickTime(now)
                    // A dead player only gets a toast; the message stays unhandled and no request
                    // is sent.
                    if (UserConfig.isDead()) {
                        RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.txt_dead_desc))
                    } else {
                        // layoutPosition is read at click time, so it reflects the row's current
                        // place in the list, not its place at bind time.
                        handleBtnRandomSys(helper.layoutPosition, index, randomBtnEvent, item)
                    }
                }
            }
            containerBtn.addView(btn)
        }

        SkinManager.applySkin(helper.itemView)
    }

    /**
     * Marks the message handled before the request is sent, whatever the response. Example:
     * tapping the second button of a RANDOM event sends selectRevtItem(qid, 1) and hides the
     * buttons at once. index is the button's position in btns, passed to the server as the choice.
     */
    private fun handleBtnRandomSys(position: Int, index: Int, rec: RandomBtnEvent, item: NMessageContent) {
        item.isHandle = true
        // The rebind runs convert again, and isHandle now hides the button container; with no
        // attached adapter nothing is refreshed.
        getAdapter()?.notifyItemChanged(position)
        EventBus.getDefault().post(UpdateRandomEventState())

        when (rec.eventType) {
            BtnTypeEvent.RANDOM -> {
                // Both callbacks are empty, so neither success nor failure changes the UI here.
                NetApiGame.getInstance().selectRevtItem(item.qid, index, object : MsgResCallBack {
                    override fun requestFailed(message: String) {
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                    }
                })
            }
            BtnTypeEvent.NPCS -> {
                // Sends the event id, the message's npcType and the chosen index; the result is
                // ignored.
                NetApiGame.getInstance().selectNpcItem(rec.eventId, item.npcType, index, object : MsgResCallBack {
                    override fun requestFailed(message: String) {

                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                    }

                })
            }
            BtnTypeEvent.MISSION -> {
                NetApiGame.getInstance().openTask(rec.missId, object : MsgResCallBack {
                    override fun requestFailed(message: String) {
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                        // On success, the event id and the opentask payload from the response go
                        // to the task dialog as "id" and "data".
                        val bean = mapOf("id" to rec.eventId, "data" to msgRes.opentask)
                        TaskAcceptDialog(map = bean).show()
                    }
                })
            }
            BtnTypeEvent.MISSION_WORK -> {
                // Both callbacks are empty, so the UI does not react to success or failure.
                NetApiGame.getInstance().npcDoMission(rec.missId, object : MsgResCallBack {
                    override fun requestFailed(message: String) {
                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {
                    }

                })
            }
            BtnTypeEvent.HIDE_MISSION -> {
                // Both the mission id and the event id are sent; the response is not used.
                NetApiGame.getInstance().acceptMission(rec.missId, rec.eventId, object : MsgResCallBack {
                    override fun requestFailed(message: String) {

                    }

                    override fun requestSuccess(msgRes: Hall.msgRes) {

                    }
                })
            }
            else -> {
            }
        }
    }
}
