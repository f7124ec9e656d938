/*
 * Binds a lucky-message list item for two kinds of server payload: a death notice with one revive
 * button, and an incoming-attack notice with buttons to ignore it or strike back. Each bind
 * applies the skin, fills the message view and starts a countdown. The countdown's Job is stored
 * in the view's tag so that the next bind of that view can cancel it first. The attack branch
 * removes the bean from the adapter when time runs out or when the ignore button is pressed.
 */
package com.fennenex.lib_ganghood.ui.model

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.databinding.ItemLuckyMessageLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import kotlinx.coroutines.Job

/**
 * Serves as the adapter's bind function; mode supplies the countdown, and adapter is the list that
 * attack notices are removed from.
 */
internal class LuckyMessageBinder(
    private val mode: GHConversationMode,
    private val adapter: BaseAdapter<GHConversationMode.LuckyMessageBean, ItemLuckyMessageLayoutBinding>
) : (ItemLuckyMessageLayoutBinding, Int, GHConversationMode.LuckyMessageBean) -> Unit {


    override fun invoke(p: ItemLuckyMessageLayoutBinding, position: Int, data: GHConversationMode.LuckyMessageBean) {
        SkinManager.applySkin(p.root)
        // The two when blocks are separate type checks, and a payload of any other type is only
        // skinned.
        when {
            data.data is Hall.deadRes -> {

                p.luckyMessageView.apply {
                    setContent((data.data as Hall.deadRes).des)
                    setBtnView(listOf("立即复活"))
                    // Cancelling the Job left by an earlier bind of this view stops an old
                    // countdown from updating a title that now belongs to a different bean.
                    if (tag != null && tag is Job) {
                        (tag as Job).cancel()
                    }
                    tag = mode.startCountDown(
                        timeSecond = data.lostTime,
                        onTick = LostTimeTitleUpdater(data, p),
                        onFinish = NoOpAction
                    )
                    //关闭按钮
                    getCloseView().apply {
                        // The close view is hidden for the death notice, leaving only the revive
                        // button; the attack branch makes it visible.
                        visibility = View.GONE
                        forbidAccessibility(this)
                        setOnClickListener(DebouncedCancelJobClickListener(this, 800L, p))
                    }
                    //底部按钮
                    getBtnView().forEach { btn ->
                        btn.apply {
                            forbidAccessibility(this)
                            setOnClickListener(DebouncedUseDialogClickListener(this, 800L))
                        }
                    }
                }
            }
        }
        when {
            data.data is Hall.beginbeattackRes -> {
                p.luckyMessageView.apply {
                    setContent((data!!.data as Hall.beginbeattackRes).des)
                    setBtnView(listOf("不还手", "立即还手"))
                    if (tag != null && tag is Job) {
                        (tag as Job).cancel()
                    }
                    // Each tick stores the remaining seconds in the bean, so a later rebind
                    // passes, say, 7 rather than the first value, and the title shows "(7s)".
                    tag = mode.startCountDown(timeSecond = data!!.lostTime, onTick = { timeSleep ->
                        data!!.lostTime = timeSleep
                        p.luckyMessageView.setTitle("被攻击提示 (" + data.lostTime + "s)")
                    }, onFinish = {
                        try {
                            // When the countdown ends, the attack notice is dropped from the list;
                            // a failed removal is only printed.
                            adapter.removeItem(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    getCloseView().apply {
                        visibility = View.VISIBLE
                        forbidAccessibility(this)
                        setOnClickListener(DebouncedCancelJobOnceClickListener(this, 800L, p))
                    }
                    getBtnView().forEach { btn ->
                        btn.apply {
                            forbidAccessibility(this)
                            setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    val currentTime = System.currentTimeMillis()
                                    // A click counts only if more than 800 ms have passed since
                                    // the last one recorded on this button, or if the button is
                                    // Checkable. For example, a last click at 1000 and a new one
                                    // at 1500 is ignored.
                                    if (currentTime - getLastClickTime(btn) > 800 || btn is Checkable) {
                                        btn.setLastClickTime(currentTime)
                                        // An accepted click stops the countdown first, so the
                                        // timeout removal does not fire after the user has chosen.
                                        p.luckyMessageView.tag?.let { (it as Job).cancel() }
                                        // The action is picked by the label text inside the
                                        // button, which must equal one of the two labels set
                                        // above. Any other text stops the countdown and does
                                        // nothing more.
                                        val confirm_tv = btn.findViewById<TextView>(R.id.confirm_tv);
                                        val txt = confirm_tv.getText();
                                        when (txt) {
                                            "不还手" -> {
                                                try {
                                                    // Ignoring the attack removes the notice at once.
                                                    adapter.removeItem(data)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }

                                            "立即还手" -> {
                                                // Striking back sends a fight request against the
                                                // attacker's userId; the notice stays in the list,
                                                // and neither callback acts on the reply.
                                                NetApiGame.getInstance().fight(
                                                    (data.data as Hall.beginbeattackRes).userId,
                                                    object : MsgResCallBack {
                                                        override fun requestSuccess(res: Hall.msgRes) {
                                                        }

                                                        override fun requestFailed(message: String) {
                                                        }

                                                    })
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

}
