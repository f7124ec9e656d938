/*
 * Shared base for greeting-list screens. It sets up a RecyclerView with a lazily made
 * SayHiAdapter, a refresh layout, and a clear-tips dialog whose action runs a callback that
 * subclasses set. The class is abstract and does not implement onRefresh or onLoadMore, so
 * subclasses supply refresh and paging; this class only registers itself as both listeners.
 * Helpers let subclasses set the greeting count text, the header rows and title, and the
 * MultiStateView state.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.DialogUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.dialog.TipsDialog;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.SayHiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public abstract class SayHiBaseActivity extends BaseMvvmActivity<ViewBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Created on the first getAdapter call. setupRecyclerView and subclasses then share that one
     * instance.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(SayHiAdapterFactory.INSTANCE);

    /**
     * Subclasses set this through setCallback. The tips dialog action runs it, and when it is null
     * the action does nothing.
     */
    private Function0<Unit> callback;

    private HashMap _$_findViewCache;

    protected final SayHiAdapter getAdapter() {
        return (SayHiAdapter) this.adapter$delegate.getValue();
    }

    protected final Function0<Unit> getCallback() {
        return this.callback;
    }

    protected final void setCallback(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    protected ViewBinding createBinding() {
        // Inflated once here, so every call of the returned lambda gives the same root view.
        View root = getLayoutInflater().inflate(R.layout.activity_say_hello, null);
        return () -> root;
    }

    private final void setupRecyclerView() {
        RecyclerView view = (RecyclerView) _$_findCachedViewById(R.id.rvSayHi);
        // The base class's scroll listener is added so image loading can pause while the list
        // scrolls.
        view.addOnScrollListener(getPauseLoadImageListener());
        view.setLayoutManager(new LinearLayoutManager(this));
        // The fade-in animation is set before the adapter is attached.
        getAdapter().setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        view.setAdapter(getAdapter());
    }

    private final void showTipsDialog() {
        // The dialog is kept through setTipsDialog so that onDestroy can dismiss it.
        setTipsDialog(DialogUtils.INSTANCE.createClearTipDialog(this, new TipsAction()));
    }

    private final class TipsAction extends Lambda implements Function0 {
        TipsAction() {
            super(0);
        }

        /**
         * The callback is read when the action runs, not when the dialog is built, so a callback
         * set after initView is still used.
         */
        public final void invoke_2() {
            Function0<Unit> function0 = SayHiBaseActivity.this.getCallback();
            if (function0 != null) {
                Unit invoke = function0.invoke();
            }
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }
    }

    private final void setupRefreshLayout() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
        // Registers this activity for both pull-to-refresh and load-more, so subclasses receive
        // both events.
        ViewClickUtils.setupRefreshHeaderFooter(smartRefreshLayout, this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        // The list and the dialog are set up before the refresh listeners are attached.
        setupRecyclerView();
        showTipsDialog();
        setupRefreshLayout();
    }

    protected final void setGreeting(int allCount) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.tvGreetYou);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvGreetYou");
        // Example: allCount 12 fills greet_to_you with the moment string as the first argument and
        // 12 as the second.
        appCompatTextView.setText(getString(R.string.greet_to_you, new Object[]{getString(R.string.moment), Integer.valueOf(allCount)}));
    }

    public final void updateHeader(boolean isCancel) {
        LinearLayout fromTagLayout = (LinearLayout) _$_findCachedViewById(R.id.llFromTag);
        Intrinsics.checkNotNullExpressionValue(fromTagLayout, "llFromTag");
        // true hides both header rows and uses the say_hi title. false shows them and uses
        // msg_manager. The right title action is hidden in both cases.
        fromTagLayout.setVisibility(isCancel ? View.GONE : View.VISIBLE);
        ConstraintLayout messageManagerLayout = (ConstraintLayout) _$_findCachedViewById(R.id.clMessageManager);
        Intrinsics.checkNotNullExpressionValue(messageManagerLayout, "clMessageManager");
        messageManagerLayout.setVisibility(isCancel ? View.GONE : View.VISIBLE);
        GeneralTitleBar titleBar = (GeneralTitleBar) _$_findCachedViewById(R.id.titleBar);
        titleBar.setRightVisible(false);
        titleBar.setTitle(isCancel ? R.string.say_hi : R.string.msg_manager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, any tips dialog still held is dismissed and the reference is
        // dropped.
        TipsDialog baseDialog = getTipsDialog();
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        setTipsDialog(null);
    }

    public final void setViewState2(MultiStateView.ViewState state) {
        // A null state throws here, and the exception names the parameter "status".
        Intrinsics.checkNotNullParameter(state, "status");
        MultiStateView mStatusView = (MultiStateView) _$_findCachedViewById(R.id.mStatusView);
        mStatusView.setViewState(state);
    }

    /**
     * A null result from findViewById is stored but searched again on the next call, because get
     * returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        } else {
            return view;
        }
    }
}
