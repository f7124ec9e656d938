/*
 * Lets a group member be chosen as the group's new owner. initView reads the group id from the
 * intent and closes the screen if it is absent. The activity registers itself for ActivityCallback
 * events and sets up the member list. Members delivered to onGroupMembersLoaded are passed to the
 * view model's buildMemberItems. The member-items observer fills both the adapter and the item
 * decoration, or switches the state view to empty. Tapping a member opens a confirmation dialog
 * that requests the transfer. The result observer shows a toast and, on success, broadcasts a
 * group-info change and finishes the group settings screen.
 */
package com.calnevio.conversation.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.app.ActivityStack;
import com.calnevio.base.bus.EventBus;
import com.calnevio.base.callback.ActivityCallback;
import com.calnevio.base.callback.helper.ActivityCallbackHelper;
import com.calnevio.base.database.entity.GroupInfoDatabase;
import com.calnevio.base.database.entity.GroupMemberDatabase;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.model.bean.serialize.GroupInfoEvent;
import com.calnevio.base.model.bean.serialize.GroupInfoEventType;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.DialogUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.decoration.ItemDecoration;
import com.calnevio.base.view.dialog.BaseDialog;
import com.calnevio.base.view.dialog.TipsDialog;
import com.calnevio.base.work.ui.BaseGpmProgressActivity;
import com.calnevio.conversation.R;
import com.calnevio.conversation.data.bean.GroupMemberItem;
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter;
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity;
import com.calnevio.conversation.ui.model.GroupMembersViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/conversation/GroupTurnActivity")
public final class GroupTurnActivity extends BaseGpmProgressActivity implements ActivityCallback {
    /**
     * -1 stands for no group id; initView finishes the activity when the intent carries no
     * "group_detail_gid".
     */
    private long groupId = -1L;
    @AutoWired
    private GroupMembersViewModel viewModel;
    /**
     * Updated from the first element of each group-info pair and returned by getCurrentRole.
     */
    private int currentRole;
    /**
     * Kept so onDestroy can dismiss a dialog that is still open.
     */
    private TipsDialog confirmDialog;
    /**
     * Created on first use with this activity passed in. The list observer feeds it the same list
     * as the adapter.
     */
    private final Lazy itemDecoration$delegate = LazyKt.lazy(new Function0<ItemDecoration>() {

        @Override
        public final ItemDecoration invoke() {
            return new ItemDecoration(true, GroupTurnActivity.this, null);
        }
    });
    /**
     * The factory builds the adapter on first access, and every later access returns that one
     * instance.
     */
    private final Lazy memberAdapter$delegate = LazyKt.lazy(GroupMemberAdapterFactory.INSTANCE);

    /**
     * Static accessors like this give the anonymous callbacks below access to private state.
     */
    public static final ItemDecoration itemDecorationOf(GroupTurnActivity groupTurnActivity) {
        return groupTurnActivity.getItemDecoration();
    }

    public static final long groupIdOf(GroupTurnActivity groupTurnActivity) {
        return groupTurnActivity.groupId;
    }

    public static final GroupMemberAdapter memberAdapterOf(GroupTurnActivity groupTurnActivity) {
        return groupTurnActivity.getMemberAdapter();
    }

    public static final GroupMembersViewModel viewModelOf(GroupTurnActivity groupTurnActivity) {
        return groupTurnActivity.viewModel;
    }

    public static final void setCurrentRole(GroupTurnActivity groupTurnActivity, int currentRole) {
        groupTurnActivity.currentRole = currentRole;
    }

    public static final void handleItemClick(GroupTurnActivity groupTurnActivity, GroupMemberItem item) {
        groupTurnActivity.showTurnConfirmDialog(item);
    }

    @Override
    public int getCurrentRole() {
        return currentRole;
    }

    @Override
    public MultiStateView getStateView() {
        return (MultiStateView) getCachedView(R.id.turnStateView);
    }

    public GroupTurnActivity() {
        super();
    }

    private final ItemDecoration getItemDecoration() {
        return (ItemDecoration) itemDecoration$delegate.getValue();
    }

    private final GroupMemberAdapter getMemberAdapter() {
        return (GroupMemberAdapter) memberAdapter$delegate.getValue();
    }

    @Override
    public void initView() {
        // Registration happens before the id check, so even an activity that finishes at once is
        // unregistered in onDestroy.
        ActivityCallbackHelper.register(this);
        this.groupId = getIntent().getLongExtra("group_detail_gid", -1L);
        if (this.groupId == -1) {
            // Returning here skips the title bar and list setup for a screen that is closing.
            finish();
            return;
        }
        setupTitleBar((GeneralTitleBar) getCachedView(R.id.turnTitle));
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_turn;
    }

