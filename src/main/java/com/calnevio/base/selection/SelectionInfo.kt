package com.calnevio.base.selection

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class SelectionInfo {
    var start:Cursor
    var end:Cursor
    var text:CharSequence
    init {
        start=Cursor()
        end=Cursor()
        text=""
    }
    fun reset() {
        start.reset()
        end.reset()
        text=""
    }

    fun copy():SelectionInfo{
        val selectionInfo = SelectionInfo()
        selectionInfo.start =start.copy()
        selectionInfo.end = end.copy()
        if(text is Spanned){
            selectionInfo.text = SpannableString(text)
        } else{
            selectionInfo.text=text
        }
        return selectionInfo
    }


    fun isEmpty(): Boolean {
        if(start.isAtOrigin()&&end.isAtOrigin()&&TextUtils.isEmpty(text)){
            return true
        }
        return false
    }
}
