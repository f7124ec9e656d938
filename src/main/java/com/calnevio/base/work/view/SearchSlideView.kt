/*
 * Shows the chosen users and groups as a horizontal row of avatar "slides", with a tag view and a
 * search icon beside it. Each slide is held in SlideAdapter: type 1 is a user and type 3 is a
 * group. The add and remove methods change the adapter's list and then tell the OnSlideListener.
 * Tapping a slide removes it, and tapping the tag view calls onTagClick; both taps are debounced.
 * onMeasure shrinks the list after the normal measure pass so the tag view keeps at least
 * minWidth.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.databinding.ViewSearchSlideBinding
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly

class SearchSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives tag taps and slide changes; it is null until setOnSlideListener is called, and
     * every call to it is null-safe.
     */
    private var listener: OnSlideListener? = null

    private val mSlideAdapter by lazy { SlideAdapter() }

    /**
     * Smallest width in pixels kept for the tag view. It defaults to 60dp and can be overridden by
     * the ssv_minWidth attribute in init.
     */
    private var minWidth: Int = UiUtil.instance.dpToPx(60f)

    /**
     * Inflated into this layout as part of construction, before the init block runs, so initView
     * can reach tagView and mRv.
     */
    private var binding: ViewSearchSlideBinding = ViewSearchSlideBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SearchSlideView)
        minWidth = array.getDimensionPixelSize(R.styleable.SearchSlideView_ssv_minWidth, minWidth)
        array.recycle()

        initView()
    }

    /**
     * Children are measured normally first, so measuredWidth and each child's width are known
     * before the tag view gets its share.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        binding.apply {
            // childCount and getChildAt belong to this layout, not to the binding; each direct
            // ViewGroup child is searched for the list.
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child is ViewGroup) {
                    measureTagViews(child)
                }
            }
        }

    }

    /**
     * 查找 RecyclerView，宽度不足时重新测量 RecyclerView 和 tagView，保证 tagView 至少有 minWidth 的宽度
     */
    private fun measureTagViews(parent: ViewGroup) {
        // Searches depth-first, but only the first ViewGroup child at each level is entered, and
        // the loop stops once the list or a ViewGroup is reached.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            when {
                child === binding.mRv -> {
                    val total = measuredWidth
                    val sliderWidth = binding.mRv.measuredWidth
                    // Width left for the tag view next to the list. For example, with total 1000,
                    // list 900 and minWidth 180, the difference of 100 is too small.
                    val diffWidth = total - sliderWidth
                    if (diffWidth < minWidth) {
                        val spaceLeft = SizeUtils.dp2px(20f)
                        // Continuing that example, if 20dp is 60px, the list is remeasured to 1000
                        // - 180 - 60 = 760 and the tag view to exactly 180.
                        val sliderWidth = total - minWidth - spaceLeft
                        measureView(
                            sliderWidth,
                            binding.mRv.measuredHeight,
                            binding.mRv
                        )
                        measureView(
                            minWidth,
                            binding.tagView.measuredHeight,
                            binding.tagView
                        )
                    }
                    break
                }
                child is ViewGroup -> {
                    measureTagViews(child)
                    break
                }
                else -> {}
            }
        }
    }


    /**
     * Forces the view to exactly the given width and height.
     */
    private fun measureView(width: Int, height: Int, view: View) {
        val mW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val mH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        view.measure(mW, mH)
    }

    private fun initView() {
        initLabelTagView()
        initRecyclerView()
    }

    private fun initLabelTagView() {
        binding.tagView.apply {
            forbidAccessibility()

            setOnClickListener {
                val lastClickTime = System.currentTimeMillis()
                // A tap passes if more than 800 ms have gone by since the time stored by
                // setLastClickTime, or if the view is Checkable.
                if (((lastClickTime - getLastClickTime()) > 800) || (this is Checkable)
                ) {
                    setLastClickTime(lastClickTime)
                    listener?.onTagClick()
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.mRv.apply {
            // Animations are turned off, so adding or removing a slide updates the row at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mSlideAdapter

            mSlideAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                // Each insert scrolls to the last slide, so newly added avatars come into view.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    tryLogOnly {
                        binding.mRv.scrollToPosition(mSlideAdapter.itemCount - 1)
                    }
                }
            })
        }
    }

    /**
     * Adds a user slide without checking for duplicates; the Slide's type is left to its default.
     */
    fun addUser(udb: UserTable) {
        tryLogOnly {
            mSlideAdapter.addData(
                Slide(
                    id = udb.uid,
                    name = udb.showName,
                    avatar = udb.avatar,
                    vip = udb.vip
                )
            )
            listener?.onSlidesChanged()
        }
    }

    fun removeUser(udb: UserTable) {
        tryLogOnly {
            // Only type-1 slides match, so a group that has the same id is left alone. The
            // listener is told only when a slide was actually removed.
            val slide = mSlideAdapter.data.find { it.type == 1 && it.id == udb.uid }
            slide?.let {
                mSlideAdapter.remove(slide)
                listener?.onSlidesChanged()
            }
        }
    }

    /**
     * Marks a GUser as checked when any slide of either type has its uid. It never clears
     * isChecked.
     */
    fun markSelected(mList: List<GUser>) {
        mSlideAdapter.data.forEach { slide ->
            for (item in mList) {
                if (slide.id == item.uDb.uid) {
                    item.isChecked = true
                }
            }
        }
    }

    /**
     * Works like removeUser but looks up by uid and does not call onSlidesChanged.
     */
    fun removeByUid(uid: Long) {
        tryLogOnly {
            val slide = mSlideAdapter.data.find { it.id == uid && it.type == 1 }
            slide?.let {
                mSlideAdapter.remove(it)
            }
        }
    }

    /**
     * When invoked, appends a type-3 group slide and then tells the listener.
     */
    private inner class AddGroup(private val gdb: GroupInfoTable) : () -> Unit {
        override fun invoke() {
            mSlideAdapter.addData(
                Slide(
                    type = 3,
                    id = gdb.gid,
                    name = gdb.groupName,
                    avatar = gdb.groupAvatar
                )
            )
            listener?.onSlidesChanged()
        }
    }

    /**
     * 添加多个
     */
    fun addUsers(userList: List<Slide>) {
        tryLogOnly {
            val oldList = mSlideAdapter.data
            // 去除重复元素,然后添加
            val elements = userList - oldList
            mSlideAdapter.addData(elements.toMutableList())
            listener?.onSlidesChanged()
        }
    }

    fun getSearchIcon(): View {
        return binding.imgSearch
    }

    /**
     * Counts users and groups together.
     */
    val selectedNum: Int
        get() = mSlideAdapter.data.size

    /**
     * Ids of group slides only; getUids gives the type-1 user ids in the same way.
     */
    fun getGids(): List<Long>? = mSlideAdapter.data.filter { it.type == 3 }.map { it.id }

    fun getUids(): List<Long>? = mSlideAdapter.data.filter { it.type == 1 }.map { it.id }

    fun setOnSlideListener(slideListener: OnSlideListener) {
        this.listener = slideListener
    }

    fun clearSelection() {
        // A null list empties the adapter.
        mSlideAdapter.setList(null)
        listener?.onSlidesChanged()
    }

    inner class SlideAdapter : BaseQuickAdapter<Slide, BaseViewHolder>(R.layout.item_mutil_selected_show) {

        override fun convert(holder: BaseViewHolder, item: Slide) {
            val itemView = holder.getView<ConversationAvatarView>(R.id.itemCheckImg)
            // Type 1 shows a user avatar with name and vip; every other type shows a group avatar.
            if (item.type == 1) {
                itemView.setAvatarByName(
                    item.id,
                    item.name,
                    item.avatar,
                    item.vip,
                    holder.adapterPosition
                )
            } else {
                itemView.loadGroupAvatar(
                    item.id,
                    item.avatar,
                    item.name
                )
            }
            holder.itemView.apply {
                forbidAccessibility()

                setOnClickListener {
                    val lastClickTime = System.currentTimeMillis()
                    if (((lastClickTime - getLastClickTime()) > 800) || (this is Checkable)
                    ) {
                        setLastClickTime(lastClickTime)
                        // A tapped slide removes itself, and the listener gets onSlideRemoved
                        // rather than onSlidesChanged.
                        remove(item)
                        listener?.onSlideRemoved(item)
                    }
                }
            }
        }

    }

    interface OnSlideListener {

        fun onTagClick()

        fun onSlideRemoved(slide: Slide)

        fun onSlidesChanged()

    }

}
