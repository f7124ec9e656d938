/*
 * Holds one non-null Hall.missionfinisheventRes value in the read-only property
 * missionFinishEventRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateTaskRewardSucceedEvent(val missionFinishEventRes: Hall.missionfinisheventRes)
