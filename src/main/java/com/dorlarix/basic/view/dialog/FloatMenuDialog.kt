/*
 * A centred, full-width dialog that shows a horizontal list of FloatMenu entries through a
 * BaseQuickAdapter created lazily in initView. Tapping an entry's close button removes that entry
 * and then reports its type to onItemClick. Tapping the image dismisses the dialog and reports the
 * type to onBackgroundClick. When a removal leaves the list empty, the dialog dismisses itself and
 * calls onAllRemoved. Every callback goes through the optional listener, so nothing is reported
 * while it is null.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.utils.expand.forbidAccessibility
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogFloatMenuLayoutBinding
import com.dorlarix.basic.ext.setAdapter
import com.dorlarix.basic.ext.setHorizontalLinearLayoutManager

class FloatMenuDialog protected constructor(context: Context) : BaseDialog<DialogFloatMenuLayoutBinding>(context) {

    private var menuList: RecyclerView? = null

    private val mAdapter: Lazy<FloatMenuAdapter> = lazy {
        FloatMenuAdapter()
    }

    private var listener: OnFloatMenuListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        menuList = findViewById(R.id.rvMenu)
        menuList?.setHorizontalLinearLayoutManager()?.setAdapter(mAdapter.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This is set again on every start, and it replaces any dismiss listener assigned earlier.
        setOnDismissListener { onDialogDismissed(it) }
        window ?: return

        // Reassigning the attributes applies a 0.5 dim, full width, wrapped height and centring to
        // the window.
        window!!.attributes = window!!.attributes.apply {
            dimAmount = 0.5f
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface) {

    }

    private fun removeItem(position: Int) {
        // The bounds check skips invalid positions such as NO_POSITION (-1), which a holder
        // reports while it is detached. The empty check below still runs even when nothing was
        // removed.
        if (position >= 0 && position < mAdapter.value.data.size) {
            mAdapter.value.removeAt(position)
        }
        if (mAdapter.value.data.isNullOrEmpty()) {
            dismiss()
            listener?.onAllRemoved()
        }
    }

    inner class FloatMenuAdapter : BaseQuickAdapter<FloatMenu, BaseViewHolder>(R.layout.item_float_menu) {
        override fun convert(holder: BaseViewHolder, item: FloatMenu) {
            holder.setText(R.id.tvName, item.name)
            holder.setImageResource(R.id.imgFloat, item.background)
            val btnClose = holder.getView<AppCompatImageView>(R.id.btnClose)
            val imgFloat = holder.getView<RoundedImageView>(R.id.imgFloat)
            btnClose.forbidAccessibility()
            btnClose.setOnClickListener {
                // Ignore repeated clicks within 800 ms; the last click time is kept as a view tag
                val currentTimeMillis = System.currentTimeMillis()
                // The last accepted click time is stored as a tag under a fixed key. A missing or
                // non-Long tag reads as 0, so the first click always passes the 800 ms gap.
                val lastClickTime = btnClose.getTag(1766613352) as? Long ?: 0L
                if (currentTimeMillis - lastClickTime > 800L || btnClose is Checkable) {
                    btnClose.setTag(1766613352, currentTimeMillis)
                    // Removal happens before the listener call. If this removal empties the list,
                    // dismiss and onAllRemoved both run before onItemClick.
                    removeItem(holder.absoluteAdapterPosition)
                    listener?.onItemClick(item.type)
                }
            }
            imgFloat.forbidAccessibility()
            imgFloat.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = imgFloat.getTag(1766613352) as? Long ?: 0L
                if (currentTimeMillis - lastClickTime > 800L || imgFloat is Checkable) {
                    imgFloat.setTag(1766613352, currentTimeMillis)
                    // The dialog is dismissed first, then the listener is told which entry's type
                    // was chosen.
                    dismiss()
                    listener?.onBackgroundClick(item.type)
                }
            }
        }
    }

    /**
     * background is a drawable resource id, which convert passes to setImageResource.
     */
    data class FloatMenu(
        val name: String = "", val type: Int = 0, val background: Int = 0
    )

    interface OnFloatMenuListener {
        /**
         * 单击删除事件
         */
        fun onItemClick(type: Int)

        /**
         * 进入界面
         */
        fun onBackgroundClick(type: Int)

        /**
         * 全部被删除了
         */
        fun onAllRemoved()
    }

    override fun createBinding(): DialogFloatMenuLayoutBinding {
        return DialogFloatMenuLayoutBinding.inflate(layoutInflater)
    }
}
