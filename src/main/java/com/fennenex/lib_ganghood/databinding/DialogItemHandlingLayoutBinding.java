/*
 * Declares the fifteen views and the nullable BackpackDialog.Backpack variable of
 * dialog_item_handling_layout, plus the static factories that build the binding. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id; the overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the final view fields through the constructor and implements setBackpack, whose
 * stored value getBackpack returns. The field names do not say what each text view shows: in the
 * subclass, nameView shows the attribute detail and levelView the item name.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog;

public abstract class DialogItemHandlingLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Its visibility follows the item's show type in the subclass: it is shown only when that
     * value equals 5.
     */
    @NonNull
    public final android.widget.LinearLayout descriptionContainer;
    /**
     * The ten tag views get a shared rounded background on a full invalidation; the binding gives
     * them no text and no visibility.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagFifth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagSixth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagSeventh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagEighth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagNinth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagTenth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView levelView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countView;
  /**
   * Null until setBackpack is called; a null backpack leaves every text binding null and hides
   * descriptionContainer.
   */
  @Bindable
  protected BackpackDialog.Backpack mBackpack;

  protected DialogItemHandlingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
     , android.widget.LinearLayout descriptionContainer, androidx.appcompat.widget.AppCompatTextView tagFirst
     , androidx.appcompat.widget.AppCompatTextView tagSecond, androidx.appcompat.widget.AppCompatTextView tagThird
     , androidx.appcompat.widget.AppCompatTextView tagFourth, androidx.appcompat.widget.AppCompatTextView tagFifth
     , androidx.appcompat.widget.AppCompatTextView tagSixth, androidx.appcompat.widget.AppCompatTextView tagSeventh
     , androidx.appcompat.widget.AppCompatTextView tagEighth, androidx.appcompat.widget.AppCompatTextView tagNinth
     , androidx.appcompat.widget.AppCompatTextView tagTenth, androidx.appcompat.widget.AppCompatTextView nameView
     , androidx.appcompat.widget.AppCompatTextView descriptionView, androidx.appcompat.widget.AppCompatTextView levelView
     , androidx.appcompat.widget.AppCompatTextView countView
) {
    // The view arguments arrive in field order whatever slots the subclass read them from, so a
    // subclass must keep passing them in this order.
    super(_bindingComponent, _root, _localFieldCount);
      this.descriptionContainer = descriptionContainer;
      this.tagFirst = tagFirst;
      this.tagSecond = tagSecond;
      this.tagThird = tagThird;
      this.tagFourth = tagFourth;
      this.tagFifth = tagFifth;
      this.tagSixth = tagSixth;
      this.tagSeventh = tagSeventh;
      this.tagEighth = tagEighth;
      this.tagNinth = tagNinth;
      this.tagTenth = tagTenth;
      this.nameView = nameView;
      this.descriptionView = descriptionView;
      this.levelView = levelView;
      this.countView = countView;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind; the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setBackpack(@Nullable BackpackDialog.Backpack backpack);

    @Nullable
  public BackpackDialog.Backpack getBackpack() {
    return mBackpack;
  }

  @NonNull
  public static DialogItemHandlingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogItemHandlingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogItemHandlingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_handling_layout, null, false, component);
  }
  @NonNull
  public static DialogItemHandlingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogItemHandlingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogItemHandlingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_handling_layout, root, attachToRoot, component);
  }
  /**
   * The view must be the root of an inflated dialog_item_handling_layout for the cast to hold.
   */
  public static DialogItemHandlingLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogItemHandlingLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (DialogItemHandlingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_item_handling_layout);
  }
}
