package com.calnevio.conversation.ui.limit;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.bean.serialize.SelectBoxDel;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.event.bus.BusEventListener;
import com.calnevio.base.event.bus.EventBus;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.viewmodel.BaseViewModel;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.base.work.view.SearchSlideView;
import com.calnevio.conversation.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import i.f0.d.l_2;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/conversation/GroupMemberRestrictedActivity")
public final class GroupBlackActivity extends BaseSelectedActivity implements BusEventListener {

    @AutoWired
    private GroupBlackViewModel viewModel;
    private HashMap viewCache3;

    @Override
    public void onTitleRightClick() {
        handleTitleRightAction();
    }

    @Override
    public void onEvent(String tag, Object data) {
        l_2.e(tag, "tag");
        if (!l_2.a(tag, "group_black_event")) {
            return;
        }
        if (data instanceof Long) {
            if (getUserBoxAdapter().isSelectMode()) {
                UserDatabase user = getUserBoxAdapter().findUserById(((Number) data).longValue());
                if (user != null) {
                    LoadingDialog loadingDialog = getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    GroupBlackViewModel groupBlackViewModel = this.viewModel;
                    if (groupBlackViewModel != null) {
                        groupBlackViewModel.removeGroupRestrictedMember(getGroupId(), CollectionsKt.listOf(user));
                    } else {
                        l_2.t("viewModel");
                        throw null;
                    }
                }
            } else {
                getUserBoxAdapter().locateUser(((Number) data).longValue());
            }
        }
    }

    @Override
    public void onInputConfirmed(String inputStr) {
        l_2.e(inputStr, "inputStr");
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        GroupBlackViewModel groupBlackViewModel = this.viewModel;
        if (groupBlackViewModel != null) {
            groupBlackViewModel.addToGroupBlack(getGroupId(), inputStr, getUserBoxAdapter().getData());
        } else {
            l_2.t("viewModel");
            throw null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.register(this, "group_black_event");
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightDisplay(1);
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightVisible(false);
        showSlideView();
    }

    @Override
    public void onDeleteClick() {
        List<UserDatabase> data = ((SearchSlideView) findCachedView(R.id.slideView)).getData();
        boolean hasData = false;
        if (data != null && !data.isEmpty()) {
            hasData = true;
        }
        if (!hasData) {
            String string = getString(R.string.add_group_managers_one);
            l_2.d(string, "getString(R.string.add_group_managers_one)");
            ToastHelper.instance.showToast(this, string, 0, 2, null);
            return;
        }
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        GroupBlackViewModel groupBlackViewModel = this.viewModel;
        if (groupBlackViewModel != null) {
            long groupId = getGroupId();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (Object obj : data) {
                arrayList.add(obj);
            }
            groupBlackViewModel.removeGroupRestrictedMember(groupId, arrayList);
            return;
        }
        l_2.t("viewModel");
        throw null;
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemDelete(UserDatabase udb, int position) {
        l_2.e(udb, "");
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        GroupBlackViewModel groupBlackViewModel = this.viewModel;
        if (groupBlackViewModel != null) {
            groupBlackViewModel.removeGroupRestrictedMember(getGroupId(), CollectionsKt.listOf(udb));
        } else {
            l_2.t("viewModel");
            throw null;
        }
    }

    @Override
    public void onSlideDelete() {
        ArouterUtils.instance.openMemberSearch(this, ((SearchSlideView) findCachedView(R.id.slideView)).getSearchIcon(), getUserBoxAdapter().getMembers(), getGroupId(), getUserBoxAdapter().isSelectMode() ? 16 : 15);
    }

    @Override
    public void loadData() {
        GroupBlackViewModel groupBlackViewModel = this.viewModel;
        if (groupBlackViewModel != null) {
            groupBlackViewModel.queryGroupRestrictedMember(getGroupId());
        } else {
            l_2.t("viewModel");
            throw null;
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            l_2.t("viewModel");
            throw null;
        }
        baseViewModel.getErrorLiveData().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent errorEvent) {
                dismissLoading();
                BaseActivity.showError(GroupBlackActivity.this, errorEvent, 0, 2, null);
            }
        });
        GroupBlackViewModel groupBlackViewModel = this.viewModel;
        if (groupBlackViewModel != null) {
            groupBlackViewModel.getSelectedMembers().observe(this, new Observer<SelectBoxDel>() {

                @Override
                public final void onChanged(SelectBoxDel del) {
                    dismissLoading();
                    ToastHelper.instance.showToastRes(GroupBlackActivity.this, R.string.add_group_black_success, new Object[]{}, 0, 4, null);
                    showStatus(MultiStateView.ContentState.CONTENT);
                    BaseQuickAdapter userBoxAdapter = getUserBoxAdapter();
                    l_2.d(del, "user");
                    userBoxAdapter.addData(del);
                    updateTitle(R.string.group_member_limit);
                }

            });
            GroupBlackViewModel groupBlackViewModel2 = this.viewModel;
            if (groupBlackViewModel2 != null)    {
                groupBlackViewModel2.getMemberIds().observe(this, new Observer() {


                    @Override
                    public void onChanged(Object value) {
                        onChanged((List) value);
                    }

                    public final void onChanged(List<Long> list) {
                        BaseSelectedActivity activity = GroupBlackActivity.this;
                        l_2.d(list, "");
                        activity.delData(list, R.string.group_member_limit, true);
                    }

                });
                GroupBlackViewModel groupBlackViewModel3 = this.viewModel;
                if (groupBlackViewModel3 != null) {
                    groupBlackViewModel3.getMemberBoxes().observe(this, new Observer() {


                        @Override
                        public void onChanged(Object value) {
                            onChanged((List) value);
                        }

                        public final void onChanged(List<SelectBoxDel> list) {
                            GroupBlackActivity.this.setInitData(list, R.string.group_member_limit, true);
                        }

                    });
                    return;
                }
                l_2.t("viewModel");
                throw null;
            }
            l_2.t("viewModel");
            throw null;
        }
        l_2.t("viewModel");
        throw null;
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache3.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

}
