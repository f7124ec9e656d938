/*
 * Holds a map's size, its points and the lines joining them, and finds points by ID.
 */
package com.fennenex.lib_ganghood.model

data class JhMapData(var width: Int = 0,//对象宽度
                     var height: Int = 0,//对象高度
                     var data: List<JhMapText>? = null,//地图数据
                     var lines: List<JhMapLines>? = null,//地图连接线
) {



    fun getPointById(id:String):JhMapText{
        var jhMapText = JhMapText()
        if (data.isNullOrEmpty()){
            return jhMapText
        }
        // Returns the first point whose ID matches; on null, empty or no match it returns a fresh
        // default JhMapText, never null.
        data?.forEach {
            if(it.ID ==id){
                return it
            }
        }


        return jhMapText

    }
}
