/*
 * Holds one non-null Hall.refreshcdRes value in the read-only property refreshCdRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdatePropCdEvent(val refreshCdRes: Hall.refreshcdRes)
