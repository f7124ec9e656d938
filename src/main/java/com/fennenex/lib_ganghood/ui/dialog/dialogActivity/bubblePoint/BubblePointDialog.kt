/*
 * Bottom dialog that lists on-hook rewards fetched from the game server and lets the user claim
 * them. initUI wires up the close image, the title, the claim view and both lists, then calls
 * loadRewards. The success callback of loadRewards adds one row per reward and adds each reward's
 * time, experience and silver into the totalTime, totalExp and totalSilver fields, then shows them
 * through updateTotals. A successful claim opens BubblePointAwardDialog with the current field
 * values, then calls resetView, which clears the shown totals and rows and stops the claim view
 * from taking taps.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.bubblePoint

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogBubblePointLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemAdditionLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemBubblePointLayoutBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.ui.dialog.model.BubblePointModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * With no argument, the dialog uses whatever ActivityUtils reports as the top activity when the
 * dialog is constructed.
 */
class BubblePointDialog(context: Context = ActivityUtils.getTopActivity()) :
    BaseBindingBottomDialog<DialogBubblePointLayoutBinding>(context) {
    override fun getLayoutId(): Any = R.layout.dialog_bubble_point_layout

    /**
     * Holds the reward rows that loadRewards adds and that resetView clears. It is created on
     * first access, which happens in initUI when it is set on bubblePointList.
     */
    private val bubblePointAdapter by lazy {
        BaseAdapter<BubblePointModel, ItemBubblePointLayoutBinding>(
            R.layout.item_bubble_point_layout, arrayListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

            }
        }
    }

        /**
         * This adapter is attached to additionList in initUI, with the same layout manager and
         * divider setup as the reward list.
         */
        private val additionAdapter by lazy {
            BaseAdapter<String, ItemAdditionLayoutBinding>(
                R.layout.item_addition_layout, arrayListOf()
            ).apply {
                setOnBindFunction { itemBingding, i, data ->

                }
        }
    }
    /**
     * These are running sums over every reward that loadRewards receives. The claim success
     * callback reads totalExp and totalSilver to fill the award dialog.
     */
    var totalTime = 0
    var totalExp = 0
    var totalSilver = 0


    /**
     * Runs only after a successful claim. Because updateTotals takes its values as parameters,
     * passing zeros changes only the shown text, not these fields. Setting isClickable to false
     * together with the grey background (corner radius 4) leaves the claim view not reacting to
     * taps.
     */
    private fun resetView() {
        updateTotals(0,0,0)
        bubblePointAdapter.clearData()
        binding?.tv?.isClickable = false
        binding?.tv?.let {
            ExtendsViewBindingAdapter.applyBackground(
                it,
                R.color.color_ADB2BA,
                customRound = 4f
            )
        }
    }

    private fun loadRewards() {
        // When no user is stored, user id 0 is sent.
        NetApiGame.getInstance().onhookRewardList(
            UserConfig.getUser()?.id ?: 0,
            object : MsgResCallBack {
                override fun requestSuccess(res: Hall.msgRes) {
                    val list = res.onhookrewardlist.listList
                    // Example: starting from zero fields, rewards of (time 60, exp 10, silver 5)
                    // and (time 120, exp 20, silver 8) leave totalTime 180, totalExp 30 and
                    // totalSilver 13, and add two rows. Each row names the sect looked up by the
                    // reward's chatId as a string.
                    for (onhookreward in list) {
                        totalTime += onhookreward.time
                        totalExp += onhookreward.exp
                        totalSilver += onhookreward.silver
                        bubblePointAdapter.addData(
                            BubblePointModel(
                                "曾在${UserConfig.getUserSect(onhookreward.chatId.toString()).title}泡点${TimeFormatUtil.formatDuration(onhookreward.time)}",
                                "获得：${onhookreward.exp} 经验 ，${onhookreward.silver} 银两 "
                            )
                        )
                    }

                    // The totals are written once, after the loop. An empty list still writes the
                    // current field values.
                    updateTotals(totalTime, totalExp, totalSilver)

                }

                override fun requestFailed(message: String) {

                }
            })
    }

    /**
     * The parameters shadow the fields of the same name. Nothing happens while binding is null,
     * and the three text views must exist inside ll1.
     */
    private fun updateTotals(totalTime: Int, totalExp: Int, totalSilver: Int) {
        binding?.ll1?.apply {
            findViewById<AppCompatTextView>(R.id.time_tv).text = "${TimeFormatUtil.formatDuration(totalTime)}[累计]"
            findViewById<AppCompatTextView>(R.id.tv_total_exp).text = "${totalExp}"
            findViewById<AppCompatTextView>(R.id.tv_total_sliver).text = "${totalSilver}"
        }
    }

    override fun initUI() {
        binding?.root?.also { root ->
            root.findViewById<ImageView>(R.id.dbp_close)?.also {
                loadImage(it, R.mipmap.gh_btn_p_close)
                it.forbidAccessibility()
                it.setOnClickListener { _ ->
                    // ignore taps within 800 ms of the previous one; checkable views always pass
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                        it.setLastClickTime(currentTimeMillis)
                        dismiss()
                    }
                }
            }
            root.findViewById<TextView>(R.id.dialog_title_tv)?.also {
                it.text = root.context.getString(R.string.my_bubble_point)
            }
            // The claim request is sent only when a tap passes the 800 ms check, so a quick double
            // tap on this non-checkable view sends one request.
            binding?.tv?.also {
                it.forbidAccessibility()
                it.setOnClickListener { _ ->
                    // ignore taps within 800 ms of the previous one; checkable views always pass
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                        it.setLastClickTime(currentTimeMillis)
                        NetApiGame.getInstance().getOnhookReward(
                            UserConfig.getUser()?.id ?: 0,
                            object : MsgResCallBack {
                                override fun requestSuccess(res: Hall.msgRes) {
                                    // The award dialog is built from the fields before resetView
                                    // runs, so it shows the sums gathered by loadRewards. It opens
                                    // on the current top activity.
                                    BubblePointAwardDialog(ActivityUtils.getTopActivity(), totalExp, totalSilver).show()
                                    //领取成功，重置掉页面显示
                                    resetView()

                                }

                                override fun requestFailed(message: String) {
                                    // On failure, the server's message is shown as a short toast,
                                    // and the rows and totals stay as they were.
                                    ToastUtils.showShort(message)
                                }
                            })
                    }
                }
            }
        }

        // LinearLayoutManager here uses its default vertical orientation. The divider is 1 dp in
        // the bg_interval color with zero margin, and its corner and orientation settings take
        // effect inside SpaceLineDecoration.
        binding?.bubblePointList?.also {
            it.adapter = bubblePointAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            val line = SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(dpToPx(0))
                setLine(resolveColor(it.context,R.color.bg_interval), dpToPx(1))
            }
            it.addItemDecoration(line)
        }
        binding?.additionList?.also {
            it.adapter = additionAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            val line = SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(dpToPx(0))
                setLine(resolveColor(it.context,R.color.bg_interval), dpToPx(1))
            }
            it.addItemDecoration(line)
        }
        // Loading starts only after both lists have their adapters and layout managers, so rows
        // added in the callback go to an adapter that is already attached.
        loadRewards()
    }

}
