/*
 * Holds a read-only map from String keys to values of any type, fixed when the instance is
 * created.
 */
package com.fennenex.lib_ganghood.event

class TranslateInfoSucceedEvent(val translateInfo: Map<String, Any>)
