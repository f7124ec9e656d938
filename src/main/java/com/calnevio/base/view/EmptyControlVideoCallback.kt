package com.calnevio.base.view

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.calnevio.base.view.wight.EmptyControlVideo

/**
 * Shows or hides the video's start icon on player callbacks; the other callbacks do nothing.
 */
open class EmptyControlVideoCallback constructor(private val videoView: EmptyControlVideo) :
    GSYSampleCallBack() {

    override fun T(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.GONE
    }

    override fun J0(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.GONE
    }

    override fun y(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    override fun x(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    override fun c0(url: String?, vararg objects: Any?) {
        videoView.ivStart.visibility = View.VISIBLE
    }

    override fun B(url: String?, vararg objects: Any?) {

    }

    override fun O2(url: String?, vararg objects: Any?) {

    }

    override fun v0(url: String?, vararg objects: Any?) {

    }

    override fun O1(url: String?, vararg objects: Any?) {

    }

    override fun L(url: String?, vararg objects: Any?) {

    }

    override fun Z1(url: String?, vararg objects: Any?) {

    }

    override fun r(url: String?, vararg objects: Any?) {

    }

    override fun f3(url: String?, vararg objects: Any?) {

    }

    override fun J3(url: String?, vararg objects: Any?) {

    }

    override fun V(url: String?, vararg objects: Any?) {

    }

    override fun g0(url: String?, vararg objects: Any?) {

    }

    override fun I2(url: String?, vararg objects: Any?) {

    }

    override fun o1(url: String?, vararg objects: Any?) {

    }

    override fun z1(url: String?, vararg objects: Any?) {

    }

    override fun k0(url: String?, vararg objects: Any?) {

    }

    override fun e1(url: String?, vararg objects: Any?) {

    }

    override fun C2(url: String?, vararg objects: Any?) {

    }

    override fun j2(url: String?, vararg objects: Any?) {

    }
}
