/*
 * Binds the fragment_intive_user layout to sixteen typed view references under its
 * ConstraintLayout root: a button, five AppCompatImageViews, two nested ConstraintLayouts, two
 * ItemViewSimple rows, five TextViews and one plain View. Control runs from inflate, which builds
 * the tree, into bind, which can also take a tree made elsewhere. bind searches for the children
 * in a fixed order and either constructs the binding or throws on the first absent id. Fields are
 * public and final, so fragment code reads them directly and they stay tied to the one tree they
 * were bound from.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class FragmentIntiveUserBinding implements ViewBinding {
    /**
     * Private root set from the view given to bind; getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnGoInvite;

    /**
     * Bound from id imageView10; secondImage below comes from imageView20.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView inviteImage;

    @NonNull
    public final AppCompatImageView prettyImage;

    /**
     * Both this and goInviteUserItem are ConstraintLayouts found by id among the root's
     * descendants, separate from rootLayout.
     */
    @NonNull
    public final ConstraintLayout exchangePrettyItem;

    @NonNull
    public final ConstraintLayout goInviteUserItem;

    @NonNull
    public final ItemViewSimple inviteValidItem;

    @NonNull
    public final ItemViewSimple inviteValidExchangePrettyItem;

    @NonNull
    public final AppCompatImageView ivActivity;

    /**
     * The four label fields map to ids textView10, textView11, textView20 and textView21 in that
     * order.
     */
    @NonNull
    public final TextView label10Text;

    @NonNull
    public final TextView label11Text;

    @NonNull
    public final TextView label20Text;

    @NonNull
    public final TextView label21Text;

    @NonNull
    public final TextView activeRuleText;

    /**
     * Filled from the id tvInviteSum and typed as plain View, so only View members are reachable
     * without a cast.
     */
    @NonNull
    public final View inviteSumDivider;

    /**
     * Parameters are positional and several share a type (five AppCompatImageViews, five
     * TextViews), so bind's call must keep this exact order; a swap would still compile but put
     * views in the wrong fields.
     */
    private FragmentIntiveUserBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button btnGoInvite,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView inviteImage,
            @NonNull AppCompatImageView prettyImage,
            @NonNull ConstraintLayout exchangePrettyItem,
            @NonNull ConstraintLayout goInviteUserItem,
            @NonNull ItemViewSimple inviteValidItem,
            @NonNull ItemViewSimple inviteValidExchangePrettyItem,
            @NonNull AppCompatImageView ivActivity,
            @NonNull TextView label10Text,
            @NonNull TextView label11Text,
            @NonNull TextView label20Text,
            @NonNull TextView label21Text,
            @NonNull TextView activeRuleText,
            @NonNull View inviteSumDivider) {
        this.rootLayout = rootLayout;
        this.btnGoInvite = btnGoInvite;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.inviteImage = inviteImage;
        this.prettyImage = prettyImage;
        this.exchangePrettyItem = exchangePrettyItem;
        this.goInviteUserItem = goInviteUserItem;
        this.inviteValidItem = inviteValidItem;
        this.inviteValidExchangePrettyItem = inviteValidExchangePrettyItem;
        this.ivActivity = ivActivity;
        this.label10Text = label10Text;
        this.label11Text = label11Text;
        this.label20Text = label20Text;
        this.label21Text = label21Text;
        this.activeRuleText = activeRuleText;
        this.inviteSumDivider = inviteSumDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentIntiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned view is the layout root that
        // bind expects; a non-null parent only lends its layout params.
        View root = inflater.inflate(R.layout.fragment_intive_user, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntiveUserBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching so that, after a break, id identifies the
        // lookup that came back null; lookups after it are skipped.
        missingId: {
            id = R.id.btnGoInvite;
            Button btnGoInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnGoInvite == null) {
                break missingId;
            }

            id = R.id.imageView10;
            // findChildViewById infers its return type from this assignment, so a view of another
            // class under the same id fails with ClassCastException rather than taking the break.
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.imageView20;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.imageViewInvite;
            AppCompatImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
            if (inviteImage == null) {
                break missingId;
            }

            id = R.id.imageViewPretty;
            AppCompatImageView prettyImage = ViewBindings.findChildViewById(rootView, id);
            if (prettyImage == null) {
                break missingId;
            }

            id = R.id.itemExchangePretty;
            ConstraintLayout exchangePrettyItem = ViewBindings.findChildViewById(rootView, id);
            if (exchangePrettyItem == null) {
                break missingId;
            }

            id = R.id.itemGoInviteUser;
            ConstraintLayout goInviteUserItem = ViewBindings.findChildViewById(rootView, id);
            if (goInviteUserItem == null) {
                break missingId;
            }

            id = R.id.itemInviteValid;
            ItemViewSimple inviteValidItem = ViewBindings.findChildViewById(rootView, id);
            if (inviteValidItem == null) {
                break missingId;
            }

            id = R.id.itemInviteValidExchangePretty;
            ItemViewSimple inviteValidExchangePrettyItem = ViewBindings.findChildViewById(rootView, id);
            if (inviteValidExchangePrettyItem == null) {
                break missingId;
            }

            id = R.id.ivActivity;
            AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivActivity == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView label10Text = ViewBindings.findChildViewById(rootView, id);
            if (label10Text == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView label11Text = ViewBindings.findChildViewById(rootView, id);
            if (label11Text == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView label20Text = ViewBindings.findChildViewById(rootView, id);
            if (label20Text == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView label21Text = ViewBindings.findChildViewById(rootView, id);
            if (label21Text == null) {
                break missingId;
            }

            id = R.id.tvActiveRule;
            TextView activeRuleText = ViewBindings.findChildViewById(rootView, id);
            if (activeRuleText == null) {
                break missingId;
            }

            id = R.id.tvInviteSum;
            View inviteSumDivider = ViewBindings.findChildViewById(rootView, id);
            if (inviteSumDivider == null) {
                break missingId;
            }

            // Reached only with all sixteen children found; rootView must be a ConstraintLayout or
            // the cast throws.
            return new FragmentIntiveUserBinding((ConstraintLayout) rootView, btnGoInvite,
                    firstImage, secondImage, inviteImage, prettyImage, exchangePrettyItem,
                    goInviteUserItem, inviteValidItem, inviteValidExchangePrettyItem, ivActivity,
                    label10Text, label11Text, label20Text, label21Text, activeRuleText,
                    inviteSumDivider);
        }
        // For instance, if every view up to imageViewPretty exists but itemExchangePretty does
        // not, id holds R.id.itemExchangePretty and that resource's full name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
