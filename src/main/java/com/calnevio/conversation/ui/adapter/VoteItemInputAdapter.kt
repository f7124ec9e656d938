/*
 * Shows an editable list of vote options in which every row but an optional trailing "add" row
 * holds one option's text. convert binds each row and attaches two click handlers: add and delete.
 * Both handlers reshape the shared data list and then rebind the whole list with
 * notifyDataSetChanged. The add handler sets requestFocus so that the next bind focuses the newest
 * input row. After that row is laid out, onKeyboardCoverListener may be asked for extra space.
 */
package com.calnevio.conversation.ui.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.VoteItemInputBean
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * The list is expected to end with a VoteItemInputBean(true) add row, except when the option cap
 * has been reached.
 */
class VoteItemInputAdapter :
    BaseQuickAdapter<VoteItemInputBean, BaseViewHolder>(R.layout.item_vote_input) {
    /**
     * Set only by the add handler. It is consumed by the bind of the last input row.
     */
    private var requestFocus: Boolean = false
    //校验配置
    private val maxCount = 50

    private val screenHeight :Int by lazy { UiUtil.instance.getScreenHeight(context) }
    private val dp100: Int by lazy { UiUtil.instance.dpIntToPx(100)}
    /**
     * Screen y offset of the list's top. While it is 0, the keyboard-cover check is skipped.
     */
    var listTopOffset:Int = 0
    var onItemRemoved: ((VoteItemInputBean) -> Unit)? = null
    var onKeyboardCoverListener: ((keyBoardHeight: Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: VoteItemInputBean) {
        val btnDel = holder.getView<ImageView>(R.id.btnDel)
        val et = holder.getView<EditText>(R.id.et)
        val btnAdd = holder.getView<TextView>(R.id.btnAdd)
        val index = data.indexOf(item)
        // Data size includes the add row. With the add row present, delete appears from three
        // options up; at the cap, with no add row, it appears only from four up.
        btnDel.visibility = if (!item.isAdd && data.size > 3) View.VISIBLE else View.INVISIBLE
        et.visibility = if (!item.isAdd) View.VISIBLE else View.GONE
        btnAdd.visibility = if (item.isAdd) View.VISIBLE else View.GONE //与del只显示一个，根据item的isAdd判断

        // Rows are recycled, so the previous watcher is removed first; otherwise typing would also
        // write into the item bound earlier.
        if (et.tag != null && et.tag is TextWatcher) { //先清理
            et.removeTextChangedListener(et.tag as TextWatcher)
        }
        et.setText(item.inputStr)
        et.hint = context.getString(R.string.item_def, index + 1)
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                item.inputStr = str
            }

        }
        et.addTextChangedListener(watcher)
        // The tag keeps the watcher so the next bind of this view can detach it.
        et.tag = watcher

        try {
            // This picks the last input row. With 4 options plus the add row, the size is 5 and
            // index 3 gets focus. On an empty list, data.last() throws, and the catch below
            // swallows it.
            if (requestFocus && index == data.size - if (data.last().isAdd) 2 else 1) {//如果是新增的edit获取焦点
                et.requestFocus()
                KeyboardUtils.showSoftInput(et)
                requestFocus = false
                et.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed at once so the check runs only for this one
                        // layout pass.
                        et.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (listTopOffset > 0) {
                            val location = IntArray(2)
                            et.getLocationOnScreen(location)
                            // This is the space left below the field, measured from the list top.
                            // If it is under 100dp, the listener is asked for 100dp.
                            val bottom = screenHeight - location[1] - listTopOffset
                            if (bottom < dp100) {
                                onKeyboardCoverListener?.invoke(dp100)
                            }
                        }
                    }
                })
            } else {
                et.clearFocus()
            }
        }catch (e:Exception){

        }

        btnDel.forbidAccessibility()
        btnDel.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // 800ms 内的重复点击忽略
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btnDel.getLastClickTime() > 800L || btnDel is Checkable) {
                    btnDel.setLastClickTime(currentTimeMillis)
                    // When the list was at the cap it had no add row, so one is appended again
                    // here.
                    data.remove(item)
                    if (data.lastOrNull()?.isAdd == false) {
                        data.add(VoteItemInputBean(true))
                    }
                    requestFocus = false
                    notifyDataSetChanged()
                    // Callers are told after the list has already been rebound.
                    onItemRemoved?.invoke(item)
                }
            }
        })
        btnAdd.forbidAccessibility()
        btnAdd.setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                // 800ms 内的重复点击忽略
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btnAdd.getLastClickTime() > 800L || btnAdd is Checkable) {
                    btnAdd.setLastClickTime(currentTimeMillis)
                    // The add row is moved behind the new empty option. With 49 options, the size
                    // becomes 50, which is not below maxCount, so the add row is dropped and no
                    // more options can be added.
                    data.remove(item)
                    data.add(VoteItemInputBean(false))
                    if (data.size < maxCount) {
                        data.add(item)
                    }
                    requestFocus = true
                    notifyDataSetChanged()
                }
            }
        })

    }
}
