/*
 * Info screen whose title bar closes it and whose tvContent text scrolls inside its own view.
 */
package com.calnevio.moment.act;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.view.act.BaseActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.moment.R;

import java.util.HashMap;

/**
 * 圈子信息
 */
@Route(path = "/moment/MomentIntroduceActivity")
public final class MomentIntroduceActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    public void initView() {
        ((GeneralTitleBar) findCachedView(R.id.titleBar)).setOnTitleBarClickListener(new GeneralTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(int position) {
                // Every title bar position closes the screen, whatever was clicked.
                MomentIntroduceActivity.this.finish();
            }

            @Override
            public void onTitleBarDoubleClicked() {
                // Double clicks go to the interface's default implementation.
                GeneralTitleBar.OnTitleBarClickListener.DefaultImpls.onTitleBarDoubleClicked(this);
            }
        });
        TextView textView = (TextView) findCachedView(R.id.tvContent);
        // Lets the TextView scroll text longer than its height by itself.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_moment_introduce;
    }

    /**
     * Each id is looked up once with findViewById and then served from viewCache; a stored null
     * reads as a miss and is looked up again.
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
