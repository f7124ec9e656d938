/*
 * Hosts an emoticon panel made of a ViewPager2 of emotion pages, an EmotionTabLayout with one icon
 * per page, and send and delete buttons. setup wires the buttons to the EmotionActionListener,
 * builds the EmotionPagerAdapter from the type codes, maps the same codes to tab icons, and
 * registers a page callback. Whenever the current page has type 2048, whether reached by selection
 * or through reselectCurrentTab, the adapter's refreshTab(2048) runs. release and
 * reselectCurrentTab do nothing before setup creates the adapter.
 */
package com.calnevio.base.view.components.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.base.R;
import com.calnevio.base.ext.ViewClickUtils;

import java.util.Arrays;
import java.util.HashMap;

public final class ConversationEmotionLayout extends ConstraintLayout {
    private EmotionActionListener emotionListener;
    private EmotionPagerAdapter adapter;

    private HashMap _$_findViewCache;

    public ConversationEmotionLayout(Context context) {
        this(context, null, 0);
    }

    public ConversationEmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationEmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated layout must provide btnEmotionSend, btnDelete, contentPager and tabLayout,
        // which setup and the setters cast by id.
        ViewGroup.inflate(context, R.layout.conversation_emotion_view, this);
    }

    // 根据表情类型映射 tab 图标
    private final Integer[] mapIconResources(int ...tabs) {
        // Keeps the input order. Codes 2048 to 2053 each have their own icon, and any other code
        // falls back to the 2048 icon, so {2050, 9} gives the icons for 2050 and 2048.
        Integer[] icons = new Integer[tabs.length];
        Arrays.fill(icons, 0, tabs.length, 0);

        for (int i = 0, len = tabs.length; i < len; i++) {
            int icon;
            switch (tabs[i]) {
                case 2048:
                    icon = R.mipmap.btn_cb_emojb;
                    break;
                case 2049:
                    icon = R.mipmap.btn_cb_batmb;
                    break;
                case 2050:
                    icon = R.mipmap.btn_cb_hotb;
                    break;
                case 2051:
                    icon = R.mipmap.btn_cb_likesb;
                    break;
                case 2052:
                    icon = R.mipmap.btn_cb_gankb;
                    break;
                case 2053:
                    icon = R.mipmap.btn_cb_bat_lovely;
                    break;
                default:
                    icon = R.mipmap.btn_cb_emojb;
            }

            icons[i] = icon;
        }

        return icons;
    }

    /**
     * Tab order follows types, so tab i lines up with types[i]. Calling setup again replaces the
     * adapter and the tabs, but registers one more page callback.
     */
    public final void setup(EmotionActionListener onEmotionIconClickListener,
                            boolean sendMode, final int ...types) {
        this.emotionListener = onEmotionIconClickListener;

        AppCompatTextView btnEmotionSend = (AppCompatTextView) _$_findCachedViewById(R.id.btnEmotionSend);
        ViewClickUtils.forbidAccessibility(btnEmotionSend);
        btnEmotionSend.setOnClickListener(new ConversationSendListener(onEmotionIconClickListener));
        ((AppCompatImageView)_$_findCachedViewById(R.id.btnDelete))
                .setOnClickListener(new ConversationDeleteListener(onEmotionIconClickListener));

        Context context1 = getContext();
        // sendMode is only handed to the adapter here; button visibility is set separately through
        // setSendMode.
        this.adapter = new EmotionPagerAdapter(context1, sendMode, i.a0.f_2.n(types), onEmotionIconClickListener);

        ViewPager2 contentPager = (ViewPager2) _$_findCachedViewById(R.id.contentPager);
        contentPager.setAdapter(adapter);

        EmotionTabLayout tabLayout = (EmotionTabLayout) _$_findCachedViewById(R.id.tabLayout);
        ViewPager2 contentPager2 = (ViewPager2) _$_findCachedViewById(R.id.contentPager);
        tabLayout.setTabs(mapIconResources(Arrays.copyOf(types, types.length)), contentPager2);
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Indexes the types array captured at setup, not the adapter's tab list.
                if (2048 == types[position]) {
                    EmotionPagerAdapter adapter = ConversationEmotionLayout.this.adapter;
                    if (adapter != null) adapter.refreshTab(2048);
                }

            }
        });
    }

    /**
     * Passes release on to the adapter, and does nothing before setup.
     */
    public final void release() {
        EmotionPagerAdapter $this$apply = adapter;
        if ($this$apply != null) $this$apply.release();
    }

    /**
     * Calls refreshTab(2048) when the current page's type, read from the adapter's getTabs, is
     * 2048; without an adapter it returns at once.
     */
    public final void reselectCurrentTab() {
        if (adapter == null) return;
        EmotionPagerAdapter $this$apply2 = adapter;
        if($this$apply2 == null) throw new IllegalStateException("Required value was null.".toString());
        Integer[] tabs = $this$apply2.getTabs();
        ViewPager2 contentPager = (ViewPager2) _$_findCachedViewById(R.id.contentPager);

        if(2048 == tabs[contentPager.getCurrentItem()]) {
            EmotionPagerAdapter $this$apply = adapter;
            if ($this$apply == null) {
                return;
            }

            $this$apply.refreshTab(2048);
        }
    }

    /**
     * The same per-id lookup cache as in EmotionTabLayout; a view that is missing is looked up
     * again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final void setSendMode(boolean sendMode) {
        AppCompatTextView btnEmotionSend = (AppCompatTextView) _$_findCachedViewById(R.id.btnEmotionSend);
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden buttons also give up their space.
        btnEmotionSend.setVisibility(sendMode ? 0 : 8);
        AppCompatImageView btnDelete = (AppCompatImageView) _$_findCachedViewById(R.id.btnDelete);
        btnDelete.setVisibility(sendMode ? 0 : 8);
    }

    public final void setTabLayoutVisible(boolean visible) {
        EmotionTabLayout tabLayout = (EmotionTabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout.setVisibility(visible ? 0 : 8);
    }

}
