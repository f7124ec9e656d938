/*
 * Posts to errorLiveData a ViewError with code -91 and the message toErrorMessage builds from
 * cause.
 */
package com.calnevio.conversation.ui.label

import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

internal fun FriendsLabelsViewModel.guideFriendFromGroupError(cause: Throwable) =
    postLiveDataValue(this.errorLiveData, ViewError(errorCode = -91,
        this.toErrorMessage(cause = cause)))
