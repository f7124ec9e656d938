/*
 * Wraps a list of title detail records and adds no logic of its own.
 */
package com.fennenex.lib_ganghood.model

data class TitleModel(
    val data: List<TitleDetailData>
)
