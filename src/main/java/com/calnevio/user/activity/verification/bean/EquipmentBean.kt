/*
 * One selectable equipment row; isChecked changes whenever the row is tapped.
 */
package com.calnevio.user.activity.verification.bean

data class EquipmentBean(val name: String = "", var isChecked: Boolean = false)
