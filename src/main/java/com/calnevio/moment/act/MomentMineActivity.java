/*
 * Shows a menu of three entries for the user's own moment activity and opens a detail screen for
 * the one tapped. initView sets up the title bar. initListeners gives each of the three items the
 * same click handler, which drops repeated taps and differs only in the index passed to
 * toMomentMineDetail. Views are fetched through _$_findCachedViewById, which keeps each found view
 * in a per-activity map so later lookups skip findViewById.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Checkable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.base.view.components.ItemViewSimple;
import com.calnevio.moment.R;

import java.util.HashMap;

/**
 * The ARouter path under which this screen is registered for navigation.
 */
@Route(path = "/moment/MomentMineActivity")
public final class MomentMineActivity extends BaseMvvmActivity<ViewBinding> {

    /**
     * Maps a view id to its view. It is created on the first lookup, filled one id at a time, and
     * never cleared.
     */
    private HashMap _$_findViewCache;

    @Override
    protected ViewBinding createBinding() {
        // The binding's root is the activity_moment_mine layout, inflated without a parent.
        return () -> getLayoutInflater().inflate(R.layout.activity_moment_mine, null);
    }

    @Override
    public void initView() {
        setupTitleBar((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar), null);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The cast to ItemViewSimple only checks the type. The handler then treats the item as a
        // plain View.
        final View releaseItem = (ItemViewSimple) _$_findCachedViewById(R.id.itemRelease);
        ViewClickUtils.forbidAccessibility(releaseItem);
        releaseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                {
                    // Ignore repeated clicks within 800 ms
                    long currentClickTime = System.currentTimeMillis();
                    long preClickTime = ViewClickUtils.getLastClickTime(releaseItem);
                    // A click passes when more than 800 ms have gone by since the last accepted
                    // click, or always when the view is Checkable. Example: last accepted at 1000;
                    // a tap at 1700 gives 700 and is dropped; a tap at 1801 gives 801, is
                    // accepted, and 1801 is stored.
                    if ((currentClickTime - preClickTime > 800L) || (releaseItem instanceof Checkable)) {
                        // The time is stored only for accepted clicks, so a run of fast taps is
                        // measured from the last accepted one, not from the last tap.
                        ViewClickUtils.setLastClickTime(releaseItem, currentClickTime);
                        // The release item passes index 0.
                        ArouterUtils.INSTANCE.toMomentMineDetail(0);
                    }
                }
            }
        });

        final View starItem = (ItemViewSimple) _$_findCachedViewById(R.id.itemStar);
        ViewClickUtils.forbidAccessibility(starItem);
        starItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                {
                    long currentClickTime = System.currentTimeMillis();
                    long preClickTime = ViewClickUtils.getLastClickTime(starItem);
                    if ((currentClickTime - preClickTime > 800L) || (starItem instanceof Checkable)) {
                        ViewClickUtils.setLastClickTime(starItem, currentClickTime);
                        // The star item passes index 1.
                        ArouterUtils.INSTANCE.toMomentMineDetail(1);
                    }
                }
            }
        });

        final View commentItem = (ItemViewSimple) _$_findCachedViewById(R.id.itemComment);
        ViewClickUtils.forbidAccessibility(commentItem);
        commentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                {
                    long currentClickTime = System.currentTimeMillis();
                    long preClickTime = ViewClickUtils.getLastClickTime(commentItem);
                    if ((currentClickTime - preClickTime > 800L) || (commentItem instanceof Checkable)) {
                        ViewClickUtils.setLastClickTime(commentItem, currentClickTime);
                        // The comment item passes index 2.
                        ArouterUtils.INSTANCE.toMomentMineDetail(2);
                    }
                }
            }
        });
    }

    /**
     * When findViewById returns null, null is stored. A later get still returns null, so the
     * search runs again, and only found views are reused.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
