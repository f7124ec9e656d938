/*
 * Shows a topic's admins as a row of small round avatars. setMembers clears the current children
 * and parses the admins text as JSON into TopicMem entries. It then adds one 20 dp square avatar
 * per entry in list order, and each avatar after the first is pulled 5 dp to the left so it
 * overlaps its neighbour.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calnevio.base.bean.serialize.TopicMem
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.im.PbGroupCircle

class TopicMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 20 dp converted to pixels once, on first use.
     */
    val size by lazy {
        SizeUtils.dp2px(20F)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setMembers(topic: PbGroupCircle.Topic?) {
        removeAllViews()
        // A null topic or empty admins leaves the view empty, because the children were already
        // removed.
        val admins = topic?.admins ?: return
        if (admins.isEmpty()) {
            return
        }
        // Parsing and view building run inside tryLogged. Views added before a failure stay
        // attached.
        tryLogged {
            val mems: List<TopicMem> = GsonUtils.fromJson(
                admins,
                object : TypeToken<List<TopicMem>>() {}.type
            )
            mems.forEachIndexed { index, topicMem ->
                val avatarView = RoundedImageView(context).apply {
                    isOval = true
                    SimpleUtils.instance.loadAvatar(
                        this@TopicMemberView.context,
                        topicMem.avatar ?: "",
                        topicMem.name ?: "",
                        this,
                        topicMem.uid
                    )
                }
                // The avatar is added first so that it picks up the parent's default params, which
                // LinearLayout supplies as margin params for the cast below.
                addView(avatarView)
                (avatarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // avatars after the first overlap the previous one slightly
                    if (index > 0) {
                        marginStart = UiUtil.instance.dpToPx(-5f)
                    }
                    width = size
                    height = size
                    avatarView.layoutParams = this
                }
            }
        }
    }
}
