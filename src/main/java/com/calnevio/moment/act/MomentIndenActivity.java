/*
 * Host screen that, in initView, puts a new MomentListFragment into the fLayout container with
 * enterType 1 in its arguments and commits the transaction.
 */
package com.calnevio.moment.act;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.moment.fragment.MomentListFragment;
import com.calnevio.moment.R;

@Route(path = "/moment/MomentIndenActivity")
public final class MomentIndenActivity extends BaseActivity {
    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        MomentListFragment momentListFragment = new MomentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterType", 1);
        momentListFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagged with the class's simple name, so the fragment can later be found in the manager
        // by that name.
        transaction.add(R.id.fLayout, momentListFragment, MomentListFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_moment_inden;
    }
}
