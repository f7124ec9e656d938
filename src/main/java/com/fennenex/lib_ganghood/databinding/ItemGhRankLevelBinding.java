/*
 * Exposes the views of the item_gh_rank_level row as typed final fields and offers static
 * factories to inflate that layout or bind an existing view to it. No bindable variables are
 * declared, so nothing in this class writes content into the rank, head image, level, nickname,
 * content or title views. The short factory overloads supply the default binding component and
 * delegate to the deprecated overloads that take it explicitly.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;

public abstract class ItemGhRankLevelBinding extends ViewDataBinding {
    /**
     * rootLayout is the inflated row's root; the other fields are its child views, located by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headContainer;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatImageView headImage;
    @NonNull
    public final AppCompatTextView headLevelText;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final LifeTagView titleAndBloodView;


    /**
     * The implementing constructor passes views in this parameter order; swapping two of the same
     * type would compile but wire the wrong view.
     */
    protected ItemGhRankLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ConstraintLayout headContainer, AppCompatTextView contentText, AppCompatImageView headImage, AppCompatTextView headLevelText, AppCompatTextView nicknameText, AppCompatTextView rankText, LifeTagView titleAndBloodView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headContainer = headContainer;
        this.contentText = contentText;
        this.headImage = headImage;
        this.headLevelText = headLevelText;
        this.nicknameText = nicknameText;
        this.rankText = rankText;
        this.titleAndBloodView = titleAndBloodView;
    }

    @NonNull
    public static ItemGhRankLevelBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates unattached and with no parent, so the root's XML layout params are not applied.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGhRankLevelBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGhRankLevelBinding>inflateInternal(inflater, R.layout.item_gh_rank_level, null, false, component);
    }

    @NonNull
    public static ItemGhRankLevelBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGhRankLevelBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the item_gh_rank_level layout id.
        return ViewDataBinding.<ItemGhRankLevelBinding>inflateInternal(inflater, R.layout.item_gh_rank_level, root, attachToRoot, component);
    }
    public static ItemGhRankLevelBinding bindLayout(@NonNull View view) {
        return bindLayout(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGhRankLevelBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes bind returns a binding for this layout
        // id.
        return (ItemGhRankLevelBinding)bind(component, view, R.layout.item_gh_rank_level);
    }
}
