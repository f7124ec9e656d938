/*
 * Supplies a new, empty Emotion list each time it is invoked.
 */
package com.calnevio.base.emotion

internal object SortedEmotionsProvider : () -> ArrayList<Emotion> {

    override fun invoke(): ArrayList<Emotion> {
        return ArrayList()
    }
}
