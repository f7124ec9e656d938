/*
 * Shows a player's profile and combat stats in a bottom dialog, with a grid of action buttons.
 * initUI wires two RecyclerViews and requests the player's quick-user record. The success callback
 * stores that record in quickUser, fills the header views and refills the attributes list that the
 * attributes adapter renders. Tool clicks are debounced and then routed by their label: attack and
 * upvote go through NetApiGame, "@玩家" posts an EventBus event, and the friend action hands the
 * player's openid to the app listener. The actions that read quickUser do nothing until the
 * request has succeeded.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.databinding.DialogCombatToolBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleCombatAttributesBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleDialogCombatToolBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateAtMeEvent
import com.fennenex.lib_ganghood.event.UpdateBeginAttackSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.viewModel.SelectTargetViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus

class CombatToolDialog(context: Context,
                       val userId: Long,
                       val onUpdate: () -> Unit= {}) : BaseBindingBottomDialog<DialogCombatToolBinding>(context) {

    // Stays null until getQuickUser succeeds, so "@玩家" and "好友" return early before that.
    private var quickUser: Hall.quickuser? = null
    //区分展开或收起
    private var isExpand: Boolean = true
    //属性列表Adapter
    private val attributesListAdapter: BaseAdapter<CombatAttributesBean, ItemRecycleCombatAttributesBinding>
            by lazy {
                // Built lazily over the same attributes list object, so updateUserInfo only has to
                // refill that list and notify the adapter.
                BaseAdapter<CombatAttributesBean, ItemRecycleCombatAttributesBinding>(
                    R.layout.item_recycle_combat_attributes,
                    attributes
                ).also {
                    // Each row shows one name/value pair, for example "生命" with "450/600".
                    it.setOnBindFunction { itemBingding, _, data ->
                        itemBingding.layoutCommonAttributeUnit.apply {
                            nameTv.text = data.attributeName
                            valueTv.text = data.attributeValue
                        }
                    }
                }
            }

    //属性列表data
    private val attributes: ArrayList<CombatAttributesBean> = ArrayList()

    //战斗小工具-子项数据
    private val tools = arrayListOf(
        CombattoolBean(R.mipmap.btn_gc_attack, "攻击"),
        CombattoolBean(R.mipmap.btn_gc_nice, "点赞"),
        CombattoolBean(R.mipmap.btn_gc_at, "@玩家"),
        CombattoolBean(R.mipmap.btn_c_jhy,"好友")

    )

    //战斗工具列表-Adapter
    private val toolsListAdapter: BaseAdapter<CombattoolBean, ItemRecycleDialogCombatToolBinding>
            by lazy {
                // Backed by the tools list; expand and collapse swap the adapter data between the
                // full list and a sublist of it.
                BaseAdapter<CombattoolBean, ItemRecycleDialogCombatToolBinding>(
                    R.layout.item_recycle_dialog_combat_tool,
                    tools
                ).also {
                    it.setOnBindFunction { itemBingding, _, data ->
                        itemBingding.root.apply {
                            // The listener and views are rebound each time a row binds, so the
                            // click handler always sees the current data item for that row.
                            forbidAccessibility(this)
                            setOnClickListener {
                                //在规定时间内,同一控件不允许再进行一次反应
                                val currentTime = System.currentTimeMillis()
                                // A click counts only if more than 800 ms have passed since the
                                // last accepted click on this same view, or if the view is
                                // Checkable. For example, clicks at 1000, 1500 and 1900 ms: 1500
                                // is dropped (500 ms gap) and 1900 is accepted (900 ms since
                                // 1000).
                                if(currentTime-getLastClickTime(this) > 800||this is Checkable){
                                    //设置本次反应时间点
                                    setLastClickTime(this,currentTime)
                                }else{
                                    return@setOnClickListener
                                }
                                // The action is chosen by matching the item's display label
                                // against fixed strings, so renaming a label in tools changes
                                // which branch runs.
                                when (data.appellation) {
                                    "收起", "展开" -> {
                                        if (isExpand) {
                                            collapse()
                                        } else {
                                            expand()
                                        }
                                    }
                                    "@玩家" -> {
                                        // The nickname comes from the fetched record, while the id
                                        // comes from the constructor argument.
                                        quickUser ?: return@setOnClickListener
                                        //派发at事件,写入at人的id
                                        val userInfo = UserInfo(userId, quickUser!!.nickname)
                                        EventBus.getDefault().post(UpdateAtMeEvent(userInfo))
                                        this@CombatToolDialog.dismiss()
                                        onUpdate.invoke()
                                    }
                                    "点赞" -> {
                                        // The id is narrowed from Long to Int for this request.
                                        // Only success closes the dialog; a failure leaves it open
                                        // with no message.
                                        NetApiGame.getInstance()
                                            .upVote(
                                                userId.toInt(),
                                                object : MsgResCallBack {
                                                    override fun requestSuccess(res: Hall.msgRes) {
                                                        this@CombatToolDialog.dismiss()
                                                    }

                                                    override fun requestFailed(message: String) {
                                                    }

                                                }
                                            )
                                    }
                                    "攻击" -> {
                                        // Attacks a single target, built as a player-role member
                                        // carrying only userId. The remaining fields are left
                                        // empty or null.
                                        NetApiGame.getInstance().beginAttack(
                                            arrayOf(
                                                SelectTargetViewModel.MemberInfo(
                                                    SelectTargetViewModel.RoleTypes.RT_Player,
                                                    false,
                                                    userId,
                                                    "",
                                                    "",
                                                    null,
                                                    null
                                                )
                                            ).asList(),
                                            object : MsgResCallBack {
                                                // Passes the attack result on through EventBus
                                                // before closing the dialog, so listeners get it
                                                // even though the dialog goes away.
                                                override fun requestSuccess(res: Hall.msgRes) {
                                                    EventBus.getDefault().post(
                                                        UpdateBeginAttackSucceedEvent(
                                                            res.beginattack
                                                        )
                                                    )
                                                    this@CombatToolDialog.dismiss()
                                                    onUpdate.invoke()
                                                }

                                                // A failure is swallowed, so the dialog stays open
                                                // and onUpdate is not called.
                                                override fun requestFailed(message: String) {
                                                }
                                            }
                                        )
                                    }
                                    "打赏", "暗器", "毒药" -> {
                                        RexToast
                                            .showTip(this@CombatToolDialog.context, StringUtils.getString(R.string.function_development))
                                    }
                                    "好友"->{
                                        quickUser ?: return@setOnClickListener
                                        // Runs only when quickUser is set. If the app listener is
                                        // absent, the call is skipped.
                                        AppGangHood.getListener()?.bindGameAccount(AppConfig.environment.appKey, quickUser?.openid?:"")
                                    }
                                }
                            }

                            // The icon and label are read on every bind, so changes made to an
                            // item by expand or collapse show up after notifyDataSetChanged.
                            itemBingding.content.iconIv.setImageResource(data.imageResources)
                            itemBingding.content.nameTv.text = data.appellation
                        }
                    }
                }
            }

    override fun getLayoutId(): Any = R.layout.dialog_combat_tool
    // Sets up both lists first and only then starts the request, so the adapters exist by the time
    // the success callback refills the attributes.
    override fun initUI() {

        binding?.apply {
            //装配适配器
            //初始化-属性列表recycleview
            combatAttributesList.apply {
                this.adapter = getAttributesAdapter()
                // The grid has 6 spans. Positions 0 to 2 take 2 spans each, fitting three per row,
                // and later positions take 3 spans each, fitting two per row. With the five
                // attributes, that gives 攻击/防御/威望 on the first row and 生命/内力 on the second.
                this.layoutManager = GridLayoutManager(this.context, 6).also { g ->
                    g.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position < 3) {
                                2
                            } else 3
                        }
                    }
                }
            }
            toolsList.apply {
                this.adapter = getToolsAdapter()
                // Four equal columns, with 15 dp of spacing from the decoration.
                this.layoutManager = GridLayoutManager(this.context, 4)
                this.addItemDecoration(
                    GHGridColumnSpaceItemDecoration(
                        4,
                        dpToPx(15).toInt(),
                        false
                    )
                )
            }
        }

        //获取用户信息
        NetApiGame.getInstance().getQuickUser(
            userId.toInt(),
            object : MsgResCallBack {
                // Both the header and the attributes are refreshed only here. On failure the
                // dialog keeps its empty views.
                override fun requestSuccess(res: Hall.msgRes) {
                    updateUserInfo(res.getquickuser.quickuser)
                }

                override fun requestFailed(message: String) {
                }

            }
        )
    }

    /**
     * 收起View
     */
    private fun collapse() {
        // Changes the label and icon of the last tool item itself, which also decides which branch
        // of the label switch that item takes on later clicks.
        tools[tools.size - 1].apply {
            appellation = "展开"
            imageResources = R.mipmap.btn_gc_unfold
        }
        binding?.combatAttributesList?.visibility = View.GONE
        getToolsAdapter().apply {
            this.setDatas(tools.subList(4, tools.size))
            this.notifyDataSetChanged()
        }
        // This flag decides whether the next "收起"/"展开" click collapses or expands.
        isExpand = false
    }

    /**
     * 展开View
     */
    private fun expand() {
        tools[tools.size - 1].apply {
            appellation = "收起"
            imageResources = R.mipmap.btn_gc_put
        }
        binding?.combatAttributesList?.visibility = View.VISIBLE
        getToolsAdapter().apply {
            this.setDatas(tools)
            this.notifyDataSetChanged()
        }
        // This must stay in step with the list state, or the toggle would repeat the same action.
        isExpand = true
    }

    //region get-set
    private fun getAttributesAdapter(): BaseAdapter<CombatAttributesBean, ItemRecycleCombatAttributesBinding> {
        return this.attributesListAdapter
    }

    private fun getToolsAdapter(): BaseAdapter<CombattoolBean, ItemRecycleDialogCombatToolBinding> {
        return this.toolsListAdapter
    }
    //endregion

    //region functions
    private fun updateUserInfo(user: Hall.quickuser) {
        //UI信息更新
        quickUser = user
        // Header updates are skipped when the binding is null; quickUser and the attributes are
        // still updated below.
        binding?.apply {
            headImage.loadImage(
                FileApiUtils.resolvePath(user.logo),
                isCircle = true
            )

            // 昵称
            designationTv.let { t ->
                t.text = (if (user.title?.length ?: 0 > 0) "[${user.title}] • ${user.nickname}" else "${user.nickname}").also {
                    t.setTextColor(
                        ColorUtils.getColor(
                            UserConfig.getColorForState(user
                                    .justice
                            ))
                    )
                }
            }

            //准备血条
            val lifePercent = try {
                (user.hp * 1f / user.maxhp)
            } catch (ex: Exception) {
                // If any exception is raised while computing the ratio, the bar falls back to 0.
                ex.printStackTrace()
                0f
            }

            // The sect label is looked up from UserConfig.sectId rather than from the fetched user
            // record.
            val sectTitle =
                UserConfig.getUserSect(UserConfig.sectId.toString()).title

            lifeTagView.apply {
                // 设置数据
                this.setPercent(lifePercent)
                // The bar and its text share one ratio. For example, hp 450 and maxhp 600 give
                // 0.75, shown as "[sectTitle]气血75%" after truncating to an Int.
                this.setText("[$sectTitle]气血" + (lifePercent * 100).toInt() + "%")
            }

            val levelStr = StringBuilder().apply {
                append("Lv").append(user.level)
            }.toString()
            // A sex value of 1 selects the male badge background; any other value selects the
            // female one.
            val gradeBg =
                if (user.sex == 1) R.drawable.bg_grade_man else R.drawable.bg_grade_woman

            sexTv.setBackgroundResource(gradeBg)
            sexTv.text = levelStr
            sexTv.visibility =
                if (levelStr.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // The list is cleared before refilling, so a repeated success does not add duplicate rows;
        // it then always holds exactly five entries, in display order.
        attributes.clear()
        CombatAttributesBean("攻击", user.atk.toString().trim()).also {
            attributes.add(it)
        }
        CombatAttributesBean("防御", user.def.toString().trim()).also {
            attributes.add(it)
        }
        CombatAttributesBean("威望", user.reputation.toString().trim()).also {
            attributes.add(it)
        }
        // Health and inner-power are shown as current/max, for example "450/600", unlike the
        // single values above them.
        CombatAttributesBean("生命", user.hp.toString() + "/" + user.maxhp).also {
            attributes.add(it)
        }
        CombatAttributesBean("内力", user.mp.toString() + "/" + user.maxmp).also {
            attributes.add(it)
        }
        // Needed because the list was changed in place behind the adapter.
        getAttributesAdapter().notifyDataSetChanged()
    }
    //endregion
}
