/*
 * Runs a search over the user's collected items and shows the matches. The title bar's search
 * callback passes the keyword to the view model, and two observers react to its LiveData: the
 * loading flag shows or dismisses a dialog held through a weak reference, and the result list
 * switches between the list and an empty hint before being handed to the adapter. The adapter is
 * created lazily on first use and shared by the list and the result observer. Tapping an item
 * opens the collection detail route for a result, carrying the item's user and collect data.
 */
package com.calnevio.user.activity.collection.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.base.bean.serialize.CollectSerializable;
import com.calnevio.base.bean.serialize.CollectionMsgBean;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.components.decoration.SpaceItemDecoration;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.view.wight.SearchTitleBar;
import com.calnevio.user.R;
import com.calnevio.user.activity.collection.CollectionAdapter;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏搜索界面
 */
@Route(path = "/user/CollectionSearchActivity")
public final class CollectionSearchActivity extends BaseMvvmActivity {
  @AutoWired
  private CollectionSearchViewModel vm;
  /**
   * Built on the first getAdapter call with an empty list and the listener from
   * createItemListener; the RecyclerView and the result observer get this same instance, so
   * updates reach the visible list.
   */
  private final Lazy<CollectionAdapter> adapterLazy =
      LazyKt.lazy(
          new Function0<CollectionAdapter>() {
            @Override
            public CollectionAdapter invoke() {
              return new CollectionAdapter(new ArrayList<>(),
                  CollectionSearchActivity.this,
                  createItemListener());
            }
          });
  /**
   * Created on the first true loading value and again whenever its dialog has been collected;
   * onDestroy clears and nulls it.
   */
  private WeakReference<LoadingDialog> loadingDialogRef;

  @Override
  public int getLayoutId() {
    return R.layout.activity_collection_search;
  }

  /**
   * Installs a spacing decoration sized from 10dp converted to pixels, attaches the lazy adapter,
   * and after 500 ms hands the title bar's input view to KeyboardUtils.l.
   */
  @Override
  public void initView() {
    ((SearchTitleBar) _$_findCachedViewById(R.id.searchCollection)).setOnSearchBarListener(
        new SearchTitleBar.SearchBarListener() {
          @Override
          public void onBackClicked() {
            // Each callback first runs the interface's default behaviour through DefaultImpls;
            // only onSearch and onCancelClicked add a step of their own.
            SearchTitleBar.SearchBarListener.DefaultImpls.onBackClicked(this);
          }

          @Override
          public void onSearch(String keyword) {
            SearchTitleBar.SearchBarListener.DefaultImpls.onSearch(this, keyword);
            // Results come back asynchronously through getGetResults, observed in initObserver.
            vm.search(keyword);
          }

          @Override
          public void onCancelClicked() {
            SearchTitleBar.SearchBarListener.DefaultImpls.onCancelClicked(this);
            // Cancel closes the screen instead of only clearing the input.
            finish();
          }

          @Override
          public void cleanInput() {
            SearchTitleBar.SearchBarListener.DefaultImpls.cleanInput(this);
          }

          @Override
          public void onTextChanged(String inputStr) {
            SearchTitleBar.SearchBarListener.DefaultImpls.onTextChanged(this, inputStr);
          }
        });
    ((RecyclerView) _$_findCachedViewById(R.id.searchRv)).addItemDecoration(
        new SpaceItemDecoration(
            LinearLayoutManager.VERTICAL, 0, ResourceUtils.StringResourcesHolder.dp2px(10F), 0));
    ((RecyclerView) _$_findCachedViewById(R.id.searchRv)).setAdapter(getAdapter());
    ((RecyclerView) _$_findCachedViewById(R.id.searchRv)).postDelayed(
        new Runnable() {
          @Override
          public final void run() {
            KeyboardUtils.l(((SearchTitleBar) _$_findCachedViewById(R.id.searchCollection)).getInputView());
          }
        },
        500);
  }

  @Override
  protected void onDestroy() {
    // Dismisses any dialog still reachable, then drops the reference so no dialog outlives the
    // screen.
    super.onDestroy();
    if (loadingDialogRef != null) {
      LoadingDialog loadingDialog = loadingDialogRef.get();
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      }
    }
    if (loadingDialogRef != null) {
      loadingDialogRef.clear();
    }
    loadingDialogRef = null;
  }

  @Override
  public void initObserver() {
    super.initObserver();
    vm.getGetLoading().observe(
        this, new Observer<Boolean>() {
          @Override
          public final void onChanged(Boolean isLoading) {
            // The Boolean is unboxed, so the LiveData must only carry non-null values.
            if (isLoading) {
              // A new dialog is made only when there is no reference or its dialog was collected;
              // otherwise the existing one is shown again, so repeated true values reuse one
              // dialog.
              if (loadingDialogRef == null
                  || (loadingDialogRef != null ? loadingDialogRef.get() : null)
                  == null) {
                loadingDialogRef =
                    new WeakReference(
                        new LoadingDialog(CollectionSearchActivity.this, false, 0, 6, null));
              }
              if (loadingDialogRef != null) {
                LoadingDialog loadingDialog = loadingDialogRef.get();
                if (loadingDialog != null) {
                  loadingDialog.show();
                }
              }
            } else if (loadingDialogRef != null) {
              LoadingDialog loadingDialog = loadingDialogRef.get();
              if (loadingDialog != null) {
                loadingDialog.dismiss();
              }
            }
          }
        });
    vm.getGetResults().observe(
        this, new Observer() {
          @Override
          public void onChanged(Object results) {
            // The observer is raw, so the value is cast and must be a List of CollectionMsgBean.
            showResults((List<CollectionMsgBean>) results);
          }

          public final void showResults(List<CollectionMsgBean> res) {
            // An empty list hides the RecyclerView (8 is View.GONE) and shows emptyHint (0 is
            // View.VISIBLE); a non-empty list does the reverse.
            if (res.isEmpty()) {
              RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.searchRv);
              recyclerView.setVisibility(8);
              AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.emptyHint);
              appCompatTextView.setVisibility(0);
            } else {
              RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.searchRv);
              recyclerView2.setVisibility(0);
              AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.emptyHint);
              appCompatTextView2.setVisibility(8);
            }
            // Runs in both branches, so an empty result is still passed to updateData.
            adapterOf(CollectionSearchActivity.this).updateData(res, true);
          }
        });
  }

  /**
   * Called once, from the lazy adapter initializer; the click starts the detail route with request
   * code 9999, converting the item's collect data with copyToProto so it can travel as a
   * Serializable.
   */
  private final CollectionAdapter.ItemClickListener createItemListener() {
    return new CollectionAdapter.ItemClickListener() {
      @Override
      public void onItemClick(CollectionMsgBean item, int position) {
        ARouter router = ARouter.getInstance();
        router
            .build("/user/CollectionDetailActivity")
            .withParcelable("USER_INFO", item.getUser())
            .withSerializable("COLLECT_INFO",
                CollectSerializable.Companion.copyToProto(item.getCollect()))
            .navigation(CollectionSearchActivity.this, 9999);
      }
    };
  }

  /**
   * Static forwarder so the anonymous observer can reach the lazy adapter.
   */
  private static final CollectionAdapter adapterOf(CollectionSearchActivity collectionSearchActivity) {
    return collectionSearchActivity.getAdapter();
  }

  private final CollectionAdapter getAdapter() {
    return adapterLazy.getValue();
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
    // A view already stored is returned directly; an id whose lookup gave null is searched again
    // on every call.
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }
}
