/*
 * Declares an empty singleton object with no state and no methods.
 */
package com.calnevio.base.database

object DbCopier
