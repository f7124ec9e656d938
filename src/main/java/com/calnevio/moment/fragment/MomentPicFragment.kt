package com.calnevio.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.utils.SimpleUtils

/**
 * 动态大图预览的一页，图片来自参数 "picBean"；点击关闭预览
 */
class MomentPicFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Without "picBean" the page stays empty.
        arguments?.getParcelable<MomentBean.PicBean>("picBean")?.let {
            SimpleUtils.loadImage(inflater.context, it.picPath, imageView)
        }
        imageView.setOnClickListener { activity?.finish() }
        return imageView
    }
}
