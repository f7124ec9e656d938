/*
 * Holds a Hall.guidanceRes that may be null; callers must pass it explicitly.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateOperationGuideEvent(val guidanceRes: Hall.guidanceRes?)
