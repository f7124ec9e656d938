/*
 * Coupon screen with three tabs, 0, 1 and 2, of CouponTabFragment chosen by a radio group and
 * shown one at a time in coupFrameLayout. Each tab's fragment is created on first use with the
 * conversation item from the intent and kept in its own field, and fragments are found again in
 * the fragment manager by their tab number as tag. The current tab survives state loss through the
 * saved Bundle. A Long on the bus_coupon_change event makes the view model update tab 0's coupons,
 * and the observed coupon LiveData pushes non-null lists back into tab 0's fragment.
 */
package com.calnevio.conversation.ui.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.data.ConversationItem;
import com.calnevio.base.event.bus.BusEventListener;
import com.calnevio.base.event.bus.EventBus;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.welfare.model.WelfareViewModel;
import com.blankj.utilcode.util.FragmentUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 我的优惠券
 */
@Route(path = "/conversation/MyCouponActivity")
public final class MyCouponActivity extends BaseMvvmActivity implements BusEventListener {
    /**
     * Tab whose fragment is shown, used by hideCurrentFragment to find it; written only in
     * showFragment and restoreState.
     */
    private int currentTab;
    private final String currentTabKey = "CurrentTab";
    private CouponTabFragment noUsedFragment;
    private CouponTabFragment haveUsedFragment;
    private CouponTabFragment lastUsedFragment;
    /**
     * Null when the extra is missing or not a ConversationItem; passed to every new tab fragment.
     */
    private ConversationItem conversationQid;
    private HashMap viewCache;

    @AutoWired
    private WelfareViewModel viewModel;

    public static final void switchTab(MyCouponActivity activity, int tab) {
        activity.showTab(tab);
    }

    public static final CouponTabFragment getTabFragment(MyCouponActivity activity, int tab) {
        return activity.obtainFragment(tab);
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Keeps the current value when the key is absent.
            currentTab = bundle.getInt(currentTabKey, currentTab);
        }
        super.restoreState(bundle);
    }

    @Override
    public void onBusEvent(String key, Object value) {
        // Only a Long payload triggers the update; other values are ignored. The list passed is
        // tab 0's, creating that fragment if it does not exist yet.
        if (value != null && value instanceof Long) {
            viewModel.updateCoupon(((Number) value).longValue(), obtainFragment(0).getCouponList());
        }
    }

    @Override
    public void initView() {
        // Registers for the key handled by onBusEvent; onDestroy unregisters.
        EventBus.register(this, "bus_coupon_change");
        Intent intent = getIntent();
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("conversation_qid") : null;
        conversationQid = serializableExtra instanceof ConversationItem ? (ConversationItem) serializableExtra : null;
        // Runs after conversationQid is set, because obtainFragment passes it to the new fragment.
        showTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Stored before super so the tab is part of the saved state that restoreState reads.
        bundle.putInt(currentTabKey, currentTab);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        BaseActivity.initTitleBar$default(this, (GeneralTitleBar) findCachedView(R.id.titleBar), null, 2, null);
        ((RadioGroup) findCachedView(R.id.rgTop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id is ignored.
                if (checkedId == R.id.rbNoUsed) {
                    MyCouponActivity.switchTab(MyCouponActivity.this, 0);
                } else if (checkedId == R.id.rbHaveUsed) {
                    MyCouponActivity.switchTab(MyCouponActivity.this, 1);
                } else if (checkedId == R.id.rbLastUsed) {
                    MyCouponActivity.switchTab(MyCouponActivity.this, 2);
                }
            }
        });
    }

    /**
     * Hides the previous tab's fragment before showing the new one; if no fragment is tagged with
     * currentTab yet, as on a first call with no restored state, nothing is hidden.
     */
    private final void showTab(int tab) {
        hideCurrentFragment();
        showFragment(tab, obtainFragment(tab));
    }

    /**
     * Returns the stored fragment for tab 0, 1 or 2, creating it with newInstance(tab,
     * conversationQid) on the first request and keeping it in that tab's field; any other tab
     * number throws IllegalArgumentException.
     */
    private final CouponTabFragment obtainFragment(int tab) {
        if (tab == 0) {
            CouponTabFragment couponTabFragment = this.noUsedFragment;
            if (couponTabFragment != null) {
                if (couponTabFragment == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return couponTabFragment;
            }
            CouponTabFragment newFragment = CouponTabFragment.Companion.newInstance(tab, this.conversationQid);
            this.noUsedFragment = newFragment;
            if (newFragment == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return newFragment;
        } else if (tab == 1) {
            CouponTabFragment couponTabFragment2 = this.haveUsedFragment;
            if (couponTabFragment2 != null) {
                if (couponTabFragment2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return couponTabFragment2;
            }
            CouponTabFragment newFragment2 = CouponTabFragment.Companion.newInstance(tab, this.conversationQid);
            this.haveUsedFragment = newFragment2;
            if (newFragment2 == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return newFragment2;
        } else if (2 == tab) {
            CouponTabFragment couponTabFragment3 = this.lastUsedFragment;
            if (couponTabFragment3 != null) {
                if (couponTabFragment3 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return couponTabFragment3;
            }
            CouponTabFragment newFragment3 = CouponTabFragment.Companion.newInstance(tab, this.conversationQid);
            this.lastUsedFragment = newFragment3;
            if (newFragment3 == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return newFragment3;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * When a fragment is already registered under the tab number as tag, that one goes to
     * FragmentUtils.k and the fragment argument is not used; otherwise the argument goes to
     * FragmentUtils.b with coupFrameLayout and that tag. Either way currentTab becomes tab.
     */
    private final void showFragment(int tab, Fragment fragment) {
        Fragment existing = FragmentUtils.findFragment(getSupportFragmentManager(), String.valueOf(tab));
        if (existing != null) {
            FragmentUtils.k(existing);
        } else {
            FragmentUtils.b(getSupportFragmentManager(), fragment, R.id.coupFrameLayout, String.valueOf(tab));
        }
        this.currentTab = tab;
    }

    /**
     * The tag is the tab number as a string, so currentTab 1 looks up "1"; nothing happens when no
     * fragment has that tag.
     */
    private final void hideCurrentFragment() {
        Fragment existing = FragmentUtils.findFragment(getSupportFragmentManager(), String.valueOf(this.currentTab));
        if (existing != null) {
            FragmentUtils.f(existing);
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Non-null lists always go to tab 0's fragment, whichever tab is showing.
        viewModel.getCouponListData().observe(this, new Observer<CouponList>() {
            @Override
            public final void onChanged(CouponList list) {
                if (list != null) {
                    MyCouponActivity.getTabFragment(MyCouponActivity.this, 0).setCouponList(list);
                }
            }
        });
    }

    /**
     * An id is resolved by findViewById once and then read from viewCache, unless the stored view
     * was null.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
