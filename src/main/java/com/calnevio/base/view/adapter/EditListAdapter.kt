/*
 * Keeps an editable list of phone-number rows for a RecyclerView and turns it into a serialized
 * contact list. Rows live in items. While fewer than maxCount exist, one extra add row sits right
 * after them, so getItemCount, getItemViewType and isAddPosition must agree on where it is.
 * addPhone, removeAt and loadFromBytes change items and send the matching notify calls. Text typed
 * into a row is written back by a listener set at bind time, and buildLinkInfo reads the current
 * texts.
 */
package com.calnevio.base.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.PhoneEdit
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.et.InputEtView
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.im.PbFriend

/**
 * 可动态添加/删除输入项的输入框列表适配器
 *
 * @property context     用于生成视图的 Context
 * @property maxCount    最多允许展示的输入框数量（默认 5 个）
 * @property maxLength   单个输入框允许的最大字符数（默认 24）
 */
@SuppressLint("NotifyDataSetChanged")
class EditListAdapter(
    private val context: Context,
    private val maxCount: Int = 5,      // 可配置：最大可显示的 item 数量
    private val maxLength: Int = 24     // 可配置：每个输入框可输入的字符上限
) : RecyclerView.Adapter<EditListAdapter.ViewHolder>() {

    /** 存放所有输入项 */
    private var items = mutableListOf<PhoneEdit>()

    /** “添加”按钮点击回调，用于通知外部需要新增一项 */
    var onAddClick: (() -> Unit)? = null

    /**
     * “删除”按钮点击回调，用于通知外部某项被删除
     */
    var onDeleteClick: (() -> Unit)? = null
        private set

    /**
     * 新增一项并刷新列表
     * @param item 初始文本，可为空字符串
     */
    fun addPhone(item: String) {
        // The new row is created with showKeyboard true, and binding passes that flag to
        // setEtText. Example with maxCount 5: adding to 4 rows makes 5, so position 4, which was
        // the add row, is changed in place and the count stays 5.
        items.add(PhoneEdit(input = item, showKeyboard = true))
        // The new row takes the add row's place; a list now full has no add row after it.
        if (items.size < maxCount) notifyItemInserted(items.size - 1) else notifyItemChanged(items.size - 1)
        if (items.size == 1) {
            // 首次添加“第一个”输入框后，需要通知整体刷新
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the non-empty row texts and drops duplicates in first-seen order. It wraps each text
     * as a LinkContact phone and returns the serialized LinkInfo. It returns null when there are
     * no rows or every row is empty, so callers never get an empty message.
     */
    fun buildLinkInfo(): ByteArray? {
        if (items.isEmpty()) return null

        val contactPhones =
            items.filter { it.input.isNotEmpty() }.map { it.input }

        if (contactPhones.isEmpty()) return null

        val contacts = contactPhones
            // 去重后转换为联系人
            .distinct()
            .map { PbFriend.LinkContact.newBuilder().setPhone(it).build() }
        return PbFriend.LinkInfo.newBuilder()
            .addAllContacts(
                contacts
            )
            .build().toByteArray()
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Type 1 is the add row, and the shared layout shows only its button. A click only reports
        // to onAddClick; a new row appears only once addPhone is called.
        if (getItemViewType(position) == 1) {
            holder.editLayout.visibility = View.GONE
            holder.addButton.visibility = View.VISIBLE
            holder.deleteButton.visibility = View.GONE
            holder.addButton.singleClick {
                if (onAddClick != null) {
                    onAddClick?.invoke()
                }
            }
        } else {
            holder.editLayout.visibility = View.VISIBLE
            holder.deleteButton.visibility = View.VISIBLE
            holder.addButton.visibility = View.GONE

            val item = items[position]
            // 初始化输入框内容
            holder.inputView.setMaxLength(maxLength)
            holder.inputView.setEtText(item.input, item.showKeyboard)

            // 绑定文本变化监听，实时更新集合
            holder.inputView.setOnInputListener(object :
                InputEtView.OnInputListener {
                override fun onTextChanged2(inputStr: String) {
                    // position is the value captured at this bind, so rows after a removal must be
                    // rebound for their listeners to write to the right entry.
                    items[position].input = inputStr
                }
            })

            // 点击删除
            holder.deleteButton.singleClick {
                holder.inputView.clearText() // 清空文本
                removeAt(position)
                // Runs only after the list and its notifications are already updated.
                onDeleteClick?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_edit_nickname, parent, false
        )
        return ViewHolder(rootView)
    }

    /**
     * 用字节数据初始化整个列表
     * @param bytes 待解析的数据，解析失败时不做任何改动
     */
    fun loadFromBytes(bytes: ByteArray?) {
        // If splitLinks returns null, the elvis return leaves items and the display unchanged.
        // Otherwise each string becomes a new PhoneEdit and the whole list is replaced.
        items = SimpleUtils.splitLinks(bytes)?.map { PhoneEdit(it) }?.toMutableList()
            ?: return
        notifyDataSetChanged()
    }

    /**
     * 删除指定位置的输入项
     * @param pos 被删除的位置
     */
    fun removeAt(pos: Int) {
        // Positions at or past items.size, such as the add row, are ignored.
        if (pos >= items.size) return
        items.removeAt(pos)
        // Example with maxCount 5 and five rows, removing at 2: four rows remain, the add row is
        // inserted at 4, and rows 2 to 3 are rebound so their listeners get the shifted positions.
        notifyItemRemoved(pos)
        // A full list had no add row; it comes back as the last row.
        if (items.size == maxCount - 1) notifyItemInserted(items.size)
        // With no rows left, only the add row remains, so the whole list is refreshed.
        if (items.size == 0) {
            notifyDataSetChanged()
        } else {
            // 通知刷新剩余 item（下标会整体前移）
            notifyItemRangeChanged(pos, items.size - pos)
        }

    }

    /**
     * 返回展示的项数：
     * - 若 items.size < maxCount，额外多 1 个“添加”按钮
     * - 否则按实际输入框数量展示
     */
    override fun getItemCount(): Int = if (items.size < maxCount) items.size + 1 else items.size

    /** 根据位置是否为“添加”按钮，返回不同的 viewType */
    override fun getItemViewType(position: Int): Int =
        if (isAddPosition(position))
            1     // “添加”按钮
        else
            2     // 普通输入框

    /** 当前位置是否为“添加”按钮占位 */
    private fun isAddPosition(position: Int) = position == items.size

    /**
     * UI 缓存，避免 findViewById 重复调用
     *
     * @property inputView 输入框
     * @property addButton “添加”按钮
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both view types inflate the same layout, which holds the add button and the edit row.
         * onBindViewHolder sets which one is visible, so a recycled holder works for either type.
         */
        val addButton: AppCompatTextView = view.findViewById(R.id.btnAdd)
        val inputView: InputEtView = view.findViewById(R.id.inputView)
        val editLayout: LinearLayout = view.findViewById(R.id.llEdit)
        val deleteButton: AppCompatImageView = view.findViewById(R.id.btnDel)
    }
}
