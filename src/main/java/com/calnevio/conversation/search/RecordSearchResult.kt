/*
 * Holds one record hit with its sender details; a sorted list of these puts the latest first.
 */
package com.calnevio.conversation.search

class RecordSearchResult: SearchResult(), Comparable<RecordSearchResult> {

    var count = 0

    var record: Any? = null

    var fromId: Long = 0L
    var anonymousHash: Long = 0L
    var midHash: Long = 0L


    var timestamp: Long = 0L
    var fromName: String = ""
    var fromAvatar: String = ""
    var batIdx: String = ""

    // Newest first
    override fun compareTo(other: RecordSearchResult): Int {
        // The arguments are swapped: with timestamps 200 and 100, the record at 200 compares as
        // smaller and sorts first.
        return other.timestamp.compareTo(this.timestamp)
    }
}
