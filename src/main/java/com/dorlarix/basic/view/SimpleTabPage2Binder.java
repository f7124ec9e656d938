/*
 * Keeps a TabLayout and a ViewPager2 on the same index: choosing a tab moves the pager, and
 * settling on a page selects the matching tab. Either view may be null; then only the other view's
 * listener is registered, and the callbacks skip the missing view. The listeners are kept in
 * fields so that release can detach the exact same instances. Call release when the views outlive
 * the binder's owner.
 */
package com.dorlarix.basic.view;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleTabPage2Binder {

	@Nullable
	private final TabLayout tabLayout;
	@Nullable
	private final ViewPager2 viewPager;

	@NotNull
	private final TabLayout.OnTabSelectedListener tabSelectedListener;

	@NotNull
	private final ViewPager2.OnPageChangeCallback pagerListener;


	public SimpleTabPage2Binder(@Nullable TabLayout tabLayout, @Nullable ViewPager2 viewPager) {
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;

		tabSelectedListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(@Nullable TabLayout.Tab tab) {
			}

			@Override
			public void onTabSelected(@Nullable TabLayout.Tab tab) {
				ViewPager2 pager = viewPager;
				if (pager != null) {
					// A null tab moves the pager to page 0.
					pager.setCurrentItem(tab != null ? tab.getPosition() : 0);
				}
			}

			@Override
			public void onTabUnselected(@Nullable TabLayout.Tab tab) {
			}
		};

		pagerListener = new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				TabLayout layout = tabLayout;
				if (layout != null) {
					layout.selectTab(tabLayout.getTabAt(position));
				}
			}
		};

		if (tabLayout != null) {
			tabLayout.addOnTabSelectedListener(tabSelectedListener);
		}
		if (viewPager != null) {
			viewPager.registerOnPageChangeCallback(pagerListener);
		}
	}

	public final void release() {
		if (tabLayout != null) {
			tabLayout.removeOnTabSelectedListener(tabSelectedListener);
		}
		if (viewPager != null) {
			viewPager.unregisterOnPageChangeCallback(pagerListener);
		}
	}
}
