/*
 * Keeps the conversation screen's views in step with the player's game state and with server
 * events: battle updates, death, respawn, battle start and end, guide prompts and bag changes. The
 * methods read and write the shared player state in UserConfig and send requests through
 * NetApiGame, mostly with empty callbacks. Battle handling depends on three fields that persist
 * between calls: pageSaved and savedPageIndex remember which page to return to after a battle, and
 * battleStartPending makes the battle-start effects run once per battle. initPopWindow must run
 * before toggleSpinnerPopWindow can show the target list, because until then popWindow is null and
 * every call on it does nothing.
 */
package com.fennenex.lib_ganghood.ui.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.toPx
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.bindingExtendsTools.bindImage
import com.fennenex.lib_ganghood.conversation.message.NLiveMessageParser
import com.fennenex.lib_ganghood.databinding.GhActivityConversationBinding
import com.fennenex.lib_ganghood.databinding.ItemLuckyMessageLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateAddBagItemSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateDeadSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateRandomEventMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateRespawnSucceedEvent
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.dialog.GHTipsDialog
import com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel
import com.fennenex.lib_ganghood.ui.viewModel.GHConversationViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.utils.MediaPlayerUtils
import com.fennenex.lib_ganghood.widget.BadgeView
import com.fennenex.lib_ganghood.widget.GHLuckyMessageView
import com.fennenex.lib_ganghood.widget.GHTopTextAnim
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.SpinnerPopWindow
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.widget.input.NInputMenuBar
import com.fennenex.lib_ganghood.widget.menu.ConversationMenuView
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.VibrateUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * GH会话界面Mode层
 * 负责处理会话界面的UI逻辑
 */
