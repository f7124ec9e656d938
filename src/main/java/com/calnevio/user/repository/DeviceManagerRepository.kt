/*
 * Builds protobuf queries for the account's login devices, turns each into a request body and
 * sends it through the shared BatRetrofitClient service inside requestApi, which returns the
 * response object to the caller. Binding fills in this device's own id and device-info JSON.
 * Listing and removal take device ids from the caller, and the current-device lookup reuses the
 * list call and filters the result locally.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.blankj.utilcode.util.DeviceUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

class DeviceManagerRepository:BaseRepository() {


    /**
     * The caller's uid, sign, tm0, phone, email, body and validation type are sent unchanged; only
     * the device id and the UTF-8 device-info JSON are filled in here.
     */
    suspend fun bindNewDevice(uid:Long,sign: PbSign.Sign,tm0:Long,phone:String,email:String,body:ByteString,
                              type: PbUser.AddDeviceValidateType)=requestApi {
        BatRetrofitClient.instance.getService().addGuestLoginDevice(
            PbUser.UserDeviceInfoAddQuery.newBuilder()
                .setUid(uid)
                .setTm0(tm0)
                .setPhone(phone)
                .setDevid(DeviceUtils.getUniqueDeviceId())
                .setBody(body)
                .setDevinfo(ByteString.copyFromUtf8(FeatureUtil.getDeviceInfoJson()))
                .setEmail(email)
                .setValiType(type)
                .setSign(sign)
                .build()
                .toRequestBody()
        )
    }

    /**
     * All ids go into a single removal request, so an empty list still sends a request with no
     * ids.
     */
    suspend fun deleteDevices(list:List<String>)=requestApi {
        BatRetrofitClient.instance.getService().removeLoginDevice(PbUser.UserDeviceInfoRemoveQuery.newBuilder()
            .addAllDevids(list)
            .build()
            .toRequestBody())
    }

    /**
     * Skip and count are packed into a SkipCountDesc, so skip 20 with count 10 asks for the ten
     * entries after the first 20.
     */
    suspend fun obtainDeviceList(skip:Int,count:Int,devid:String)=requestApi {
        BatRetrofitClient.instance.getService().listLoginDevices(PbUser.UserDeviceInfoListQuery.newBuilder()
            .setDevid(devid)
            .setLimit(
                PbTypes.SkipCountDesc.newBuilder()
                .setCount(count)
                    .setSkip(skip)
                    .build()
            )
            .build()
            .toRequestBody())
    }
    /**
     * Finds this device's own record by listing devices with an empty devid filter and keeping the
     * entry whose devid equals DeviceUtils.getUniqueDeviceId(). Returns null when the call fails or the device is
     * not among the first 100 entries.
     */
    suspend fun obtainNowDeviceInfo():PbUser.UserDeviceInfo? {
        val apiResponse = requestApi {
            BatRetrofitClient.instance.getService().listLoginDevices(PbUser.UserDeviceInfoListQuery.newBuilder()
                .setDevid("")
                .setLimit(
                    PbTypes.SkipCountDesc.newBuilder()
                        .setCount(100)
                        .setSkip(0)
                        .build()
                )
                .build()
                .toRequestBody())
        }
        if (apiResponse.successExt()) {
            // find keeps the first matching entry, or returns null when no devid matches.
            return  apiResponse.body!!.dataList.find { it.devid==DeviceUtils.getUniqueDeviceId() }
        }
        return null
    }

}
