/*
 * Holds one non-null Hall.currencyRes value in the read-only property currencyRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateCurrencySucceedEvent(val currencyRes: Hall.currencyRes)
