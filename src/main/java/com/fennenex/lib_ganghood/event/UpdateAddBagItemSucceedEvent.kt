/*
 * Holds one non-null Hall.addbagitemRes value in the read-only property data, set at construction.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateAddBagItemSucceedEvent(val data: Hall.addbagitemRes)
