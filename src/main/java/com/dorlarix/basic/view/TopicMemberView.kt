/*
 * Shows a topic's admins as a horizontal strip of small round avatars that overlap a little.
 * setMembers parses the topic's admins JSON into TopicMem entries and adds one oval image per
 * entry. Each image is sized after it is attached, once its layout params exist.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.bean.serialize.TopicMem
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroupCircle

class TopicMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val size: Int by lazy { SizeUtils.dp2px(20F) }

    init {
        orientation = HORIZONTAL
    }


    fun setMembers(topic: PbGroupCircle.Topic?) {
        // Clearing first means a null topic or empty admins leaves the strip empty, not showing
        // older avatars.
        removeAllViews()
        topic ?: return
        val admins = topic.admins
        if (admins.isNullOrEmpty()) return

        tryLogOnly {
            val members = GsonUtils.fromJson<List<TopicMem>>(admins, object : TypeToken<List<TopicMem>>() {}.type)
            members.forEachIndexed { index, topicMemberView ->
                val imageView = RoundedImageView(context)

                imageView.isOval = true

                BasicInvoke.instance.call.setUserAvatar(
                    context,
                    topicMemberView.avatar ?: "",
                    topicMemberView.name ?: "",
                    imageView,
                    topicMemberView.uid,
                    true
                )
                // addView gives the child LinearLayout params, a MarginLayoutParams subclass, so
                // the cast below holds.
                addView(imageView)

                (imageView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    if (index > 0)
                        // Each avatar after the first overlaps its neighbour by 5dp, so three
                        // avatars span 20+15+15 = 50dp.
                        marginStart = UiUtil.instance.dpToPx(-5f)

                    width = size
                    height = size

                    imageView.layoutParams = this
                }
            }
        }
    }

}
