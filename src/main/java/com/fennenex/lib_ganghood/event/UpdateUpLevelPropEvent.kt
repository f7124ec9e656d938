/*
 * Holds one non-null Hall.quicksRes value in the read-only property msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateUpLevelPropEvent(val msgResponse: Hall.quicksRes)