    private final void initRecyclerView() {
        ((RecyclerView) getCachedView(R.id.turnSrfRv)).addItemDecoration(getItemDecoration());
        // A tap on a member opens the ownership-transfer confirmation for that member.
        getMemberAdapter().setOnItemClick(new Function1<GroupMemberItem, Unit>() {

            @Override
            public final Unit invoke(GroupMemberItem p1) {
                invoke2(p1);
                return Unit.INSTANCE;
            }

            public final void invoke2(GroupMemberItem it) {
                GroupTurnActivity.handleItemClick(GroupTurnActivity.this, it);
            }
        });
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.turnSrfRv);
        ViewClickUtils.linear$default(recyclerView, null, 1, null);
        ViewClickUtils.bindAdapter$default(recyclerView, getMemberAdapter(), false, 2, null);
    }

    @Override
    public void onGroupMembersLoaded(long gId, List<GroupMemberDatabase> mList, Map<Long, UserDatabase> uMap) {
        // Items are built only when the callback is for this group and both the member list and
        // the user map are non-empty. Any other case, including another group's callback, shows
        // the empty state.
        if ((gId == this.groupId) && (!mList.isEmpty()) && (!uMap.isEmpty())) {
            this.viewModel.buildMemberItems(mList, uMap, true);
        } else {
            MultiStateView.setViewState$default((MultiStateView) getCachedView(R.id.turnStateView), MultiStateView.ContentState.EMPTY, 0, 2, null);
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed load is shown as an empty list, not as an error state.
        MultiStateView.setViewState$default((MultiStateView) getCachedView(R.id.turnStateView), MultiStateView.ContentState.EMPTY, 0, 2, null);
    }

    private final void showTurnConfirmDialog(final GroupMemberItem item) {
        String pattern = getString(R.string.group_root_turn_confirm);
        // The confirmation pattern gets one argument, the tapped member's display name.
        String format = String.format(pattern, Arrays.copyOf(new Object[]{item.getShowName()}, 1));
        String title = getString(R.string.group_root_turn);
        this.confirmDialog = DialogUtils.INSTANCE.showTips(GroupTurnActivity.this, title, format, new Function0<Unit>() {

            @Override
            public final Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // On confirmation, the transfer request carries this group's id plus the chosen
                // member's uid and nickname.
                GroupTurnActivity.viewModelOf(GroupTurnActivity.this).turnGroupOwner(GroupTurnActivity.groupIdOf(GroupTurnActivity.this), item.getUDb().getUid(), item.getUDb().getNickname());
            }
        });
        // The dialog returned by showTips is shown only if it is non-null.
        BaseDialog dialog = this.confirmDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The open dialog is dismissed before super.onDestroy so it does not outlive the
        // activity's window.
        BaseDialog dialog = this.confirmDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.confirmDialog = null;
        }
        super.onDestroy();
        ActivityCallbackHelper.unregister(this);
    }

    @Override
    public void initData() {
        this.viewModel.loadMembers(this.groupId, true);
    }

    @Override
    public void initObservers() {
        this.viewModel.getTurnResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean isTurn) {
                // On success, a ROOT group-info event is posted on the "bus_tag_group_info_change"
                // tag, and ActivityStack is asked to finish ConversationGroupSettingActivity.
                if (isTurn) {
                    String successText = GroupTurnActivity.this.getResources().getString(R.string.turn_success);
                    ToastHelper.INSTANCE.showText(GroupTurnActivity.this, successText, 0, 2, null);
                    EventBus.post$default(EventBus.INSTANCE, "bus_tag_group_info_change", new GroupInfoEvent(GroupInfoEventType.ROOT, null, null, null, null, 0.0, 0.0, null, null, null, 0L, null, null, 0L, 0L, 32766, null), false, 4, null);
                    ActivityStack.finishActivity(ConversationGroupSettingActivity.class);
                } else {
                    String failText = GroupTurnActivity.this.getResources().getString(R.string.turn_fail);
                    ToastHelper.INSTANCE.showText(GroupTurnActivity.this, failText, 0, 2, null);
                }
            }
        });
        this.viewModel.getGroupInfoLiveData().observe(this, new Observer<Pair<Integer, GroupInfoDatabase>>() {
            @Override
            public void onChanged(final Pair<Integer, GroupInfoDatabase> pair) {
                // A null pair leaves the current role unchanged.
                if (pair == null) {
                    return;
                }
                currentRole = ((Number) pair.getFirst()).intValue();
            }
        });
        this.viewModel.getMemberItemsLiveData().observe(this, new Observer<List<GroupMemberItem>>() {
            @Override
            public final void onChanged(final List<GroupMemberItem> list) {
                // A null or empty list shows the empty state. Otherwise the decoration and adapter
                // get the same list so their positions match.
                if (list != null && !list.isEmpty()) {
                    MultiStateView.setViewState$default((MultiStateView) getCachedView(R.id.turnStateView), MultiStateView.ContentState.CONTENT, 0, 2, null);
                    getItemDecoration().setData(list);
                    getMemberAdapter().setList(list);
                } else {
                    MultiStateView.setViewState$default((MultiStateView) getCachedView(R.id.turnStateView), MultiStateView.ContentState.EMPTY, 0, 2, null);
                }
            }
        });
    }

    // Looks up a view by id, caching the result
    public View getCachedView(final int viewId) {
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        // A view that is not found is cached as null, so later calls repeat findViewById.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    private HashMap<Integer, View> viewCache;
}
