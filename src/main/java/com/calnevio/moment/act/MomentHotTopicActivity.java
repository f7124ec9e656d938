/*
 * Topic detail screen that shows one of two TopicMomentFragment tabs, new as 1 and hot as 2, in
 * momFrameLayout. initView reads the topic tag, tag-only flag and post count from the intent,
 * fills the header tags, opens tab 2 and gives each fragment a Bundle with its tab type, the tag
 * and the flag. The radio group switches tabs through selectTab, each fragment reports counts back
 * into the momNum header, and the title bar action opens the tag screen for the current topic.
 */
package com.calnevio.moment.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.view.act.BaseTabActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.base.view.text.TagTextView;
import com.calnevio.moment.R;
import com.calnevio.moment.fragment.TopicMomentFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * 话题详情
 */
@Route(path = "/moment/MomentHotTopicActivity")
public final class MomentHotTopicActivity extends BaseTabActivity {
    private HashMap viewCache;

    /**
     * Never null: an absent extra becomes the empty string.
     */
    private String enterType = "";

    private boolean tagOnly = true;

    /**
     * Built on the first getHotFragment call and reused afterwards, so arguments, tab switching
     * and the count listener all act on one instance.
     */
    private final Lazy hotFragment$delegate = LazyKt.lazy(HotTopicFragmentFactory.INSTANCE);

    private final Lazy newFragment$delegate = LazyKt.lazy(NewTopicFragmentFactory.INSTANCE);

    @Override
    public void initView() {
        // This runs before applyArguments below, so the hot fragment is created here by its lazy
        // delegate and gets its Bundle afterwards on the same instance.
        showTab(2);
        String s = getIntent().getStringExtra("moment_enter_type");
        if (s == null) {
            s = "";
        }
        this.enterType = s;
        this.tagOnly = getIntent().getBooleanExtra("moment_search_tag_only_tag", true);
        ((TagTextView) findCachedView(R.id.topName)).appendHashTag(this.enterType);
        // A missing count shows as 0.
        int intExtra = getIntent().getIntExtra("moment_topic_info_times", 0);
        TagTextView tagTextView = (TagTextView) findCachedView(R.id.momNum);
        String valueOf = String.valueOf(intExtra);
        UiUtil resourceUtils = UiUtil.INSTANCE;
        tagTextView.appendCountTag(valueOf, resourceUtils.getString(R.string.moment_num_only));
        ((TagTextView) findCachedView(R.id.momSeeNum)).appendCountTag("78.2", resourceUtils.getString(R.string.moment_see_num));
        // Type 2 for hot and 1 for new, the same numbers showTab maps to those fragments; both
        // Bundles read enterType and tagOnly, so those must be set first.
        applyArguments(getHotFragment(), 2);
        applyArguments(getNewFragment(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_hot_topic;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Title bar action: open the tag screen with the current topic
        final class TagSelectAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                openTag();
                return Unit.INSTANCE;
            }

            public final void openTag() {
                // A one-item list holding a MomentTagBean for enterType, with the other
                // constructor arguments zero.
                ArouterUtils.INSTANCE.navigateWithMomentTags(kotlin.collections.CollectionsKt.mutableListOf(new MomentTagBean[]{new MomentTagBean(0L,
                        MomentHotTopicActivity.getEnterType(MomentHotTopicActivity.this), 0, 0)}));
            }

            TagSelectAction() {
                super(0);
            }
        }
        setupTitleBar((GeneralTitleBar) findCachedView(R.id.titleBar), new TagSelectAction());
        ((RadioGroup) findCachedView(R.id.rgTop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves the shown tab unchanged.
                if (checkedId == R.id.rbHot) {
                    MomentHotTopicActivity.selectTab(MomentHotTopicActivity.this, 2);
                } else if (checkedId == R.id.rbNew) {
                    MomentHotTopicActivity.selectTab(MomentHotTopicActivity.this, 1);
                }
            }
        });
        final class HotTabCountListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Unboxes the Number to long and calls the typed overload.
                invoke(((Number) o).longValue());
                return Unit.INSTANCE;
            }

            /**
             * Both tab listeners write to the same momNum header, so it shows whichever fragment
             * reported last.
             */
            public final void invoke(long count) {
                ((TagTextView) MomentHotTopicActivity.this.findCachedView(R.id.momNum))
                        .appendCountTag(String.valueOf(count), ResourceUtils.INSTANCE.getString(R.string.moment_num_only));
            }

            HotTabCountListener() {
                super(1);
            }
        }
        getHotFragment().setOnCountChangeListener(new HotTabCountListener());
        final class NewTabCountListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long count) {
                ((TagTextView) MomentHotTopicActivity.this.findCachedView(R.id.momNum))
                        .appendCountTag(String.valueOf(count), ResourceUtils.INSTANCE.getString(R.string.moment_num_only));
            }

            NewTabCountListener() {
                super(1);
            }
        }
        getNewFragment().setOnCountChangeListener(new NewTabCountListener());
    }

    public static final String getEnterType(MomentHotTopicActivity momentHotTopicActivity) {
        return momentHotTopicActivity.enterType;
    }

    public static final void selectTab(MomentHotTopicActivity momentHotTopicActivity, int tab) {
        momentHotTopicActivity.showTab(tab);
    }

    /**
     * resumeCurrentFragment runs first; tab 1 shows the new fragment, tab 2 the hot one, and any
     * other value does nothing more.
     */
    private final void showTab(int tab) {
        resumeCurrentFragment();
        if (tab == 1) {
            showTabFragment(R.id.momFrameLayout, tab, getNewFragment());
        } else if (tab == 2) {
            showTabFragment(R.id.momFrameLayout, tab, getHotFragment());
        }
    }

    /**
     * Replaces the fragment's arguments with a fresh Bundle and returns the same fragment.
     */
    private final TopicMomentFragment applyArguments(TopicMomentFragment topicMomentFragment, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("momentTag", this.enterType);
        bundle.putBoolean("moment_search_tag_only_tag", this.tagOnly);
        topicMomentFragment.setArguments(bundle);
        return topicMomentFragment;
    }

    private final TopicMomentFragment getHotFragment() {
        return (TopicMomentFragment) this.hotFragment$delegate.getValue();
    }

    private final TopicMomentFragment getNewFragment() {
        return (TopicMomentFragment) this.newFragment$delegate.getValue();
    }

    /**
     * First lookup of an id goes through findViewById; later ones hit viewCache unless the stored
     * view was null.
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
