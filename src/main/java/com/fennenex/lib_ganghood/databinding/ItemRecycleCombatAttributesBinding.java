/*
 * Gives typed access to the item_recycle_combat_attributes layout, whose only exposed member is
 * the binding of an included attribute-unit layout. The bind and inflate overloads pass this
 * layout's id to the base class and use DataBindingUtil's default component unless one is given.
 * The concrete instance that comes back is chosen from that layout id.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ItemRecycleCombatAttributesBinding extends ViewDataBinding {

    /**
     * Child binding for the included layout, taken from slot 1 of the mapped bindings by the
     * subclass.
     */
    @NonNull
    public final LayoutCommonAttributeUnitBinding layoutCommonAttributeUnit;

    /**
     * The subclass passes one local field, which it uses to observe this child binding.
     */
    protected ItemRecycleCombatAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonAttributeUnitBinding layoutCommonAttributeUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCommonAttributeUnit = layoutCommonAttributeUnit;
    }

    public static ItemRecycleCombatAttributesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleCombatAttributesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from this layout and casts the binding built for it.
        return (ItemRecycleCombatAttributesBinding)bind(component, view, R.layout.item_recycle_combat_attributes);
    }

    @NonNull
    public static ItemRecycleCombatAttributesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleCombatAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleCombatAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call; when attachToRoot is false, root is used only for layout
        // parameters.
        return (ItemRecycleCombatAttributesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_combat_attributes, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecycleCombatAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return (ItemRecycleCombatAttributesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_combat_attributes, null, false, component);
    }
}
