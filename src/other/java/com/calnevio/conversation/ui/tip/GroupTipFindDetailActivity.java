/*
 * Bottom-dialog screen that shows a group looked up by the id passed in the intent, and lets the
 * user report it, share it, join it or open its chat. initData reads the id and asks
 * GroupManagerViewModel to load the group. The observers in initObserver then fill in the views,
 * pick the bottom bar state and handle the join result from GroupApplyViewModel. The loaded
 * response is kept with setGroupInfo, and groupId is replaced by the loaded group's gid. The click
 * listeners in this package read both through the static accessors, so what they do depends on
 * whether a response has arrived yet.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.AppHelper;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.utils.ImageLoader;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseBottomDialogActivity;
import com.calnevio.base.view.act.BottomDialogType;
import com.calnevio.base.view.btn.LoadingButton;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.components.ItemViewSingle;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.base.work.view.ItemViewTip;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.model.GroupApplyViewModel;
import com.calnevio.conversation.ui.model.GroupManagerViewModel;
import com.dorlarix.im.PbGroup;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/conversation/GroupTipFindDetailActivity")
public final class GroupTipFindDetailActivity extends BaseBottomDialogActivity {
    @AutoWired
    private GroupManagerViewModel viewModel;

    @AutoWired
    private GroupApplyViewModel applyModel;
    /**
     * Created on first lookup and maps a view id to its View. A null result from findViewById is
     * also stored, but a stored null is looked up again on the next call.
     */
    private HashMap viewCache;
    /**
     * -1 means no id was passed. initData sets it from the intent, and renderGroupInfo later
     * overwrites it with the loaded group's gid.
     */
    private long groupId = -1;
    /**
     * Comes from the "isForceId" extra and is used only as the second argument to loadGroupInfo.
     */
    private boolean forceId;

    /**
     * groupId is private, so this static accessor is how the click listeners read it. It returns
     * the id from the intent until a response has been rendered.
     */
    public static final long getGroupId(GroupTipFindDetailActivity activity) {
        return activity.groupId;
    }

    /**
     * Returns the response stored by setGroupInfo in renderGroupInfo. Until the first group info
     * arrives it can be null, and every caller here checks for that.
     */
    public static final PbGroup.GroupInfoQueryResponse getGroupInfoResponse(GroupTipFindDetailActivity activity) {
        return activity.getGroupInfo();
    }

    /**
     * Every clickable view uses an 800 ms repeat-click window. Each listener keeps its own
     * last-click time on its own view.
     */
    @Override
    public void initListener() {
        ItemViewTip itemViewTip = (ItemViewTip) findCachedViewById(R.id.itemViewTip);
        ViewClickUtils.addClickEffect(itemViewTip);
        itemViewTip.setOnClickListener(new TipLabelClickListener(itemViewTip, 800L, this));
        ViewClickUtils.addClickEffect(findCachedViewById(R.id.btnApply));
        LoadingButton btnApply = (LoadingButton) findCachedViewById(R.id.btnApply);
        ViewClickUtils.addClickEffect(btnApply);
        btnApply.setOnClickListener(new ApplyButtonClickListener(btnApply, 800L, this));
        // The join request is tied to the button's loading start and not sent straight from the
        // click.
        btnApply.setLoadingListener(new LoadingButton.OnLoadingListener() {
            @Override
            public void onStart() {
                PbGroup.GroupInfoQueryResponse it = GroupTipFindDetailActivity.this.getGroupInfo();
                // If no group info has been stored yet, no join request is sent.
                if (it != null) {
                    applyModel.applyJoin(it);
                }
            }

            @Override
            public void onEnd(boolean success) {
            }
        });
        AppCompatTextView tvShareGroupChat = (AppCompatTextView) findCachedViewById(R.id.tvShareGroupChat);
        ViewClickUtils.addClickEffect(tvShareGroupChat);
        tvShareGroupChat.setOnClickListener(new ShareGroupClickListener(tvShareGroupChat, 800L, this));
        ViewClickUtils.addClickEffect(findCachedViewById(R.id.tvSendMessage));
        AppCompatTextView tvSendMessage = (AppCompatTextView) findCachedViewById(R.id.tvSendMessage);
        ViewClickUtils.addClickEffect(tvSendMessage);
        tvSendMessage.setOnClickListener(new GroupTypeClickListener(tvSendMessage, 800L, this));
        ItemViewSingle tvManager = (ItemViewSingle) findCachedViewById(R.id.tvManager);
        ViewClickUtils.addClickEffect(tvManager);
        tvManager.setOnClickListener(new ManagerListClickListener(tvManager, 800L, this));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_find_detail;
    }

    @Override
    public void initObserver() {
        // A failure to load the group shows the EMPTY state of the status view and no error
        // message.
        viewModel.getErrorLiveData().observe(GroupTipFindDetailActivity.this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent errorEvent) {
                MultiStateView mStatusView = (MultiStateView) findCachedViewById(R.id.mStatusView);
                mStatusView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        });
        // A failed join undoes both loading indicators before the error is shown, so the user can
        // tap apply again.
        applyModel.getErrorLiveData().observe(GroupTipFindDetailActivity.this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent it) {
                LoadingButton btnApply = (LoadingButton) findCachedViewById(R.id.btnApply);
                btnApply.stopLoading();
                hideLoading();
                BaseActivity.showError(GroupTipFindDetailActivity.this, it, 0, 2, null);
            }
        });
        // The content is rendered first, and then the disabled and dissolved checks may override
        // the bottom bar. When both checks hold, the second call runs last, so the dissolved text
        // is what remains.
        viewModel.getGroupInfoLiveData().observe(GroupTipFindDetailActivity.this, new Observer<PbGroup.GroupInfoQueryResponse>() {
            @Override
            public final void onChanged(PbGroup.GroupInfoQueryResponse it) {
                MultiStateView mStatusView = (MultiStateView) findCachedViewById(R.id.mStatusView);
                mStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                GroupTipFindDetailActivity.this.renderGroupInfo(it);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                PbGroup.GroupInfo group = it.getGroup();
                // The group's disable value is tested through ImageLoader.isTrue, and when it
                // holds the apply button shows the disabled-group text.
                if (imageLoader.isTrue(group.getDisable())) {
                    GroupTipFindDetailActivity.this.showApplyState(true);
                }
                PbGroup.GroupInfo group2 = it.getGroup();
                // status 8: the group has been dissolved
                if (group2.getStatus() == 8) {
                    GroupTipFindDetailActivity.this.showApplyState(false);
                }
            }
        });

        // A joined user gets child 0 of the bottom ViewAnimator, and anyone else gets child 1,
        // which is also the child showApplyState shows. Whichever of this observer and
        // showApplyState runs last decides the child on screen.
        viewModel.getJoinedLiveData().observe(GroupTipFindDetailActivity.this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean it) {
                ViewAnimator viewBottomStyle = (ViewAnimator) findCachedViewById(R.id.viewBottomStyle);
                viewBottomStyle.setVisibility(View.VISIBLE);
                if (it) {
                    ViewAnimator viewBottomStyle2 = (ViewAnimator) findCachedViewById(R.id.viewBottomStyle);
                    viewBottomStyle2.setDisplayedChild(0);
                } else {
                    ViewAnimator viewBottomStyle3 = (ViewAnimator) findCachedViewById(R.id.viewBottomStyle);
                    viewBottomStyle3.setDisplayedChild(1);
                }
            }
        });
        viewModel.getManagerLiveData().observe(GroupTipFindDetailActivity.this, new Observer<List<PbGroup.GroupMemberInfo>>() {
            @Override
            public final void onChanged(List<PbGroup.GroupMemberInfo> it) {
                // A null list and an empty list are treated alike and hide the manager row.
                boolean z = (it == null || it.isEmpty()) ? true : false;
                if (z) {
                    Group groupManager = (Group) findCachedViewById(R.id.groupManager);
                    groupManager.setVisibility(View.GONE);
                } else {
                    Group groupManager2 = (Group) findCachedViewById(R.id.groupManager);
                    groupManager2.setVisibility(View.VISIBLE);
                    ItemViewSingle tvManager = (ItemViewSingle) findCachedViewById(R.id.tvManager);
                    // The count is the size of the delivered list. For example, three managers
                    // give the format string the value 3.
                    String string = GroupTipFindDetailActivity.this.getString(R.string.group_member_num_all, it.size());
                    tvManager.setRightContentText(string);
                }
            }
        });
        // Only the first value of the pair is read. A value of 0 stops the loading and opens the
        // group chat, and any other value leaves the apply pending.
        applyModel.getResultLiveData().observe(GroupTipFindDetailActivity.this, new Observer<Pair<Integer, Boolean>>() {
            @Override
            public final void onChanged(Pair<Integer, Boolean> it) {
                hideLoading();
                if (it.getFirst() == 0) {
                    LoadingButton btnApply = (LoadingButton) findCachedViewById(R.id.btnApply);
                    btnApply.stopLoading();
                    // If no info is stored, the loading has still stopped but no chat opens.
                    PbGroup.GroupInfoQueryResponse info = GroupTipFindDetailActivity.this.getGroupInfo();
                    if (info != null) {
                        AppHelper.INSTANCE.beforeOpenChat();
                        ArouterUtils arouterUtils = ArouterUtils.INSTANCE;
                        GroupTipFindDetailActivity groupTipFindDetailActivity = GroupTipFindDetailActivity.this;
                        long groupIdValue = GroupTipFindDetailActivity.getGroupId(groupTipFindDetailActivity);
                        PbGroup.GroupInfo group = info.getGroup();
                        // The flag passed to openGroupChat is true only when the group's genre is
                        // 2. GroupTypeClickListener uses the same rule.
                        boolean z = true;
                        if (group.getGenre() != 2) {
                            z = false;
                        }
                        arouterUtils.openGroupChat(groupTipFindDetailActivity, groupIdValue, z);
                    }
                } else {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    String string = GroupTipFindDetailActivity.this.getString(R.string.group_success_waite_apply);
                    toastHelper.show(GroupTipFindDetailActivity.this, string, 0, 2, null);
                    // The button shows the waiting text and is marked done instead of having its
                    // loading stopped.
                    LoadingButton btnApply2 = (LoadingButton) findCachedViewById(R.id.btnApply);
                    btnApply2.setText(GroupTipFindDetailActivity.this.getString(R.string.group_success_waite_apply));
                    LoadingButton btnApply3 = (LoadingButton) findCachedViewById(R.id.btnApply);
                    btnApply3.setDone(true);
                }
            }
        });
    }

    /**
     * Switches the bottom bar to child 1 and disables btnApply so no join can be sent. A true
     * value shows the disabled-group tip, and false shows the dissolved text.
     */
    private final void showApplyState(boolean isDisable) {
        ViewAnimator viewBottomStyle = (ViewAnimator) findCachedViewById(R.id.viewBottomStyle);
        viewBottomStyle.setVisibility(View.VISIBLE);
        ViewAnimator viewBottomStyle2 = (ViewAnimator) findCachedViewById(R.id.viewBottomStyle);
        viewBottomStyle2.setDisplayedChild(1);
        LoadingButton btnApply = (LoadingButton) findCachedViewById(R.id.btnApply);
        if (btnApply != null) {
            btnApply.setText(isDisable ? getString(R.string.notify_group_disable_tips) : getString(R.string.group_destroy_already));
            btnApply.setEnabled(false);
        }
    }

    /**
     * The response has to be stored here before the click listeners can act, because they return
     * early while getGroupInfo is null. The title's right action, which initView hides, becomes
     * visible only once a group is rendered.
     */
    private final void renderGroupInfo(PbGroup.GroupInfoQueryResponse info) {
        GeneralTitleBar groupFindTitle = (GeneralTitleBar) findCachedViewById(R.id.groupFindTitle);
        groupFindTitle.setRightVisible(true);
        setGroupInfo(info);
        PbGroup.GroupInfo group = info.getGroup();
        // From here on, navigation and sharing use the gid from the server and not the intent
        // extra.
        groupId = group.getGid();
        GroupInfoView infoView = (GroupInfoView) findCachedViewById(R.id.infoView);
        PbGroup.GroupInfo group2 = info.getGroup();
        infoView.setGroupInfo(group2);
        ItemViewTip itemViewTip = (ItemViewTip) findCachedViewById(R.id.itemViewTip);
        PbGroup.GroupInfo group3 = info.getGroup();
        String labels = group3.getLabels();
        ItemViewTip.setLabels(itemViewTip, labels, false, 2, null);
    }
    @Override
    public void initView() {
        // The report action stays hidden until group info is rendered, but it is registered now so
        // it works as soon as it shows.
        GeneralTitleBar groupFindTitle = (GeneralTitleBar) findCachedViewById(R.id.groupFindTitle);
        groupFindTitle.setRightVisible(false);
        ReportGroupAction reportGroup = new ReportGroupAction();
        setTitleBarRightClick(groupFindTitle, reportGroup);
    }
    @Override
    protected void onDestroy() {
        // Loading is stopped before the activity is torn down. The null check covers a layout in
        // which the button was never found.
        LoadingButton btnApply = (LoadingButton) findCachedViewById(R.id.btnApply);
        if (btnApply != null) {
            btnApply.stopLoading();
        }
        super.onDestroy();
    }


    @Override
    public void initData() {
        // A missing "group_detail_gid" extra leaves -1, so the screen closes without loading
        // anything.
        groupId = getIntent().getLongExtra("group_detail_gid", -1);
        forceId = getIntent().getBooleanExtra("isForceId", false);
        if (groupId == -1) {
            finish();
        } else {
            viewModel.loadGroupInfo(groupId, forceId);
        }
    }

    /**
     * A first call for an id runs findViewById and stores the result, and later calls for that id
     * return the stored View. For example, btnApply is found once and then reused by the listeners
     * and observers.
     */
    public View findCachedViewById(int id) {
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

    /**
     * Kotlin Function0 passed as the title bar's right click. It opens the bottom dialog of type
     * REPORT_GROUP and returns Unit, as the interface requires.
     */
    private final class ReportGroupAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            BaseBottomDialogActivity.showBottomDialog(GroupTipFindDetailActivity.this, 0L, BottomDialogType.REPORT_GROUP, 1, null);
            return Unit.INSTANCE;
        }
    }
}
