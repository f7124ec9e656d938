/*
 * Observes string-and-moment pairs and ignores every update it receives.
 */
package com.calnevio.moment.act

import androidx.lifecycle.Observer
import com.calnevio.base.model.bean.serialize.MomentBean

object MomentStatusObserver : Observer<Pair<String, MomentBean>> {
    override fun onChanged(result: Pair<String, MomentBean>?) {}
}
