package com.calnevio.moment

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.model.bean.serialize.MomentBean

/**
 * 动态上的操作（打招呼）
 */
class MomentActionHelper {

    /**
     * 打开打招呼页面，向动态的作者打招呼
     */
    fun sendSayHi(activity: Activity, moment: MomentBean) {
        ARouter.getInstance().build("/moment/SayHiActivity")
            .withInt("say_hi_entertype", 0)
            .withLong("say_hi_mom_id", moment.id)
            .withLong("say_hi_tid", moment.uid)
            .navigation(activity)
    }

    /**
     * Called when the screen is destroyed; the helper holds nothing that needs freeing.
     */
    fun release() {
    }
}
