package com.dorlarix.basic.emotion

/**
 * Creates the initially empty list of sorted emotions.
 */
internal object SortedEmotionsFactory : () -> ArrayList<Emotion> {
    /**
     * Every call returns a new empty list, so callers never share one.
     */
    override fun invoke(): ArrayList<Emotion> = ArrayList<Emotion>()
}
