/*
 * Binds banner entries to full-size, centre-cropped image pages: onCreateHolder builds a bare
 * ImageView per page, and onBindView loads the entry's image into it and makes a tap open the
 * entry's url. showMargin adds 16dp side margins and passes 15 instead of 0 as the last loading
 * argument.
 */
package com.calnevio.base.banner

import android.app.Activity
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.BannerAdBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(
    private val activity: Activity,
    data: MutableList<BannerAdBean>? = null,
    private val showMargin: Boolean = false
) : BannerAdapter<BannerAdBean, BannerImageAdapter.ImageHolder>(data) {

    override fun onBindView(holder: ImageHolder?, data: BannerAdBean?, position: Int, size: Int) {
        // A null holder is skipped; a null entry still binds, with an empty path and url.
        if (holder == null) return
        val path = data?.imgPath ?: ""
        SimpleUtils.loadImage(activity, path, holder.imageView, false, false, if (showMargin) 15 else 0)
        holder.imageView.forbidAccessibility()
        // The handler uses the data captured at this bind, so a tap opens the url of the entry
        // last bound here.
        holder.imageView.singleClick {
            ArouterUtils.openWebPage(data?.url ?: "")
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        return ImageHolder(
            ImageView(parent!!.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    if(showMargin) {
                        setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                    }
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView.
         */
        val imageView: ImageView = view as ImageView
    }
}
