package com.calnevio.fetcher.enums

/**
 * Why a download failed; [NONE] while it has not.
 */
enum class Errors {
    NONE,
    /** The server answered with a status outside 2xx, or ignored a byte range it was asked for. */
    HTTP_ERROR,
    /** The connection or the file write failed. */
    IO_ERROR,
    /** Any other fault, such as a malformed url. */
    UNKNOWN,
    /** The request came to a fetcher that was already closed. */
    FETCHER_CLOSED
}
