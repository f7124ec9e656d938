/*
 * Shows one list of the user's own moments, chosen by the "moment_enter_type" intent extra.
 * initView reads the extra and calls setTitle, which sets the title bar text for that type and
 * passes a list type to addFragment. addFragment stores that list type under "type" in the
 * arguments of a lazily made MomentListFragment and adds the fragment to the fLayoutFill
 * container. The title bar's own listeners are set up separately in initListeners.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.moment.R;
import com.calnevio.moment.fragment.MomentListFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Route(path = "/moment/MomentMineDetailActivity")
public final class MomentMineDetailActivity extends BaseMvvmActivity<ViewBinding> {

    /**
     * The first getFragment call creates one MomentListFragment through
     * MomentMineDetailFragmentFactory, and every later call returns that same instance.
     */
    private final Lazy fragment$delegate = LazyKt.lazy(MomentMineDetailFragmentFactory.INSTANCE);

    /**
     * Read from the intent in initView before setTitle uses it.
     */
    private int entryType;

    /**
     * The arguments are set before the transaction, so the fragment finds "type" when it starts.
     * The fragment's simple class name is its tag. commitAllowingStateLoss lets the commit run
     * even after state is saved, but this add can then be lost when state is restored.
     */
    private final void addFragment(int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", tabIndex);
        getFragment().setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fLayoutFill, getFragment(), getFragment().getClass().getSimpleName());
        transaction.show(getFragment());
        transaction.commitAllowingStateLoss();
    }

    private final MomentListFragment getFragment() {
        return (MomentListFragment) this.fragment$delegate.getValue();
    }

    // Sets the title for the entry type and picks the matching list type
    private final void setTitle() {
        int entryType = this.entryType;
        // Mapping: 0 sets the release title and keeps 4; 1 sets the star title and uses 5; 2 sets
        // the comment title and uses 6. Any other value sets no title and still adds list type 4.
        int tabIndex = 4;
        if (entryType != 0) {
            if (entryType != 1) {
                if (entryType == 2) {
                    GeneralTitleBar titleBar = (GeneralTitleBar) _$_findCachedViewById(R.id.titleBar);
                    String title = getString(R.string.moment_comment_by_me);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.moment_comment_by_me)");
                    titleBar.setTitleText(title);
                    tabIndex = 6;
                }
            } else {
                GeneralTitleBar titleBar = (GeneralTitleBar) _$_findCachedViewById(R.id.titleBar);
                String title = getString(R.string.moment_star_by_me);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.moment_star_by_me)");
                titleBar.setTitleText(title);
                tabIndex = 5;
            }
        } else {
            GeneralTitleBar titleBar = (GeneralTitleBar) _$_findCachedViewById(R.id.titleBar);
            String title = getString(R.string.moment_release_by_me);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.moment_release_by_me)");
            titleBar.setTitleText(title);
        }
        // Reached for every entry type, so one fragment is added per setTitle call.
        addFragment(tabIndex);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which picks the release title and list type 4.
        this.entryType = getIntent().getIntExtra("moment_enter_type", 0);
        setTitle();
    }

    @Override
    protected ViewBinding createBinding() {
        return () -> getLayoutInflater().inflate(R.layout.activity_moment_mine_detail, null);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setupTitleBar((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar), null);
    }

    private HashMap _$_findViewCache;

    /**
     * Same lookup as MomentMineActivity. A null result is stored but searched again on the next
     * call, because get returns null.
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
