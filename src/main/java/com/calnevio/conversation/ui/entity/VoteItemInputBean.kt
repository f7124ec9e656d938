/*
 * Holds one input row of a vote editor: whether it is the row that adds a new option, the text
 * typed into it, and a tag. Equality and hashing cover all three fields, so rows with identical
 * text stay distinct while their tags differ.
 */
package com.calnevio.conversation.ui.entity

/**
 * UI投票信息
 * @param isAdd          是否可添加新投票项
 * @param inputStr       输入框内容
 * @param tag            标志
 * */
class VoteItemInputBean(
    var isAdd: Boolean = false,
    var inputStr: String = "",
    val tag: Long = System.nanoTime(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteItemInputBean) return false

        if (isAdd != other.isAdd) return false
        if (inputStr != other.inputStr) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isAdd) 1 else 0
        result = 31 * result + inputStr.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoteItemInputBean(isAdd=$isAdd, inputStr=$inputStr, tag=$tag)"
    }
}
