/*
 * Bundles device, app build, channel, network and account values; phoneFlags, accountFlags, uid
 * and gender stay mutable, with uid and gender defaulting to 0.
 */
package com.calnevio.data.hawkeye.data

data class Basic(val imei:String,
                 val appVersionName:String, val appVersionCode:Int, val channelId:String, val subChannelId:String,
                 val phoneModel:String,val manufacturer:String, val system:String, val sysVersion:String,
                 val network:String,
                 val service:String, var phoneFlags:Long, var accountFlags:Long,
                 var uid:Long = 0L, var gender:Int = 0)
