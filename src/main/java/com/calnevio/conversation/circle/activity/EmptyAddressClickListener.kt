/*
 * No-op AddressView.OnAddressClickListener: close and text clicks on the address view are both
 * ignored.
 */
package com.calnevio.conversation.circle.activity

import com.dorlarix.basic.view.wight.AddressView

class EmptyAddressClickListener:AddressView.OnAddressClickListener{
    override fun onCloseClick() {

    }

    override fun onTextClick() {

    }
}
