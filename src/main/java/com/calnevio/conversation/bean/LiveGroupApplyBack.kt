/*
 * Data class holding two mutable flags: isVef defaults false, answerQuestionFail defaults true.
 */
package com.calnevio.conversation.bean

data class LiveGroupApplyBack(

    var isVef:Boolean = false,

    var answerQuestionFail:Boolean =true,



   )