class GHConversationMode(
    val context: Context,
    private val mBind: GhActivityConversationBinding,
    val viewModel: GHConversationViewModel
) : BaseMode<GhActivityConversationBinding>(mBind) {
    
    /**
     * 数据类：幸运消息数据
     */
    data class LuckyMessageBean(
        var lostTime: Int,
        var handle: Boolean = false,
        var data: Any,
    )
    
    // 弹窗相关
    private var popWindow: SpinnerPopWindow? = null

    /**
     * 初始化弹窗
     */
    fun initPopWindow() {
        initSpinnerPopWindow()
    }
    
    /**
     * 初始化弹窗
     */
    private fun initSpinnerPopWindow() {
        // If the binding has no root context, createSpinnerPopWindow returns null and no click
        // listener is attached.
        popWindow = createSpinnerPopWindow()
        popWindow?.adapter?.setOnItemChildClickListener { adapter, view, position ->
            popWindow?.dismiss()
            val itemModel = adapter.data[position] as FightListInfoModel
            if (itemModel.select) {
                return@setOnItemChildClickListener
            }
            // Only a click on the name view sends a fight request, using the id of the tapped
            // entry's value. Both callbacks are empty, so the screen reacts only to the events the
            // server pushes afterward.
            when (view.id) {
                R.id.tv_name -> {
                    NetApiGame.getInstance().fight(
                        (adapter.data[position] as FightListInfoModel).value.id,
                        object : MsgResCallBack {
                            override fun requestSuccess(msgRes: Hall.msgRes) {}
                            override fun requestFailed(message: String) {}
                        })
                }
            }
        }
    }
    
    /**
     * 创建弹窗
     */
    private fun createSpinnerPopWindow(): SpinnerPopWindow? {
        val mContext = mBind?.root?.context ?: return null
        return SpinnerPopWindow(mContext)
    }
    
    /**
     * 更新输入框状态
     */
    private fun updateInputLayoutState() {
        // Passes the current battle flag to the input bar. This is posted after setFightVisible so
        // it runs after the layout pass that the visibility change triggers.
        mBind?.inputLayout?.setFightStatus(UserConfig.getIsInBattle())
    }
    
    /**
     * 战斗状态变化标志
     */
    private var battleStartPending = true
    
    /**
     * 页面状态保存
     */
    private var pageSaved = false
    /**
     * -1 means no page was recorded, which happens when the view pager could not be reached.
     */
    private var savedPageIndex = -1
    
    /**
     * 幸运消息相关
     */
    val messageLuckyAdapter: BaseAdapter<LuckyMessageBean, ItemLuckyMessageLayoutBinding> by lazy {
        // Created on first use with an empty list. Each row is bound by LuckyMessageBinder, which
        // receives this mode and the adapter.
        BaseAdapter<LuckyMessageBean, ItemLuckyMessageLayoutBinding>(R.layout.item_lucky_message_layout, ArrayList()).apply {
            setOnBindFunction(LuckyMessageBinder(this@GHConversationMode, this))
        }
    }
    
    /**
     * Tab Badge相关
     */
    private val mBadgeViewChat1 by lazy { BadgeView(this.mBind?.root?.context).apply { setBadgeMargin(0, 10, 10, 0) } }
    private val mBadgeViewChat2 by lazy { BadgeView(this.mBind?.root?.context).apply { setBadgeMargin(0, 10, 10, 0) } }
    private val mBadgeViewChat3 by lazy { BadgeView(this.mBind?.root?.context).apply { setBadgeMargin(0, 10, 10, 0) } }
    private val mBadgeViewChat4 by lazy { BadgeView(this.mBind?.root?.context).apply { setBadgeMargin(0, 10, 10, 0) } }

    /**
     * 倒计时：每秒回调一次剩余秒数，结束后回调onFinish
     */
    fun startCountDown(
        timeSecond: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = MainScope()
    ): Job {
        // Emits timeSecond, timeSecond-1 … 0, so timeSecond + 1 ticks with a one-second pause after
        // each. For timeSecond = 3 the ticks are 3, 2, 1, 0 and onFinish runs about four seconds after the start.
        // Counting runs on Dispatchers.Default, while onTick and onFinish run on the main thread
        // because of the later flowOn(Main). onCompletion also fires when the returned Job is
        // cancelled, so onFinish runs on cancel as well.
        return flow {
            for (i in timeSecond downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onEach { onTick.invoke(it) }
            .onCompletion { onFinish.invoke() }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }
    
    /**
     * 处理菜单关闭按钮点击（退出战斗）
     */
    fun onMenuCloseClick(v: View) {
        val context = mBind?.root?.context
        if (context != null) {
            // The confirm action is handled by OnMenuCloseClickHandler. Nothing is shown when the
            // binding's root context is unavailable.
            GHTipsDialog(context, "提示", "清除所有目标，并且退出战斗", "退出战斗", OnMenuCloseClickHandler).show()
        }
    }
    
    /**
     * 切换Spinner弹窗显示/隐藏
     */
    fun toggleSpinnerPopWindow(v: View) {
        // In battle this shows or hides the target popup. Out of battle the same button asks the
        // server to leave the sitting state instead.
        if (UserConfig.getIsInBattle()) {
            if (popWindow?.isShowing == true) {
                popWindow?.dismiss()
            } else {
                popWindow?.toggleAtLocation(v)
            }
        } else {
            changeSitDownStateToNormal()
        }
    }
    
    /**
     * 请求欢迎信息
     */
    fun requestWelcome() {
        // showMapRed is a one-shot flag. The map red dot is shown once and the flag is cleared so
        // later calls skip it.
        var isFirst = UserConfig.showMapRed
        if (isFirst) {
            mBind?.inputLayout?.inputMapRed?.visibility = View.VISIBLE
            UserConfig.showMapRed = false
        }
        // Sends the start request and does not wait for its reply.
        NetApiGame.getInstance().realyStart(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {}
            override fun requestFailed(message: String) {}
        })
        // A living player gets a simulated tap on the map button, which opens the map panel. A
        // dead player stays on the current panel.
        if (!UserConfig.isDead()) {
            mBind?.inputLayout?.findViewById<NInputMenuBar>(R.id.inputMenuBar)?.btnMap?.performClick()
        }
    }
    
    /**
     * 更新战斗状态
     */
    fun updateBattleState(userBattleInfo: Hall.BattleEntityDataModel?) {
        // In battle this branch fills the top bar and the battle panel from userBattleInfo. Out of
        // battle the else branch restores the page and the normal UI.
        if (UserConfig.getIsInBattle()) {
            // Records the page from before the battle once, then switches to page 2 after 500 ms.
            // switchPage does nothing when page 0 is showing. For example, a player on page 1
            // moves to page 2, and savedPageIndex becomes 1.
            if (!pageSaved) {
                pageSaved = true
                savedPageIndex = mBind?.viewPager?.currentItem ?: -1
                // 延迟切换页面
                mBind?.viewPager?.postDelayed({
                    switchPage(2)
                }, 500)
            }
            
            // Vibration, battle music, the fight controls and the input-state refresh run only on
            // the first in-battle update of each battle.
            if (battleStartPending) {
                VibrateUtils.vibrate(800)
                MediaPlayerUtils.getInstance().playResource(MediaPlayerUtils.getInstance().getSongResId(), true)
                mBind?.inputLayout?.setFightVisible(true)
                mBind?.inputLayout?.post { updateInputLayoutState() }
                battleStartPending = false
            }
            
            // 显示战斗UI
            mBind?.includeTop?.findViewById<TextView>(R.id.roomName)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<TextView>(R.id.roomStatus)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<ImageView>(R.id.home_head_image)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<ImageView>(R.id.home_head_image_right)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<TextView>(R.id.home_count_tv)?.visibility = View.INVISIBLE
            mBind?.inputLayout?.horizontalView?.expandPanel()
            
            // 更新玩家数据
            UserConfig.setHp(userBattleInfo?.entity?.hp ?: 0)
            UserConfig.setMaxHp(userBattleInfo?.entity?.maxhp ?: 0)
            UserConfig.setMp(userBattleInfo?.entity?.mp ?: 0)
            UserConfig.setMaxMp(userBattleInfo?.entity?.maxmp ?: 0)
            UserConfig.setGameState(2)
            
            // 更新敌人信息
            val leftView = mBind?.includeTop?.findViewById<View>(R.id.home_more_image_left)
            if (leftView != null) {
                // The target's inner-power share is mp divided by maxmp. The !! needs targetEntity
                // and its maxmp to be non-null. For example, mp 30 and maxmp 120 give 0.25, which
                // is shown as "• 内力25%" after the nickname.
                val percentl = (userBattleInfo?.targetEntity?.mp?.toFloat()
                    ?: 0.0f) / userBattleInfo?.targetEntity?.maxmp?.toFloat()!!
                val tvStateLeft = leftView.findViewById<TextView>(R.id.tv_state_left)
                val name = userBattleInfo?.targetEntity?.nickname
                tvStateLeft.text = "${name + " • 内力" + (percentl * 100).toInt() + "%"}"
                leftView.findViewById<TextView>(R.id.grade_tv_left).text =
                    "Lv${userBattleInfo?.targetEntity?.level}"
                leftView.findViewById<TextView>(R.id.grade_tv_left)
                    .setBackgroundResource(UserConfig.getSexBackground(userBattleInfo!!.targetEntity.sex))
                // 头像：怪物用下载目录中的本地图片，人物用网络地址
                val headLeft = leftView.findViewById<AppCompatImageView>(R.id.head_image_left)
                // When ismonster is 1, the avatar is a PNG named after logo in the download cache
                // directory. Otherwise logo is resolved as a remote path, with an empty logo
                // passed as "".
                val headLeftData: Any = if (userBattleInfo.targetEntity?.ismonster == 1) {
                    File(DownloadUtil.cacheDirPath + userBattleInfo.targetEntity.logo + ".png")
                } else {
                    FileApiUtils.resolvePath(userBattleInfo.targetEntity?.logo ?: "")
                }
                headLeft.bindImage(
                    data = headLeftData,
                    isAvatar = true
                )
                leftView.findViewById<LifeTagView>(R.id.mLifeTagView_left).apply {
                    setBcgColor(ContextCompat.getColor(this.context, R.color.color_FF2020))
                    setDinsColor(ContextCompat.getColor(this.context, R.color.color_FF2020_80))
                    setDinsStokeColor(ContextCompat.getColor(this.context, R.color.color_FF2020_80))
                    // The HP bar uses the same hp / maxhp ratio and the same !! precondition on
                    // maxhp. hp 45 of maxhp 60 gives 0.75, which is labelled "气血75%" and fills
                    // three quarters of the bar.
                    val percent = (userBattleInfo.targetEntity?.hp?.toFloat()
                        ?: 0.0f) / userBattleInfo.targetEntity?.maxhp?.toFloat()!!
                    setPaddingTopBottom(4.toPx())
                    setRadius(9.5.toPx())
                    setTextSize(11.toPx())
                    setText("气血${(percent * 100).toInt()}%")
                    setPercent(percent)
                    setTextState(10)
                }
            }
            
            // 更新自己信息
            val rightView = mBind?.includeTop?.findViewById<View>(R.id.home_more_image)
            if (rightView != null) {
                // The player's own bars use the ratios UserConfig returns, not the entity values
                // in userBattleInfo. The values stored just above feed those ratios.
                val percent = UserConfig.getUserMpProgress()
                rightView.findViewById<TextView>(R.id.tv_state).apply {
                    text = "内力${(percent * 100).toInt()}% • ${UserConfig.getUser()?.nickname} "
                }
                rightView.findViewById<TextView>(R.id.grade_tv).text =
                    "Lv${UserConfig.getUser()?.level}"
                rightView.findViewById<TextView>(R.id.grade_tv)
                    .setBackgroundResource(UserConfig.getSexBackground(UserConfig.getUser()?.sex ?: 3))
                rightView.findViewById<LifeTagView>(R.id.mLifeTagView).apply {
                    setBcgColor(ContextCompat.getColor(this.context, R.color.color_FF2020))
                    setDinsColor(ContextCompat.getColor(this.context, R.color.color_FF2020_80))
                    setDinsStokeColor(ContextCompat.getColor(this.context, R.color.color_FF2020_80))
                    setPaddingTopBottom(4.toPx())
                    setRadius(9.5.toPx())
                    setTextSize(11.toPx())
                    setText("气血${(UserConfig.getUserHpProgress() * 100).toInt()}%")
                    setPercent(UserConfig.getUserHpProgress())
                    setTextState(10)
                }
            }
            
            // Names and life bars in the bottom panel fall back to 0 or "" when the battle data is
            // missing. The chat badge shows the enemy count.
            mBind?.inputLayout?.horizontalView?.setChatBadgeCount(userBattleInfo?.enemiesCount ?: 0)
            mBind?.inputLayout?.horizontalView?.setOtherName(userBattleInfo?.targetEntity?.nickname ?: "")
            mBind?.inputLayout?.horizontalView?.setSelfName(userBattleInfo?.entity?.nickname ?: "")
            mBind?.inputLayout?.horizontalView?.updateLifeBars(
                userBattleInfo?.targetEntity?.hp ?: 0,
                userBattleInfo?.targetEntity?.maxhp ?: 0,
                userBattleInfo?.targetEntity?.mp ?: 0,
                userBattleInfo?.targetEntity?.maxmp ?: 0,
                userBattleInfo?.entity?.hp ?: 0,
                userBattleInfo?.entity?.maxhp ?: 0,
                userBattleInfo?.entity?.mp ?: 0,
                userBattleInfo?.entity?.maxmp ?: 0
            )
            
            // 处理buff
            if (userBattleInfo?.entity?.buffsList?.isEmpty() == true) {
                mBind?.inputLayout?.horizontalView?.lowerLayout(true)
            }
            if (userBattleInfo?.entity?.buffsList?.any { it.type == 12 } == true) {
                mBind?.inputLayout?.horizontalView?.raiseLayout(true)
            } else {
                mBind?.inputLayout?.horizontalView?.lowerLayout(true)
            }
            
            if (userBattleInfo?.targetEntity?.buffsList?.isEmpty() == true) {
                mBind?.inputLayout?.horizontalView?.lowerLayout(false)
            }
            if (userBattleInfo?.targetEntity?.buffsList?.any { it.type == 12 } == true) {
                mBind?.inputLayout?.horizontalView?.raiseLayout(false)
            } else {
                mBind?.inputLayout?.horizontalView?.lowerLayout(false)
            }
            
            // 处理战斗结果
            userBattleInfo?.battleRsDMsList?.forEach {
                mBind?.inputLayout?.horizontalView?.apply {
                    if (it.targetEntityId == userBattleInfo.targetEntity.id) {
                        showOtherHpChange(R.color.color_FF2020, it.targetDthp, it.isCrit)
                        showOtherMpChange(R.color.color_007EFF, it.targetDtmp, false)
                        showSelfHpChange(R.color.color_FF2020, it.srcDthp, it.isCrit)
                        showSelfMpChange(R.color.color_007EFF, it.srcDtmp, false)
                        if (it.isDodge) {
                            showHpMessage(R.color.color_FF2020, "闪避", false)
                        }
                    } else if (it.targetEntityId == UserConfig.getUser()?.id) {
                        showOtherHpChange(R.color.color_FF2020, it.srcDthp, it.isCrit)
                        showOtherMpChange(R.color.color_007EFF, it.srcDtmp, false)
                        showSelfHpChange(R.color.color_FF2020, it.targetDthp, it.isCrit)
                        showSelfMpChange(R.color.color_007EFF, it.targetDtmp, false)
                        if (it.isDodge) {
                            showHpMessage(R.color.color_FF2020, "闪避", true)
                        }
                    }
                }
            }
        } else {
            // 战斗结束后恢复页面
            if (pageSaved) {
                // The saved page is restored only if the battle page is still showing, so a page
                // the user picked during the battle is kept. For example, if savedPageIndex is 1
                // and page 2 is showing, the pager returns to page 1 after 500 ms.
                val savedPage = if (mBind?.viewPager?.currentItem == 2) {
                    savedPageIndex
                } else -1
                if (savedPage != -1) {
                    mBind?.viewPager?.postDelayed({
                        switchPage(savedPageIndex)
                    }, 500)
                }
            }
            
            // battleStartPending is false only when the start effects ran, so the map reopens and
            // the music restarts only after a battle this mode actually showed.
            if (!battleStartPending) {
                mBind?.inputLayout?.inputMap?.apply {
                    if (!isSelected) {
                        performClick()
                    }
                }
                MediaPlayerUtils.getInstance().playResource(MediaPlayerUtils.getInstance().getSongResId(), true)
            }
            // Reset so the next battle saves its page again and replays the start effects.
            pageSaved = false
            battleStartPending = true
            mBind?.inputLayout?.setFightStatus(UserConfig.getIsInBattle())
            
            // 恢复UI显示
            mBind?.includeTop?.findViewById<TextView>(R.id.roomName)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<TextView>(R.id.roomStatus)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<ImageView>(R.id.home_head_image)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<ImageView>(R.id.home_head_image_right)?.visibility = View.VISIBLE
            mBind?.includeTop?.findViewById<TextView>(R.id.home_count_tv)?.visibility = View.INVISIBLE
            mBind?.inputLayout?.horizontalView?.collapsePanel()
            mBind?.inputLayout?.horizontalView?.setOtherName("")
            popWindow?.dismiss()
            // Game state 0 is the out-of-battle state, the same value handleRespawn sets.
            UserConfig.setGameState(0)
        }
    }
    
    /**
     * 更新顶部信息（头像、昵称、等级等）
     */
    fun updateHeaderInfo() {
        // 根据游戏状态更新菜单按钮显示
        updateMenuByGameState()
        // 更新房间名称和在线人数
        mBind?.includeTop?.apply {
            // The room title comes from the sect that matches roomId.
            findViewById<TextView>(R.id.roomName).text = UserConfig.getUserSect(UserConfig.roomId.toString()).title
            // Shows the size of the online role list, or the literal text "null" when the LiveData
            // has no value yet.
            findViewById<TextView>(R.id.roomStatus).text = "${viewModel.roleInfosLiveData.value?.size?.toString() ?: "null"}人在线>"
        }
        
        mBind?.inputLayout?.horizontalView?.updateSelfLife(UserConfig.getUser())
        mBind?.inputLayout?.horizontalView?.setStateIcon(UserConfig.getUser()?.gamestate ?: 0)
        
        mBind?.includeTop?.apply {
            val root = findViewById<View>(R.id.home_more_image)
            root?.let { view ->
                view.findViewById<AppCompatImageView>(R.id.head_image)
                    .bindImage(
                        data = FileApiUtils.resolvePath(UserConfig.getUser()?.logo ?: ""),
                        isAvatar = true
                    )
                view.findViewById<TextView>(R.id.grade_tv).text =
                    "Lv${UserConfig.getUser()?.level?.toString() ?: "null"}"
                view.findViewById<TextView>(R.id.grade_tv)
                    .setBackgroundResource(UserConfig.getSexBackground(UserConfig.getUser()?.sex ?: 3))
            }
        }
    }
    
    /**
     * 更新菜单显示状态（根据游戏状态）
     */
    private fun updateMenuByGameState() {
        // Game states 0, 1 and 2 turn the meditate state on and state 3 turns it off. Any other
        // value leaves the menu as it was, apart from the state icon.
        mBind?.inputLayout?.horizontalView?.setStateIcon(UserConfig.getUser()?.gamestate ?: 0)
        val gameState = UserConfig.getUser()?.gamestate ?: 0
        if (gameState == 0) {
            mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMeditateState(true)
        } else if (gameState == 1) {
            mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMeditateState(true)
        } else if (gameState == 2) {
            mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMeditateState(true)
        } else if (gameState == 3) {
            mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMeditateState(false)
        }
    }
    
    /**
     * 取消震动
     */
    fun cancelVibrate() {
        VibrateUtils.cancel()
    }
    
    /**
     * 切换Tab页面
     */
    fun switchPage(index: Int) {
        // Does nothing while page 0 is showing or when the target page is already showing. The
        // switch has no animation.
        if (mBind?.viewPager?.currentItem == 0) return;
        if (mBind?.viewPager?.currentItem == index) return;
        mBind?.viewPager?.setCurrentItem(index, false)
    }
    
    /**
     * 设置菜单项红点
     */
    fun setMenuItemVisible(type: Int, show: Boolean = false) {
        // Case 0 and case 2 set their red point to false right away, then the request callback
        // sets it again once the result is known.
        var isSkillCanStudy = false
        when (type) {
            0 -> {
                mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(0, isSkillCanStudy)
                NetApiGame.getInstance().equipList(object : MsgResCallBack {
                    override fun requestSuccess(msgRes: Hall.msgRes) {
                        // Equipment slot 0 gets a red dot when some bag item fits a slot the
                        // player's level allows, either because the slot is empty or because the
                        // item's level is above the equipped one's. For example, a level-12 item
                        // for a slot holding a level-10 item qualifies for a level-15 player, but
                        // not for a level-11 player.
                        outer@ for (seat in msgRes.equiplist.listList) {
                            val dataBag = UserConfig.getItemBag()
                            for (item in dataBag?.itemlistList ?: ArrayList<Hall.itemdata>()) {
                                if (seat.itemid == 0 && item.equipseat == seat.seat ||
                                    seat.itemid != 0 && item.equipseat == seat.seat && item.level > UserConfig.getItemById(seat.itemid).level
                                ) {
                                    if (item.level <= (UserConfig.getUser()?.level ?: 0)) {
                                        isSkillCanStudy = true
                                        break@outer
                                    }
                                }
                            }
                        }
                        // The callback refreshes the "more" red dot again, because the refresh at
                        // the end of the method ran before this reply came back.
                        mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(0, isSkillCanStudy)
                        mBind?.inputLayout?.inputMenuMoreRed?.visibility = if (mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.redState == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    override fun requestFailed(message: String?) {
                    }

                })
            }
            2 -> {
                mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(2, show)
                // When show is true the method returns here, so the "more" red dot at the end is
                // not refreshed for this call.
                if (show){
                    return;
                }
                mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(2, isSkillCanStudy)
                NetApiGame.getInstance().sectMainPage(UserConfig.roomId.toInt(), object : MsgResCallBack {
                    override fun requestSuccess(msgRes: Hall.msgRes) {
                        // Menu item 2 gets a red dot when at least one sect skill needs a level no
                        // higher than the user's. The !! needs a loaded user when the reply comes
                        // back.
                        if (msgRes.sectmainpage.studyskillsList.isNotEmpty()) {
                            for (skill in msgRes.sectmainpage.studyskillsList) {
                                if (UserConfig.getUser()!!.level >= skill.needlev) {
                                    isSkillCanStudy = true
                                    break
                                }
                            }
                        }
                        mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(2, isSkillCanStudy)
                        mBind?.inputLayout?.inputMenuMoreRed?.visibility = if (mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.redState == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    override fun requestFailed(message: String) {
                    }

                })
            }
            3 -> {
                mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(3, show)
            }
            6 -> {
                mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.setMenuRedPoint(6, show)
            }
        }
        // Runs for every type, synchronously. For types 0 and 2 it sees the state from before
        // their requests return.
        mBind?.inputLayout?.inputMenuMoreRed?.visibility =
            if (mBind?.inputLayout?.findViewById<ConversationMenuView>(R.id.menuLayout)?.redState == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
    
    /**
     * 设置Tab Badge
     */
    fun setTabBadgeVisible(position: Int, show: Boolean) {
        // Positions other than 0 to 3 return without touching any badge.
        val badge = when (position) {
            0 -> mBadgeViewChat1
            1 -> mBadgeViewChat2
            2 -> mBadgeViewChat3
            3 -> mBadgeViewChat4
            else -> return
        }
        
        val tab = mBind?.includeTop?.findViewById<TabLayout>(R.id.cTabLayout)?.getTabAt(position)?.view
        
        // 第3个Tab在第2页显示时不显示角标
        if (show && !(position == 2 && mBind?.viewPager?.currentItem == 1)) {
            badge.setTargetView(tab)
        } else {
            badge.removeFromTarget(tab)
        }
    }
    
    /**
     * 处理任务指导
     */
    fun handleTaskGuide(data: Hall.guidanceRes) {
        // Guides are shown only when the reply has items and the top activity's localClassName
        // equals the conversation activity's full class name.
        if (data.itemsList.isEmpty()) {
            return
        }
        if (ActivityUtils.getTopActivity().localClassName != GHConversationActivity::class.java.name) {
            return
        }
        // Each item chooses its anchor view by type and then index, and gets its own click
        // listener wrapping the item. An item whose anchor is missing is skipped by
        // return@forEach, and unmatched type or index pairs show nothing.
        data.itemsList.forEach { bean ->
            when (bean.type) {
                1 -> {
                    when (bean.index) {
                        1 -> {
                            val inputLayout = mBind?.inputLayout ?: return@forEach
                            if (inputLayout.inputMapRecycleView == null) return@forEach
                            // The map panel is opened first if it isn't selected, so that the
                            // guide can point at its list.
                            if (!inputLayout.inputMap.isSelected) {
                                inputLayout.inputMap.performClick()
                            }
                            GuidePopupUtils.getInstance().show(context, inputLayout.inputMapRecycleView!!, bean.tips, TaskGuideClickListener1(bean))
                        }
                        2 -> GuidePopupUtils.getInstance().show(context, mBind?.mContainer ?: return@forEach, bean.tips, TaskGuideClickListener2(bean))
                    }
                }
                2 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.horizontalView?.getHpNormalView() ?: return@forEach, bean.tips, TaskGuideClickListener3(bean))
                    }
                }
                3 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputMenu ?: return@forEach, bean.tips, TaskGuideClickListener4(bean))
                        2 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputMenuBackPack ?: return@forEach, bean.tips, TaskGuideClickListener5(bean))
                    }
                }
                4 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputFight ?: return@forEach, bean.tips, TaskGuideClickListener6(bean))
                        2 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputFightRecycleViewLast ?: return@forEach, bean.tips, TaskGuideClickListener7(bean))
                    }
                }
                5 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputFightRecycleView ?: return@forEach, bean.tips, TaskGuideClickListener8(bean))
                    }
                }
                6 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.horizontalView?.getStateView() ?: return@forEach, bean.tips, TaskGuideClickListener9(bean))
                    }
                }
                7 -> {
                    when (bean.index) {
                        1 -> GuidePopupUtils.getInstance().show(context, mBind?.inputLayout?.inputMap ?: return@forEach, bean.tips, TaskGuideClickListener10(bean))
                    }
                }
            }
        }
    }
    
    /**
     * 切换为普通状态（死亡时提示）
     */
    fun changeSitDownStateToNormal() {
        // A dead player only sees the dead tip and no request is sent. Otherwise the user's id is
        // sent, or 0 when there is no user.
        if (UserConfig.isDead()) {
            RexToast.showTip(ActivityUtils.getTopActivity(), StringUtils.getString(R.string.txt_dead_desc))
            return
        }
        NetApiGame.getInstance().userSeat(UserConfig.getUser()?.id?.toInt() ?: 0, object : MsgResCallBack{
            override fun requestSuccess(msgRes: Hall.msgRes) {}
            override fun requestFailed(message: String) {}
        })
    }

    /**
     * 取消幸运消息条目上的倒计时任务
     */
    fun cancelLuckyMessageJobs() {
        // Walks the same number of positions as there are items, but only rows the layout manager
        // currently holds as children are checked. The cast expects any tag on the lucky message
        // view to be a Job.
        val lastIndex = messageLuckyAdapter.datas.size - 1
        for (i in 0..lastIndex) {
            val childAt = mBind?.luckyRecyclerView?.layoutManager?.getChildAt(i)
            if (childAt != null) {
                val tag = childAt.findViewById<GHLuckyMessageView>(R.id.mLuckyMsgView).tag
                if (tag != null) {
                    (tag as Job).cancel()
                }
            }
        }
    }

    // 死亡事件
    fun handleDead(event: UpdateDeadSucceedEvent) {
        // Game state 1 is the dead state. Old lucky messages are cleared and the battle panel is
        // closed before the death countdown is added.
        UserConfig.setGameState(1)
        messageLuckyAdapter.clearData()
        mBind?.inputLayout?.horizontalView?.collapsePanel()
        mBind?.inputLayout?.horizontalView?.setOtherName("")
        popWindow?.dismiss()
        mBind?.luckyRecyclerView?.postDelayed({
            // The item is added 200 ms after clearing the list. lostTime is left divided by 1000
            // using integer division, so 15500 becomes 15.
            messageLuckyAdapter.addData(LuckyMessageBean(event.data.left.div(1000), false, event.data))
        }, 200)
    }

    // 开始被攻击事件
    fun handleBeginBeAttack(data: Hall.beginbeattackRes) {
        messageLuckyAdapter.clearData()
        mBind?.luckyRecyclerView?.postDelayed({
            // Same clear-then-add pattern as handleDead, but second is used as the countdown
            // length unchanged.
            messageLuckyAdapter.addData(LuckyMessageBean(data.second, false, data))
        }, 200)
    }

    // 战斗结束
    fun handleBattleEnd(data: Hall.battleendRes){
        // The stored battle entity is cleared first. A result above 0 plays the success animation,
        // while 0 or below plays the fail animation.
        UserConfig.setBattleEntity(null)
        val animView = mBind?.includeTop?.findViewById<GHTopTextAnim>(R.id.mGhTextAnim)
        if(data.result > 0){
            animView?.playSuccessAnim()
        }else{
            animView?.playFailAnim()
        }
    }

    // 战斗开始
    fun handleBattleBegin(data: Hall.battlebeginRes){
        val animView = mBind?.includeTop?.findViewById<GHTopTextAnim>(R.id.mGhTextAnim)
        animView?.playStartAnim()
    }

    // 随机事件消息
    fun handleRandomEventMsg(event: UpdateRandomEventMsgSucceedEvent) {
        // The payload goes to the message parser with handle set to false.
        NLiveMessageParser.handleRandomEventMsg(handle = false, event.data)
    }

    fun handleRespawn(event: UpdateRespawnSucceedEvent) {
        // Restores the living, out-of-battle state: game state 0, no lucky messages, the battle
        // panel closed and no popup.
        UserConfig.setGameState(0)
        messageLuckyAdapter.clearData()
        mBind?.inputLayout?.horizontalView?.collapsePanel()
        mBind?.inputLayout?.horizontalView?.setOtherName("")
        popWindow?.dismiss()
    }
    
    /**
     * 处理背包物品事件，记录新获得物品的id
     */
    fun handleBackpackLastThings(event: UpdateAddBagItemSucceedEvent) {
        // lastThings keeps a JSON list of item ids. A parse failure is caught and logged, and
        // nothing is saved.
        try {
            val things = ArrayList<Int>()
            if (UserConfig.lastThings.isNotEmpty()) {
                val oldThings = GsonUtils.fromJson<List<Int>>(UserConfig.lastThings, object : TypeToken<List<Int>>() {}.type)
                things.addAll(oldThings)
            }
            val tempList = java.util.ArrayList<Hall.itemdata>()
            tempList.addAll(event.data.itemlistList)
            // The stored value is rewritten only when the event carries at least one item.
            if (tempList.isNotEmpty()) {
                // Incoming items whose id is already stored are dropped, and the rest are
                // appended. For example, stored [5,7] plus incoming ids 7 and 9 saves [5,7,9]. An
                // id that appears twice in the incoming list is appended twice.
                things.forEach { id ->
                    val iterator = tempList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().id == id) {
                            iterator.remove()
                        }
                    }
                }
                val tempIdList = ArrayList<Int>()
                tempList.forEachIndexed { _, itemData ->
                    tempIdList.add(itemData.id)
                }
                things.addAll(tempIdList)
                UserConfig.lastThings = GsonUtils.toJson(things)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 取消目标事件
     */
    fun handleCancelTarget(data: Hall.canceltargetRes) {
        // 更新敌人列表
        val newEnemies = ArrayList<Hall.EntityDataModel>()
        // Enemies not in the cancel list are kept as they are. Listed enemies are kept only if
        // their state is 2, and then with their state changed to 1. For example, with cancelled
        // ids {4, 6}, where enemy 4 has state 2 and enemy 6 has state 1, enemy 4 is kept with
        // state 1 and enemy 6 is removed.
        UserConfig.getBattleEntity()?.enemiesList?.forEach {
            if (!data.entityIdsList.contains(it.id)) {
                newEnemies.add(it)
            }else{
                if(it.state == 2){
                    val enemyData = it.toBuilder().setState(1).build()
                    newEnemies.add(enemyData)
                }
            }
        }
        // The enemies are written back before the attacker pass, which reads the stored entity
        // again and so works on the updated copy.
        UserConfig.setBattleEntity(UserConfig.getBattleEntity()?.toBuilder()?.clearEnemies()?.addAllEnemies(newEnemies)?.build())
        
        // 更新攻击者列表
        val newAttackers = ArrayList<Hall.EntityDataModel>()
        // Attackers follow the same rule as enemies: those not cancelled are kept, and cancelled
        // ones in state 2 are kept with state 1.
        UserConfig.getBattleEntity()?.attackersList?.forEach {
            if (!data.entityIdsList.contains(it.id)) {
                newAttackers.add(it)
            }else{
                if(it.state == 2){
                    val attackerData = it.toBuilder().setState(1).build()
                    newAttackers.add(attackerData)
                }
            }
        }
        UserConfig.setBattleEntity(UserConfig.getBattleEntity()?.toBuilder()?.clearAttackers()?.addAllAttackers(newAttackers)?.build())
    }
}
