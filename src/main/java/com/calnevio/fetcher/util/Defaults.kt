package com.calnevio.fetcher.util

import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.enums.Status

/** The status of a download made from a request, before it is enqueued. */
val defaultStatus = Status.NONE

/** The error of a download that has not failed. */
val defaultNoError = Errors.NONE
