/*
 * Shows the details page for a sect: its title, description and avatar, the online member count,
 * and a zoomable sect map with scene icons and teleporting. getData is the single refresh path. It
 * asks for the room user list, the sect main page and the NPC block tips, and the block tip ids
 * flow into loadMapIcons, which rebuilds the map from the view's JSON and the owned-scene list.
 * Refreshes run at start, after enter-sect and kung-fu EventBus events, and after a successful
 * teleport, while a change-room event closes the page. sectMainPage holds the last main-page
 * reply, and the kung-fu and chat-room clicks do nothing until it arrives.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.IntDef
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivitySchoolDetailsBinding
import com.fennenex.lib_ganghood.event.UpdateChangeRoomSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateEnterSectSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateExistGoodHood
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.model.JhMapData
import com.fennenex.lib_ganghood.model.JhMapText
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.ui.dialog.GHTipsDialog
import com.fennenex.lib_ganghood.widget.map.JhMapViewModify
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 门派详情页：门派信息、在线人数、门派地图及各入口。
 */
class SchoolDetailsActivity : BaseJhActivity() {

    /**
     * Created on first access. getContentLayout hands its root to the base class, and every other
     * method reaches views through this same instance.
     */
    private val _binding: ActivitySchoolDetailsBinding by lazy {
        inflateBinding(
            R.layout.activity_school_details
        )
    }


    /**
     * Null until the first successful sectMainPage reply, and never cleared afterwards, so a later
     * failed request leaves the previous page data in place.
     */
    private var sectMainPage: Hall.sectmainpageRes? = null

    private fun getData() {
        // Each request reports through its own callback, so the header, the online count and the
        // map are bound independently and in whatever order replies arrive.
        launch {
            getUserList()
            NetApiGame.getInstance()
                .sectMainPage(
                    UserConfig.roomId.toInt(),
                    object : MsgResCallBack {
                        override fun requestSuccess(response: Hall.msgRes) {
                            val res = response.sectmainpage
                            // Stored before binding, so the null check inside bindSectMainPage
                            // passes and the click handlers can use the reply from now on.
                            sectMainPage = res
                            bindSectMainPage(res)
                        }

                        // A failure leaves the header and sectMainPage as they were.
                        override fun requestFailed(error: String) {

                        }
                    }
                )
            NetApiGame.getInstance().npcBlockTips(object :
                MsgResCallBack {
                override fun requestSuccess(response: Hall.msgRes) {
                    response.run {
                        // These ids are drawn as icons only after the map data is rebuilt inside
                        // loadMapIcons.
                        val ints = npcblocktips.blockidsList
                        loadMapIcons(ints)
                    }
                }

                override fun requestFailed(error: String) {
                }
            })
        }
    }


    private fun getUserList() {
        // The count is the size of register's roles list. If register or the list is null, string
        // concatenation yields "在线null人".
        GangHoodClient.queryRoomUserList(
            onSuccess = { _, register, _, _ ->
                _binding.viewStaffDeployment.text = "在线" + (register?.rolesList?.size) + "人"
            },
            onError = { _, s, _, _ ->
                RexToast
                    .showTip(this, "获取聊天室在线人数失败")
            }
        )
    }

    /**
     * The title, description and avatar come from the sect keyed by the reply's chatid.
     */
    private fun bindSectMainPage(payload: Hall.sectmainpageRes) {
        _binding.apply {
            // 门派名/简介
            viewPersonalTitle.text = UserConfig.getUserSect(payload.chatid.toString()).title
            viewSchoolDesc.text = UserConfig.getUserSect(payload.chatid.toString()).info
            if (sectMainPage!= null) {
                // The exit row is keyed by the user's own sectId instead, and is hidden when that
                // sect's type is 9.
                layoutExitTheJianghuChatRoom.visibility =
                    if (UserConfig.getUserSect(UserConfig.sectId.toString()).type == 9) View.GONE else View.VISIBLE
            }

            // 头像
            viewHeadPortrait.loadImage(File(DownloadUtil.cacheDirPath + UserConfig.getUserSect(payload.chatid.toString()).icon + ".png"))

        }

    }

