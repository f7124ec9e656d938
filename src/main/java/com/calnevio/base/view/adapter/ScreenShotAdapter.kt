/*
 * ScreenShotAdapter shows a list of image paths followed by an "add" tile, which appears only
 * while fewer than selectMax images are held. The add tile always sits at position
 * imagePaths.size, and binding uses the view type to choose between the add tile and an image
 * tile. A tap on the add tile calls onPhotoAction(true), a tap on delete removes that path and
 * calls onPhotoAction(false), and a tap on an image calls onItemClick. The adapter keeps the
 * caller's list by reference, so the caller and the adapter share it.
 */
package com.calnevio.base.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.SimpleUtils

class ScreenShotAdapter(
    private val mContext: Context,
    private val selectMax: Int = 6
) : RecyclerView.Adapter<ScreenShotAdapter.ViewHolder>() {

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_IMAGE = 2

    }

    /**
     * Receives true when the add tile is tapped and false after an image has been deleted.
     */
    var onPhotoAction: ((add: Boolean) -> Unit)? = null
    var onItemClick: ((position: Int) -> Unit)? = null


    private var imagePaths = ArrayList<String>()


    /**
     * Returns the live list, not a copy, so edits made through it skip adapter notifications.
     */
    fun getAdapterList(): ArrayList<String> {
        return imagePaths
    }

    fun setAdapterList(list: ArrayList<String>) {
        imagePaths = list
        notifyDataSetChanged()
    }


    fun getSize(): Int {
        return imagePaths.size
    }

    private fun isAddItem(position: Int): Boolean {
        // Both branches give imagePaths.size, so the add tile is the slot just after the last
        // image.
        return position == (if (imagePaths.size == 0) 0 else imagePaths.size)
    }


    override fun getItemCount(): Int {
        // With selectMax 6, four paths give five items (four images plus add), while six paths
        // give six items and no add tile.
        return if (imagePaths.size < selectMax) {
            imagePaths.size + 1
        } else imagePaths.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddItem(position)) {
            TYPE_ADD
        } else TYPE_IMAGE
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       if (getItemViewType(position) == TYPE_ADD) {
           holder.imageView.setImageResource(R.mipmap.btn_report_addimg)
           holder.imageView.forbidAccessibility()
           holder.imageView.setOnClickListener {
               val curTime = System.currentTimeMillis()
               val lastTime = it.getLastClickTime()
               // Ignores taps within 800 ms of this view's previous accepted tap, but Checkable
               // views always pass.
               if (curTime - lastTime > 800 || it is Checkable) {
                   it.setLastClickTime(curTime)
                   onPhotoAction?.invoke(true)
               }
           }
           holder.deleteGroup.visibility = View.INVISIBLE
       }else {
           holder.deleteGroup.visibility = View.VISIBLE
           holder.deleteView.forbidAccessibility()
           holder.deleteView.setOnClickListener {
               val curTime = System.currentTimeMillis()
               val lastTime = it.getLastClickTime()
               if (curTime - lastTime > 800 || it is Checkable) {
                   it.setLastClickTime(curTime)

                   tryLogged {
                       // Reads the position at tap time, because earlier deletions may have
                       // shifted it since binding.
                       val adapterPosition = holder.absoluteAdapterPosition
                       if (adapterPosition != RecyclerView.NO_POSITION &&
                           imagePaths.size > adapterPosition
                       ) {
                           imagePaths.removeAt(adapterPosition)

                           notifyItemRemoved(adapterPosition)
                           // A full list had no add tile; it comes back as the last tile.
                           if (imagePaths.size == selectMax - 1) notifyItemInserted(imagePaths.size)
                           // Rebinds from the removed slot onward. For example, removing index 1
                           // of four paths leaves three, so positions 1 to 3 are rebound,
                           // including the add tile.
                           notifyItemRangeChanged(adapterPosition, imagePaths.size)

                           onPhotoAction?.invoke(false)
                       }
                   }
               }
           }


           // Here position is always below imagePaths.size, because the add slot was handled
           // above.
           val path = imagePaths[position]
           SimpleUtils.loadImage(mContext, path, holder.imageView, false, true, 6)
           holder.itemView.forbidAccessibility()
           holder.itemView.setOnClickListener {
               val curTime = System.currentTimeMillis()
               val lastTime = it.getLastClickTime()
               if (curTime - lastTime > 800 || it is Checkable) {
                   it.setLastClickTime(curTime)
                   
                   onItemClick?.invoke(holder.adapterPosition)
               }
           }
       }
    }




    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.img_fiv)

        val dragText: AppCompatTextView = view.findViewById(R.id.tvDra)
        val deleteView: View = view.findViewById(R.id.view_del)
        val deleteGroup: Group = view.findViewById(R.id.del_group)

    }


    /**
     * Both view types inflate the same layout, and only binding tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_gv_filter_img,
            parent, false
        )
        return ViewHolder(view)
    }
}
