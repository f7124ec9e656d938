/*
 * Acts as a no-argument factory that builds a new EmojiFragment on every invocation.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.conversation.circle.fragment.EmojiFragment

internal object CircleDynamicDetailBaseActivityEmojiFragment2 : () -> EmojiFragment {
    public override operator fun invoke(): EmojiFragment = EmojiFragment()
}
