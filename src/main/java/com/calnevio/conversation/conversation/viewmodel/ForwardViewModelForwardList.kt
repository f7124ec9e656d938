/*
 * Supplies a new, empty ArrayList of SelectedUser on each invoke call, with nothing shared between
 * calls.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.SelectedUser

private object ForwardViewModelForwardList : kotlin.jvm.functions.Function0<kotlin.collections.MutableList<com.calnevio.base.bean.SelectedUser>> {
    override fun invoke(): MutableList<SelectedUser> = ArrayList<SelectedUser>()
}
