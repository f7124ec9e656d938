/*
 * Receives the outcome of the service config load and forwards it to the view model. A ViewError
 * is posted unchanged to ldError. A loaded config is first handed to updatePrettyNumConfig, and
 * only then is ldConfigLoaded posted true.
 */
package com.calnevio.user.vm

import com.calnevio.base.model.bean.serialize.PrettyNumConfigBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.viewmodel.ViewError

/**
 *@describe  靓号配置获取回调
 */
class PrettyNumVMObtainPrettyNumConfigListener(private val vm: PrettyNumVM) : ServiceConfigProxy.OnServiceConfigListener<PrettyNumConfigBean> {

    override fun onError(viewError: ViewError) {
        vm.ldError.postValue(viewError)
    }

    override fun onConfigLoaded(config: PrettyNumConfigBean) {
        vm.updatePrettyNumConfig(config)
        vm.ldConfigLoaded.postValue(true)
    }
}
