/*
 * Property delegate that reads and writes a value under key in the MMKV store named by holderId
 * through MMKVUtils, returning defaultValue when nothing is stored.
 */
package com.fennenex.lib_ganghood.tools

import com.calnevio.utils.common.MMKVUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

 open class KVPreference<T>(
    private val key: String,
    private val defaultValue: T,
    private val holderId: String = "fennenex_module_jh"
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return MMKVUtils.getValue(holderId, key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        MMKVUtils.encodeWithId(holderId,key,value as Any)
    }
}
