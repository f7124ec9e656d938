/*
 * Runs the conversation screen of the game: a four-page ViewPager2 of message fragments tied to a
 * tab layout, an NInputLayout that carries text, voice, quick items and a map panel, and a header
 * whose taps go to listener objects. initPage builds a GHConversationMode around the binding and
 * the view model, then wires the input layout, pager, header and the rotating music icon.
 * initView2 enters the chat room and loads quick items and offline messages, and initData observes
 * UserConfig live data to refresh the header, battle state and task guide. Many game changes
 * arrive as main-thread EventBus events whose handlers query the server again through NetApiGame
 * and write the results into UserConfig or the map panel. sceneId and mapLoaded are shared by the
 * map callbacks so that closing the input layout reloads the map only when needed.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhScene
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.socket.direct.surface.NConnectListener
import com.calnevio.socket.direct.surface.NConnectSate
import com.calnevio.utils.expand.forbidAccessibility
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.annotation.InjectVm
import com.fennenex.lib_ganghood.base.BaseSkinActivity
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.bean.NTextExtra
import com.fennenex.lib_ganghood.conversation.cache.JhMsgCache
import com.fennenex.lib_ganghood.conversation.message.NLiveMessageParser
import com.fennenex.lib_ganghood.conversation.ui.JAllFragment
import com.fennenex.lib_ganghood.conversation.ui.JChatFragment
import com.fennenex.lib_ganghood.conversation.ui.JFightingFragment
import com.fennenex.lib_ganghood.conversation.ui.JSystemFragment
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.conversation.ui.JChatBaseFragment
import com.fennenex.lib_ganghood.databinding.GhActivityConversationBinding
import com.fennenex.lib_ganghood.emotion.Emotion
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateAddBagItemSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateAtMeEvent
import com.fennenex.lib_ganghood.event.UpdateBeatTackedSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBeginAttackSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBubblePointSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBuffRoundSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateCancelTargetSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateChangeRoomSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateChangeSectSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateChatReconnect
import com.fennenex.lib_ganghood.event.UpdateCurrencySucceedEvent
import com.fennenex.lib_ganghood.event.UpdateDeadSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateDeleteBagItemSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateEnterSectSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateFightBackEvent
import com.fennenex.lib_ganghood.event.UpdateFightResultEvent
import com.fennenex.lib_ganghood.event.UpdateFightStartEvent
import com.fennenex.lib_ganghood.event.UpdateFightSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateMapRefreshSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateMapTaskDesEvent
import com.fennenex.lib_ganghood.event.UpdateMapTaskPointEvent
import com.fennenex.lib_ganghood.event.UpdateMapTranslateSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateOperationGuideEvent
import com.fennenex.lib_ganghood.event.UpdatePrizeMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdatePropCdEvent
import com.fennenex.lib_ganghood.event.UpdateRandomEventMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateRespawnSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateRoomEnterEvent
import com.fennenex.lib_ganghood.event.UpdateRoomLevelEvent
import com.fennenex.lib_ganghood.event.UpdateRoomRefreshEvent
import com.fennenex.lib_ganghood.event.UpdateTaskRewardSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateThingOperationSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateUpLevelPropEvent
import com.fennenex.lib_ganghood.event.UpdateUserSeatReplySucceedEvent
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.activity.rank.GhRankActivity
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.CombatToolDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.bubblePoint.BubblePointDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.designation.DesignationDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info.MyInfoDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu.MyKungFuDialog
import com.fennenex.lib_ganghood.ui.model.GHConversationMode
import com.fennenex.lib_ganghood.ui.viewModel.GHConversationViewModel
import com.fennenex.lib_ganghood.utils.MediaPlayerUtils
import com.fennenex.lib_ganghood.utils.SoundPoolUtils
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.widget.input.NInputLayout
import com.fennenex.lib_ganghood.widget.map.ConversationMapView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.fennenex.lib_ganghood.inflateBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is both the input listener and the socket connection listener. The input layout
 * routes its sends, menu clicks and map taps here. The connection listener is added in initPage
 * and removed in onDestroy, so socket state changes reach onConnectStateChanged only while the
 * screen exists.
 */
