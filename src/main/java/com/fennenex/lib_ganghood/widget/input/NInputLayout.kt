/*
 * Hosts a chat input bar plus four swap-in panels below it: emoji grid, extra menu, fight list and
 * map. The emoji and menu panels are inflated from ViewStubs on first show, and the fight and map
 * panels on a post from the constructor. Every NInputMenuBar state callback hides all four panels
 * and then shows at most one. It then recomputes whether anything (keyboard or panel) is open and
 * tells OnInputListener. Public setters that push data into the fight or map panel are silent
 * no-ops until that panel is inflated, except setFightData, which buffers the list.
 */
package com.fennenex.lib_ganghood.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.jh.Hall
import com.calnevio.logger.LogUtil
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.view.BloodMenuView
import com.fennenex.lib_ganghood.conversation.view.OnMenuStateListener
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.emotion.Emotion
import com.fennenex.lib_ganghood.emotion.NConversationEmotionLayout
import com.fennenex.lib_ganghood.emotion.OnEmotionIconClickListener
import com.fennenex.lib_ganghood.tools.SdkVersionUtil
import com.fennenex.lib_ganghood.widget.fight.ConversationFightView
import com.fennenex.lib_ganghood.widget.map.ConversationMapView
import com.fennenex.lib_ganghood.widget.menu.ConversationMenuView
import com.blankj.utilcode.util.ScreenUtils

/**
 * The view inflates its own layout into itself, so it needs no child layout in XML. setContentView
 * must be called before the first keyboard-height callback with a positive height, because that
 * callback reads contentView.
 */
class NInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mInputMenuBar: NInputMenuBar
    private lateinit var emotionStub: ViewStub
    private lateinit var moreStub: ViewStub
    private lateinit var fightStub: ViewStub
    private lateinit var mapStub: ViewStub
    private lateinit var menuView: BloodMenuView
    private lateinit var emotionLayout: NConversationEmotionLayout
    private lateinit var menuLayout: ConversationMenuView
    private lateinit var fightLayout: ConversationFightView
    private lateinit var mapLayout: ConversationMapView
    private lateinit var contentView: View
    private var inputListener: OnInputListener? = null
    /**
     * Each *Inflated flag flips to true once, after its stub is inflated, and never returns to
     * false. It guards every use of the matching lateinit layout field.
     */
    private var emotionInflated = false
    private var menuInflated = false
    private var fightInflated = false
    private var mapInflated = false
    /**
     * Each *Visible flag is set by its show/set method after the visibility change is requested.
     * It can only be true when the matching *Inflated flag is true.
     */
    private var emotionVisible = false
    private var menuVisible = false
    private var fightVisible = false
    private var mapVisible = false
    /**
     * Mirrors the last keyboard-height callback: true exactly when the reported height was above
     * zero.
     */
    private var keyboardOpen = false
    /**
     * Written by updateInputState and cleared by resetInputState, but not read within this class.
     */
    private var panelOpen = false
    /**
     * Starts from the persisted height, so panels inflated before any keyboard appears can already
     * match it, and is rewritten (and persisted) whenever a different positive height arrives.
     */
    private var keyboardHeight = UserConfig.keyBoardHeight
    /**
     * Built on first access, which happens in inflateMenuLayout.
     */
    private val menus: ArrayList<ConversationMenuView.ExtraMenu> by lazy { ConversationMenuView.getDefaultMenus() }
    /**
     * Owned by this view and kept even when the fight panel isn't inflated yet. setFightData
     * replaces its contents, and inflateFightLayout hands the same list to the fight panel.
     */
    private val fightData: ArrayList<Hall.quickitem> by lazy { ArrayList() }
    /**
     * Adapters that forward panel clicks to whatever OnInputListener is registered at click time;
     * with none set, the click is dropped.
     */
    private val onMenuClickListener: ConversationMenuView.OnConversationMenuClickListener =
        object : ConversationMenuView.OnConversationMenuClickListener {
            override fun onMenuClick(id: Int) {
                inputListener?.onMenuItemClick(id)
            }
        }
    private val onFightClickListener: ConversationFightView.OnConversationFightClickListener =
        object : ConversationFightView.OnConversationFightClickListener {
            override fun onFightClick(type: Int, position: Int, id: Int) {
                inputListener?.onFightItemClick(type, position, id)
            }
        }
    /**
     * The map title click is reported as onMapClosed, a person tap as onMapPersonClick, and a
     * nine-cell tap as onMapItemClick with the cell's exit id.
     */
    private val onMapClickListener: ConversationMapView.OnConversationMapClickListener =
        object : ConversationMapView.OnConversationMapClickListener {
            override fun onTitleClick() {
                inputListener?.onMapClosed()
            }

            override fun onPersonClick(user: ConversationMapView.MapBlockPersonModel) {
                inputListener?.onMapPersonClick(user)
            }

            override fun onNineCellClick(exitId: Int) {
                inputListener?.onMapItemClick(exitId)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.gh_view_ninput_layout, this)
        mInputMenuBar = findViewById(R.id.inputMenuBar)
        emotionStub = findViewById(R.id.emotionStub)
        moreStub = findViewById(R.id.moreStub)
        fightStub = findViewById(R.id.fightStub)
        mapStub = findViewById(R.id.mapStub)
        menuView = findViewById(R.id.menuView)

        // 延迟加载地图和攻击布局
        mapStub.post { inflateMapLayout() }
        // Map (just above) and fight panels are inflated on a posted runnable, not synchronously.
        // Until that runnable runs, mapInflated and fightInflated stay false and the map/fight
        // setters below do nothing.
        fightStub.post { inflateFightLayout() }

        // Relays the three BloodMenuView state changes to the listener under different names:
        // hidden to onMenuBloodClick, shown to onMenuStateClick, toggled to onMenuCloseClick.
        menuView.setStateListener(object : OnMenuStateListener {
            override fun onMenuHidden() {
                inputListener?.onMenuBloodClick(menuView)
            }

            override fun onMenuShown() {
                inputListener?.onMenuStateClick(menuView)
            }

            override fun onMenuToggled() {
                inputListener?.onMenuCloseClick(menuView)
            }

        })

        // Each handler below forces the four panels into a known state and ends with
        // updateInputState. Calling a show method with false is always safe here, because
        // uninflated panels are skipped.
        mInputMenuBar.setOnInputExtendLayoutStateListener(object :
            NInputMenuBar.OnInputExtendLayoutStateListener {
            // In the code, the extra-panel-hidden event is what brings up the emoji grid.
            override fun onExtraPanelHidden() {
                //切换到表情布局
                showEmotionLayout(true)
                showMenuLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            // The extra-panel-shown event brings up the menu panel and hides the emoji grid.
            override fun onExtraPanelShown() {
                //切换菜单布局
                showMenuLayout(true)
                showEmotionLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onEmojiPanelShown() {
                //关闭所有
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onEmojiPanelHidden() {
                //关闭所有
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onKeyboardHeightChanged(h: Int) {


                // A height of zero or less only clears keyboardOpen; the panels are left as they
                // are, and updateInputState still runs below.
                keyboardOpen = h > 0
                if (h > 0) {
                    //更新内容高度
                    if (keyboardHeight <= 0) {
                        (contentView.layoutParams as LinearLayout.LayoutParams).height = 0
                    }
                    //保存键盘高度
                    if (keyboardHeight != h) {
                        // Persisting lets the next NInputLayout, and computeMenuHeight, start from
                        // this height.
                        keyboardHeight = h
                        UserConfig.keyBoardHeight = h
                    }
                    //更新emotionLayout的高度
                    if (emotionInflated) {
                        // Already-inflated emoji and menu panels are resized to the exact keyboard
                        // height, here without the quarter-screen floor used at inflation. Panels
                        // inflated later pick it up from keyboardHeight.
                        if (emotionLayout.layoutParams.height != h) {
                            emotionLayout.layoutParams.height = h
                        }
                    }
                    //更新menuLayout的高度
                    if (menuInflated) {
                        if (menuLayout.layoutParams.height != h) {
                            menuLayout.layoutParams.height = h
                        }
                    }
                    //键盘显示时，隐藏其它
                    showEmotionLayout(false)
                    showMenuLayout(false)
                    setFightVisible(false)
                    setMapVisible(false)
                }
                // Runs for every height, so the listener hears about both the keyboard opening and
                // closing.
                updateInputState()
            }

            override fun onReset() {
                //关闭所有
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onAttackPanelShown() {
                //关闭所有
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onAttackPanelHidden() {
                //切换到攻击布局
                setFightVisible(true)
                showEmotionLayout(false)
                showMenuLayout(false)
                setMapVisible(false)
                updateInputState()
            }

            override fun onMapPanelShown() {
                //关闭所有
                setMapVisible(false)
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                updateInputState()
            }

            override fun onMapPanelHidden() {
                //切换到地图布局
                setMapVisible(true)
                showEmotionLayout(false)
                showMenuLayout(false)
                setFightVisible(false)
                updateInputState()
            }
        })
    }

    /**
     * Either branch notifies the listener; only panelOpen differs. The BloodMenuView is shown
     * again after every panel change.
     */
    private fun updateInputState() {
        val opened = keyboardOpen || emotionVisible || menuVisible || fightVisible || mapVisible
        if (!opened) {
            panelOpen = false
            inputListener?.onInputPanelChanged()
        } else {
            panelOpen = true
            inputListener?.onInputPanelChanged()
        }
        //重置菜单显示状态
        menuView.setMenuVisible(true)
    }

    /**
     * Idempotent: a ViewStub can be inflated only once, so the flag prevents a second inflate()
     * call, which would throw.
     */
    private fun inflateEmotionLayout() {
        if (emotionInflated) {
            // 已经触发过表情，则直接return
            return
        }
        // emotion布局没有添加视图则需要动态加载
        emotionStub.layoutResource = R.layout.stub_jh_input_layout_emotion
        emotionStub.inflate()
        emotionLayout = findViewById(R.id.emotionLayout)
        // 初始化，给表情布局设置高度
        //键盘高度不超过屏幕四分之一时使用默认高度
        if (keyboardHeight <= ScreenUtils.getScreenHeight() / 4) {
            emotionLayout.layoutParams.height =
                context.resources.getDimension(R.dimen.input_menu_extra_height).toInt()
        } else {
            // With a 2400 px screen the threshold is 600: a stored height of 500 (or 0) gives the
            // input_menu_extra_height dimension, while 900 gives 900.
            emotionLayout.layoutParams.height = keyboardHeight
        }
        // 加载状态改变
        emotionInflated = true
        LogUtil.logInfo("==> inflate emotion layout.")
        //添加完后需要重新设置表情
        emotionLayout.setupEmotionGrid(object : OnEmotionIconClickListener {
            // A long press inserts the emoji's display name, parsed into a spannable at the
            // input's text size, into the text box. A plain tap is sent straight out through
            // onEmotionSent.
            override fun onEmotionIconLongClick(emotion: Emotion) {
                val spannableString = EmoticonHandler.parseEmoticons(
                    context,
                    emotion.displayName,
                    mInputMenuBar.inputTextSize
                )
                mInputMenuBar.insertText(spannableString)
            }

            override fun onEmotionIconClick(emotion: Emotion) {
                super.onEmotionIconClick(emotion)
                inputListener?.onEmotionSent(emotion)
            }
        })
    }

    private fun inflateFightLayout() {
        if (fightInflated) {
            // 已经触发过攻击，则直接return
            return
        }
        fightStub.layoutResource = R.layout.stub_jh_input_layout_fight
        fightStub.inflate()
        fightLayout = findViewById(R.id.fightLayout)
        // 加载状态改变
        fightInflated = true
        LogUtil.logInfo("==> inflate fight layout.")
        // Hands over the buffered fightData, so items set before inflation show up now.
        fightLayout.setFights(fightData, onFightClickListener)
    }

    private fun inflateMapLayout() {
        if (mapInflated) {
            // 已经加载过地图，则直接return
            return
        }
        mapStub.layoutResource = R.layout.stub_jh_input_layout_map
        mapStub.inflate()
        mapLayout = findViewById(R.id.mapLayout)
        // 加载状态改变
        mapInflated = true
        mapLayout.setClickListener(onMapClickListener)
        LogUtil.logInfo("==> inflate map layout.")
        // onMapReady reaches only a listener that is already registered when this posted inflation
        // runs.
        inputListener?.onMapReady()
    }

    private fun inflateMenuLayout() {
        if (menuInflated) {
            // 已经加载过菜单，则直接return
            return
        }
        // 菜单布局没有添加视图则需要动态加载
        moreStub.layoutResource = R.layout.stub_jh_input_layout_menu
        // Uses the moreStub slot with the same once-only guard and height rule as the emoji panel.
        moreStub.inflate()
        menuLayout = findViewById(R.id.menuLayout)
        // 给菜单布局设置高度
        //键盘高度不超过屏幕四分之一时使用默认高度
        if (keyboardHeight <= ScreenUtils.getScreenHeight() / 4) {
            menuLayout.layoutParams.height =
                context.resources.getDimension(R.dimen.input_menu_extra_height).toInt()
        } else {
            menuLayout.layoutParams.height = keyboardHeight
        }
        // 加载状态改变
        menuInflated = true
        LogUtil.logInfo("==> inflate menu layout.")
        // 点击事件的监听处理
        menuLayout.setMenus(menus, onMenuClickListener)
    }

    /**
     * On API 30 and up, the VISIBLE change is posted to the next frame, but emotionVisible is set
     * to true immediately. Hiding an uninflated panel returns early, leaving the flag at its
     * already-false value.
     */
    private fun showEmotionLayout(isShow: Boolean) {
        if (isShow) {
            inflateEmotionLayout()
            //满足版本条件时延迟到下一帧显示
            if (SdkVersionUtil.isSdkAtLeast30()) {
                emotionLayout.post {
                    emotionLayout.visibility = VISIBLE
                }
            } else {
                emotionLayout.visibility = VISIBLE
            }
        } else if (emotionInflated) {
            emotionLayout.visibility = GONE
        } else {
            return
        }
        emotionVisible = isShow
    }

    private fun showMenuLayout(isShow: Boolean) {
        if (isShow) {
            inflateMenuLayout()
            //满足版本条件时延迟到下一帧显示
            if (SdkVersionUtil.isSdkAtLeast30()) {
                menuLayout.post {
                    menuLayout.visibility = VISIBLE
                }
            } else {
                menuLayout.visibility = VISIBLE
            }
        } else if (menuInflated) {
            menuLayout.visibility = GONE
        } else {
            return
        }
        menuVisible = isShow
    }

    /**
     * Cooldown, timer and add-button updates are dropped, not queued, while the fight panel is
     * uninflated.
     */
    fun updateFightCooldown(i: Int, start: Float, maxCd: Float) {
        if (fightInflated) {
            fightLayout.startCooldown(i, start, maxCd)
        }
    }

    fun updateFightTimer(start: Float, maxCd: Float) {
        if (fightInflated) {
            fightLayout.startAllCooldown(start, maxCd)
        }
    }

    fun setFightStatus(status: Boolean) {
        if (fightInflated) {
            fightLayout.setAddButtonVisibleAnimated(status)
        }
    }

    fun resetMenuBar() {
        mInputMenuBar.clearInputFocus()
    }

    /**
     * Hides only the map panel, then quietly puts the menu bar back into text mode; other panels
     * are left to the menu bar's own callbacks.
     */
    fun hideInputPanels() {
        if (mapInflated) {
            setMapVisible(false)
            updateInputState()
        }
        mInputMenuBar.resetToTextModeQuiet()
    }

    fun dismissMenuBar() {
        mInputMenuBar.closeRecordingDialog()
    }

    /**
     * Copies into the owned list instead of keeping the caller's list. If the panel exists it is
     * refreshed at once; otherwise the data waits for inflateFightLayout.
     */
    fun setFightData(fight: List<Hall.quickitem>) {
        fightData.clear()
        fightData.addAll(fight)
        if (fightInflated) {
            fightLayout.setFights(fightData, onFightClickListener)
        }
    }

    // 显示选人结果
    fun showAppoints(appoint: Array<Appoint>, isInput: Boolean = false, openSoft: Boolean = true) {
        mInputMenuBar.addAppoints(appoint, isInput = isInput, openSoft = openSoft)
    }

    /**
     * Calls updateMapPlayers, while updateMapNpcs below calls refreshAfterMove with the same
     * argument list; both are ignored before the map inflates.
     */
    fun updateMapPersons(
        screenId: Int,
        i: Int,
        ids: List<Int>,
        idsSelect: List<Int>,
        npcs: List<Hall.npcinfo>,
        users: List<Hall.quickuser>
    ) {
        if (mapInflated) {
            mapLayout.updateMapPlayers(screenId, i, ids, idsSelect, npcs, users)
        }
    }

    fun updateMapNpcs(
        screenId: Int,
        i: Int,
        ids: List<Int>,
        idsSelect: List<Int>,
        npcs: List<Hall.npcinfo>,
        users: List<Hall.quickuser>
    ) {
        if (mapInflated) {
            mapLayout.refreshAfterMove(screenId, i, ids, idsSelect, npcs, users)
        }
    }

    fun setMapTitle(title: String) {
        if (mapInflated) {
            mapLayout.setTitleText(title)
        }
    }

    fun setMapHighlightIds(ids: List<Int>) {
        if (mapInflated) {
            mapLayout.updateTopMap(ids)
        }
    }

    fun setMapSelectedIds(ids: List<Int>) {
        if (mapInflated) {
            mapLayout.selectPersons(ids)
        }
    }

    fun setMapRooms(data: List<Hall.room_row>) {
        if (mapInflated) {
            mapLayout.setRoomRows(data)
        }
    }

    fun selectFightItem(position: Int) {
        if (fightInflated) {
            fightLayout.decrementFightNum(position)
        }
    }

    /**
     * Unlike the menu-bar callbacks, this closes panels without calling updateInputState, so the
     * listener gets no onInputPanelChanged. keyboardOpen is also left unchanged.
     */
    fun resetInputState() {
        //重置菜单显示状态
        menuView.setMenuVisible(true)
        //录音按钮按下时不重置
        if (mInputMenuBar.isRecordingActive()) {
            // While a recording is in progress, everything except the BloodMenuView reset above is
            // skipped.
            return
        }
        //关闭所有面板
        showEmotionLayout(false)
        showMenuLayout(false)
        setMapVisible(false)
        setFightVisible(false)
        mInputMenuBar.refreshPanelsState()
        panelOpen = false
    }

    val isFightVisible: Boolean
        get() = fightVisible

    val isMapVisible: Boolean
        get() = mapVisible

    /**
     * Public so callers can open the fight panel directly. Showing it also marks the bar's fight
     * button as selected; hiding it does not clear that selection.
     */
    fun setFightVisible(show: Boolean) {
        if (show) {
            inflateFightLayout()
            //满足版本条件时延迟到下一帧显示
            if (SdkVersionUtil.isSdkAtLeast30()) {
                fightLayout.post {
                    fightLayout.visibility = VISIBLE
                }
            } else {
                fightLayout.visibility = VISIBLE
            }
            mInputMenuBar.btnFight.isSelected = true
        } else if (fightInflated) {
            fightLayout.visibility = GONE
        } else {
            return
        }
        fightVisible = show
    }

    /**
     * Same pattern as setFightVisible, without touching any menu-bar button.
     */
    fun setMapVisible(show: Boolean) {
        if (show) {
            inflateMapLayout()
            //满足版本条件时延迟到下一帧显示
            if (SdkVersionUtil.isSdkAtLeast30()) {
                mapLayout.post {
                    mapLayout.visibility = VISIBLE
                }
            } else {
                mapLayout.visibility = VISIBLE
            }

        } else if (mapInflated) {
            mapLayout.visibility = GONE
        } else {
            return
        }
        mapVisible = show
    }

    val horizontalView: BloodMenuView
        get() = menuView

    /**
     * True once the posted map inflation has run.
     */
    val initMap: Boolean
        get() = mapInflated

    val inputFight: View
        get() = mInputMenuBar.findViewById(R.id.btnAttack)

    // 攻击列表的第一个子View
    val inputFightRecycleView: View?
        get() {
            // Reading the lateinit fightLayout before inflation throws, and the catch turns that
            // into null. On an empty list, getChildAt(0) also yields null.
            return try {
                val rv = fightLayout.findViewById<RecyclerView>(R.id.mRecyclerView)
                val vItem = rv.getChildAt(0)
                vItem
            } catch (e: Exception) {
                null
            }
        }

    // 获取最后一个子View
    val inputFightRecycleViewLast: View?
        get() {
            return try {
                val rv = fightLayout.findViewById<RecyclerView>(R.id.mRecyclerView)
                // When the list has no children, the index is -1 and getChildAt returns null
                // rather than throwing.
                val vItem = rv.getChildAt(rv.childCount - 1)
                vItem
            } catch (e: Exception) {
                null
            }
        }

    val inputMap: View
        get() = mInputMenuBar.findViewById(R.id.btnMap)

    // 地图列表的第一个子View
    val inputMapRecycleView: View?
        get() {
            return try {
                val rv = mapLayout.findViewById<RecyclerView>(R.id.view_recycle_npc)
                val vItem = rv.getChildAt(0)
                vItem
            } catch (e: Exception) {
                null
            }
        }

    val inputMapRed: View
        get() = mInputMenuBar.findViewById(R.id.mapRed)

    val inputMenu: View
        get() = mInputMenuBar.findViewById(R.id.btnExtra)

    /**
     * ViewPager2's first child is its internal RecyclerView, and that RecyclerView's first child
     * is taken as the first page's RecyclerView. The backpack entry is the third item (index 2)
     * there. A failed cast, a missing view or an uninflated menu yields null.
     */
    val inputMenuBackPack: View?
        get() {
            return try {
                val vp2 = menuLayout.findViewById<ViewPager2>(R.id.pager)
                val rvInnerOuter = vp2.getChildAt(0) as RecyclerView
                val rvInnerInner = rvInnerOuter.getChildAt(0) as RecyclerView
                // 获取背包视图
                val mBackPackView = rvInnerInner.getChildAt(2)
                mBackPackView
            } catch (e: Exception) {
                null
            }
        }

    val inputMenuMoreRed: View
        get() = mInputMenuBar.findViewById(R.id.menuRed)

    fun setMapExpanded(show: Boolean) {
        if (mapInflated) {
            mapLayout.setExitMenuVisible(show)
        }
    }

    /**
     * The LinearLayout.LayoutParams check matters because the keyboard handler casts contentView's
     * params to that type when setting its height to 0.
     */
    fun setContentView(view: View) {
        if (view.layoutParams !is LinearLayout.LayoutParams) {
            throw IllegalArgumentException("The view(" + view.javaClass.simpleName + ")'s patent must be LinearLayout.")
        }
        this.contentView = view
        mInputMenuBar.setContentView(view)
    }

    /**
     * The same listener is also given to the menu bar, so events raised there reach the same
     * object.
     */
    fun setOnInputListener(onInputListener: OnInputListener) {
        this.inputListener = onInputListener
        mInputMenuBar.setOnInputListener(onInputListener)
    }

    fun onInputInflated() {
    }

    /**
     * This class itself never calls onAudioRecorded, onTextSent, onExistsAllChecked,
     * onLayoutClosed or onLayoutOpen. onEmotionSent, onExistsAllChecked and onLayoutOpen have
     * empty default bodies, so implementers may leave them out.
     */
    interface OnInputListener {
        fun onAudioRecorded(path: String, mills: Long)
        fun onEmotionSent(emotion: Emotion){

        }
        fun onTextSent(text: String, appoints: ArrayList<Appoint>?)
        fun onExistsAllChecked(existsAll: Boolean){

        }
        fun onLayoutClosed()
        fun onLayoutOpen() {
        }
        fun onMenuItemClick(id: Int)
        fun onFightItemClick(type: Int, position: Int, id: Int)
        fun onMapReady()
        fun onMapItemClick(id: Int)
        fun onMenuBloodClick(view: View)
        fun onMenuCloseClick(view: View)
        fun onMenuStateClick(view: View)
        fun onInputPanelChanged()
        fun onMapPersonClick(user: ConversationMapView.MapBlockPersonModel)
        fun onMapClosed()
    }

    companion object {
        /**
         * Gives the same height inflateMenuLayout would assign while keyboardHeight still equals
         * the stored UserConfig value, without creating an NInputLayout.
         */
        fun computeMenuHeight(context: Context): Int {
            // This applies the same threshold rule as panel inflation, but starts from
            // UserConfig.keyBoardHeight. With a stored 0, it returns the input_menu_extra_height
            // dimension.
            var height = UserConfig.keyBoardHeight
            if (height <= ScreenUtils.getScreenHeight() / 4) {
                height = context.resources.getDimension(R.dimen.input_menu_extra_height).toInt()
            }
            return height
        }
    }
}
