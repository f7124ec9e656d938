/*
 * Lets the user choose the time range for the member or friend activity list. The intent gives the
 * group-or-friend flag, the root flag and the group id, and the title and three item captions are
 * worded to match. A click on the week, two-week or month item opens the activity list with style
 * 1, 2 or 4 and passes those intent values on unchanged. Each item ignores a repeat click within
 * 800 ms.
 */
package com.calnevio.conversation.ui.active;

import android.view.View;
import android.widget.Checkable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.click.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.components.ItemViewSingle;
import com.calnevio.conversation.R$id;
import com.calnevio.conversation.R$layout;
import com.calnevio.conversation.R$string;

import java.util.HashMap;

@Route(path = "/conversation/UserActiveStyleActivity")
public final class UserActiveStyleActivity extends BaseMvvmActivity {

    private boolean isGroup = true;
    private long groupId;
    /**
     * Read from the intent only to be passed on to the activity list route.
     */
    private boolean groupIsRoot;
    private HashMap<Integer, View> viewCache;

    @Override
    public void initView() {
        isGroup = getIntent().getBooleanExtra("user_active_is_group", true);
        groupIsRoot = getIntent().getBooleanExtra("group_is_root", false);
        // Defaults to -1 when absent, as can happen in friend mode.
        groupId = getIntent().getLongExtra("group_detail_gid", -1L);
        // This word is put into all three captions so they read for members or for friends.
        String member = isGroup ? ResourceUtils.INSTANCE.getString(R$string.group_members) : ResourceUtils.INSTANCE.getString(R$string.friend);
        String title = isGroup ? ResourceUtils.INSTANCE.getString(R$string.group_member_active) : ResourceUtils.INSTANCE.getString(R$string.friend_active);
        ((GeneralTitleBar) findCachedViewById(R$id.titleBar)).setTitleText(title);
        ((ItemViewSingle) findCachedViewById(R$id.itemWeek)).setLeftSubmit(ResourceUtils.INSTANCE.formatString(R$string.group_member_active_week_submit, member));
        ((ItemViewSingle) findCachedViewById(R$id.item2Week)).setLeftSubmit(ResourceUtils.INSTANCE.formatString(R$string.group_member_active_two_week_submit, member));
        ((ItemViewSingle) findCachedViewById(R$id.itemMouth)).setLeftSubmit(ResourceUtils.INSTANCE.formatString(R$string.group_member_active_mouth_submit, member));
    }

    @Override
    public int getLayoutId() {
        return R$layout.activity_user_active_style;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The title bar's back control is wired here through the base class.
        setBackPress((GeneralTitleBar) findCachedViewById(R$id.titleBar));
        final ItemViewSingle itemWeek = (ItemViewSingle) findCachedViewById(R$id.itemWeek);
        ViewClickUtils.prepareClick(itemWeek);
        itemWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long timeMillis = System.currentTimeMillis();
                // Example: clicks at 0 ms and 500 ms on the same item open one screen, and a third
                // at 900 ms opens another. A Checkable view would skip the debounce, though
                // ItemViewSingle is checked at runtime here.
                if (timeMillis - ViewClickUtils.getLastClickTime(itemWeek) > 800L || itemWeek instanceof Checkable) {
                    // The time is stored only for accepted clicks, so a stream of rapid taps
                    // cannot push the window forward.
                    ViewClickUtils.setLastClickTime(itemWeek, timeMillis);
                    // Style 1 belongs to the week item; the other items send 2 and 4.
                    ArouterUtils.INSTANCE.toUserActive(1, isGroup, groupId, groupIsRoot);
                }
            }
        });
        final ItemViewSingle item2Week = (ItemViewSingle) findCachedViewById(R$id.item2Week);
        ViewClickUtils.prepareClick(item2Week);
        item2Week.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long timeMillis = System.currentTimeMillis();
                if (timeMillis - ViewClickUtils.getLastClickTime(item2Week) > 800L || item2Week instanceof Checkable) {
                    ViewClickUtils.setLastClickTime(item2Week, timeMillis);
                    // Style 2 belongs to the two-week item.
                    ArouterUtils.INSTANCE.toUserActive(2, isGroup, groupId, groupIsRoot);
                }
            }
        });
        final ItemViewSingle itemMouth = (ItemViewSingle) findCachedViewById(R$id.itemMouth);
        ViewClickUtils.prepareClick(itemMouth);
        itemMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long timeMillis = System.currentTimeMillis();
                if (timeMillis - ViewClickUtils.getLastClickTime(itemMouth) > 800L || itemMouth instanceof Checkable) {
                    ViewClickUtils.setLastClickTime(itemMouth, timeMillis);
                    // Style 4 belongs to the month item.
                    ArouterUtils.INSTANCE.toUserActive(4, isGroup, groupId, groupIsRoot);
                }
            }
        });
    }

    /**
     * This is the same cache as in the list screen: it is created on first use, and a missing view
     * stays uncached.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
