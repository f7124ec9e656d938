/*
 * Subclassing Guava's TypeToken captures the generic type MutableList<Int> at runtime.
 */
package com.fennenex.lib_ganghood.ui.model

import com.google.common.reflect.TypeToken

class OldThingsTypeToken : TypeToken<MutableList<Int>>() {
}
