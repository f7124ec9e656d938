/*
 * Holds one received-bottle record as mutable fields with defaults, so an instance can be created
 * empty and filled in afterwards.
 */
package com.calnevio.base.model.bean.serialize

import com.dorlarix.im.PbBottle

import java.io.Serializable

//接瓶子记录
class BottleGetEntity: Serializable {
    var bottles: Bottle?=null
    var createdAt:Long=0//创建时间
    var id:Long=0//id
    var uid:Long=0//用户uid
    var type: PbBottle.BottleType= PbBottle.BottleType.NoneType//枚举
    var coupon:BottleCoupon?=null
}
