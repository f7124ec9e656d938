/*
 * Routes notification-center entries to three item providers by each entity's friendDb and
 * registers the child views whose clicks the adapter reports.
 */
package com.calnevio.conversation.ui.notice.adapter

import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class NoticeNewAdapter : BaseProviderMultiAdapter<NotificationCenterEntity>() {
    companion object {
        //我添加其他人
        const val ME_ADD_OTHER = 2

        //其他人添加我
        const val OTHER_ADD_ME = 0

        //其他人添加我 处理模块
        const val OTHER_ADD_ME_HANDLE = 1
    }

    init {
        //设置需要响应的点击事件id
        addChildClickViewIds(R.id.imgHead,R.id.tvIgnore,R.id.tvAccept)
        // Each provider's itemViewType must match a value getItemType returns; MeAddOtherProvider
        // declares 2.
        addItemProvider(AddMeProvider())
        addItemProvider(AddMeHandleProvider())
        addItemProvider(MeAddOtherProvider())
    }

    override fun getItemType(data: List<NotificationCenterEntity>, position: Int): Int {
        data[position].friendDb.run {
            val item = data[position]
            val status = item.friendDb!!.status
            // friendDb must be non-null. fid > 0 with status 0 gives 0; status 2, 3 or 4 gives 1;
            // any other status gives -1. A fid of 0 or below gives 2. Example: fid 7 with status 3
            // gives 1.
            return if (item.friendDb!!.fid > 0L) {
                //别人添加我的
                when (status) {
                    0 -> {
                        //别人添加我等待验证
                        OTHER_ADD_ME
                    }

                    2, 3, 4 -> {
                        OTHER_ADD_ME_HANDLE
                    }

                    else -> -1
                }
            } else {
                //我添加别人的
                ME_ADD_OTHER
            }
        }

    }

}
