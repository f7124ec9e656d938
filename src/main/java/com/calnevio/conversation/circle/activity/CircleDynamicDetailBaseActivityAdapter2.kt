/*
 * Acts as a no-argument factory that returns a new GroupCircleCommentAdapter each time it is
 * invoked.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.conversation.circle.adapter.GroupCircleCommentAdapter

internal object CircleDynamicDetailBaseActivityAdapter2 : () -> GroupCircleCommentAdapter {
    public override operator fun invoke(): GroupCircleCommentAdapter = GroupCircleCommentAdapter()
}
