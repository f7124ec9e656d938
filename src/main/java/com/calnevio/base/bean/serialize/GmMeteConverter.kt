package com.calnevio.base.bean.serialize

/**
 * Implementations are parsed from GmMeta.content, and convertMeta wraps them back into a GmMeta.
 */
interface GmMeteConverter {
    /**
     * Serializes this converter.
     *
     * @return the serialized string
     */
    fun serialize(): String

    /**
     * Formats the content for display in the UI.
     *
     * @return the formatted content
     */
    fun formatUiContent(): String

    /**
     * Converts this to a gm meta.
     *
     * @return the gm meta
     */
    fun convertMeta(): GmMeta
}
