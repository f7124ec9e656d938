/*
 * Creates a new MutableLiveData for an InfoModifyBean on each invoke, starting with no value set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.InfoModifyBean

internal object LdCanModifyByCardFactory : Function0<MutableLiveData<InfoModifyBean>> {
    override fun invoke(): MutableLiveData<InfoModifyBean> {
        return MutableLiveData<InfoModifyBean>()
    }

}
