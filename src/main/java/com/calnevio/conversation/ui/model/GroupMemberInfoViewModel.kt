/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.viewmodel.BaseViewModel

class GroupMemberInfoViewModel : BaseViewModel()
