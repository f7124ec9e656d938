package com.calnevio.base.view.et.handler

/**
 * Range inside CJK Unified Ideographs; only meaningful within a character class.
 */
class ChineseFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "\\u4E00-\\u9FA5"
    }
}
