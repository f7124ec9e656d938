/*
 * Hosts one MomentListFragment with list type 4 in the fLayout container. Unlike the other screens
 * here, it extends BaseActivity. It gives its layout through getLayoutResId and wires the title
 * bar in onPostInit through processTitleBarListener.
 */
package com.calnevio.moment.act;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.moment.R;
import com.calnevio.moment.fragment.MomentListFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

@Route(path = "/moment/MyCommentActivity")
public final class MyCommentActivity extends BaseActivity {

    private final Lazy fragment$delegate = LazyKt.lazy(MyCommentFragmentFactory.INSTANCE);

    private final MomentListFragment getFragment() {
        return (MomentListFragment) this.fragment$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void onPostInit() {
        processTitleBarListener((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar), null);
    }

    @Override
    public void initView() {
        Bundle bundle = new Bundle();
        // List type 4 is the same value MomentMineDetailActivity uses for entry type 0.
        bundle.putInt("type", 4);
        getFragment().setArguments(bundle);
        // The add is skipped when the container already holds a fragment, for example one the
        // fragment manager restored after the activity was recreated. The lazily made instance,
        // with the arguments just set, is then not attached.
        if (getSupportFragmentManager().findFragmentById(R.id.fLayout) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fLayout, getFragment());
            transaction.commitAllowingStateLoss();
        }
    }

    private HashMap _$_findViewCache;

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
