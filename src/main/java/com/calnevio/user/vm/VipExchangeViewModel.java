package com.calnevio.user.vm;

import androidx.lifecycle.s;

import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.viewmodel.BaseViewModel;
import com.dorlarix.im.PbPayment;

import i.f_2;
import i.h_2;
import i.m_2;

import java.util.List;

/**
 * Keeps coupon-list, payment-query, pair and count holders plus two repositories, each taken from
 * a singleton factory in this package.
 */
public final class VipExchangeViewModel extends BaseViewModel {
    private final f_2 exchangeRepo$delegate = h_2.b(UserRepositoryFactory.INSTANCE);
    private final f_2 userRepo$delegate = h_2.b(ExchangeRepositoryFactory.INSTANCE);
    private final f_2 couponListLiveData$delegate = h_2.b(CouponListLiveDataFactory.INSTANCE);
    private final f_2 pairLiveData$delegate = h_2.b(PairLiveDataFactory.INSTANCE);
    private final f_2 wxPayQueryLiveData$delegate = h_2.b(WxPayQueryLiveDataFactory.INSTANCE);
    private final f_2 aliPayQueryLiveData$delegate = h_2.b(AliPayQueryLiveDataFactory.INSTANCE);
    /**
     * Created directly rather than through a factory, so it exists as soon as the view model is
     * constructed.
     */
    private final s<Boolean> loadingState = new s<>();
    private final f_2 countLiveData$delegate = h_2.b(IntLiveDataFactory.INSTANCE);

    public VipExchangeViewModel() {
        // Creates the lazily held live data up front.
        getCouponListLiveData();
        getPairLiveData();
        getWxPayQueryLiveData();
        getAliPayQueryLiveData();
    }

    /**
     * Each getter casts the delegate's value. The cast must match the type its factory's invoke
     * returns.
     */
    private final s<List<CouponList>> getCouponListLiveData() {
        return (s) this.couponListLiveData$delegate.getValue();
    }

    private final s<PbPayment.PayAliTradePrepayQueryResponse> getAliPayQueryLiveData() {
        return (s) this.aliPayQueryLiveData$delegate.getValue();
    }

    private final s<PbPayment.PayNewWxOrderPrepayQueryResponse> getWxPayQueryLiveData() {
        return (s) this.wxPayQueryLiveData$delegate.getValue();
    }

    private final s<m_2<String, Long>> getPairLiveData() {
        return (s) this.pairLiveData$delegate.getValue();
    }
}
