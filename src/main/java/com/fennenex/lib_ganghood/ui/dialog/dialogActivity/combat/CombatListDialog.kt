/*
 * Shows the current battle as a bottom-sheet list of fighters, with a switch for automatic mode
 * and a button on each row that sends a fight or cancel request. Data comes from the battle
 * LiveData in UserConfig: each emission makes onBattleChanged reload the stored battle entity.
 * updateBattleInfo then rebuilds the adapter rows and marks damaged targets, and handleItemData
 * paints each row from its state code, hp and pending damage. The observer is attached in
 * initView, in onStart and after each successful row request, and removed in onStop; the list
 * itself changes only through that LiveData.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.combat

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.DialogCombatListLayoutBinding
import com.fennenex.lib_ganghood.databinding.ItemBattleLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.lastClickTime
import com.fennenex.lib_ganghood.findAppCompatActivity
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.SelectTargetActivity
import com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel
import com.blankj.utilcode.util.ActivityUtils

class CombatListDialog(context: Context) :
    BaseBindingBottomDialog<DialogCombatListLayoutBinding>(context) {
    /**
     * Holds the button text colours of the first bound row, read before any row is grayed out, so
     * rows recycled after showing a dead fighter can get their original colours back in the alive
     * branch of handleItemData.
     */
    private var buttonTextColors: ColorStateList? = null
    /**
     * A single observer instance is kept so that onStop removes exactly what observeBattle
     * registered.
     */
    private val battleObserver = Observer<Hall.BattleEntityDataModel> { onBattleChanged(it) }
    /**
     * Built on first access, which is when initView attaches it to the RecyclerView; every bind is
     * routed to handleItemData.
     */
    private val battleAdapter by lazy {
        BaseAdapter<FightListInfoModel, ItemBattleLayoutBinding>(
            R.layout.item_battle_layout,
            arrayListOf()
        ).apply {
            setOnBindFunction { view, position, fatherBean ->
                handleItemData(view, position, fatherBean)
            }
        }
    }

    /**
     * Paints one row in three layers: state code first, then the hp override, then pending damage,
     * and finally installs the click handler whose action depends on the label those layers left
     * on the button.
     */
    private fun handleItemData(view: ItemBattleLayoutBinding, position: Int, fatherBean: FightListInfoModel) {
        if (buttonTextColors == null) {
            buttonTextColors = view.buttonText.textColors
        }
        view.headImage.loadImage(fatherBean.logoFile, corner = true)
        // Codes -3 and -2 give the "取消" label on the selected background, -1 and 0 give "切换", 1
        // and 2 give "停止"; any other code only clears the state text and leaves the button as the
        // recycled view had it.
        when (fatherBean.value.state) {
            -3 -> {
                view.stateText.text = "受击中..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF0000
                    )
                )
                view.buttonText.text = "取消"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_select_12_5
                )
            }
            -2 -> {
                view.stateText.text = "准备攻击..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_007EFF
                    )
                )
                view.buttonText.text = "取消"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_select_12_5
                )
            }
            -1 -> {
                view.stateText.text = "受击中..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF0000
                    )
                )
                view.buttonText.text = "切换"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_unselect_12_5
                )
            }
            0 -> {
                view.stateText.text = "准备攻击..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_B9B9B9
                    )
                )
                view.buttonText.text = "切换"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_unselect_12_5
                )
            }
            1 -> {
                view.stateText.text = "攻击中..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_B9B9B9
                    )
                )
                view.buttonText.text = "停止"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_unselect_12_5
                )
            }
            2 -> {
                view.stateText.text = "战斗中..."
                view.stateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF0000
                    )
                )
                view.buttonText.text = "停止"
                view.buttonText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bnt_bg_unselect_12_5
                )
            }
            else -> {
                view.stateText.text = ""
            }
        }

        // Runs after the state switch so a dead fighter's gray look and "已死亡" label replace
        // whatever the state chose; that label matches neither branch of the click handler, so a
        // tap sends nothing.
        if (fatherBean.value.hp <= 0) {
            view.lifeTagView.setBcgColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ADB2BA
                )
            )
            view.lifeTagView.setDinsColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ADB2BA
                )
            )
            view.lifeTagView.setDinsStokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ADB2BA
                )
            )
            view.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ADB2BA
                )
            )
            view.buttonText.text = "已死亡"
            view.buttonText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ADB2BA
                )
            )
            view.buttonText.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                )
            )
            view.buttonText.isClickable = false
        } else {
            view.lifeTagView.setBcgColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_007EFF
                )
            )
            view.lifeTagView.setDinsColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_007EFF_80
                )
            )
            view.lifeTagView.setDinsStokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_007EFF_80
                )
            )
            view.nameText.setTextColor(ContextCompat.getColor(context, R.color.black))
            // Skipped only if no row has been bound yet, which cannot happen here because the
            // field is filled at the top of this method.
            buttonTextColors?.let { view.buttonText.setTextColor(it) }
            view.buttonText.isClickable = true
        }


        // hp and maxhp are divided as floats, e.g. hp 450 and maxhp 1000 give 0.45, shown as
        // "气血45%" with the bar at 0.45.
        val percent = fatherBean.value.hp.toFloat() / fatherBean.value.maxhp.toFloat()
        view.lifeTagView.setText("气血" + (percent * 100).toInt() + "%")
        view.lifeTagView.setPercent(percent)

        // count and crit are set by updateBattleInfo from the battle's damage results; the damage
        // text is shown as a negative number, e.g. count 120 shows "-120".
        if (fatherBean.showAnim) {
            if (fatherBean.count > 0) {
                view.stateView.restartOuterAnimators()
                view.ghTextView.showText(
                    R.color.color_FF2020,
                    (-fatherBean.count).toString(),
                    fatherBean.crit
                )
                // Cleared after showing so that a later rebind of the same model does not replay
                // the same hit, while showAnim stays true and keeps the state view visible.
                fatherBean.count = 0
                fatherBean.crit = false
            }
            view.stateView.alpha = 1f
        } else {
            view.stateView.alpha = 0f
        }
        view.buttonText.forbidAccessibility()
        view.buttonText.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val preClickTime = it.lastClickTime
            val nowTime = System.currentTimeMillis()
            // Checkable views are exempt, so they react to every tap.
            if (nowTime - preClickTime <= 800L && it !is Checkable) {
                return@setOnClickListener
            }
            it.lastClickTime = nowTime

            // The action is chosen from the label rather than the state code, so it always matches
            // what the user saw on the button.
            var text = view.buttonText.text

            if (text == "停止" || text == "取消") {
                NetApiGame.getInstance().cancelTarget(listOf(fatherBean.value.id),
                    object : MsgResCallBack {
                        override fun requestFailed(message: String) {

                        }

                        override fun requestSuccess(res: Hall.msgRes) {
                            // Registers the observer again after the server accepts the change;
                            // LiveData takes no second registration of the same observer with the
                            // same owner.
                            observeBattle()
                        }

                    })
            } else if (text == "攻击" || text == "切换") {
                NetApiGame.getInstance().fight(
                    fatherBean.value.id, object : MsgResCallBack {
                        override fun requestFailed(message: String) {
                        }

                        override fun requestSuccess(res: Hall.msgRes) {
                            observeBattle()
                        }

                    }
                )
            }
        }
    }

    /**
     * Binds the battle observer to the activity that hosts this dialog and reattaches the
     * auto-switch listener.
     */
    private fun observeBattle() {
        UserConfig.getBatterLiveData().observe(
            context.findAppCompatActivity()!!,
            battleObserver
        )
        // The listener is set here rather than in initView, so every path that starts observing
        // also wires the switch.
        binding?.tvTopSwitch?.setOnCheckedChangeListener(::onAutoCheckChanged)
    }

    override fun onStart() {
        super.onStart()
        observeBattle()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registration in observeBattle so no battle updates reach the dialog while it
        // is stopped.
        UserConfig.getBatterLiveData().removeObserver(battleObserver)
    }

    /**
     * Draws from UserConfig.getBattleEntity(); the emitted value itself is not read.
     */
    private fun onBattleChanged(battleInfo: Hall.BattleEntityDataModel) {
        updateBattleInfo(UserConfig.getBattleEntity())
    }

    private fun onAutoCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps pass; the isChecked assignment in updateBattleInfo and the rollback below
        // change the switch without pressing it, so they send no request.
        if (!buttonView.isPressed) {
            return
        }
        val auto = if (isChecked) {
            1
        } else {
            0
        }
        NetApiGame.getInstance().setAuto(auto, object : MsgResCallBack {
            override fun requestFailed(message: String) {
                // On failure the switch is flipped back on the view's queue; that programmatic
                // change is stopped by the isPressed check above.
                buttonView.post { buttonView.isChecked = !isChecked }
            }

            override fun requestSuccess(res: Hall.msgRes) {
            }
        })
    }

    override fun getLayoutId() = R.layout.dialog_combat_list_layout

    /**
     * Wraps each entity in a new row model in input order; an empty list gives an empty result.
     */
    private fun toFightList(datas: List<Hall.EntityDataModel>): List<FightListInfoModel> {
        val list: ArrayList<FightListInfoModel> = arrayListOf()
        datas.forEach {
            list.add(FightListInfoModel(value = it))
        }
        return list
    }


    /**
     * A null entity leaves the dialog as it was; otherwise the text, switch, rows and title are
     * all rebuilt from it.
     */
    private fun updateBattleInfo(battleInfo: Hall.BattleEntityDataModel?) {
        battleInfo ?: return
        binding?.tvSecond?.text = context.resources.getString(
            if (battleInfo.auto == 1) {
                R.string.start_attract_auto
            } else {
                R.string.start_attract_hands
            }
        )
        binding?.tvFirst?.text = context.resources.getString(
            if (battleInfo.auto == 1) {
                R.string.start_attract_auto_desc
            } else {
                R.string.start_attract_hands_desc
            }
        )
        // Setting the switch here fires onAutoCheckChanged, which returns at once because the
        // switch is not pressed.
        binding?.tvTopSwitch?.isChecked = battleInfo.auto == 1
        // Rows are rebuilt from scratch in a fixed order: attackers, then enemies, then the dead.
        battleAdapter.clearData()
        battleAdapter.addDatas(toFightList(battleInfo.attackersList ?: arrayListOf()))
        battleAdapter.addDatas(toFightList(battleInfo.enemiesList ?: arrayListOf()))
        battleAdapter.addDatas(toFightList(battleInfo.deadsList ?: arrayListOf()))
        // The count covers all three lists and is capped at 99, e.g. 3 attackers, 5 enemies and 2
        // dead give "战斗列表（10）", and 99 or more shows "99+".
        findViewById<TextView>(R.id.dialog_title_tv)?.text =
            "战斗列表（${if (battleAdapter.datas.size >= 99) "99+" else battleAdapter.datas.size}）"
        // Each damage result marks every row whose id equals its target, so an id present in two
        // lists gets both rows marked; results with damage of 0 or less mark nothing.
        battleInfo.battleRsDMsList?.forEach { item ->
            for ((index, value) in battleAdapter.datas.withIndex()) {
                if (item.targetEntityId.equals(value.value.id)) {
                    if (item.damage > 0) {
                        battleAdapter.datas[index].showAnim = true
                        battleAdapter.datas[index].count = item.damage
                        battleAdapter.datas[index].crit = item.isCrit
                    }
                }
            }
        }

    }

    /**
     * Wires the title buttons, each with the same 800 ms repeat-click guard, then attaches the
     * adapter and starts observing.
     */
    override fun initView() {
        binding?.root?.findViewById<ImageView>(R.id.dialog_title_left_image)?.also { image ->
            image.loadImage(R.mipmap.gh_btn_p_close)
            image.forbidAccessibility()
            image.setOnClickListener {
                val preClickTime = it.lastClickTime
                val nowTime = System.currentTimeMillis()
                if (nowTime - preClickTime <= 800L && it !is Checkable) {
                    return@setOnClickListener
                }
                it.lastClickTime = nowTime
                dismiss()
            }
        }
        binding?.root?.findViewById<ImageView>(R.id.dialog_title_right_image)?.also { image ->
            image.loadImage(R.mipmap.btn_p_add)
            image.forbidAccessibility()
            image.setOnClickListener {
                val preClickTime = it.lastClickTime
                val nowTime = System.currentTimeMillis()
                if (nowTime - preClickTime <= 800L && it !is Checkable) {
                    return@setOnClickListener
                }
                it.lastClickTime = nowTime
                // Opens the target picker as a separate activity; this dialog stays open behind
                // it.
                ActivityUtils.startActivity(SelectTargetActivity::class.java)
            }
        }
        binding?.toptextviewclose?.loadImage(
            "https://ss3.baidu.com/-fo3dSag_xI4khGko9WTAnF6hhy/baike/pic/item/00e93901213fb80e152a51f13dd12f2eb9389418.jpg",
            corner = true
        )


        binding?.tvTag?.setText("[明教]掌门 • 气血99%")
        binding?.tvTag?.setPercent(0.99f)



        // Attaching the adapter here triggers the lazy creation of battleAdapter.
        binding?.recyclerView?.also { recyclerView ->
            recyclerView.adapter = battleAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        observeBattle()
    }

}
