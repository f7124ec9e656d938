/*
 * Declares an empty singleton object that has no members.
 */
package com.calnevio.base.work.paging

object PagingUtils
