/*
 * Pairs an optional BottleListTable row with the BottleChangeType applied to it.
 */
package com.calnevio.base.model.bean.serialize

import com.calnevio.base.database.entity.BottleListTable

data class BottleChatEvent(val bottleDb: BottleListTable?, val type: BottleChangeType)
