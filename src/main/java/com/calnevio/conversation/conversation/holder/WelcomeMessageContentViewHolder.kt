/*
 * Shows the welcome notification row. On each bind, after the parent bind, it turns off
 * accessibility for the whole row and sets a single-click handler that opens a fixed web page
 * through ArouterUtils. It then shows exactly one of two layouts, depending on the message's
 * welcomeIsSecret flag. initViews must run before bind so that both lateinit layouts are found.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import android.widget.LinearLayout
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import kotlinx.coroutines.CoroutineScope

@ConversationGeneralLayout("holder_welcome_message_content_layout")
@ConversationClickable(true, false)
@ConversationContentType([50002])
class WelcomeMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope,
) : NotificationMessageViewHolder(glideManager, itemView, coroutineScope) {

    private lateinit var normalWelcomeLayout: LinearLayout
    private lateinit var secretWelcomeLayout: LinearLayout

    /**
     * Looks up both alternative layouts once, so bind only has to switch their visibility.
     */
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        normalWelcomeLayout = itemView.findViewById(R.id.llNormalWelcome)
        secretWelcomeLayout = itemView.findViewById(R.id.llSecretWelcome)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        // Accessibility is turned off and the click handler is set again on every bind, because
        // the view holder is reused for different rows.
        itemView.forbidAccessibility()
        itemView.singleClick {
            ArouterUtils.instance.openWebPage("https://app.example/safe/home.html")
        }
        // A secret welcome message hides the normal layout and shows the secret one; any other
        // message shows the normal layout and hides the secret one.
        if (payload.message.welcomeIsSecret) {
            normalWelcomeLayout.visibility = View.GONE
            secretWelcomeLayout.visibility = View.VISIBLE
        } else {
            normalWelcomeLayout.visibility = View.VISIBLE
            secretWelcomeLayout.visibility = View.GONE
        }
    }

}