    private fun loadMapIcons(ids: MutableList<Int>) {
        // post queues the work on the map view's message queue, after pending layout work, so
        // loadMapJson and the later width and height reads run on the UI thread.
        _binding.orgMapView.post {
            // A null JSON or a failed parse ends the refresh with the map unchanged.
            val json = _binding.orgMapView.loadMapJson(this)
            if (json != null) {
                val mapData = GsonUtils.fromJson(
                    json,
                    JhMapData::class.java
                )
                if (mapData != null) {
                    NetApiGame.getInstance().userOwnSceneList(
                        UserConfig.roomId.toInt(),
                        object : MsgResCallBack {
                            override fun requestSuccess(response: Hall.msgRes) {
                                // 未拥有且不可进入的场景隐藏名称
                                mapData.data?.forEach {
                                    // A scene keeps its name if its numeric ID is in the owned
                                    // cell list or its Enter flag is "1". For example, an unowned
                                    // ID "12" with Enter "0" becomes "???".
                                    if (!response.userownscenelist.celllistList.contains(it.ID.toInt())) {
                                        if (it.Enter != "1") {
                                            it.Name = "???"
                                        }
                                    }
                                }
                                // Resetting first makes the delayed zoomTo start from the default
                                // scale rather than from the user's last pan and zoom.
                                _binding.zoomLayout.resetZoom()
                                // curcell from the same reply is passed as the current cell
                                // alongside the masked data.
                                _binding.orgMapView.setMapData(response.userownscenelist.curcell, mapData)
                                _binding.orgMapView.setDataIcon(ids)
                                // The 100 ms delay gives the view time to apply the new data
                                // before centering. The pan is the map center minus half the
                                // viewport, e.g. a center X of 800 in a 1080-wide layout gives
                                // 260.
                                _binding.zoomLayout.postDelayed({
                                    _binding.zoomLayout.zoomTo(
                                        1f,
                                        _binding.orgMapView.getTranslateToCenterPointX()
                                            .toInt() - _binding.zoomLayout.width / 2,
                                        _binding.orgMapView.getTranslateToCenterPointY()
                                            .toInt() - _binding.zoomLayout.height / 2
                                    )
                                }, 100)
                            }

                            // On failure the map keeps its previous data and icons.
                            override fun requestFailed(error: String) {

                            }
                        }

                    )
                }

            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRoomSucceed(event: UpdateChangeRoomSucceedEvent) {
        // A room change makes this page's data stale, so it closes instead of refreshing.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterSectSucceed(event: UpdateEnterSectSucceedEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKungFuOperationSucceed(event: UpdateKungFuOperationSucceedEvent) {
        getData()
    }


    /**
     * The first load runs here, and the event handlers below repeat it.
     */
    override fun initView2() {
        getData()
    }

    override fun getContentLayout(): Any? = _binding.root


    override fun initListener() {
        _binding.apply {

            layoutPersonalInformation.forbidAccessibility()
            layoutPersonalInformation.singleClick {
                ActivityUtils.startActivity(OnlinePlayersActivity::class.java)
            }

            viewSchoolManagement.forbidAccessibility()
            viewSchoolManagement.singleClick {
                // The management entry only shows a placeholder toast.
                showToast("门派管理正在开发中...")
            }

            // 打铁铺
            llBlacksmith.forbidAccessibility()
            llBlacksmith.singleClick {
                ActivityUtils.startActivity(BlacksmithShopDetailsActivity::class.java)
            }

            // 药铺
            llMedicine.forbidAccessibility()
            llMedicine.singleClick {
                ActivityUtils.startActivity(PharmacyDetailsActivity::class.java)
            }

            // 内功
            llKangfu.forbidAccessibility()
            llKangfu.singleClick {
                // Nothing happens until a main-page reply exists. The sect type is checked for the
                // displayed page's chatid, and type 9 gets a tip instead of opening skills.
                sectMainPage?.run {
                    if (UserConfig.getUserSect(this.chatid.toString()).type == 9) {
                        RexToast
                            .showTip(
                                ActivityUtils.getTopActivity(),
                                StringUtils.getString(R.string.tips_level_lower)
                            )
                    } else {
                        ActivityUtils.startActivity(StudySkillDetailsActivity::class.java)
                    }

                }
            }

            // 切换聊天室
            viewChangeChatRoom.forbidAccessibility()
            viewChangeChatRoom.singleClick {
                sectMainPage?.run {
                    // Unlike the kung-fu entry, this checks the sect of the user's own sectId,
                    // although it still waits for sectMainPage.
                    if (UserConfig.getUserSect(UserConfig.sectId.toString()).type == 9) {
                        RexToast
                            .showTip(
                                ActivityUtils.getTopActivity(),
                                resources.getString(R.string.txt_translation_fail_desc)
                            )
                    } else {
                        ActivityUtils.startActivity(ChooseAChatRoomActivity::class.java)
                    }

                }
            }

        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        _binding.apply {
            viewTitlebarSchoolDetails.apply {
                // The title and the map caption use the sect keyed by roomId, not the reply's
                // chatid.
                setTitle(UserConfig.getUserSect(UserConfig.roomId.toString()).title + "详情")
                setOnTitleBarListener(object : OnTitleBarListenerImpl() {
                    override fun onLeftClick(v: View?) {
                        super.onLeftClick(v)
                        // Runs after the default left-click handling and tells listeners that the
                        // user left with true.
                        EventBus.getDefault().post(UpdateExistGoodHood(true))
                    }
                })
            }
            launch {

            }

            viewSectMapTitle.text = UserConfig.getUserSect(UserConfig.roomId.toString()).title + "地图"

            orgMapView.setClickListener(object : JhMapViewModify.OnTouchResult {
                // Selecting a map point asks for confirmation, because each teleport costs one
                // horse, as the coloured markup in the message says.
                override fun onItemSelected(current: JhMapText?, point: JhMapText?) {
                    GHTipsDialog(
                        this@SchoolDetailsActivity,
                        StringUtils.getString(R.string.agentweb_tips),
                        "每次传送需要消耗<#D464FF>骏马x1</>".toColoredSpannable("007eff"),
                        StringUtils.getString(R.string.transmit)
                    ) { isSuccess ->
                        if (isSuccess) {
                            point?.run {
                                // A point without an ID cannot be jumped to, so the confirmation
                                // does nothing.
                                if (null != this.ID) {
                                    NetApiGame.getInstance()
                                        .jumpTo(-1, this.ID.toInt(), object : MsgResCallBack {
                                            override fun requestSuccess(response: Hall.msgRes) {
                                                // A successful jump reloads the whole page, so the
                                                // map recentres on the new current cell.
                                                getData()
                                            }

                                            override fun requestFailed(error: String) {

                                            }
                                        })
                                }
                            }

                        }
                    }.show()
                }

            })
        }
    }

    override fun onAfterCreate() {

    }


    /**
     * The allowed values for the SchoolType annotation below.
     */
    companion object {
        const val SCHOOL_TYPE_1 = 1
        const val SCHOOL_TYPE_2 = 2
        const val SCHOOL_TYPE_3 = 3

    }

    /**
     * Lint warns when an Int annotated with SchoolType is not one of the three constants. Source
     * retention keeps the annotation out of compiled classes.
     */
    @IntDef(
        value = [
            SCHOOL_TYPE_1,
            SCHOOL_TYPE_2,
            SCHOOL_TYPE_3,
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SchoolType

    /**
     * Wraps a sect skill for list display. Every property reads through to data, so the values
     * follow the wrapped message.
     */
    data class SectArtsModel(private val type: Int, private val data: Hall.sectstudyskill) {

        /**
         * Parsed afresh on each access, so callers that reuse it should keep the result.
         */
        val description: SpannableStringBuilder
            get() = data.strdesc.toColoredSpannable()

        val sectStudySkill: Hall.sectstudyskill get() = data

        /**
         * Uses the same cache path rule as the avatar: cacheDirPath plus the icon name plus
         * ".png".
         */
        val iconFile: File get() {
            return File(
                DownloadUtil.cacheDirPath + data.icon + ".png"
            )
        }

        /**
         * Three lines: required level, silver cost and inner power cost, taken from needlev,
         * silver and mp.
         */
        val infoText: String get() = "学习等级：Lv${data.needlev}\n所需银两：${data.silver}两\n所需内力：${data.mp}"

        fun getTypeId(): Int {
            return type
        }
    }


    data class SectEquipModel(private val type: Int, private val data: Hall.sectitem) {

        val item: Hall.sectitem get() = data

        val iconFile: File get() {
            return File(
                DownloadUtil.cacheDirPath + data.icon + ".png"
            )
        }

        fun getTypeId(): Int {
            return type
        }

        /**
         * Cycles through five images by position. For example, position 7 gives 7 % 5 = 2, which
         * is gh_img_ftk. A negative position gives a negative remainder, such as -1, which falls
         * to the else image.
         */
        fun getIconResId(position: Int): Int {
            return when (position % 5) {
                0 -> R.mipmap.gh_img_tj
                1 -> R.mipmap.gh_img_rwj
                2 -> R.mipmap.gh_img_ftk
                3 -> R.mipmap.gh_img_hty
                4 -> R.mipmap.btn_gc_hidw
                else -> R.mipmap.gh_img_tj
            }
        }
    }

    /**
     * Same shape as SectEquipModel, for pharmacy items, without the position-based image.
     */
    data class SectDrugModel(private val type: Int, private val data: Hall.sectitem) {

        val item: Hall.sectitem get() = data

        val iconFile: File get() {
            return File(
                DownloadUtil.cacheDirPath + data.icon + ".png"
            )
        }

        fun getTypeId(): Int {
            return type
        }
    }

}
