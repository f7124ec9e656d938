/*
 * Hands the member-count lookup for the given group ids to GroupQuerier.
 */
package com.calnevio.base.proxy

internal suspend fun queryGroupCounts(gids: LongArray) = GroupQuerier.queryGroupMemberCounts(gids)
