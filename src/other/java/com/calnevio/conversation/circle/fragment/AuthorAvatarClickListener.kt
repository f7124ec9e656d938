/*
 * Debounced click handler for a post author's avatar in CircleVideoFragment. It opens that
 * author's stranger page through ArouterUser, but only when the fragment's view model holds a post
 * that is not anonymous.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.wight.ConversationAvatarView

class AuthorAvatarClickListener(private val target: View, private val interval: Long,private val fragment:CircleVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            (target as ConversationAvatarView).apply {
                fragment.apply {
                    // With no loaded post, or with an anonymous one, the click is used up by the
                    // debounce but opens nothing.
                    if (vm.circleDynamic != null && !vm.circleDynamic!!.isAnonymous) {
                        // An author without a user object is opened with uid 0.
                        ArouterUser
                            .openStrangerPageFor(vm.circleDynamic!!.user?.uid ?: 0L, 547)
                    }
                }
            }
        }
    }

}
