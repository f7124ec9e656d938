/*
 * Carries an app key, event id, Basic and duration array, with equality overridden so the array
 * compares by content, not reference.
 */
package com.calnevio.data.hawkeye.data

data class Request(val appKey:String, val eid:Int, val base:Basic, val arrayDuration:Array<Long>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != Request::class.java) {
            return false
        }
        if (appKey != ((other) as Request).appKey) {
            return false
        }
        if (eid != ((other) as Request).eid) {
            return false
        }
        if (base != ((other) as Request).base) {
            return false
        }
        // Element-wise, so separate arrays holding equal durations still match.
        if (!arrayDuration.contentEquals(((other) as Request).arrayDuration)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashing consistent with the element-wise array check.
        return ((appKey.hashCode() * 31 + eid) * 31 + base.hashCode()) * 31 + arrayDuration.contentHashCode()
    }
}
