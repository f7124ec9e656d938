package com.calnevio.base.selection

import android.graphics.PointF

class Cursor {
    var row: Int = 0
    var column: Int =0
    var point: PointF= PointF()
    fun reset(){
        row=0
        column=0
        point.x=0f
        point.y=0f
    }


    fun copy():Cursor{
        val cursor = Cursor()
        cursor.row=row
        cursor.column=column
        cursor.point.x=point.x
        cursor.point.y=point.y
        return cursor
    }

    fun isAtOrigin(): Boolean {
        if(row!=0|| column!=0|| point.x!=0f|| point.y!=0f){
            return false
        }
        return true
    }

}
