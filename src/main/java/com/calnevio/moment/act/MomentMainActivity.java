/*
 * Moments home screen. It holds three pages of TopicMomentFragment in a ViewPager, with a title
 * bar kept in step with the pager, a filter panel, a hot-tag grid and an unread-message badge fed
 * by BroadcastManager. initView, initListeners and initObservers wire the views, the click
 * listeners and the view-model LiveData. Views are looked up through findViewCached, and
 * fragmentMap connects the pager adapter to the filter code. Publishing goes from
 * PublishClickListener to the view model, then back through handleMomentTimes, which opens the
 * editor, offers a reward ad or refuses. A finished ad comes back to onRewardVideoReward.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlarix.basic.annotation.InjectVm;
import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.broadcast.BroadcastManager;
import com.calnevio.base.config.quota.CommentQuota;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.utils.SpUserHelper;
import com.calnevio.base.utils.ResourceUtils;
import com.dorlarix.basic.interfaces.ad.OnRewardVideoAdListener;
import com.dorlarix.basic.utils.ad.AdProxy;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.dialog.LoadingDialog;
import com.calnevio.base.view.dialog.TipsDialog;
import com.calnevio.base.view.dialog.TipsDialog.BUILD.Builder;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.MomentMainHotTagsAdapter;
import com.calnevio.moment.components.MomentTitleCheckView;
import com.calnevio.moment.fragment.TopicMomentFragment;
import com.calnevio.moment.vm.MomentVM;
import com.calnevio.socket.client.kit.ServerSync;
import com.blankj.utilcode.util.TimeUtils;
import com.dorlarix.im.PbMoment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Route(path = "/moment/MomentMainActivity")
public final class MomentMainActivity extends BaseMvvmActivity<ViewBinding> implements OnRewardVideoAdListener, BroadcastManager.MessageListener {

    @InjectVm
    private MomentVM vm;
    /**
     * Maps page index to fragment. MomentPagerAdapter.getItem writes it, toggleFilterPanel and
     * FilterSureClickListener read it, and onDestroy clears it.
     */
    private final HashMap<Integer, TopicMomentFragment> fragmentMap = new HashMap<>();
    private TipsDialog countAddDialog;
    private TipsDialog adDialog;
    /**
     * Kept in a field so that onDestroy can remove the same instance that initListeners added.
     */
    private final PageChangeListener pageListener = new PageChangeListener();
    private TipsDialog noticeDialog;
    /**
     * The adapter is built on first access through HotTagsAdapterFactory, so initView and
     * initListeners share one instance.
     */
    private final Lazy<MomentMainHotTagsAdapter> hotTagsAdapter = LazyKt.lazy(HotTagsAdapterFactory.INSTANCE);
    // Views already looked up by id
    private HashMap<Integer, View> viewCache;

    /**
     * Static accessors that let the package's listener classes reach this activity's private state
     * and protected loading dialog.
     */
    public static final LoadingDialog getLoadingDialog(MomentMainActivity activity) {
        return activity.getLoadingDialog();
    }

    public static final HashMap<Integer, TopicMomentFragment> getFragmentMap(MomentMainActivity activity) {
        return activity.fragmentMap;
    }

    public static final MomentVM getViewModel(MomentMainActivity activity) {
        return activity.vm;
    }

    @Override
    public void updateMessageCount(int count) {
        // Counts from 1 to 99 are shown as digits. Above 99 the badge reads "99+", so 150 shows
        // "99+". Zero or a negative count hides the badge.
        if (1 <= count && 99 >= count) {
            TextView tvMsgCount = (TextView) findViewCached(R.id.tvMsgCount);
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(String.valueOf(count));
        } else if (count > 99) {
            TextView tvMsgCount = (TextView) findViewCached(R.id.tvMsgCount);
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText("99+");
        } else {
            TextView tvMsgCount = (TextView) findViewCached(R.id.tvMsgCount);
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(int code, String msg) {
        UiUtil.INSTANCE.showToast(this, code + ": " + msg);
    }

    @Override
    protected ViewBinding createBinding() {
        // ViewBinding has one method, getRoot, which this lambda implements by inflating the
        // layout without a parent.
        return () -> getLayoutInflater().inflate(R.layout.activity_moment_main2, null);
    }

    @Override
    public void initView() {
        // The listener is registered and the current unread count is pushed at once, so the badge
        // is right before the next broadcast arrives. onDestroy removes the listener.
        BroadcastManager.Companion.getInstance().addMessageListener(this);
        updateMessageCount(BroadcastManager.Companion.getInstance().getUnreadMessageCount());
        // A stored time of 0 or less means the notice was never accepted. NoticeAcknowledgeAction
        // stores the current time when the user agrees.
        if (SpUserHelper.INSTANCE.getMomentHintDialogLastShowTime() <= 0) {
            showPublicNotice();
        }
        RecyclerView rvHotTag = (RecyclerView) findViewCached(R.id.rvHotTag);
        rvHotTag.setLayoutManager(new GridLayoutManager(this, 2));
        rvHotTag.setAdapter(getHotTagsAdapter());
    }

    @Override
    public void onRewardVideoReward(boolean success, int rewardType, String rewardName, Object amount) {
        // The completed view is reported to the view model, and a dialog tells the user that one
        // post was added.
        vm.createMomentAdSawFinish();
        showMomentCountAdded(this);
    }

    @Override
    public void onRewardVideoEnd() {
    }

    @Override
    public void onRewardVideoReady() {
    }

    @Override
    public void onAdEvent(int type, String unit, Object extra) {
    }

    @Override
    protected void onDestroy() {
        // Each step undoes a registration made during setup: the broadcast listener, the page
        // listener and the ad. The dialogs are released and their fields set to null. Clearing the
        // quota flag's state makes comment quotas refresh later. super.onDestroy runs last, after
        // the cached views were still usable.
        fragmentMap.clear();
        AdProxy.INSTANCE.closeAd(this, null);
        BroadcastManager.Companion.getInstance().removeMessageListener(this);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        // findViewCached can return null, so the pager is checked before its listener is removed.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        CommentQuota.setNeedRefresh(true);
        if (countAddDialog != null) {
            countAddDialog.release();
        }
        countAddDialog = null;
        if (adDialog != null) {
            adDialog.release();
        }
        adDialog = null;
        if (noticeDialog != null) {
            noticeDialog.release();
        }
        noticeDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        vm.foregroundCountDown();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        AppCompatImageView ivBack = (AppCompatImageView) findViewCached(R.id.ivBack);
        ivBack.setOnClickListener(v -> finish());
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        // The adapter must be set before setCurrentItem. Page 1, which holds type-1 moments, opens
        // first with no animation.
        viewPager.setAdapter(new MomentPagerAdapter());
        viewPager.setCurrentItem(1, false);

        // Handles a tap on a title tab by passing the tab index as the page. The pager scrolls
        // with animation only when that page is not already shown, and the filter panel is hidden
        // in both cases.
        final class TitleClickAction extends Lambda<Unit> implements Function1<Integer, Unit> {
            TitleClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(Integer integer) {
                final int i = integer;
                ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
                if (viewPager.getCurrentItem() != i) {
                    ((ViewPager) findViewCached(R.id.viewPager)).setCurrentItem(i, true);
                }
                ConstraintLayout cLayoutFilter = (ConstraintLayout) findViewCached(R.id.cLayoutFilter);
                cLayoutFilter.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
        MomentTitleCheckView checkTitle = (MomentTitleCheckView) findViewCached(R.id.checkTitle);
        checkTitle.setOnTitleClickListener(new TitleClickAction());
        // The page listener completes a two-way link. A title tap moves the pager, and a swipe
        // moves the title's check mark.
        viewPager.addOnPageChangeListener(pageListener);
        AppCompatImageView ivFilter = (AppCompatImageView) findViewCached(R.id.ivFilter);
        ivFilter.setOnClickListener(v -> toggleFilterPanel());
        AppCompatImageView ivMsg = (AppCompatImageView) findViewCached(R.id.ivMsg);
        ViewClickUtils.forbidAccessibility(ivMsg);
        // The debounced listeners all drop a tap that comes within 800 ms of the previous accepted
        // tap on the same view.
        ivMsg.setOnClickListener(new MsgClickListener(ivMsg, 800, this));
        View bgShadow = findViewCached(R.id.bgShadow);
        // Tapping the shaded background outside the panel closes it.
        bgShadow.setOnClickListener(v -> {
            ConstraintLayout cLayoutFilter = (ConstraintLayout) findViewCached(R.id.cLayoutFilter);
            cLayoutFilter.setVisibility(View.GONE);
        });
        TextView tvCancel = (TextView) findViewCached(R.id.tvCancel);
        ViewClickUtils.forbidAccessibility(tvCancel);
        tvCancel.setOnClickListener(new CancelClickListener(tvCancel, 800, this));
        Button btnSure = (Button) findViewCached(R.id.btnSure);
        ViewClickUtils.forbidAccessibility(btnSure);
        btnSure.setOnClickListener(new FilterSureClickListener(btnSure, 800, this));
        AppCompatImageView ivPublish = (AppCompatImageView) findViewCached(R.id.ivPublish);
        ViewClickUtils.forbidAccessibility(ivPublish);
        ivPublish.setOnClickListener(new PublishClickListener(ivPublish, 800, this));
        ConstraintLayout searchView = (ConstraintLayout) findViewCached(R.id.searchView);
        ViewClickUtils.forbidAccessibility(searchView);
        searchView.setOnClickListener(new SearchClickListener(searchView, 800, this));
        ConstraintLayout cLayoutFilter = (ConstraintLayout) findViewCached(R.id.cLayoutFilter);
        // Setting a listener makes the panel clickable, so a tap inside it is consumed and does
        // not reach bgShadow behind it, which would close the panel.
        cLayoutFilter.setOnClickListener(NoOpClickListener.INSTANCE);
        getHotTagsAdapter().setOnTagClick(HotTagClickAction.INSTANCE);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        vm.getErrorLiveData().observe(this, event -> showError(event));
        // The loading dialog shown by PublishClickListener is closed here when the publish-count
        // answer arrives.
        vm.getMomentTimesLiveData().observe(this, momentTimes -> {
            dismissLoadingDialog();
            handleMomentTimes(momentTimes);
        });
        vm.getMomentTagsLiveData().observe(this, this::showHotTags);
    }

    private void openCreateMoment() {
        ARouter.getInstance().build("/moment/CreateMomentActivity").navigation();
    }

    /**
     * A shut-up status is checked first. If the ban's end time is already past by server time,
     * only a toast is shown. Otherwise a dialog shows the end time. Without a ban, remaining posts
     * open the editor. With no posts left but video chances above 0, for example 0 and 2, the ad
     * dialog is shown. Otherwise the user is told the limit is reached.
     */
    private void handleMomentTimes(PbMoment.MomentTimesQueryResponse response) {
        if (response.getShutUp() == PbMoment.MomentShutUpStatus.SHUT_UP) {
            if (response.getShutTime() <= ServerSync.instance.getServerTime()) {
                UiUtil.INSTANCE.showToastResource(this, R.string.account_is_shut_up);
            } else {
                String string = getString(R.string.account_is_shut_up_def,
                        TimeUtils.millis2String(response.getShutTime(), "yyyy-MM-dd HH:mm"));
                showTipsDialog(string, R.string.string_tips, R.string.sure, Gravity.CENTER, true, null, null);
            }
        } else if (response.getMomentTimes() > 0) {
            openCreateMoment();
        } else if (response.getMomentTimes() <= 0 && response.getMomentVideoTimes() > 0) {
            showWatchAdDialog(this);
        } else {
            UiUtil.INSTANCE.showToastResource(this, R.string.post_out_limit);
        }
    }

    /**
     * An empty or null list hides the divider and the grid. Otherwise the first tag's text is used
     * as the search hint, and the first three tags get flags 1, 2 and 4 in place on the passed
     * beans. A placeholder with an empty tag follows when there are three or more tags. Five tags
     * become [t0, t1, t2, placeholder], and two tags become [t0, t1] with no placeholder.
     */
    private void showHotTags(List<MomentTagBean> momentTagBeans) {
        if (momentTagBeans == null || momentTagBeans.isEmpty()) {
            View lineH = findViewCached(R.id.lineH);
            lineH.setVisibility(View.GONE);
            RecyclerView rvHotTag = (RecyclerView) findViewCached(R.id.rvHotTag);
            rvHotTag.setVisibility(View.GONE);
        } else {
            View lineH = findViewCached(R.id.lineH);
            lineH.setVisibility(View.VISIBLE);
            RecyclerView rvHotTag = (RecyclerView) findViewCached(R.id.rvHotTag);
            rvHotTag.setVisibility(View.VISIBLE);
            List<MomentTagBean> list = new ArrayList<>();
            int len = momentTagBeans.size();
            // At most three tags are shown, followed by an item with an empty tag
            for (int i = 0; i < len; i++) {
                // On a fourth tag the placeholder is added instead and the loop stops, so there
                // are never more than four items.
                if (i >= 3) {
                    list.add(new MomentTagBean(0, "", 0, 0));
                    break;
                }
                if (i == 0) {
                    AppCompatTextView tvSearch = (AppCompatTextView) findViewCached(R.id.tvSearch);
                    tvSearch.setText(momentTagBeans.get(0).getTag());
                }
                switch (i) {
                    case 0:
                        momentTagBeans.get(i).setFlag(1);
                        break;
                    case 1:
                        momentTagBeans.get(i).setFlag(2);
                        break;
                    case 2:
                        momentTagBeans.get(i).setFlag(4);
                        break;
                }
                list.add(momentTagBeans.get(i));
            }
            // With exactly three tags the loop ends without reaching the branch above, so the
            // placeholder is added here.
            if (list.size() == 3) {
                list.add(new MomentTagBean(0, "", 0, 0));
            }
            getHotTagsAdapter().setNewInstance(list);
        }
    }

    private void showPublicNotice() {
        // A dialog left open from an earlier call is dismissed before it is replaced.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        Builder builder = TipsDialog.BUILD.create(this);
        builder.setTitleRes(R.string.drift_bottle_notice_title);
        builder.setMessageRes(R.string.moment_public_notice_office);
        builder.setCanScroll(true);
        builder.setGravity(Gravity.START);
        // The dialog cannot be cancelled, so it closes only through the agree button, whose action
        // records that it was accepted.
        builder.setCancelable4(false);
        builder.setKnowButtonRes(R.string.agree, ResourceUtils.INSTANCE.getColor(R.color.color_007EFA), 0L, 0, NoticeAcknowledgeAction.INSTANCE);
        noticeDialog = builder.build();
        if (noticeDialog != null) {
            noticeDialog.show();
        }
    }

    /**
     * Before the panel opens, its radio buttons are set to the current page's filter, so the panel
     * shows what is in effect. If the current page has no fragment yet, the method returns and the
     * panel stays closed. Sex or distance values outside the listed cases leave that group's check
     * as it was. Closing simply flips the panel to GONE.
     */
    private void toggleFilterPanel() {
        ConstraintLayout cLayoutFilter = (ConstraintLayout) findViewCached(R.id.cLayoutFilter);
        if (cLayoutFilter.getVisibility() == View.GONE) {
            TopicMomentFragment fragment = fragmentMap.get(((ViewPager) findViewCached(R.id.viewPager))
                    .getCurrentItem());
            if (null == fragment) {
                return;
            }
            int sex = fragment.getFilterSex();
            int distance = fragment.getFilterDistance();
            switch (sex) {
                case 0:
                    ((RadioGroup) findViewCached(R.id.rgFilterSex)).check(R.id.raBtnAll);
                    break;
                case 1:
                    ((RadioGroup) findViewCached(R.id.rgFilterSex)).check(R.id.raBtnMan);
                    break;
                case 2:
                    ((RadioGroup) findViewCached(R.id.rgFilterSex)).check(R.id.raBtnWoman);
                    break;
            }
            switch (distance) {
                case 0:
                    ((RadioGroup) findViewCached(R.id.rgFilterDistance)).
                            check(R.id.raBtnAllDis);
                    break;
                case 10:
                    ((RadioGroup) findViewCached(R.id.rgFilterDistance)).
                            check(R.id.raBtnLessThan10km);
                    break;
                case 50:
                    ((RadioGroup) findViewCached(R.id.rgFilterDistance)).
                            check(R.id.raBtnLessThan50km);
                    break;
            }
        }
        ConstraintLayout cLayoutFilter1 = (ConstraintLayout) findViewCached(R.id.cLayoutFilter);
        cLayoutFilter1.setVisibility(cLayoutFilter1.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void showMomentCountAdded(Activity context) {
        Builder builder = TipsDialog.BUILD.create(context);
        builder.hideTitle();
        // The formatted message always states that one post was added.
        String add = getString(R.string.post_moment_count_add_def, 1);
        builder.setMessageWithColor(add, 0);
        builder.setKnowButtonRes(R.string.is_ok, 0, 0L, 0, null);
        countAddDialog = builder.build();
        if (countAddDialog != null) {
            countAddDialog.show();
        }
    }

    private void showWatchAdDialog(Activity context) {
        // An ad dialog left open from an earlier call is dismissed before a new one is built.
        if (null != adDialog) {
            adDialog.dismiss();
        }
        Builder builder = TipsDialog.BUILD.create(context);
        builder.setTitleRes(R.string.notice_soft);
        builder.setMessageRes(R.string.post_moment_not_enough_see_ad);
        builder.setLeftButtonRes(R.string.cancel, 0, 0L, 0, null);

        final class ShowAdVideoAction extends Lambda<Unit> implements Function0<Unit> {
            ShowAdVideoAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // This activity is passed in as the OnRewardVideoAdListener, so onRewardVideoReward runs
                // here.
                AdProxy.INSTANCE.loadRewardVideoAd(MomentMainActivity.this, "", 1, null, false, MomentMainActivity.this);
                return Unit.INSTANCE;
            }
        }
        builder.setRightButtonRes(R.string.see_ad_video, 0, 0L, 0, new ShowAdVideoAction());
        adDialog = builder.build();
        if (adDialog != null) {
            adDialog.show();
        }
    }

    private MomentMainHotTagsAdapter getHotTagsAdapter() {
        return hotTagsAdapter.getValue();
    }

    public void onNoticeCountChanged(int count) {
    }

    /**
     * Each id is looked up once and kept for the activity's lifetime. A null result is stored too,
     * but it reads back as null, so that id is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onLikeCountChanged(int count) {
    }

    @Override
    public void onCommentCountChanged(int count) {
    }

    @Override
    public void onVisitorCountChanged(int count) {
    }

    /**
     * Keeps three pages. Passing 1 to the superclass selects FragmentPagerAdapter's
     * resume-only-current-fragment behavior. Each page's fragment gets a "type" argument: page 0
     * gets 2, page 1 gets 1 and page 2 gets 3. Every fragment is recorded in fragmentMap under its
     * page index.
     */
    public final class MomentPagerAdapter extends FragmentPagerAdapter {
        public MomentPagerAdapter() {
            super(getSupportFragmentManager(), 1);
        }

        @Override
        public Fragment getItem(int i) {
            int type;
            switch (i) {
                case 0:
                    type = 2;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 3;
                    break;
                default:
                    type = 2;
            }
            TopicMomentFragment fragment = new TopicMomentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            // A fragment created again for the same position replaces the older map entry.
            fragmentMap.put(i, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Because super is not called, fragments stay attached, and the references in fragmentMap
         * keep pointing at live pages.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Pages are never destroyed
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moves the title bar's check mark to the newly selected page after a swipe or a title
            // tap.
            MomentTitleCheckView checkTitle = (MomentTitleCheckView) findViewCached(R.id.checkTitle);
            checkTitle.setCheckView(position);
        }
    }
}
