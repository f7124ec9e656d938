/*
 * Label name lab as a multi-type adapter item; itemType defaults to 0.
 */
package com.calnevio.conversation.ui.label

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LabelsSet(var lab: String = "", override val itemType: Int = 0) : MultiItemEntity
