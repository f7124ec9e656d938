/*
 * Implements the address click listener with both callbacks returning Unit, so address and close
 * clicks are ignored.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.view.wight.AddressView

class CircleDynamicDetailBaseActivityInitEvent6 internal constructor() : AddressView.OnAddressClickListener {
    override fun onAddressClick() = Unit

    override fun onCloseClick() = Unit
}
