/*
 * Screen where the user sets the cannotSayHi and cannotComment switches and picks one of two
 * audience rows, then hands those choices back as an activity result. initView seeds the switches
 * and momentSeeType from the launch intent and puts the check drawable on the matching row. In
 * initListeners each row gets a throttled click listener that writes momentSeeType through the
 * static setter and moves the drawable. The title bar action packs both switch states and
 * momentSeeType into a RESULT_OK intent and finishes.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.base.view.components.ItemViewSwitch;
import com.calnevio.moment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * 圈子权限设置Activity
 */
@Route(path = "/moment/CreateMomentSetActivity")
public final class CreateMomentSetActivity extends BaseMvvmActivity<ViewBinding> {
    /**
     * 0 selects the tvCheckMomentSee row; any other value from the intent selects
     * tvCheckFriendSee. The click listeners store only 0 or 1.
     */
    private int momentSeeType;
    private HashMap viewCache;

    @Override
    public void initView() {
        ((ItemViewSwitch) findCachedView(R.id.itemCannotSayHi)).setChecked(getIntent().getBooleanExtra("cannotSayHi", false));
        ((ItemViewSwitch) findCachedView(R.id.itemCannotComment)).setChecked(getIntent().getBooleanExtra("cannotComment", false));
        momentSeeType = getIntent().getIntExtra("momentSeeType", 0);
        // A missing extra reads as 0, so the moment row starts selected; momentSeeType 1 skips
        // this branch and checks the friend row instead.
        if (0 == momentSeeType) {
            ((AppCompatTextView) findCachedView(R.id.tvCheckMomentSee)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_add_seleted, 0);
            ((AppCompatTextView) findCachedView(R.id.tvCheckFriendSee)).setCompoundDrawables(null, null, null, null);
            return;
        }
        ((AppCompatTextView) findCachedView(R.id.tvCheckFriendSee)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_add_seleted, 0);
        ((AppCompatTextView) findCachedView(R.id.tvCheckMomentSee)).setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected ViewBinding createBinding() {
        // The binding's root comes from inflating the layout with no parent view.
        return () -> getLayoutInflater().inflate(R.layout.activity_create_moment_set, null);
    }

    @Override
    public void initListeners() {
        // Title bar action: return the chosen settings to the caller
        final class SaveResultAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                saveResult();
                return Unit.INSTANCE;
            }

            public final void saveResult() {
                // The extras reuse the keys read in initView, so the caller can pass them
                // straight back on the next launch.
                CreateMomentSetActivity.this.setResult(Activity.RESULT_OK,
                        new Intent()
                        .putExtra("cannotSayHi",
                        ((ItemViewSwitch) CreateMomentSetActivity.this.findCachedView(R.id.itemCannotSayHi)).isSwitchOn())
                        .putExtra("cannotComment",
                        ((ItemViewSwitch) CreateMomentSetActivity.this.findCachedView(R.id.itemCannotComment)).isSwitchOn())
                        .putExtra("momentSeeType", CreateMomentSetActivity.getMomentSeeType(CreateMomentSetActivity.this)));
                // setResult comes first so the caller gets this intent when the screen closes.
                CreateMomentSetActivity.this.finish();
            }

            SaveResultAction() {
                super(0);
            }
        }
        setupTitleBar((GeneralTitleBar) findCachedView(R.id.titleBar), new SaveResultAction());
        View tvCheckMomentSee = (AppCompatTextView) findCachedView(R.id.tvCheckMomentSee);
        ViewClickUtils.forbidAccessibility(tvCheckMomentSee);
        // 800 ms is the throttle window: a second click on the same row within it is dropped.
        tvCheckMomentSee.setOnClickListener(new MomentSeeClickListener(tvCheckMomentSee, 800, this));
        View tvCheckFriendSee = (AppCompatTextView) findCachedView(R.id.tvCheckFriendSee);
        ViewClickUtils.forbidAccessibility(tvCheckFriendSee);
        tvCheckFriendSee.setOnClickListener(new FriendSeeClickListener(tvCheckFriendSee, 800, this));
    }

    /**
     * Static accessors let the listener classes and the nested save action reach the private
     * momentSeeType.
     */
    public static final int getMomentSeeType(CreateMomentSetActivity createMomentSetActivity) {
        return createMomentSetActivity.momentSeeType;
    }

    public static final void setMomentSeeType(CreateMomentSetActivity createMomentSetActivity, int seeType) {
        createMomentSetActivity.momentSeeType = seeType;
    }

    /**
     * Each id is resolved by findViewById once and then read from viewCache; a null result is
     * stored but reads back as a miss, so that id is looked up again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
