/*
 * Lets the user pick one of their own group chats and returns it to the caller. initView reads any
 * earlier choice from the "extra_select_group" extra, sets up the list, hides the title bar's
 * right action and asks the view model to load the groups with that choice. The groups observer
 * shows the list and re-enables the right action only when groups exist; the error observer shows
 * the empty state and the error. Pressing the right action sends the adapter's selected group back
 * under the same extra key and closes the screen.
 */
package com.calnevio.user.activity.prettyGroup;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.bean.GroupSelectItem;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.database.entity.GroupInfoDatabase;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.base.viewmodel.GroupInfoVM;
import com.calnevio.user.R;
import com.calnevio.user.adapter.SelectSelfOwnGroupAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

/**
 * 选择自己的一个群聊
 */
@Route(path = "/user/SelectSelfGroupActivity")
public final class SelectSelfOwnGroupActivity extends BaseMvvmActivity {
  /**
   * The provider singleton builds the adapter on the first getAdapter call; getAdapter casts the
   * raw Lazy's value.
   */
  private final Lazy adapterLazy = LazyKt.lazy(SelectSelfOwnGroupAdapterProvider.INSTANCE);
  @AutoWired
  private GroupInfoVM vm;
  /**
   * Null when the caller passed no extra; handed unchanged to obtainSelfOwnGroup.
   */
  private GroupInfoDatabase selectedGroup;

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_self_group;
  }

  @Override
  public void initView() {
    selectedGroup = getIntent().getParcelableExtra("extra_select_group");
    final RecyclerView rvSelfGroup = (RecyclerView) _$_findCachedViewById(R.id.rvSelfGroup);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvSelfGroup.setLayoutManager(linearLayoutManager);
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvSelfGroup);
    recyclerView.setAdapter(getAdapter());
    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rvSelfGroup);
    ViewClickUtils.setupRecyclerView(recyclerView2);
    ((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar)).setRightVisible(false);
    vm.obtainSelfOwnGroup(selectedGroup);
  }

  @Override
  public void initListener() {
    setTitleBarRightClick((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar), new Function0<Unit>() {
      @Override
      public final Unit invoke() {
        GroupSelectItem selectedItem = adapterOf(SelectSelfOwnGroupActivity.this).getSelectedItem();
        // With no selection the tap is ignored and the screen stays open.
        if (selectedItem != null) {
          // -1 is Activity.RESULT_OK; reusing the input key lets the caller read the result the
          // same way it passed the earlier choice.
          setResult(-1, new Intent().putExtra("extra_select_group", selectedItem.getGroupInfo()));
          finish();
        }
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public void initObserver() {
    vm.getErrorEvent().observe(
        this, new Observer<ErrorEvent>() {
          @Override
          public final void onChanged(ErrorEvent error) {
            // An error switches to the empty state, whatever the list showed before.
            MultiStateView.setViewState((MultiStateView) _$_findCachedViewById(R.id.multiStateView),
                MultiStateView.ViewState.EMPTY, 0, 2, null);
            BaseActivity.showError(SelectSelfOwnGroupActivity.this, error, 0, 2, null);
          }
        });
    vm.getGroupInfoLiveData().observe(
        this, new Observer<List<GroupSelectItem>>() {
          @Override
          public final void onChanged(List<GroupSelectItem> it) {
            GeneralTitleBar titleBar = (GeneralTitleBar) _$_findCachedViewById(R.id.titleBar);
            // The confirm action is only offered when there is something to pick.
            titleBar.setRightVisible(!it.isEmpty());
            // An empty list skips setNewInstance, so the adapter keeps its previous items behind
            // the empty state.
            if (it.isEmpty()) {
              MultiStateView.setViewState((MultiStateView) _$_findCachedViewById(R.id.multiStateView),
                  MultiStateView.ViewState.EMPTY, 0, 2, null);
            } else {
              MultiStateView.setViewState((MultiStateView) _$_findCachedViewById(R.id.multiStateView),
                  MultiStateView.ViewState.CONTENT, 0, 2, null);
              adapterOf(SelectSelfOwnGroupActivity.this)
                  .setNewInstance(it);
            }
          }
        });
  }

  /**
   * Static forwarder so the anonymous callbacks can reach the lazy adapter.
   */
  private static final SelectSelfOwnGroupAdapter adapterOf(SelectSelfOwnGroupActivity selectSelfOwnGroupActivity) {
    return selectSelfOwnGroupActivity.getAdapter();
  }

  private final SelectSelfOwnGroupAdapter getAdapter() {
    return (SelectSelfOwnGroupAdapter) adapterLazy.getValue();
  }

  /**
   * Maps a view id to its view; created on first lookup.
   */
  private HashMap _$_findViewCache;

  public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(Integer.valueOf(i));
    // A stored view is returned directly; an id whose lookup gave null is searched again on every
    // call.
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }
}
