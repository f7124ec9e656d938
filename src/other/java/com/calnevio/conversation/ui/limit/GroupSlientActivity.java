package com.calnevio.conversation.ui.limit;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.bean.serialize.SelectBoxDel;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.view.text.TagTextView;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.base.work.model.GpMViewModel;
import com.calnevio.base.work.view.SearchSlideView;
import com.calnevio.conversation.R;

import i.f0.d.l_2;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/conversation/GroupSlientActivity")
public final class GroupSlientActivity extends BaseSelectedActivity {

    @AutoWired
    private GpMViewModel gpMemViewModel;
    private HashMap viewCache4;

    @Override
    public void onTitleRightClick() {
        toggleSelectAll();
    }

    @Override
    public void initView() {
        super.initView();
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightDisplay(0);
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightVisible(false);
        getUserBoxAdapter().setActionTextRes(R.string.relieve_tag);
        TagTextView headTagView = (TagTextView) findCachedView(R.id.headTagView);
        l_2.d(headTagView, "headTagView");
        headTagView.setVisibility(0);
        ((TagTextView) findCachedView(R.id.headTagView)).setTitle(R.string.group_silent_mem_head);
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
        GpMViewModel gpMViewModel = this.gpMemViewModel;
        if (gpMViewModel != null) {
            gpMViewModel.cancelMemSilent(getGroupId(), data);
        } else {
            l_2.t("gpMemViewModel");
            throw null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        if ((requestCode == 17 || requestCode == 18) && resultCode == -1) {
            long longExtra = intent.getLongExtra("search_local_selected_data", 0L);
            if (getUserBoxAdapter().isSelectMode()) {
                UserDatabase user = getUserBoxAdapter().findUserById(longExtra);
                if (user != null) {
                    LoadingDialog loadingDialog = getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    GpMViewModel gpMViewModel = this.gpMemViewModel;
                    if (gpMViewModel != null) {
                        gpMViewModel.cancelMemSilent(getGroupId(), CollectionsKt.listOf(user));
                    } else {
                        l_2.t("gpMemViewModel");
                        throw null;
                    }
                }
            } else {
                getUserBoxAdapter().locateUser(longExtra);
            }
        }
    }

    @Override
    public void onItemDelete(UserDatabase udb, int position) {
        l_2.e(udb, "");
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        GpMViewModel gpMViewModel = this.gpMemViewModel;
        if (gpMViewModel != null) {
            gpMViewModel.cancelMemSilent(getGroupId(), CollectionsKt.listOf(udb));
        } else {
            l_2.t("gpMemViewModel");
            throw null;
        }
    }

    @Override
    public void onSlideDelete() {
        ArouterUtils.instance.openMemberSearch(this, ((SearchSlideView) findCachedView(R.id.slideView)).getSearchIcon(), getUserBoxAdapter().getMembers(), getGroupId(), getUserBoxAdapter().isSelectMode() ? 18 : 17);
    }

    @Override
    public void loadData() {
        GpMViewModel gpMViewModel = this.gpMemViewModel;
        if (gpMViewModel != null) {
            gpMViewModel.getGpMember(getGroupId());
        } else {
            l_2.t("gpMemViewModel");
            throw null;
        }
    }

    @Override
    public void observeViewModel() {
        GpMViewModel gpMViewModel = this.gpMemViewModel;
        if (gpMViewModel != null) {
            gpMViewModel.getErrorLiveData().observe(this, new Observer<ErrorEvent>() {
                @Override
                public final void onChanged(ErrorEvent errorEvent) {
                    dismissLoading();
                    BaseActivity.showError(GroupSlientActivity.this, errorEvent, 0, 2, null);
                }
            });
            GpMViewModel gpMViewModel2 = this.gpMemViewModel;
            if (gpMViewModel2 != null) {
                gpMViewModel2.getMemberLiveData().observe(this, new Observer() {


                    @Override
                    public void onChanged(Object value) {
                        onChanged((List) value);
                    }

                    public final void onChanged(List<SelectBoxDel> list) {
                        BaseSelectedActivity.setInitDataWithDefaults$default(GroupSlientActivity.this, list, R.string.slient_list_title_num, false, 4, null);
                    }

                });
                GpMViewModel gpMViewModel3 = this.gpMemViewModel;
                if (gpMViewModel3 != null) {
                    gpMViewModel3.getUidLiveData().observe(this, new Observer() {


                        @Override
                        public void onChanged(Object value) {
                            onChanged((List) value);
                        }

                        public final void onChanged(List<Long> list) {
                            GroupSlientActivity activity = GroupSlientActivity.this;
                            l_2.d(list, "");
                            BaseSelectedActivity.delDataWithDefaults$default(activity, list, R.string.slient_list_title_num, false, 4, null);
                        }

                    });
                    return;
                }
                l_2.t("gpMemViewModel");
                throw null;
            }
            l_2.t("gpMemViewModel");
            throw null;
        }
        l_2.t("gpMemViewModel");
        throw null;
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View) this.viewCache4.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache4.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

}
