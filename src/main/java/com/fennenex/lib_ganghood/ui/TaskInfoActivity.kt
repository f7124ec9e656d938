/*
 * Shows the player's main and side missions in a list above a scene map, and acts on taps in
 * either one. Setup runs through the base activity's hooks: initView2 wires up the list and calls
 * loadTasks, which fetches the missions and, in a separate request, NPC block ids that
 * showBlockTips uses to load, label and center the map. Tapping a mission row branches on its id
 * and state into a dialog or a tip. Tapping a map point asks for confirmation before a jumpTo
 * request that reloads the list. EventBus events either reload the missions or close the screen.
 */
package com.fennenex.lib_ganghood.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityTaskInfoBinding
import com.fennenex.lib_ganghood.databinding.ItemTaskInfoListLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateChangeRoomSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateTaskEventMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateTaskStartEventMsgSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.model.JhMapData
import com.fennenex.lib_ganghood.model.JhMapText
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.ui.dialog.GHTipsDialog
import com.fennenex.lib_ganghood.ui.dialog.SelectMartialDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task.TaskRewardDialog
import com.fennenex.lib_ganghood.widget.decoration.JItemDecoration
import com.fennenex.lib_ganghood.widget.map.JhMapViewModify
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListener
import com.fennenex.lib_ganghood.widget.zoom.ZoomLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskInfoActivity : BaseJhActivity() {
    /**
     * Inflated lazily on first access; getContentLayout returns its root, so the base activity's
     * call there is what creates it.
     */
    private val binding by lazy { inflateBinding<ActivityTaskInfoBinding>(R.layout.activity_task_info) }
    private val taskAdapter by lazy {
        val adp = BaseAdapter<TaskInfoModel, ItemTaskInfoListLayoutBinding>(
            R.layout.item_task_info_list_layout, ArrayList())
        // Runs for every bound row and attaches the click handler to the row root with its
        // position and model; title rows are filtered out later, in handleItemClick.
        adp.setOnBindFunction { itemBingding, i, data ->
            itemBingding.root.apply {
                forbidAccessibility()
                singleClick { handleItemClick(itemBingding,i,data) }
            }
        }
        adp
    }
    override fun initView2() {
        binding.taskList.apply {
            adapter = taskAdapter
            layoutManager = LinearLayoutManager(context)
            // The 10dp value is converted to pixels here so the spacing stays the same across
            // screen densities.
            addItemDecoration(JItemDecoration(1, 0, SizeUtils.dp2px(10f), 0))
        }
        loadTasks()
    }

    private fun loadTasks(){
        // The user id falls back to 0 when no user is stored. This request and npcBlockTips run
        // independently, and their responses may arrive in either order. Failures are ignored,
        // which leaves the current list unchanged.
        NetApiGame.getInstance().missionList(UserConfig.getUser()?.id?:0,object:MsgResCallBack{
            override fun requestSuccess(res: Hall.msgRes) {
                val taskdataList = arrayListOf<TaskInfoActivity.TaskInfoModel>()
                // Builds a flat list with a title row before each group that is not empty; for
                // example, 2 main missions and 0 side missions give 3 rows. Title rows carry an
                // empty missiondata, so getMissionData never returns null.
                if(res.missionlist.mlistList.isNotEmpty()) {
                    taskdataList.add(TaskInfoModel(true,"主线任务", Hall.missiondata.newBuilder().build()))
                    res.missionlist.mlistList.forEach {
                        taskdataList.add(TaskInfoModel(false,data = it))
                    }
                }
                if(res.missionlist.sublistList.isNotEmpty()) {
                    taskdataList.add(TaskInfoModel(true,"支线任务", Hall.missiondata.newBuilder().build()))
                    res.missionlist.sublistList.forEach {
                        taskdataList.add(TaskInfoModel(false,data = it))
                    }
                }
                // Clearing before adding replaces the whole list, so repeated reloads do not
                // duplicate rows.
                taskAdapter.clearData()
                taskAdapter.addDatas(taskdataList)
            }
            override fun requestFailed(message: String) {
            }
        })
        NetApiGame.getInstance().npcBlockTips(object :MsgResCallBack{
            override fun requestSuccess(res: Hall.msgRes) {
                showBlockTips(res.npcblocktips.blockidsList)
            }
            override fun requestFailed(message: String) {
            }
        })

    }
    private fun showBlockTips(blockIds: List<Int>){
        // The work is posted to the map view's message queue so it runs after the UI work already
        // queued, such as layout.
        findViewById<JhMapViewModify>(R.id.orgMapView).post {
            val json = findViewById<JhMapViewModify>(R.id.orgMapView).loadMapJson(this)
            // A missing map file or a failed parse skips the map update without any message.
            if (json == null) return@post
            val data = GsonUtils.fromJson(json, JhMapData::class.java)
            if (data == null) return@post
            // The owned-scene request uses the stored roomId narrowed to Int; on failure the map
            // keeps its previous state.
            NetApiGame.getInstance().userOwnSceneList(UserConfig.roomId.toInt(),object :MsgResCallBack{
                override fun requestSuccess(res: Hall.msgRes) {
                    //未拥有且不可进入的格子隐藏名称
                    data.data?.forEach {
                        // A cell keeps its name if it is owned or if its Enter field is "1"; for
                        // example, an unowned cell with Enter "0" is shown as "???".
                        if (!res.userownscenelist.celllistList.contains(it.ID.toInt()) && it.Enter != "1") {
                            it.Name = "???"
                        }
                    }
                    // The zoom is reset before the new data is set, so the later zoomTo starts
                    // from scale 1.
                    findViewById<ZoomLayout>(R.id.zoomLayout).resetZoom()
                    findViewById<JhMapViewModify>(R.id.orgMapView).setMapData(res.userownscenelist.curcell,data)
                    findViewById<JhMapViewModify>(R.id.orgMapView).setDataIcon(blockIds)
                    //延迟后将地图中心点移到视图中央
                    findViewById<ZoomLayout>(R.id.zoomLayout).postDelayed({
                        findViewById<ZoomLayout>(R.id.zoomLayout).zoomTo(
                            1f,
                            findViewById<JhMapViewModify>(R.id.orgMapView).getTranslateToCenterPointX().toInt() - findViewById<ZoomLayout>(R.id.zoomLayout).width / 2,
                            findViewById<JhMapViewModify>(R.id.orgMapView).getTranslateToCenterPointY().toInt() - findViewById<ZoomLayout>(R.id.zoomLayout).height / 2
                        )},100)
                }
                override fun requestFailed(message: String) {
                }
            })
        }
    }

    private fun handleItemClick(itemBingding: ItemTaskInfoListLayoutBinding, i: Int, data: TaskInfoModel) {

        // Header rows only label the groups and have no action.
        if(data.isTitleFlag()) return

        handleTask(itemBingding,i,data)
    }
    private fun handleTask(itemBingding: ItemTaskInfoListLayoutBinding, i: Int, data: TaskInfoModel){
        // Mission id 10000 is handled on its own as sect selection; every other id is dispatched
        // by its state.
        when(data.getMissionData().id){
            10000->{
                /*
                *   选择门派任务
                * */
                SelectMartialDialog(this){
                    NetApiGame.getInstance().setSect(it,object :MsgResCallBack{
                        override fun requestSuccess(res: Hall.msgRes) {
                            // roomId and sectId both take the chosen sect value. The event is
                            // posted before finish so that subscribers can switch rooms.
                            UserConfig.roomId = it.toLong()
                            UserConfig.sectId = it.toLong()
                            EventBus.getDefault().post(UpdateChangeRoomSucceedEvent())
                            finish()
                        }

                        override fun requestFailed(message: String) {
                        }
                    })
                }.show()
            }
            else->{
                /*
                *   普通任务
                * */
                when(data.getMissionData().state){
                    /*
            *   任务的状态
            *   0 可领取
            *   1 已完成
            *   2 进行中
            *   3 领取奖励
            * */
                    0->{
                        // States 0 and 2 only show a tip.
                        RexToast.showTip(this, StringUtils.getString(R.string.task_accepting_tips))
                    }
                    // Tapping a completed mission does nothing.
                    1->{

                    }
                    2->{
                        RexToast.showTip(this, StringUtils.getString(R.string.task_completing_tips))
                    }
                    3->{
                        // The whole row model is passed to the reward dialog under the key "data".
                        TaskRewardDialog(map = mapOf("data" to data)).show()
                    }

                }
            }
        }
    }

    override fun initData() {
        binding.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onTitleClick(view: View?) {
            }
            override fun onLeftClick(view: View?) {
                // The back button on the title bar closes the screen; the title and right actions
                // do nothing.
                finish()
            }
            override fun onRightClick(view: View?) {
            }
        })
    }

    override fun getContentLayout(): Any = binding.root

    override fun initPage(savedInstanceState: Bundle?) {
        binding.mapView.setClickListener(object :JhMapViewModify.OnTouchResult{
            override fun onItemSelected(current: JhMapText?, point: JhMapText?) {
                // The transport needs explicit confirmation. Cancelling returns at once, and the
                // message marks its cost with inline color markup.
                GHTipsDialog(this@TaskInfoActivity,
                    StringUtils.getString(R.string.agentweb_tips),
                    "每次传送需要消耗<#D464FF>骏马x1</>".toColoredSpannable("007eff"),
                    StringUtils.getString(R.string.transmit)){
                    isConfirm->
                    if(!isConfirm) return@GHTipsDialog
                    // The selected point's ID is parsed to Int; if the point or its ID is null,
                    // nothing is sent. A successful jump reloads the missions, and a failure is
                    // ignored.
                    point?.ID?.toInt()?.let { npcId->
                        NetApiGame.getInstance().jumpTo(-1,npcId,object :MsgResCallBack{
                            override fun requestSuccess(res: Hall.msgRes) {
                                loadTasks()
                            }
                            override fun requestFailed(message: String) {
                            }
                        })
                    }
                }.show()
            }
        })
    }

    override fun onAfterCreate() {}

     /**
      * One type serves both kinds of row: title rows set IsTitle and title, and mission rows hold
      * only the server missiondata.
      */
     data class TaskInfoModel(private val IsTitle: Boolean = false,private val title:String = "" , private val data: Hall.missiondata) {
        fun getMissionData(): Hall.missiondata {
            return data
        }
        fun isTitleFlag(): Boolean {
            return IsTitle
        }
        fun getTitleText(): String {
            return title
        }
        fun getStateText(): String {
           // The labels follow the same state codes as handleTask, and any other value shows the
           // fallback text.
           return when(getMissionData().state){
                0->"可领取"
                1->"已完成"
                2->"进行中"
                3->"领取奖励"
                else -> "未知"
            }
        }
        fun getBackgroundDrawable(): Drawable? {
            // States 1 and 3 share one drawable, while 0, 2 and unknown values share the other.
            // Every getter here throws NullPointerException if the application is null.
            return when(getMissionData().state){
                0-> ContextCompat.getDrawable(AppGangHood.getApplication()!!, R.drawable.bnt_bg_radius_15_007eff_12)
                1-> ContextCompat.getDrawable(AppGangHood.getApplication()!!, R.drawable.bnt_bg_radius_15_007eff)
                2-> ContextCompat.getDrawable(AppGangHood.getApplication()!!, R.drawable.bnt_bg_radius_15_007eff_12)
                3-> ContextCompat.getDrawable(AppGangHood.getApplication()!!, R.drawable.bnt_bg_radius_15_007eff)
                else -> ContextCompat.getDrawable(AppGangHood.getApplication()!!, R.drawable.bnt_bg_radius_15_007eff_12)
            }
        }
        /**
         * The colors pair with the backgrounds: white text for states 1 and 3, and color_007EFF
         * for all other states.
         */
        fun getTextColor(): Int {
           return when(getMissionData().state){
                0-> ContextCompat.getColor(AppGangHood.getApplication()!!,R.color.color_007EFF)
                1-> ContextCompat.getColor(AppGangHood.getApplication()!!,R.color.white)
                2-> ContextCompat.getColor(AppGangHood.getApplication()!!,R.color.color_007EFF)
                3-> ContextCompat.getColor(AppGangHood.getApplication()!!,R.color.white)
                else -> ContextCompat.getColor(AppGangHood.getApplication()!!,R.color.color_007EFF)
            }
        }
        /**
         * The label and the description are joined before toColoredSpannable is applied, so any
         * color markup in taskDes is rendered.
         */
        fun getDescription(): CharSequence {
            return (StringUtils.getString(R.string.task_describe) + ":" + getMissionData().taskDes).toColoredSpannable()
        }
        fun getRewardText(): String {
            return  StringUtils.getString(R.string.task_reward) + ":" + getMissionData().rewDes
        }
        fun getTargetText(): String {
            return StringUtils.getString(R.string.task_target) + ":" + getMissionData().taskTarget
        }
    }
    /**
     * When this event is delivered on the main thread, the list is reloaded from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTaskEvent(event: UpdateTaskEventMsgSucceedEvent?) {
        loadTasks()
    }
    /**
     * When this event is delivered on the main thread, the screen closes, with no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTaskStartEvent(event: UpdateTaskStartEventMsgSucceedEvent?) {
        finish()
    }

}
