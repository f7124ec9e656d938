/*
 * Builds protobuf request messages for balance, coin exchange, order creation, payment checking
 * and recharge calls, serializes each with toRequestBody and sends it through one of four Retrofit
 * client singletons inside requestApi, which it inherits from BaseRepository. Each public method
 * is a suspend function, so callers must invoke it from a coroutine. The class holds no state of
 * its own. Its only run-time inputs besides the arguments are the routing flag read in
 * queryWXSerPayResult and the app package name. Methods taking an oid or orderId need that
 * identifier from the caller, because no method here passes a result to another.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.NoTryBatRetrofitClient
import com.calnevio.base.http.PaymentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.AppUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbXid

class PayRepository : BaseRepository() {

    /**
     * Normalizes a product id before googlePayOrderCheck sends it. Every occurrence of "_bat" is
     * removed, not only a trailing one, then the rest is upper-cased and a final H is turned back
     * to lower case. Example: "coin_60h_bat" becomes "coin_60h", then "COIN_60H", then "COIN_60h".
     * An empty id stays empty because endsWith fails.
     */
    private fun formatProductId(productId: String): String {
        // 去掉后缀
        var replace = productId.replace("_bat", "").uppercase()
        // Only the last character is lowered. Because the check runs after uppercase, an input
        // ending in either h or H ends in h, while all other letters stay upper case.
        if (replace.endsWith("H")) {
            replace = replace.substring(0, replace.length - 1) + "h"
        }
        return replace
    }

    /**
     * 获取余额
     */
    suspend fun getBalance(): ApiResponse<PbUser.UserCoinInfoQueryResponse> {
        // The coin info query carries no fields, so an empty built message is all the balance call
        // sends.
        val userCoinInfoQuery = PbUser.UserCoinInfoQuery.newBuilder().build()
        return requestApi {
            BatRetrofitClient.instance.getService().userCoinInfo(
                userCoinInfoQuery.toRequestBody()
            )
        }
    }

    /**
     * 余额兑换
     */
    suspend fun balanceBuyPretty(
        xid: String,
        grade: Int,
        creatorId: Long,
        list: List<PbPayment.CouponUserCoupon>
    ): ApiResponse<PbXid.XidXchQueryResponse> {
        // Unlike balanceBuyPrettyCoupon, this request fixes the exchange method to coin and the id
        // type to uid, and it goes to BatRetrofitClient rather than the coupon client. Grade,
        // creatorId as hint, xid and all coupons are passed through as given.
        val xidXchQuery = PbXid.XidXchQuery.newBuilder()
            .setMethod(PbXid.XchMethod.XM_Coin)
            .setIdt(PbTypes.IdTypes.IT_Uid)
            .setGrade(grade)
            .setHint(creatorId)
            .setXid(xid)
            .addAllCoupons(list)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().xidExchange(
                xidXchQuery.toRequestBody()
            )
        }
    }

    /**
     * 余额兑换(使用优惠卷的方式，需要支持多个优惠劵)
     */
    suspend fun balanceBuyPrettyCoupon(
        xid: String,
        grade: Int,
        creatorId: Long,
        list: List<PbPayment.CouponUserCoupon>
    ): ApiResponse<PbXid.PayXidQueryResponse> {
        val payXidQuery = PbXid.PayXidQuery.newBuilder()
            .setGrade(grade)
            .setHint(creatorId)
            .setXid(xid)
            .addAllCoupons(list)
            .build()
        return requestApi {

            CouponRetrofitClient.instance.getService().payXid(
                payXidQuery.toRequestBody()
            )
        }
    }

    /**
     *  余额兑换
     */
    suspend fun balanceBuyGroupPretty(
        gid: Long,
        xid: String,
        grade: Int,
        creatorId: Long,
        couponList: List<PbPayment.CouponUserCoupon>,
        groupXidPayType: PbTypes.GroupXidPayType
    ): ApiResponse<PbXid.PayXidGroupQueryResponse> {
        // Group variant of the coupon purchase: it has the same fields as balanceBuyPrettyCoupon
        // plus gid and the group pay type, and it is sent through CouponRetrofitClient.
        val payXidGroupQuery = PbXid.PayXidGroupQuery.newBuilder()
            .setGid(gid)
            .setGrade(grade)
            .setHint(creatorId)
            .setXid(xid)
            .addAllCoupons(couponList)
            .setType(groupXidPayType)
            .build()
        return requestApi {
            CouponRetrofitClient.instance.getService().payXidGroup(
                payXidGroupQuery.toRequestBody()
            )
        }
    }

    /**
     * 获取订单字符串
     */
    suspend fun generateOrder(
        pid: String,
        couponUserCouponList: List<PbPayment.CouponUserCoupon>,
        payCount: Int,
        originType: PbPayment.OrderOrigin?
    ): ApiResponse<PbPay.UnifiedpayQueryResponse> {
        // Pid, coupons and payCount go into one unified pay request on PaymentRetrofitClient.
        // addAllCoupons appends every list entry, so an empty list sends no coupons.
        val unifiedpayQuery = PbPay.UnifiedpayQuery.newBuilder()
            .setPid(pid)
            .addAllCoupons(couponUserCouponList)
            .setNums(payCount)
            .setOrigin(originType)
            .build()
        return requestApi {
            PaymentRetrofitClient.instance.getService().unifiedPay(
                unifiedpayQuery.toRequestBody()
            )
        }
    }

    /**
     * 查询订单
     */
    suspend fun queryWXSerPayResult(oid: String): ApiResponse<PbPayment.PayWxOrderCheckQueryResponse>{
        val payWxOrderCheckQuery = PbPayment.PayWxOrderCheckQuery.newBuilder()
            .setOid(oid)
            .build()
        return requestApi {
            // The route flag is read inside the lambda each time the request runs. It picks
            // between BatRetrofitClient and CouponRetrofitClient for the same payWxOrderCheck call
            // and body.
            if (AddressUtils.instance.isAlternateRoute()){
                BatRetrofitClient.instance.getService().payWxOrderCheck(
                    payWxOrderCheckQuery.toRequestBody()
                )
            }else{
                CouponRetrofitClient.instance.getService().payWxOrderCheck(
                    payWxOrderCheckQuery.toRequestBody()
                )
            }
        }
    }

    suspend fun queryAliPayResult(
        oid: String,
        innerString: String
    ): ApiResponse<PbPayment.PayAliOrderCheckQueryResponse>{
        // The Alipay check carries both the order id and the caller's info string, and unlike the
        // WeChat check it always goes through BatRetrofitClient.
        val payWxOrderCheckQuery = PbPayment.PayAliOrderCheckQuery.newBuilder()
            .setInfo(innerString)
            .setOid(oid)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().payAliOrderCheck(
                payWxOrderCheckQuery.toRequestBody()
            )
        }
    }

    /**
     * 谷歌支付查询结果
     */
    suspend fun googlePayOrderCheck(
        productId: String,
        token: String,
        unBind: Boolean
    ): ApiResponse<PbPay.GooglePayQueryResponse>{
        // The package name comes from AppUtils at call time, and formatProductId normalizes the
        // product id before sending. This is the only call in the class made through
        // NoTryBatRetrofitClient.
        val googlePayQuery = PbPay.GooglePayQuery.newBuilder()
            .setPackageName(AppUtils.getAppPackageName())  // 包名
            .setProductId(formatProductId(productId))
            .setToken(token)
            .setUnBind(unBind)
            .build()
        return requestApi {
            NoTryBatRetrofitClient.instance.getService().googlePay(
                googlePayQuery.toRequestBody()
            )
        }
    }

    /**
     * 获取订单字符串
     */
    suspend fun getOrderGroupPretty(
        gid: Long,
        xid: String,
        couponUserCouponList: List<PbPayment.CouponUserCoupon>,
        groupXidPayType: PbTypes.GroupXidPayType
    ): ApiResponse<PbPay.UnifiedpayGroupXidQueryResponse> {
        // Gid is sent here as its decimal string, whereas PayXidGroupQuery takes it as a Long; for
        // example, gid 1024 goes out as "1024".
        val unifiedpayGroupXidQuery = PbPay.UnifiedpayGroupXidQuery.newBuilder()
            .addAllCoupons(couponUserCouponList)
            .setGid(gid.toString())
            .setXid(xid)
            .setType(groupXidPayType)
            .build()
        return requestApi {
            PaymentRetrofitClient.instance.getService().unifiedPayGroupXid(
                unifiedpayGroupXidQuery.toRequestBody()
            )
        }
    }

    /**
     * 检测是否可以付款 (aliInfo 仅在支付宝支付时传递)
     */
    suspend fun payCheck(
        oid: String,
        paymentTerms: PbPay.PaymentTerms,
        aliInfo: String?
    ): ApiResponse<PbPay.UnifiedOrderCheckQueryResponse> {
        // The builder stays open so the Alipay field can be added conditionally before build runs
        // inside the lambda.
        val unifiedOrderCheckQueryBuilder = PbPay.UnifiedOrderCheckQuery.newBuilder()
            .setOid(oid)
            .setPayWay(paymentTerms)
        // AliInfo is attached only when it is non-null and the pay way is PT_Ali. For any other
        // pay way a passed aliInfo is dropped and the field stays unset.
        if (aliInfo != null && paymentTerms == PbPay.PaymentTerms.PT_Ali) {
            unifiedOrderCheckQueryBuilder.setAliInfo(aliInfo)
        }
        return requestApi {
            PaymentRetrofitClient.instance.getService().unifiedOrderCheck(
                unifiedOrderCheckQueryBuilder.build().toRequestBody()
            )
        }
    }

    /**
     * 预付参数
     */
    suspend fun payPrePay(
        orderId: String,
        paymentTerms: PbPay.PaymentTerms
    ): ApiResponse<PbPay.UnifiedOrderPrepayQueryResponse> {
        val unifiedOrderPrepayQueryBuilder = PbPay.UnifiedOrderPrepayQuery.newBuilder()
            .setOid(orderId)
            .setPayWay(paymentTerms)
        // The package name comes from the app context held by UiUtil. The elvis fallback keeps the
        // argument non-null, since generated protobuf setters throw on null.
        val unifiedOrderPrepayQuery = unifiedOrderPrepayQueryBuilder.setPkg(
            UiUtil.instance.getAppContext().packageName ?: ""
        ).build()
        return requestApi {
            PaymentRetrofitClient.instance.getService().unifiedOrderPrepay(
                unifiedOrderPrepayQuery.toRequestBody()
            )
        }
    }

    /**
     * 白名单是否合法
     */
    suspend fun obtainBalanceWhite(type: PbPayment.UserPurchaseType)
    : ApiResponse<PbPayment.UserCanPurchaseQueryResponse> {
        // The purchase type is the only field of the eligibility query, which is built inline
        // inside the lambda.
        return requestApi {
            PaymentRetrofitClient.instance.getService().userCanPurchase(
                PbPayment.UserCanPurchaseQuery.newBuilder().setPt(type).build().toRequestBody()
            )
        }
    }

    /**
     * 余额充值
     */
    suspend fun balanceRecharge(fee: Int): ApiResponse<PbPay.UnifiedpayCoinsQueryResponse> {
        return requestApi {
            // Fee is passed through unchanged as an Int with no range check here, so zero or
            // negative values reach the server as given.
            PaymentRetrofitClient.instance.getService().unifiedPayCoins(
                PbPay.UnifiedpayCoinsQuery.newBuilder().setFee(fee).build().toRequestBody()
            )
        }
    }
    /**
     * 获取兑换码
     */
    suspend fun takeIdCouponOrder(
        xid:String,
        couponUserCoupon: PbPayment.CouponUserCoupon?
    ): ApiResponse<PbPay.UnifiedpayIDCdkeyQueryResponse> {
        // At most one coupon is attached. A null coupon leaves the coupon list empty rather than
        // adding an entry.
        val unifiedpayIDCdkeyQueryBuilder = PbPay.UnifiedpayIDCdkeyQuery.newBuilder().setXid(xid)
        if (couponUserCoupon != null){
            unifiedpayIDCdkeyQueryBuilder.addCoupons(couponUserCoupon)
        }
        return requestApi {
            PaymentRetrofitClient.instance.getService().unifiedPayIdCdkey(
                unifiedpayIDCdkeyQueryBuilder.build().toRequestBody()
            )
        }
    }

}
