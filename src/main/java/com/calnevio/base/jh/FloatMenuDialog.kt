/*
 * Shows a dim, full-width dialog holding a horizontal row of floating entries: a chat room entry
 * built from a stored protobuf record, plus a 1002 entry only while FloatHelper.isEnabled is true.
 * showMenuDialog builds the list and shows the dialog only when the list is not empty. Taps in
 * each row report the entry's type code to the listener. Removing the last entry dismisses the
 * dialog and fires onEmpty.
 */
package com.calnevio.base.jh

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.setHorizontalLayoutManager
import com.calnevio.base.ext.setRecyclerAdapter
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.utils.expand.forbidAccessibility
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.im.PbGroupNB

class FloatMenuDialog constructor(context: Context,
                                  private var listener: OnFloatMenuListener? = null) :
        BaseDialog(context) {

    /**
     * Every type argument is the tapped entry's FloatMenu.type; onEmpty fires only after the last
     * entry is removed and the dialog has been dismissed.
     */
    interface OnFloatMenuListener {
        /**
         * @param type 1003.聊天室，1002.jh
         * */
        fun onItemClick(type: Int)

        fun onEmpty()

        /**
         * @param type 1003.聊天室，1002.jh
         * */

        fun onCloseClick(type: Int)
    }

    /**
     * The type is 1003 or 1002 as built in showMenuDialog, and background is a drawable resource
     * id shown in the item's image.
     */
    data class FloatMenu(val name: String = "",
                         var type: Int = 0,
                         var background: Int = 0)

    override fun getLayoutId() = R.layout.dialog_float_menu_layout

    private var recyclerView: RecyclerView? = null
    private val mAdapter: FloatMenuAdapter by lazy { FloatMenuAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        this.recyclerView = findViewById(R.id.rvMenu)
        recyclerView?.setHorizontalLayoutManager()?.setRecyclerAdapter(mAdapter)
    }

    fun showMenuDialog() {
        val list = arrayListOf<FloatMenu>()
        // An empty array means no chat room is stored, so no 1003 entry is added.
        val ncInfoArray = SpHoldHelper.getNcrGrIn()
        // If parsing throws inside this block, the steps after it are not reached, so the 1002
        // entry is also left out.
        tryLogged {
            if (ncInfoArray.isNotEmpty()) {
                val ncInfo = PbGroupNB.GroupNBInfo.parseFrom(ncInfoArray)
                val background =
                        SimpleUtils.mapNearbyBgToCroom(FileApiUtil.getNbBackgroundResId(ncInfo.background))
                // A tpValue of 3 uses the room's own name, falling back to the topic string when
                // that name is null or empty; any other value gets the nearby label.
                var name: String = if (ncInfo.tpValue == 3) {
                    if (ncInfo.name.isNullOrEmpty()) {
                        UiUtil.getString2(R.string.topic_chat_room)
                    } else {
                        ncInfo.name
                    }
                } else {
                    UiUtil.getString2(R.string.nearby_chat_rooms)
                }
                list.add(FloatMenu(name, 1003, background))
            }
            val jh = if (FloatHelper.isEnabled) {
                FloatMenu(UiUtil.getString2(R.string.bat_jianghu), 1002, R.mipmap.img_ghlogo)
            } else {
                null
            }
            if (jh != null) {
                list.add(jh)
            }
        }
        // With no entries the dialog is never shown.
        if (list.isEmpty()) {
            return
        }
        show()
        mAdapter.setList(list)
    }

    private fun removeMenuItem(position: Int) {
        // The check skips stale positions, such as RecyclerView's NO_POSITION (-1) when the holder
        // is no longer bound.
        if (position >= 0 && position <= mAdapter.data.size - 1) {
            mAdapter.removeAt(position)
        }
        // This also runs after a skipped removal, so an already empty adapter still dismisses and
        // notifies.
        if (mAdapter.data.isNullOrEmpty()) {
            dismiss()
            listener?.onEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.AnimationDialogStyle)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The listener is set again on each start; the handler it calls does nothing.
        setOnDismissListener { dialog -> onDismiss(dialog) }
        val win = window ?: return
        val params = win.attributes
        params.dimAmount = 0.5f
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = params
    }

    private fun onDismiss(di: DialogInterface) {
    }

    inner class FloatMenuAdapter :
            BaseQuickAdapter<FloatMenu, BaseViewHolder>(R.layout.item_float_menu, null) {

        override fun convert(holder: BaseViewHolder, item: FloatMenu) {
            holder.setText(R.id.tvName, item.name)
            holder.setImageResource(R.id.imgFloat, item.background)
            val btnClose = holder.getView<AppCompatImageView>(R.id.btnClose)
            val img = holder.getView<RoundedImageView>(R.id.imgFloat)
            btnClose.forbidAccessibility()
            btnClose.setOnClickListener {
                //防止重复点击
                val curTime = System.currentTimeMillis()
                // The tag stores the last accepted tap time. Taps within 800 ms are ignored unless
                // the view is Checkable. For example, taps at 1000, 1500 and 1900 ms: the first is
                // accepted, the second is ignored (gap 500), and the third is accepted (gap 900).
                val tagTime = it.getTag(1766613352) as? Long ?: 0L
                if (curTime - tagTime > 800 || it is Checkable) {
                    it.setTag(1766613352, curTime)
                    // Removal runs first, so when this was the last entry, onEmpty fires before
                    // onItemClick.
                    removeMenuItem(holder.absoluteAdapterPosition)
                    listener?.onItemClick(item.type)
                }
            }
            img.forbidAccessibility()
            img.setOnClickListener {
                //防止重复点击
                val curTime = System.currentTimeMillis()
                val tagTime = it.getTag(1766613352) as? Long ?: 0L
                if (curTime - tagTime > 800 || it is Checkable) {
                    it.setTag(1766613352, curTime)
                    // Tapping the image closes the whole dialog rather than just this entry.
                    dismiss()
                    listener?.onCloseClick(item.type)
                }
            }
        }

    }

    /**
     * Sets the width to 133dp for one entry and 266dp otherwise; this needs the RecyclerView's
     * parent to be a ConstraintLayout.
     */
    private fun updateLayoutWidth(single: Boolean) {
        // 获取RecyclerView的布局参数
        val layoutParams =
                recyclerView?.layoutParams as ConstraintLayout.LayoutParams
        // 单项时宽133dp，否则266dp
        layoutParams.width = SizeUtils.dp2px(if (single) 133f else 266f)
        // 更新布局参数
        recyclerView?.layoutParams = layoutParams
    }

    private fun postLayoutUpdate(isSingle: Boolean) {
        // Posting queues the width change on the RecyclerView's message queue instead of applying
        // it immediately.
        recyclerView?.post { updateLayoutWidth(isSingle) }
    }
}
