/*
 * Binds each ChatSecretListBean into an item_chat_secret row: it tints the icon by row position,
 * shows the password with its member count, and passes taps on the row or its delete button to
 * callbacks the caller sets. Both tap paths share one debounce: a tap within 800 ms of the last
 * one recorded on that same view is dropped, unless the view is Checkable. A null secretPwd
 * reaches callbacks and the label as an empty string.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.ChatSecretListBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

class ChatSecretAdapter :
    BaseQuickAdapter<ChatSecretListBean,BaseViewHolder>(R.layout.item_chat_secret)  {
    // 添加点击监听器
    var onPwdClick: ((secretPwd :String) -> Unit)? = null
    /**
     * Receives hasSecretGroup as true whenever memberNum is above zero, plus the row's
     * layoutPosition read when the tap happens.
     */
    var onDeleteClick: ((secretPwd :String,hasSecretGroup:Boolean,position :Int) -> Unit)? = null

    private val bgResIds = intArrayOf(
        R.drawable.bg_corners_orange_10dp,
        R.drawable.bg_corners_pink_10dp,
        R.drawable.bg_corners_green_10dp,
        R.drawable.bg_corners_blue_10dp
    )


    private fun setIconBackground(imageView: ImageView, position: Int) {
        // Modulo cycles the four backgrounds by row: position 5 gives 5 % 4 = 1, the pink one.
        imageView.setBackgroundResource(bgResIds[position % bgResIds.size])
    }

    override fun convert(holder: BaseViewHolder, item: ChatSecretListBean) {

        val imageView = holder.getView<ImageView>(R.id.ivChatSecretIcon)
        // Position is read at bind time, so colours follow row order and a row keeps its colour
        // until rebound.
        setIconBackground(imageView,holder.layoutPosition)

        val pwd = holder.getView<AppCompatTextView>(R.id.tvChatSecretPwd)
        setCountText(pwd, item.secretPwd ?: "", item.memberNum)

        val delete = holder.getView<View>(R.id.btnDelete)
        forbidAccessibility(delete)
        // layoutPosition is read inside the listener, so the callback gets the row's position at
        // tap time rather than at bind time.
        delete.setOnClickListener {
            // Debounce example: last recorded tap at 1000 ms, tap at 1500 ms gives 500, not above
            // 800, so it is ignored and nothing is stored; a tap at 1900 ms gives 900 and passes.
            val currentTime = System.currentTimeMillis()
            // 检查当前时间和上次点击事件的时间间隔是否小于阈值
            if (currentTime - getLastClickTime(delete) > 800 || delete is Checkable) {
                // 更新上次点击事件的时间
                setLastClickTime(delete, currentTime)
                // 执行点击事件处理逻辑
                onDeleteClick?.invoke(item.secretPwd ?: "",item.memberNum > 0,holder.layoutPosition)

            }
        }
        val itemView = holder.itemView
        forbidAccessibility(itemView)
        itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 检查当前时间和上次点击事件的时间间隔是否小于阈值
            if (currentTime - getLastClickTime(itemView) > 800 || itemView is Checkable) {
                // 更新上次点击事件的时间
                setLastClickTime(itemView, currentTime)
                // 执行点击事件处理逻辑
                onPwdClick?.invoke(item.secretPwd ?: "")

            }
        }

    }
    private fun setCountText(quantityText: AppCompatTextView, secretPwd: String,memberNum: Int) {
        // The person_count_def string takes the password and the member count as its two format
        // arguments, in that order.
        quantityText.text = UiUtil.instance.getFormattedString(R.string.person_count_def,secretPwd, memberNum)
    }
}
