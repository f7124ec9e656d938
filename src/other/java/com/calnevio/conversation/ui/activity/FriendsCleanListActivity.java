/*
 * Shows the user's friends in a selectable list and deletes them after a confirmation dialog.
 * FriendsCleanViewModel loads the list, and ActiveViewModel performs the deletions. Both report
 * back through LiveData observed in initObservers: a new friend list replaces the displayed data,
 * and a list of deleted ids removes those rows. An error from either view model dismisses the
 * loading dialog and shows the error. The isDelete flag picks which friends are loaded and which
 * title is shown; it stays true until initView reads the intent.
 */
package com.calnevio.conversation.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.bean.serialize.SelectBoxDel;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.base.work.adapter.UserBoxDelAdapter;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.active.ActiveViewModel;
import com.calnevio.conversation.ui.limit.BaseSelectedActivity;
import com.calnevio.conversation.ui.model.FriendsCleanViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

@Route(path = "/conversation/FriendsCleanListActivity")
public final class FriendsCleanListActivity extends BaseSelectedActivity {
    /**
     * Passed to loadFriends and to getFriendTitleRes. It stays true when the intent has no
     * "is_delete" extra.
     */
    private boolean isDelete = true;
    /**
     * The confirmation callbacks below reach the activity's loading dialog, adapter and view model
     * through static accessors like this one.
     */
    public static final LoadingDialog loadingDialogOf(FriendsCleanListActivity friendsCleanListActivity) {
        return friendsCleanListActivity.getLoadingDialog();
    }

    public static final UserBoxDelAdapter adapterOf(FriendsCleanListActivity friendsCleanListActivity) {
        return friendsCleanListActivity.getUserBoxAdapter();
    }

    /**
     * Supplies the friend list and its load errors. The deletion requests go to mViewModel
     * instead.
     */
    @AutoWired
    private FriendsCleanViewModel vm;

    @AutoWired
    private ActiveViewModel mViewModel;

    public static final ActiveViewModel viewModelOf(FriendsCleanListActivity friendsCleanListActivity) {
        return friendsCleanListActivity.mViewModel;
    }

    public static final boolean isDeleteOf(FriendsCleanListActivity friendsCleanListActivity) {
        return friendsCleanListActivity.isDelete;
    }

    @Override
    public void onSelectAllClick() {
        // Select-all is handled entirely by the base class's toggle.
        toggleSelectAll();
    }

    @Override
    public void initView() {
        super.initView();
        isDelete = getIntent().getBooleanExtra("is_delete", true);
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightDisplay(0);
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setRightVisible(false);
    }

    @Override
    public void onDeleteClick() {
        // With nothing selected, a toast is shown and no confirmation dialog opens.
        if (!getUserBoxAdapter().hasSelected()) {
            ToastHelper.INSTANCE.show(this, R.string.add_group_managers_one, 0, 2, null);
            return;
        }
        String message = getString(R.string.are_you_sure_del_all);
        // The callback runs only if the user confirms. It shows the loading dialog and then
        // requests deletion of every selected friend.
        showDeleteConfirm(message, new Function0<Unit>() {

            @Override
            public final Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                LoadingDialog dialog = FriendsCleanListActivity.loadingDialogOf(FriendsCleanListActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
                // The outcome comes back through mViewModel's id list LiveData (rows removed) or
                // its error LiveData (loading dismissed).
                ActiveViewModel.deleteFriends$default(FriendsCleanListActivity.viewModelOf(FriendsCleanListActivity.this),
                        FriendsCleanListActivity.adapterOf(FriendsCleanListActivity.this).getSelectedData(), false, 0L, 6, null);
            }
        });
    }

    @Override
    public void onItemDelete(final UserDatabase udb, int position) {
        // The dialog text names the single friend whose row was acted on.
        String content = getString(R.string.del_friend_dialog_content, udb.getShowName());
        showDeleteConfirm(content, new Function0<Unit>() {

            @Override
            public final Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                LoadingDialog dialog = FriendsCleanListActivity.loadingDialogOf(FriendsCleanListActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
                // One friend is wrapped in a one-element list so it follows the same deletion path
                // as a bulk delete.
                ActiveViewModel.deleteFriends$default(FriendsCleanListActivity.viewModelOf(FriendsCleanListActivity.this),
                        CollectionsKt.listOf(udb), false, 0L, 6, null);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The same isDelete value later chooses the title in both list observers.
        this.vm.loadFriends(isDelete);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Both error observers dismiss the loading dialog, since it may have been opened by a
        // delete request.
        mViewModel.getErrorLiveData().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(final ErrorEvent event) {
                FriendsCleanListActivity.this.dismissLoading();
                BaseActivity.showError$default(FriendsCleanListActivity.this, event, 0, 2, null);
            }
        });
        this.vm.getErrorLiveData().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(final ErrorEvent event) {
                FriendsCleanListActivity.this.dismissLoading();
                BaseActivity.showError$default(FriendsCleanListActivity.this, event, 0, 2, null);
            }
        });
        this.vm.getFriendListLiveData().observe(this, new Observer<List<SelectBoxDel>>() {
            @Override
            public final void onChanged(final List<SelectBoxDel> list) {
                // The whole displayed list is replaced, with the title chosen by isDelete.
                BaseSelectedActivity.setData$default(FriendsCleanListActivity.this, list,
                        FriendsCleanListActivity.this.getFriendTitleRes(isDelete), false, 4, null);
            }
        });
        // Ids of the friends that were deleted
        mViewModel.getIdListLiveData().observe(this, new Observer<List<Long>>() {
            @Override
            public final void onChanged(final List<Long> it) {
                // Only rows whose ids appear in the list are removed; the rest keep their
                // selection state.
                BaseSelectedActivity.removeData$default(FriendsCleanListActivity.this, it,
                        FriendsCleanListActivity.this.getFriendTitleRes(isDelete), false, 4, null);
            }
        });
    }

    // Looks up a view by id, caching the result
    @Override
    public View findCachedView(int viewId) {
        // The map is created on first lookup.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap<>();
        }
        View view = this.viewCache2.get(viewId);
        // A view that is not found is stored as null, so later calls search for it again.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache2.put(viewId, view);
        }
        return view;
    }

    private HashMap<Integer, View> viewCache2;
}
