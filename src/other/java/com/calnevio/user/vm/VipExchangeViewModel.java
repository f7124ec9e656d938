/*
 * Holds two repositories and several live data objects, each behind a Kotlin Lazy built from a
 * singleton factory's invoke. The constructor forces the coupon list, pair, Wx query and Ali query
 * holders right away. The two repositories and the count holder stay uncreated until their first
 * getValue. loadingState is built eagerly as a plain field.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.viewmodel.BaseViewModel;
import com.dorlarix.im.PbPayment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.List;

public final class VipExchangeViewModel extends BaseViewModel {
    /**
     * LazyKt.lazy runs the factory on the first getValue and returns that same object on every
     * later read.
     */
    private final Lazy exchangeRepo$delegate = LazyKt.lazy(UserRepositoryFactory.INSTANCE);
    private final Lazy userRepo$delegate = LazyKt.lazy(ExchangeRepositoryFactory.INSTANCE);
    private final Lazy couponListLiveData$delegate = LazyKt.lazy(CouponListLiveDataFactory.INSTANCE);
    private final Lazy pairLiveData$delegate = LazyKt.lazy(PairLiveDataFactory.INSTANCE);
    private final Lazy wxPayQueryLiveData$delegate = LazyKt.lazy(WxPayQueryLiveDataFactory.INSTANCE);
    private final Lazy aliPayQueryLiveData$delegate = LazyKt.lazy(AliPayQueryLiveDataFactory.INSTANCE);
    /**
     * A plain field, not lazy, so it exists as soon as the view model is built.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Not touched by the constructor.
     */
    private final Lazy countLiveData$delegate = LazyKt.lazy(IntLiveDataFactory.INSTANCE);

    public VipExchangeViewModel() {
        // Creates the lazily held live data up front.
        getCouponListLiveData();
        getPairLiveData();
        getWxPayQueryLiveData();
        getAliPayQueryLiveData();
    }

    private final MutableLiveData<List<CouponList>> getCouponListLiveData() {
        // getValue returns the stored object, which is cast back to the typed live data.
        return (MutableLiveData) this.couponListLiveData$delegate.getValue();
    }

    private final MutableLiveData<PbPayment.PayAliTradePrepayQueryResponse> getAliPayQueryLiveData() {
        // Each getter casts the lazy value to the live data type that its factory creates.
        return (MutableLiveData) this.aliPayQueryLiveData$delegate.getValue();
    }

    private final MutableLiveData<PbPayment.PayNewWxOrderPrepayQueryResponse> getWxPayQueryLiveData() {
        return (MutableLiveData) this.wxPayQueryLiveData$delegate.getValue();
    }

    private final MutableLiveData<Pair<String, Long>> getPairLiveData() {
        return (MutableLiveData) this.pairLiveData$delegate.getValue();
    }
}
