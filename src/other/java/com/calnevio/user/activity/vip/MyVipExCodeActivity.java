/*
 * Shows two CouponFragment pages in a ViewPager2 that only the tab bar can move. initView sets up
 * the title bar, then fills the fragment list, then attaches the pager adapter. The adapter reads
 * that list for its count and its pages, so the list must be filled first. Views are found through
 * a per-activity map keyed by view id.
 */
package com.calnevio.user.activity.vip;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.listener.SimpleTabSelectedListener;
import com.calnevio.user.R$id;
import com.calnevio.user.R$layout;
import com.calnevio.user.activity.coupon.CouponFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/user/myVipExchangeCode")
public final class MyVipExCodeActivity extends BaseMvvmActivity {
    /**
     * The fragment instances in page order: index 0 is the first page.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private HashMap viewCache;

    /**
     * Static accessor that the anonymous adapter uses to reach the fragment list.
     */
    public static final ArrayList getFragments(MyVipExCodeActivity activity) {
        return activity.fragments;
    }

    private final void initFragments() {
        ArrayList<Fragment> arrayList = this.fragments;
        CouponFragment.Companion companion = CouponFragment.Companion;
        // Page 0 gets newInstance(1, 1) and page 1 gets newInstance(0, 1).
        arrayList.add(companion.newInstance(1, 1));
        this.fragments.add(companion.newInstance(0, 1));
    }

    private final void setupViewPager() {
        int vpId = R$id.vp;
        ViewPager2 limitPager = (ViewPager2) _$_findCachedViewById(vpId);
        Intrinsics.checkNotNullExpressionValue(limitPager, "vp");
        // -1 is ViewPager2's default offscreen limit value.
        limitPager.setOffscreenPageLimit(-1);
        ViewPager2 inputPager = (ViewPager2) _$_findCachedViewById(vpId);
        Intrinsics.checkNotNullExpressionValue(inputPager, "vp");
        // Turns off swiping, so pages change only through setCurrentItem.
        inputPager.setUserInputEnabled(false);
        ViewPager2 adapterPager = (ViewPager2) _$_findCachedViewById(vpId);
        Intrinsics.checkNotNullExpressionValue(adapterPager, "vp");
        adapterPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built at this position. Valid positions are 0 to
                // size - 1.
                Object fragment = MyVipExCodeActivity.getFragments(MyVipExCodeActivity.this).get(position);
                Intrinsics.checkNotNullExpressionValue(fragment, "frags[position]");
                return (Fragment) fragment;
            }

            @Override
            public int getItemCount() {
                return MyVipExCodeActivity.getFragments(MyVipExCodeActivity.this).size();
            }
        });
        // Paging is driven by the tabs only, since swiping is disabled above.
        ((TabLayout) _$_findCachedViewById(R$id.tab)).addOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                ((ViewPager2) MyVipExCodeActivity.this._$_findCachedViewById(R$id.vp))
                        .setCurrentItem(tab != null ? tab.getPosition() : 0, true);
            }
        });
    }

    /**
     * The map is created on first use. A lookup that finds nothing stores null, and a stored null
     * counts as a cache miss, so a missing view is searched for again on each call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), foundView);
        return foundView;
    }

    @Override
    public int getLayoutId() {
        return R$layout.activity_my_vip_exchange_code;
    }

    @Override
    public void initView() {
        // Runs the title bar setup before the pages are built.
        setupTitleBar((GeneralTitleBar) _$_findCachedViewById(R$id.titleBar));
        initFragments();
        setupViewPager();
    }
}
