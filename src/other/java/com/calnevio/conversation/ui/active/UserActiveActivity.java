/*
 * Lists group members or friends for an activity style taken from the intent, and lets the user
 * delete them one at a time or in bulk. initView reads the intent extras, and initData asks the
 * view model for group or friend activity. Member data comes back through onMemberLoaded, which
 * works only while the activity is registered with CallbackManager, from initListener until
 * onDestroy. Observers feed the view model's selection, deletion and total-count results into the
 * inherited selection list and the progress tracking in onProgress.
 */
package com.calnevio.conversation.ui.active;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.bean.serialize.SelectBoxDel;
import com.calnevio.base.callback.ActivityCallback;
import com.calnevio.base.callback.CallbackManager;
import com.calnevio.base.database.entity.GroupMemberDatabase;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.RandomNameUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.view.progress.HorizontalProgressBar;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.conversation.R$id;
import com.calnevio.conversation.R$string;
import com.calnevio.conversation.ui.limit.BaseSelectedActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * 账户活跃度用户查询
 */
@Route(path = "/conversation/UserActiveActivity")
public final class UserActiveActivity extends BaseSelectedActivity implements ActivityCallback {

    private @AutoWired ActiveViewModel viewModel;
    /**
     * True unless the intent says otherwise; it picks the group or friend query and the wording of
     * the delete prompt.
     */
    private boolean isGroup = true;
    /**
     * Passed unchanged to the view model queries and mapped through getStyleType before the list
     * is updated.
     */
    private int style;
    /**
     * Set only by the total-count observer; onProgress compares against it both for the 200-user
     * threshold and for completion.
     */
    private int totalCount;
    /**
     * Running sum of the amounts reported to onProgress.
     */
    private int doneCount;
    private HashMap<Integer, View> viewCache;

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getErrorEvent().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent errorEvent) {
                // The loading indicator is hidden whatever the error is, then the event goes to
                // the shared base handler.
                hideLoading();
                BaseActivity.handleErrorEvent(UserActiveActivity.this, errorEvent, 0, 2, null);
            }
        });
        viewModel.getSelectData().observe(this, new Observer<List<SelectBoxDel>>() {
            @Override
            public final void onChanged(List<SelectBoxDel> list) {
                // New results are added to the list under the style-specific type, so the same
                // style value must be used for adding and removing.
                BaseSelectedActivity.setSelectData(UserActiveActivity.this, list, UserActiveActivity.this.getStyleType(UserActiveActivity.this.style), false, 4, null);
            }
        });
        viewModel.getDeleteIds().observe(this, new Observer<List<Long>>() {
            @Override
            public final void onChanged(List<Long> list) {
                // After a delete, the returned IDs are removed from the list under the same style
                // type used when adding.
                BaseSelectedActivity.removeSelectData(UserActiveActivity.this, list, UserActiveActivity.this.getStyleType(UserActiveActivity.this.style), false, 4, null);
            }
        });
        viewModel.getTotalCount().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer integer) {
                totalCount = integer;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras the screen runs in group mode with style 0.
        isGroup = getIntent().getBooleanExtra("user_active_is_group", true);
        style = getIntent().getIntExtra("user_active_style", 0);
        ((GeneralTitleBar) findCachedViewById(R$id.titleBar)).setRightDisplay(0);
        ((GeneralTitleBar) findCachedViewById(R$id.titleBar)).setRightVisible(false);
    }

    @Override
    public void onMemberLoaded(long groupId, List<GroupMemberDatabase> mList, Map<Long, UserDatabase> uMap) {
        // A result for another group is ignored. One with no members or no user records shows the
        // empty state with the title action hidden. Only data for this group is queried for activity.
        if (groupId != getGroupId()) {
            return;
        }
        if (mList.isEmpty() || uMap.isEmpty()) {
            //空数据
            setTitleRightVisible(false);
            showEmptyState();
        } else {
            // The member list and user map go to the view model together with the style, and its
            // results come back through the observers.
            viewModel.queryMemberActive(style, mList, uMap);
        }
    }

    @Override
    public void onEmptyResult() {
        //空数据
        showEmptyState();
    }

    @Override
    public void initData() {
        // Group mode queries by the inherited group id; friend mode needs only the style.
        if (isGroup) {
            viewModel.queryGroupActive(getGroupId(), style);
        } else {
            viewModel.queryFriendActive(style);
        }
    }

    @Override
    public void onProgress(int type) {
        /*查询用户不超过200不触发进度条*/
        if (totalCount <= 200) return;
        ((MultiStateView) findCachedViewById(R$id.mStatusView)).setLoadingViewVisible(false);
        // Each call adds its amount; for example, with totalCount 500 and calls of 100, the bar
        // reads 100/500, 200/500, and so on up to 500/500.
        doneCount += type;
        HorizontalProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.updateProgress(doneCount, totalCount);
        }
        // Completion needs an exact match, so the loading view comes back only when the sum lands
        // exactly on totalCount.
        if (doneCount == totalCount) {
            ((MultiStateView) findCachedViewById(R$id.mStatusView)).setLoadingViewVisible(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //注册回调
        CallbackManager.INSTANCE.register(this);
    }

    @Override
    protected void onDestroy() {
        //取消注册回调
        CallbackManager.INSTANCE.unregister(this);
        // Unregistering first stops member callbacks from reaching this activity while the base
        // class tears down.
        super.onDestroy();
    }

    @Override
    public void onItemDelete(UserDatabase udb, int position) {
        String content;
        // Only the confirmation text depends on the mode; the delete call passes isGroup on to the
        // view model.
        if (isGroup) {
            content = getString(R$string.are_you_sure_del_this_member, udb.getShowName());
        } else {
            content = getString(R$string.del_friend_dialog_content, udb.getShowName());
        }
        showDeleteConfirm(content, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                deleteMember();
                return Unit.INSTANCE;
            }

            private void deleteMember() {
                LoadingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.show();
                }
                // A single user is wrapped in a one-element list so single and bulk deletes share
                // one view model call.
                viewModel.deleteUsers(CollectionsKt.listOf(udb), isGroup, getGroupId());
            }
        });
    }

    @Override
    public void onDeleteClick() {
        //批量删除所选用户
        if (!getUserBoxAdapter().hasSelected()) {
            // With nothing selected, a toast is shown and no dialog appears.
            ToastHelper.INSTANCE.show(this, R$string.add_group_managers_one, 0, 2, null);
            return;
        }
        // Bulk delete also requires VIP status; other users get a toast and nothing is deleted.
        if (RandomNameUtils.INSTANCE.isVip()) {
            String content = getString(R$string.are_you_sure_del_all);
            showDeleteConfirm(content, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    deleteAll();
                    return Unit.INSTANCE;
                }

                private void deleteAll() {
                    LoadingDialog dialog = getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                    // Every selected entry is sent in one call, and the list is updated when the
                    // view model reports the deleted IDs.
                    viewModel.deleteUsers(getUserBoxAdapter().getSelectedData(), isGroup, getGroupId());
                }
            });
        } else {
            showToast(R$string.must_vip_can_handle);
        }
    }

    @Override
    public void onTitleRightClick() {
        // This title action is hidden at start and again when there is no data.
        toggleSelectAll();
    }

    /**
     * Lookups are cached by id. A null from findViewById is stored but still looked up again next
     * time, because a null entry reads as a miss.
     */
    @Override
    public View findCachedViewById(int id) {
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

}
