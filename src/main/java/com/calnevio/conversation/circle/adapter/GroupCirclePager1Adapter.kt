/*
 * Pages through a post's pictures, creating one center-cropped ImageView per page and sizing its
 * height from the picture's stored dimensions. A picture's bitmap is cached on the CirclePicture
 * itself. Once a load finishes, the bitmap is stored there, and later instantiations of that page
 * reuse it while it is not recycled. Single and double taps go to the listener, which is read at
 * tap time, so setting it after pages exist still takes effect.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.file.filehandler.BatDownload
import com.calnevio.file.filehandler.OnImageReadyListener
import com.dorlarix.basic.ext.setOnSingleDoubleClick
import com.dorlarix.basic.utils.UiUtil

class GroupCirclePager1Adapter(private val pictures: List<CirclePicture>) : PagerAdapter() {

    var listener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        fun onItemClick(pic: CirclePicture, position: Int,view: View)
        fun onItemLongClick(friends: CirclePicture, position: Int)
    }
    fun setPicClickListener(listener: OnItemClickListener?){
        this@GroupCirclePager1Adapter.listener = listener
    }

    fun findPicture(path: String) = pictures.find { it.path == path }

    override fun instantiateItem(container: ViewGroup, position: Int) : Any {
        val pictureSet = pictures[position]
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        container.addView(imageView)

        // addView has already supplied default layout params, so lp can be edited in place.
        val lp = imageView.layoutParams
        if(pictureSet.size == null || pictureSet.size?.w == 0 ||  pictureSet.size?.h == 0){
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imageView.layoutParams = lp
        }else{
            // Height is screen width times h/w, capped at 1.33. On a 1080-px screen, a 1000×500
            // picture gets 540 px, and a 1000×2000 picture gets 1436 px instead of 2160.
            var maxPer = ((pictureSet.size?.h ?: 0).toFloat() / (pictureSet.size?.w ?: 0))
            if(maxPer > 1.33f){
                maxPer = 1.33f
            }
            lp.height = (maxWidth * maxPer).toInt()
            imageView.layoutParams = lp
        }


        if (pictureSet.bitmap != null && !pictureSet.bitmap!!.isRecycled) {
            imageView.setImageBitmap(pictureSet.bitmap)

        } else {
            SimpleUtils.loadImage(container.context, pictureSet.path, imageView, listener = object : OnImageReadyListener {
                override fun onImageReady(data: BatDownload?, isDownload: Boolean) {
                    applyDownloadedBitmap(pictureSet, data, isDownload)
                }
            })
        }

        imageView.setOnSingleDoubleClick(
           onSingleClick = { listener?.onItemClick(pictureSet, position,imageView) },
           onDoubleClick = { listener?.onItemLongClick(pictureSet, position) }
        )


        return imageView
    }

    private val maxWidth by lazy { UiUtil.getScreenWidth(UiUtil.getAppContext()) }



    private fun applyDownloadedBitmap(
        pic: CirclePicture,
        download: BatDownload?,
        fromCache: Boolean
    ) {
        // Storing the result lets the next instantiation of this page skip loading; a null
        // download clears the cached bitmap.
        pic.bitmap = download?.bitmap
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount() = pictures.size

    /**
     * instantiateItem returns the ImageView itself, so an identity comparison matches each page to
     * its view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
}
