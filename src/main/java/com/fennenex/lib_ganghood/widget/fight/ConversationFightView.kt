/*
 * Shows a five-column grid of quick-fight items (Hall.quickitem) with 10dp padding and 10dp column
 * spacing. setFights replaces the adapter's list, then adds or removes a placeholder "add" entry
 * marked by id -1, depending on UserConfig.hasBattleEntities(). setAddButtonVisibleAnimated does
 * the same job with per-item change notifications. The view edits the adapter's data directly,
 * because data is the very mutable list the adapter was built with, and then sends a notify call.
 * Cooldowns start on the CircleProgress of item views that the layout manager currently has laid
 * out.
 */
package com.fennenex.lib_ganghood.widget.fight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.resolveLogo
import com.fennenex.lib_ganghood.widget.CircleProgress
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.skin.SkinManager

/**
 * Shared by the grid and the spacing decoration, so both always use the same column count.
 */
private const val SPAN_COUNT = 5

class ConversationFightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts with an empty list and no listener; setFights fills both in.
     */
    private val fightAdapter: ConversationFightAdapter by lazy {
        ConversationFightAdapter(
            context,
            arrayListOf(),
            null
        )
    }

    private val mRecyclerView: RecyclerView

    /**
     * Inflates the layout into this view, then sets padding, adapter, grid and spacing on the
     * inner list.
     */
    init {
        View.inflate(context, R.layout.gh_view_conversation_fight, this)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView.setPadding(
            dpToPx(10).toInt(),
            dpToPx(10).toInt(),
            dpToPx(10).toInt(),
            dpToPx(10).toInt()
        )
        mRecyclerView.adapter = fightAdapter
        mRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        mRecyclerView.addItemDecoration(GHGridColumnSpaceItemDecoration(SPAN_COUNT, dpToPx(10).toInt(), false))
    }

    /**
     * true means hide (remove the id -1 entry) and false means show. An entry is added only if
     * none exists and there are fewer than 10 items, so a full list of 10 gets no add button. Its
     * num of -1 hides the count text when bound.
     */
    private fun setAddButtonVisible(status: Boolean) {
        if (!status) {
            //显示
            var notHas = true
            fightAdapter.data.forEach { if (it.id == -1) notHas = false }
            if (notHas && fightAdapter.data.size < 10) {
                fightAdapter.data.add(
                    Hall.quickitem.newBuilder()
                        .setId(-1)
                        .setNum(-1)
                        .setName("添加")
                        .build()
                )
            }
        } else {
            // 隐藏
            var addItem: Hall.quickitem? = null
            fightAdapter.data.forEach { if (it.id == -1) addItem = it }
            addItem?.apply {
                if (fightAdapter.data.indexOf(this) > -1) {
                    fightAdapter.data.remove(this)
                }
            }
        }
        fightAdapter.notifyDataSetChanged()
    }

    fun reset() {

    }

    /**
     * 开启冷却
     * @param id 技能id
     * @param start 当前时间
     * @param maxCd 最大时间
     */
    fun startCooldown(id: Int, start: Float, maxCd: Float) {
        // A start of zero or less means no cooldown, and nothing is started.
        if (start <= 0f) return
        fightAdapter.data.forEachIndexed { index, quickitem ->
            if (quickitem.id == id) {
                val layoutManager = mRecyclerView.layoutManager
                // Null for positions not currently laid out, so those items get no countdown;
                // every laid-out item with a matching id is started.
                val findViewByPosition = layoutManager?.findViewByPosition(index)
                if (findViewByPosition != null) {
                    val fightFrame = findViewByPosition.findViewById<CircleProgress>(R.id.fightFrame)
                    // Reset first so a countdown already running restarts from the new values.
                    fightFrame.reset()
                    fightFrame.startCountdown(start, maxCd)
                }
            }
        }
    }

    /**
     * 开启全部冷却
     * @param start 当前时间
     * @param maxCd 最大时间
     */
    fun startAllCooldown(start: Float, maxCd: Float) {
        // Same as startCooldown, but applied to every laid-out item, the placeholder included.
        if (start <= 0f) return
        fightAdapter.data.forEachIndexed { index, quickitem ->
            val layoutManager = mRecyclerView.layoutManager
            val findViewByPosition = layoutManager?.findViewByPosition(index)
            if (findViewByPosition != null) {
                val fightFrame = findViewByPosition.findViewById<CircleProgress>(R.id.fightFrame)
                fightFrame.reset()
                fightFrame.startCountdown(start, maxCd)
            }
        }
    }

    /**
     * 设置添加按钮显隐
     */
    fun setAddButtonVisibleAnimated(status: Boolean) {
        if (!status) {
            //显示
            var notHas = true
            fightAdapter.data.forEach { if (it.id == -1) notHas = false }
            if (notHas && fightAdapter.data.size < 10) {
                // The count taken before adding is the new entry's index: with 4 items it is
                // inserted at 4, and a range of 1 from 4 is refreshed.
                val itemCount = fightAdapter.itemCount
                fightAdapter.data.add(
                    Hall.quickitem.newBuilder()
                        .setId(-1)
                        .setNum(-1)
                        .setName("添加")
                        .build()
                )
                fightAdapter.notifyItemInserted(itemCount)
                fightAdapter.notifyItemRangeChanged(
                    itemCount,
                    fightAdapter.itemCount - itemCount
                )
            }
        } else {
            // 隐藏
            var addItem: Hall.quickitem? = null
            fightAdapter.data.forEach { if (it.id == -1) addItem = it }
            addItem?.apply {
                // The index is read before removal and then refreshes from there to the end:
                // placeholder at 2 of 6 gives removal at 2, then 3 items changed from 2.
                val indexOf = fightAdapter.data.indexOf(this)
                if (indexOf > -1) {
                    fightAdapter.data.remove(this)
                    fightAdapter.notifyItemRemoved(indexOf)
                    fightAdapter.notifyItemRangeChanged(
                        indexOf, fightAdapter.data.size - indexOf
                    )
                }
            }
        }
    }


    /**
     * Lowers the count only when it is above zero, so 0 and the placeholder's -1 stay as they are.
     * The item is replaced by a copy rebuilt through toBuilder. Any exception, such as a position
     * out of range, ends in a full refresh.
     */
    fun decrementFightNum(position: Int) {
        try {
            val fightNum = fightAdapter.data[position].num
            if (fightNum > 0) {
                fightAdapter.data
                val builder = fightAdapter.data[position].toBuilder()
                builder.num = builder.num - 1
                fightAdapter.data[position] = builder.build()
                fightAdapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            fightAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置快捷战斗
     */
    fun setFights(menus: List<Hall.quickitem>, onFightClickListener: OnConversationFightClickListener) {
        // The menus go in before the placeholder is decided, so the add entry always lands after
        // them.
        fightAdapter.data.clear()
        fightAdapter.data.addAll(menus)
        setAddButtonVisible(UserConfig.hasBattleEntities())
        fightAdapter.setClickListener(onFightClickListener)
    }

    /**
     * Receives the item's type, the position captured at bind time and the item's id.
     */
    interface OnConversationFightClickListener {
        fun onFightClick(type: Int, position: Int, id: Int)
    }

    /**
     * data exposes the constructor list itself, so changes made outside become visible only after
     * a notify call.
     */
    class ConversationFightAdapter(
        private val context: Context,
        private val fights: MutableList<Hall.quickitem>,
        private var clickListener: OnConversationFightClickListener?,
    ) : RecyclerView.Adapter<ConversationFightAdapter.FightHolder>() {

        val data: MutableList<Hall.quickitem>
            get() = fights

        override fun getItemCount(): Int {
            return fights.size
        }

        fun setClickListener(onFightClickListener: OnConversationFightClickListener?) {
            clickListener = onFightClickListener
        }

        /**
         * For the id -1 placeholder this shows a fixed unfold icon; other items get
         * resolveLogo(logo). A num of -1 hides the count view.
         */
        override fun onBindViewHolder(holder: FightHolder, position: Int) {
            holder.fightNum.visibility = if (fights[position].num == -1) View.GONE else View.VISIBLE
            holder.fightNum.text = fights[position].num.toString()
            holder.fightIcon.loadImage(
                if (fights[position].id == -1) R.mipmap.btn_gc_unfold else resolveLogo(fights[position].logo),
                isCircle = false
            )
            holder.fightName.text = fights[position].name
            holder.itemView.forbidAccessibility()
            // Clicks are ignored while the frame is cooling down. Type and id are read at the
            // holder's current layout position when clicked, while position is the one captured
            // here.
            holder.itemView.setOnClickListener { v: View? ->
                if (!holder.fightFrame.getIsCd()) {
                    clickListener?.onFightClick(fights[holder.layoutPosition].type, position, fights[holder.layoutPosition].id)
                }
            }
            // Applies the skin after every field is bound, so the bound views are the ones it
            // sees.
            SkinManager.applySkin(holder.itemView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FightHolder {
            return FightHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.gh_recyler_item_conversation_extra_fight,
                    parent,
                    false
                )
            )
        }

        /**
         * Looks up the four child views once per holder, so binding does no repeated findViewById.
         */
        inner class FightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val fightNumView = itemView.findViewById<AppCompatTextView>(R.id.fightNum)
            private val fightIconView = itemView.findViewById<AppCompatImageView>(R.id.fightIcon)
            private val fightFrameView = itemView.findViewById<CircleProgress>(R.id.fightFrame)
            private val fightNameView = itemView.findViewById<AppCompatTextView>(R.id.fightName)

            val fightFrame: CircleProgress
                get() = fightFrameView
            val fightIcon: AppCompatImageView
                get() = fightIconView
            val fightName: AppCompatTextView
                get() = fightNameView
            val fightNum: AppCompatTextView
                get() = fightNumView
        }
    }
}
