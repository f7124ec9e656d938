/*
 * Fragment whose whole view is a ConversationEmotionLayout built in code. Tapping an emotion
 * reports its name through the callback given to setSendCallback, with false as the first
 * argument. The other icon events only call the interface defaults. onPostInit and initListener
 * act on the layout only if onCreateView has already created it.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnevio.base.emotion.ConversationEmotionLayout
import com.calnevio.base.emotion.OnEmotionIconClickListener
import com.dorlarix.basic.emotion.Emotion
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.view.frag.BaseNoBindingFragment

class EmojiFragment : BaseNoBindingFragment() {
    private var emotionLayout: ConversationEmotionLayout? = null

    /**
     * Stays null until setSendCallback is called, so emotion taps before that are dropped.
     */
    private var sendCallback: ((Boolean, String) -> Unit)? = null

    fun setSendCallback(callback: (Boolean, String) -> Unit) {
        sendCallback = callback
    }

    override fun onPostInit() {
        super.onPostInit()
        // If emotionLayout is still null here, no listener is installed and taps report nothing.
        emotionLayout?.setupEmotions(object : OnEmotionIconClickListener {

            override fun onEmotionClick(emotion: Emotion) {
                sendCallback?.invoke(false, emotion.name)
            }

            override fun onEmotionLongClick(emotion: Emotion) {
                super.onEmotionLongClick(emotion)
            }

            override fun onDeleteButtonClicked() {
                super.onDeleteButtonClicked()
            }

            override fun onSendButtonClicked() {
                super.onSendButtonClicked()
            }

            override fun onPicEmotionClick(emotion: PicEmotion) {
                super.onPicEmotionClick(emotion)
            }

        }, false, 2048)
    }

    override fun initListener() {
        emotionLayout?.setSendButtonVisible(false)
        emotionLayout?.setTabLayoutVisible(false)
    }

    /**
     * Returns 0 because onCreateView builds and returns the view directly instead of inflating a
     * layout resource.
     */
    override fun getLayoutId(): Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        emotionLayout = ConversationEmotionLayout(requireContext())
        return emotionLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the layout's adapter on destroy. The emotionLayout reference itself is kept.
        emotionLayout?.resetAdapter()
    }
}
