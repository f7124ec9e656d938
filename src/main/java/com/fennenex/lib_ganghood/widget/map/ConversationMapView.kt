/*
 * A ConstraintLayout that combines a nine-cell map, a translucent copy of that map used only
 * during moves, a room list, two titles and a horizontal list of people or exit entries. A tap on
 * the map stores the tapped centre and point and reports the point id through the click listener.
 * The host later calls refreshAfterMove, which reads those stored points to lay out both maps and
 * slide from the old position to the new one. updateMapPlayers, refreshAfterMove and
 * setExitMenuVisible each replace the contents of the adapter's shared list, and selectPersons
 * only flags entries in it. While animationSet is running, map taps are ignored.
 */
package com.fennenex.lib_ganghood.widget.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.decoration.HorizontalItemDecoration
import com.fennenex.lib_ganghood.widget.room.RoomView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

class ConversationMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks to the host: onNineCellClick receives the tapped point's id as an Int,
     * onTitleClick fires from the map title, and onPersonClick receives the tapped list entry.
     */
    interface OnConversationMapClickListener {
        fun onNineCellClick(exitId: Int)
        fun onTitleClick()
        fun onPersonClick(personModel: MapBlockPersonModel)
    }

    // 地图上人物的数据模型
    data class MapBlockPersonModel(
        val type: Int,      // 1：NPC 2：用户 3：出口菜单
        val id: Int,
        val name: String,
        val justice: Int,
        val userType: String,
        var showIcon: Boolean = false,
    )

    /**
     * Declared inner so item clicks can reach the outer view's clickListener. Its data list is
     * changed directly by the outer view's methods, which then call notifyDataSetChanged.
     */
    inner class ConversationMapAdapter constructor(
        private val context: Context,
        val data: MutableList<MapBlockPersonModel>
    ) : RecyclerView.Adapter<ConversationMapAdapter.MapHolder>() {
        inner class MapHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView = itemView.findViewById<AppCompatTextView>(R.id.view_name)
            val iconView = itemView.findViewById<AppCompatImageView>(R.id.view_icon)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: MapHolder, position: Int) {
            // showIcon is set only by selectPersons and is reset whenever the list is rebuilt,
            // because the rebuilds create new models.
            holder.iconView.visibility = if (data[position].showIcon) View.VISIBLE else View.GONE
            holder.nameView.text = data[position].name

            // NPC and exit-menu entries get a fixed blue. Users get a colour that
            // UserConfig.getColorForState picks from their justice value.
            if (data[position].type == 1 || data[position].type == 3) {
                holder.nameView.setTextColor(ColorUtils.getColor(R.color.color_007EFF))
            } else {
                holder.nameView.setTextColor(ColorUtils.getColor(UserConfig.getColorForState(data[position].justice)))
            }
            holder.itemView.forbidAccessibility()
            // The entry is read by layoutPosition when the click happens, not by the bound
            // position, so the entry at the item's current position is reported.
            holder.itemView.setOnClickListener {
                clickListener?.onPersonClick(
                    data[holder.layoutPosition])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapHolder {
            return MapHolder(LayoutInflater.from(context)
                .inflate(R.layout.gh_recyler_item_conversation_extra_map, parent, false))
        }
    }

    /**
     * Lazy, but it is first touched in init when it is attached to the recycler, so it exists from
     * construction onward.
     */
    private val mapAdapter by lazy { ConversationMapAdapter(context, mutableListOf()) }

    private val mapTitleView: TextView
    private val titleView: TextView
    private val mapView: JhMapNineCellView
    /**
     * Laid out with the previous cell set during a move, shown only while the animation runs, and
     * faded out as it slides away.
     */
    private val mapViewFrame: JhMapNineCellView
    private val roomView: RoomView
    private val npcRecycler: RecyclerView

    private var clickListener: OnConversationMapClickListener? = null

    /**
     * Stored on each accepted tap and consumed by refreshAfterMove. The shown code never clears
     * them, so a later refreshAfterMove animates from the last tap again.
     */
    private var pressedCenter : JhMapNineCellView.NineCellPoint? = null
    private var pressedPoint : JhMapNineCellView.NineCellPoint? = null

    /**
     * Copied from the pressed points in refreshAfterMove and read with !! in playMoveAnimation, so
     * they must be set before it runs.
     */
    private var startPoint : JhMapNineCellView.NineCellPoint? = null
    private var endPoint : JhMapNineCellView.NineCellPoint? = null

    private var animationSet : AnimatorSet? = null

    init {
        View.inflate(context, R.layout.gh_view_conversation_map, this)
        mapTitleView = findViewById(R.id.view_map_title)
        mapTitleView.forbidAccessibility()
        mapTitleView.singleClick {
            clickListener?.onTitleClick()
        }
        titleView = findViewById(R.id.view_title)
        mapView = findViewById(R.id.mapView)
        mapViewFrame = findViewById(R.id.mapViewFrame)
        roomView = findViewById(R.id.roomView)

        // The touch listener is attached through post, so it is set only when the view's message
        // queue runs the block, not during construction.
        mapView.post {
            mapView.setOnTouchResultListener(object :
                JhMapNineCellView.OnTouchResult {
                override fun onResult(
                    center: JhMapNineCellView.NineCellPoint,
                    point: JhMapNineCellView.NineCellPoint,
                ) {
                    // 动画进行中时忽略点击
                    if (getAnimationSet() != null && getAnimationSet()?.isRunning == true) {
                        return
                    }

                    pressedCenter = center
                    pressedPoint = point
                    // The pressed points are kept only for taps that pass the animation guard, so
                    // a blocked tap leaves the previous pair in place.
                    clickListener?.onNineCellClick(point.id.toInt())
                }

            })
        }
        npcRecycler = findViewById(R.id.view_recycle_npc)
        // The padding is 15dp left and right and 10dp top and bottom, converted to pixels for the
        // current screen.
        npcRecycler.setPadding(SizeUtils.dp2px(15f),
            SizeUtils.dp2px(10f),
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(10f))
        npcRecycler.adapter = mapAdapter
        npcRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        npcRecycler.addItemDecoration(HorizontalItemDecoration(15, context))

        // The skin is applied last, after every child view has been inflated and found.
        SkinManager.applySkin(this@ConversationMapView)
    }

    fun getAnimationSet() = animationSet

    private fun playMoveAnimation() {

        // For example, with start x 100 and end x 300, mapView starts at translationX 200 and
        // eases back to 0. Over the same time the frame goes from 0 to -200 while its alpha drops
        // from 0.8 to 0.2.
        val translationX = ObjectAnimator.ofFloat(mapView, "translationX", endPoint!!.x - startPoint!!.x, 0f)
        val translationY = ObjectAnimator.ofFloat(mapView, "translationY", endPoint!!.y - startPoint!!.y, 0f)

        val frameAlpha = ObjectAnimator.ofFloat(mapViewFrame, "alpha", 0.8f, 0.2f)
        val frameTranslationX = ObjectAnimator.ofFloat(mapViewFrame, "translationX", 0f, startPoint!!.x - endPoint!!.x)
        val frameTranslationY = ObjectAnimator.ofFloat(mapViewFrame, "translationY", 0f, startPoint!!.y - endPoint!!.y)

        // A fresh set is made once the current one holds earlier animators. A non-null running set
        // is also what blocks taps.
        if (animationSet == null || animationSet?.childAnimations?.isNotEmpty() == true) {
            // A set is reused only when it has no children. Because of this, listeners and
            // animators from an earlier run do not pile onto the same set.
            animationSet = AnimatorSet()
        }
        animationSet?.let {
            it.playTogether(translationX, translationY, frameTranslationX, frameTranslationY, frameAlpha)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The frame is visible only for the length of the animation, and both end and
                    // cancel hide it again.
                    mapViewFrame.visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    mapViewFrame.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    mapViewFrame.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // The 200 ms duration applies to all five child animators.
            it.duration = 200
            it.start()
        }
    }

    /**
     * Lays out both maps with the same data, so no offset is shown. It then rebuilds the list with
     * NPCs first, then users, then an optional "more players" entry.
     */
    fun updateMapPlayers(
        screenId: Int,
        exid: Int,
        ids: List<Int>,
        idsSelect: List<Int>,
        npcs: List<Hall.npcinfo>,
        users: List<Hall.quickuser>,
    ) {
        mapView.layoutPoints(screenId, exid, ids, idsSelect)
        mapViewFrame.layoutPoints(screenId, exid, ids, idsSelect)
        titleView.text = "${mapView.getNameById(exid)}有:"

        mapAdapter.data.clear()
        val npcData = mutableListOf<MapBlockPersonModel>()
        npcs.forEach {
            // NPCs always get justice 0 and carry their own type string as userType. The blue
            // colour is chosen by model type, not by these fields.
            npcData.add(MapBlockPersonModel(1, it.id, it.name, 0, it.type))
        }

        // 把玩家加进去
        users.forEach {
            npcData.add(MapBlockPersonModel(2, it.id, it.nickname, it.justice, ""))
        }
        // 如果有5个玩家，加一个“更多玩家”
        if (users.size == 5) {
            npcData.add(MapBlockPersonModel(2, -1, "更多玩家", 0, ""))
        }
        mapAdapter.data.addAll(npcData)
        mapAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing until at least one tap has been stored. After that it moves the tapped centre
     * to startPoint and the tapped point to endPoint before it relayouts and animates.
     */
    fun refreshAfterMove(
        screenId: Int,
        exid: Int,
        ids: List<Int>,
        idsSelect: List<Int>,
        npcs: List<Hall.npcinfo>,
        users: List<Hall.quickuser>,
    ) {

        if (pressedCenter != null && pressedPoint != null) {
            startPoint = pressedCenter!!
            endPoint = pressedPoint!!
            mapView.layoutPoints(screenId, exid, ids, idsSelect)
            // The frame is laid out from the start point's own id, ids and idsSelect, so it shows
            // the old layout while mapView shows the new one.
            mapViewFrame.layoutPoints(screenId, startPoint!!.id.toInt(), startPoint!!.ids, startPoint!!.idsSelect)
            titleView.text = "${mapView.getNameById(exid)}有:"

            mapAdapter.data.clear()
            val npcData = mutableListOf<MapBlockPersonModel>()
            npcs.forEach {
                npcData.add(MapBlockPersonModel(1, it.id, it.name, 0, it.type))
            }

            // 把玩家加进去
            users.forEach {
                npcData.add(MapBlockPersonModel(2, it.id, it.nickname, it.justice, ""))
            }
            // 如果有5个玩家，加一个“更多玩家”
            if (users.size == 5) {
                npcData.add(MapBlockPersonModel(2, -1, "更多玩家", 0, ""))
            }
            mapAdapter.data.addAll(npcData)
            mapAdapter.notifyDataSetChanged()

             // The list is rebuilt before the animation starts, so the entries already match the
             // new location while the map slides.
             playMoveAnimation()
        }
    }

    fun updateTopMap(ids: List<Int>) {
        mapView.updateSelection(ids)
    }


    // 在某几个人上显示icon
    fun selectPersons(ids: List<Int>) {
        // 先全部隐藏icon，再显示
        mapAdapter.data.forEach {
            it.showIcon = false
        }

        mapAdapter.data.forEach { model ->
            ids.forEach { id ->
                if (model.id == id) {
                    model.showIcon = true
                }
            }
        }
        mapAdapter.notifyDataSetChanged()
    }


    fun setRoomRows(data: List<Hall.room_row>) {
        roomView.setData(data)
    }

    /**
     * A non-empty title is shown coloured blue. Otherwise the hint is based on the user's level,
     * and a missing user counts as level 0.
     */
    fun setTitleText(title: String) {
        mapTitleView.text =
            if (!title.isNullOrEmpty()) {
                title.toColoredSpannable("007EFF")
            } else {

                val level = UserConfig.getUser()?.level ?: 0

                // Each band of ten points to the next multiple of ten, so level 35 shows the hint
                // for 40. Levels below 10, including 0, and levels of 100 or more fall through to
                // the max-level text.
                if (10 <= level && level <= 19) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 20))
                } else if (20 <= level && level <= 29) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 30))
                } else if (30 <= level && level <= 39) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 40))
                } else if (40 <= level && level <= 49) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 50))
                } else if (50 <= level && level <= 59) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 60))
                } else if (60 <= level && level <= 69) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 70))
                } else if (70 <= level && level <= 79) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 80))
                } else if (80 <= level && level <= 89) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 90))
                } else if (90 <= level && level <= 99) {
                    String.format(StringUtils.getString(R.string.tips_task_level, 100))
                } else {
                    "恭喜你已满级，去继续探索世界吧"
                }

            }
    }


    /**
     * Showing replaces the list with four direction entries and an exit entry with id -1. Hiding
     * only hides roomView and leaves the current list as it is.
     */
    fun setExitMenuVisible(show: Boolean) {
        roomView.visibility = if (show) VISIBLE else GONE
        if (show) {
            mapAdapter.data.clear()
            val data = mutableListOf<MapBlockPersonModel>()
            data.add(MapBlockPersonModel(3, 2, "左", 0, ""))
            data.add(MapBlockPersonModel(3, 0, "上", 0, ""))
            data.add(MapBlockPersonModel(3, 1, "下", 0, ""))
            data.add(MapBlockPersonModel(3, 3, "右", 0, ""))
            data.add(MapBlockPersonModel(3, -1, "退出", 0, ""))
            mapAdapter.data.addAll(data)
            mapAdapter.notifyDataSetChanged()
        }
    }






    /**
     * Lets the host replace or clear the set. Setting null removes the tap guard. A set that
     * already has children is swapped for a new one at the next move.
     */
    fun setAnimationSet(animation: AnimatorSet?) {
        animationSet = animation
    }


    fun setClickListener(onMapClickListener: OnConversationMapClickListener) {
        this.clickListener = onMapClickListener
    }
}
