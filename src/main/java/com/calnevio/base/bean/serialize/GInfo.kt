/*
 * Mutable group entry state: help flag, count, optional group row, disabled flag.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.GroupInfoTable

data class GInfo(var isHelp:Boolean=false,var count:Int=0, var gpinfo:GroupInfoTable?=null,var isDisable:Boolean=false)
