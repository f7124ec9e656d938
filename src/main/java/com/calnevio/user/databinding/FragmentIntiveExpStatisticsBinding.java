/*
 * Holds typed references to the children of the fragment_intive_exp_statistics layout, which sit
 * under a ConstraintLayout root: a SmartRefreshLayout, a RecyclerView, four TextViews and a
 * divider View. inflate creates the tree and passes it to bind, while bind can also be called
 * alone on a tree that already exists. bind looks up each child by id in declaration order and
 * either returns a binding with every field set or throws, so no field is left null. The object
 * keeps no state apart from these view references.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// 邀请经验统计
public final class FragmentIntiveExpStatisticsBinding implements ViewBinding {
    /**
     * Root of the bound tree, private so callers reach it only through getRoot; it is the very
     * view handed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView inviteUsersList;

    @NonNull
    public final TextView todayExpText;

    @NonNull
    public final TextView inviteGotSumExpText;

    @NonNull
    public final TextView inviteSumText;

    @NonNull
    public final TextView todayScoreText;

    @NonNull
    public final View dividerView;

    private FragmentIntiveExpStatisticsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView inviteUsersList,
            @NonNull TextView todayExpText,
            @NonNull TextView inviteGotSumExpText,
            @NonNull TextView inviteSumText,
            @NonNull TextView todayScoreText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.inviteUsersList = inviteUsersList;
        this.todayExpText = todayExpText;
        this.inviteGotSumExpText = inviteGotSumExpText;
        this.inviteSumText = inviteSumText;
        this.todayScoreText = todayScoreText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentIntiveExpStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, while a
        // non-null parent still supplies matching layout params; attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_intive_exp_statistics, parent, false);
        if (attachToParent) {
            // Precondition: with attachToParent true, parent must be non-null, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntiveExpStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump past the return; since id is assigned before each
        // search, after a break it names the first missing view, and the remaining lookups never
        // run.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvInviteUsers;
            RecyclerView inviteUsersList = ViewBindings.findChildViewById(rootView, id);
            if (inviteUsersList == null) {
                break missingId;
            }

            id = R.id.textViewTodayExp;
            TextView todayExpText = ViewBindings.findChildViewById(rootView, id);
            if (todayExpText == null) {
                break missingId;
            }

            id = R.id.tvInviteGotSumExp;
            TextView inviteGotSumExpText = ViewBindings.findChildViewById(rootView, id);
            if (inviteGotSumExpText == null) {
                break missingId;
            }

            id = R.id.tvInviteSum;
            TextView inviteSumText = ViewBindings.findChildViewById(rootView, id);
            if (inviteSumText == null) {
                break missingId;
            }

            id = R.id.tvTodayScore;
            TextView todayScoreText = ViewBindings.findChildViewById(rootView, id);
            if (todayScoreText == null) {
                break missingId;
            }

            // The id here is view, and it fills the field dividerView.
            id = R.id.view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Only reached after all seven lookups succeed; the cast needs rootView itself to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown instead of a binding
            // being returned.
            return new FragmentIntiveExpStatisticsBinding((ConstraintLayout) rootView, refreshLayout,
                    inviteUsersList, todayExpText, inviteGotSumExpText, inviteSumText,
                    todayScoreText, dividerView);
        }
        // Worked case: if refreshLayout is found but nothing carries rvInviteUsers, id still
        // equals R.id.rvInviteUsers, so the message ends with that id's full package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
