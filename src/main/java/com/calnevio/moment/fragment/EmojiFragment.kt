/*
 * Builds an emoji panel in code and passes its taps to the hosting CreateMomentActivity. An emoji
 * tap sends false with the emoji's name, and the delete key sends true with no text. Under any
 * other host activity, the safe casts drop the taps without an error.
 */
package com.calnevio.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnevio.base.emotion.ConversationEmotionLayout
import com.calnevio.base.emotion.OnEmotionIconClickListener
import com.calnevio.moment.act.CreateMomentActivity
import com.dorlarix.basic.emotion.Emotion

/**
 * 发布动态的表情面板：点击表情插入内容，删除键删去一个字符
 */
class EmojiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The panel is built directly from the context, so nothing is inflated and the container
        // is not used.
        val emotionLayout = ConversationEmotionLayout(requireContext())
        emotionLayout.setupEmotions(object : OnEmotionIconClickListener {
            override fun onEmotionClick(emotion: Emotion) {
                (activity as? CreateMomentActivity)?.onEmojiSelected(false, emotion.name)
            }

            // A delete tap is marked only by the true flag; the activity is not given any emoji
            // name.
            override fun onDeleteButtonClicked() {
                (activity as? CreateMomentActivity)?.onEmojiSelected(true, "")
            }
        }, false, 2048)
        // The panel has no send button and no tabs.
        emotionLayout.setSendButtonVisible(false)
        emotionLayout.setTabLayoutVisible(false)
        // The emotion layout itself becomes the fragment's root view.
        return emotionLayout
    }
}