class GHConversationActivity :
    BaseSkinActivity(),
    NInputLayout.OnInputListener,
    NConnectListener {

    /**
     * The same four fragment instances serve the pager adapter, the tab badges (found with
     * indexOf) and currentFragment. Their order must match tabTitleResIds.
     */
    private val fragmentList: List<JChatBaseFragment> by lazy {
        createFragmentList()
    }

    /**
     * One page per tab title: all messages, chat, the messages that @ the user, and system.
     */
    private fun createFragmentList(): List<JChatBaseFragment> =
        listOf(JAllFragment(), JChatFragment(), JFightingFragment(), JSystemFragment())

    /**
     * Filled through the InjectVm annotation. Because it is lateinit, any read before injection
     * throws UninitializedPropertyAccessException, and initPage already passes it to
     * GHConversationMode.
     */
    @InjectVm
    private lateinit var viewMode: GHConversationViewModel

    /**
     * finish is true only on the first entry from initView2. It adds executeBackpackRequests after
     * the room entry succeeds. Room changes, sect changes and reconnects pass false.
     */
    private fun enterRoom(finish: Boolean) {
        // Called before the chat id is set and before the view model's room request, with nothing
        // awaited between the three steps.
        GangHoodClient.enterRoom()
        // The chat id is taken from UserConfig.roomId at call time. Both callbacks are empty, so
        // the outcome of this request is ignored and does not gate the room entry below.
        NetApiGame.getInstance().setChatId(UserConfig.roomId, object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
            }

            override fun requestFailed(message: String) {
            }
        })
        // A null code is turned into 0L before the values are handed to EnterRoomSucceedAction.
        viewMode.enterRoom(onSuccess = { code, response, type, data ->
            EnterRoomSucceedAction(code ?: 0L, response, type, data)
            if (finish) {
                viewMode.executeBackpackRequests()
            }
        }, onError = { _, message, _, _ ->
            // Only the room entry reports failure to the user; the other failures are ignored.
            ToastUtils.showShort(message)
        })
    }


    /**
     * Rebuilds the role map from the queried scene roles and then refreshes the header. The map is
     * cleared first and refilled keyed by uid, so a duplicate uid keeps the last entry. A null
     * response or null list leaves the map empty. If the live data holds no map, clear and put are
     * skipped by the safe calls. The header is refreshed in every success case, and failures go to
     * RoomUserListFailAction.
     */
    private fun loadRoomUsers() {
        viewMode.queryRoles({ _: Long, response: PbjhScene.SceneRolesListQueryResponse?, _: Boolean?, _: Any? ->
            viewMode.roleInfosLiveData.value?.clear()
            if (response != null) {
                val result = response.rolesList
                if (result != null) {
                    for (info in result) {
                        viewMode.roleInfosLiveData.value?.put(
                            info.uid,
                            info
                        )
                    }
                }
            }
            binding.conversationMode?.updateHeaderInfo()
        }, RoomUserListFailAction)
    }


    /**
     * The current map scene. It starts at 0, is sent with userGetCurMapCell and movescene, and is
     * overwritten by the scene id in each response. A room change resets it to 0, and a sect
     * change sets it from the jump response.
     */
    private var sceneId: Int = 0

    /**
     * Becomes true after a map cell load in onLayoutClosed or after a map translate in which
     * updating the map threw nothing. It becomes false when the input layout reports its map is
     * not initialised or when such an update throws. While it is true, onLayoutClosed makes no map
     * or mission requests.
     */
    private var mapLoaded: Boolean = false

    /**
     * Created in initRotateAnimation and cancelled in onDestroy.
     */
    var rotateAnimation: RotateAnimation? = null


    /**
     * Index i gives the tab title of fragmentList[i]; the mediator lambda below looks titles up by
     * pager position.
     */
    private val tabTitleResIds = listOf(
        R.string.all,
        R.string.chat,
        R.string.me,
        R.string.system,
    )

    /**
     * Lazy, so the tab layout and pager are looked up on first use, which is attach() in
     * initViewPager after the adapter is set.
     */
    private val tabMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(
            findViewById(R.id.cTabLayout),
            findViewById(R.id.cViewPager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(tabTitleResIds[position])
        }
    }


    /**
     * Reads the pager's current item (0 to 3) and maps it to the cached fragment instance.
     */
    private val currentFragment: Fragment
        get() = fragmentList[binding.viewPager.currentItem]

    override fun onExistsAllChecked(checked: Boolean) {
        super.onExistsAllChecked(checked)
    }

    override fun onEmotionSent(emotion: Emotion) {
        super.onEmotionSent(emotion)
    }


    /**
     * Builds an endless linear full turn around the view's centre and keeps it in rotateAnimation.
     * The music icon only starts spinning here when UserConfig reports music as on.
     */
    private fun initRotateAnimation() {
        val animation = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F
        )
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        // 2 * 1000L gives 2000 ms per full turn.
        animation.duration = 2 * 1000L
        rotateAnimation = animation

        if (UserConfig.music_open_or_close) {
            binding.includeTop.findViewById<AppCompatImageView>(R.id.home_music_image_right)
                .startAnimation(rotateAnimation)
        }
    }

    private fun initInputLayout() {
        // The pager is handed to the input layout as its content view, and the activity registers
        // itself to receive every input callback.
        findViewById<NInputLayout>(R.id.inputLayout).setContentView(findViewById<ViewPager2>(R.id.cViewPager))
        findViewById<NInputLayout>(R.id.inputLayout).setOnInputListener(this)
    }

    /**
     * Sets up the pager with the cached fragments and links it to the tab layout. Selecting a page
     * calls showFragment with show = false, which hides the badge on the newly visible tab.
     */
    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.cViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showFragment(fragmentList[position], false)
            }
        })

        // With the limit equal to the list size (4), every page is kept off screen instead of
        // being torn down while the user swipes.
        findViewById<ViewPager2>(R.id.cViewPager).offscreenPageLimit = fragmentList.size

        findViewById<ViewPager2>(R.id.cViewPager).adapter =
            object : FragmentStateAdapter(this@GHConversationActivity) {
                // Returns the cached instance for each position instead of creating a new
                // fragment.
                override fun createFragment(position: Int): Fragment = fragmentList[position]

                override fun getItemCount() = fragmentList.size
            }

        // Must come after the adapter is assigned, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        tabMediator.attach()
    }

    /**
     * Forwards @-mention targets to the input layout. The defaults insert them with the soft
     * keyboard opened; onAtMe passes false for both flags.
     */
    fun sendAppoints(appoint: Array<Appoint>, isInput: Boolean = false, openSoft: Boolean = true) {
        findViewById<NInputLayout>(R.id.inputLayout).showAppoints(appoint, isInput = isInput, openSoft = openSoft)
    }

    /**
     * Registers a message callback on the view model. On success it copies the quick items into a
     * new list and gives them to the input layout as fight data. Failures are ignored.
     */
    private fun loadQuickItems() {
        viewMode.registerMsgCallBack(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                val data = ArrayList<Hall.quickitem>()
                val result = res.quicks.quicksList
                for (quickitem in result) {
                    data.add(quickitem)
                }
                binding.inputLayout.setFightData(data)
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * Registers a callback that pushes cooldowns only for quick items whose cd is above 0, leaving
     * the others untouched. For example, cd 5 with maxcd 10 becomes updateFightCooldown(id, 5,
     * 10), while cd 0 is skipped.
     */
    private fun loadQuickCooldowns() {
        viewMode.registerMsgCallBack(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                val result = res.quicks.quicksList
                for (quickitem in result) {
                    if (quickitem.cd > 0) {
                        binding.inputLayout.updateFightCooldown(
                            quickitem.id,
                            quickitem.cd,
                            quickitem.maxcd
                        )
                    }
                }
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * The cooldowns shown in the quick-item panel are refreshed whenever an input panel opens or
     * closes.
     */
    override fun onInputPanelChanged() {
        loadQuickCooldowns()
    }

    /**
     * Asks for the current map cell with the stored sceneId and adopts the scene id returned. It
     * passes the cell, cell, tag, NPC and online user lists to updateMapPersons. Any exception
     * while reading the response or updating the view is shown as a toast. Unlike onLayoutClosed,
     * it neither sets mapLoaded nor forwards the cell description.
     */
    private fun loadMapCell() {
        NetApiGame.getInstance()
            .userGetCurMapCell(sceneId, object : MsgResCallBack {
                override fun requestSuccess(res: Hall.msgRes) {
                    try {
                        sceneId = res.usergetcurmapcell.sceneid
                        findViewById<NInputLayout>(R.id.inputLayout).updateMapPersons(
                            sceneId,
                            res.usergetcurmapcell.cell,
                            res.usergetcurmapcell.celllistList,
                            res.usergetcurmapcell.taglistList,
                            res.usergetcurmapcell.npclistList,
                            res.usergetcurmapcell.onlineusersList
                        )
                    } catch (e: Exception) {
                        ToastUtils.showShort(e.message)
                    }
                }

                override fun requestFailed(message: String) {}
            })
    }

    /**
     * Disables accessibility on each header view and attaches its click listener object. This must
     * run after initPage assigns conversationMode, because the task message list takes its adapter
     * from it.
     */
    private fun initView() {
        val roomName = binding.includeTop.findViewById<AppCompatTextView>(R.id.roomName)
        roomName.forbidAccessibility()
        roomName.setOnClickListener(OnlinePlayersClickListener(roomName, 800L))

        val roomStatus = binding.includeTop.findViewById<AppCompatTextView>(R.id.roomStatus)
        roomStatus.forbidAccessibility()
        roomStatus.setOnClickListener(OnlinePlayersSecondClickListener(roomStatus, 800L))

        val headImage = binding.includeTop.findViewById<AppCompatImageView>(R.id.home_head_image)
        headImage.forbidAccessibility()
        headImage.setOnClickListener(DeadCheckClickListener(headImage, 800L, headImage))

        val headImageRight = binding.includeTop.findViewById<AppCompatImageView>(R.id.home_head_image_right)
        headImageRight.forbidAccessibility()
        headImageRight.setOnClickListener(ExistGoodHoodClickListener(headImageRight, 800L))

        val musicImageRight = binding.includeTop.findViewById<AppCompatImageView>(R.id.home_music_image_right)
        musicImageRight.forbidAccessibility()
        musicImageRight.setOnClickListener(MusicToggleClickListener(musicImageRight, 800L, musicImageRight, this))

        // If conversationMode is still null here, the list is given a null adapter.
        binding.taskMessageList.adapter = binding.conversationMode?.messageLuckyAdapter
        binding.taskMessageList.layoutManager = LinearLayoutManager(this)
        binding.taskMessageList.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_right)

        binding.nightBtn.forbidAccessibility()
        binding.nightBtn.setOnClickListener(ApplySkinClickListener(binding.nightBtn, 800L, this))

        binding.removeBtn.forbidAccessibility()
        binding.removeBtn.setOnClickListener(ResetSkinClickListener(binding.removeBtn, 800L))
    }

    /**
     * With show = false, the badge on the fragment's tab is hidden, as happens when its page is
     * selected. With show = true, a badge is set only when the fragment is not the current page
     * and the pager is not on page 0. For example, while the chat page (1) is shown, showing the
     * system fragment badges tab 3, but nothing is badged while the all page (0) is shown. indexOf
     * gives -1 for a fragment not in the list, and that value is passed on unchanged.
     */
    fun showFragment(fragment: Fragment, show: Boolean = true) {
        if (!show) {
            val position = fragmentList.indexOf(fragment)
            binding.conversationMode?.setTabBadgeVisible(position, show)
        } else {
            if (currentFragment == fragment) {
                return
            }
            if (binding.viewPager.currentItem == 0) {
                return
            }
            val position = fragmentList.indexOf(fragment)
            binding.conversationMode?.setTabBadgeVisible(position, show)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteBagItemSucceed(event: UpdateDeleteBagItemSucceedEvent) {
        // After a bag item is deleted, the whole bag is fetched again and stored in UserConfig.
        // Failures keep the old bag.
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setItemBag(res.itembag)
            }

            override fun requestFailed(message: String) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterSectSucceed(event: UpdateEnterSectSucceedEvent) {
        loadRoomUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFightResult(event: UpdateFightResultEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFightStart(event: UpdateFightStartEvent) {
    }

    /**
     * Hides the map's red marker and, when the map panel is visible, calls switchPage(3). If the
     * input layout reports its map as not initialised, mapLoaded is cleared so the map is fetched
     * again. Only when no successful load is recorded are the map cell and the quick mission
     * requested, the two in parallel. A failed request leaves mapLoaded false, so the next close
     * retries.
     */
    override fun onLayoutClosed() {
        binding.inputLayout.inputMapRed.visibility = View.GONE

        if (isInputShowing()) {
            binding.conversationMode?.switchPage(3)
        }
        if (!binding.inputLayout.initMap) {
            mapLoaded = false
        }

        if (!mapLoaded) {
            NetApiGame.getInstance()
                .userGetCurMapCell(sceneId, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        var result: Boolean
                        try {
                            sceneId = res.usergetcurmapcell.sceneid
                            findViewById<NInputLayout>(R.id.inputLayout).updateMapPersons(
                                sceneId,
                                res.usergetcurmapcell.cell,
                                res.usergetcurmapcell.celllistList,
                                res.usergetcurmapcell.taglistList,
                                res.usergetcurmapcell.npclistList,
                                res.usergetcurmapcell.onlineusersList
                            )
                            // A non-empty cell description is handed to
                            // NLiveMessageParser.handleMapText; an empty one is skipped.
                            if (res.usergetcurmapcell.celldesc.length > 0) {
                                val celldesc = res.usergetcurmapcell.celldesc
                                NLiveMessageParser.handleMapText(celldesc)
                            }
                            result = true
                        } catch (e: Exception) {
                            ToastUtils.showShort(e.message)
                            result = false
                        }
                        // Set only inside the success callback, so the result of the update
                        // decides whether later closes skip the reload.
                        mapLoaded = result
                    }

                    override fun requestFailed(message: String) {}
                })
            // Runs whether or not the map request succeeds, and sets the map title from the
            // mission's task target.
            NetApiGame.getInstance().quickMission(object : MsgResCallBack {
                override fun requestSuccess(res: Hall.msgRes) {
                    binding.inputLayout.setMapTitle(res.quickmission.mission.taskTarget)
                }

                override fun requestFailed(message: String) {}
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFightBack(event: UpdateFightBackEvent) {
        // Passes the begin-be-attacked payload to the conversation mode.
        binding.conversationMode?.handleBeginBeAttack(event.beginBeattackRes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFightSucceed(event: UpdateFightSucceedEvent) {
        UserConfig.setBattleEntity(event.battleEntityDataModel)
    }

    override fun onMapClosed() {
        // Same guard as the menu: while the user is dead, a tip is shown on the top activity and
        // the task screen does not open.
        if (UserConfig.isDead()) {
            RexToast.showTip(
                ActivityUtils.getTopActivity(),
                resources.getString(R.string.txt_dead_desc)
            )
            return
        }
        ActivityUtils.startActivity(TaskInfoActivity::class.java)
    }

    /**
     * After a kung fu operation, the bag is fetched again and menu marker 2 is shown on success.
     * The quick items reload in parallel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKungFuOperationSucceed(event: UpdateKungFuOperationSucceedEvent) {
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setItemBag(res.itembag)
                binding.conversationMode?.setMenuItemVisible(2, true)
            }

            override fun requestFailed(message: String) {}
        })
        loadQuickItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapRefreshSucceed(event: UpdateMapRefreshSucceedEvent) {
        loadMapCell()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapTaskDes(event: UpdateMapTaskDesEvent) {
        binding.inputLayout.setMapTitle(event.quickMissionRes.mission.taskTarget)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapTaskPoint(event: UpdateMapTaskPointEvent) {
        // A null tips payload ends the handler. Otherwise the tips are stored so onMapItemClick
        // can reapply them after a move, and the block ids are highlighted and the NPC ids
        // selected.
        val res = event.npcBlockTipsRes ?: return
        UserConfig.setNpcBlockTips(res)
        binding.inputLayout.setMapHighlightIds(res.blockidsList)
        binding.inputLayout.setMapSelectedIds(res.npcidsList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapTranslateSucceed(event: UpdateMapTranslateSucceedEvent) {
        var result: Boolean
        // Cleared before the update so that an exception leaves the map marked as not loaded.
        mapLoaded = false
        try {
            // The move response supplies the scene id and the cell lists directly, so no map cell
            // request is needed here.
            sceneId = event.moveSceneRes.sceneid
            findViewById<NInputLayout>(R.id.inputLayout).updateMapPersons(
                sceneId,
                event.moveSceneRes.cell,
                event.moveSceneRes.info.celllistList,
                event.moveSceneRes.info.taglistList,
                event.moveSceneRes.info.npclistList,
                event.moveSceneRes.info.onlineusersList
            )

            if (event.moveSceneRes.info.celldesc.length > 0) {
                val celldesc = event.moveSceneRes.info.celldesc
                NLiveMessageParser.handleMapText(celldesc)
            }
            result = true
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
            result = false
        }
        mapLoaded = result
        // The mission title is refreshed after every translate, whatever the map update did.
        NetApiGame.getInstance().quickMission(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                binding.inputLayout.setMapTitle(res.quickmission.mission.taskTarget)
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * Routes the ten menu positions (0 to 9). Every position except 5 first checks whether the
     * user is dead; if so, it shows the dead tip on the top activity and returns. Positions 2, 3
     * and 6 hide their menu markers after opening their dialog, and position 5 resets the sit-down
     * state with no dead check.
     */
    override fun onMenuItemClick(position: Int) {
        when (position) {
            0 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }
                MyInfoDialog().show()
            }

            1 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }
            }

            2 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }
                MyKungFuDialog().show()
                binding.conversationMode?.setMenuItemVisible(2, false)
            }

            3 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }

                // The dialog's callback hides marker 3 again, in addition to the hide done right
                // after show().
                BackpackDialog {
                    binding.conversationMode?.setMenuItemVisible(3, false)
                }.show()

                binding.conversationMode?.setMenuItemVisible(3, false)
            }

            4 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }
                ActivityUtils.startActivity(TaskInfoActivity::class.java)
            }

            5 -> {
                binding.conversationMode?.changeSitDownStateToNormal()
            }

            6 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }

                BubblePointDialog().show()
                binding.conversationMode?.setMenuItemVisible(6, false)
            }

            7 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }
            }

            8 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }

                DesignationDialog().show()
            }

            // 排行榜
            9 -> {
                if (UserConfig.isDead()) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_dead_desc)
                    )
                    return
                }

                ActivityUtils.startActivity(GhRankActivity::class.java)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationGuide(event: UpdateOperationGuideEvent) {
        UserConfig.setGuidance(event.guidanceRes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrizeMsgSucceed(event: UpdatePrizeMsgSucceedEvent) {
        // Fetches the user and compares the new level with the stored one. A different level hides
        // marker 2 and plays the level-up sound before the new user is stored. For example, stored
        // level 9 and fetched level 10 play the sound. If both users are null the levels compare
        // equal, and a fetched user with no stored user counts as a change.
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                if (res.getuser?.user?.level != UserConfig.getUser()?.level) {
                    binding.conversationMode?.setMenuItemVisible(2, false)
                    SoundPoolUtils.getInstance().play(SoundPoolUtils.LEVEL_UP)
                }
                UserConfig.setUser(res.getuser?.user)
            }

            override fun requestFailed(message: String) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPropCd(event: UpdatePropCdEvent) {
        // Only positive ids update a cooldown; an id of 0 is ignored.
        if (event.refreshCdRes.id > 0) {
            binding.inputLayout.updateFightCooldown(
                event.refreshCdRes.id,
                event.refreshCdRes.cd,
                event.refreshCdRes.maxcd
            )
        }
    }

    /**
     * Fires when the input layout's map is ready and loads the current cell with the stored
     * sceneId.
     */
    override fun onMapReady() {
        loadMapCell()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomEventMsg(event: UpdateRandomEventMsgSucceedEvent) {
        binding.conversationMode?.handleRandomEventMsg(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRespawnSucceed(event: UpdateRespawnSucceedEvent) {
        // The sticky event is removed first so it is not delivered again to later registrations.
        // The handler then passes the respawn to the mode, resets the skin, and fetches the user
        // again.
        EventBus.getDefault().removeStickyEvent(event)

        binding.conversationMode?.handleRespawn(event)
        SkinManager.resetSkin()
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setUser(res.getuser?.user)
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * Requests a move to the tapped cell and adopts the returned scene id even when the move is
     * refused. A non-empty des is shown as a tip and stops the update. Otherwise the NPC view is
     * refreshed, stored NPC block tips are reapplied, any cell description is parsed, a gamestate
     * of 3 on the stored user is set to 0, and the move sound plays. Exceptions are only printed.
     */
    override fun onMapItemClick(position: Int) {
        if (isInputShowing()) {
            binding.conversationMode?.switchPage(3)
        }
        NetApiGame.getInstance()
            .movescene(sceneId, position, object : MsgResCallBack {
                override fun requestSuccess(res: Hall.msgRes) {
                    sceneId = res.movescene.sceneid
                    if (res.movescene.des.length > 0) {
                        RexToast.showTip(
                            ActivityUtils.getTopActivity(),
                            res.movescene.des
                        )
                        return
                    }
                    try {
                        findViewById<NInputLayout>(R.id.inputLayout).updateMapNpcs(
                            sceneId,
                            res.movescene.cell,
                            res.movescene.info.celllistList,
                            res.movescene.info.taglistList,
                            res.movescene.info.npclistList,
                            res.movescene.info.onlineusersList
                        )
                        val npcBlockTips = UserConfig.getNpcBlockTips()
                        if (npcBlockTips != null) {
                            binding.inputLayout.setMapHighlightIds(npcBlockTips.blockidsList)
                            binding.inputLayout.setMapSelectedIds(npcBlockTips.npcidsList)
                        }
                        if (res.movescene.info.celldesc.length > 0) {
                            val celldesc = res.movescene.info.celldesc
                            NLiveMessageParser.handleMapText(celldesc)
                        }
                        if (UserConfig.getUser()?.gamestate == 3) {
                            UserConfig.setGameState(0)
                        }
                        SoundPoolUtils.getInstance().play(SoundPoolUtils.MOVE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun requestFailed(message: String) {}
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEnter(event: UpdateRoomEnterEvent) {
        // Entering a room expands the map panel before the room list, if any, is shown.
        binding.inputLayout.setMapExpanded(true)
        val result = event.roomEnterRes?.getRoomList()
        if (result != null) {
            binding.inputLayout.setMapRooms(result)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevel(event: UpdateRoomLevelEvent) {
        binding.inputLayout.setMapExpanded(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomRefresh(event: UpdateRoomRefreshEvent) {
        // Refreshes the room list without changing whether the map panel is expanded.
        val result = event.roomUpdateRes?.getRoomList()
        if (result != null) {
            binding.inputLayout.setMapRooms(result)
        }
    }

    /**
     * While battle entities exist, type 1 uses an item and any other type uses a skill. A used
     * item selects its slot and posts two events that this class also subscribes to, which fetch
     * the user and the bag again, then plays the sound for the item type. Without battle entities,
     * SkillAllocationActivity opens with the slot position and a SkillListModel holding the type
     * and id.
     */
    override fun onFightItemClick(type: Int, position: Int, id: Int) {
        if (UserConfig.hasBattleEntities()) {
            if (type == 1) {
                NetApiGame.getInstance().useItem(id, object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        binding.inputLayout.selectFightItem(position)
                        EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
                        EventBus.getDefault().post(UpdateDeleteBagItemSucceedEvent())
                        SoundPoolUtils.getInstance()
                            .play(SoundPoolUtils.getInstance().getSoundIdByType(res.useitem.type))
                    }

                    override fun requestFailed(message: String) {}
                })
            } else {
                NetApiGame.getInstance().useSkill(id, FightClickCallback())
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putParcelable(
                "data",
                SkillAllocationActivity.SkillListModel(false, type, id, "", "", "")
            )
            ActivityUtils.startActivity(bundle, SkillAllocationActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardSucceed(event: UpdateTaskRewardSucceedEvent) {
        // Looks up the finished mission by its id, and TaskRewardSucceedCallback handles the
        // reply.
        NetApiGame.getInstance().missionInfo(
            event.missionFinishEventRes.missionid,
            TaskRewardSucceedCallback()
        )
    }

    /**
     * Runs the first page setup. enterRoom(true) is the only call that queues the backpack
     * requests after a room entry succeeds. Offline messages are queried without waiting for the
     * room entry.
     */
    override fun initView2() {
        binding.conversationMode?.updateHeaderInfo()
        binding.conversationMode?.setMenuItemVisible(0)
        loadQuickItems()
        enterRoom(true)
        viewMode.queryMsgOffline()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThingOperationSucceed(event: UpdateThingOperationSucceedEvent) {
        // Same bag refresh as after a kung fu operation, but it calls the single-argument
        // setMenuItemVisible(0) and reloads quick items in parallel.
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setItemBag(res.itembag)
                binding.conversationMode?.setMenuItemVisible(0)
            }

            override fun requestFailed(message: String) {}
        })
        loadQuickItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpLevelProp(event: UpdateUpLevelPropEvent) {
        loadQuickItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSeatReplySucceed(event: UpdateUserSeatReplySucceedEvent) {
        // Copies the seat reply's hp, mp and their maximums into a builder of the stored user and
        // saves the result. With no stored user, every setter is skipped and setUser receives
        // null. The horizontal view gets the event as its own while battle entities exist, and as
        // another's otherwise.
        val userConfig = UserConfig
        val user = userConfig.getUser()?.toBuilder()
        user?.setHp(event.userSeatReplyRes.hp)
        user?.setMp(event.userSeatReplyRes.mp)
        user?.setMaxhp(event.userSeatReplyRes.maxhp)
        user?.setMaxmp(event.userSeatReplyRes.maxmp)
        userConfig.setUser(user?.build())
        if (userConfig.hasBattleEntities()) {
            binding.inputLayout.horizontalView.applySelfEvent(event)
        } else {
            binding.inputLayout.horizontalView.applyOtherEvent(event)
        }
    }

    /**
     * Observes with the activity as lifecycle owner, so updates stop when it is destroyed. The
     * guidance observer waits 300 ms on the input layout's handler, then reads the latest stored
     * guidance and skips a null one.
     */
    override fun initData() {
        UserConfig.getUserLiveData().observe(this) {
            binding.conversationMode?.updateHeaderInfo()
        }
        UserConfig.getBatterLiveData().observe(this) {
            binding.conversationMode?.updateBattleState(UserConfig.getBattleEntity())
        }
        UserConfig.getGuidanceLiveData()
            .observe(this) {
                binding.inputLayout.postDelayed({
                    val res = UserConfig.getGuidance()
                    if (res != null) {
                        binding.conversationMode?.handleTaskGuide(res)
                    }
                }, 300L)
            }
    }

    /**
     * Inflated on first access. getContentLayout returns its root, and every view lookup in the
     * setup methods goes through it.
     */
    private val binding: GhActivityConversationBinding by lazy {
        inflateBinding(R.layout.gh_activity_conversation)
    }

    override fun getContentLayout(): Any {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Both keyboard workarounds are installed before any view wiring.
        KeyboardUtils.fixAndroidBug5497(this)
        KeyboardUtils.fixSoftInputLeaks(this)
        NApiDelegate.getDelegate().addConnectListener(this)
        // The conversation mode must exist before initPopWindow, the task list adapter in initView
        // and every later call through binding.conversationMode, since each of those uses a
        // null-safe call.
        binding.conversationMode = GHConversationMode(this, binding, viewMode)

        binding.conversationMode?.initPopWindow()
        initInputLayout()
        initViewPager()
        initView()
        initRotateAnimation()
        SkinManager.resetSkin()
    }

    /**
     * Every state change, including a null one, refreshes the chat UI through ChatUiObservable.
     * Unknown or null states fall into the empty else branch.
     */
    override fun onConnectStateChanged(state: NConnectSate?, retry: Int) {
        ChatUiObservable.notifyRefresh()
        when (state) {
            // Socket state changes are only logged after the chat UI refresh.
            NConnectSate.DISCONNECTION -> LogUtils.d("jh->断开")
            NConnectSate.ADDRESS_FAILURE -> LogUtils.d("jh->地址错误")
            NConnectSate.CONNECTING -> LogUtils.d("jh->正在连接")
            NConnectSate.CONNECTED -> LogUtils.d("jh->连接成功")
            else -> {
            }
        }
    }

    override fun onAudioRecorded(path: String, mills: Long) {
        // Recordings made while the socket is not connected are dropped silently.
        if (!NApiDelegate.getDelegate().isConnected()) return
        binding.conversationMode?.switchPage(1)
        // Milliseconds are truncated to whole seconds: 2500 ms sends 2 and 900 ms sends 0.
        viewMode.onSendVoice(path, (mills / 1000).toInt())
    }

    /**
     * Reports whether the input layout's map panel is visible, and false when the layout is not
     * found.
     */
    fun isInputShowing(): Boolean {
        return findViewById<NInputLayout>(R.id.inputLayout)?.isMapVisible ?: false
    }

    /**
     * Sends text only while connected and only when a user is stored; otherwise it returns with no
     * message. A user state below 0, for example -1, shows the account-limited tip instead of
     * sending. Successful sends switch to page 1 first.
     */
    override fun onTextSent(text: String, appoints: ArrayList<Appoint>?) {
        if (!NApiDelegate.getDelegate().isConnected()) return
        val user = UserConfig.getUser() ?: return
        if (user.state < 0) {
            RexToast.showTip(
                this@GHConversationActivity,
                StringUtils.getString(R.string.tips_account_limited)
            )
            return
        }
        binding.conversationMode?.switchPage(1)
        viewMode.onSendMsg(NTextExtra(text, appoints))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoSucceed(event: UpDateUserInfoSucceedEvent) {
        // Fetches the user again and stores it; the header refresh follows from the user live data
        // observed in initData.
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setUser(res.getuser?.user)
            }

            override fun requestFailed(message: String) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddBagItemSucceed(event: UpdateAddBagItemSucceedEvent) {
        // The added item is passed to the mode before the bag is fetched. The fetch then shows
        // menu markers 0 and 3 on success.
        binding.conversationMode?.handleBackpackLastThings(event)
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setItemBag(res.itembag)
                binding.conversationMode?.setMenuItemVisible(0)
                binding.conversationMode?.setMenuItemVisible(3, true)
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * Undoes the setup in reverse spirit. It dismisses the menu bar, removes the connection
     * listener added in initPage and detaches the tab mediator. It then clears the message cache
     * and UserConfig.lastThings, stops vibration and lucky message jobs, and releases the guide
     * popup, sound pool, media player and music icon animation before super.onDestroy.
     */
    override fun onDestroy() {
        findViewById<NInputLayout>(R.id.inputLayout)?.dismissMenuBar()
        NApiDelegate.getDelegate().removeConnectListener(this)
        tabMediator.detach()
        JhMsgCache.clearMessages()
        UserConfig.lastThings = ""
        binding.conversationMode?.cancelVibrate()
        binding.conversationMode?.cancelLuckyMessageJobs()
        GuidePopupUtils.getInstance().dismiss()
        SoundPoolUtils.getInstance().release()
        MediaPlayerUtils.getInstance().releasePlayer()
        rotateAnimation?.cancel()
        super.onDestroy()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Same dead guard and dialog as menu position 0.
     */
    override fun onMenuBloodClick(view: View) {
        if (UserConfig.isDead()) {
            RexToast.showTip(
                ActivityUtils.getTopActivity(),
                resources.getString(R.string.txt_dead_desc)
            )
            return
        }
        MyInfoDialog().show()
    }

    override fun onMenuCloseClick(view: View) {
        binding.conversationMode?.onMenuCloseClick(view)
    }

    /**
     * While alive, toggles the mode's spinner popup with the tapped view.
     */
    override fun onMenuStateClick(view: View) {
        if (UserConfig.isDead()) {
            RexToast.showTip(
                ActivityUtils.getTopActivity(),
                resources.getString(R.string.txt_dead_desc)
            )
            return
        }
        binding.conversationMode?.toggleSpinnerPopWindow(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAtMe(event: UpdateAtMeEvent) {
        // Events without user info are ignored. Otherwise one Appoint is built from the name and
        // uid and inserted without input mode and without opening the soft keyboard.
        val result = event.userInfo
        if (result == null) {
            return
        }
        sendAppoints(arrayOf(Appoint(result.name, result.uid)), false, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeatTacked(event: UpdateBeatTackedSucceedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeginAttackSucceed(event: UpdateBeginAttackSucceedEvent) {
        // Stores the battle entity carried by the begin-attack response.
        UserConfig.setBattleEntity(event.beginAttackRes.bedm)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBubblePointSucceed(event: UpdateBubblePointSucceedEvent) {
        // The sticky event is removed before showing marker 6, which menu position 6 hides again
        // when it opens BubblePointDialog.
        EventBus.getDefault().removeStickyEvent(event)
        binding.conversationMode?.setMenuItemVisible(6, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuffRoundSucceed(event: UpdateBuffRoundSucceedEvent) {
        // Like the seat reply, but only hp and mp are copied, so the maximums keep their stored
        // values.
        val userConfig = UserConfig
        val user = userConfig.getUser()?.toBuilder()
        user?.setHp(event.buffRoundRes.hp)
        user?.setMp(event.buffRoundRes.mp)
        userConfig.setUser(user?.build())
        if (userConfig.hasBattleEntities()) {
            binding.inputLayout.horizontalView.applySelfEvent(event)
        } else {
            binding.inputLayout.horizontalView.applyOtherEvent(event)
        }
    }

    /**
     * Dispatches on the tapped block's type; types other than 1, 2 and 3 are ignored. For people
     * and rooms, an id of -1 stands for the list entry: it opens the online players screen for
     * people and leaves the room for rooms. Any other person id opens CombatToolDialog with the id
     * widened to Long.
     */
    override fun onMapPersonClick(user: ConversationMapView.MapBlockPersonModel) {
        if (user.type == 1) {
            // NPC
            NetApiGame.getInstance().selectNpcInfo(
                user.id,
                user.userType,
                NpcClickCallback()
            )
        } else if (user.type == 2) {
            // 人物
            if (user.id == -1) {
                ActivityUtils.startActivity(MapOnlinePlayersActivity::class.java)
            } else {
                CombatToolDialog(this, user.id.toLong()).show()
            }
        } else if (user.type == 3) {
            // 房间
            if (user.id == -1) {
                NetApiGame.getInstance().roomLeave(object : MsgResCallBack {
                    override fun requestSuccess(res: Hall.msgRes) {
                        // The map panel collapses only once the server confirms the leave.
                        binding.inputLayout.setMapExpanded(false)
                    }

                    override fun requestFailed(message: String) {}
                })
            } else {
                // Any other room id is sent as a room action, and the reply goes to
                // NpcClickEmptyCallback.
                NetApiGame.getInstance().roomAction(user.id, NpcClickEmptyCallback())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTargetSucceed(event: UpdateCancelTargetSucceedEvent) {
        // Passes the cancel-target response to the mode.
        binding.conversationMode?.handleCancelTarget(event.cancelTargetRes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRoomSucceed(event: UpdateChangeRoomSucceedEvent) {
        SoundPoolUtils.getInstance().play(SoundPoolUtils.TRANSLATION)
        // The chat id is set first. Only after it succeeds does sceneId reset to 0, so loadMapCell
        // sends 0 instead of the old room's scene, and enterRoom(false) runs again.
        NetApiGame.getInstance().setChatId(UserConfig.roomId, object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                sceneId = 0
                binding.conversationMode?.switchPage(1)
                loadMapCell()
                enterRoom(false)
            }

            override fun requestFailed(message: String) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSectSucceed(event: UpdateChangeSectSucceedEvent) {
        // When the jump payload is present, roomId and sectId both take its chat id and the map
        // reloads for its scene. This must happen before enterRoom, which reads UserConfig.roomId.
        // enterRoom(false) runs with or without the payload.
        if (event.jumpChatRoomRes != null) {
            UserConfig.roomId = event.jumpChatRoomRes.chatid
            UserConfig.sectId = event.jumpChatRoomRes.chatid
            sceneId = event.jumpChatRoomRes.sceneid
            loadMapCell()
        }
        enterRoom(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatReconnect(event: UpdateChatReconnect) {
        // A chat reconnect repeats the room entry without the backpack requests.
        enterRoom(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencySucceed(event: UpdateCurrencySucceedEvent) {
        // Copies silver and ticket into the stored user. A positive dtsilver also hides marker 2.
        val userConfig = UserConfig
        val user = userConfig.getUser()?.toBuilder()
        user?.setSilver(event.currencyRes.silver)
        user?.setTicket(event.currencyRes.ticket)
        userConfig.setUser(user?.build())
        if (event.currencyRes.dtsilver > 0) {
            binding.conversationMode?.setMenuItemVisible(2, false)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeadSucceed(event: UpdateDeadSucceedEvent) {
        // Removes the sticky event, then finishes every listed activity whose local class name
        // starts with the library package prefix and differs from this one. It then resets the
        // input layout, passes the death to the mode, applies the skin and fetches the user again.
        EventBus.getDefault().removeStickyEvent(event)
        for (activity in ActivityUtils.getActivityList()) {
            val name = activity.getLocalClassName()
            if (name.startsWith("com.fennenex.lib_ganghood") && activity.getLocalClassName() != getLocalClassName()) {
                activity.finish()
            }
        }
        closeInputLayout()
        binding.conversationMode?.handleDead(event)
        SkinManager.applySkin(this)
        NetApiGame.getInstance().getUser(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                UserConfig.setUser(res.getuser?.user)
            }

            override fun requestFailed(message: String) {}
        })
    }

    /**
     * Skipped while the activity is finishing. Otherwise the input layout's state is reset, if the
     * layout is found.
     */
    fun closeInputLayout() {
        if (this.isFinishing()) {
            return
        }
        findViewById<NInputLayout>(R.id.inputLayout)?.resetInputState()
    }

    override fun onStartDefault() {

    }

}
