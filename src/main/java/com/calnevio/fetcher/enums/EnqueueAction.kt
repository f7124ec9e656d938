package com.calnevio.fetcher.enums

/**
 * What enqueue does with a download already held under the same id.
 */
enum class EnqueueAction {
    REPLACE_EXISTING
}
