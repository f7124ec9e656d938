/*
 * Each implementation returns one fragment meant for a regex character class, and the return type
 * permits null.
 */
package com.calnevio.base.view.et.handler

interface IFilterHandler {

    /**
     * @return 正则表达式字符类中的一段（如 0-9、a-zA-Z）
     */
    fun getFilterPattern(): String?
}
