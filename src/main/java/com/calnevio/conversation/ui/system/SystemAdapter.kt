/*
 * Renders AnnouncementTable items in a RecyclerView with two layouts, a text-only row and a row
 * with an image. getItemViewType maps each item's type to 1, 2 or 0. onCreateViewHolder inflates
 * the image layout only for 2, and onBindViewHolder casts the holder to the matching class and
 * binds the item. Both holders show a relative time, title and content, turn off accessibility on
 * the row, and pass the item's url to onItemClickListener when it is non-empty. A tap within 800
 * ms of the last accepted tap on the same row is ignored unless the row view is Checkable.
 */
package com.calnevio.conversation.ui.system

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.DateUtil

class SystemAdapter(private val mContext: Context, private val mList: List<AnnouncementTable>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped item's url; while it is null, taps still pass the 800 ms check and
     * record their time, but nothing is reported.
     */
    var onItemClickListener: ((url: String) -> Unit)? = null

    /**
     * Computed once per adapter and reused by every image row: ScreenUtils.getScreenWidth() times 0.92, minus
     * SizeUtils.dp2px(60f), divided by 2.35. If d() gives 1080 and a(60f) gives 180, this is (993.6 -
     * 180) / 2.35 ≈ 346.2, which becomes 346 when truncated on bind.
     */
    private val mScreenW by lazy {
        LogUtils.d("图片宽度-->${ScreenUtils.getScreenWidth()}--${SizeUtils.dp2px(60f)}")
        (ScreenUtils.getScreenWidth() * 0.92 - SizeUtils.dp2px(60f)) / 2.35
    }


    /**
     * Derives the view type again from the item, so each cast matches the holder created for that
     * type: 1 and 0 use TextHolder, and 2 uses TextImgHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val textHolder = holder as TextHolder
                textHolder.bindData(mList[position])
            }

            2 -> {
                val textImgHolder = holder as TextImgHolder
                textImgHolder.bindData(mList[position])
            }

            0 -> {
                val textHolder = holder as TextHolder
                textHolder.bindData(mList[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 2 falls back to the text layout, which matches the 0 that
        // getItemViewType returns for unknown types.
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_system_notification_text, parent, false)
                return TextHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_system_notification_img, parent, false)
                return TextImgHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_system_notification_text, parent, false)
                return TextHolder(view)
            }
        }
    }


    override fun getItemCount(): Int {
        return if (mList.size > 0) mList.size else 0
    }

    /**
     * Only types 1 and 2 keep their own value; every other value, negatives included, becomes 0
     * and is drawn as a text row. For example, type 5 maps to 0 and gets a TextHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position].type) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            else -> {
                0
            }
        }
    }

    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        private var timeView: AppCompatTextView = itemView.findViewById(R.id.tvTime)

        private var titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)

        private var contentView: AppCompatTextView = itemView.findViewById(R.id.tvContent)

        private var urlView: AppCompatTextView = itemView.findViewById(R.id.tvUrl)


        /**
         * Runs on every rebind, so the click listener is replaced each time and always captures
         * the item currently shown.
         */
        fun bindData(item: AnnouncementTable) {
            timeView.text = DateUtil.formatRelativeDate(item.time)
            titleView.text = item.title
            contentView.text = item.content
            itemView.forbidAccessibility()
            itemView.setOnClickListener {
                var time = System.currentTimeMillis()
                // A tap counts only if more than 800 ms have passed since the last accepted tap
                // stored on the view. With an accepted tap at 1000 ms, a tap at 1500 ms is ignored
                // (500 ms) and one at 1900 ms is accepted (900 ms). A Checkable view skips the
                // check.
                if (time - itemView.getLastClickTime() > 800 || it is Checkable) {
                    itemView.setLastClickTime(time)
                    // The time is recorded even when the url is empty, so an empty-url tap still
                    // starts a new 800 ms window.
                    if (!item.url.isNullOrEmpty()) {
                        onItemClickListener?.invoke(item.url)
                    }
                }
            }

        }

    }


    inner class TextImgHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var timeView: AppCompatTextView = itemView.findViewById(R.id.tvTime)

        private var titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)

        private var contentView: AppCompatTextView = itemView.findViewById(R.id.tvContent)

        private var imageView: ImageView = itemView.findViewById(R.id.imgTip)

        fun bindData(item: AnnouncementTable) {
            //设置图片的高度
            val params = imageView.layoutParams
            // Every image row gets the same height, the lazily computed value truncated toward
            // zero by toInt.
            params.height = mScreenW.toInt()
            imageView.layoutParams = params

            timeView.text = DateUtil.formatRelativeDate(item.time)
            titleView.text = item.title
            contentView.text = item.content
            // The image is loaded after the view's height has been set.
            SimpleUtils.loadImage(mContext, item.image, imageView)

            itemView.forbidAccessibility()
            // Same debounce and url rule as TextHolder: more than 800 ms since the last accepted
            // tap, or a Checkable view, and only a non-empty url is passed on.
            itemView.setOnClickListener {
                var time = System.currentTimeMillis()
                if (time - itemView.getLastClickTime() > 800 || it is Checkable) {
                    itemView.setLastClickTime(time)
                    if (!item.url.isNullOrEmpty()) {
                        onItemClickListener?.invoke(item.url)
                    }
                }
            }

        }

    }

    companion object

}
