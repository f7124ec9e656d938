package com.calnevio.base.utils.bubble

/**
 * Detaches the shared listener from the bubble fetcher, closes it and drops the instance.
 */
internal object UnfreezeFetcher : () -> Unit {
    /**
     * The listener is removed before close, so closing raises no bubble callbacks; the next
     * startTask creates a new fetcher.
     */
    override fun invoke() {
        BubbleFileFetcher.fetcher?.removeListener(BubbleFileFetcher.fetcherListener)
        BubbleFileFetcher.fetcher?.close()
        BubbleFileFetcher.fetcher = null
    }
}
